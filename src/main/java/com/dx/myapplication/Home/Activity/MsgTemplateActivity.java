/*
 * Shows SMS templates in a list with pull-to-refresh, load-more, an add action in the title bar
 * and deletion by position. onCreate creates the presenter and an adapter over the templates list.
 * loadData appends presenter results to that list and deleteItem removes entries from it, each
 * followed by notifyDataSetChanged. onResume reloads from scratch every time, so templates added
 * on another screen appear on return. The "type" extra given to startForResult is passed unchanged
 * to the adapter.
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
import com.dx.myapplication.Home.Adapter.MsgTemplateAdapter;
import com.dx.myapplication.Home.presenter.MsgTemplatePresenter;
import com.dx.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgTemplateActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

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
    private MsgTemplatePresenter presenter;
    private MsgTemplateAdapter adapter;
    /**
     * The same list instance is given to the adapter, so changing it here and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<SelectSmsModelBean.ResultBean.ListBean> templates = new ArrayList<>();

    /**
     * No "type" extra is set here, so the adapter receives null as its type.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MsgTemplateActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Context context, String type) {
        Intent intent = new Intent(context, MsgTemplateActivity.class);
        // context must be an Activity or the cast throws; request code 0 identifies the result.
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_msg_template;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("挂机短信设置");
        text.setText("添加");
        LButton.setImageResource(R.drawable.img_backw);
        // The presenter is given BaseActivity's mCompositeSubscriptions.
        presenter = new MsgTemplatePresenter(this, mCompositeSubscriptions);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // type is null when the activity was opened through start rather than startForResult.
        adapter = new MsgTemplateAdapter(this, templates, getIntent().getStringExtra("type"));
        listview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after the first onCreate, so the initial load happens here rather than in
        // onCreate.
        if (presenter != null) {
            loadData(true);
        }
    }

    // Loads more without clearing the list, then finishes the layout's animation after 2000 ms
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
        refreshLayout.finishLoadMore(2000);
    }

    // Reloads from scratch, then finishes the layout's animation after 2000 ms
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
        refreshLayout.finishRefresh(2000);
    }

    @OnClick(R.id.text)
    public void textClick() {
        // Opens the add screen with sms type "1", the same type deleteItem sends.
        AddMsgTemplateActivity.startWithSmsType(this, "1");
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    // When refresh is true the current list is cleared before the presenter's results are appended
    public void loadData(boolean refresh) {
        if (refresh) {
            templates.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.loadSmsModels(refresh, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // With refresh the list was emptied first, so the result replaces it; otherwise it
                // is appended after the rows already shown.
                templates.addAll((List) o);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void deleteItem(final int position) {
        Map<String, Object> map = new HashMap<>();
        // position must still be valid here. The local row is removed only once the presenter
        // reports back, by the template itself, since a reload meanwhile may shift positions.
        final SelectSmsModelBean.ResultBean.ListBean template = templates.get(position);
        // The request carries only the template id and sms type "1".
        map.put("id", template.getId());
        map.put("smsType", "1");
        presenter.addSmsModel(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object o) {
                // Removal is by object, so if a reload has already dropped this template the list
                // is left unchanged.
                templates.remove(template);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
