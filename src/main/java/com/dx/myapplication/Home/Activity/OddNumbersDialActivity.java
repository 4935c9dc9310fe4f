/*
 * Collects the settings for dialing a single phone number, saves them as a task through
 * SingleTaskPresenter, and then either confirms the save or offers to start dialing at once.
 * Switch listeners show or hide the dial-count and timed-dial sections, while two pickers fill
 * repeatCallInterval and timeDialDate. A bus subscription, registered in onCreate and removed in
 * onDestroy, fills the phone field. submitTask checks the inputs, sends the request map, and on
 * success either shows a saved message for timed tasks or asks whether to start now. Confirming
 * hands a one-element JSON list to DialTheNumberActivity; cancelling returns to MainActivity.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.AddSingleTaskBean;
import com.dx.myapplication.Bean.OddNumbersDiaBean;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.presenter.SingleTaskPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.View.SlideView;
import com.dx.myapplication.util.DateFormatter;
import com.dx.myapplication.util.MessageDialog;
import com.dx.myapplication.RxBus;
import com.alibaba.fastjson.JSON;

import rx.Observer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OddNumbersDialActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TelEdit)
    EditText TelEdit;
    @BindView(R.id.bdcsSlide)
    SlideView bdcsSlide;
    @BindView(R.id.bdcsView)
    View bdcsView;
    @BindView(R.id.RepeatSlide)
    SlideView RepeatSlide;
    @BindView(R.id.TimingSlide)
    SlideView TimingSlide;
    @BindView(R.id.bdjgView)
    View bdjgView;
    @BindView(R.id.SecondText)
    TextView SecondText;
    @BindView(R.id.TimeText)
    TextView TimeText;
    @BindView(R.id.FrequencyImg)
    ImageView FrequencyImg;
    @BindView(R.id.InfiniteImg)
    ImageView InfiniteImg;
    @BindView(R.id.FrequencyEdit)
    TextView FrequencyEdit;
    @BindView(R.id.OnSpeakerphoneSlide)
    SlideView OnSpeakerphoneSlide;
    @BindView(R.id.SoundRecordingSlide)
    SlideView SoundRecordingSlide;
    /**
     * Redial interval in seconds. It stays 15 until the seconds picker changes it, and it is sent
     * as repeatCallInterval whether or not the repeat switch is on.
     */
    private int repeatCallInterval = 15;
    /**
     * Picked dial time in epoch milliseconds. It is null until chosen, and submitTask refuses to
     * save a timed task while it is still null.
     */
    private Long timeDialDate;
    private SingleTaskPresenter taskPresenter;
    public static void start(Context context) {
        Intent starter = new Intent(context, OddNumbersDialActivity.class);
        context.startActivity(starter);
    }
    @Override
    public int intiLayout() {
        return R.layout.home_activity_odd_numbers_dial;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("单号拨打");
        LButton.setImageResource(R.drawable.img_backw);
        // Built before any click can reach submitTask. It shares the base activity's subscription
        // set, so its requests are tied to this screen's lifetime.
        taskPresenter = new SingleTaskPresenter(this, mCompositeSubscriptions);
        bdcsSlide.setOnCheckedChangedListener(new SlideView.OnCheckedChangedListener() {
            @Override
            public void onCheckedChange(boolean checked) {
                bdcsView.setVisibility(checked ? View.VISIBLE : View.GONE);
                FrequencyEdit.setText("1");
                frequencyEnabled = true;
                FrequencyImg.setImageResource(R.drawable.img_ok);
                InfiniteImg.setImageResource(R.drawable.img_no);
            }
        });
        TimingSlide.setOnCheckedChangedListener(new SlideView.OnCheckedChangedListener() {
            @Override
            public void onCheckedChange(boolean checked) {
                bdjgView.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });
        // Registration is keyed on this class; onDestroy unregisters the same key.
        loadPhoneNumber();
    }
    @OnClick(R.id.MailListText)
    public void MailListTextClick() {
        AddressBookSelectionActivity.start(this);
    }
    @OnClick(R.id.SecondView)
    public void SecondViewClick() {
        // Only the seconds column is shown; the chosen seconds become the redial interval
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Whole epoch seconds modulo 60 keeps only 0 to 59. For example, 90,000 ms gives
                // 90 s, then 30, so the interval becomes 30 and can also be 0.
                Long timeSpan = date.getTime() / 1000 % 60;
                repeatCallInterval = timeSpan.intValue();
                SecondText.setText(timeSpan + "s");
            }
        });
        // In setType the six flags are year, month, day, hour, minute and second, so only the
        // seconds wheel appears here.
        pvTime.setTitleText("拨打间隔").setSubmitColor( Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{false, false, false, false, false, true}).build().show();
    }
    @OnClick(R.id.TimeView)
    public void TimeViewClick() {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Kept as raw milliseconds for the request and the dial bean; the formatted text
                // is for display only.
                timeDialDate = date.getTime();
                TimeText.setText(new DateFormatter().format(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
            }
        });
        pvTime.setTitleText("拨打时间").setSubmitColor(Color.rgb(74, 197, 150)).setCancelColor(Color.rgb(74, 197, 150))
                .setType(new boolean[]{true, true, true, true, true, true}).build().show();
    }
    /**
     * True means a fixed count read from FrequencyEdit; false means unlimited. The two image
     * clicks switch it like a radio pair, and toggling bdcsSlide resets it to true.
     */
    public boolean frequencyEnabled = true;
    @OnClick(R.id.FrequencyImg)
    public void FrequencyImgClick() {
        frequencyEnabled = true;
        FrequencyImg.setImageResource(R.drawable.img_ok);
        InfiniteImg.setImageResource(R.drawable.img_no);
    }
    @OnClick(R.id.InfiniteImg)
    public void InfiniteImgClick() {
        frequencyEnabled = false;
        FrequencyImg.setImageResource(R.drawable.img_no);
        InfiniteImg.setImageResource(R.drawable.img_ok);
    }
    @OnClick(R.id.PreservationText)
    public void PreservationTextClick() {
        submitTask();
    }
    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer registered in loadPhoneNumber, so bus posts stop reaching this
        // destroyed screen.
        RxBus.getInstance().unregister(OddNumbersDialActivity.class);
    }
    public void loadPhoneNumber() {
        // Fills in a phone number posted to this screen over the bus
        RxBus.getInstance().register(OddNumbersDialActivity.class, new Observer<Object>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(Object phone) {
                // Any posted object is turned into text by concatenation and its spaces are
                // removed, e.g. "12 34 56" becomes "123456".
                TelEdit.setText(("" + phone).replace(" ", ""));
            }
        });
    }
    /**
     * The checks run in order: phone, then time when timed dialing is on, then count when fixed
     * count is chosen. Each failure shows a dialog and returns before the presenter is called.
     */
    public void submitTask() {
        Map<String, Object> map = new HashMap<>();
        // Concatenating with "" turns the Editable into a String; only a fully empty field is
        // rejected, so spaces pass.
        if ("".equals(TelEdit.getText() + "")) {
            new MessageDialog(this).setMessage(false, "请输入电话号码").show();
            return;
        }
        // The phone number doubles as the task name.
        map.put("taskName", TelEdit.getText() + "");
        map.put("telNumber", TelEdit.getText() + "");
        // Switches are sent as 0 when on and 1 when off
        map.put("repeatCall", RepeatSlide.isChecked() ? 0 : 1);
        map.put("repeatCallInterval", repeatCallInterval);
        if (TimingSlide.isChecked()) {
            if (timeDialDate == null) {
                new MessageDialog(this).setMessage(false, "请选择时间").show();
                return;
            }
            map.put("timeDialDate", timeDialDate);
        }
        map.put("timeDial", TimingSlide.isChecked() ? 0 : 1);
        // In the request, unlimited dialing is sent as a count of 0, and only a fixed count is
        // parsed from FrequencyEdit.
        if (frequencyEnabled) {
            if ("".equals(FrequencyEdit.getText() + "")) {
                new MessageDialog(this).setMessage(false, "请输入次数").show();
                return;
            }
            map.put("dialTimes", Integer.parseInt(FrequencyEdit.getText() + ""));
        } else {
            map.put("dialTimes", 0);
        }
        map.put("onSpeakerphone", OnSpeakerphoneSlide.isChecked() ? 0 : 1);
        // Written with the negation first, but this gives the same 0-when-on encoding as the other
        // switches.
        map.put("soundRecording", !SoundRecordingSlide.isChecked() ? 1 : 0);
        // The callback's data is cast to AddSingleTaskBean; its task id becomes the id of the dial
        // bean if the user starts the task now.
        taskPresenter.addSingleTask(map, new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                AddSingleTaskBean bean = (AddSingleTaskBean) data;
                // TimingSlide is read when the response arrives, so the branch follows the switch
                // state at that moment.
                if (TimingSlide.isChecked()) {
                    new MessageDialog(OddNumbersDialActivity.this).setMessage(false, "任务已保存").show();
                } else {
                    new InquiryDialog(OddNumbersDialActivity.this, "是否立即开始任务", new InquiryDialog.InquiryConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The dial settings are rebuilt from the current views into a
                            // one-element list, which is passed as a JSON string to
                            // DialTheNumberActivity.
                            List<OddNumbersDiaBean> list = new ArrayList<>();
                            OddNumbersDiaBean dial = new OddNumbersDiaBean();
                            dial.setId(bean.getTaskId());
                            dial.setTelNumber(TelEdit.getText() + "");
                            dial.setRepeatCall(RepeatSlide.isChecked() ? 0 : 1);
                            dial.setRepeatCallInterval(repeatCallInterval);
                            if (TimingSlide.isChecked()) {
                                dial.setTimeDialDate(timeDialDate);
                            }
                            dial.setTimeDial(TimingSlide.isChecked() ? 0 : 1);
                            // -1 means dial without limit, 0 means no repeat count set
                            if (bdcsSlide.isChecked()) {
                                if (frequencyEnabled) {
                                    dial.setDialTimes(Integer.parseInt(FrequencyEdit.getText() + ""));
                                } else {
                                    dial.setDialTimes(-1);
                                }
                            } else {
                                dial.setDialTimes(0);
                            }
                            dial.setOnSpeakerphone(OnSpeakerphoneSlide.isChecked() ? 0 : 1);
                            dial.setSoundRecording(!SoundRecordingSlide.isChecked() ? 1 : 0);
                            list.add(dial);
                            DialTheNumberActivity.start(OddNumbersDialActivity.this, JSON.toJSONString(list));
                        }
                    }, new InquiryDialog.InquiryCancelListener() {
                        @Override
                        public void onCancel() {
                            Intent intent = new Intent(OddNumbersDialActivity.this, MainActivity.class);
                            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the
                            // front, finishes the activities above it and delivers this intent to
                            // that instance.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("notoken", "2");
                            startActivity(intent);
                        }
                    }).show();
                }
            }
        });
    }
}
