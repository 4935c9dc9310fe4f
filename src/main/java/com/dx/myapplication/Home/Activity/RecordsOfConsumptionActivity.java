/*
 * Lists consumption records in a ListView inside a SmartRefreshLayout. onCreate and
 * pull-to-refresh call loadRecords(true), which empties the list and requests the first page.
 * Load-more calls loadRecords(false) to append; the presenter receives only this flag and chooses
 * which page to fetch. The records list is shared with the adapter and changed in place.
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
import com.dx.myapplication.Bean.SelectRecordByDateBean;
import com.dx.myapplication.Home.Adapter.ConsumptionRecordAdapter;
import com.dx.myapplication.Home.presenter.PurchaseRecordPresenter;
import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecordsOfConsumptionActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    public static void start(Context context) {
        Intent starter = new Intent(context, RecordsOfConsumptionActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_records_of_consumption;
    }

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;

    private PurchaseRecordPresenter presenter;
    private ConsumptionRecordAdapter adapter;
    /**
     * Held by the adapter, so it must be mutated in place and followed by notifyDataSetChanged.
     */
    private List<SelectRecordByDateBean.SelectRecordByDateListBean> records = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("消费记录");
        LButton.setImageResource(R.drawable.img_backw);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        presenter=new PurchaseRecordPresenter(this,mCompositeSubscriptions);
        adapter=new ConsumptionRecordAdapter(this,records);
        listview.setAdapter(adapter);
        loadRecords(true);
    }
    // Loads the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadRecords(false);
        // The indicator closes after a fixed 2000 ms delay, not when the callback arrives.
        refreshLayout.finishLoadMore(2000);
    }
    // Reloads from the first page
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadRecords(true);
        refreshlayout.finishRefresh(2000);
    }
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    public void loadRecords(boolean init) {
        if (init) {
            // The view is emptied before the request, so old rows disappear at once and the first
            // page is appended into an empty list.
            records.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.loadRecords(init, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                // Unchecked cast: the presenter must deliver a list of record beans, and each page
                // is appended to earlier ones.
                records.addAll((List<SelectRecordByDateBean.SelectRecordByDateListBean>) data);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
