/*
 * Checks where the splash screen leads at start-up: to login with no stored user, and to the home
 * screen when user_table holds a row, whether that row was written through the app's current
 * database or into a database file left at version 2. Each test prepares the database before
 * launch(), then nextStarted waits until the splash's shadow has recorded the activity it started
 * and reads that activity's class name.
 */
package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import com.renneTo.carlogbook.base.AppSingletonComponent;
import com.renneTo.carlogbook.base.BaseApplication;
import org.junit.Test;

/** Job 1, the start: launcher -> SplashActivity -> LoginActivity without a stored user, the home screen with one. */
public class StartTest extends AppTest {
    /** The activity the splash screen starts (recorded on the splash activity's shadow). */
    private static String nextStarted(Activity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, unlike the peek used while
        // waiting, so a second call here would not see the same activity.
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
        // The Hilt component is reached through the application so the row lands in the same
        // database the app itself opens.
        AppSingletonComponent component = (AppSingletonComponent) ((BaseApplication) app()).generatedComponent();
        component.appDatabase.get().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO user_table (userId, token, username) VALUES (?, ?, ?)", new Object[] {"1", "t", "13800000000"});
        // Launching only after the insert lets the splash find the stored user.
        Activity splash = launch();
        assertEquals("com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity", nextStarted(splash));
    }

    @Test
    public void userStoredByVersion2IsKeptByTheUpgrade() {
        // The tables as version 2 left them, before Room's shapes; Room then migrates them up to 5.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("carlogbook_db"), null);
        old.execSQL("CREATE TABLE user_table (userId TEXT, token TEXT, username TEXT, phone TEXT, member_time TEXT)");
        old.execSQL("CREATE TABLE user_cost_setting_table (userId TEXT, costHighwayPerKm TEXT, costCityPerKm TEXT)");
        old.execSQL("CREATE TABLE daily_calendar_table (dateTime TEXT, yi TEXT, ji TEXT, weather TEXT, temperature TEXT)");
        old.execSQL("CREATE TABLE user_event_table (id INTEGER PRIMARY KEY, userId TEXT, startTime TEXT, endTime TEXT, eventType TEXT,"
                + " startLocation TEXT, endLocation TEXT, gpsStrength TEXT, remark TEXT, amount TEXT, isReported INTEGER NOT NULL DEFAULT 0)");
        // The phone number goes into the fourth column; username and member_time stay NULL.
        old.execSQL("INSERT INTO user_table VALUES (?, ?, NULL, ?, NULL)", new Object[] {"1", "t", "13800000000"});
        // Stamps the file's user_version so Room opens it as version 2 and migrates it rather than
        // creating new tables.
        old.setVersion(2);
        // Closed before launch so the app opens the file on its own.
        old.close();
        Activity splash = launch();
        assertEquals("com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity", nextStarted(splash));
    }
}
