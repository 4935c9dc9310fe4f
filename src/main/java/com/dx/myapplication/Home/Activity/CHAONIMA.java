/*
 * Shows a message list. onCreate sets up a ListView backed by RemindAdapter over the items list,
 * then asks RemindPresenter for the list once and appends what it returns. The presenter shares
 * the activity's subscription container from BaseActivity. updateRemindStatus passes status
 * changes through that same presenter.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.cnmBean;
import com.dx.myapplication.Home.Adapter.RemindAdapter;
import com.dx.myapplication.Home.presenter.RemindPresenter;
import com.dx.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class CHAONIMA extends BaseActivity
 {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.listview)
    ListView listview;
    private RemindAdapter adapter;
    private RemindPresenter presenter;
    /**
     * The adapter holds this same list instance. items must be changed in place, never reassigned,
     * or notifyDataSetChanged will not show the changes.
     */
    private List<cnmBean.ResultBean.ListBean> items = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, CHAONIMA.class);
        context.startActivity(starter);
    }

    @Override
    public int intiLayout() {
        return R.layout.asdasdasdasd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("消息列表");
        LButton.setImageResource(R.drawable.img_backw);
        // The presenter and adapter are created before loadRemindList runs, so the callback finds
        // both set.
        presenter = new RemindPresenter(this, mCompositeSubscriptions);
        adapter = new RemindAdapter(this, items);
        listview.setAdapter(adapter);
        presenter.loadRemindList(new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // The callback's Object is cast to cnmBean, and its result list is appended to the
                // rows already present. Only this one load runs, from onCreate.
                cnmBean remindBeans = (cnmBean) o;
                items.addAll(remindBeans.getResult().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    /**
     * The caller supplies its own callback for the result; this method does not refresh the list
     * itself.
     */
    public void updateRemindStatus(int id, int remindStatus, BasePresenter.Callback callback) {
        presenter.updateRemindStatus(id, remindStatus, callback);
    }
}
