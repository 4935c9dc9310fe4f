package com.dx.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Http.DataManager;
import com.dx.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        System.setProperty("dx.baseUrl", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signedOut() throws Exception {
        Constants.getConstants().setToken(null);
        Constants.getConstants().setSIM(null);
        // ButterKnife takes clicks again only once the main looper has run; a failed test may not have run it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs what the test left queued (ButterKnife re-enables clicks on the main looper). */
    @After
    public void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (server replies arrive from io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Registers and signs in a user straight through the app's Http layer; the token goes into Constants. */
    public static String signIn(String tel) {
        DataManager http = new DataManager();
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", tel);
        params.put("type", "1");
        http.postHttpData("smsCode/yzmCode", params).toBlocking().first();
        params.clear();
        params.put("tel", tel);
        params.put("code", server.smsCode(tel, "1"));
        params.put("password", "123456");
        http.postHttpData("user/register", params).toBlocking().first();
        params.remove("code");
        HttpDataBean login = http.postHttpData("user/login", params).toBlocking().first();
        String token = JSON.parseObject(login.getExtend().toString()).getString("token");
        Constants.getConstants().setToken(token);
        return token;
    }

    /** The text of the newest dialog (a MessageDialog shows one line). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View text = dialog.findViewById(R.id.MessageText);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Opens the activity that the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
