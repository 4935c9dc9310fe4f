/*
 * Checks the home dashboard, the reminder list and the statistics screen under Robolectric. Each
 * test signs in and seeds tasks, dial records or reminders on the server through posts. It then
 * builds MainActivity with homeTab() and reads what the Home tab and the screens it opens display.
 * homeTab() stores the built activity in the main field, which next(main) and click(main, ...)
 * then use, so it must run first. Screen data arrives after server answers, so one value is polled
 * with waitFor before the others are read once.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Home.Activity.AgreementActivity;
import com.dx.myapplication.Home.Activity.CustomerDetailsActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Fragment.HomeFragment;
import com.dx.myapplication.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9-J11: the home dashboard and banner, reminder messages, statistics by date. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void j9HomeDashboardAndBanner() throws Exception {
        signIn("13700000009");
        // One task with two numbers gives 1 task and 2 numbers on the dashboard.
        post("task/saveTask", "taskName", "早班", "telList", Arrays.asList("13800000011", "13800000012"));
        View home = homeTab();
        waitFor(() -> text(home, R.id.JrrwText).equals("1个") && text(home, R.id.text2).equals("未读消息:0")
                && text(home, R.id.PlbdText).equals("导入号码，自动逐个拨打"));
        assertEquals("2个", text(home, R.id.HmslText));
        // No dial records exist yet, so the connection rate is 0%.
        assertEquals("0%", text(home, R.id.JdlText));
        assertEquals("拨打数据一目了然", text(home, R.id.RwtjText));

        ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity page = next(main);
        // The first banner entry opens the agreement screen, titled 首页, and loads its link.
        assertEquals(AgreementActivity.class, page.getClass());
        assertEquals("首页", text(page.getWindow().getDecorView(), R.id.TitleText));
        assertEquals("https://example.com/home", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // Back from the Me tab the Home view is made anew and still hands the SMS screen its texts.
        click(main, R.id.MeView);
        // The page change ends over the next frames, which the host does not draw by itself.
        for (int frame = 0; frame < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((ViewPager) main.findViewById(R.id.MeViewPage)).computeScroll();
        }
        settle();
        click(main, R.id.HomeView);
        View again = homeTab(main);
        assertTrue(again != home);
        waitFor(() -> text(again, R.id.PlbdText).equals("导入号码，自动逐个拨打"));
        again.findViewById(R.id.SMSView).performClick();
        // The SMS entry passes its description to the next screen as the local extra.
        assertEquals("使用本机SIM卡发送，按运营商资费计费", next(main).getIntent().getStringExtra("local"));
    }

    /** The connection rate is cut, not rounded: 2 of 3 dialled is 66%. */
    @Test
    public void connectionRateIsCutToWholePercent() throws Exception {
        signIn("13700000019");
        // dialResult 1 counts as connected: two of the three records, shown as 2 connected and 3
        // dialled.
        for (int result : new int[]{1, 1, 0}) {
            post("dialRecord/addDialRecord", "type", "dh", "telNumber", "13800000001", "dialResult", result, "talkTime", 5);
        }
        View home = homeTab();
        waitFor(() -> text(home, R.id.YbdText).equals("3个"));
        assertEquals("2个", text(home, R.id.JtslText));
        assertEquals("66%", text(home, R.id.JdlText));
    }

    @Test
    public void j10ReadAndDeleteReminders() throws Exception {
        signIn("13700000010");
        long now = System.currentTimeMillis();
        // Reminders are due in one hour, two hours and half an hour; the list shows the latest, 李四
        // at two hours, first.
        post("ICustomer/addICustomer", "name", "张三", "icustomerTel", "13800000001", "remind", 1, "remindContent", "回访张三", "timeStamp", now + 3600000);
        post("ICustomer/addICustomer", "name", "李四", "icustomerTel", "13800000002", "remind", 1, "remindContent", "回访李四", "timeStamp", now + 7200000);
        post("ICustomer/addICustomer", "name", "王五", "icustomerTel", "13800000003", "remind", 1, "remindContent", "回访王五", "timeStamp", now + 1800000);
        View home = homeTab();
        waitFor(() -> text(home, R.id.text2).equals("未读消息:3"));
        home.findViewById(R.id.text2).performClick();
        Activity messages = next(main);
        assertEquals("消息列表", text(messages.getWindow().getDecorView(), R.id.TitleText));
        ListView list = messages.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("未读  回访李四", text(row(list, 0), R.id.nmb));

        // Opening a reminder starts the customer details screen with the id of the server's first
        // reminder, and its row turns to read.
        row(list, 0).performClick();
        waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent details = shadowOf(messages).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        JSONObject reminders = post("ICustomer/listRemind", "pageNum", 1, "size", 10).getJSONObject("result");
        assertEquals(reminders.getJSONArray("list").getJSONObject(0).getString("id"), details.getStringExtra("id"));
        assertEquals("已读  回访李四", text(row(list, 0), R.id.nmb));

        // Two deletes before either answers.
        row(list, 1).findViewById(R.id.deleteText).performClick();
        row(list, 2).findViewById(R.id.deleteText).performClick();
        // Both deletes count: one row is left on screen and on the server.
        waitFor(() -> list.getAdapter().getCount() == 1);
        reminders = post("ICustomer/listRemind", "pageNum", 1, "size", 10).getJSONObject("result");
        assertEquals(1, reminders.getIntValue("total"));
        // The remaining reminder is the one opened above, and the server now gives its status as
        // 3.
        assertEquals("3", reminders.getJSONArray("list").getJSONObject(0).getString("remindStatus"));
    }

    @Test
    public void j11StatisticsForAPickedDateRange() throws Exception {
        signIn("13700000011");
        post("task/saveTask", "taskName", "早班", "telList", Arrays.asList("13800000011", "13800000012"));
        // One connected and two not connected, which the bar and pie charts split.
        for (int result : new int[]{1, 0, 0}) {
            post("dialRecord/addDialRecord", "type", "dh", "telNumber", "13800000011", "dialResult", result, "talkTime", 5);
        }
        View home = homeTab();
        home.findViewById(R.id.TaskStatisticsView).performClick();
        Activity stats = next(main);
        View screen = stats.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.TaskNumText).equals("批量拨打任务总数：1"));
        assertEquals("短信任务总数：0", text(screen, R.id.SMSTaskText));
        BarChart bars = stats.findViewById(R.id.bar_chart);
        assertEquals(2f, bars.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        // Fewer than ten calls still share the pie in tenths: 2 of 3 not connected.
        PieEntry notConnected = ((PieChart) stats.findViewById(R.id.pie_chat1)).getData().getDataSet().getEntryForIndex(0);
        assertEquals("未接通2", notConnected.getLabel());
        // Two of three in tenths is 10 × 2 / 3 ≈ 6.67.
        assertEquals(6.67f, notConnected.getValue(), 0.01f);

        // A range of days a year back holds no task.
        stats.findViewById(R.id.DeyText).performClick();
        // Each call turns the newest date picker a year back, so both ends of the range fall a
        // year ago.
        pickYearBack();
        pickYearBack();
        waitFor(() -> text(screen, R.id.TaskNumText).equals("批量拨打任务总数：0"));
        assertEquals(0f, bars.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(0f, ((PieChart) stats.findViewById(R.id.pie_chat1)).getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity main;

    /** Opens Main on its first tab, Home; answers the tab's view. */
    private View homeTab() throws Exception {
        // The activity is kept in the main field for next(main) and click(main, ...) in the tests.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return homeTab(main);
    }

    private static View homeTab(MainActivity main) {
        // The first HomeFragment among the manager's fragments is used; its view is rebuilt after
        // leaving the tab, so fetch it again then.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no Home tab");
    }

    /** Turns the year wheel of the newest date picker back by one and confirms. */
    private static void pickYearBack() throws Exception {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's custom frame holds a group whose first child is the year wheel.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        // NumberPicker.setValue does not call the change listener, so the listener is invoked by
        // hand with the old and new year, as a scroll would.
        year.setValue(now - 1);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, now, now - 1);
        // Confirming applies the date; settle lets the screen reload for the new range.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
