package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.CountSmsNumberBean;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Composes an SMS task sent through the paid SMS platform. It shows the SMS credit left and saves a
 * task only when the credit covers every number; otherwise it offers to buy more. While this
 * screen is open the import screens post their numbers to it over RxBus.
 */
public class PlatformMsgActivity extends MsgActivityBase {

    @BindView(R.id.SurplusText)
    TextView SurplusText;

    /**
     * Messages left to send, from user/countSmsNumber; 0 until the reply arrives.
     */
    private int surplusNum = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlatformMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_platform_msg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("平台短信");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so credit bought in PurchaseActivity shows at once.
        presenter.countSmsNumber(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                surplusNum = ((CountSmsNumberBean) data).getResult().getSurplusNum();
                SurplusText.setText("剩余短信" + surplusNum + "条");
            }
        });
    }

    @OnClick(R.id.MailListView)
    public void MailListViewClick() {
        AddressBookImportActivity.start(this);
    }

    @OnClick(R.id.PurchaseText)
    public void PurchaseTextClick() {
        PurchaseActivity.start(this);
    }

    @OnClick(R.id.PreservationText)
    public void PreservationTextClick() {
        if (!hasNumbersAndText()) {
            return;
        }
        // One message per number: without enough credit nothing is saved.
        if (surplusNum < tels.size()) {
            new InquiryDialog(this, "短信余额不足，是否购买短信", new InquiryDialog.InquiryConfirmListener() {
                @Override
                public void onConfirm() {
                    PurchaseActivity.start(PlatformMsgActivity.this);
                }
            }).show();
            return;
        }
        Map<String, Object> settings = new HashMap<>();
        // taskType 2: sent through the SMS platform (SMSActivity, SMSPlatform/XMLParse).
        settings.put("taskType", 2);
        askNameAndSave(settings);
    }
}
