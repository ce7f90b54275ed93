/*
 * Checks the activity stack that AppManager keeps: lookups of the current activity, finishing by
 * instance class or simple name, backing home, and finishing all. Activities are only created, and
 * creation is what puts them on the stack, so the order of the open calls is the stack order. The
 * stack is static and shared across tests, which is why it is cleared after each one.
 */
package com.evsatro.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * Three empty activity classes whose distinct class and simple names let finishing by class
     * and by name be told apart.
     */
    public static class MainActivity extends Activity {
    }

    public static class GoodsListActivity extends Activity {
    }

    public static class LoginActivity extends Activity {
    }

    /**
     * The manager is a single shared instance, so whatever one test leaves on its stack would be
     * seen by the next without the tearDown below.
     */
    private final AppManager manager = AppManager.getAppManager();

    /** The app's start (BaseApplication) puts each created screen on the stack. */
    private <T extends Activity> T open(Class<T> type) {
        // Only onCreate runs, which is the step that pushes the activity; the activity is never
        // resumed.
        return Robolectric.buildActivity(type).create().get();
    }

    @After
    public void tearDown() {
        AppManager.getActivityStack().clear();
    }

    @Test
    public void stackFinishesByInstanceClassAndNameAndBacksHome() {
        // With an empty stack the current activity is null rather than an error.
        assertNull(manager.currentActivity());
        Activity home = open(MainActivity.class);
        Activity list = open(GoodsListActivity.class);
        Activity login = open(LoginActivity.class);
        assertSame(login, manager.currentActivity());
        assertTrue(manager.containsActivity("GoodsListActivity"));

        manager.finishActivity(LoginActivity.class);
        assertTrue(login.isFinishing());
        // Finishing the top activity makes the one below it current again.
        assertSame(list, manager.currentActivity());

        Activity secondList = open(GoodsListActivity.class);
        // Finishing by simple name reaches every instance of that class on the stack, here the two
        // GoodsListActivity screens.
        manager.finishActivity("GoodsListActivity");
        assertTrue(list.isFinishing() && secondList.isFinishing());
        assertFalse(manager.containsActivity("GoodsListActivity"));

        Activity secondLogin = open(LoginActivity.class);
        // Backing home finishes every activity above the first one and leaves a single entry:
        // home.
        manager.backHome();
        assertTrue(secondLogin.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(1, AppManager.getActivityStack().size());

        manager.finishAllActivity();
        assertTrue(home.isFinishing());
        // Once everything is finishing, peek finds no live activity and returns null.
        assertNull(manager.peekCurrentActivity());
    }

    @Test
    public void peekSkipsActivitiesThatAreFinishing() {
        Activity home = open(MainActivity.class);
        Activity login = open(LoginActivity.class);
        login.finish();
        // finish() alone leaves the activity on the stack, so currentActivity still returns it
        // while peekCurrentActivity skips it and returns home.
        assertSame(login, manager.currentActivity());
        assertSame(home, manager.peekCurrentActivity());
    }
}
