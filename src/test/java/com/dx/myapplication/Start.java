package com.dx.myapplication;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dx.myapplication.Home.Activity.SignInActivity;
import com.dx.myapplication.Home.Activity.StartUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app, as Android would, against the stand-in server. The host
 * grants the permissions the manifest asks for, runs the timers, and prints each screen with its
 * visible text. The first launch ends on the guide (it waits for a tap); the second goes through
 * the splash advert to sign-in. Run: mvn -B test -Dtest=Start
 */
public class Start extends AppTestBase {

    @Test
    public void launch() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.dx.myapplication", PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("=== launch " + launch);
            Activity screen = Robolectric.buildActivity(StartUpActivity.class).setup().get();
            print(screen);
            while (!(screen instanceof SignInActivity)) {
                final Activity from = screen;
                try {
                    waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
                } catch (AssertionError waiting) {
                    break;
                }
                screen = next(screen);
                print(screen);
            }
        }
    }

    private static void print(Activity screen) throws Exception {
        settle();
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("[" + screen.getClass().getSimpleName() + "]" + text);
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
