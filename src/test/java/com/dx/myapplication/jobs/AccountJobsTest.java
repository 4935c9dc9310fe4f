/*
 * Drives the account screens against the StubServer that AppTestBase starts once for the class, so
 * each test uses a phone number no other test registers. Tests tap ButterKnife-bound views with
 * tap (which idles the looper so the next click is not dropped), wait with waitFor while replies
 * arrive from io threads, and then check the outcome on the server directly with login or
 * showMySelf. signUp and meTab set up accounts through the Http layer and the presenter instead of
 * the screens. meTab stores the opened MainActivity in the main field, which j8SignOut and the
 * cancel test read afterwards.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Dao.repository.CustomerRepository;
import com.dx.myapplication.Home.Activity.ChangePasswordActivity;
import com.dx.myapplication.Home.Activity.ForgetActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.OtherLoginsActivity;
import com.dx.myapplication.Home.Activity.RegisterActivity;
import com.dx.myapplication.Home.Activity.SignInActivity;
import com.dx.myapplication.Home.Fragment.MeFragment;
import com.dx.myapplication.Home.dialog.AgreementDialog;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.presenter.UserPresenter;
import com.dx.myapplication.Http.DataManager;
import com.dx.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4-J8: register, sign in by phone or QQ, reset or change the password, sign out and cancel the account. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void j4RegisterWithSmsCode() throws Exception {
        // The sign-in screen is started with the notoken extra, the same extra that sign-out sends
        // (see j8SignOut).
        Activity signIn = signInScreen();
        tap(signIn, R.id.GoRegisterView);
        Activity register = next(signIn);
        type(register, R.id.TelephoneEdit, "13700000004");
        tap(register, R.id.GetCodeText);
        TextView getCode = register.findViewById(R.id.GetCodeText);
        // The countdown text 60s shows that the code request has gone out, so the type 1 code that
        // server.smsCode looks up for this number exists before it is typed.
        waitFor(() -> "60s".equals(getCode.getText().toString()));
        type(register, R.id.CodeEdit, server.smsCode("13700000004", "1"));
        type(register, R.id.PwEdit, "abc123");
        // JudgeView must be ticked first; without it submitting shows the agreement message (see
        // registerChecksEachFieldInTurn).
        tap(register, R.id.JudgeView);
        tap(register, R.id.CompleteText);
        waitFor(register::isFinishing);
        // A direct login with the new password answering 100 shows the account exists on the
        // server.
        assertEquals(100, login("13700000004", "abc123").getCode());
    }

    @Test
    public void registerChecksEachFieldInTurn() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Asking for a code with an empty number is refused at once, before the agreement is
        // checked.
        tap(register, R.id.GetCodeText);
        assertEquals("请输入手机号", dialogText());
        // From here each submit answers one message, which pins the order of checks: agreement,
        // number, code, password, then length (12345 has 5 characters, below 6).
        assertEquals("请阅读并同意用户协议和隐私说明", submit(register));
        tap(register, R.id.JudgeView);
        assertEquals("请输入电话号码", submit(register));
        type(register, R.id.TelephoneEdit, "13700000014");
        assertEquals("请输入验证码", submit(register));
        type(register, R.id.CodeEdit, "123456");
        assertEquals("请输入密码", submit(register));
        type(register, R.id.PwEdit, "12345");
        assertEquals("密码必须6位以上", submit(register));
        assertFalse(register.isFinishing());
    }

    @Test
    public void wrongSmsCodeKeepsRegisterOpenWithServerMessage() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.TelephoneEdit, "13700000024");
        // The code passes the screen's own checks, so the refusal shown must come from the
        // server's reply.
        type(register, R.id.CodeEdit, "wrong");
        type(register, R.id.PwEdit, "123456");
        tap(register, R.id.JudgeView);
        tap(register, R.id.CompleteText);
        waitFor(() -> "验证码错误".equals(dialogText()));
        assertFalse(register.isFinishing());
        // A login answering 101 shows that the refused registration made no account.
        assertEquals(101, login("13700000024", "123456").getCode());
    }

    @Test
    public void j5SignInWithPhoneAndPassword() throws Exception {
        signUp("13700000005");
        Activity signIn = signInScreen();
        tap(signIn, R.id.OtherLoginsView);
        Activity login = next(signIn);
        type(login, R.id.TelephoneEdit, "13700000005");
        type(login, R.id.PwEdit, "123456");
        tap(login, R.id.JudgeView);
        tap(login, R.id.CompleteText);
        // After a good sign-in the screen starts MainActivity, and the session token is expected
        // as the remark of the first row in the local CustomerRepository.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String saved = new CustomerRepository().loadAll().toBlocking().first().get(0).getRemark();
        assertEquals(Constants.getConstants().getToken(), saved);
        // showMySelf answering 100 shows the server accepts the token the app kept.
        assertEquals(100, showMySelf().getCode());
    }

    @Test
    public void phoneSignInChecksEachFieldThenTheServerAnswer() throws Exception {
        signUp("13700000015");
        Activity login = Robolectric.buildActivity(OtherLoginsActivity.class).setup().get();
        assertEquals("请阅读并同意用户协议和隐私说明", submit(login));
        tap(login, R.id.JudgeView);
        assertEquals("请输入手机号", submit(login));
        type(login, R.id.TelephoneEdit, "13700000015");
        assertEquals("请输入密码", submit(login));
        // signUp set 123456, so 654321 passes the local checks and is refused by the server; no
        // screen may start.
        type(login, R.id.PwEdit, "654321");
        tap(login, R.id.CompleteText);
        waitFor(() -> "账号或密码错误".equals(dialogText()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void j6SignInWithQq() throws Exception {
        Activity signIn = signInScreen();
        tap(signIn, R.id.QQSignInView);
        // The first QQ tap, without the agreement, only shows the agreement message.
        assertEquals("请阅读并同意用户协议和隐私说明", dialogText());
        // Tapping OK on the AgreementDialog among the shown dialogs is expected to accept the
        // agreement, so the second QQ tap signs in.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AgreementDialog) {
                dialog.findViewById(R.id.OkText).performClick();
            }
        }
        tap(signIn, R.id.QQSignInView);
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // The account made for the QQ sign-in is expected to have the QQ用户 name in its profile.
        assertTrue(showMySelf().getExtend().toString().contains("QQ用户"));
    }

    @Test
    public void j7ResetForgottenPassword() throws Exception {
        signUp("13700000007");
        Activity login = Robolectric.buildActivity(OtherLoginsActivity.class).setup().get();
        tap(login, R.id.ForgetPwText);
        Activity forget = next(login);
        type(forget, R.id.TelephoneEdit, "13700000007");
        tap(forget, R.id.GetCodeText);
        TextView getCode = forget.findViewById(R.id.GetCodeText);
        waitFor(() -> "60s".equals(getCode.getText().toString()));
        // Resetting uses type 2 codes, where registering uses type 1.
        type(forget, R.id.CodeEdit, server.smsCode("13700000007", "2"));
        type(forget, R.id.PwEdit, "654321");
        tap(forget, R.id.CompleteText);
        waitFor(forget::isFinishing);
        // The new password answers 100 and the old one 101, so the reset replaced it.
        assertEquals(100, login("13700000007", "654321").getCode());
        assertEquals(101, login("13700000007", "123456").getCode());
    }

    /** Forget and change password check the same fields; an unregistered number gets no code. */
    @Test
    public void passwordScreensCheckEachFieldAndTheNumber() throws Exception {
        // Both screens run the same steps; 13700000017 is never registered, so the code request at
        // the end is refused by the server.
        for (Class<? extends Activity> type : Arrays.asList(ForgetActivity.class, ChangePasswordActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // With an empty number the code request is refused locally with the number message.
            tap(screen, R.id.GetCodeText);
            assertEquals("请输入手机号", dialogText());
            assertEquals("请输入手机号", submit(screen));
            type(screen, R.id.TelephoneEdit, "13700000017");
            assertEquals("请输入验证码", submit(screen));
            type(screen, R.id.CodeEdit, "123456");
            assertEquals("请输入密码", submit(screen));
            tap(screen, R.id.GetCodeText);
            waitFor(() -> "该手机号未注册".equals(dialogText()));
            // After the refusal the button keeps its label instead of starting a countdown.
            assertEquals("获取验证码", text(screen, R.id.GetCodeText));
        }
    }

    @Test
    public void j8SignOut() throws Exception {
        View me = meTab("13700000008");
        // R.id.text on the Me tab is the sign-out view.
        me.findViewById(R.id.text).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("退出成功", dialogText());
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("notoken", signIn.getStringExtra("notoken"));
        // FLAG_ACTIVITY_CLEAR_TASK is required so that the sign-in screen replaces Main's task;
        // the local session rows must also be gone.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(new CustomerRepository().loadAll().toBlocking().first().isEmpty());
    }

    @Test
    public void cancelAccountAsksFirstThenDeletesItOnTheServer() throws Exception {
        View me = meTab("13700000018");
        me.findViewById(R.id.CancelAccountView).performClick();
        settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling first opens an InquiryDialog; until Yes is tapped the account still signs in
        // with 100.
        assertTrue(ask instanceof InquiryDialog);
        assertEquals(100, login("13700000018", "123456").getCode());
        ask.findViewById(R.id.YesText).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("退出成功", dialogText());
        // After Yes the same login answers 101, so the account was deleted on the server.
        assertEquals(101, login("13700000018", "123456").getCode());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity main;

    /** Signs in through the app's presenter (which saves the session) and opens Main's Me tab; answers its view. */
    private View meTab(String tel) throws Exception {
        // signUp leaves the token cleared, so the presenter's login below is what signs the user
        // in.
        signUp(tel);
        Activity login = Robolectric.buildActivity(OtherLoginsActivity.class).setup().get();
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", "123456");
        new UserPresenter(login, new rx.subscriptions.CompositeSubscription()).login(map);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Stored in the main field so a test can read the screens Main starts afterwards.
        main = (MainActivity) next(login);
        tap(main, R.id.MeView);
        // The Me tab is looked up among Main's attached fragments after MeView is tapped; the test
        // fails if none is a MeFragment.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static Activity signInScreen() {
        return start(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("notoken", "notoken"));
    }

    /** Registers the number with password 123456 and leaves nobody signed in. */
    private static void signUp(String tel) {
        signIn(tel);
        // signIn stores the login token in Constants; clearing it leaves the app signed out while
        // the account keeps password 123456.
        Constants.getConstants().setToken(null);
    }

    private static HttpDataBean login(String tel, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("tel", tel);
        params.put("password", password);
        // The reply's token is not stored, so this check leaves the current session as it was.
        return new DataManager().postHttpData("user/login", params).toBlocking().first();
    }

    private static HttpDataBean showMySelf() {
        // The body is empty, so the answer depends only on the token the request carries from
        // Constants.
        return new DataManager().postHttpData("user/showMySelf", new HashMap<>()).toBlocking().first();
    }

    private static String submit(Activity activity) {
        tap(activity, R.id.CompleteText);
        // dialogText answers null when no dialog is showing, which makes a missing message fail
        // the assertEquals.
        return dialogText();
    }
}
