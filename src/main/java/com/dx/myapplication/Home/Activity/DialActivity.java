/*
 * Works through a list of phone entries handed over as JSON, dialing each in turn and recording
 * its outcome. onCreate loads signs and then free times. After that it shows a persistent
 * notification, subscribes to RxBus text commands and loads today's stats, whose callback dials
 * the entry at index. Buttons and text commands end in the same handlers, which move index, call
 * dialCurrent and refresh the screen and notification through updateState. A numeric command
 * records a result and talk time. saveCurrentResult posts the record and then either advances or
 * opens AddCustomerActivity, in which case onRestart advances later.
 */
package com.dx.myapplication.Home.Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.DialBean;
import com.dx.myapplication.Bean.SelectSignByUserId2Bean;
import com.dx.myapplication.Bean.TodayCountBean;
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

public class DialActivity extends DialActivityBase
{
    /**
     * Passes the entries as a JSON text extra under "data". onCreate parses it with fastjson into
     * DialBean objects, and a missing extra leaves dialList null.
     */
    public static void start(Context context, String text)
    {
        Intent intent = new Intent(context, DialActivity.class);
        intent.putExtra("data", text);
        context.startActivity(intent);
    }

    /**
     * Filled from the sign callback in onCreate before DialDialogController is built from this
     * same list instance.
     */
    private List<SelectSignByUserId2Bean.ResultBean> resultList = new ArrayList<>();

    @Override
    public int intiLayout()
    {
        return R.layout.home_activity_dial;
    }

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.sb1Text)
    TextView sb1Text;
    @BindView(R.id.sb2Text)
    TextView sb2Text;
    @BindView(R.id.sb3Text)
    TextView sb3Text;
    @BindView(R.id.sb4Text)
    TextView sb4Text;
    @BindView(R.id.SuspendImg)
    ImageView SuspendImg;
    @BindView(R.id.StateText)
    TextView StateText;
    @BindView(R.id.TelephoneText)
    TextView TelephoneText;
    @BindView(R.id.TelephoneNumText)
    TextView TelephoneNumText;

    private DialDialogController dialDialog;
    private DialRecordPresenter presenter;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;
    private Notification notification;

    /**
     * Position of the current entry in dialList, from 0 up to dialList.size(). The value size
     * means every entry has been handled, and dialCurrent, saveCurrentResult, saveNote and
     * updateState check for it before indexing.
     */
    private int index;
    /**
     * Cleared by StopItImgClick so that saveCurrentResult and saveNote send nothing afterwards.
     */
    private boolean running = true;
    private List<DialBean> dialList;
    /**
     * Dials left in the current dual-SIM rotation. 0 starts a new round of sim1Times + sim2Times;
     * see dialCurrent.
     */
    private int simTimesLeft;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("data") != null)
        {
            dialList = JSON.parseArray(getIntent().getStringExtra("data"), DialBean.class);
        }
        presenter = new DialRecordPresenter(this, mCompositeSubscriptions);
        TitleText.setText("拨打页面");
        LButton.setImageResource(R.drawable.img_backw);

        // Order matters: signs load, then the dialog controller is built from them, then free
        // times, then notification, command subscription and stats. refreshStats dials the first
        // entry, and recordResult relies on dialDialog already existing.
        presenter.loadSignByUserId(new BasePresenter.Callback()
        {
            @Override
            public void getData(Object data)
            {
                // The callback data is cast to the sign list, which the dialog controller below is
                // built from.
                resultList.addAll((List<SelectSignByUserId2Bean.ResultBean>) data);

                dialDialog = new DialDialogController(DialActivity.this, resultList);

                // Without entries nothing else loads: no notification, no command subscription and
                // no dialing.
                if (dialList != null)
                {
                    // The free-times result is not read here; its arrival only starts the
                    // notification, the command subscription and the stats load.
                    presenter.loadFreeTimes(new BasePresenter.Callback()
                    {
                        @Override

                        public void getData(Object data)
                        {
                            showNotification();
                            subscribeCommands();
                            refreshStats();
                        }
                    });
                }
                else
                {
                    new MessageDialog(DialActivity.this).setMessage(false, "没有电话号码").show();
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.UpperImg)
    public void UpperImgClick()
    {
        dialDialog.dismiss();
        if (index <= 0)
        {
            new MessageDialog(this).setMessage(false, "已经是第一个了").show();
        }
        else
        {
            // Moving back marks the newly chosen entry setNo(true) and dials it at once, without
            // saving a result for the entry being left.
            index--;
            dialList.get(index)
                    .setNo(true);
            dialCurrent();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.SuspendImg)
    public void SuspendImgClick()
    {
        // When the dialog is open, this marks the entry setNo(false), shows the paused state and
        // closes the dialog; otherwise it reopens the dialog. Before the signs load there is no
        // dialog yet.
        if (dialDialog == null)
        {
            return;
        }
        if (dialDialog.isShowing())
        {
            // After the last entry index equals the size and there is no entry to mark.
            if (index < dialList.size())
            {
                dialList.get(index)
                        .setNo(false);
            }
            updateState(null);
            dialDialog.dismiss();
        }
        else
        {
            dialDialog.show();
        }
    }

    /**
     * Serves both the stop button and the stop command. Clearing running blocks later saves, and
     * finish leads to onDestroy, which removes the notification and the RxBus registration.
     */
    @OnClick(R.id.StopItImg)
    public void StopItImgClick()
    {
        running = false;
        // Null while the signs are still loading.
        if (dialDialog != null)
        {
            dialDialog.dismiss();
        }
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.LowerImg)
    public void LowerImgClick()
    {
        dialDialog.dismiss();
        // For 5 entries the last index is 4; at 4 the message shows and index stays, so this
        // handler never moves index to size itself.
        if (index >= dialList.size() - 1)
        {
            new MessageDialog(this).setMessage(false, "已经是最后一个了").show();
        }
        else
        {
            index++;
            dialList.get(index)
                    .setNo(true);
            dialCurrent();
        }
    }

    /**
     * The back button closes the screen but leaves running set.
     */
    @OnClick(R.id.left_button)
    public void left_buttonClick()
    {
        if (dialDialog != null)
        {
            dialDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Null when showNotification never ran, for example when no entries were passed; id 0 is
        // the id every notify call here uses.
        if (notificationManager != null)
        {
            notificationManager.cancel(0);
        }
        // Same key as in subscribeCommands, so commands no longer reach this activity.
        RxBus.getInstance().unregister("DialActivity");
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void showNotification()
    {
        // Kept in fields along with remoteViews and notification, because updateState and
        // updateCountdown edit remoteViews and re-post the same notification under id 0.
        if (notificationManager == null)
        {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // Android 8 and later need a channel for the notification to appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel mChannel = new NotificationChannel("1", "电销", NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId("1");
        }
        remoteViews = new RemoteViews(this.getPackageName(), R.layout.home_activity_notification);

        // Every PendingIntent uses request code 0. The broadcasts stay distinct because their
        // actions differ; they name DialReceiver, as Android 8 and later deliver no implicit
        // broadcast to a receiver declared in the manifest.
        Intent mainIntent = new Intent(this, DialActivity.class);
        remoteViews.setOnClickPendingIntent(R.id.mview, PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent upperIntent = new Intent(this, com.dx.myapplication.Receiver.DialReceiver.class);
        upperIntent.setAction("Dial_Upper");
        remoteViews.setOnClickPendingIntent(R.id.UpperImg, PendingIntent.getBroadcast(this, 0, upperIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent suspendIntent = new Intent(this, com.dx.myapplication.Receiver.DialReceiver.class);
        suspendIntent.setAction("Dial_Suspend");
        remoteViews.setOnClickPendingIntent(R.id.SuspendImg, PendingIntent.getBroadcast(this, 0, suspendIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent stopIntent = new Intent(this, com.dx.myapplication.Receiver.DialReceiver.class);
        stopIntent.setAction("Dial_StopIt");
        remoteViews.setOnClickPendingIntent(R.id.StopItImg, PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent lowerIntent = new Intent(this, com.dx.myapplication.Receiver.DialReceiver.class);
        lowerIntent.setAction("Dial_Lower");
        remoteViews.setOnClickPendingIntent(R.id.LowerImg, PendingIntent.getBroadcast(this, 0, lowerIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        builder.setSmallIcon(R.drawable.img_long)
               .setOngoing(true)
               .setAutoCancel(true)
               .setCustomContentView(remoteViews)
               .setCustomBigContentView(remoteViews);

        notification = builder.build();
        // FLAG_NO_CLEAR keeps a clear-all from removing the notification, so it stays until
        // onDestroy cancels id 0.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(0, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void subscribeCommands()
    {
        // Registered under the key "DialActivity"; each item is turned into text with s + "" and
        // routed through handleCommand.
        RxBus.getInstance()
             .register("DialActivity", new Observer<Object>()
             {
                 @Override
                 public void onCompleted()
                 {
                 }

                 @Override
                 public void onError(Throwable e)
                 {
                 }

                 @Override
                 public void onNext(Object s)
                 {
                     // Any exception from a command is caught here and ignored, including one from
                     // Integer.parseInt when the text is not a known word and not a number.
                     try
                     {
                         String command = s + "";

                         handleCommand(command);

                     }
                     catch (Exception ex)
                     {

                     }
                 }
             });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void handleCommand(String command)
    {
        // The four word commands reuse the button handlers. Any other text is taken as a talk
        // time: "0" records result 0 with talk time 0, while "35" shows the ended state and
        // records result 1 with talk time 35.
        switch (command)
        {
            case "上一个":
                UpperImgClick();
                break;
            case "下一个":
                LowerImgClick();
                break;
            case "暂停":
                SuspendImgClick();
                break;
            case "停止":
                StopItImgClick();
                break;
            case "0":
                updateState(false);
                recordResult(0, Integer.parseInt(command));
                break;
            default:
                updateState(false);
                recordResult(1, Integer.parseInt(command));
                break;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void dialCurrent()
    {
        // index equals size once the last entry has been handled, so the run is over and nothing
        // is dialed.
        if (index == dialList.size())
        {
            new MessageDialog(this).setMessage(false, "任务拨打完毕").show();
        }
        else
        {
            // 1-based SIM slot. It stays null when no SIM list exists or the list holds neither
            // one nor two entries, and then no call is made.
            Integer dialslot = null;

            if (Constants.getConstants()
                         .getSIM() == null)
            {
                new MessageDialog(this).setMessage(false, "没有插手机卡").show();
            }
            else if (Constants.getConstants()
                              .getSIM()
                              .size() == 1)
            {
                dialslot = 1;
            }
            else if (Constants.getConstants()
                              .getSIM()
                              .size() == 2)
            {


                // With type 2 the card is fixed: getSim1() equal to 2 picks slot 1, and any other
                // value picks slot 2.
                if (Constants.getConstants()
                             .getmGetSetBean()
                             .getResult()
                             .getSimSet()
                             .getType() == 2)
                {

                    if (Constants.getConstants()
                                 .getmGetSetBean()
                                 .getResult()
                                 .getSimSet()
                                 .getSim1() == 2)
                    {
                        dialslot = 1;
                    }
                    else
                    {
                        dialslot = 2;
                    }
                }
                else
                {

                    // Otherwise calls rotate between the cards. With sim1Times 3 and sim2Times 2,
                    // simTimesLeft starts at 5. The values 5, 4 and 3 are above 2 and use slot 1,
                    // then 2 and 1 use slot 2, and at 0 the next call starts a new round of 5.
                    int sim1Times = Constants.getConstants()
                                      .getmGetSetBean()
                                      .getResult()
                                      .getSimSet()
                                      .getSim1Times();
                    int sim2Times = Constants.getConstants()
                                      .getmGetSetBean()
                                      .getResult()
                                      .getSimSet()
                                      .getSim2Times();
                    if (simTimesLeft == 0)
                    {
                        simTimesLeft = sim1Times + sim2Times;
                    }

                    if (simTimesLeft > sim2Times)//用第一张卡来打
                    {
                        dialslot = 1;
                    }
                    else//用第二张卡来打
                    {
                        dialslot = 2;
                    }
                    simTimesLeft--;
                }
            }
                // updateState(true) shows the dialing state first; callPhone then gets the slot as
                // a 0-based index, plus the entry's tel and isMtJudge flag.
                if (dialslot != null)
                {
                    updateState(true);
                    PhoneUtils.callPhone(this, dialslot - 1, dialList.get(index)
                                                                 .getTel(), dialList.get(index)
                                                                                    .isMtJudge(), false);
                }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void refreshStats()
    {
        // If any of the four stats views is null, neither the stats load nor the dial chained
        // after it runs.
        if (sb1Text == null || sb2Text == null || sb3Text == null || sb4Text == null)
        {
            return;
        }

        presenter.loadTodayCount(new BasePresenter.Callback()
        {
            @Override
            public void getData(Object data)
            {
                TodayCountBean counts = (TodayCountBean) data;
                sb1Text.setText(counts.getResult()
                                 .getTodayDial() + "");
                sb2Text.setText(counts.getResult()
                                 .getAlreadyConnect() + "");
                sb3Text.setText(counts.getResult()
                                 .getConnectRate());
                sb4Text.setText(counts.getResult()
                                 .getTalkTime());
                // Dialing is chained to the stats reply, so every advance through refreshStats
                // reloads the counts first and then dials the entry at index. That covers
                // onCreate, saveCurrentResult and onRestart.
                dialCurrent();
            }
        });

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public void saveCurrentResult()
    {
        // Posts the current entry's result, talk time, labels and note; the callback reads index
        // again when the reply arrives.
        if (running)
        {
            if (index == dialList.size())
            {
                new MessageDialog(this).setMessage(false, "已经是最后一个了").show();
            }
            else
            {
                Map<String, Object> map = new HashMap<>();
                map.put("taskId", dialList.get(index)
                                           .getId());
                map.put("telNumber", dialList.get(index)
                                              .getTel());
                map.put("dialResult", dialList.get(index)
                                               .getDialResult());
                map.put("talkTime", dialList.get(index)
                                             .getTalkTime());
                map.put("labelList", dialList.get(index)
                                              .getLabelList());
                map.put("customerNote", dialList.get(index)
                                                .getCustomerNote());
                presenter.addDialRecord(map, new BasePresenter.Callback()
                {
                    @Override
                    public void getData(Object data)
                    {
                        // Only an entry flagged by setNo(true) moves on from here. Otherwise index
                        // stays, and nothing is dialed until a button or command does it.
                        if (dialList.get(index)
                                     .isNo()
                                )
                        {
                            if (dialList.get(index)
                                         .getLabelList() == null && dialList.get(index)
                                                                             .getCustomerNote() == null)//如果标签备注都为空,则直接拨入下一个电话
                            {
                                index++;
                                refreshStats();
                            }
                            else//如果标签备注有至少一项不为空,则代表要加入客户
                            {
                                // The advance waits until this activity restarts after
                                // AddCustomerActivity; onRestart then moves index and reloads the
                                // stats.
                                pendingAddCustomer = true;
                                AddCustomerActivity.startWithTel(DialActivity.this, dialList.get(index)
                                                                                            .getTel());
                            }
                        }
                    }
                });
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void saveNote(String note, List<Integer> signList)
    {
        if (running)
        {
            // Unlike saveCurrentResult, this sends the number under "tel" and the sign ids under
            // "list", and it passes no callback.
            if (index < dialList.size())
            {
                Map<String, Object> map = new HashMap<>();
                map.put("taskId", dialList.get(index)
                                           .getId());
                map.put("tel", dialList.get(index)
                                        .getTel());
                map.put("customerNote", note);
                map.put("list", signList);
                presenter.addNoteAndSign(map);
            }
        }
    }

    /**
     * Writes without a bounds check, so index must point at an entry. The flag later decides, in
     * saveCurrentResult's callback, whether the run moves on.
     */
    @Override
    public void setCurrentNo(boolean no)
    {
        dialList.get(index)
                .setNo(no);
    }

    /**
     * Set when saveCurrentResult opens AddCustomerActivity and consumed once by onRestart.
     */
    private boolean pendingAddCustomer = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onRestart()
    {
        super.onRestart();
        // onRestart also runs after other trips away from the screen, but index advances only when
        // a customer add is pending.
        if (pendingAddCustomer == true)
        {
            pendingAddCustomer = false;
            index++;
            refreshStats();
        }
    }

    /**
     * Stored on the current entry only. saveCurrentResult sends them later, and a non-null value
     * there sends the run to AddCustomerActivity.
     */
    @Override
    public void saveLabels(List<Integer> labelList, String customerNote)
    {
        dialList.get(index)
                .setLabelList(labelList);
        dialList.get(index)
                .setCustomerNote(customerNote);
        new MessageDialog(this).setMessage(false, "添加成功").show();
    }

    /**
     * Called from handleCommand with result 0 or 1 and the parsed talk time. The entry at index is
     * written before any check, so index must point at an entry.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void recordResult(int result, int talkTime)
    {
        dialList.get(index)
                .setDialResult(result);
        dialList.get(index)
                .setTalkTime(talkTime);
        try
        {
            // An entry with content gets an SMS through subscription id 0. Any failure while
            // sending is ignored, so the result is still stored and the dialog still opens.
            if (dialList.get(index)
                         .getContent() != null)
            {
                PhoneUtils.sendSmsBySubId(this, 0, dialList.get(index)
                                                           .getTel(), dialList.get(index)
                                                                              .getContent());
            }
        }
        catch (Exception ex)
        {
        }
        if (index < dialList.size())
        {
            // runOnUiThread lets this be called from any thread; it reopens the dialog built in
            // onCreate for the entry just recorded.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    dialDialog.show();
                }
            });
        }
    }


    /**
     * true shows the dialing text, false the ended text and null the paused text, both on screen
     * and in the notification; the UI thread runs the update.
     */
    public void updateState(final Boolean dialing)
    {
        if (TelephoneText == null)
        {
            return;
        }
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (dialing != null)
                {
                    StateText.setText(dialing ? "正在拨打" : "已结束");
                    remoteViews.setTextViewText(R.id.TypeText, dialing ? "正在拨打" : "已结束");
                }
                else
                {
                    StateText.setText("已暂停");
                    remoteViews.setTextViewText(R.id.TypeText, "已暂停");
                }
                // At index == size only the state text changes. Otherwise the number and a 1-based
                // position are shown, for example "3/10" for index 2 of 10 entries, and the
                // notification is re-posted.
                if (index != dialList.size())//防越界
                {
                    TelephoneText.setText(dialList.get(index)
                                                   .getTel());
                    TelephoneNumText.setText((index + 1) + "/" + dialList.size());

                    remoteViews.setTextViewText(R.id.TelText, dialList.get(index)
                                                                       .getTel());
                    remoteViews.setTextViewText(R.id.NumText, (index + 1) + "/" + dialList.size());
                    notificationManager.notify(0, notification);
                }
            }
        });
    }

    /**
     * Appends a countdown to the number in the notification: 5 gives the number, two spaces and
     * "5s", with the state text cleared. At 0 or below the plain number returns. Errors are
     * ignored, such as a call before showNotification has set remoteViews.
     */
    @Override
    public void updateCountdown(int timeout)
    {
        try
        {
            if (timeout > 0)
            {
                remoteViews.setTextViewText(R.id.TelText, dialList.get(index)
                                                                   .getTel() + "  " + timeout + "s");
                remoteViews.setTextViewText(R.id.TypeText, "");
            }
            else
            {
                remoteViews.setTextViewText(R.id.TelText, dialList.get(index)
                                                                   .getTel());
            }
            notificationManager.notify(0, notification);
        }
        catch (Exception ex)
        {

        }
    }
}
