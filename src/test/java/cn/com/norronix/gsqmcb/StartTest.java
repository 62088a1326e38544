/*
 * Checks where the start screen leads: to login when no user is stored and to the main menu once
 * login has stored one.
 */
package cn.com.norronix.gsqmcb;

import android.content.Intent;

import cn.com.norronix.gsqmcb.activity.LoginActivity;
import cn.com.norronix.gsqmcb.activity.MainActivity;
import cn.com.norronix.gsqmcb.activity.StartActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void withoutStoredUserStartLeadsToLogin() throws Exception {
        assertTrue(App.getInstance() instanceof App);
        StartActivity start = start(StartActivity.class);
        Intent next = waitForStarted(start);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The start screen finishes itself after starting the next screen.
        assertTrue(start.isFinishing());
    }

    @Test
    public void withStoredUserStartLeadsToMain() throws Exception {
        login();
        StartActivity start = start(StartActivity.class);
        // The user stored by login is enough to skip the login screen.
        assertEquals(MainActivity.class.getName(), waitForStarted(start).getComponent().getClassName());
    }
}
