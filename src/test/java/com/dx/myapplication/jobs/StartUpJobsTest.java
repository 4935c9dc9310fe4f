/*
 * Drives the app's start-up screens under Robolectric against the stub server that the test base
 * holds. Each test builds an activity, waits for the intent it starts and opens that intent in
 * turn, so a journey is a chain of `opened` and `started` calls that each consume one queued
 * intent. `saveSession` writes a `Customer` row through `CustomerRepository` and blocks until its
 * save callback runs, and the sign-in screen then reads that row. The advert test switches to a
 * second server and restores `dx.baseUrl` in its finally block, so later tests see the usual base
 * URL.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Bean.SIMBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Dao.entity.Customer;
import com.dx.myapplication.Dao.repository.CustomerRepository;
import com.dx.myapplication.Home.Activity.AdvertisementActivity;
import com.dx.myapplication.Home.Activity.AgreementActivity;
import com.dx.myapplication.Home.Activity.GuideActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.SignInActivity;
import com.dx.myapplication.Home.Activity.StartUpActivity;
import com.dx.myapplication.Home.Fragment.MeFragment;
import com.dx.myapplication.R;
import com.dx.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1-J3: the start (splash, guide, advert), the saved session, and the agreement, privacy and about pages. */
public class StartUpJobsTest extends AppTestBase {

    /**
     * A fresh install: the splash asks for permissions, the guide pager is moved to its end, the
     * visible guide button leads to the advert, and the advert countdown hands over to sign-in.
     */
    @Test
    public void j1FirstStartGoesThroughGuideAndAdvertToSignIn() throws Exception {
        Activity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // The permission request is made after setup, so the test waits for it rather than reading
        // it at once. The count of 14 pins the exact list the splash asks for.
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(14, asked.requestedPermissions.length);
        // Permissions are granted on the shadow application as well as passed to the callback as
        // `PERMISSION_GRANTED`, so later permission checks and the callback agree.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Drains the permission screen intent from the queue. Otherwise `opened` would read it in
        // place of the guide.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        Activity guide = opened(splash, GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.MeViewPage);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        settle();
        // The pager may hold more than one page as a child, so each child's button is looked up
        // and only a visible one is clicked, after the jump to index 2.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.ButtonText);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
            }
        }
        Activity advert = opened(guide, AdvertisementActivity.class);
        TextView countdown = advert.findViewById(R.id.TimeText);
        // `4S` on the countdown shows that the advert has loaded. Sign-in is then awaited for as
        // long as `waitFor` allows.
        waitFor(() -> "4S".equals(countdown.getText().toString()));
        opened(advert, SignInActivity.class);

        // The guide left its marker: the next start goes straight to the advert.
        Activity second = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        assertEquals(AdvertisementActivity.class.getName(), started(second).getComponent().getClassName());
    }

    /** Tapping the advert opens only an address with "http" in it, in the browser. */
    @Test
    public void advertOpensOnlyWebAddresses() throws Exception {
        // With the default server the advert address contains http, so a tap starts a `VIEW`
        // intent with exactly that URI.
        Activity advert = advert();
        click(advert, R.id.img);
        Intent browser = started(advert);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/splash"), browser.getData());

        // A second server is built from these two addresses, the second of which has no scheme.
        // The finally block stops it and points `dx.baseUrl` back at the shared server even if an
        // assertion fails.
        StubServer other = otherServer("https://example.com/splash", "example.com/splash");
        try {
            Activity bad = advert();
            click(bad, R.id.img);
            waitFor(() -> "无效地址".equals(dialogText()));
            // `peek` leaves the queue untouched, and null shows that no browser intent was
            // started.
            assertEquals(null, shadowOf(bad).peekNextStartedActivity());
        } finally {
            other.stop();
            System.setProperty("dx.baseUrl", server.baseUrl());
        }
    }

    /** Back during the countdown leaves for good: the countdown opens no sign-in afterwards. */
    @Test
    public void leavingTheAdvertStopsItsCountdown() throws Exception {
        // The controller is kept so the screen can be driven through pause, stop and destroy after
        // Back.
        ActivityController<AdvertisementActivity> controller = Robolectric.buildActivity(AdvertisementActivity.class).setup();
        Activity advert = controller.get();
        waitFor(() -> "4S".equals(text(advert, R.id.TimeText)));
        advert.onBackPressed();
        controller.pause().stop().destroy();
        // Sleeps five seconds from the moment `4S` showed, longer than the countdown still needs,
        // so a timer left running would have fired. `settle` then runs anything it posted.
        Thread.sleep(5000);
        settle();
        assertEquals(null, shadowOf(advert).peekNextStartedActivity());
    }

    /**
     * A token from a real sign-in is saved as a session while the in-memory token is cleared.
     * Reaching `MainActivity` with the same token therefore shows it came from the saved row.
     */
    @Test
    public void j2SavedSessionOpensMainWithTheSimList() throws Exception {
        String token = signIn("13700000002");
        postExpectingSuccess("dialRecord/simSet", "type", 2, "sim1", 1, "sim2", 1);
        Constants.getConstants().setToken(null);
        TelecomManager telecom = app().getSystemService(TelecomManager.class);
        for (String sim : new String[]{"sim1", "sim2"}) {
            // Registers two enabled phone accounts with the ids sim1 and sim2, so the device
            // offers two SIMs to the app.
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName(app(), MainActivity.class), sim);
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, sim).setIsEnabled(true).build());
        }
        saveSession(token);

        Activity signIn = start(new Intent(app(), SignInActivity.class));
        opened(signIn, MainActivity.class);
        assertEquals(token, Constants.getConstants().getToken());
        // Neither SIM is marked by the server, so SIM1 becomes the default.
        List<SIMBean> sims = Constants.getConstants().getSIM();
        assertEquals(2, sims.size());
        assertTrue(sims.get(0).getJudge());
        assertFalse(sims.get(1).getJudge());
    }

    @Test
    public void unknownSavedTokenSendsBackToSignIn() throws Exception {
        // The server does not know this token, so sign-in restarts itself with the `notoken` extra
        // instead of opening `MainActivity`.
        saveSession("no-such-token");
        Intent again = started(start(new Intent(app(), SignInActivity.class)));
        assertEquals(SignInActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("notoken", again.getStringExtra("notoken"));
    }

    @Test
    public void j3ReadPrivacyPolicyAndAboutUs() throws Exception {
        // Starts sign-in with the same `notoken` extra that sign-in gives itself after a rejected
        // token.
        Activity signIn = start(new Intent(app(), SignInActivity.class).putExtra("notoken", "notoken"));
        click(signIn, R.id.ysxyView);
        Activity policy = opened(signIn, AgreementActivity.class);
        assertEquals("隐私政策", text(policy, R.id.TitleText));
        WebView web = policy.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The policy is shown through `loadDataWithBaseURL`, so the check reads the data string
        // passed in rather than a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们仅收集提供服务所需的信息"));

        // About us is reached from the Me tab of `MainActivity`, which needs a signed-in user.
        signIn("13700000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.MeView);
        settle();
        // `AboutUsView` belongs to the `MeFragment`'s view, so it is found through the fragment
        // manager rather than the activity.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFragment) {
                tab.getView().findViewById(R.id.AboutUsView).performClick();
            }
        }
        Activity about = opened(main, AgreementActivity.class);
        assertEquals("关于我们", text(about, R.id.TitleText));
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("批量拨号"));
    }

    /** The link on the phone sign-in screen opens a page of plain text, not a web view. */
    @Test
    public void plainTextPageShowsWithoutWebView() throws Exception {
        // `OtherLoginsView` leads to the phone sign-in screen, whose agreement link opens the
        // page. `next` is used because neither screen's type is checked.
        Activity signIn = start(new Intent(app(), SignInActivity.class).putExtra("notoken", "notoken"));
        click(signIn, R.id.OtherLoginsView);
        Activity login = next(signIn);
        click(login, R.id.AgreementView);
        Activity page = next(login);
        assertEquals("内容", text(page, R.id.text1));
        assertEquals(View.GONE, page.findViewById(R.id.webview).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Waits until the screen starts another one, checks its type and opens it. */
    private static Activity opened(Activity from, Class<? extends Activity> type) throws Exception {
        // Consumes the started intent, so each call on the same activity moves to the next queued
        // intent.
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Waits until the screen starts another one; answers its intent. */
    private static Intent started(Activity from) throws Exception {
        // Peeks while waiting so the intent stays queued, then takes it with `get`, so the next
        // call sees the following one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the advert screen once its advert has loaded: the countdown runs from then on. */
    private static Activity advert() throws Exception {
        Activity advert = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        waitFor(() -> "4S".equals(text(advert, R.id.TimeText)));
        return advert;
    }

    /** Saves a session row the way sign-in does: the token in remark. */
    private static void saveSession(String token) throws Exception {
        Customer row = new Customer();
        row.setName("13700000000");
        row.setPhone("");
        row.setRemark(token);
        // The one-element array lets the callback lambda set a flag that the wait reads. The
        // helper returns only after the repository reports the save.
        boolean[] saved = {false};
        new CustomerRepository().save(row, () -> saved[0] = true);
        waitFor(() -> saved[0]);
    }
}
