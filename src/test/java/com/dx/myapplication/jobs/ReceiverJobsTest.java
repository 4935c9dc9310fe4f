/*
 * Drives the app's broadcast receivers through Robolectric. A phone-state sequence after an
 * outgoing call must update the dial screen's state label, call count and talk time. Push
 * broadcasts must store the registration id, then start a call or a task screen depending on the
 * pushed code and the screen on top. phoneState, running and push fake the system signals the
 * receivers read. push sends the received broadcast, which carries the payload, before the opened
 * one.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.DialTheNumberActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.OddNumbersDialActivity;
import com.dx.myapplication.R;

import org.junit.Test;

import java.util.Collections;

import static com.dx.myapplication.jobs.DialJobsTest.Rows;
import static com.dx.myapplication.jobs.DialJobsTest.call;
import static com.dx.myapplication.jobs.DialJobsTest.dial;
import static com.dx.myapplication.jobs.DialJobsTest.launched;
import static com.dx.myapplication.jobs.DialJobsTest.phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J49-J50: the call-ended receiver and the push receiver. */
public class ReceiverJobsTest extends AppTestBase {

    @Test
    public void j49CallEndReportsTalkTimeToDialScreen() throws Exception {
        signIn("13800000049");
        // Sets a fixed-type (0) interval of 0 seconds for this user before the dial screen loads
        // its settings, so no interval wait sits between the steps below.
        postExpectingSuccess("dialRecord/callInterval", "intervalType", 0, "intervalTime", 0);
        Activity dial = dial(phone(1), "13911110001", "13911110002").get();
        call();
        // The fake call log answers with two duration rows, 42 and 7; the screen later shows
        // "42s", so only the first row's value becomes the talk time.
        Rows.rows.put("call_log", new Object[][]{{42L}, {7L}});
        // IDLE, then the outgoing-call broadcast, then OFFHOOK mimics the order in which a real
        // outgoing call reports itself; the screen must read "正在拨打" only after OFFHOOK.
        phoneState(TelephonyManager.CALL_STATE_IDLE);
        app().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Real time passes while the call is off hook, before the pending main-looper work is run
        // by settle.
        Thread.sleep(1500);
        settle();
        assertEquals("正在拨打", text(dial, R.id.StateText));

        // Returning to IDLE ends the call. The count label becomes 1, and the talk-time label
        // takes the 42 from the first call-log row.
        phoneState(TelephonyManager.CALL_STATE_IDLE);
        waitFor(() -> "已结束".equals(text(dial, R.id.StateText)));
        call();
        assertEquals("1", text(dial, R.id.sb2Text));
        assertEquals("42s", text(dial, R.id.sb4Text));
    }

    @Test
    public void j50PushRegistersAndDialsPushedNumber() throws Exception {
        // The registration broadcast carries the id as an extra; after settle, the shared
        // Constants instance must hold exactly that id.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a"));
        settle();
        assertEquals("1a0018970a", Constants.getConstants().getRegistrationID());

        // With the app's process running and MainActivity on top, a pushed code 1009 turns its
        // bare number into a direct tel: call.
        running(MainActivity.class);
        push(1009, "13911110010");
        assertEquals("tel:13911110010", call().getDataString());
        // Code 1010 carries a JSON task instead. It opens DialTheNumberActivity with a "data"
        // extra holding a JSON array whose first element keeps the pushed telNumber.
        push(1010, "{\"id\":7,\"telNumber\":\"13911110011\",\"dialTimes\":2,\"repeatCallInterval\":5}");
        Intent single = launched();
        assertEquals(DialTheNumberActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("13911110011", JSON.parseArray(single.getStringExtra("data")).getJSONObject(0).getString("telNumber"));
        // Opened again, or after a notification without the extra, nothing is dialled again.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        // This received broadcast carries only an alert and no payload, so opening it afterwards
        // must start nothing.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.ALERT", "新任务"));
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        settle();
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void pushIgnoredWhileCreatingSingleTask() throws Exception {
        // With the single-task creation screen on top, the same pushed number must start no
        // activity.
        running(OddNumbersDialActivity.class);
        push(1009, "13911110012");
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    private static void phoneState(int state) {
        // The shadow's call state is set before the broadcast, so a receiver that queries
        // TelephonyManager on receipt sees the new state.
        shadowOf(app().getSystemService(TelephonyManager.class)).setCallState(state);
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    /** The app's process runs with this screen on top, as the host reports it. */
    private static void running(Class<?> top) {
        // Each call replaces both the process list and the task list with one entry, so only the
        // given screen counts as the top of the app's task.
        ActivityManager manager = app().getSystemService(ActivityManager.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.dx.myapplication";
        shadowOf(manager).setProcesses(Collections.singletonList(process));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), top);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** A push notification arrives and the user opens it. */
    private static void push(int code, String jpush) throws Exception {
        // The payload nests twice: the broadcast extra is a JSON string whose "extra" field is
        // another JSON string holding the code and an extend object with a JPush field.
        JSONObject message = new JSONObject().fluentPut("code", code).fluentPut("extend", new JSONObject().fluentPut("JPush", jpush));
        String data = new JSONObject().fluentPut("extra", message.toJSONString()).toJSONString();
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", data));
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        settle();
    }
}
