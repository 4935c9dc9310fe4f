/*
 * One list, feedbacks, is shared by the activity and FeedbackAdapter. loadData changes that list
 * in place and then notifies the adapter. The boolean passed to FeedBackPresenter says whether to
 * start over, and each batch it returns is appended. onCreate wires both pull listeners and then
 * does the first load as a refresh.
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
import com.dx.myapplication.Bean.MyFeedBackBean;
import com.dx.myapplication.Home.Adapter.FeedbackAdapter;
import com.dx.myapplication.Home.presenter.FeedBackPresenter;
import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback history list. A refresh reloads from scratch and a load-more appends the next batch.
 */
public class HistoryActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;

    /**
     * The adapter holds this same list object, so it must be cleared and filled in place, never
     * replaced.
     */
    private List<MyFeedBackBean.ResultBean.ListBean> feedbacks = new ArrayList<>();
    private FeedBackPresenter presenter;
    private FeedbackAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("历史记录");
        LButton.setImageResource(R.drawable.img_backw);
        presenter = new FeedBackPresenter(this, mCompositeSubscriptions);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new FeedbackAdapter(this, feedbacks);
        listview.setAdapter(adapter);

        // Must run after the adapter is created, because loadData notifies it.
        loadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
        // The load-more indicator stops after 2000 ms whether or not the data has arrived by then.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
        // The refresh indicator likewise stops after a fixed 2000 ms.
        refreshLayout.finishRefresh(2000);
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    public void loadData(final boolean isRefresh) {
        if (isRefresh) {
            // The list is emptied and the view updated before the request, so old rows vanish at
            // once, and the callback's addAll then refills the list from the first batch.
            feedbacks.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.loadMyFeedBacks(isRefresh, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                // This is an unchecked cast, so the presenter must deliver a List of ListBean
                // items.
                feedbacks.addAll((List<MyFeedBackBean.ResultBean.ListBean>) data);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
