package com.dx.myapplication.wxapi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseActivity;
import com.dx.myapplication.R;

/**
 * Payment result screen, opened after an Alipay or WeChat payment. Any "no" extra means the
 * payment was not made; without it the payment went through.
 */
public class WXPayEntryActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.home_activity_wxpay_entry;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.TitleText)).setText("支付结果");
        ((ImageView) findViewById(R.id.LButton)).setImageResource(R.drawable.img_backw);
        boolean paid = getIntent().getStringExtra("no") == null;
        ((TextView) findViewById(R.id.ResultText)).setText(paid ? "支付成功" : "支付失败");
        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
