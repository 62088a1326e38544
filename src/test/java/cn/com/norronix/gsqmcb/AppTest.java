package cn.com.norronix.gsqmcb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.model.User;

import com.tencent.smtt.sdk.QbSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its manifest against the stand-in server, started afresh (seed data) for each
 * test on one port for the whole run, since the app's Retrofit is built once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowQbSdk.class)
public abstract class AppTest {

    /**
     * The X5 browser engine is used by no screen; its background thread outlives a test, and its
     * preference writes, dropped by the host's reset between tests, lock the next App's start.
     */
    @Implements(QbSdk.class)
    public static class ShadowQbSdk {
        @Implementation
        protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        }
    }

    protected static int port;
    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(port);
        if (port == 0) {
            port = server.port();
            System.setProperty("gsqmcb.endpoint", "http://127.0.0.1:" + port);
        }
    }

    /** Logs in through the app's API and stores the user as LoginPresenter does. */
    protected static User login() {
        Request request = new Request();
        request.extParam.put("account", "admin");
        request.extParam.put("password", "123456");
        User user = Rebase.get().login(request).blockingFirst().result;
        user.account = "admin";
        user.password = "123456";
        App.getInstance().setTag("user", user);
        return user;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(App.getInstance(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper (ButterKnife's click debouncing, layout frames). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity that the given one started, waiting for it. */
    protected static Intent waitForStarted(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static View row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.scrollToPosition(position);
        idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
        idle();
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view that opens a picker, and returns the dialog it shows. */
    protected static Dialog open(View trigger) {
        click(trigger);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a row of one wheel of an open picker, as a user taps it. */
    protected static void choose(Dialog dialog, int wheelId, int position) {
        ((ListView) dialog.findViewById(wheelId)).performItemClick(null, position, position);
        idle();
    }

    /** Opens a one-wheel picker, picks a row and confirms. */
    protected static void pick(View trigger, int position) {
        Dialog dialog = open(trigger);
        choose(dialog, R.id.wheelPicker, position);
        click(dialog.findViewById(R.id.sureTv));
    }
}
