/*
 * Lists frequently asked questions in a ListView inside a SmartRefreshLayout. Pull-to-refresh and
 * load-more both call loadData, which asks CommonProblemPresenter for rows and appends them to
 * items, the list the adapter was built on; a refresh empties that list first. onCreate wires both
 * listeners to this activity and runs an initial refresh.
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
import com.dx.myapplication.Bean.SelectCommonProblemBean;
import com.dx.myapplication.Home.Adapter.CommonProblemAdapter;
import com.dx.myapplication.Home.presenter.CommonProblemPresenter;
import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    private CommonProblemPresenter presenter;
    /**
     * Shared with the adapter by reference, so it is only cleared and appended to, never replaced.
     */
    private List<SelectCommonProblemBean.ResultBean.ListBean> items = new ArrayList<>();
    private CommonProblemAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, CommonProblemActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CommonProblemPresenter(this, mCompositeSubscriptions);
        TitleText.setText("常见问题");
        LButton.setImageResource(R.drawable.img_backw);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new CommonProblemAdapter(this, items);
        listview.setAdapter(adapter);
        // The first load is a refresh: it clears the still-empty list and passes true to the
        // presenter.
        loadData(true);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_common_problem;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
        // The footer animation closes after a fixed 2000 ms delay, whether or not the request has
        // returned by then.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
        // The header closes on the same fixed 2000 ms delay, regardless of when the data arrives.
        refreshLayout.finishRefresh(2000);
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }


    // true 时先清空列表再加载
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            items.clear();
            // Notifying right after the clear removes the old rows from view before the new ones
            // arrive.
            adapter.notifyDataSetChanged();
        }
        // The same flag is passed to the presenter, and the callback only appends, whichever kind
        // of load it was.
        presenter.loadCommonProblems(isRefresh, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // Cast to a List of rows. Only the List type is checked at run time; the element
                // type is not.
                items.addAll((List<SelectCommonProblemBean.ResultBean.ListBean>) o);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
