/*
 * Handles JPush broadcasts by intent action. It stores the registration ID in Constants, plays a
 * sound and keeps the parsed data when a notification arrives, and starts dialing when the user
 * opens one. The static pushData links those two steps, so opening only acts on data saved by an
 * earlier NOTIFICATION_RECEIVED broadcast. Opening either places a single call for code 1009 or
 * starts DialTheNumberActivity with a one-item list, and only while the app's process is found
 * running. Every exception in onReceive is caught and printed, not rethrown.
 */
package com.dx.myapplication.Receiver;

import android.support.annotation.RequiresApi;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Bean.JGBean;
import com.dx.myapplication.Bean.OddNumbersDiaBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.ExampleApplication;
import com.dx.myapplication.Home.Activity.DialTheNumberActivity;
import com.dx.myapplication.sim.PhoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 极光推送的接收器
 */
public class JpushReceiver extends BroadcastReceiver {
    /**
     * Set from each REGISTRATION broadcast and also copied into Constants.
     */
    public static String registrationId;
    private static final String TAG = "JIGUANG";
    /**
     * Holds the last notification's parsed "extra". A new notification replaces it, and opening
     * any notification uses whatever was stored last, once.
     */
    private static HttpDataBean pushData;//推送消息的实例

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Bundle bundle = intent.getExtras();
            // getExtras can return null; the resulting exception from any bundle read lands in the
            // outer catch.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + registrationId);
                Constants.getConstants().setRegistrationID(registrationId);


            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息(内容为): " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extras)) {
                    Log.d(TAG, "[MyReceiver] 接收到推送下来的通知附加字段" + extras);
                }
                ExampleApplication.getInstance().play();
                // Cleared before parsing, so a failed parse leaves no data from an older
                // notification to be dialed on open.
                pushData = null;
                if (!TextUtils.isEmpty(extras)) {
                    try {
                        // Extras must be JSON with an "extra" entry that holds HttpDataBean JSON.
                        // A missing key or bad JSON is swallowed, and pushData stays empty.
                        Map<String, Object> maps = (Map<String, Object>) com.alibaba.fastjson.JSON.parse(extras);
                        String extra = maps.get("extra").toString();

                        if (extras != null) {
                            // Only the inner "extra" text becomes the HttpDataBean; the rest of
                            // the outer JSON is discarded.
                            pushData = com.alibaba.fastjson.JSON.parseObject(extra, HttpDataBean.class);
                        }
                    }catch (Exception e){
                    }
                }


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                openDialFromNotification(ExampleApplication.getInstance().getApplicationContext());
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击notification时回到前台拨号
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void openDialFromNotification(Context context) {
        // Nothing happens unless a notification was stored and isAppRunning returns true.
        if (pushData != null) {
            if (isAppRunning(context)) {
                // Checks the top activity of the most recent task by class-name suffix. When the
                // numbers dial page is on top, it returns without clearing pushData, so a later
                // open can still use that data.
                if (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity.getClassName().endsWith("OddNumbersDialActivity")){//如果是号码拨号页面，就不要再插入另一条了
                    return;
                }
                // extend is turned back into JSON text and read as JGBean. Its JPush text is then
                // either passed straight to callPhone for code 1009 or parsed as one
                // OddNumbersDiaBean.
                JGBean beanData = com.alibaba.fastjson.JSON.parseObject(pushData.getExtend().toString(), JGBean.class);
                if (pushData.getCode() == 1009) {//单条拨号
                    PhoneUtils.callPhone(context, 0, beanData.getJPush(), false, false);
                }else {
                    OddNumbersDiaBean bean = com.alibaba.fastjson.JSON.parseObject(beanData.getJPush(), OddNumbersDiaBean.class);
                    List<OddNumbersDiaBean> list = new ArrayList<>();
                    list.add(bean);
                    // The single bean is wrapped in a list, so the activity receives a one-element
                    // JSON array.
                    DialTheNumberActivity.start(context, com.alibaba.fastjson.JSON.toJSONString(list));
                }
                // Cleared only after a dial was started, so each stored notification starts at
                // most one dial.
                pushData = null;
            }
        }
    }

    /**
     * 判断App进程是否在运行
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Compares each process name exactly with the package string. The first match returns
            // true, and no match returns false.
            if (appProcess.processName.equals("com.dx.myapplication")) {
                return true;
            }
        }
        return false;
    }
}
