/*
 * Shows one of three task lists (batch dial tasks, single-number dial tasks and SMS tasks) in a
 * single ListView, swapping the adapter when a tab is clicked, and starts a run of whichever rows
 * the user has ticked. The text on StartText is the mode switch: the tab handlers set it, and
 * reloadData and StartTextClick both branch on which of three labels it shows. Search text, the
 * date picker, the state dialog and pull-to-refresh all write filters into the shared queryParams
 * map and call reloadData. reloadData asks TaskListPresenter for a page and fills the matching
 * list, clearing it first when reset is true. Starting a run builds beans from the ticked rows,
 * serializes them to JSON with fastjson, and hands that string to the dial, single-dial or SMS
 * activity.
 */
package com.dx.myapplication.Home.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dx.myapplication.Base.BaseFragment;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.DialBean;
import com.dx.myapplication.Bean.MyDialTaskBean;
import com.dx.myapplication.Bean.MySingleTaskBean;
import com.dx.myapplication.Bean.MySmsTaskBean;
import com.dx.myapplication.Bean.OddNumbersDiaBean;
import com.dx.myapplication.Bean.SIMsetUpBean;
import com.dx.myapplication.Bean.SelectSmsModelBean;
import com.dx.myapplication.Bean.SmsTaskReportBean;
import com.dx.myapplication.Bean.TaskExportBean;
import com.dx.myapplication.Bean.TaskReportBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.DialActivity;
import com.dx.myapplication.Home.Activity.DialTheNumberActivity;
import com.dx.myapplication.Home.Activity.GetQrActivity;
import com.dx.myapplication.Home.Activity.SMSActivity;
import com.dx.myapplication.Home.Activity.ViewReportActivity;
import com.dx.myapplication.Home.Adapter.TaskAloneAdapter;
import com.dx.myapplication.Home.Adapter.TaskBatchAdapter;
import com.dx.myapplication.Home.Adapter.SmsTaskAdapter;
import com.dx.myapplication.Home.dialog.ChoiceDialog;
import com.dx.myapplication.Home.dialog.ExportDialog;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.dialog.TaskStateDialog;
import com.dx.myapplication.Home.presenter.MsgTemplatePresenter;
import com.dx.myapplication.Home.presenter.TaskListPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.View.SwipeLayout.SwipeLayoutManager;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.util.ShareBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.TaskSearchEdit)
    EditText TaskSearchEdit;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.BulkDialingText)
    TextView BulkDialingText;
    @BindView(R.id.MassSMSText)
    TextView MassSMSText;
    @BindView(R.id.SingleCallText)
    TextView SingleCallText;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.StartText)
    TextView StartText;
    private TaskListPresenter taskPresenter;
    private TaskBatchAdapter dialTaskAdapter;
    private TaskAloneAdapter singleTaskAdapter;
    private SmsTaskAdapter smsTaskAdapter;

    /**
     * Filters sent with every load under the keys taskName, startDate, endDate and state. All
     * three tabs share this map, and each tab switch empties it, so a filter never carries over
     * from one list to another.
     */
    private Map<String, Object> queryParams = new HashMap<>();

    /**
     * Backing lists owned by the fragment and handed by reference to the adapters built in
     * operation. Loads change them in place and then notify the adapter, so reassigning a list
     * would disconnect it from its adapter.
     */
    private List<MyDialTaskBean.ResultBean.ListBean> dialTasks = new ArrayList<>();
    private List<MySingleTaskBean.ResultBean.ListBean> singleTasks = new ArrayList<>();
    private List<MySmsTaskBean.ResultBean.ListBean> smsTasks = new ArrayList<>();

    @Override
    protected int intiLayout() {
        return R.layout.home_fragment_task;
    }

    @Override
    public void operation(View view) {
        TitleText.setText("任务");

        // The fragment registers itself under both listener interfaces.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        taskPresenter = new TaskListPresenter(getContext(), mCompositeSubscriptions);

        TaskSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads from the first page. An empty box removes the key instead of
                // sending an empty name.
                if ("".equals(TaskSearchEdit.getText() + "")) {
                    queryParams.remove("taskName");
                } else {
                    queryParams.put("taskName", TaskSearchEdit.getText() + "");
                }
                reloadData(true);
            }
        });

        // Each adapter gets the fragment itself along with its list. The list shown depends only
        // on which adapter is set on listview.
        dialTaskAdapter = new TaskBatchAdapter(this, dialTasks);
        singleTaskAdapter = new TaskAloneAdapter(this, singleTasks);
        smsTaskAdapter = new SmsTaskAdapter(this, smsTasks);

        // Batch dialing is the list shown first.
        listview.setAdapter(dialTaskAdapter);
    }

    @Override
    public void LazyLoad() {
        reloadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With reset false the result is appended to the current list. The loading indicator is
        // closed after 2000 ms, however long the reply takes.
        reloadData(false);
        refreshlayout.finishLoadMore(2000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refreshing clears the date filter by storing null under both keys but keeps the name and
        // state filters.
        queryParams.put("startDate", null);
        queryParams.put("endDate", null);
        reloadData(true);
        refreshlayout.finishRefresh(2000);
    }

    @OnClick(R.id.ScreenTimeImg)
    public void ScreenTimeImgClick() {

        new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both bounds get the same value, the picked instant in epoch milliseconds. Only
                // the first three of the picker's six fields are enabled.
                queryParams.put("startDate", date.getTime());
                queryParams.put("endDate", date.getTime());
                reloadData(true);
            }
        })
                .setTitleText("时间")
                .setSubmitColor(Color.rgb(74, 197, 150))
                .setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    @OnClick(R.id.ScreenStateImg)
    public void ScreenStateImgClick() {
        new TaskStateDialog(getContext(), new TaskStateDialog.StateListener() {
            @Override
            public void onStateChosen(Boolean state) {
                // Maps the dialog's choice onto the filter: true becomes 1, false becomes 0, and
                // null stores null under "state".
                if (state != null) {
                    queryParams.put("state", (state ? 1 : 0));
                } else {
                    queryParams.put("state", null);
                }
                reloadData(true);
            }
        }).show();
    }

    @OnClick(R.id.BulkDialingText)
    public void BulkDialingTextClick() {
        // Each tab handler follows the same order: recolor the three tabs, set the StartText
        // label, close and forget any open swipe row, swap the adapter, drop all filters, then
        // reload. The label must be set before reloadData runs, or the old tab's list would be
        // loaded.
        BulkDialingText.setTextColor(getContext().getResources().getColor(R.color.text1));
        SingleCallText.setTextColor(getContext().getResources().getColor(R.color.text3));
        MassSMSText.setTextColor(getContext().getResources().getColor(R.color.text3));

        StartText.setText("开始拨打");
        SwipeLayoutManager.getInstance().closeCurrentLayout();
        SwipeLayoutManager.getInstance().clearCurrentLayout();
        listview.setAdapter(dialTaskAdapter);
        queryParams.clear();
        reloadData(true);
    }

    @OnClick(R.id.SingleCallView)
    public void SingleCallViewClick() {
        BulkDialingText.setTextColor(getContext().getResources().getColor(R.color.text3));
        SingleCallText.setTextColor(getContext().getResources().getColor(R.color.text1));
        MassSMSText.setTextColor(getContext().getResources().getColor(R.color.text3));

        StartText.setText("单号拨打");
        SwipeLayoutManager.getInstance().closeCurrentLayout();
        SwipeLayoutManager.getInstance().clearCurrentLayout();
        listview.setAdapter(singleTaskAdapter);
        queryParams.clear();
        reloadData(true);
    }

    @OnClick(R.id.MassSMSText)
    public void MassSMSTextClick() {
        BulkDialingText.setTextColor(getContext().getResources().getColor(R.color.text3));
        SingleCallText.setTextColor(getContext().getResources().getColor(R.color.text3));
        MassSMSText.setTextColor(getContext().getResources().getColor(R.color.text1));

        StartText.setText("开始发送");
        SwipeLayoutManager.getInstance().closeCurrentLayout();
        SwipeLayoutManager.getInstance().clearCurrentLayout();
        listview.setAdapter(smsTaskAdapter);
        queryParams.clear();
        reloadData(true);
    }

    /**
     * Builds a run from the ticked rows of whichever list the StartText label selects. If no row
     * yields anything, it shows a message instead of starting.
     */
    @OnClick(R.id.StartText)
    public void StartTextClick() {
        if ("开始拨打".equals(StartText.getText() + "")) {
            final List<DialBean> dialBeans = new ArrayList<>();
            // Counts numbers whose callResult is 1 across all ticked tasks. For example, ticked
            // tasks with 3 and 2 numbers, of which 1 and 1 were dialed, give the prompt text
            // ending in "2/5".
            int hasDialed = 0;
            final List<Integer> ids = new ArrayList<>();
            for (MyDialTaskBean.ResultBean.ListBean bean : dialTasks) {
                if (bean.isJudge()) {
                    ids.add(bean.getId());
                    if (bean.getTelList() != null) {
                        for (MyDialTaskBean.ResultBean.ListBean.TelListBean tel : bean.getTelList()) {
                            DialBean dialBean = new DialBean();
                            dialBean.setId(bean.getId());
                            dialBean.setTel(tel.getTel());
                            dialBean.setCallResult(tel.getCallResult());
                            hasDialed = (tel.getCallResult() == 1 ? 1 : 0) + hasDialed;
                            // A hang-up SMS is attached only when hangUpSms is 0. In that case
                            // content holds the template id, which startDial later replaces with
                            // the template text; otherwise content is null.
                            dialBean.setContent(bean.getHangUpSms() == 0 ? bean.getSmsNodelId() : null);
                            // The speaker flag is true when onSpeakerphone is 0.
                            dialBean.setMtJudge(bean.getOnSpeakerphone() == 0);
                            dialBeans.add(dialBean);
                        }
                    }
                }
            }
            // The list is empty when nothing is ticked, and also when every ticked task has a null
            // or empty number list.
            if (dialBeans.size() == 0) {
                new MessageDialog(getContext()).setMessage(false, "请选择任务").show();
            } else {
                new ChoiceDialog(getContext(), "上次拨打到 " + hasDialed + "/" + dialBeans.size(), new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onResult(boolean resume) {
                        // From API 23 on, the run needs the draw-over-other-apps permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(getContext())) {
                                new InquiryDialog(getContext(), "请同意app显示权限", new InquiryDialog.InquiryConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                        startActivityForResult(intent, 0);
                                    }
                                }).show();
                                // Nothing is dialed on this path. The user has to press start
                                // again after granting the permission.
                                return;
                            }
                        }

                        if (resume) {
                            // continue where the last run stopped: skip numbers already dialed
                            for (int i = dialBeans.size() - 1; i >= 0; i--) {
                                // Walking from the end means a removal never shifts an index that
                                // is still to be checked. If every number was already dialed, the
                                // list ends up empty and DialActivity is still started with an
                                // empty JSON array.
                                if (dialBeans.get(i).getCallResult() == 1) {
                                    dialBeans.remove(i);
                                }
                            }
                            startDial(dialBeans, new MsgTemplatePresenter(getContext(), mCompositeSubscriptions));
                        } else {
                            // Restarting first asks the presenter to reset the ticked task ids.
                            // Dialing begins only once that call answers, and the beans keep the
                            // callResult values read before the reset.
                            taskPresenter.resetDial(ids, new BasePresenter.Callback() {
                                @Override
                                public void getData(Object result) {
                                    startDial(dialBeans, new MsgTemplatePresenter(getContext(), mCompositeSubscriptions));
                                }
                            });
                        }
                    }
                }).show();
            }
        } else if ("单号拨打".equals(StartText.getText() + "")) {
            List<OddNumbersDiaBean> oddNumbersDiaBeans = new ArrayList<>();
            // Produces one bean per ticked single-number task.
            for (MySingleTaskBean.ResultBean.ListBean bean : singleTasks) {
                if (bean.isJudge()) {
                    OddNumbersDiaBean oddNumbersDiaBean = new OddNumbersDiaBean();
                    oddNumbersDiaBean.setId(bean.getId());
                    oddNumbersDiaBean.setTelNumber(bean.getTelNumber());
                    oddNumbersDiaBean.setRepeatCall(bean.getRepeatCall());
                    oddNumbersDiaBean.setRepeatCallInterval(bean.getRepeatCallInterval());
                    // A task saved as unlimited stores 0; the dial screen reads -1 as unlimited.
                    oddNumbersDiaBean.setDialTimes(bean.getDialTimes() == 0 ? -1 : bean.getDialTimes());
                    oddNumbersDiaBean.setOnSpeakerphone(bean.getOnSpeakerphone());
                    oddNumbersDiaBean.setSoundRecording(bean.getSoundRecording());
                    oddNumbersDiaBeans.add(oddNumbersDiaBean);
                }
            }
            if (oddNumbersDiaBeans.size() == 0) {
                new MessageDialog(getContext()).setMessage(false, "请选择任务").show();
            } else {
                DialTheNumberActivity.start(getContext(), JSON.toJSONString(oddNumbersDiaBeans));
            }
        } else if ("开始发送".equals(StartText.getText() + "")) {
            List<SIMsetUpBean> siMsetUpBeans = new ArrayList<>();
            // Produces one bean per phone number of each ticked SMS task, so a task with 4 numbers
            // adds 4 beans.
            for (MySmsTaskBean.ResultBean.ListBean bean : smsTasks) {
                if (bean.isJudge()) {
                    for (String tel : bean.getTel()) {
                        SIMsetUpBean siMsetUpBean = new SIMsetUpBean();
                        siMsetUpBean.setId(bean.getId());
                        siMsetUpBean.setTaskName(bean.getTaskName());
                        siMsetUpBean.setTel(tel);
                        siMsetUpBean.setSmsContent(bean.getSmsContent());
                        siMsetUpBean.setTaskType(bean.getTaskType());
                        // SIM choice and send-timing settings are copied only for taskType 1.
                        if (bean.getTaskType() == 1) {
                            // With one SIM the card is forced to 1. With two SIMs the task's own
                            // choice is used. Any other count leaves simCard unset.
                            if (Constants.getConstants().getSIM().size() == 1) {
                                siMsetUpBean.setSimCard(1);
                            } else if (Constants.getConstants().getSIM().size() == 2) {
                                siMsetUpBean.setSimCard(bean.getSimCard());
                            }

                            siMsetUpBean.setSentSet(bean.getSentSet());
                            siMsetUpBean.setFixedTime(bean.getFixedTime());
                            siMsetUpBean.setMinTime(bean.getMinTime());
                            siMsetUpBean.setMaxTime(bean.getMaxTime());
                        }
                        siMsetUpBeans.add(siMsetUpBean);
                    }
                }
            }
            if (siMsetUpBeans.size() == 0) {
                new MessageDialog(getContext()).setMessage(false, "请选择任务").show();
            } else {
                SMSActivity.start(getContext(), JSON.toJSONString(siMsetUpBeans));
            }
        }
    }

    /**
     * Puts the text of the hang-up SMS template in place of its id in content, reading the
     * templates page by page, then starts the run.
     */
    private void startDial(final List<DialBean> dialBeans, final MsgTemplatePresenter templates) {
        // Recurses with the same presenter and reset false, so any paging state the presenter
        // keeps carries from call to call. The recursion stops at the first empty page, which
        // means DialActivity starts only after one more request than there are template pages.
        templates.loadSmsModels(false, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                List<SelectSmsModelBean.ResultBean.ListBean> page = (List<SelectSmsModelBean.ResultBean.ListBean>) data;
                for (SelectSmsModelBean.ResultBean.ListBean template : page) {
                    for (DialBean dialBean : dialBeans) {
                        // Compares as strings, so a null content never matches. An id with no
                        // matching template stays in content as the id text.
                        if ((template.getId() + "").equals(dialBean.getContent())) {
                            dialBean.setContent(template.getSmsModel());
                        }
                    }
                }
                if (page.size() > 0) {
                    startDial(dialBeans, templates);
                } else {
                    DialActivity.start(getContext(), JSON.toJSONString(dialBeans));
                }
            }
        });
    }

    /**
     * The open swipe row is closed first because its row may be about to be replaced.
     */
    private void reloadData(boolean reset) {
        SwipeLayoutManager.getInstance().closeCurrentLayout();
        SwipeLayoutManager.getInstance().clearCurrentLayout();
        // Returns quietly when the presenter or the label is missing, for example before operation
        // has run or after unbind has set StartText to null.
        if (taskPresenter == null || StartText == null) {
            return;
        }
        if ("开始拨打".equals(StartText.getText() + "")) {
            loadDialTasks(reset);
        } else if ("单号拨打".equals(StartText.getText() + "")) {
            loadSingleTasks(reset);
        } else if ("开始发送".equals(StartText.getText() + "")) {
            loadSmsTasks(reset);
        }
    }

    /**
     * The list is cleared inside the callback, so the old rows stay on screen until the reply
     * arrives. The presenter also receives the reset flag together with the current filters.
     */
    public void loadDialTasks(final boolean reset) {
        taskPresenter.loadDialTasks(reset, queryParams, new BasePresenter.Callback() {
            @Override
            public void getData(Object result) {
                if (reset) {
                    dialTasks.clear();
                    dialTaskAdapter.notifyDataSetChanged();
                }
                dialTasks.addAll((List) result);
                dialTaskAdapter.notifyDataSetChanged();
            }
        });
    }

    public void loadSingleTasks(final boolean reset) {
        taskPresenter.loadSingleTasks(reset, queryParams, new BasePresenter.Callback() {
            @Override
            public void getData(Object result) {
                if (reset) {
                    singleTasks.clear();
                    singleTaskAdapter.notifyDataSetChanged();
                }
                singleTasks.addAll((List) result);
                singleTaskAdapter.notifyDataSetChanged();
            }
        });
    }

    public void loadSmsTasks(final boolean reset) {
        taskPresenter.loadSmsTasks(reset, queryParams, new BasePresenter.Callback() {
            @Override
            public void getData(Object result) {
                if (reset) {
                    smsTasks.clear();
                    smsTaskAdapter.notifyDataSetChanged();
                }
                smsTasks.addAll((List) result);
                smsTaskAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends params to the presenter's updateTask and reloads from the first page once the update
     * answers.
     */
    public void updateTask(Map<String, Object> params) {
        taskPresenter.updateTask(params, new BasePresenter.Callback() {
            @Override
            public void getData(Object result) {
                reloadData(true);
            }
        });
    }

    /**
     * Requests an export of taskId with type, then offers the returned URL. A share method of "bd"
     * opens the URL through ACTION_VIEW, any other method shares it to platform, and an export
     * option opens GetQrActivity with the URL and a title chosen by the qr flag.
     */
    public void exportTaskReport(final int taskId, int type) {
        taskPresenter.exportTask(taskId, type, new BasePresenter.Callback() {
            @Override
            public void getData(Object result) {
                final TaskExportBean exportBean = (TaskExportBean) result;
                new ExportDialog(getContext(), new ExportDialog.ExportListener() {
                    @Override
                    public void onShare(String method, com.umeng.socialize.bean.SHARE_MEDIA platform) {
                        if ("bd".equals(method)) {
                            Uri uri = Uri.parse(exportBean.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            shareTask(platform, exportBean.getUrl());
                        }
                    }

                    @Override
                    public void onExportOption(String option, boolean qr) {
                        Intent intent = new Intent(getContext(), GetQrActivity.class);
                        intent.putExtra("url", exportBean.getUrl());
                        intent.putExtra("title", qr ? "生成二维码" : "链接");
                        getContext().startActivity(intent);
                    }
                }).show();
            }
        });
    }

    public void viewTaskReport(final int taskId) {
        // Fetches the call report for taskId and opens the report screen with the result cast to
        // TaskReportBean.
        taskPresenter.getTaskReport(taskId, new BasePresenter.Callback() {
            @Override
            public void getData(Object result) {
                TaskReportBean taskReportBean = (TaskReportBean) result;
                ViewReportActivity.startTelReport(getContext(), taskReportBean);
            }
        });
    }

    public void viewSmsTaskReport(final int taskId) {
        // Does the same as viewTaskReport for SMS tasks, using SmsTaskReportBean.
        taskPresenter.getSmsTaskReport(taskId, new BasePresenter.Callback() {
            @Override
            public void getData(Object result) {
                SmsTaskReportBean smsTaskReportBean = (SmsTaskReportBean) result;
                ViewReportActivity.startSmsReport(getContext(), smsTaskReportBean);
            }
        });
    }

    private void shareTask(com.umeng.socialize.bean.SHARE_MEDIA platform, String url) {
        // The cast requires the fragment's context to be an Activity, otherwise this throws
        // ClassCastException.
        ShareBuilder shareBuilder = new ShareBuilder((Activity) getContext());
        shareBuilder.setUrl(url);
        shareBuilder.setTitle("电销");
        shareBuilder.setImage(R.drawable.img_long);
        shareBuilder.setDescription("电销");
        shareBuilder.share(platform);
    }
}
