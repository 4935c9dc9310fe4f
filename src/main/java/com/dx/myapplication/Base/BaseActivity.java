package com.dx.myapplication.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen. onCreate sets the layout from intiLayout(), binds the screen's
 * _ViewBinding and opens mCompositeSubscriptions; onDestroy unsubscribes and unbinds.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Live from the end of super.onCreate until onDestroy. Presenters add their requests here, so
     * leaving the screen cancels them.
     */
    protected CompositeSubscription mCompositeSubscriptions;
    private Unbinder unbinder;

    /**
     * The layout to show. 0 sets no layout, for bases whose subclasses supply it.
     */
    public abstract int intiLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (intiLayout() != 0) {
            setContentView(intiLayout());
        }
        // Subclasses use their @BindView fields right after super.onCreate.
        unbinder = ButterKnife.bind(this);
        mCompositeSubscriptions = new CompositeSubscription();
    }

    @Override
    protected void onDestroy() {
        mCompositeSubscriptions.unsubscribe();
        unbinder.unbind();
        super.onDestroy();
    }
}
