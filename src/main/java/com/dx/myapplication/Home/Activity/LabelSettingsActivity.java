/*
 * Shows the user's call labels in a pull-to-refresh list and lets the user add new ones. The first
 * load and each pull-down fetch with refresh true, which empties the shared labels list and
 * refills it from the reply, while each pull-up fetches with refresh false and appends. A new name
 * from the dialog goes through addLabel, and its success reloads the list from the start. Every
 * change is made in place on the list that LabelSettingsAdapter was given, followed by
 * notifyDataSetChanged.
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
import com.dx.myapplication.Bean.SelectSignByUserIdBean;
import com.dx.myapplication.Home.Adapter.LabelSettingsAdapter;
import com.dx.myapplication.Home.dialog.LabelDialog;
import com.dx.myapplication.Home.presenter.SignPresenter;
import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签设置: the call labels, paged, with add, rename and delete.
 */
public class LabelSettingsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    private SignPresenter presenter;
    private LabelSettingsAdapter adapter;
    /**
     * Changed only in place and never reassigned, because the adapter was handed this same list.
     */
    private List<SelectSignByUserIdBean.ResultBean.ListBean> labels = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, LabelSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        // Reuses the message-template layout, so every view bound here must exist in it.
        return R.layout.home_activity_msg_template;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("标签设置");
        text.setText("添加");
        LButton.setImageResource(R.drawable.img_backw);
        presenter = new SignPresenter(this, mCompositeSubscriptions);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new LabelSettingsAdapter(this, labels);
        listview.setAdapter(adapter);
        // Starts with refresh true, so the list holds only the first reply.
        loadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
        // Ends the load-more spinner after 2000 ms whether or not the reply has come; the rows
        // arrive separately, in loadData's callback.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
        refreshLayout.finishRefresh(2000);
    }

    @OnClick(R.id.text)
    public void textClick() {
        // The empty string opens the dialog blank, and a map with a name but no id makes a new
        // label.
        new LabelDialog(this, "", new LabelDialog.NameListener() {
            @Override
            public void onConfirm(String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("signContent", name);
                addLabel(map);
            }
        }).show();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    public void loadData(boolean refresh) {
        presenter.loadSignList(refresh, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // The clear waits for the reply, so the old rows stay on screen while loading;
                // with refresh false the reply is added after them.
                if (refresh) {
                    labels.clear();
                }
                // Raw cast: the reply must be a list of label rows, or the cast fails here.
                labels.addAll((List) o);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds (signContent only), renames (signContent and id) or deletes (id only) a label, then
     * reloads the list.
     */
    public void addLabel(Map<String, Object> map) {
        presenter.operationSign(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // Uses refresh true, so the changed server list replaces what was shown instead of
                // being added after it.
                loadData(true);
            }
        });
    }
}
