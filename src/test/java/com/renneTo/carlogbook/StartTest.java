package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.renneTo.carlogbook.base.AppSingletonComponent;
import com.renneTo.carlogbook.base.BaseApplication;
import org.junit.Test;

/** Job 1, the start: launcher -> SplashActivity -> LoginActivity without a stored user, the home screen with one. */
public class StartTest extends AppTest {
    /** The activity the splash screen starts (recorded on the splash activity's shadow). */
    private static String nextStarted(Activity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutStoredUserOpensLogin() {
        Activity splash = launch();
        assertEquals("com.renneTo.carlogbook.bussiness.splash.view.activity.SplashActivity", splash.getClass().getName());
        assertEquals("com.renneTo.carlogbook.bussiness.login.view.LoginActivity", nextStarted(splash));
    }

    @Test
    public void withStoredUserOpensHome() {
        AppSingletonComponent component = (AppSingletonComponent) ((BaseApplication) app()).generatedComponent();
        component.appDatabase.get().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO user_table (userId, token, username) VALUES (?, ?, ?)", new Object[] {"1", "t", "13800000000"});
        Activity splash = launch();
        assertEquals("com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity", nextStarted(splash));
    }
}
