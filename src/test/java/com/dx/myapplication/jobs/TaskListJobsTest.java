/*
 * Exercises the Task tab of `MainActivity` against the stub server: each test signs in, creates
 * tasks by posting to the server directly, then opens the tab and acts on its rows. `taskTab` must
 * run first, because it sets the `main` and `tab` fields that `tap`, `list`, `rows`, `row`,
 * `report` and `export` all read. Row counts are awaited rather than checked at once, because the
 * list fills from server replies. Dialogs are reached through `ShadowDialog`'s latest dialog, so
 * each click acts on whichever dialog opened last.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.TaskDetailsActivity;
import com.dx.myapplication.Home.Activity.TaskStatisticsActivity;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15, J22, J23: the Task tab's lists, filters, rename and delete, a task's report, and export with share. */
public class TaskListJobsTest extends AppTestBase {
    /**
     * Set by `taskTab`, and null until it runs.
     */
    private MainActivity main;
    /**
     * Root view of the `TaskFragment`, holding the search box, the state filter icon and the list.
     */
    private View tab;

    /**
     * Two dial tasks, a search for one name, the state filter dialog answered both ways, then
     * rename and delete, ending with only the other task listed.
     */
    @Test
    public void j15FindFilterRenameAndDeleteTasks() throws Exception {
        signIn("13900000015");
        post("task/saveTask", "taskName", "早班名单", "telList", Arrays.asList("13800000021"));
        post("task/saveTask", "taskName", "晚班名单", "telList", Arrays.asList("13800000022"));
        taskTab();
        rows(2);
        ((TextView) tab.findViewById(R.id.TaskSearchEdit)).setText("早班");
        rows(1);
        // Answering `OkText` hides the new, never-dialled task, so the list is empty. `NoText`
        // brings it back, showing it as unfinished.
        tap(R.id.ScreenStateImg);
        ShadowDialog.getLatestDialog().findViewById(R.id.OkText).performClick();
        rows(0);
        tap(R.id.ScreenStateImg);
        ShadowDialog.getLatestDialog().findViewById(R.id.NoText).performClick();
        rows(1);
        assertEquals("未完成", text(row(0), R.id.TimeText));

        row(0).findViewById(R.id.RenameText).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.NameEdit)).setText("早班回访");
        rename.findViewById(R.id.okText).performClick();
        // The name cell holds more than the name, so only its start is compared, including the
        // space after it.
        waitFor(() -> text(row(0), R.id.NameText).startsWith("早班回访 "));

        row(0).findViewById(R.id.DeleteText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.YesText).performClick();
        rows(0);
        ((TextView) tab.findViewById(R.id.TaskSearchEdit)).setText("");
        rows(1);
        assertTrue(text(row(0), R.id.NameText).startsWith("晚班名单 "));
    }

    /**
     * SMS and single-call tasks have lists of their own, reached through `MassSMSText` and
     * `SingleCallView`. An empty new name is refused with a prompt before a real one is saved.
     */
    @Test
    public void smsAndSingleTasksAreRenamedAndDeletedInTheirOwnLists() throws Exception {
        signIn("13900000115");
        post("smsTask/saveSmsTask", "taskName", "促销短信", "smsContent", "周末特价", "taskType", 0, "telList", Arrays.asList("13800000023"));
        post("singleTask/addSingleTask", "taskName", "单号", "telNumber", "13800000024", "dialTimes", 1);
        taskTab();
        tap(R.id.MassSMSText);
        rows(1);
        row(0).findViewById(R.id.RenameText).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.NameEdit)).setText("");
        rename.findViewById(R.id.okText).performClick();
        assertEquals("请输入名字", dialogText());
        ((TextView) rename.findViewById(R.id.NameEdit)).setText("会员短信");
        rename.findViewById(R.id.okText).performClick();
        waitFor(() -> "会员短信".equals(text(row(0), R.id.NameText)));

        tap(R.id.SingleCallView);
        rows(1);
        row(0).findViewById(R.id.DeleteText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.YesText).performClick();
        rows(0);
    }

    @Test
    public void j22ViewTaskReport() throws Exception {
        signIn("13900000022");
        post("task/saveTask", "taskName", "报表名单", "telList", Arrays.asList("13800000025", "13800000026"));
        // The dial task's id is read back as the first entry of `myDialTask`, because the
        // `saveTask` reply is not used.
        int taskId = post("task/myDialTask").getJSONObject("result").getJSONArray("list").getJSONObject(0).getIntValue("id");
        post("dialRecord/addDialRecord", "taskId", taskId, "telNumber", "13800000025", "dialResult", 1, "talkTime", 30);
        JSONObject sms = post("smsTask/saveSmsTask", "taskName", "报表短信", "smsContent", "你好", "taskType", 0,
                "telList", Arrays.asList("13800000027", "13800000020"));
        post("smsTask/addSmsSentRecord", "taskId", sms.get("taskId"), "tel", "13800000027", "success", 0);
        taskTab();
        rows(1);
        row(0).findViewById(R.id.ReportFormText).performClick();
        // One answered 30-second call gives 1 dialled, 1 connected, 0 missed and 100%. The SMS
        // record with success 0 later counts as 0 sent, 1 failed and 0%.
        assertEquals("已拨打：1\n已接通：1\n未接通：0\n接通率：100%", text(report(), R.id.ReportText));

        tap(R.id.MassSMSText);
        rows(1);
        row(0).findViewById(R.id.ReportFormText).performClick();
        assertEquals("已发送：0\n失败：1\n成功率：0%", text(report(), R.id.ReportText));
    }

    @Test
    public void j23ExportTaskAndShareAsLinkOrQrCode() throws Exception {
        signIn("13900000023");
        // Marks storage as mounted so the QR image can be written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        post("task/saveTask", "taskName", "导出名单", "telList", Arrays.asList("13800000028"));
        taskTab();
        rows(1);
        export(R.id.LjImg);
        Activity link = next(main);
        String url = text(link, R.id.ljText);
        // Fetches the exported link and checks that its body contains the task's number, so the
        // link serves real export content.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("13800000028"));
        link.findViewById(R.id.okText).performClick();
        assertEquals("复制成功", dialogText());
        ClipboardManager clipboard = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getText().toString());

        export(R.id.ErImg);
        Activity qr = next(main);
        assertEquals("生成二维码", text(qr, R.id.TitleText));
        qr.findViewById(R.id.okText).performClick();
        assertEquals("保存成功", dialogText());
        // Exactly one file is in the yingtan folder after the QR save.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "yingtan").list().length);

        export(R.id.BdImg);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // `BdImg` starts the browser straight from `main`. Its address must end with the same
        // dial-task file name that the link export produced.
        assertTrue(browser.getDataString().endsWith("dial-task-" + url.replaceAll(".*dial-task-", "")));
    }

    /**
     * The statistics and details screens share the export sheet but export different files:
     * summary.csv for statistics and dial-task-<id>.csv for one task.
     */
    @Test
    public void statisticsAndTaskDetailsExportTheirOwnReports() throws Exception {
        signIn("13900000123");
        post("task/saveTask", "taskName", "明细名单", "telList", Arrays.asList("13800000029"));
        // Read as a string because it is passed to `TaskDetailsActivity` as a string extra and
        // compared with the file name.
        String taskId = post("task/myDialTask").getJSONObject("result").getJSONArray("list").getJSONObject(0).getString("id");
        Activity statistics = Robolectric.buildActivity(TaskStatisticsActivity.class).setup().get();
        statistics.findViewById(R.id.text).performClick();
        sheet(R.id.LjImg);
        assertTrue(text(next(statistics), R.id.ljText).endsWith("summary.csv"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class);
        intent.putExtra("title", "明细名单");
        intent.putExtra("id", taskId);
        Activity details = start(intent);
        details.findViewById(R.id.text).performClick();
        sheet(R.id.LjImg);
        assertTrue(text(next(details), R.id.ljText).endsWith("dial-task-" + taskId + ".csv"));
    }

    /** Row 导出, then the given option of the export sheet once the server has answered. */
    private void export(int option) throws Exception {
        row(0).findViewById(R.id.ExportText).performClick();
        sheet(option);
    }

    private static void sheet(int option) throws Exception {
        // Waits until the latest dialog is showing and holds the option, because the sheet opens
        // only after a server reply and an older dialog may still be the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(option) != null);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    private void taskTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.TaskView).performClick();
        // Idles the main looper so the tab switch completes before the fragment's view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // Of the fragments `MainActivity` holds, only the `TaskFragment` supplies `tab`.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                tab = f.getView();
            }
        }
    }

    private void tap(int id) {
        // Asserting the click result makes a view with no click listener fail here rather than at
        // a later wait.
        assertTrue(tab.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return tab.findViewById(R.id.listview);
    }

    private void rows(int n) throws Exception {
        // Waits rather than asserts, because the adapter is refilled after server replies.
        waitFor(() -> list().getAdapter().getCount() == n);
    }

    private View row(int i) {
        return row(list(), i);
    }

    private Activity report() throws Exception {
        // The report screen is started after a click handled elsewhere, so the test waits for the
        // intent before `next` opens it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

}
