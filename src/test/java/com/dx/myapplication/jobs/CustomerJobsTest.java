/*
 * Tests Main's customer tab and the add, details and edit customer screens against the StubServer.
 * seed builds data straight through the Http layer (sign-in, one group and its customers),
 * customerTab opens Main and keeps MainActivity and CustomerFragment in the main and tab fields,
 * and the tests then drive lists, dialogs and pickers and read the results back from the server
 * with post. Tests that use main or tab must call customerTab first. Each group row holds an inner
 * ListView of customers, reached with customer. Taps inside dialogs go through the local tap,
 * which settles the looper; taps on ButterKnife-bound views go through press, which only idles it.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Fragment.AddCustomerGjjlFragment;
import com.dx.myapplication.Home.Fragment.CustomerDetailsGjjlFragment;
import com.dx.myapplication.Home.Fragment.CustomerDetailsJbxxFragment;
import com.dx.myapplication.Home.Fragment.CustomerFragment;
import com.dx.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28–J34: customers and their groups, from Main's customer tab. */
public class CustomerJobsTest extends AppTestBase {

    @Test
    public void j28BrowseAndSearchCustomersByGroup() throws Exception {
        // Two name and phone pairs make two customers in one group, so the row label shows the
        // group name with 用户数量：2.
        seed("13900000028", "老客户", "张三", "13811110001", "李四", "13811110002");
        ListView groups = customerTab();
        waitFor(() -> groups.getAdapter().getCount() == 1);
        assertEquals("老客户   用户数量：2", text(row(groups, 0), R.id.NameText));
        ((TextView) tab.getView().findViewById(R.id.TaskSearchEdit)).setText("李四");
        // The search keeps the single group row but counts only matching customers, so the label
        // ends in ：1.
        waitFor(() -> groups.getAdapter().getCount() == 1 && text(row(groups, 0), R.id.NameText).endsWith("：1"));
        row(groups, 0).findViewById(R.id.GroupingView).performClick();
        // Clicking GroupingView expands the group; the inner customer list becomes visible and its
        // row joins name and phone with a space.
        waitFor(() -> row(groups, 0).findViewById(R.id.listview).getVisibility() == View.VISIBLE);
        assertEquals("李四 13811110002", text(customer(groups, 0), R.id.NameText));
    }

    @Test
    public void j29CreateRenameAndDeleteGroup() throws Exception {
        // Only sign-in, so the new user has no groups and the list starts empty.
        signIn("13900000029");
        ListView groups = customerTab();
        press(tab.getView(), R.id.AddText);
        // AddText opens a dialog whose DhmEdit takes the name and whose qdText confirms it.
        tap(typeIn(R.id.DhmEdit, "新分组"), R.id.qdText);
        waitFor(() -> groups.getAdapter().getCount() == 1);
        row(groups, 0).findViewById(R.id.RenameText).performClick();
        tap(typeIn(R.id.NameEdit, "重点客户"), R.id.okText);
        waitFor(() -> text(row(groups, 0), R.id.NameText).startsWith("重点客户"));
        row(groups, 0).findViewById(R.id.DeleteText).performClick();
        // The group holds no customers, so delete asks the plain question; groupInputChecks shows
        // the stronger one.
        assertEquals("是否删除分组", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.TitleText));
        tap(ShadowDialog.getLatestDialog(), R.id.YesText);
        // The wait is on the server, not the list; settle then lets the adapter catch up before
        // its count is checked.
        waitFor(() -> post("group/selectGroup").getJSONArray("result").isEmpty());
        settle();
        assertEquals(0, groups.getAdapter().getCount());
    }

    @Test
    public void groupInputChecks() throws Exception {
        seed("13900000129", "有人组", "王五", "13811110003");
        ListView groups = customerTab();
        waitFor(() -> groups.getAdapter().getCount() == 1);
        // An empty group name is ignored and the dialog stays open.
        press(tab.getView(), R.id.AddText);
        Dialog grouping = ShadowDialog.getLatestDialog();
        // qdText with an empty name leaves the dialog showing, so it is dismissed by hand before
        // the next step.
        tap(grouping, R.id.qdText);
        assertTrue(grouping.isShowing());
        grouping.dismiss();
        // Renaming to nothing is refused with a message.
        row(groups, 0).findViewById(R.id.RenameText).performClick();
        tap(typeIn(R.id.NameEdit, ""), R.id.okText);
        assertEquals("请输入名字", dialogText());
        // Deleting a group that holds customers asks the stronger question; "No" keeps it.
        row(groups, 0).findViewById(R.id.DeleteText).performClick();
        assertEquals("本组有客户信息确认删除么", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.TitleText));
        tap(ShadowDialog.getLatestDialog(), R.id.NoText);
        settle();
        // After No the server still lists the group.
        assertEquals(1, post("group/selectGroup").getJSONArray("result").size());
    }

    @Test
    public void j30AddCustomerWithFollowUpAndContact() throws Exception {
        seed("13900000030", "新客户");
        customerTab();
        // ScreenStateImg starts the add customer screen from Main, which next(main) opens.
        press(tab.getView(), R.id.ScreenStateImg);
        FragmentActivity add = (FragmentActivity) next(main);
        type(add, R.id.NameEdit, "赵六");
        type(add, R.id.TelephoneEdit, "13811110004");
        tap(add, R.id.LowerView);
        // LowerView opens the group picker; confirmPicker waits for it to show and accepts its
        // current value.
        confirmPicker();
        // MailListImg is tapped before saving; the test later expects three
        // ContentProviderOperations on the contacts authority.
        tap(add, R.id.MailListImg);
        // The follow-up page's okText opens a dialog whose NameEdit holds the text and whose
        // DetermineText adds it.
        press(fragment(add, AddCustomerGjjlFragment.class).getView(), R.id.okText);
        tap(typeIn(R.id.NameEdit, "首次电话沟通"), R.id.DetermineText);
        tap(add, R.id.AddCustomerText);
        waitFor(add::isFinishing);
        // The customer is read back as the first customer of the first group on page 1 of
        // showGroup.
        JSONObject c = customerOf(post("group/showGroup", "pageNum", 1, "size", 10), 0);
        assertEquals("赵六", c.getString("name"));
        assertEquals("首次电话沟通", c.getJSONArray("followList").getJSONObject(0).getString("followContent"));
        List<ContentProviderOperation> ops = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentProviderOperations(ContactsContract.AUTHORITY);
        assertEquals(3, ops.size());
    }

    @Test
    public void addCustomerInputChecks() throws Exception {
        signIn("13900000130");
        // A plain start is enough here, as this screen needs no reply laid out before it resumes.
        Activity add = start(new Intent(RuntimeEnvironment.getApplication(),
                com.dx.myapplication.Home.Activity.AddCustomerActivity.class));
        tap(add, R.id.LowerView);
        // With no groups, tapping LowerView shows this message instead of a picker.
        waitFor(() -> "没有分组，请先添加分组".equals(dialogText()));
        // Each step is name, phone and the expected message; the checks run name, phone, group in
        // that order.
        String[][] steps = {{"", "", "请输入名字"}, {"钱七", "", "请输入电话"}, {"钱七", "13811110005", "请选择分组"}};
        for (String[] step : steps) {
            type(add, R.id.NameEdit, step[0]);
            type(add, R.id.TelephoneEdit, step[1]);
            tap(add, R.id.AddCustomerText);
            assertEquals(step[2], dialogText());
        }
        // A group is made on the server directly so that the next LowerView tap finds one.
        post("group/operationGroup", "groupContent", "组");
        tap(add, R.id.LowerView);
        confirmPicker();
        // After RemindImg, saving asks first for a time, then, once a time is picked, for a
        // message.
        tap(add, R.id.RemindImg);
        tap(add, R.id.AddCustomerText);
        assertEquals("请选择时间", dialogText());
        tap(add, R.id.TimeText);
        confirmPicker();
        tap(add, R.id.AddCustomerText);
        assertEquals("请输入提醒消息", dialogText());
    }

    @Test
    public void j31DeleteCustomer() throws Exception {
        seed("13900000031", "待清理", "孙八", "13811110006");
        ListView groups = customerTab();
        waitFor(() -> groups.getAdapter().getCount() == 1);
        customer(groups, 0).findViewById(R.id.DeleteText).performClick();
        assertEquals("是否删除用户", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.TitleText));
        tap(ShadowDialog.getLatestDialog(), R.id.YesText);
        // Deleting the only customer keeps the group row, now with a count of 0.
        waitFor(() -> text(row(groups, 0), R.id.NameText).equals("待清理   用户数量：0"));
    }

    @Test
    public void j32ViewDetailsCallTextAndFollowUp() throws Exception {
        seed("13900000032", "组");
        // The customer is added directly with notes, into the first group of selectGroup, the one
        // seed made.
        post("ICustomer/addICustomer", "name", "周九", "icustomerTel", "13811110007", "remind", 0, "notes", "老板娘",
                "icustomerGroup", post("group/selectGroup").getJSONArray("result").getJSONObject(0).getIntValue("id"));
        ListView groups = customerTab();
        waitFor(() -> groups.getAdapter().getCount() == 1);
        customer(groups, 0).findViewById(R.id.DetailsText).performClick();
        // The screen DetailsText started from Main is opened with open, so its pages exist before
        // the customer's data arrives.
        FragmentActivity details = (FragmentActivity) open(shadowOf(main).getNextStartedActivity());
        waitFor(() -> "周九".equals(text(details.getWindow().getDecorView(), R.id.nameText)));
        assertEquals("老板娘", text(fragment(details, CustomerDetailsJbxxFragment.class).getView(), R.id.RemarksEdit));
        assertEquals("13811110007", text(details.getWindow().getDecorView(), R.id.telText));
        tap(details, R.id.bhImg);
        Intent call = shadowOf(details).getNextStartedActivity();
        // Tapping bhImg must start ACTION_CALL on the customer's tel: URI; dxImg then starts a
        // smsto: intent.
        assertEquals(Intent.ACTION_CALL + " tel:13811110007", call.getAction() + " " + call.getData());
        tap(details, R.id.dxImg);
        assertEquals("smsto:13811110007", shadowOf(details).getNextStartedActivity().getData().toString());
        View page = fragment(details, CustomerDetailsGjjlFragment.class).getView();
        press(page, R.id.okText);
        // An empty follow-up is ignored and its dialog stays open.
        Dialog follow = ShadowDialog.getLatestDialog();
        tap(follow, R.id.DetermineText);
        assertTrue(follow.isShowing());
        tap(typeIn(R.id.NameEdit, "约了下周见面"), R.id.DetermineText);
        ListView list = page.findViewById(R.id.listview);
        // The new follow-up is expected as the only row of the page's list.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("约了下周见面", text(row(list, 0), R.id.contentText));
    }

    @Test
    public void j33SetAndClearReminder() throws Exception {
        // seed answers the customer's id; it goes to the details screen as a String extra.
        int id = seed("13900000033", "组", "吴十", "13811110008");
        Activity details = open(new Intent(RuntimeEnvironment.getApplication(),
                com.dx.myapplication.Home.Activity.CustomerDetailsActivity.class).putExtra("id", id + ""));
        waitFor(() -> "吴十".equals(text(details.getWindow().getDecorView(), R.id.nameText)));
        // With no reminder set, the bell opens a reminder dialog that asks for a time, then for
        // content.
        tap(details, R.id.TxImage);
        Dialog remind = ShadowDialog.getLatestDialog();
        tap(remind, R.id.AddCustomerText);
        assertEquals("请选择时间", dialogText());
        tap(remind, R.id.TimeText);
        confirmPicker();
        tap(remind, R.id.AddCustomerText);
        assertEquals("请输入提醒内容", dialogText());
        ((TextView) remind.findViewById(R.id.RemindEdit)).setText("回电话");
        tap(remind, R.id.AddCustomerText);
        waitFor(() -> "保存成功".equals(dialogText()));
        android.widget.ImageView bell = details.findViewById(R.id.TxImage);
        // Saving is expected to switch the bell to img_small_bell_1 and store remind 1 with the
        // content.
        waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.img_small_bell_1);
        JSONObject c = post("ICustomer/selectByICId", "id", id).getJSONObject("result");
        assertEquals("1 回电话", c.getIntValue("remind") + " " + c.getString("remindContent"));
        // A second tap on the set bell is expected to clear it: img_small_bell_0 and remind 0 on
        // the server.
        tap(details, R.id.TxImage);
        waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.img_small_bell_0);
        assertEquals(0, post("ICustomer/selectByICId", "id", id).getJSONObject("result").getIntValue("remind"));
    }

    @Test
    public void j34EditCustomerFieldsGenderAndLabels() throws Exception {
        int id = seed("13900000034", "组", "郑一", "13811110009");
        // Three labels are made on the server for this user: one to rename and two to delete.
        post("sign/operationSign", "signContent", "老板");
        post("sign/operationSign", "signContent", "待删");
        post("sign/operationSign", "signContent", "也删");
        ListView groups = customerTab();
        waitFor(() -> groups.getAdapter().getCount() == 1);
        customer(groups, 0).findViewById(R.id.EditText).performClick();
        Activity edit = next(main);
        waitFor(() -> "郑一".equals(text(edit.getWindow().getDecorView(), R.id.NameEdit)));
        type(edit, R.id.CompanyEdit, "某某公司");
        tap(edit, R.id.GenderEdit);
        ((android.widget.NumberPicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setValue(1);
        confirmPicker();
        tap(edit, R.id.bjText);
        // The labels dialog opens once its data has arrived, so the wait is for a dialog that has
        // bcText.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bcText) != null);
        Dialog labels = ShadowDialog.getLatestDialog();
        ListView signs = labels.findViewById(R.id.listview);
        // Rename the first label, delete the other two before either answers, then tick the
        // renamed one.
        row(signs, 0).findViewById(R.id.EditText).performClick();
        tap(typeIn(R.id.NameEdit, "大老板"), R.id.DetermineText);
        waitFor(() -> "大老板".equals(text(row(signs, 0), R.id.NameText)));
        row(signs, 1).findViewById(R.id.DeleteText).performClick();
        // Both rows are built from the adapter as it stands after the rename, before either delete
        // is answered.
        row(signs, 2).findViewById(R.id.DeleteText).performClick();
        waitFor(() -> signs.getAdapter().getCount() == 1);
        row(signs, 0).findViewById(R.id.xzImg).performClick();
        tap(labels, R.id.bcText);
        tap(edit, R.id.AddCustomerText);
        waitFor(() -> "保存成功".equals(dialogText()));
        assertTrue(edit.isFinishing());
        JSONObject c = post("ICustomer/selectByICId", "id", id).getJSONObject("result");
        // Expected text joins company name, sex and the list of label contents.
        assertEquals("某某公司 1 [大老板]", c.getString("companyName") + " " + c.getIntValue("sex") + " "
                + c.getJSONArray("labelName").stream().map(l -> ((JSONObject) l).getString("content")).collect(java.util.stream.Collectors.toList()));
        // The server must keep only the renamed label.
        assertEquals(1, post("sign/selectSignByUserId").getJSONArray("result").size());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity main;
    /**
     * Set inside customerTab's wait condition, once the CustomerFragment is attached and has a
     * view.
     */
    private CustomerFragment tab;

    /** Opens Main and its customer tab; answers the group list. */
    private ListView customerTab() throws Exception {
        // A new MainActivity each call, so main always points at the screen customerTab opened
        // last.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.CustomerView);
        // The assignment sits inside the condition, so each poll looks up the fragment again until
        // it exists and has a view.
        waitFor(() -> (tab = fragment(main, CustomerFragment.class)) != null && tab.getView() != null);
        return tab.getView().findViewById(R.id.listview);
    }

    /** Signs in, makes a group with the given customers (name, tel pairs); answers the last customer's id. */
    private static int seed(String tel, String group, String... customers) {
        signIn(tel);
        post("group/operationGroup", "groupContent", group);
        // The new user is expected to have just this group, so the first entry of selectGroup is
        // it.
        int groupId = post("group/selectGroup").getJSONArray("result").getJSONObject(0).getIntValue("id");
        for (int i = 0; i < customers.length; i += 2) {
            post("ICustomer/addICustomer", "name", customers[i], "icustomerTel", customers[i + 1], "icustomerGroup", groupId, "remind", 0);
        }
        JSONObject page = post("group/showGroup", "pageNum", 1, "size", 10);
        // customers holds name and phone pairs, so the last customer is at length / 2 - 1: two
        // pairs give index 1. With no customers the answer is 0.
        return customers.length == 0 ? 0 : customerOf(page, customers.length / 2 - 1).getIntValue("id");
    }

    private static JSONObject customerOf(JSONObject showGroup, int i) {
        // Path through the reply: result, then the list of groups (the first is used), then that
        // group's customerList.
        return showGroup.getJSONObject("result").getJSONArray("list").getJSONObject(0).getJSONArray("customerList").getJSONObject(i);
    }

    /**
     * Opens a screen as Android does: its window is shown in the same step as onResume, so the pages
     * are laid out before the reply to a request sent from onResume is handled.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible() comes before resume(), the order that makes the window shown in the same step
        // as onResume.
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).visible().resume().postResume().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Answers the first attached fragment of the type, or null when none is attached yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static View customer(ListView groups, int i) {
        // Customers are always looked up in the first group row.
        ListView inner = row(groups, 0).findViewById(R.id.listview);
        return row(inner, i);
    }

    /** Types into a field of the newest dialog and answers the dialog. */
    private static Dialog typeIn(int id, String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(id)).setText(value);
        return dialog;
    }

    private static void tap(Dialog dialog, int id) throws Exception {
        // performClick answers true only when the view has a click listener, so a view that
        // handles no click fails here.
        assertTrue(dialog.findViewById(id).performClick());
        settle();
    }

    /** A tap on a ButterKnife-bound view; the looper runs after it, so the next tap is not dropped. */
    private static void press(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        // Idles the main looper once, without settle's sleeps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the picker on screen (the group picker opens once the groups have arrived). */
    private static void confirmPicker() throws Exception {
        // Waits until the newest AlertDialog exists and is showing, since the group picker opens
        // only after the groups arrive.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button accepts the picker's current value.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
