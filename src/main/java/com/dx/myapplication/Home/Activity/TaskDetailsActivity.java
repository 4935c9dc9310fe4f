/*
 * Lists the call records of one task, filtered by a status picker, with pull-to-refresh and
 * load-more. start passes the task title and its id, as a string, through the Intent. loadData
 * builds the request from that id and the chosen status. A refresh clears the shared items list
 * first, and a counter drops replies from refreshes that a later one has replaced. Loads are
 * started by onResume, by the two refresh gestures and by the picker. The export text asks the
 * presenter for an export link and offers it to an ExportDialog, which opens the link, shares it
 * or opens GetQrActivity.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SelectTaskContentBean;
import com.dx.myapplication.Bean.TaskExportBean;
import com.dx.myapplication.Home.Adapter.TaskDetailsAdapter;
import com.dx.myapplication.Home.dialog.ExportDialog;
import com.dx.myapplication.R;
import com.dx.myapplication.util.ShareBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter comes from TaskDetails.onCreate, so it exists by the time this class's onCreate
 * code runs.
 */
public class TaskDetailsActivity extends TaskDetails implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.TypeText)
    TextView TypeText;

    /**
     * Wraps the same items list that loadData changes; each change is followed by
     * notifyDataSetChanged.
     */
    private TaskDetailsAdapter adapter;

    private List<SelectTaskContentBean.ResultBean.ListBean> items = new ArrayList<>();

    /**
     * Status id sent as "identifier"; it starts at 0, which is the id of the picker's first entry.
     */
    private int type;
    /** Counts refreshes, so a reply to a load that a later refresh replaced is dropped. */
    private int refreshes;

    @Override
    public int intiLayout() {
        return R.layout.home_activity_task_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity handles both gestures itself, through the onRefresh and onLoadMore methods
        // below.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        TitleText.setText(getIntent().getStringExtra("title"));
        text.setText("导出");
        LButton.setImageResource(R.drawable.img_backw);
        adapter = new TaskDetailsAdapter(TaskDetailsActivity.this, items);
        listview.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
        // Ends the footer's loading state after 2000 ms, whether or not the reply has arrived by
        // then.
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
        // Like load-more, the header closes on a fixed delay rather than when the data arrives.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this call makes the first load, and returning to the
        // screen reloads from scratch.
        loadData(true);
    }

    public static void start(Context context, String title, String id) {
        Intent starter = new Intent(context, TaskDetailsActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @OnClick(R.id.text)
    public void textClick() {
        // The id extra is a string; a value that is not numeric throws NumberFormatException here.
        showShareDialog(Integer.parseInt(getIntent().getStringExtra("id")));
    }

    @OnClick(R.id.TypeView)
    public void TypeViewClick() {
        final List<String> types = new ArrayList<>();
        types.add("全部电话");
        types.add("已接通");
        types.add("未接通");
        types.add("已拨打");
        types.add("未拨打");
        // ids lines up with types by index, so picker position n sends status id n.
        final List<Integer> ids = new ArrayList<>();
        ids.add(0);
        ids.add(1);
        ids.add(2);
        ids.add(3);
        ids.add(4);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(TaskDetailsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, picking "未接通" at index 2 sets type to 2 and reloads the list from
                // the start.
                type = ids.get(options1);
                TypeText.setText(types.get(options1));
                loadData(true);
            }
        }).setTitleText("状态").setSubmitColor(Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150)).build();
        pickerView.setPicker(types);
        pickerView.show();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }

    public void loadData(boolean refresh) {
        // Guards the case where the presenter has not been created yet.
        if (presenter == null) {
            return;
        }
        if (refresh) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Trace: refreshes is 0. A refresh makes current and refreshes both 1. A second refresh
        // before the first reply makes them 2, so the first reply sees 1 != 2 and is dropped. A
        // load-more shares the current count, so it is dropped only if a refresh starts after it.
        final int current = refresh ? ++refreshes : refreshes;
        Map<String, Object> params = new HashMap<>();
        // taskId is sent as an int parsed from the string extra, and identifier is the current
        // picker status.
        params.put("taskId", Integer.parseInt(getIntent().getStringExtra("id")));
        params.put("identifier", type);
        presenter.loadTaskContents(refresh, params, new BasePresenter.Callback() {
            @Override
            public void getData(Object object) {
                if (current != refreshes) {
                    return;
                }
                // Appends rather than replaces; on a refresh the list was already emptied above,
                // so this reply becomes the first page.
                items.addAll((List<SelectTaskContentBean.ResultBean.ListBean>) object);
                adapter.notifyDataSetChanged();
            }
        });
    }



    public void showShareDialog(int id) {
        // The dialog appears only after the presenter returns the export data; nothing is shown
        // before that.
        presenter.exportTask(id, new BasePresenter.Callback() {
            @Override
            public void getData(Object object) {
                final TaskExportBean exportBean = (TaskExportBean) object;
                new ExportDialog(TaskDetailsActivity.this, new ExportDialog.ExportListener() {

                    @Override
                    public void onShare(String channelCode, com.umeng.socialize.bean.SHARE_MEDIA platform) {
                        // For the "bd" channel the link is opened in an app that can view the URL
                        // instead of being shared, and the platform argument is ignored.
                        if ("bd".equals(channelCode)) {
                            Uri uri = Uri.parse(exportBean.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            return;
                        }
                        shareLink(platform, exportBean.getUrl());
                    }

                    @Override
                    public void onExportOption(String channelCode, boolean isQrCode) {
                        // The QR and link options open the same screen with the same URL; only the
                        // title extra differs.
                        Intent intent = new Intent(TaskDetailsActivity.this, GetQrActivity.class);
                        intent.putExtra("url", exportBean.getUrl());
                        intent.putExtra("title", isQrCode ? "生成二维码" : "链接");
                        startActivity(intent);
                    }
                }).show();
            }
        });
    }

    /**
     * Every share uses the fixed title, description and image set here; only the platform and URL
     * vary.
     */
    private void shareLink(com.umeng.socialize.bean.SHARE_MEDIA platform, String url) {
        ShareBuilder builder = new ShareBuilder(TaskDetailsActivity.this);
        builder.setUrl(url);
        builder.setTitle("电销");
        builder.setImage(R.drawable.img_long);
        builder.setDescription("电销");
        builder.share(platform);
    }

}
