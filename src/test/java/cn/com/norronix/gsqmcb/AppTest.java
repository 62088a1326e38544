package cn.com.norronix.gsqmcb;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.norronix.gsqmcb.api.Rebase;
import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.model.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its manifest against the stand-in server, started afresh (seed data) for each
 * test on one port for the whole run, since the app's Retrofit is built once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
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

    /** Runs what is due on the main looper (ButterKnife's click debouncing among it). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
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

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The next activity that the given one started, waiting for it. */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    protected static View row(RecyclerView recyclerView, int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
