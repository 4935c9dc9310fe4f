/*
 * Covers call labels and hang-up SMS templates reached from `HomeSettingsActivity`. `settings`
 * signs in, taps a row and builds whatever screen that row starts, returning its controller so
 * tests can pause and resume it. Labels are entered in dialogs filled by `name`, while templates
 * use a separate editor activity driven by `edit`. After each template save the list screen is
 * paused and resumed before its count is awaited. `smsModels` asks the server directly, so a test
 * can check which template type a save landed in.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Home.Activity.HomeSettingsActivity;
import com.dx.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45 and J46: call labels and hang-up SMS templates, from 设置. */
public class TemplateJobsTest extends AppTestBase {

    @Test
    public void j45ManageCallLabels() throws Exception {
        ActivityController<Activity> labels = settings("13800000045", R.id.SignView);
        ListView list = labels.get().findViewById(R.id.listview);
        tap(labels.get(), R.id.text);
        name("意向客户");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("意向客户", text(row(list, 0), R.id.NameText));
        row(list, 0).findViewById(R.id.EditText).performClick();
        name("重点客户");
        waitFor(() -> list.getAdapter().getCount() == 1 && "重点客户".equals(text(row(list, 0), R.id.NameText)));
        row(list, 0).findViewById(R.id.DeleteText).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void j46ManageHangUpSmsTemplates() throws Exception {
        ActivityController<Activity> templates = settings("13800000046", R.id.MessageView);
        ListView list = templates.get().findViewById(R.id.listview);
        tap(templates.get(), R.id.text);
        edit(templates.get(), "您好，稍后回电");
        templates.pause().resume();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // No type 2 template exists on the server, so the new template was stored under the other
        // type.
        assertEquals(0, smsModels(2));
        row(list, 0).findViewById(R.id.EditText).performClick();
        edit(templates.get(), "您好，我是小王");
        templates.pause().resume();
        waitFor(() -> list.getAdapter().getCount() == 1 && "您好，我是小王".equals(text(row(list, 0), R.id.ContentText)));
        row(list, 0).findViewById(R.id.DeleteText).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        // After the delete, no type 1 template is left on the server either.
        assertEquals(0, smsModels(1));
    }

    /** A label with an empty name is not saved, and the dialog stays open. */
    @Test
    public void emptyLabelNameIsIgnored() throws Exception {
        ActivityController<Activity> labels = settings("13800000047", R.id.SignView);
        tap(labels.get(), R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.DetermineText).performClick();
        settle();
        assertTrue(dialog.isShowing());
        assertEquals(0, labels.get().<ListView>findViewById(R.id.listview).getAdapter().getCount());
    }

    /** Signs in and opens 设置, then the row with this id; answers the screen it opens. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> settings(String tel, int rowId) throws Exception {
        signIn(tel);
        Activity settings = Robolectric.buildActivity(HomeSettingsActivity.class).setup().get();
        tap(settings, rowId);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The screen's class is loaded from the intent's component name, so one helper serves both
        // the labels and the templates rows.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // Built with the started intent so the screen receives whatever extras settings put in it.
        ActivityController<Activity> screen = Robolectric.buildActivity(type, intent).setup();
        settle();
        return screen;
    }

    /** Types into the newest label dialog and confirms. */
    private static void name(String name) {
        // Acts on whichever dialog opened last, so it must follow the click that opens the label
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.NameEdit)).setText(name);
        dialog.findViewById(R.id.DetermineText).performClick();
    }

    /** In the template editor the list opened: types the text and saves, until the editor closes. */
    private static void edit(Activity list, String content) throws Exception {
        Activity editor = next(list);
        type(editor, R.id.ContentEdit, content);
        tap(editor, R.id.text);
        // Waits for the editor to finish, so the save has been handled before the list is checked.
        waitFor(editor::isFinishing);
    }

    /** How many templates of this type (1 hang-up, 2 SMS task) the server holds for the user. */
    private static int smsModels(int type) {
        // Only page 1 is requested, so the count covers the entries of that page alone.
        return post("smsModel/selectSmsModel", "pageNum", 1, "type", type).getJSONObject("result").getJSONArray("list").size();
    }
}
