/*
 * Covers single-number dial tasks. Tests create one from the contacts picker and check its form,
 * run two ticked tasks on DialTheNumberActivity until each is answered, and review a bulk task's
 * numbers with a result filter, a redial, labels and a remark. Fake content rows are placed in
 * DialJobsTest.Rows under an authority or table name. Server state is seeded with
 * postExpectingSuccess and read back from the task endpoints, so assertions check what the screens
 * sent rather than only what they show. wheel finds the NumberPicker inside a dialog so the filter
 * value can be set.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Home.Activity.DialTheNumberActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.dx.myapplication.jobs.DialJobsTest.Rows;
import static com.dx.myapplication.jobs.DialJobsTest.assertCall;
import static com.dx.myapplication.jobs.DialJobsTest.call;
import static com.dx.myapplication.jobs.DialJobsTest.dialog;
import static com.dx.myapplication.jobs.DialJobsTest.endCall;
import static com.dx.myapplication.jobs.DialJobsTest.first;
import static com.dx.myapplication.jobs.DialJobsTest.launched;
import static com.dx.myapplication.jobs.DialJobsTest.phone;
import static com.dx.myapplication.jobs.DialJobsTest.started;
import static com.dx.myapplication.jobs.DialJobsTest.taskTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19-J21: single-number tasks, created and run, and reviewing a bulk task's numbers. */
public class SingleDialJobsTest extends AppTestBase {

    @Test
    public void j19CreateSingleNumberTask() throws Exception {
        signIn("13800000030");
        // The first contact's number contains spaces. TelEdit later shows it without them, so
        // picking a contact strips the spaces.
        Rows.rows.put("com.android.contacts", new Object[][]{{"张三", "139 1111 0005"}, {"安娜", "13911110006"}});
        tap(phone(1).findViewById(R.id.OddNumbersDialView));
        Activity create = started();
        // A new single task opens with a 15s interval.
        assertEquals("15s", text(create, R.id.SecondText));
        tap(create.findViewById(R.id.MailListText));
        Activity contacts = started();
        ListView list = contacts.findViewById(R.id.country_lvcountry);
        // A cleared search keeps the letter order: 安娜, then 张三.
        type(contacts, R.id.EtSearch, "张");
        type(contacts, R.id.EtSearch, "");
        // Picking the second row after the cleared search selects the spaced number and returns it
        // to the creation form.
        tap(row(list, 1));
        tap(contacts.findViewById(R.id.text));
        assertEquals("13911110005", text(create, R.id.TelEdit));
        // One tap on each slide: dialing times becomes 3 as typed, and the speakerphone flag is
        // saved as 0.
        tap(create.findViewById(R.id.bdcsSlide));
        type(create, R.id.FrequencyEdit, "3");
        tap(create.findViewById(R.id.OnSpeakerphoneSlide));
        tap(create.findViewById(R.id.PreservationText));
        waitFor(() -> "是否立即开始任务".equals(text(dialog(), R.id.TitleText)));

        // Declining an immediate start saves the task and sends the app back to MainActivity with
        // notoken "2".
        tap(dialog().findViewById(R.id.NoText));
        Intent back = launched();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("2", back.getStringExtra("notoken"));
        JSONObject task = first("task/mySingleTask");
        assertEquals("13911110005", task.getString("telNumber"));
        assertEquals(3, task.getIntValue("dialTimes"));
        assertEquals(0, task.getIntValue("onSpeakerphone"));
    }

    @Test
    public void singleTaskFormChecks() throws Exception {
        signIn("13800000032");
        tap(phone(1).findViewById(R.id.OddNumbersDialView));
        Activity create = started();
        // The checks fire in order: no number, then timing switched on without a time, then an
        // empty dial count. Each later check is reached only once the earlier one passes.
        tap(create.findViewById(R.id.PreservationText));
        assertEquals("请输入电话号码", dialogText());
        type(create, R.id.TelEdit, "13911110007");
        tap(create.findViewById(R.id.TimingSlide));
        tap(create.findViewById(R.id.PreservationText));
        assertEquals("请选择时间", dialogText());
        tap(create.findViewById(R.id.TimeView));
        // Accepting the time dialog unchanged fills the time that the timing check requires.
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        type(create, R.id.FrequencyEdit, "");
        tap(create.findViewById(R.id.PreservationText));
        assertEquals("请输入次数", dialogText());
        type(create, R.id.FrequencyEdit, "2");
        tap(create.findViewById(R.id.PreservationText));
        waitFor(() -> "任务已保存".equals(dialogText()));

        tap(create.findViewById(R.id.MailListText));
        Activity contacts = started();
        // Confirming the contacts screen with no row picked is refused with "请选择电话".
        tap(contacts.findViewById(R.id.text));
        assertEquals("请选择电话", dialogText());
    }

    @Test
    public void j20RunTickedSingleNumberTasksUntilAnswered() throws Exception {
        signIn("13800000031");
        // Saved as unlimited (dialTimes 0); the newer task below comes first in the list.
        postExpectingSuccess("singleTask/addSingleTask", "taskName", "13911110016", "telNumber", "13911110016", "repeatCall", 0,
                "repeatCallInterval", 1, "timeDial", 1, "dialTimes", 0, "onSpeakerphone", 0, "soundRecording", 1);
        // The wait gives the two tasks different creation times.
        Thread.sleep(5);
        postExpectingSuccess("singleTask/addSingleTask", "taskName", "13911110006", "telNumber", "13911110006", "repeatCall", 0,
                "repeatCallInterval", 1, "timeDial", 1, "dialTimes", 3, "onSpeakerphone", 0, "soundRecording", 1);
        TaskFragment tasks = taskTab(phone(1), R.id.SingleCallView, 2);
        ListView list = tasks.getView().findViewById(R.id.listview);
        // Both rows are ticked before starting, so one run dials both tasks in list order.
        tap(row(list, 0).findViewById(R.id.FView));
        tap(row(list, 1).findViewById(R.id.FView));
        tap(tasks.getView().findViewById(R.id.StartText));
        // Only create runs here, so the pause button is clicked before start and resume; the run
        // below must still go on.
        ActivityController<DialTheNumberActivity> run = Robolectric.buildActivity(DialTheNumberActivity.class, launched()).create();
        Activity dial = run.get();
        // Paused before the labels and free dials have loaded.
        click(dial, R.id.SuspendImg);
        run.start().postCreate(null).resume().visible();

        // The newer task, 13911110006, is dialed first. A 0 s end counts as a failure and is
        // redialed, and the label shows the count of 1.
        assertCall(call(), "13911110006", 0);
        assertTrue(app().getSystemService(AudioManager.class).isSpeakerphoneOn());
        endCall(0);
        waitFor(() -> text(dial, R.id.StateText).equals("拨打失败  次数:1"));
        assertCall(call(), "13911110006", 0);
        // A 20 s call is answered. The run moves to the older task, and the first task's state on
        // the server becomes 1.
        endCall(20);
        assertCall(call(), "13911110016", 0);
        assertEquals(1, first("task/mySingleTask").getIntValue("taskState"));
        // The older task has unlimited dial times (0), so two failures are each redialed. Its
        // third call is answered, and the total reaches 5: 2 dials of the first task plus 3 of the
        // second.
        for (int failed = 0; failed < 2; failed++) {
            endCall(0);
            assertCall(call(), "13911110016", 0);
        }
        endCall(20);
        waitFor(() -> "拨打完毕".equals(dialogText()));
        assertEquals("拨打成功  次数:5", text(dial, R.id.StateText));
    }

    @Test
    public void j21ReviewBulkTaskNumbers() throws Exception {
        signIn("13800000033");
        // A bulk task with two numbers. Only 13911110009 gets a dial record with result 1 and 30 s
        // talk time, and the user already owns one label, "老客户".
        int task = postExpectingSuccess("task/saveTask", "taskName", "回访", "telList", new String[]{"13911110008", "13911110009"}).getIntValue("taskId");
        postExpectingSuccess("dialRecord/addDialRecord", "taskId", task, "telNumber", "13911110009", "dialResult", 1, "talkTime", 30);
        postExpectingSuccess("sign/operationSign", "signContent", "老客户");
        tap(DialJobsTest.row(taskTab(phone(1), R.id.BulkDialingText, 1), R.id.fview));
        Activity details = started();
        ListView numbers = details.findViewById(R.id.listview);
        waitFor(() -> numbers.getAdapter().getCount() == 2);
        tap(details.findViewById(R.id.TypeView));
        AlertDialog picker = (AlertDialog) dialog();
        // Wheel value 1 filters to answered numbers ("已接通"), which leaves only the number with the
        // record.
        wheel(picker.getWindow().getDecorView()).setValue(1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> numbers.getAdapter().getCount() == 1);
        assertEquals("已接通", text(details, R.id.TypeText));
        View row = row(numbers, 0);
        // The kept row is marked "已拨打", and its dial button calls that number.
        assertTrue(text(row, R.id.sText).endsWith("已拨打"));
        tap(row.findViewById(R.id.bdText));
        assertCall(call(), "13911110009", 0);

        // The edit dialog opens the label dialog, which opens a name dialog. The edit dialog is
        // kept in a field because dialog() returns the newest one.
        tap(row.findViewById(R.id.ckbjText));
        Dialog edit = dialog();
        tap(edit.findViewById(R.id.lableText));
        waitFor(() -> dialog() != edit);
        Dialog labels = dialog();
        tap(labels.findViewById(R.id.text));
        Dialog name = dialog();
        tap(name.findViewById(R.id.DetermineText));
        // An empty name is refused, and the name dialog stays open until a name is typed.
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.NameEdit)).setText("待回访");
        tap(name.findViewById(R.id.DetermineText));
        ListView signs = labels.findViewById(R.id.listview);
        waitFor(() -> signs.getAdapter().getCount() == 2);
        // The new label in the second row is ticked and the first row is deleted, so one label is
        // left in the list.
        tap(row(signs, 1).findViewById(R.id.xzImg));
        tap(row(signs, 0).findViewById(R.id.DeleteText));
        waitFor(() -> signs.getAdapter().getCount() == 1);
        tap(labels.findViewById(R.id.bcText));
        ((EditText) edit.findViewById(R.id.BzText)).setText("下午再打");
        tap(edit.findViewById(R.id.okText));
        waitFor(() -> "修改成功".equals(dialogText()));

        // Identifier 1 must carry the remark and only the new label, and the user's label list
        // must hold one entry after the deletion.
        JSONObject number = first("task/selectTaskContent", "taskId", task, "identifier", 1);
        assertEquals("下午再打", number.getString("remarks"));
        assertEquals("待回访", number.getJSONArray("signList").getJSONObject(0).getString("signContent"));
        assertEquals(1, postExpectingSuccess("sign/selectSignByUserId").getJSONArray("result").size());
    }

    /**
     * Depth-first search that returns the first NumberPicker found in child order, or null. The
     * loop condition checks ViewGroup before each child, so a leaf that is not a picker ends at
     * once.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
