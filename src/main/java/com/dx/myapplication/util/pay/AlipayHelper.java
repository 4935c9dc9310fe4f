package com.dx.myapplication.util.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment. The answer is posted to the handler as a Message whose obj is a
 * Map<String,String> with "resultStatus" ("9000" = paid) and "memo".
 */
public class AlipayHelper {

    private Activity activity;
    private Handler handler;

    public AlipayHelper(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Pays on a new thread, because the payment blocks until it is answered; the answer arrives
     * with the given what.
     */
    public void pay(final String orderString, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).pay(orderString);
                Message msg = new Message();
                msg.what = what;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
