package com.dx.myapplication;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Home.presenter.UserPresenter;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertEquals;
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

    /**
     * Closes the dial screens' keys on the app-wide bus (they listen until they close; a test's screens
     * close with it), then runs what the test left queued (ButterKnife re-enables clicks on the main looper).
     */
    @After
    public void drain() {
        RxBus.getInstance().unregister("DialActivity");
        RxBus.getInstance().unregister("DialTheNumberActivity");
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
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

    /** Clicks and lets the main looper run, so the next click is not dropped as a double tap. */
    public static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then lets the main looper run for a while (see settle). */
    public static void tap(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** The text of the TextView with this id on a screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in a view (a row, a tab, a window). */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in a dialog. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The view of a list's row, as its adapter makes it. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Posts a JSON body (key, value, key, value, ...) as the signed-in user straight through the app's
     * Http layer; answers the reply's extend (empty when the reply has none).
     */
    public static JSONObject post(String path, Object... keysAndValues) {
        return extend(reply(path, keysAndValues));
    }

    /** As post, and asserts that the server accepted the request (code 100). */
    public static JSONObject postExpectingSuccess(String path, Object... keysAndValues) {
        HttpDataBean reply = reply(path, keysAndValues);
        assertEquals(reply.getMsg(), 100, reply.getCode());
        return extend(reply);
    }

    private static HttpDataBean reply(String path, Object... keysAndValues) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new DataManager().postHttpData(path, body).toBlocking().first();
    }

    private static JSONObject extend(HttpDataBean reply) {
        return reply.getExtend() == null ? new JSONObject() : JSON.parseObject(reply.getExtend().toString());
    }

    /** Loads the signed-in user's dial settings as sign-in does, and waits for them. */
    public static void loadDialSettings() throws Exception {
        Constants.getConstants().setmGetSetBean(null);
        new UserPresenter(app(), new CompositeSubscription()).loadDialSettings(data -> {
        });
        waitFor(() -> Constants.getConstants().getmGetSetBean() != null);
    }

    /**
     * A second stand-in server whose data has each "from" text replaced by the "to" after it; the app
     * talks to it until stopped.
     */
    public static StubServer otherServer(String... fromTo) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/com/dx/server/data.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < fromTo.length; i += 2) {
            assertTrue(data.contains(fromTo[i]));
            data = data.replace(fromTo[i], fromTo[i + 1]);
        }
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        StubServer other = new StubServer(file.toString());
        System.setProperty("dx.baseUrl", other.start());
        return other;
    }
}
