/*
 * A settings menu screen. It sets its title and back icon, and each of four rows opens another
 * settings screen through that screen's static start method. The back button finishes this screen.
 * It keeps no state, and because it is not finished when a sub-screen opens, pressing back there
 * returns here.
 */
package com.dx.myapplication.Home.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.R;

public class HomeSettingsActivity extends BaseActivity {
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeSettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int intiLayout() {
        return R.layout.home_activity_settings_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleText.setText("设置");
        LButton.setImageResource(R.drawable.img_backw);
    }

    @OnClick(R.id.SIMView)
    public void SIMViewClick() {
        SIMSettingsActivity.start(this);
    }

    @OnClick(R.id.MessageView)
    public void MessageViewClick() {
        MsgTemplateActivity.start(this);
    }

    @OnClick(R.id.SignView)
    public void SignViewClick() {
        LabelSettingsActivity.start(this);
    }

    @OnClick(R.id.IntervalView)
    public void IntervalViewClick() {
        DialingIntervalActivity.start(this);
    }

    @OnClick(R.id.left_button)
    public void left_buttonClick() {
        finish();
    }
}
