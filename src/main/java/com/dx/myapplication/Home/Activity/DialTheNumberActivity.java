/*
 * Places calls through a JSON list of OddNumbersDiaBean entries received as the "data" extra and
 * records each outcome. onCreate loads the sign list, then free times, then subscribes to dial
 * results on RxBus and places the first call. handleDialResult records each incoming result on the
 * current entry and shows dialDialog. saveCurrentResult posts the entry's record and, once the
 * server answers, either redials or moves currentIndex on. taskList, currentIndex, remainingTimes,
 * callCount and simSwitchCount are shared by the click handlers, the RxBus observer and the
 * presenter callbacks.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.OddNumbersDiaBean;
import com.dx.myapplication.Bean.SelectSignByUserId2Bean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.dialog.DialDialogController;
import com.dx.myapplication.Home.presenter.DialRecordPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.sim.PhoneUtils;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dials the number of the entry at currentIndex and sends each result to the server. It redials
 * until the entry's dial count is used up or a call succeeds, then goes on to the next entry.
 */
public class DialTheNumberActivity extends DialActivityBase {

    /**
     * data is the JSON array text that onCreate parses into taskList.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, DialTheNumberActivity.class);
        intent.putExtra("data",data);
        // The push receiver starts this screen from the application context, which has no task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_dial_the_number;
    }


    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.TelephoneText)
    TextView TelephoneText;
    @BindView(R.id.StateText)
    TextView StateText;

    private DialDialogController dialDialog;

    /**
     * onCreate reads entry 0 without a size check, so the extra must hold at least one entry.
     */
    private List<OddNumbersDiaBean> taskList;

    /**
     * Only saveCurrentResult moves this, one step at a time, and never past the last entry.
     */
    private int currentIndex = 0;

    /**
     * Dials still allowed for the current entry after the one in progress; reloaded from
     * getDialTimes each time currentIndex moves.
     */
    private Integer remainingTimes;

    private DialRecordPresenter presenter;

    /**
     * Countdown for alternating between two SIM slots in dialNext; 0 means refill. It is not reset
     * when the entry changes, so the pattern runs on across numbers.
     */
    private int simSwitchCount;

    //拨打次数
    private int callCount;

    /**
     * Filled once by loadSignByUserId and handed to DialDialogController.
     */
    private List<SelectSignByUserId2Bean.ResultBean> signList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        taskList = JSON.parseArray(data,OddNumbersDiaBean.class);
        // The first entry's interval and dial count are set before any load starts, so the first
        // call uses them.
        setState(taskList.get(currentIndex).getRepeatCallInterval());
        remainingTimes = taskList.get(currentIndex).getDialTimes();
        TitleText.setText("单号拨打");
        LButton.setImageResource(R.drawable.img_backw);

        presenter = new DialRecordPresenter(this, mCompositeSubscriptions);
        // The nested callbacks fix the order: sign list first, then free times, then the first
        // call. dialDialog stays null until both loads have returned.
        presenter.loadSignByUserId(new BasePresenter.Callback() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void getData(Object data) {
                // Raw cast: the presenter's data is taken as a list of sign beans.
                signList.addAll((List) data);
                presenter.loadFreeTimes(new BasePresenter.Callback() {
                    @Override
                    public void getData(Object o) {
                        dialDialog = new DialDialogController(DialTheNumberActivity.this, signList);
                        // Shows the first number with the paused status and a count of 0 before
                        // any call is placed.
                        updateState(null);
                        // The subscription is made before dialNext so the first call's result has
                        // a listener, and after dialDialog exists so handleDialResult can show it.
                        requestResult();
                        // The first call uses one of the entry's times, as every later redial does
                        // in saveCurrentResult.
                        if(remainingTimes > 0){
                            remainingTimes--;
                        }
                        dialNext();
                    }
                });
            }
        });
    }

    @OnClick(R.id.SuspendImg)
    public void SuspendImgClick() {
        updateState(null);
        // Null until the sign list and free times have loaded.
        if (dialDialog != null) {
            dialDialog.dismiss();
        }
    }

    @OnClick(R.id.StopItImg)
    public void StopItImgClick() {
        //结束本次拨打
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.LowerImg)
    public void LowerImgClick() {
        // Places a call to the current entry at once; remainingTimes is not used up, but callCount
        // still rises.
        dialNext();
    }


    @Override
    public void updateCountdown(int time) {
        //不需要
    }

    @OnClick({R.id.left_button})
    public void left_buttonClick() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made under the same key in requestResult.
        RxBus.getInstance().unregister("DialTheNumberActivity");
    }

    @Override
    public void setCurrentNo(boolean b) {
    }

    @Override
    public void saveLabels(List<Integer> list, String note) {
        // Labels and note are kept on the entry and sent with its record by saveCurrentResult.
        taskList.get(currentIndex).setLabelList(list);
        taskList.get(currentIndex).setCustomerNote(note);
        new MessageDialog(this).setMessage(false,"添加成功").show();
    }

    @Override
    public void saveNote(String note, List<Integer> list) {
        // Posted at once with taskId and tel, apart from the dial record.
        Map<String,Object> map = new HashMap<>();
        map.put("taskId",taskList.get(currentIndex).getId());
        map.put("tel",taskList.get(currentIndex).getTelNumber());
        map.put("customerNote",note);
        map.put("list",list);
        presenter.addNoteAndSign(map);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void saveCurrentResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskList.get(currentIndex).getId());
        map.put("telNumber", taskList.get(currentIndex).getTelNumber());
        map.put("dialResult", taskList.get(currentIndex).getDialResult());
        map.put("talkTime", taskList.get(currentIndex).getTalkTime());
        map.put("labelList", taskList.get(currentIndex).getLabelList());
        map.put("customerNote", taskList.get(currentIndex).getCustomerNote());
        map.put("type", "dh");
        //添加记录
        presenter.addDialRecord(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                // When no times remain or the last call succeeded, the entry is done: the next
                // entry starts with its own interval and dial count, or 拨打完毕 ends the run.
                // Otherwise one time is used and the number redialled. Example: dialTimes 3 with
                // every call failing gives 3 calls, as remainingTimes goes 3 to 2, 1, 0. dialTimes
                // 0 still gives one call.
                if(remainingTimes == 0 || taskList.get(currentIndex).getDialResult() != 0){
                    // On the last entry the run stops here without dialling again, and
                    // currentIndex stays on that entry.
                    if(currentIndex == taskList.size() - 1){
                        new MessageDialog(DialTheNumberActivity.this).setMessage(false,"拨打完毕").show();
                        return;
                    }
                    currentIndex++;
                    setState(taskList.get(currentIndex).getRepeatCallInterval());
                    remainingTimes = taskList.get(currentIndex).getDialTimes();
                    updateState(null);
                }
                if(remainingTimes > 0){
                    remainingTimes--;
                }
                dialNext();
            }
        });
    }

    /**
     * 订阅拨打结果
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestResult() {
        // Each event is turned into text with + "" and passed to handleDialResult; onError and
        // onCompleted do nothing.
        RxBus.getInstance().register("DialTheNumberActivity", new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object event) {
                String text = event + "";
                handleDialResult(text);
            }
        });
    }

    /**
     * 处理拨打结果
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void handleDialResult(String text) {
        // The event text is the talk time: "0" marks a failed call, any other integer a successful
        // one. Example: "35" gives dialResult 1 and talkTime 35. Text that is not an integer makes
        // parseInt throw before any state changes.
        int talkTime = Integer.parseInt(text);
        switch (text) {
            case "0"://拨打失败
                taskList.get(currentIndex).setDialResult(0);
                taskList.get(currentIndex).setTalkTime(talkTime);
                updateState(false);
                break;
            default://拨打成功
                taskList.get(currentIndex).setDialResult(1);
                taskList.get(currentIndex).setTalkTime(talkTime);
                updateState(true);
                break;
        }
        // Posted to the UI thread so the dialog can be shown whatever thread delivers the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialDialog.show();
            }
        });
    }

    /**
     * 拨打当前号码
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void dialNext() {
        // sim stays null when no slot can be chosen, and then no call is placed: with no SIM list
        // only the message shows, and a list size other than 1 or 2 places no call and shows
        // nothing.
        Integer sim = null;
        if(Constants.getConstants().getSIM() == null){
            new MessageDialog(this).setMessage(false,"没有插手机卡").show();
        } else {
            if (Constants.getConstants().getSIM().size() == 1) {
                sim = 0;
            } else if (Constants.getConstants().getSIM().size() == 2) {
                //双卡单拨
                if (Constants.getConstants().getmGetSetBean().getResult().getSimSet().getType() == 2) {
                    // In this mode a sim1 value of 2 picks slot 0 and any other value slot 1.
                    if (Constants.getConstants().getmGetSetBean().getResult().getSimSet().getSim1() == 2) {
                        sim = 0;
                    } else {
                        sim = 1;
                    }
                } else {
                    // Alternating mode: simSwitchCount counts down from sim1Times + sim2Times. The
                    // first sim1Times calls use slot 0, the next sim2Times use slot 1, then it
                    // refills. Example: sim1Times = 2, sim2Times = 3 gives slots 0, 0, 1, 1, 1.
                    int sim1Times = Constants.getConstants().getmGetSetBean().getResult().getSimSet().getSim1Times();
                    int sim2Times = Constants.getConstants().getmGetSetBean().getResult().getSimSet().getSim2Times();
                    if (simSwitchCount == 0) simSwitchCount = sim1Times + sim2Times;
                    if (simSwitchCount > sim2Times) {
                        sim = 0;
                    } else {
                        sim = 1;
                    }
                    simSwitchCount--;
                }
            }
            if (sim != null) {
                // callCount counts every call this screen places, across all entries, and is what
                // StateText shows.
                callCount++;
                // The entry's speakerphone and recording flags are passed as booleans that are
                // true when the flag is 0.
                PhoneUtils.callPhone(this, sim, taskList.get(currentIndex).getTelNumber(), taskList.get(currentIndex).getOnSpeakerphone() == 0, taskList.get(currentIndex).getSoundRecording() == 0);
            }
        }
    }

    /**
     * null shows the paused status, true or false success or failure, each with callCount. Nothing
     * happens while TelephoneText is not bound, and the update is posted to the UI thread so
     * callers on other threads can use it.
     */
    public void updateState(Boolean isSuccess) {
        if(TelephoneText != null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TelephoneText.setText(taskList.get(currentIndex).getTelNumber());
                    if (isSuccess == null) {
                        StateText.setText("已暂停" + "  "+"次数:"+callCount);
                    } else {
                        StateText.setText((isSuccess ? "拨打成功" : "拨打失败")+"  "+"次数:"+callCount);
                    }
                }
            });
        }
    }
}
