/*
 * Checks the login screen: the order in which its checks refuse a bad form, the clear icons, a
 * good login that stores the user and opens the main menu, and a refusal from the stub server.
 * Each click here fails one step further than the last. Only a form that passes all checks, with
 * the agreement ticked through fill, gets as far as the server.
 */
package cn.com.norronix.gsqmcb;

import android.view.View;
import android.widget.CheckBox;

import cn.com.norronix.gsqmcb.activity.LoginActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.store.AppStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Login. */
public class LoginTest extends AppTest {

    @Test
    public void checksRunInOrderAndClearIconsEmptyTheirFields() {
        LoginActivity login = start(LoginActivity.class);
        View loginBt = login.findViewById(R.id.loginBt);
        // With nothing filled the account check fails first; the password and agreement checks are
        // only reached once the earlier fields pass.
        click(loginBt);
        assertEquals(login.getString(R.string.please_input_account), ShadowToast.getTextOfLatestToast());
        type(login.getWindow().getDecorView(), R.id.accountEt, "admin");
        click(loginBt);
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        // 31 characters is over the length limit, so an overlong password gets the same prompt as
        // a missing one.
        type(login.getWindow().getDecorView(), R.id.passwordEt, "1234567890123456789012345678901");
        click(loginBt);
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        type(login.getWindow().getDecorView(), R.id.passwordEt, "123456");
        click(loginBt);
        assertEquals(login.getString(R.string.please_agree_use_agreement), ShadowToast.getTextOfLatestToast());
        // No failed check may open another screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login.findViewById(R.id.accountClearIv));
        click(login.findViewById(R.id.pwdClearIv));
        assertEquals("", text(login.getWindow().getDecorView(), R.id.accountEt));
        assertEquals("", text(login.getWindow().getDecorView(), R.id.passwordEt));
    }

    @Test
    public void goodLoginStoresUserAndOpensMainMenu() throws Exception {
        LoginActivity login = fill("admin", "123456");
        // Login answers asynchronously, so the test waits for the started intent.
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        // Kept in preferences, so a new store (the next start) still has it.
        User user = (User) new AppStore(App.getInstance()).getTag("user");
        assertEquals("admin", user.account);
        assertEquals("123456", user.password);
        assertNotNull(user.token);
    }

    @Test
    public void refusedLoginShowsServerMessageAndStays() throws Exception {
        LoginActivity login = fill("admin", "wrong");
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A refused login must not leave a user tag in memory either.
        assertNull(App.getInstance().getTag("user"));
    }

    /**
     * Fills both fields and ticks the agreement box, since without it the agreement check stops
     * the login at the last step.
     */
    private static LoginActivity fill(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login.getWindow().getDecorView(), R.id.accountEt, account);
        type(login.getWindow().getDecorView(), R.id.passwordEt, password);
        ((CheckBox) login.findViewById(R.id.agreementCb)).setChecked(true);
        click(login.findViewById(R.id.loginBt));
        return login;
    }
}
