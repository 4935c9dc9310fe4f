/*
 * Exercises SMS tasks end to end. Tests compose through the phone's SIMs or the SMS platform, let
 * a server switch hide a way of sending, save and run tasks on a given SIM, manage templates, and
 * buy platform credit. main signs in, fakes SIM accounts with subscription ids from 10, loads dial
 * settings through UserPresenter and keeps MainActivity's controller in mainController. compose
 * builds on it and keeps the composing screen's controller in composer, which tests pause and
 * resume to reload. save hands the compose screen's next intent to the existing main screen,
 * startTicked runs the first listed task, and closeBus clears bus keys and SIMs between tests.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.LocalMsgActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.PlatformMsgActivity;
import com.dx.myapplication.Home.Activity.PurchaseActivity;
import com.dx.myapplication.Home.Activity.SMSActivity;
import com.dx.myapplication.Home.Activity.SMSSendingActivity;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.R;
import com.dx.myapplication.RxBus;
import com.dx.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24–J27 and J37: SMS tasks from the phone's SIMs and the SMS platform, their templates and credit. */
public class SmsJobsTest extends AppTestBase {
    /**
     * Set by main; save, startTicked and taskList all use it, so main must run first in every test
     * that uses them.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Set by compose; pausing and resuming it makes the composing screen reload data such as the
     * credit.
     */
    private ActivityController<Activity> composer;

    /** The screens stay open after a test: their bus keys and the phone's SIMs must not reach the next one. */
    @After
    public void closeBus() {
        RxBus.getInstance().unregister(LocalMsgActivity.class);
        RxBus.getInstance().unregister(PlatformMsgActivity.class);
        // Clears the SIM value held by the shared Constants instance, which outlives a single
        // test.
        Constants.getConstants().setSIM(null);
    }

    @Test
    public void j24ComposeLocalSms() throws Exception {
        Activity local = compose("13800000024", R.id.LocalView);
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        // One contact row with a spaced number. Picking it adds a third number to the two pasted
        // ones, so the label reads 3, and the saved list holds it without spaces.
        contacts.setResults(new Object[][]{{"张三", "139 0000 0003"}});
        shadowOf(local.getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        tap(local, R.id.MailListView);
        ListView mailList = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        row(mailList, 0).performClick();
        assertEquals("已导入3个号码", text(local, R.id.sjhView));
        ListView sims = local.findViewById(R.id.listview);
        // Choosing the second SIM row saves simCard 2, and its BImg choice saves sentSet 1.
        row(sims, 1).findViewById(R.id.ChoiceView).performClick();
        row(sims, 1).findViewById(R.id.BImg).performClick();
        save(local, "本地群发");
        JSONObject task = smsTasks().getJSONObject(0);
        assertEquals("[\"13900000001\",\"13900000002\",\"13900000003\"]", task.getString("tel"));
        assertEquals(2, task.getIntValue("simCard"));
        assertEquals(1, task.getIntValue("sentSet"));
        ListView taskList = taskList();
        // The task tab loads its list asynchronously after the new intent, so the row count is
        // polled.
        waitFor(() -> taskList.getAdapter().getCount() == 1);
        assertEquals("本地群发", text(row(taskList, 0), R.id.NameText));
    }

    @Test
    public void serverSwitchDecidesTheWaysOfSending() throws Exception {
        // With platformSms 0 on this second server, only the local way stays visible on the
        // sending screen.
        StubServer other = otherServer("\"platformSms\": 1", "\"platformSms\": 0");
        try {
            Activity sending = start(new Intent(RuntimeEnvironment.getApplication(), SMSSendingActivity.class));
            waitFor(() -> sending.findViewById(R.id.PlatformView).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, sending.findViewById(R.id.LocalView).getVisibility());
        } finally {
            other.stop();
            // The base URL property is restored even on failure, so later tests talk to the shared
            // server again.
            System.setProperty("dx.baseUrl", server.baseUrl());
        }
    }

    @Test
    public void j25SendThroughSmsPlatform() throws Exception {
        Activity platform = compose("13800000025", R.id.PlatformView);
        // The credit is set after the screen has opened; pause and resume make it read "5" again.
        server.setSmsCredit("13800000025", 5);
        composer.pause().resume();
        waitFor(() -> "剩余短信5条".equals(text(platform, R.id.SurplusText)));
        save(platform, "平台群发");
        // Platform tasks are saved with taskType 2.
        assertEquals(2, smsTasks().getJSONObject(0).getIntValue("taskType"));
        Activity sms = startTicked();
        waitFor(() -> "发送完成 2/2".equals(text(sms, R.id.ProgressText)));
        // Two messages sent from a credit of 5 leave 3.
        assertEquals(3, smsCount().getIntValue("surplusNum"));
    }

    @Test
    public void j26RunSmsTask() throws Exception {
        main("13800000026", 2);
        saveTask(1, "13900000001", "13900000002");
        Activity sms = startTicked();
        // saveTask puts the task on SIM 2; with subscriptions numbered from 10, SIM 2 is
        // subscription 11.
        ShadowSmsManager sim2 = shadowOf(SmsManager.getSmsManagerForSubscriptionId(11));
        assertEquals("13900000001", sim2.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("周末特惠", sim2.getLastSentTextMessageParams().getText());
        // The first message goes out at once. The second waits for the interval, so idling the
        // main looper 3 seconds sends it and completes 2/2.
        assertEquals("正在发送 1/2", text(sms, R.id.ProgressText));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("13900000002", sim2.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("发送完成 2/2", text(sms, R.id.ProgressText));
        // The sent count reaches the server asynchronously, so it is polled.
        waitFor(() -> smsTasks().getJSONObject(0).getIntValue("alreadySent") == 2);
    }

    @Test
    public void j27PickSmsTemplate() throws Exception {
        Activity local = compose("13800000027", R.id.LocalView);
        tap(local, R.id.ChoiceText);
        Intent pick = shadowOf(local).getNextStartedActivity();
        ActivityController<Activity> templates = controller(pick);
        tap(templates.get(), R.id.AddText);
        Activity add = next(templates.get());
        type(add, R.id.ContentEdit, "新品上市");
        tap(add, R.id.text);
        waitFor(add::isFinishing);
        // After the add screen finishes, pause and resume make the template list reload.
        templates.pause().resume();
        ListView list = templates.get().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.EditText).performClick();
        Activity edit = next(templates.get());
        type(edit, R.id.ContentEdit, "新品八折");
        tap(edit, R.id.text);
        waitFor(edit::isFinishing);
        templates.pause().resume();
        waitFor(() -> list.getAdapter().getCount() == 1);
        row(list, 0).performClick();
        // The templates screen was built from the intent by hand, so its result is passed back to
        // the compose screen explicitly.
        shadowOf(local).receiveResult(pick, shadowOf(templates.get()).getResultCode(), shadowOf(templates.get()).getResultIntent());
        assertEquals("新品八折", text(local, R.id.ShortMessageEdit));
        row(list, 0).findViewById(R.id.DeleteText).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void j37BuySmsCreditEndsUnpaid() throws Exception {
        Activity platform = compose("13800000037", R.id.PlatformView);
        tap(platform, R.id.PurchaseText);
        Activity purchase = next(platform);
        // The default package costs 60.00.
        waitFor(() -> "需支付：60.00元".equals(text(purchase, R.id.PaymentText)));
        tap(purchase, R.id.BView);
        assertEquals("￥0.05元/条", text(purchase, R.id.BRmbText));
        // Option B at 0.05 per message costs 250.00, which is 5000 messages.
        assertEquals("需支付：250.00元", text(purchase, R.id.PaymentText));
        tap(purchase, R.id.CompleteText);
        waitFor(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        assertEquals("支付失败", text(next(purchase), R.id.ResultText));
        // The payment ends as failed on the result screen, and the credit stays at 0.
        assertEquals(0, smsCount().getIntValue("surplusNum"));
    }

    /** No credit, no platform send: saving offers the purchase instead, and sending is refused. */
    @Test
    public void platformSmsNeedsCredit() throws Exception {
        Activity platform = compose("13800000038", R.id.PlatformView);
        tap(platform, R.id.PreservationText);
        Dialog ask = ShadowDialog.getLatestDialog();
        // With no credit, saving only asks; no task exists while the question is open, and its yes
        // button opens PurchaseActivity.
        assertEquals(0, smsTasks().size());
        ask.findViewById(R.id.YesText).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(platform).getNextStartedActivity().getComponent().getClassName());
        // A platform task is saved straight to the server. Running it with no credit is refused
        // before any message, so progress stays 0/1.
        saveTask(2, "13900000001");
        Activity sms = startTicked();
        waitFor(() -> "短信余额不足，请先购买短信".equals(dialogText()));
        assertEquals("正在发送 0/1", text(sms, R.id.ProgressText));
    }

    /** The interval steppers of a SIM: the upper bound stays above the lower, and nothing goes below 1 s. */
    @Test
    public void localIntervalBoundsAndEmptyName() throws Exception {
        Activity local = compose("13800000039", R.id.LocalView);
        ListView sims = local.findViewById(R.id.listview);
        View sim1 = row(sims, 0);
        for (int i = 0; i < 5; i++) {
            sim1.findViewById(R.id.BareduceImg).performClick();
        }
        // SIM 1's upper bound stops at 16s, one second above the 15s lower bound, and says so.
        assertEquals("必须大于下限时间", dialogText());
        assertEquals("16s", text(row(sims, 0), R.id.BText));
        // Raising the lower bound to 16s would equal the upper one, so it is refused and stays at
        // 15s.
        sim1.findViewById(R.id.BbaddImg).performClick();
        assertEquals("不得大于等于上限时间", dialogText());
        assertEquals("15s", text(row(sims, 0), R.id.BbText));
        // Fifteen presses bring the lower bound from 15s to 1s in fourteen steps; the extra press
        // shows that neither value goes below 1s.
        for (int i = 0; i < 15; i++) {
            sim1.findViewById(R.id.AreduceImg).performClick();
            sim1.findViewById(R.id.BbreduceImg).performClick();
        }
        assertEquals("1s", text(row(sims, 0), R.id.AText));
        assertEquals("1s", text(row(sims, 0), R.id.BbText));
        tap(local, R.id.PreservationText);
        Dialog name = ShadowDialog.getLatestDialog();
        // Saving with an empty name keeps the dialog open and creates no task.
        name.findViewById(R.id.PreservationlText).performClick();
        settle();
        assertTrue(name.isShowing());
        assertEquals(0, smsTasks().size());
    }

    /** 开始发送 with no task ticked asks for one; on a one-SIM phone a task for SIM 2 goes out on SIM 1. */
    @Test
    public void runAsksForTaskAndUsesTheOnlySim() throws Exception {
        main("13800000040", 1);
        saveTask(1, "13900000001");
        tap(mainController.get(), R.id.TaskView);
        tap(mainController.get(), R.id.MassSMSText);
        waitFor(() -> taskList().getAdapter().getCount() == 1);
        tap(mainController.get(), R.id.StartText);
        // Starting with nothing ticked asks for a task and starts no screen.
        assertEquals("请选择任务", dialogText());
        assertNull(shadowOf(mainController.get()).getNextStartedActivity());
        startTicked();
        // The task names SIM 2, but on a one-SIM phone it goes out on subscription 10, the only
        // SIM.
        assertEquals("13900000001", shadowOf(SmsManager.getSmsManagerForSubscriptionId(10)).getLastSentTextMessageParams().getDestinationAddress());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Home tab > SMS > the local (LocalView) or platform (PlatformView) way, on a phone with two
     * SIMs; two numbers pasted and the text typed.
     */
    private Activity compose(String tel, int way) throws Exception {
        MainActivity main = main(tel, 2);
        // The label on the main screen is waited for before going on, so the settings are in place
        // first.
        waitFor(() -> "本机卡群发短信".equals(text(main, R.id.DxfsText)));
        tap(main, R.id.SMSView);
        Activity sending = next(main);
        assertEquals("使用本机SIM卡发送，按运营商资费计费", text(sending, R.id.LocalText));
        tap(sending, way);
        // The chosen way's intent is built into its own controller and kept, so tests can pause
        // and resume the composer.
        composer = controller(shadowOf(sending).getNextStartedActivity());
        Activity compose = composer.get();
        tap(compose, R.id.CopyView);
        Activity copy = next(compose);
        // Two numbers pasted one per line give the compose screen its first two numbers.
        type(copy, R.id.CopyEdit, "13900000001\n13900000002");
        tap(copy, R.id.text);
        type(compose, R.id.ShortMessageEdit, "周末特惠");
        return compose;
    }

    /** 保存 under this name, then back on the main screen's task tab as the screen asks. */
    private void save(Activity compose, String name) throws Exception {
        tap(compose, R.id.PreservationText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.NameEdit)).setText(name);
        dialog.findViewById(R.id.PreservationlText).performClick();
        waitFor(() -> shadowOf(compose).peekNextStartedActivity() != null);
        // The intent the compose screen starts is delivered to the existing main screen through
        // onNewIntent instead of building a second MainActivity.
        mainController.newIntent(shadowOf(compose).getNextStartedActivity());
    }

    /** Task tab > SMS: ticks the first task and taps 开始发送; answers the send screen. */
    private Activity startTicked() throws Exception {
        tap(mainController.get(), R.id.TaskView);
        tap(mainController.get(), R.id.MassSMSText);
        ListView list = taskList();
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Ticks only the first listed task before starting.
        row(list, 0).findViewById(R.id.FView).performClick();
        tap(mainController.get(), R.id.StartText);
        Intent intent = shadowOf(mainController.get()).getNextStartedActivity();
        assertEquals(SMSActivity.class.getName(), intent.getComponent().getClassName());
        return controller(intent).get();
    }

    private ListView taskList() {
        for (Fragment f : mainController.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        // Fails with an assertion rather than a NullPointerException when no TaskFragment is
        // attached.
        throw new AssertionError("no task tab");
    }

    /** A task as the compose screens save it: taskType 1 on SIM 2 every second, or 2 (platform). */
    private static void saveTask(int taskType, String... tels) {
        // Saved straight to the server with SIM 2, sentSet 0 and fixedTime 1, the values the tests
        // rely on for their SIM and timing checks.
        post("smsTask/saveSmsTask", "taskName", "任务" + taskType, "tel", Arrays.asList(tels), "smsContent", "周末特惠",
                "taskType", taskType, "simCard", 2, "sentSet", 0, "fixedTime", 1);
    }

    /** The user's SMS tasks as the server lists them. */
    private static JSONArray smsTasks() {
        // Reads only the first page of the list.
        return post("task/mySmsTask", "pageNum", 1).getJSONObject("result").getJSONArray("list");
    }

    private static JSONObject smsCount() {
        return post("user/countSmsNumber", "pageNum", 1).getJSONObject("result");
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> controller(Intent intent) throws Exception {
        // The activity class comes from the intent's component name, so the controller matches
        // whatever screen was started; setup runs the full lifecycle.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Signs in, gives the phone this many SIMs (subscription ids 10, 11) and opens the main screen, as after sign-in. */
    private MainActivity main(String tel, int sims) throws Exception {
        signIn(tel);
        Application app = RuntimeEnvironment.getApplication();
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        List<SubscriptionInfo> infos = new ArrayList<>();
        for (int i = 0; i < sims; i++) {
            // Each SIM i gets an enabled account labelled "SIM" + (i + 1), and a subscription with
            // id 10 + i in slot i.
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName(app, "sim"), "" + i);
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM" + (i + 1)).build());
            shadowOf(telecom).enablePhoneAccount(handle, true);
            infos.add(SubscriptionInfoBuilder.newBuilder().setId(10 + i).setSimSlotIndex(i).buildSubscriptionInfo());
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(infos);
        // A one-element array lets the callback set a flag that the lambda can still read; the
        // main screen is built only once the settings have loaded.
        boolean[] loaded = {false};
        new UserPresenter(app, new CompositeSubscription()).loadDialSettings(data -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        return mainController.get();
    }
}
