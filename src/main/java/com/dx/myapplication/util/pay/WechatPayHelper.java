package com.dx.myapplication.util.pay;

import android.app.Activity;
import android.content.Intent;

import com.dx.myapplication.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXPayService;

import java.util.Map;

/**
 * WeChat payment. The result screen WXPayEntryActivity opens with the answer, with the extra
 * "no" = "no" when it was not paid.
 */
public class WechatPayHelper {

    private Activity activity;

    public WechatPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * paraMapApp holds the server's parameters for the payment, handed on unchanged.
     */
    public void pay(Map<String, String> paraMapApp) {
        int result = WXPayService.pay(activity, paraMapApp);
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        if (result != WXPayService.PAID) {
            intent.putExtra("no", "no");
        }
        activity.startActivity(intent);
    }
}
