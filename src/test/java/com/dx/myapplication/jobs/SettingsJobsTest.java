/*
 * Runs the settings and help jobs end to end against the test server: SIM mode and per-SIM call
 * counts, fixed and random dialing intervals with their lower bound of 1 s, the common-questions
 * list, and feedback with a picked picture, its history and its answer. openMain registers two SIM
 * phone accounts, signs in unless tel is null, and loads the dial settings before building
 * MainActivity. openSetting then walks from the Home tab's settings button to one entry. simSet
 * and callInterval read the Constants settings object the screens update, so the assertions see
 * what each click stored.
 */
package com.dx.myapplication.jobs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dx.myapplication.AppTestBase;
import com.dx.myapplication.Bean.GetSetBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.CommonProblemContentActivity;
import com.dx.myapplication.Home.Activity.DialingIntervalActivity;
import com.dx.myapplication.Home.Activity.HistoryActivity;
import com.dx.myapplication.Home.Activity.MainActivity;
import com.dx.myapplication.Home.Activity.ProblemFeedbackActivity;
import com.dx.myapplication.Home.Activity.SIMSettingsActivity;
import com.dx.myapplication.Home.Activity.SolutionActivity;
import com.dx.myapplication.Home.Fragment.HomeFragment;
import com.dx.myapplication.Home.Fragment.MeFragment;
import com.dx.myapplication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43, J44 (settings from the Home tab), J47, J48 (help and feedback from the Me tab). */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void j43SimModeAndCallsPerSim() throws Exception {
        // In rotating mode the DoubleList shows one row per SIM. One tap on SIM 2's add button
        // moves its count from 1 to 2, both in the label ("2次") and in the shared settings.
        Activity sims = openSetting("13900000043", R.id.SIMView);
        assertTrue(sims instanceof SIMSettingsActivity);
        ListView rotate = (ListView) sims.findViewById(R.id.DoubleList);
        waitFor(() -> rotate.getChildCount() == 2);
        assertEquals(View.VISIBLE, rotate.getVisibility());
        assertEquals("SIM卡2", text(rotate.getChildAt(1), R.id.SIMText));
        rotate.getChildAt(1).findViewById(R.id.AddImg).performClick();
        waitFor(() -> "2次".equals(text(rotate.getChildAt(1), R.id.NumText)));
        assertEquals(2, simSet().getSim2Times());

        // Pending main-looper work from the count change runs before the slide is toggled.
        shadowOf(Looper.getMainLooper()).idle();
        sims.findViewById(R.id.mSlideView).performClick();
        // Toggling the slide switches the type to 2. The single-choice list appears and the
        // rotating list is hidden.
        waitFor(() -> simSet().getType() == 2);
        ListView one = (ListView) sims.findViewById(R.id.SIMChoiceList);
        assertEquals(View.VISIBLE, one.getVisibility());
        assertEquals(View.GONE, rotate.getVisibility());
        // Choosing the second row stores 2 for sim2 while sim1 keeps 1. The check images swap to
        // img_no on the first row and img_ok on the second.
        one.getChildAt(1).performClick();
        waitFor(() -> simSet().getSim2() == 2);
        assertEquals(1, simSet().getSim1());
        assertEquals(R.drawable.img_no, drawable(one.getChildAt(0), R.id.SingleChoiceImg));
        assertEquals(R.drawable.img_ok, drawable(one.getChildAt(1), R.id.SingleChoiceImg));
    }

    @Test
    public void simCountNeverGoesBelowOne() throws Exception {
        Activity sims = openSetting("13900000143", R.id.SIMView);
        ListView rotate = (ListView) sims.findViewById(R.id.DoubleList);
        waitFor(() -> rotate.getChildCount() == 2);
        // A reduce at the count of 1 is refused: both the label and the stored value stay 1.
        rotate.getChildAt(0).findViewById(R.id.ReduceImg).performClick();
        settle();
        assertEquals("1次", text(rotate.getChildAt(0), R.id.NumText));
        assertEquals(1, simSet().getSim1Times());
    }

    @Test
    public void j44FixedThenRandomDialingInterval() throws Exception {
        Activity interval = openSetting("13900000044", R.id.IntervalView);
        assertTrue(interval instanceof DialingIntervalActivity);
        // The fixed interval opens at 5s, and one add gives 6s.
        assertEquals("5s", text(interval, R.id.FixedTimeText));
        click(interval, R.id.FixedAddImg);
        waitFor(() -> "6s".equals(text(interval, R.id.FixedTimeText)));

        // The second choice sets the interval type to 1 (random). It shows BView with the upper
        // and lower bounds and hides the fixed-interval AView.
        click(interval, R.id.SingleChoice2Img);
        waitFor(() -> callInterval().getIntervalType() == 1);
        assertEquals(View.VISIBLE, interval.findViewById(R.id.BView).getVisibility());
        assertEquals(View.GONE, interval.findViewById(R.id.AView).getVisibility());
        click(interval, R.id.RandomUpperAddImg);
        // One add takes the random upper bound from 10 to 11 seconds; the lower bound stays at 3s.
        waitFor(() -> "11s".equals(text(interval, R.id.RandomUpperText)));
        assertEquals("3s", text(interval, R.id.RandomLowerText));
    }

    @Test
    public void dialingIntervalNeverGoesBelowOne() throws Exception {
        signIn("13900000144");
        // All three values are set to 1 on the server before the screen loads them; tel null makes
        // openMain keep this sign-in.
        post("dialRecord/callInterval", "intervalTime", 1, "intervalMin", 1, "intervalMax", 1);
        Activity interval = openSetting(null, R.id.IntervalView);
        // Each reduce button is pressed once at 1, with the looper settled after each press, and
        // every value must stay at "1s".
        for (int button : new int[]{R.id.FixedReduceImg, R.id.RandomUpperReduceImg, R.id.RandomLowerReduceImg}) {
            click(interval, button);
            settle();
        }
        assertEquals("1s", text(interval, R.id.FixedTimeText));
        assertEquals("1s", text(interval, R.id.RandomUpperText));
        assertEquals("1s", text(interval, R.id.RandomLowerText));
    }

    @Test
    public void j47BrowseCommonQuestions() throws Exception {
        MainActivity main = openMain("13900000047");
        click(main, R.id.MeView);
        waitFor(() -> view(main, MeFragment.class) != null);
        view(main, MeFragment.class).findViewById(R.id.CommonProblemView).performClick();
        Activity faq = next(main);
        ListView questions = (ListView) faq.findViewById(R.id.listview);
        // The list shows three rows. The second reads "1:" followed by the question, while the
        // answer screen shows the question without that prefix.
        waitFor(() -> questions.getChildCount() == 3);
        assertEquals("1:如何导入号码？", text(questions.getChildAt(1), R.id.ContentText));
        questions.getChildAt(1).performClick();
        Activity answer = next(faq);
        assertTrue(answer instanceof CommonProblemContentActivity);
        assertEquals("如何导入号码？", text(answer, R.id.CommonProblemText));
        assertEquals("在批量拨号中选择文件导入、通讯录导入或复制粘贴号码。", text(answer, R.id.ContentText));
        // The answer screen's own list holds exactly one entry.
        assertEquals(1, ((ListView) answer.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void j48ReportProblemWithScreenshotAndReadAnswer() throws Exception {
        MainActivity main = openMain("13900000048");
        click(main, R.id.MeView);
        waitFor(() -> view(main, MeFragment.class) != null);
        View me = view(main, MeFragment.class);
        me.findViewById(R.id.ProblemFeedbackView).performClick();
        Activity feedback = next(main);
        assertTrue(feedback instanceof ProblemFeedbackActivity);
        type(feedback, R.id.FeedbackEdit, "拨打时没有声音");
        click(feedback, R.id.AddImgText);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The stream is registered before the result is delivered, so the screen can open the
        // picked URI and read its three bytes.
        shadowOf(feedback.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The picker start is recorded both as a for-result start and as a plain start. The second
        // read drains the plain one, so the later next(main) does not return the picker.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // One picked picture gives the grid one item.
        assertEquals(1, ((GridView) feedback.findViewById(R.id.gridView)).getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with text and a picture finishes the screen once the server accepts it.
        click(feedback, R.id.SubmitText);
        waitFor(feedback::isFinishing);

        shadowOf(Looper.getMainLooper()).idle();
        // The feedback screen is opened again only to reach its history link at R.id.text.
        me.findViewById(R.id.ProblemFeedbackView).performClick();
        Activity again = next(main);
        click(again, R.id.text);
        Activity history = next(again);
        assertTrue(history instanceof HistoryActivity);
        ListView rows = (ListView) history.findViewById(R.id.listview);
        // The new report is the only row and shows "待处理". Tapping an unanswered row starts no
        // screen.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("拨打时没有声音", text(rows.getChildAt(0), R.id.ProblemText));
        assertEquals("待处理", text(rows.getChildAt(0), R.id.TypeText));
        rows.getChildAt(0).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());

        // Once the server has answered, the history opened anew shows "已解决", and tapping the row
        // opens SolutionActivity with the answer text.
        server.answerFeedback("13900000048", "请在设置中打开扬声器权限");
        shadowOf(Looper.getMainLooper()).idle();
        click(again, R.id.text);
        Activity answered = next(again);
        ListView rows2 = (ListView) answered.findViewById(R.id.listview);
        waitFor(() -> rows2.getChildCount() == 1);
        assertEquals("已解决", text(rows2.getChildAt(0), R.id.TypeText));
        rows2.getChildAt(0).performClick();
        Activity solution = next(answered);
        assertTrue(solution instanceof SolutionActivity);
        assertEquals("请在设置中打开扬声器权限", text(solution, R.id.FeedbackText));

        // A row that showed another item's second picture is bound to this one-picture item.
        ImageView second = rows2.getChildAt(0).findViewById(R.id.img2);
        // A drawable is set first, so the null afterwards proves the adapter clears the reused
        // view's second image rather than leaving it as it was.
        second.setImageResource(R.drawable.img_ok);
        rows2.getAdapter().getView(0, rows2.getChildAt(0), rows2);
        assertNull(second.getDrawable());
    }

    @Test
    public void feedbackNeedsText() throws Exception {
        Activity feedback = start(new Intent(RuntimeEnvironment.getApplication(), ProblemFeedbackActivity.class));
        // Submitting with an empty text shows the prompt dialog and keeps the screen open.
        click(feedback, R.id.SubmitText);
        assertEquals("请输入反馈内容", dialogText());
        assertTrue(!feedback.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signs in (tel null: already signed in), loads the dial settings as sign-in does, opens Main
     * on a phone with two SIMs.
     */
    private static MainActivity openMain(String tel) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        // Two accounts, "sim1" and "sim2", are registered as enabled SIM call providers before
        // sign-in, so any screen that lists call-capable SIM accounts finds two.
        for (int i = 1; i <= 2; i++) {
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName(app, MainActivity.class), "sim" + i);
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM" + i)
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER | PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION).build());
            shadowOf(telecom).enablePhoneAccount(handle, true);
        }
        if (tel != null) {
            signIn(tel);
        }
        // Settings load after sign-in, so they belong to the user just signed in, or to the one
        // already signed in when tel is null.
        loadDialSettings();
        // setup runs create, start, postCreate, resume and visible, so the fragments attach before
        // the caller looks for them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Home tab > 设置 > the given entry. */
    private static Activity openSetting(String tel, int entry) throws Exception {
        MainActivity main = openMain(tel);
        // HomeFragment's view only exists after its transaction runs, so its buttons are not
        // reached until the wait sees it.
        waitFor(() -> view(main, HomeFragment.class) != null);
        view(main, HomeFragment.class).findViewById(R.id.RButton).performClick();
        Activity settings = next(main);
        click(settings, entry);
        return next(settings);
    }

    private static View view(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the given type, or null while none is attached;
        // waitFor polls this null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static GetSetBean.ResultBean.SimSetBean simSet() {
        return Constants.getConstants().getmGetSetBean().getResult().getSimSet();
    }

    private static GetSetBean.ResultBean.callIntervalBean callInterval() {
        return Constants.getConstants().getmGetSetBean().getResult().getCallInterval();
    }

    private static int drawable(View root, int id) {
        // Returns the resource id the image's drawable was created from, which lets img_ok and
        // img_no be compared as ints.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
