/*
 * Shows the answer to one feedback item. The item arrives as a Serializable extra under "data",
 * which start puts into the Intent. onCreate fills the date and content texts, using empty strings
 * for null values. Only when there is an image list does it set up a three-column grid of images.
 * The back button closes the screen.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Bean.MyFeedBackBean;
import com.dx.myapplication.Home.Adapter.SolutionAdapter;
import com.dx.myapplication.R;

/**
 * 解决方案
 */
public class SolutionActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TimeText)
    TextView TimeText;
    @BindView(R.id.FeedbackText)
    TextView FeedbackText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the Intent in onCreate and kept for the lifetime of the screen.
     */
    private MyFeedBackBean.ResultBean.ListBean bean;

    @Override
    public int intiLayout() {
        return R.layout.home_activity_solution;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // If the activity is started without a "data" extra, this is null, and the getters below
        // would throw.
        bean = (MyFeedBackBean.ResultBean.ListBean) getIntent().getSerializableExtra("data");
        TitleText.setText("解决方案");
        LButton.setImageResource(R.drawable.img_backw);
        TimeText.setText(bean.getResulrDate() != null ? bean.getResulrDate() : "");
        FeedbackText.setText(bean.getResultContent() != null ? bean.getResultContent() : "");
        // With no image list, the RecyclerView is left without a layout manager or adapter and
        // shows nothing.
        if (bean.getResultImgList() != null) {
            recyclerView.setFocusable(false);
            // Three columns, so for example seven images fill rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new SolutionAdapter(this, bean.getResultImgList()));
        }
    }

    /**
     * Use this entry point so the "data" key matches the one onCreate reads.
     */
    public static void start(Context context, MyFeedBackBean.ResultBean.ListBean extra) {
        Intent starter = new Intent(context, SolutionActivity.class);
        starter.putExtra("data", extra);
        context.startActivity(starter);
    }

    /**
     * Bound to left_button, while the back icon set above is on LButton, so the click area and the
     * icon are separate views.
     */
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
