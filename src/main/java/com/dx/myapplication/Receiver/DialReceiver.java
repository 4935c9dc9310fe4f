package com.dx.myapplication.Receiver;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.dx.myapplication.RxBus;

/**
 * 其处理的action:
 * public static final String upperActionName = "Dial_Upper";
 * public static final String suspendActionName = "Dial_Suspend";
 * public static final String stopActionName = "Dial_StopIt";
 * public static final String lowerActionName= "Dial_Lower";
 */
public class DialReceiver extends AppWidgetProvider {

    /**
     * Actions are compared with equals, so senders must use exactly these strings.
     */
    public static final String upperActionName = "Dial_Upper";
    public static final String suspendActionName = "Dial_Suspend";
    public static final String stopActionName = "Dial_StopIt";
    public static final String lowerActionName= "Dial_Lower";

    /**
     * The four actions post 上一个, 暂停, 停止 or 下一个 to the "DialActivity" RxBus tag. Any other action
     * goes to AppWidgetProvider's default handling.
     */
    @Override
    public void onReceive(Context context,Intent intent) {
        String action = intent.getAction();
        if (upperActionName.equals(action)){//上一个
            RxBus.getInstance().post("DialActivity","上一个");
        } else if (suspendActionName.equals(action)) {//暂停
            RxBus.getInstance().post("DialActivity","暂停");
        } else if (stopActionName.equals(action)) {//停止
            RxBus.getInstance().post("DialActivity","停止");
        } else if (lowerActionName.equals(action)) {//下一个
            RxBus.getInstance().post("DialActivity","下一个");
        } else {
            super.onReceive(context,intent);
        }
    }
}
