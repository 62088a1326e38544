/*
 * Checks the main menu grid and the ways out of it. Each of its six entries opens its screen, and
 * a long press on the toolbar logs out after a confirm dialog. At start the screen asks the stub
 * server for the current version. It shows an update dialog only when that version is newer, and a
 * toast, not a crash, when the server is down. The test that stops the server starts a new one on
 * the same port in finally, so the field server is live again afterwards.
 */
package cn.com.norronix.gsqmcb;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.norronix.gsqmcb.activity.AddInputActivity;
import cn.com.norronix.gsqmcb.activity.AddPeopleActivity;
import cn.com.norronix.gsqmcb.activity.DataCountActivity;
import cn.com.norronix.gsqmcb.activity.InfoInputActivity;
import cn.com.norronix.gsqmcb.activity.InfoSearchActivity;
import cn.com.norronix.gsqmcb.activity.LoginActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.store.AppStore;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main menu and logout, version check. */
public class MainMenuTest extends AppTest {

    @Test
    public void eachEntryOpensItsScreen() {
        login();
        MainActivity main = start(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // The menu lays out three entries per row, so the six entries fill two rows.
        assertEquals(3, ((GridLayoutManager) menu.getLayoutManager()).getSpanCount());
        // Expected screens in adapter order; the last one, 退出登录, leads back to login.
        Class<?>[] screens = {AddPeopleActivity.class, AddInputActivity.class, InfoInputActivity.class,
                DataCountActivity.class, InfoSearchActivity.class, LoginActivity.class};
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            TextView entry = (TextView) row(main, i);
            // Index 1 of the compound drawables is the top one, so every entry must show an icon
            // above its label.
            assertNotNull(entry.getCompoundDrawables()[1]);
            click(entry);
            // getNextStartedActivity takes each intent off the queue, so every click is checked
            // against the one it started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Only 退出登录, the last entry, closes the main screen.
        assertTrue(main.isFinishing());
        // 退出登录 opens the login screen, which drops the stored user.
        start(LoginActivity.class);
        assertNull(new AppStore(App.getInstance()).getTag("user"));
    }

    @Test
    public void longPressOnToolbarLogsOutAfterConfirmation() {
        login();
        MainActivity main = start(MainActivity.class);
        // performLongClick returns true only when a listener handled the press.
        assertTrue(main.findViewById(R.id.toolbar).performLongClick());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.txt_me_prompt_is_login_out), dialog.getContentView().getText().toString());
        // Confirming clears the stored user, closes the main screen and starts login, as the three
        // checks below show.
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertNull(new AppStore(App.getInstance()).getTag("user"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsUpdateDialog() throws Exception {
        // One above the app's own version code counts as newer.
        server.settings.version.aVersion = BuildConfig.VERSION_CODE + 1;
        login();
        start(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The update dialog shows the server's release text as its content.
        assertEquals(server.settings.version.content, dialog.getContentView().getText().toString());
    }

    @Test
    public void sameServerVersionShowsNothing() throws Exception {
        login();
        start(MainActivity.class);
        // The progress dialog closes once the answer is handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Dialog latest = ShadowDialog.getLatestDialog();
        // With equal versions the latest dialog is the closed progress one, not an update dialog.
        assertFalse(latest instanceof MaterialDialog);
    }

    @Test
    public void unreachableServerShowsErrorWithoutCrash() throws Exception {
        login();
        // With the server stopped, the version request on start fails.
        server.stop();
        try {
            MainActivity main = start(MainActivity.class);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(main.isFinishing());
        } finally {
            // Recreated on the same port so the field server points at a live backend again.
            server = BackendServer.start(port);
        }
    }
}
