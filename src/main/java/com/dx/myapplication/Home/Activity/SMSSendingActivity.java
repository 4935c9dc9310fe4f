/*
 * Fills two description texts from the launching intent, then asks SwitchStatusPresenter for the
 * server's switches. Its callback shows or removes the local and platform rows. Tapping a row
 * opens LocalMsgActivity or PlatformMsgActivity, and neither the presenter nor the status is kept
 * in a field.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.Base.BasePresenter;
import com.dx.myapplication.Bean.SwitchStatusBean;
import com.dx.myapplication.Home.presenter.SwitchStatusPresenter;
import com.dx.myapplication.R;

/**
 * The way into SMS sending: from the phone's own SIM cards (LocalMsgActivity) or through the SMS
 * platform (PlatformMsgActivity), each shown with its description from the home tab, and only
 * while the server has that way on.
 */
public class SMSSendingActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.LocalText)
    TextView LocalText;
    @BindView(R.id.PlatformText)
    TextView PlatformText;
    @BindView(R.id.LocalView)
    View LocalView;
    @BindView(R.id.PlatformView)
    View PlatformView;

    /**
     * local and platform describe the two ways of sending; either may be "".
     */
    public static void start(Context context, String local, String platform) {
        Intent intent = new Intent(context, SMSSendingActivity.class);
        // These extra keys must match the ones onCreate reads.
        intent.putExtra("local", local);
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_sms_sending;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("短信发送");
        LButton.setImageResource(R.drawable.img_backw);
        // An extra that start never set reads back as null.
        LocalText.setText(getIntent().getStringExtra("local"));
        PlatformText.setText(getIntent().getStringExtra("platform"));
        // Until this callback runs, each row keeps whatever visibility the layout gives it.
        new SwitchStatusPresenter(this, mCompositeSubscriptions).loadSwitchStatus(new BasePresenter.Callback() {
            @Override
            public void getData(Object data) {
                SwitchStatusBean.ResultBean status = ((SwitchStatusBean) data).getResult();
                // Only the value 1 shows a row; any other value sets GONE, which also frees the
                // row's space in the layout.
                LocalView.setVisibility(status.getLocalSms() == 1 ? View.VISIBLE : View.GONE);
                PlatformView.setVisibility(status.getPlatformSms() == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.LocalView)
    public void LocalViewClick() {
        // A row set to GONE cannot be tapped, so this runs only while the local switch is on.
        LocalMsgActivity.start(this);
    }

    @OnClick(R.id.PlatformView)
    public void PlatformViewClick() {
        PlatformMsgActivity.start(this);
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
