package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.CountSmsNumberBean;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.dialog.PreservationDialog;
import com.dx.myapplication.Home.presenter.SmsTaskPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.myapplication.util.MessageDialog;

import rx.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Composes an SMS task sent through the paid SMS platform. It shows the SMS credit left and saves a
 * task only when the credit covers every number; otherwise it offers to buy more. While this
 * screen is open the import screens post their numbers to it over RxBus.
 */
public class PlatformMsgActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.sjhView)
    TextView sjhView;
    @BindView(R.id.SurplusText)
    TextView SurplusText;
    @BindView(R.id.ShortMessageEdit)
    TextView ShortMessageEdit;

    private List<String> tels = new ArrayList<>();
    /**
     * Messages left to send, from user/countSmsNumber; 0 until the reply arrives.
     */
    private int surplusNum = 0;
    private SmsTaskPresenter presenter;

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
        LButton.setImageResource(R.drawable.img_backw);
        presenter = new SmsTaskPresenter(this, mCompositeSubscriptions);
        RxBus.getInstance().register(PlatformMsgActivity.class, new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                tels.addAll(JSON.parseArray(o + "", String.class));
                sjhView.setText("已导入" + tels.size() + "个号码");
            }
        });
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(PlatformMsgActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getStringExtra("content") != null) {
            ShortMessageEdit.setText(data.getStringExtra("content"));
        }
    }

    @OnClick(R.id.FileView)
    public void FileViewClick() {
        FileImportActivity.start(this);
    }

    @OnClick(R.id.MailListView)
    public void MailListViewClick() {
        AddressBookImportActivity.start(this);
    }

    @OnClick(R.id.CopyView)
    public void CopyViewClick() {
        CopyActivity.start(this);
    }

    @OnClick(R.id.ChoiceText)
    public void ChoiceTextClick() {
        SMSTemplateActivity.startForResult(this, ShortMessageEdit.getText() + "");
    }

    @OnClick(R.id.PurchaseText)
    public void PurchaseTextClick() {
        PurchaseActivity.start(this);
    }

    @OnClick(R.id.PreservationText)
    public void PreservationTextClick() {
        if (tels.size() == 0) {
            new MessageDialog(this).setMessage(false, "请导入手机号").show();
            return;
        }
        if ("".equals(ShortMessageEdit.getText() + "")) {
            new MessageDialog(this).setMessage(false, "请输入短信内容").show();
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
        new PreservationDialog(this, new PreservationDialog.PreservationListener() {
            @Override
            public void onConfirm(String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("taskName", name);
                map.put("tel", tels);
                map.put("smsContent", ShortMessageEdit.getText() + "");
                // taskType 2: sent through the SMS platform (SMSActivity, SMSPlatform/XMLParse).
                map.put("taskType", 2);
                presenter.saveSmsTask(map, new BasePresenter.Callback() {
                    @Override
                    public void getData(Object data) {
                        Intent intent = new Intent(PlatformMsgActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("notoken", "3");
                        startActivity(intent);
                    }
                });
            }
        }).show();
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
