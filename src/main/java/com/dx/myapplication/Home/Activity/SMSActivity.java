package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SIMsetUpBean;
import com.dx.myapplication.Home.presenter.SmsSendingPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.sim.PhoneUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Sends the chosen SMS tasks, one number after another. A taskType 1 entry goes out on its SIM
 * card, is recorded with smsTask/addSmsSentRecord, and the next waits the task's fixed or random
 * interval. Other entries go through the SMS platform (SMSPlatform/XMLParse), which charges the
 * SMS credit and refuses without it; a refusal stops the run. Leaving the screen stops it too.
 */
public class SMSActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.ProgressText)
    TextView ProgressText;
    @BindView(R.id.TelText)
    TextView TelText;

    private List<SIMsetUpBean> list;
    /**
     * How many entries have been sent.
     */
    private int index = 0;
    private Handler handler = new Handler();
    private Random random = new Random();
    private SmsSendingPresenter presenter;
    private Runnable next = new Runnable() {
        @Override
        public void run() {
            sendNext();
        }
    };

    /**
     * data is a JSON list of SIMsetUpBean, one entry per number.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, SMSActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_sms;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("短信发送");
        LButton.setImageResource(R.drawable.img_backw);
        presenter = new SmsSendingPresenter(this, mCompositeSubscriptions);
        list = JSON.parseArray(getIntent().getStringExtra("data"), SIMsetUpBean.class);
        showProgress();
        sendNext();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showProgress() {
        ProgressText.setText((index < list.size() ? "正在发送 " : "发送完成 ") + index + "/" + list.size());
    }

    private void sendNext() {
        if (index >= list.size()) {
            return;
        }
        SIMsetUpBean bean = list.get(index);
        TelText.setText(bean.getTaskName() + "  " + bean.getTel());
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", bean.getId());
        if (bean.getTaskType() == 1) {
            PhoneUtils.sendSmsBySubId(this, subId(bean.getSimCard()), bean.getTel(), bean.getSmsContent());
            map.put("tel", bean.getTel());
            presenter.addSentRecord(map, new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                }
            });
            // sentSet 0: fixedTime seconds; otherwise a random time from minTime to maxTime.
            int seconds = bean.getSentSet() == 0 ? bean.getFixedTime()
                    : bean.getMinTime() + random.nextInt(bean.getMaxTime() - bean.getMinTime() + 1);
            index++;
            showProgress();
            handler.postDelayed(next, seconds * 1000L);
        } else {
            map.put("tel", Arrays.asList(bean.getTel()));
            map.put("smsContent", bean.getSmsContent());
            presenter.parseXml(map, new BasePresenter.Callback() {
                @Override
                public void getData(Object data) {
                    index++;
                    showProgress();
                    sendNext();
                }
            });
        }
    }

    /**
     * The subscription of SIM card simCard (1 = first slot); the default SMS subscription when the
     * slot has none.
     */
    private int subId(int simCard) {
        SubscriptionInfo info = SubscriptionManager.from(this).getActiveSubscriptionInfoForSimSlotIndex(simCard - 1);
        return info != null ? info.getSubscriptionId() : SmsManager.getDefaultSmsSubscriptionId();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
