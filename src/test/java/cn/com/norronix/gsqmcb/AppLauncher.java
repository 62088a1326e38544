/*
 * Boots the app at its start screen under Robolectric and follows each activity start by polling
 * the started-intent queue. It prints the visible text of every screen it reaches. When the
 * account property is set, it fills the login form, ticks the agreement box, taps login and prints
 * the next screen as well.
 */
package cn.com.norronix.gsqmcb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host against the server of -Dgsqmcb.endpoint and prints each screen it
 * reaches. With -Daccount and -Dpassword it logs in on the login screen. Run only when asked for
 * (-Dtest=AppLauncher); it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // setup runs the full create-start-resume cycle; next then waits for the start screen to
        // launch the screen after it.
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        screen = next(screen);
        print(screen);
        String account = System.getProperty("account");
        // Without an account, only the first screen after the start screen is printed.
        if (account != null) {
            ((EditText) screen.findViewById(R.id.accountEt)).setText(account);
            ((EditText) screen.findViewById(R.id.passwordEt)).setText(System.getProperty("password", ""));
            ((CheckBox) screen.findViewById(R.id.agreementCb)).setChecked(true);
            screen.findViewById(R.id.loginBt).performClick();
            screen = next(screen);
            print(screen);
        }
    }

    /** Waits up to 10 s for the activity that the given one starts, and creates it. */
    private static Activity next(Activity from) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        Intent intent;
        // Each round runs due main-looper work, including posted replies, then sleeps 10 ms so
        // background threads can progress. The loop ends on the first started intent or at the
        // deadline.
        while ((intent = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (intent == null) {
            // The newest toast is added to the message as the last thing the app showed.
            throw new IllegalStateException("no next screen; last message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // The class comes from the intent's component, and the intent itself is passed on so the
        // new activity sees its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views, buttons and edit texts included, print their text and hint. Groups recurse
        // with the same indent, so the output is flat; other leaves print nothing.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
