/*
 * Robolectric tests of the Me tab: profile and VIP status, VIP purchase, redeem codes, consumption
 * records, sharing, the enterprise page and the update check. Each test signs in with its own
 * phone number, and openMe opens MainActivity on the Me tab and waits for the profile to load.
 * me() then finds the MeFragment view that the assertions read. The stub server, PayTask's static
 * paid flag and the dx.baseUrl property are shared across tests. A test that changes the flag or
 * the property sets it back in a finally block, so later tests start from the defaults.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Home.Activity.AgreementActivity;
import com.dx.myapplication.Home.Activity.EnterpriseActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.RecordsOfConsumptionActivity;
import com.dx.myapplication.Home.Activity.ToUpdateActivity;
import com.dx.myapplication.Home.Fragment.MeFragment;
import com.dx.myapplication.Home.dialog.ExchangeCodeDialog;
import com.dx.myapplication.Home.dialog.ExportDialog;
import com.dx.myapplication.R;
import com.dx.server.StubServer;
import com.umeng.socialize.SocialService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35-J42: the Me tab: profile and VIP, buying VIP, redeeming, records, sharing, enterprise, updates. */
public class MeJobsTest extends AppTestBase {

    @Test
    public void j35MeTabShowsProfileAndVipStatus() throws Exception {
        MainActivity main = openMe("13900000035");
        View me = me(main);
        // The name line holds the phone number, a newline and then an "ID:" part.
        assertTrue(text(me, R.id.UserNameText).startsWith("13900000035\nID:"));
        // A user who is not VIP sees the join prompt, the icon in place of the VIP badge, and the
        // enterprise entry.
        assertEquals("成为VIP会员", text(me, R.id.VipText));
        assertEquals(View.VISIBLE, me.findViewById(R.id.VipIcoImg).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.VipImg).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.SjText).getVisibility());

        server.setVip("13900000035", true);
        // Once the server marks the user as VIP, tapping the Me tab again reloads the profile, so
        // the test waits for the VIP badge to appear.
        click(main, R.id.MeView);
        waitFor(() -> me.findViewById(R.id.VipImg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me.findViewById(R.id.VipIcoImg).getVisibility());
        // A VIP user sees the expiry date in yyyy-MM-dd form instead of the prompt.
        assertTrue(text(me, R.id.VipText).matches("\\d{4}-\\d{2}-\\d{2}"));

        ViewGroup banner = (ViewGroup) me.findViewById(R.id.banner);
        // Tapping the first banner item opens AgreementActivity with the advert's title and link
        // as extras.
        banner.getChildAt(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent advert = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("我的", advert.getStringExtra("title"));
        assertEquals("https://example.com/me", advert.getStringExtra("content"));
    }

    @Test
    public void j36BuyVipWithAlipayEndsUnpaid() throws Exception {
        MainActivity main = openMe("13900000036");
        Activity buy = openVip(main);
        // Paying with the default plan and payment method reaches the payment stub, which reports
        // the payment as not done, so both the dialog and the result screen show failure.
        click(buy, R.id.PaymentText);
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals("支付未完成", dialogText());
        assertEquals("支付失败", text(next(buy), R.id.ResultText));
    }

    /** Even a payment the provider answers as paid makes no one VIP: only the server grants it. */
    @Test
    public void paidAnswerShowsSuccessButGrantsNoVip() throws Exception {
        MainActivity main = openMe("13900000136");
        Activity buy = openVip(main);
        // PayTask's static "paid" field is switched by reflection so the stub answers as paid.
        Field paid = PayTask.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            click(buy, R.id.PaymentText);
            waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        } finally {
            // The flag is reset even if the wait fails, so later tests again get unpaid answers.
            paid.set(null, false);
        }
        assertEquals("支付成功", text(next(buy), R.id.ResultText));
        click(main, R.id.MeView);
        settle();
        // After a reload the VIP badge is still hidden, because the server was never told the user
        // is VIP.
        assertEquals(View.GONE, me(main).findViewById(R.id.VipImg).getVisibility());
    }

    @Test
    public void j38RedeemUnknownCode() throws Exception {
        MainActivity main = openMe("13900000038");
        me(main).findViewById(R.id.ExchangeCodeView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExchangeCodeDialog);
        ((TextView) dialog.findViewById(R.id.DhmEdit)).setText("VIP2024");
        dialog.findViewById(R.id.qdText).performClick();
        waitFor(() -> "兑换码不存在".equals(dialogText()));
    }

    @Test
    public void exchangeCodeIgnoresEmptyInput() throws Exception {
        MainActivity main = openMe("13900000138");
        me(main).findViewById(R.id.ExchangeCodeView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.qdText).performClick();
        // settle() lets any posted work run first. The dialog is then still open, which shows that
        // an empty code does not close it.
        settle();
        assertTrue(dialog.isShowing());
    }

    /** Also the WeChat branch and a plan other than the first: the pending order is listed. */
    @Test
    public void j39ConsumptionRecordsShowPendingOrder() throws Exception {
        MainActivity main = openMe("13900000039");
        Activity buy = openVip(main);
        RecyclerView plans = (RecyclerView) buy.findViewById(R.id.recyclerView);
        // Position 1 selects the second plan. Its name and price are what the records screen later
        // shows.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(buy, R.id.WxZfImg);
        // Idling runs the UI update from choosing the payment method before PaymentText is
        // clicked.
        shadowOf(buy.getMainLooper()).idle();
        click(buy, R.id.PaymentText);
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals("支付失败", text(next(buy), R.id.ResultText));

        me(main).findViewById(R.id.RecordsOfConsumptionView).performClick();
        Activity records = next(main);
        assertTrue(records instanceof RecordsOfConsumptionActivity);
        ListView days = (ListView) records.findViewById(R.id.listview);
        // Each outer row is one day group with its own nested listview of orders. The single
        // pending order gives exactly one group.
        waitFor(() -> days.getChildCount() == 1);
        View order = ((ListView) days.getChildAt(0).findViewById(R.id.listview)).getChildAt(0);
        assertEquals("VIP季卡", text(order, R.id.SpecificationsText));
        assertEquals("微信", text(order, R.id.PaymentMethodText));
        assertEquals("80.00", text(order, R.id.PaidInAmountText));
    }

    @Test
    public void j40ShareAppToQq() throws Exception {
        MainActivity main = openMe("13900000040");
        Dialog sheet = openShareSheet(main);
        sheet.findViewById(R.id.QQImg).performClick();
        // The share stub records the last share as the platform followed by the download link.
        assertEquals("QQ https://example.com/download", SocialService.lastSharedForTests());
    }

    @Test
    public void shareSheetGivesQrCodeAndLink() throws Exception {
        MainActivity main = openMe("13900000140");
        // ErImg opens a screen whose image view holds a generated QR code.
        openShareSheet(main).findViewById(R.id.ErImg).performClick();
        Activity qr = next(main);
        assertEquals("生成二维码", text(qr, R.id.TitleText));
        assertNotNull(((ImageView) qr.findViewById(R.id.qeImg)).getDrawable());

        // Idling lets the first sheet finish dismissing before a second sheet is opened.
        shadowOf(main.getMainLooper()).idle();
        openShareSheet(main).findViewById(R.id.LjImg).performClick();
        Activity link = next(main);
        assertEquals("https://example.com/download", text(link, R.id.ljText));
        // okText copies the shown link to the clipboard and confirms with a message.
        click(link, R.id.okText);
        assertEquals("复制成功", dialogText());
        ClipboardManager clip = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/download", clip.getText().toString());
    }

    @Test
    public void j41EnterpriseEditionPageAndDownload() throws Exception {
        MainActivity main = openMe("13900000041");
        me(main).findViewById(R.id.SjText).performClick();
        Activity page = next(main);
        assertTrue(page instanceof EnterpriseActivity);
        // The download button gets its click listener only after the page's data has loaded, so
        // the test waits for it.
        waitFor(() -> page.findViewById(R.id.DownloadText).hasOnClickListeners());
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The page's HTML is loaded through loadDataWithBaseURL, and the shadow keeps that data
        // for checking.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("企业版支持多坐席管理"));
        click(page, R.id.DownloadText);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/enterprise", view.getDataString());
    }

    @Test
    public void j42CheckForUpdatesWhenUpToDate() throws Exception {
        MainActivity main = openMe("13900000042");
        me(main).findViewById(R.id.CheckForUpdatesView).performClick();
        Activity update = next(main);
        assertTrue(update instanceof ToUpdateActivity);
        ListView versions = (ListView) update.findViewById(R.id.listview);
        waitFor(() -> versions.getChildCount() == 2);
        assertEquals("当前版本：1.0", text(versions.getChildAt(0), R.id.VersionText));
        assertEquals("最新版本：1.0", text(versions.getChildAt(1), R.id.VersionText));
        // The latest version equals the installed 1.0, so no download button is offered.
        assertEquals(View.GONE, versions.getChildAt(1).findViewById(R.id.DownloadText).getVisibility());
    }

    /** The server's links decide: an address without "http" is refused, a newer version (1.10 after 1.9) offers its download. */
    @Test
    public void serverLinksDecideEnterpriseAndUpdateDownloads() throws Exception {
        // This server gives an enterprise link without a scheme and a latest version of 1.10.
        StubServer other = otherServer("\"https://example.com/enterprise\"", "\"example.com/enterprise\"",
                "\"version\": \"1.0\"", "\"version\": \"1.10\"");
        // The installed version is set to 1.9. Compared part by part as numbers, 10 > 9 makes 1.10
        // newer. Compared as strings, "1.10" sorts before "1.9" and no download would be offered.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.9";
        try {
            Activity page = start(new Intent(RuntimeEnvironment.getApplication(), EnterpriseActivity.class));
            waitFor(() -> page.findViewById(R.id.DownloadText).hasOnClickListeners());
            click(page, R.id.DownloadText);
            assertEquals("无效地址", dialogText());
            // The refused link must not open any activity.
            assertNull(shadowOf(page).getNextStartedActivity());

            Activity update = start(new Intent(RuntimeEnvironment.getApplication(), ToUpdateActivity.class));
            ListView versions = (ListView) update.findViewById(R.id.listview);
            waitFor(() -> versions.getChildCount() == 2);
            assertEquals("最新版本：1.10", text(versions.getChildAt(1), R.id.VersionText));
            versions.getChildAt(1).findViewById(R.id.DownloadText).performClick();
            // The update download link is built from the current server's base URL plus
            // files/app-release.apk.
            assertEquals(other.baseUrl() + "files/app-release.apk", shadowOf(update).getNextStartedActivity().getDataString());
        } finally {
            other.stop();
            // dx.baseUrl is pointed back at the shared server so the tests that follow talk to it
            // again.
            System.setProperty("dx.baseUrl", server.baseUrl());
        }
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity openMe(String tel) throws Exception {
        signIn(tel);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.MeView);
        // The fragment may not be attached yet, so me() is checked for null before the profile
        // text is read. The "ID:" part appears only after the profile has loaded.
        waitFor(() -> me(main) != null && text(me(main), R.id.UserNameText).contains("ID:"));
        return main;
    }

    /**
     * Returns the attached MeFragment's view, or null while no MeFragment is attached.
     */
    private static View me(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private static Activity openVip(MainActivity main) throws Exception {
        me(main).findViewById(R.id.PurchaseVipView).performClick();
        Activity buy = next(main);
        RecyclerView plans = (RecyclerView) buy.findViewById(R.id.recyclerView);
        // The purchase screen is returned only after all three plans are bound, so callers can
        // click any of them.
        waitFor(() -> plans.getChildCount() == 3);
        return buy;
    }

    private static Dialog openShareSheet(MainActivity main) throws Exception {
        me(main).findViewById(R.id.SharingSoftwareView).performClick();
        // The test waits until the latest dialog is a showing ExportDialog, because an earlier
        // dialog, such as a dismissed share sheet, can still be the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExportDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

}
