/*
 * Drives the bulk-dial screens under Robolectric against the test server. Each test signs in and
 * seeds tasks, intervals, SMS templates or dial records through posts. It then builds the main or
 * dial screen and checks the calls placed, the texts, dialogs and notification. A call counts as
 * placed when the app starts an ACTION_CALL intent, which launched() takes off the
 * started-activity queue. It counts as ended when endCall() fills the fake call log and sends the
 * two phone broadcasts. phone() must run before any screen is built, since it loads the dial
 * settings, registers the SIM accounts and installs the Rows provider that answers call-log and
 * contacts queries.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Home.Activity.AddCustomerActivity;
import com.dx.myapplication.Home.Activity.DialActivity;
import com.dx.myapplication.Home.Activity.DialTheNumberActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSettings;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J18: a bulk-dial task run from the Task tab, its controls, and tagging a finished call. */
public class DialJobsTest extends AppTestBase {

    @Test
    public void j16RunBulkDialTask() throws Exception {
        signIn("13800000016");
        // Interval type 0 with time 1 gives the one-second wait that the countdown sheet later
        // shows as 1.
        postExpectingSuccess("dialRecord/callInterval", "intervalType", 0, "intervalTime", 1);
        postExpectingSuccess("smsModel/addSmsModel", "smsType", 1, "smsModel", "感谢接听");
        // The template id is read back from the first listed type-1 template so the task can carry
        // it; the test later expects its text sent after the first call.
        String template = first("smsModel/selectSmsModel", "type", 1).getString("id");
        postExpectingSuccess("task/saveTask", "taskName", "客户回访", "telList", new String[]{"13911110001", "13911110002"},
                "hangUpSms", 0, "smsNodelId", template, "onSpeakerphone", 1);
        // Two SIMs are registered, so the calls can be told apart by slot: the first goes out on
        // sim0, the second on sim1.
        TaskFragment tasks = taskTab(phone(2), R.id.BulkDialingText, 1);
        tap(row(tasks, R.id.ChoiceImg));
        tap(tasks.getView().findViewById(R.id.StartText));
        // No call of this task is recorded yet, so the prompt names 0 of 2.
        assertEquals("上次拨打到 0/2", text(dialog(), R.id.TitleText));
        tap(dialog().findViewById(R.id.YesText));
        DialActivity dial = (DialActivity) started();

        assertCall(call(), "13911110001", 0);
        assertEquals("正在拨打", text(dial, R.id.StateText));
        assertEquals("1/2", text(dial, R.id.TelephoneNumText));
        // 35 seconds is the talk time the call log reports for this call; it shows up as 35s on
        // the screen once the second call is under way.
        endCall(35);
        waitFor(() -> "已结束".equals(text(dial, R.id.StateText)));
        // The SMS goes through the manager for subscription 0, the same slot as the first call.
        assertEquals("感谢接听", shadowOf(SmsManager.getSmsManagerForSubscriptionId(0)).getLastSentTextMessageParams().getText());
        Dialog countdown = dialog();
        // The time field starts empty and is filled once the countdown begins; with the one-second
        // interval it reads 1.
        waitFor(() -> !"".equals(text(countdown, R.id.TimeText)));
        assertEquals("1", text(countdown, R.id.TimeText));

        assertCall(call(), "13911110002", 1);
        assertEquals("2/2", text(dial, R.id.TelephoneNumText));
        assertEquals("35s", text(dial, R.id.sb4Text));
        endCall(0);
        waitFor(() -> "任务拨打完毕".equals(dialogText()));
        // Paused after the last number: the sheet opens, and closes again with no number to mark.
        tap(dial.findViewById(R.id.SuspendImg));
        tap(dial.findViewById(R.id.SuspendImg));
        assertEquals("已暂停", text(dial, R.id.StateText));
    }

    @Test
    public void startChecksAndContinueWhereLastRunStopped() throws Exception {
        signIn("13800000023");
        // The task id from the save answer ties the dial record below to this task, so the app
        // sees the first number as already dialled.
        int task = postExpectingSuccess("task/saveTask", "taskName", "续拨", "telList", new String[]{"13911110001", "13911110002"}).getIntValue("taskId");
        postExpectingSuccess("dialRecord/addDialRecord", "taskId", task, "telNumber", "13911110001", "dialResult", 1, "talkTime", 3);
        TaskFragment tasks = taskTab(phone(1), R.id.BulkDialingText, 1);
        View start = tasks.getView().findViewById(R.id.StartText);
        // With no task chosen, starting only prompts and opens nothing.
        tap(start);
        assertEquals("请选择任务", dialogText());
        tap(row(tasks, R.id.ChoiceImg));
        // With overlays denied, starting still asks the resume question first; after it, the
        // overlay request follows, and Yes there opens the system overlay settings.
        ShadowSettings.setCanDrawOverlays(false);
        tap(start);
        tap(dialog().findViewById(R.id.NoText));
        assertEquals("请同意app显示权限", text(dialog(), R.id.TitleText));
        tap(dialog().findViewById(R.id.YesText));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, launched().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        tap(start);
        // One of two numbers is recorded, so the prompt now reads 1/2.
        assertEquals("上次拨打到 1/2", text(dialog(), R.id.TitleText));
        // Answering No resumes after the recorded number, so the run holds only the second number
        // and counts 1/1.
        tap(dialog().findViewById(R.id.NoText));
        Activity dial = started();
        assertCall(call(), "13911110002", 0);
        assertEquals("1/1", text(dial, R.id.TelephoneNumText));
    }

    @Test
    public void j17ControlRunningDialFromScreenAndNotification() throws Exception {
        signIn("13800000017");
        // One SIM, so every call goes out on sim0; the three numbers come from a saved task, as
        // the Task tab would pass them.
        ActivityController<DialActivity> run = dial(phone(1), "13911110001", "13911110002", "13911110003");
        DialActivity dial = run.get();
        assertCall(call(), "13911110001", 0);
        // LowerImg moves on to the next number and dials it at once.
        tap(dial.findViewById(R.id.LowerImg));
        assertCall(call(), "13911110002", 0);
        assertEquals("2/3", text(dial, R.id.TelephoneNumText));

        // The notification's buttons act on the same run as the screen's: UpperImg steps back to
        // the first number, and the notification's counter follows.
        tap(notificationBar().findViewById(R.id.UpperImg));
        assertCall(call(), "13911110001", 0);
        assertEquals("1/3", text(notificationBar(), R.id.NumText));
        endCall(0);
        waitFor(() -> "已结束".equals(text(dial, R.id.StateText)));
        // Pausing from the notification after a call has ended leaves the latest dialog not
        // showing.
        tap(notificationBar().findViewById(R.id.SuspendImg));
        assertEquals("已暂停", text(dial, R.id.StateText));
        assertFalse(dialog().isShowing());
        // The body opens the screen again; its launch mode makes the system hand it to the running one.
        tap(notificationBar().findViewById(R.id.mview));
        Intent back = launched();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // Delivering the intent to the running controller keeps the same DialActivity, so
        // StopItImg below acts on this run.
        run.newIntent(back);
        tap(notificationBar().findViewById(R.id.StopItImg));
        assertTrue(dial.isFinishing());
        // Robolectric does not run the lifecycle on finish(), so pause, stop and destroy are
        // driven here before checking that notification 0 is gone.
        run.pause().stop().destroy();
        assertNull(shadowOf(app().getSystemService(NotificationManager.class)).getNotification(0));
    }

    /** The sheet closed and opened again counts down once, from the new showing. */
    @Test
    public void reopenedSheetCountsDownAfresh() throws Exception {
        signIn("13800000117");
        // A four-second fixed interval leaves room to close and reopen the sheet in the middle of
        // a countdown.
        postExpectingSuccess("dialRecord/callInterval", "intervalType", 0, "intervalTime", 4);
        DialActivity dial = dial(phone(1), "13911110001", "13911110002").get();
        call();
        endCall(0);
        waitFor(() -> "已结束".equals(text(dial, R.id.StateText)));
        Dialog sheet = dialog();
        // Reaching 2 means about two seconds of the first countdown are left.
        waitFor(() -> "2".equals(text(sheet, R.id.TimeText)));
        // The first tap closes the sheet and the second opens it again.
        tap(dial.findViewById(R.id.SuspendImg));
        tap(dial.findViewById(R.id.SuspendImg));
        // About 3.5 seconds pass: the first countdown, with 2 left, would have ended and closed
        // the sheet, but a fresh one from 4 has not, so the sheet must still show.
        for (int i = 0; i < 35; i++) {
            // Each pass sleeps 100 ms, then idles the main looper so whatever the countdown has
            // posted runs.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sheet.isShowing());
    }

    @Test
    public void j18TagCallAndAddCalleeAsCustomer() throws Exception {
        signIn("13800000018");
        // The test expects this label as the first row of the sheet's label list and as the first
        // sign saved for the call.
        postExpectingSuccess("sign/operationSign", "signContent", "有意向");
        ActivityController<DialActivity> run = dial(phone(1), "13911110001", "13911110002");
        call();
        endCall(12);
        waitFor(() -> "已结束".equals(text(run.get(), R.id.StateText)));
        Dialog sheet = dialog();
        ((EditText) sheet.findViewById(R.id.BzText)).setText("下周回电");
        RecyclerView labels = sheet.findViewById(R.id.recyclerView);
        // The label list is not laid out in the test, so its first row is created and bound by
        // hand through the adapter before it is tapped.
        RecyclerView.ViewHolder label = labels.getAdapter().createViewHolder(labels, 0);
        labels.getAdapter().bindViewHolder(label, 0);
        tap(label.itemView);
        // WdkhText adds the callee as a customer; the app confirms, then opens the add-customer
        // screen with the number filled in.
        tap(sheet.findViewById(R.id.WdkhText));
        assertEquals("添加成功", dialogText());

        Intent customer = launched();
        assertEquals(AddCustomerActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals("13911110001", text(start(customer), R.id.TelephoneEdit));
        // Every entry of the run's data carries the task id, as dial() builds it, so the first
        // entry gives it.
        int task = JSON.parseArray(run.get().getIntent().getStringExtra("data")).getJSONObject(0).getIntValue("id");
        // The task content row read back carries the remark, the tapped label and the 12-second
        // talk time from the call log.
        JSONObject row = first("task/selectTaskContent", "taskId", task, "identifier", 0);
        assertEquals("下周回电", row.getString("remarks"));
        assertEquals("有意向", row.getJSONArray("signList").getJSONObject(0).getString("signContent"));
        assertEquals(12, row.getIntValue("talkTime"));
        // Coming back through restart and resume dials the next number, 13911110002.
        run.pause().stop().restart().resume();
        assertCall(call(), "13911110002", 0);
    }

    @Test
    public void previousAtFirstAndNextAtLastNumber() throws Exception {
        signIn("13800000019");
        DialActivity dial = dial(phone(1), "13911110001", "13911110002").get();
        call();
        tap(dial.findViewById(R.id.UpperImg));
        assertEquals("已经是第一个了", dialogText());
        tap(dial.findViewById(R.id.LowerImg));
        call();
        tap(dial.findViewById(R.id.LowerImg));
        assertEquals("已经是最后一个了", dialogText());
        // Neither edge starts another call: nothing is left on the started-activity queue.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void simChoiceFollowsSettings() throws Exception {
        signIn("13800000020");
        dial(phone(1), "13911110001");
        assertCall(call(), "13911110001", 0);
        // The new SIM setting is read when phone() loads the dial settings again, so only the
        // second run, on a two-SIM phone, uses slot 1.
        postExpectingSuccess("dialRecord/simSet", "type", 2, "sim1", 1, "sim2", 2);
        dial(phone(2), "13911110002");
        assertCall(call(), "13911110002", 1);
    }

    @Test
    public void randomIntervalCountsDownFromItsMinimum() throws Exception {
        signIn("13800000021");
        // Random interval between 2 and 3 seconds; the sheet is expected to start from the
        // minimum, 2.
        postExpectingSuccess("dialRecord/callInterval", "intervalType", 1, "intervalMin", 2, "intervalMax", 3);
        DialActivity dial = dial(phone(1), "13911110001", "13911110002").get();
        call();
        endCall(0);
        waitFor(() -> "已结束".equals(text(dial, R.id.StateText)));
        Dialog countdown = dialog();
        waitFor(() -> !"".equals(text(countdown, R.id.TimeText)));
        assertEquals("2", text(countdown, R.id.TimeText));
        assertCall(call(), "13911110002", 0);
    }

    @Test
    public void noDialPastTheFreeDials() throws Exception {
        signIn("13800000022");
        // The daily free dial count is read from the server data file at the path in
        // dx.serverData, or at the default path, so the test follows whatever limit it holds.
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("dx.serverData",
                "stubs/server/com/dx/server/data.json"))), "UTF-8");
        for (int i = 0; i < JSON.parseObject(data).getIntValue("freeDialsPerDay"); i++) {
            // Posting exactly that many records uses up the day's allowance before any screen
            // opens.
            postExpectingSuccess("dialRecord/addDialRecord", "taskId", 0, "telNumber", "13911110001", "dialResult", 0, "talkTime", 0);
        }
        MainActivity main = phone(1);
        // DialActivity gets a one-number list directly and is expected to show the used-up notice
        // instead of calling.
        DialActivity.start(main, "[{\"tel\":\"13911110001\"}]");
        start(launched());
        waitFor(() -> dialogText() != null && dialogText().contains("免费拨打已用完"));
        // The single-number dial screen must not place a call either: nothing is started and no
        // dial notification is posted.
        DialTheNumberActivity.start(main, "[{\"telNumber\":\"13911110001\",\"dialTimes\":1}]");
        start(launched());
        settle();
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertNull(shadowOf(app().getSystemService(NotificationManager.class)).getNotification(0));
    }

    // ------------------------------------------------------------------ helpers shared by the dial job tests

    /** The first row of a list the server pages. */
    static JSONObject first(String url, Object... kv) {
        // An answer with no result or an empty list fails here with an exception rather than
        // returning null.
        return postExpectingSuccess(url, kv).getJSONObject("result").getJSONArray("list").getJSONObject(0);
    }

    /**
     * Loads the signed-in user's dial settings as sign-in does, puts this many SIMs in the phone,
     * lets the app draw over others, and opens the main screen.
     */
    static MainActivity phone(int sims) throws Exception {
        // Settings are loaded before the screen is built, so a setting posted after this call only
        // takes effect on the next phone().
        loadDialSettings();
        TelecomManager telecom = app().getSystemService(TelecomManager.class);
        for (int i = 0; i < sims; i++) {
            // Each account uses the handle from sim(i), so calls on slot i carry the id sim<i>
            // that assertCall checks; the label counts from 1.
            telecom.registerPhoneAccount(PhoneAccount.builder(sim(i), "SIM" + (i + 1)).setIsEnabled(true).build());
        }
        // Overlays are allowed so that starting a run skips the permission request.
        ShadowSettings.setCanDrawOverlays(true);
        // A phone is used by touch: no field takes the focus by itself when a dialog opens.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // Both authorities are served by Rows: call_log answers with the talk time set by endCall,
        // contacts with whatever rows are set for it, none in these tests.
        Robolectric.setupContentProvider(Rows.class, "call_log");
        Robolectric.setupContentProvider(Rows.class, "com.android.contacts");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static PhoneAccountHandle sim(int slot) {
        // Only the id differs between slots, and it is what assertCall compares.
        return new PhoneAccountHandle(new ComponentName("com.android.phone", "TelephonyConnectionService"), "sim" + slot);
    }

    /** Opens the Task tab and the given list on it, and waits for its rows. */
    static TaskFragment taskTab(MainActivity main, int list, int rows) throws Exception {
        tap(main.findViewById(R.id.TaskView));
        TaskFragment tasks = null;
        // The loop keeps the last TaskFragment among the manager's fragments.
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            tasks = fragment instanceof TaskFragment ? (TaskFragment) fragment : tasks;
        }
        tap(tasks.getView().findViewById(list));
        ListView view = tasks.getView().findViewById(R.id.listview);
        // The list fills after the server answers, so its row count is polled.
        waitFor(() -> view.getAdapter().getCount() == rows);
        return tasks;
    }

    /** A view in the first row of the tab's list. */
    static View row(TaskFragment tasks, int id) {
        ListView view = tasks.getView().findViewById(R.id.listview);
        // getView with no view to reuse inflates and binds a fresh row for position 0, so taps on
        // it go through the adapter's listeners rather than a row on screen.
        return view.getAdapter().getView(0, null, view).findViewById(id);
    }

    /** Saves a bulk task with these numbers and runs it, as the Task tab does. */
    static ActivityController<DialActivity> dial(MainActivity main, String... tels) throws Exception {
        // The task is saved first, so every entry can carry its id.
        int task = postExpectingSuccess("task/saveTask", "taskName", "任务", "telList", tels).getIntValue("taskId");
        StringBuilder numbers = new StringBuilder();
        for (String tel : tels) {
            // Builds the JSON list DialActivity takes: for task 7 and numbers A and B it gives
            // [{"id":7,"tel":"A"},{"id":7,"tel":"B"}]; the opening bracket or a comma is chosen by
            // whether anything has been written yet.
            numbers.append(numbers.length() == 0 ? "[" : ",").append("{\"id\":").append(task).append(",\"tel\":\"").append(tel).append("\"}");
        }
        DialActivity.start(main, numbers + "]");
        // The start intent is taken off the queue and used to build the screen; setup runs create,
        // start and resume.
        return Robolectric.buildActivity(DialActivity.class, launched()).setup();
    }

    /** The dial notification as the status bar shows it. */
    static View notificationBar() {
        // Inflates the current remote views of notification 0 into a new view on each call, so
        // read it again after every change.
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(0).contentView
                .apply(app(), new FrameLayout(app()));
    }

    /** Waits for the next screen or call the app starts and takes it off the queue. */
    static Intent launched() throws Exception {
        // Peeking first keeps the intent on the queue while waiting; only the next line takes it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    static Activity started() throws Exception {
        return start(launched());
    }

    static Intent call() throws Exception {
        Intent call = launched();
        // A call is an ACTION_CALL start; anything else started first fails here.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    static void assertCall(Intent call, String tel, int slot) {
        assertEquals("tel:" + tel, call.getDataString());
        // The slot is checked by the id of the phone account handle in the extras, sim<slot> as
        // sim() builds it.
        assertEquals("sim" + slot, ((PhoneAccountHandle) call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)).getId());
    }

    /** The call goes out and ends; the call log then holds it with this talk time. */
    static void endCall(long seconds) throws Exception {
        // One row with one value, for a query that asks a single column; MatrixCursor.addRow needs
        // each row to match the projection's length.
        Rows.rows.put("call_log", new Object[][]{{seconds}});
        // The outgoing-call broadcast comes before the state change, the order a call takes;
        // settle then lets the app read the call log.
        app().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        settle();
    }

    static Dialog dialog() {
        // Only the newest dialog shown is returned, so call it after the dialog of interest has
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    /** The host's call log and address book: the rows set for an authority, in the asked columns. */
    public static class Rows extends ContentProvider {
        /**
         * Keyed by authority and shared by every instance and test; endCall replaces the call_log
         * entry each time.
         */
        static final Map<String, Object[][]> rows = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // An authority with no rows set gives an empty cursor with the asked columns.
            for (Object[] row : rows.getOrDefault(uri.getAuthority(), new Object[0][])) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
