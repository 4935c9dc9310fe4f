/*
 * Base screen for task details. onCreate creates a TaskContentPresenter bound to the activity's
 * subscription container. The three public methods simply pass their arguments and callback to
 * that presenter. The presenter is null until onCreate runs, so these methods must not be called
 * before then.
 */
package com.dx.myapplication.Home.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Home.presenter.TaskContentPresenter;

import java.util.Map;

public class TaskDetails extends BaseActivity {

    /**
     * Public so subclasses, such as TaskDetailsActivity, can reach presenter calls not wrapped
     * here, for example loading and export.
     */
    public TaskContentPresenter presenter;

    @Override
    public int intiLayout() {
        // Subclasses provide the real layout; TaskDetailsActivity overrides this method.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TaskContentPresenter(this, mCompositeSubscriptions);
    }

    public void selectSign(BasePresenter.Callback callback) {
        presenter.selectSign(callback);
    }

    public void operationSign(Map<String, Object> params, BasePresenter.Callback callback) {
        presenter.operationSign(params, callback);
    }

    public void addNoteAndSign(Map<String, Object> params, BasePresenter.Callback callback) {
        presenter.addNoteAndSign(params, callback);
    }
}
