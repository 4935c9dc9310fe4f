/*
 * Shows templates from SmsModelPresenter in a list that the adapter renders from the shared
 * templates field. A refresh empties that list and asks the presenter again with refresh true;
 * load-more asks with refresh false, and each callback appends its rows. Loading starts in
 * onResume, so every return to this screen, for instance after AddMsgTemplateActivity, reloads
 * from scratch. The adapter drives deletion through deleteTemplate, which removes the row only
 * when the presenter calls back.
 */
package com.dx.myapplication.Home.Activity;

import android.app.Activity;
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
import com.dx.myapplication.Bean.SelectSmsModelBean;
import com.dx.myapplication.Home.Adapter.SmsTemplateAdapter;
import com.dx.myapplication.Home.presenter.SmsModelPresenter;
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
 * Lists the SMS content templates (type 2) with pull-to-refresh and load-more. Started for a
 * result, a row tap returns the template text in the "content" extra.
 */
public class SMSTemplateActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    private SmsModelPresenter presenter;
    private SmsTemplateAdapter adapter;
    /**
     * Shared with the adapter; loadData and deleteTemplate change it and then notify the adapter.
     */
    private List<SelectSmsModelBean.ResultBean.ListBean> templates = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SMSTemplateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Pick mode. context must be an Activity; the request code is 0. The chosen text comes back in
     * the "content" extra, with result code 0.
     */
    public static void startForResult(Context context, String content) {
        Intent intent = new Intent(context, SMSTemplateActivity.class);
        // This text goes to SmsTemplateAdapter in onCreate.
        intent.putExtra("content", content);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_sms_template;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("短信模板");
        LButton.setImageResource(R.drawable.img_backw);
        presenter = new SmsModelPresenter(this, mCompositeSubscriptions);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // A plain start passes no content, so the adapter receives null.
        adapter = new SmsTemplateAdapter(this, templates, getIntent().getStringExtra("content"));
        listview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load comes from here rather than from onCreate, since onResume follows
        // onCreate.
        if (presenter != null) {
            loadData(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
        // finishLoadMore(2000) ends the footer animation after two seconds, whether or not the
        // data has arrived.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
        // The header gets the same fixed two-second finish.
        refreshLayout.finishRefresh(2000);
    }

    @OnClick(R.id.AddText)
    public void AddTextClick() {
        // Opens the add screen for type 2, the type this list holds; onResume reloads the list on
        // return.
        AddMsgTemplateActivity.startWithSmsType(this, "2");
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    public void loadData(boolean refresh) {
        if (refresh) {
            // Clearing before the request keeps the refreshed page from being appended to old
            // rows.
            templates.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.loadSmsModels(refresh, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // The unchecked cast relies on the presenter passing a list of ListBean.
                templates.addAll((List) o);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by SmsTemplateAdapter's delete. The presenter adds smsType 2 to the map.
     */
    public void deleteTemplate(final int position) {
        Map<String, Object> map = new HashMap<>();
        // position is the adapter row, which matches templates because the adapter shows that
        // list.
        map.put("id", templates.get(position).getId());
        presenter.addSmsModel(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                templates.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
