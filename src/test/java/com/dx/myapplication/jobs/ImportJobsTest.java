/*
 * Robolectric tests that drive the import screens: numbers are read from text files written to
 * shadow external storage, from a contacts cursor registered on the content resolver, or from
 * pasted text, and can then be saved as a dial task on the stub server. Each test clicks through
 * the screens and follows the intents they start. Assertions check the JSON "data" extra that
 * carries the chosen numbers, dialog messages, list rows and tasks read back from the server.
 * Tests share the Constants file cache, the storage state, the files they write and the contacts
 * cursor, so the @Before method resets the first two. The private helpers open the document
 * screen, wait for its scan and find list rows.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.AddressBookImportActivity;
import com.dx.myapplication.Home.Activity.BulkDialingActivity;
import com.dx.myapplication.Home.Activity.CopyActivity;
import com.dx.myapplication.Home.Activity.ImportSucceededActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.SelectDocumentActivity;
import com.dx.myapplication.Home.Adapter.AddressBookImportAdapter;
import com.dx.myapplication.Home.Fragment.TaskFragment;
import com.dx.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12–J14: importing numbers from a file, the address book or pasted text, and saving them as a bulk-dial task. */
public class ImportJobsTest extends AppTestBase {

    /**
     * Runs before each test so that no file list cached by an earlier test's scan shows up in this
     * test. Storage is also set back to mounted, because unmountedStorageFindsNoFiles changes it.
     */
    @Before
    public void noCachedFiles() {
        Constants.getConstants().getFiles().clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void j12ImportNumbersFromDocumentFile() throws Exception {
        signIn("13900000012");
        // The file holds two lines with one number each, so the review screen should later report
        // a count of two.
        file("Download/客户.txt", "张三 13800000001\n李四 13800000002\n");
        Activity select = documents();
        // TitleText holds the number of files the scan found, and only this file was written.
        assertEquals("1", text(select, R.id.TitleText));
        // XzView ticks the first file, and R.id.text confirms the choice.
        row(select, 0).findViewById(R.id.XzView).performClick();
        tap(select, R.id.text);
        // The review screen is not started by the click itself, so the test polls until an
        // activity has been started.
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Activity review = next(select);
        assertEquals("共2个号码", text(review, R.id.NumText));
    }

    @Test
    public void searchedFileIsViewedRenamedAndDeletedOnPhone() throws Exception {
        // Both files sit directly in the external storage root, and dir keeps that folder so the
        // rename and delete can be checked on disk.
        File dir = file("名单.txt", "13800000003").getParentFile();
        file("客户.txt", "13800000004");
        Activity select = documents();
        // The scan order is not fixed, so the test takes whichever names come first and second
        // instead of hard-coding them.
        String other = names(select).get(0), searched = names(select).get(1);
        type(select, R.id.EtSearch, searched);
        assertEquals(Arrays.asList(searched), names(select));
        row(select, 0).findViewById(R.id.CkText).performClick();
        // CkText opens the file with a text/plain intent.
        assertEquals("text/plain", shadowOf(select).getNextStartedActivity().getType());
        // With checkActivities(true), starting an intent that no activity resolves throws, so the
        // second tap takes the screen's no-app branch and shows its message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(select, 0).findViewById(R.id.CkText).performClick();
        assertEquals("没有找到打开该文件的应用程序", dialogText());

        row(select, 0).findViewById(R.id.CmmText).performClick();
        // CmmText opens a rename dialog, and an empty name is refused before any rename happens.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.NameEdit)).setText("");
        rename.findViewById(R.id.okText).performClick();
        assertEquals("请输入名字", dialogText());
        ((TextView) rename.findViewById(R.id.NameEdit)).setText("老客户");
        rename.findViewById(R.id.okText).performClick();
        assertEquals("修改成功", dialogText());
        // The typed name has no extension, yet the renamed file is "老客户.txt", so the screen keeps
        // the .txt suffix.
        assertTrue(new File(dir, "老客户.txt").exists());
        type(select, R.id.EtSearch, "");
        // Clearing the search shows both files again. They are compared as sets because their
        // order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(other, "老客户")), new HashSet<>(names(select)));

        type(select, R.id.EtSearch, "老客户");
        row(select, 0).findViewById(R.id.ScText).performClick();
        // ScText asks for confirmation, and YesText deletes the file from disk.
        ShadowDialog.getLatestDialog().findViewById(R.id.YesText).performClick();
        assertEquals("删除成功", dialogText());
        assertFalse(new File(dir, "老客户.txt").exists());
        // A fresh selection screen scans again, which shows that the deleted file does not come
        // back from the cache or from disk.
        SelectDocumentActivity.startWithType(select, ".txt");
        assertEquals(Arrays.asList(other), names(scanned(next(select))));
    }

    @Test
    public void folderPickerRescansOnlyThePickedFolder() throws Exception {
        // One file is in the root and one is in the QQ subfolder, so a rescan of only the picked
        // folder must drop the root file.
        file("根目录.txt", "13800000014");
        file("QQ/群文件.txt", "13800000015");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity select = documents();
        tap(select, R.id.SelectDocumentText);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView folders = (ListView) shadowOf(picker).getView();
        // The "QQ" entry is found by its adapter position, so the folder order in the picker does
        // not matter.
        folders.performItemClick(null, ((ArrayAdapter<String>) folders.getAdapter()).getPosition("QQ"), 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the positive button posts, so the rescan can
        // begin.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> names(select).equals(Arrays.asList("群文件")));
    }

    /** Without mounted storage the scan finds nothing, and says so. */
    @Test
    public void unmountedStorageFindsNoFiles() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Intent txt = new Intent(RuntimeEnvironment.getApplication(), SelectDocumentActivity.class).putExtra("type", ".txt");
        // This test starts the screen directly instead of through documents(), because scanned()
        // waits for a count of at least one and would never see "0".
        Activity select = start(txt);
        waitFor(() -> "0".equals(text(select, R.id.TitleText)));
    }

    @Test
    public void j13ImportNumbersFromAddressBookOrPastedText() throws Exception {
        Activity bulk = Robolectric.buildActivity(BulkDialingActivity.class).setup().get();
        // Two contacts are registered, and the first number is stored with spaces.
        contacts();
        tap(bulk, R.id.MailListView);
        Activity book = next(bulk);
        ListView list = book.findViewById(R.id.country_lvcountry);
        // Each contact becomes one row.
        assertEquals(2, list.getAdapter().getCount());
        row(list, 0).performClick();
        tap(book, R.id.text);
        // Row 0 is 王五, because W sorts before Z. Its number "138 0000 0004" comes out as
        // "13800000004", so the spaces are removed.
        assertEquals("[\"13800000004\"]", shadowOf(book).getNextStartedActivity().getStringExtra("data"));
        // The cursor is registered again so that the second address-book screen gets a fresh one
        // and not the cursor the first screen already read.
        contacts();
        tap(bulk, R.id.MailListView);
        Activity search = next(bulk);
        type(search, R.id.EtSearch, "赵");
        // SelectAllImage ticks only the rows left by the "赵" search, so only 赵六's number is
        // exported.
        tap(search, R.id.SelectAllImage);
        tap(search, R.id.text);
        assertEquals("[\"13800000005\"]", shadowOf(search).getNextStartedActivity().getStringExtra("data"));

        tap(bulk, R.id.CopyView);
        Activity copy = next(bulk);
        type(copy, R.id.CopyEdit, "13800000006\n13800000007");
        tap(copy, R.id.text);
        // The two pasted lines become two numbers in the same order.
        assertEquals(Arrays.asList("13800000006", "13800000007"),
                JSON.parseArray(shadowOf(copy).getNextStartedActivity().getStringExtra("data"), String.class));
    }

    @Test
    public void j14SaveImportedNumbersAsTask() throws Exception {
        signIn("13900000014");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportSucceededActivity.class);
        intent.putExtra("data", "[\"13800000008\",\"13800000009\"]");
        Activity review = start(intent);
        // Tapping row 1 unticks 13800000009, so the saved task keeps only 13800000008.
        row(review, 1).performClick();
        // The template is created on the server first, so the picker's list has exactly one row to
        // wait for.
        post("smsModel/addSmsModel", "smsType", 1, "smsModel", "您好，稍后再联系");
        tap(review, R.id.TemplateText);
        // The picker is opened for a result, and its intent is kept so the result can be handed
        // back with receiveResult.
        Intent pick = shadowOf(review).peekNextStartedActivityForResult().intent;
        Activity templates = next(review);
        waitFor(() -> ((ListView) templates.findViewById(R.id.listview)).getAdapter().getCount() == 1);
        row(templates, 0).performClick();
        // The template screen's result intent, which carries the "id" checked later, is delivered
        // back to the review screen.
        shadowOf(review).receiveResult(pick, 0, shadowOf(templates).getResultIntent());
        assertEquals("已设置", text(review, R.id.TemplateText));
        tap(review, R.id.PreservationText);
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.NameEdit)).setText("周一回访");
        name.findViewById(R.id.PreservationlText).performClick();
        waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);
        // The intent that the review screen started after saving is delivered to a new
        // MainActivity, which should then list the task.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().newIntent(shadowOf(review).getNextStartedActivity()).get();
        waitFor(() -> taskList(main).getAdapter().getCount() == 1);
        // The saved name is followed by a space and more text, so only the prefix is checked.
        assertTrue(text(row(taskList(main), 0), R.id.NameText).startsWith("周一回访 "));
        JSONObject task = dialTasks().getJSONObject(0);
        assertEquals(1, task.getJSONArray("telList").size());
        assertEquals("13800000008", task.getJSONArray("telList").getJSONObject(0).getString("tel"));
        // The hang-up SMS flag was never turned on, so the task carries 0.
        assertEquals(0, task.getIntValue("hangUpSms"));
        // The template id from the picker's result is stored on the task under "smsNodelId".
        assertEquals(shadowOf(templates).getResultIntent().getStringExtra("id"), task.getString("smsNodelId"));
    }

    @Test
    public void editingTaskRemovesUntickedNumbersAndAddsContinuedImport() throws Exception {
        signIn("13900000114");
        // The task is created on the server with two numbers before the UI opens it.
        post("task/saveTask", "taskName", "老名单", "telList", Arrays.asList("13800000010", "13800000011"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.TaskView);
        ListView list = taskList(main);
        waitFor(() -> list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.BianjiText).performClick();
        Activity edit = next(main);
        // Tapping row 0 unticks 13800000010.
        row(edit, 0).performClick();
        // JxText continues the import from the bulk-dial screen, and the pasted number returns to
        // the edit screen.
        tap(edit, R.id.JxText);
        Activity bulk = next(edit);
        tap(bulk, R.id.CopyView);
        Activity copy = next(bulk);
        type(copy, R.id.CopyEdit, "13800000012");
        tap(copy, R.id.text);
        settle();
        // The count is 3 because it covers the unticked row as well: two old numbers plus one
        // pasted number.
        assertEquals("共3个号码", text(edit, R.id.NumText));
        tap(edit, R.id.PreservationText);
        waitFor(edit::isFinishing);
        // Only ticked numbers are saved, so 13800000010 is gone and 13800000011 and 13800000012
        // remain, in that order.
        assertEquals("[\"13800000011\",\"13800000012\"]", JSON.toJSONString(JSON.parseArray(
                dialTasks().getJSONObject(0).getString("telList")).stream().map(t -> ((JSONObject) t).get("tel")).toArray()));
    }

    @Test
    public void importScreensRefuseEmptyInput() throws Exception {
        Activity copy = Robolectric.buildActivity(CopyActivity.class).setup().get();
        // Confirming with an empty paste box shows a prompt instead of starting an activity.
        tap(copy, R.id.text);
        assertEquals("请输入手机号", dialogText());
        // The empty file exists only so that the scan finds one file and documents() can return.
        // Confirming with nothing ticked is what gets refused.
        file("空.txt", "");
        Activity select = documents();
        tap(select, R.id.text);
        assertEquals("请选择文件", dialogText());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportSucceededActivity.class);
        intent.putExtra("data", "[\"13800000013\"]");
        Activity review = start(intent);
        // Unticking the only number leaves nothing to save, so saving is refused.
        row(review, 0).performClick();
        tap(review, R.id.PreservationText);
        assertEquals("请选择号码", dialogText());
    }

    @Test
    public void addressBookSortsAndIndexesContactsByPinyinInitial() throws Exception {
        contacts(new Object[][]{{"赵六", "13800000011"}, {"王五", "13800000012"}, {"安娜", "13800000013"}});
        Activity book = Robolectric.buildActivity(AddressBookImportActivity.class).setup().get();
        ListView list = book.findViewById(R.id.country_lvcountry);
        // The rows are sorted by pinyin initial, A, W, Z, not by insertion order.
        assertEquals("安娜", text(row(list, 0), R.id.NameText));
        assertEquals("王五", text(row(list, 1), R.id.NameText));
        assertEquals("赵六", text(row(list, 2), R.id.NameText));
        // positionOfLetter gives the first row for an initial (W is at row 1), or -1 when no
        // contact starts with that letter, as with B.
        assertEquals(1, ((AddressBookImportAdapter) list.getAdapter()).positionOfLetter('W'));
        assertEquals(-1, ((AddressBookImportAdapter) list.getAdapter()).positionOfLetter('B'));

        // A cleared search keeps the letter order, and a ticked contact hidden by the search is
        // still imported.
        row(list, 0).performClick();
        // A search followed by clearing it must give back the sorted order, not the order from the
        // search.
        type(book, R.id.EtSearch, "王");
        type(book, R.id.EtSearch, "");
        assertEquals("安娜", text(row(list, 0), R.id.NameText));
        // The search leaves only 赵六 visible. It was never ticked, so only the hidden, ticked 安娜 is
        // exported.
        type(book, R.id.EtSearch, "赵");
        tap(book, R.id.text);
        assertEquals("[\"13800000013\"]", shadowOf(book).getNextStartedActivity().getStringExtra("data"));
    }

    /** The phone's address book, as the host's contacts provider answers it. */
    private static void contacts() {
        // The spaces in the first number test that separators are removed from imported numbers.
        contacts(new Object[][]{{"王五", "138 0000 0004"}, {"赵六", "13800000005"}});
    }

    /**
     * Each row is {display name, number}. The cursor is registered for Phone.CONTENT_URI, so any
     * query the app makes on that URI receives it.
     */
    private static void contacts(Object[][] rows) {
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        contacts.setResults(rows);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
    }

    /**
     * Writes content as UTF-8 to a path relative to external storage, creating missing folders and
     * overwriting any existing file, and returns the file.
     */
    private static File file(String path, String content) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        }
        return f;
    }

    /** Bulk dial > 文档导入 > txt, once the scan has found files. */
    private static Activity documents() throws Exception {
        Activity bulk = Robolectric.buildActivity(BulkDialingActivity.class).setup().get();
        tap(bulk, R.id.FileView);
        Activity fileImport = next(bulk);
        tap(fileImport, R.id.TxtView);
        // scanned() waits for a count of at least one, so callers must first write at least one
        // file.
        return scanned(next(fileImport));
    }

    /**
     * Waits until TitleText is a positive integer with no leading zero. A scan that finds nothing
     * shows "0", which never matches.
     */
    private static Activity scanned(Activity select) throws Exception {
        waitFor(() -> text(select, R.id.TitleText).matches("[1-9]\\d*"));
        return select;
    }

    /**
     * Returns the task list from whichever attached fragment is a TaskFragment, or null if none is
     * attached yet. Callers then wait for its adapter count.
     */
    private static ListView taskList(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    /**
     * Takes the first space-separated word of each row's FileNameText. The assertions show that
     * this word is the file name without its extension.
     */
    private static List<String> names(Activity select) {
        ListView list = select.findViewById(R.id.country_lvcountry);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(text(row(list, i), R.id.FileNameText).split(" ")[0]);
        }
        return names;
    }

    /**
     * The document screen puts its files in country_lvcountry, while the other screens used here
     * put their rows in listview.
     */
    private static View row(Activity activity, int i) {
        ListView list = activity.findViewById(activity instanceof SelectDocumentActivity ? R.id.country_lvcountry : R.id.listview);
        return row(list, i);
    }

    /**
     * Reads result.list from the server's task/myDialTask answer, which is the current user's dial
     * tasks.
     */
    private static JSONArray dialTasks() {
        return post("task/myDialTask").getJSONObject("result").getJSONArray("list");
    }
}
