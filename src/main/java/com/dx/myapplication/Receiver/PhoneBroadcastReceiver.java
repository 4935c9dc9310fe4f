/*
 * Follows one outgoing call across broadcasts. An outgoing-call broadcast sets a static flag, and
 * a later broadcast that finds the phone idle clears it and reports the result. The result is the
 * first call-log entry's duration, read on a background thread after a one-second pause. It is
 * posted through RxBus to whichever dial screens are registered, and then recording is stopped.
 */
package com.dx.myapplication.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dx.myapplication.RxBus;
import com.dx.myapplication.sim.CallLogReader;
import com.orhanobut.logger.Logger;
import com.zlw.main.recorderlib.RecordManager;

import java.util.List;

public class PhoneBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static and volatile, so it is shared by every receiver instance and its change is seen
     * across threads.
     */
    private static volatile boolean outgoingCallActive = false;
    @Override
    public void onReceive(Context context, Intent intent){
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The state check runs before the action check, so the broadcast that sets the flag does
        // not act on it. For example, NEW_OUTGOING_CALL sets it, OFFHOOK keeps it, and the next
        // IDLE clears it and reports.
        if (outgoingCallActive) {
            //监听电话状态
            switch (telephony.getCallState()) {
                case TelephonyManager.CALL_STATE_OFFHOOK://offHook是接听   接电话 或者 拨号
                    break;
                case TelephonyManager.CALL_STATE_IDLE://Idle是挂断
                    outgoingCallActive = false;
                    notifyDialResult(context);
                    break;
                case TelephonyManager.CALL_STATE_RINGING://Ringing是来电
                    break;
            }
        }
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            outgoingCallActive = true;
        }
    }

    /**
     * 获得上一次拨出电话的接通状态及时常
     */
    private String getLastCallDuration(Context context) {
        List<CallLogReader.CallLogEntry> calls = CallLogReader.readCallLog(context);
        // An empty log, or a first entry with zero or negative duration, gives "0"; a duration of
        // 37 gives "37".
        if (calls.size() == 0){
            return "0";
        }else {
            if (calls.get(0).getDuration() > 0 ){
                return "" + calls.get(0).getDuration();
            }else {
                return "0";
            }
        }
    }

    public void notifyDialResult(final Context context){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    String duration = getLastCallDuration(context);
                    // Both branches post the same text to each registered key. "0" stands for a
                    // call that did not connect, and only the log line differs.
                    if (!"0".equals(duration)){
                        if (RxBus.getInstance().isRegistered("DialActivity")) {
                            RxBus.getInstance().post("DialActivity",duration);
                        }
                        if (RxBus.getInstance().isRegistered("DialTheNumberActivity")) {
                            RxBus.getInstance().post("DialTheNumberActivity",duration);
                        }
                        Logger.d("接通");
                    }else {
                        if (RxBus.getInstance().isRegistered("DialActivity")) {
                            RxBus.getInstance().post("DialActivity",duration);
                        }
                        if (RxBus.getInstance().isRegistered("DialTheNumberActivity")) {
                            RxBus.getInstance().post("DialTheNumberActivity",duration);
                        }
                        Logger.d("没接通");
                    }
                    // Recording stops after either branch, but an interrupted sleep skips both the
                    // report and the stop.
                    RecordManager.getInstance().stop();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
