/*
 * Robolectric tests of the common settings screen, each logging in a new phone through the stub
 * server before opening the screen. The first enters cost parameters on the keypad and checks the
 * database, the drive session manager and the reopened keypad. It then uploads logs once against
 * an unreachable DSN and once against the stub. The second writes trip rows straight into the
 * app's database to show clear cache refused while a trip is open and done after it ends. The
 * third logs out, then closes an account, each time waiting for the login screen.
 */
package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity;
import com.renneTo.carlogbook.di.DriveSessionEntryPoint;
import dagger.hilt.android.EntryPointAccessors;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Common settings (job 11): cost parameters, log upload to Sentry, clear cache, logout and close account. */
public class CommonSettingsTest extends AppTest {
    @Test
    public void costsAreSavedAndLogsReachTheSentryStub() {
        Activity screen = settings("13900000091");
        clickRow(screen, R.id.tv_parameter_setting);
        View pad = keypad(screen);
        // "2" goes to the field that is focused first, costHighwayPerKm. Clicking the city frame
        // then sends "1", "." and "5" to costCityPerKm, which is why the query below reads 2/1.5.
        press(pad, "2");
        pad.findViewById(R.id.cl_city_area_cost).performClick();
        press(pad, "1");
        press(pad, ".");
        press(pad, "5");
        // The tap is made at three quarters of the bar's width and half its height, and it is what
        // saves both values.
        tap(pad.findViewById(R.id.customBottomBar), 0.75f);
        waitFor(() -> "2/1.5".equals(query("SELECT costHighwayPerKm || '/' || costCityPerKm FROM user_cost_setting_table")));
        waitFor(() -> tipShown(screen, "成本参数设置成功"));
        // compareTo is used because BigDecimal equals also compares scale, so 1.5 and 1.50 would
        // differ.
        assertEquals(0, EntryPointAccessors.fromApplication(app(), DriveSessionEntryPoint.class).driveSessionManager().getCityCostPerKm().compareTo(new BigDecimal("1.5")));
        // The row was clicked moments ago, and without waiting past the throttle the second click
        // would be dropped.
        pastClickThrottle();
        clickRow(screen, R.id.tv_parameter_setting);
        View city = keypad(screen).findViewById(R.id.tv_input_city_area_cost);  // a frame holding the text and its cursor
        waitFor(() -> !texts(city).isEmpty());
        assertEquals(0, new BigDecimal(texts(city).get(0)).compareTo(new BigDecimal("1.5")));
        ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("KeyboardInputDialog")).dismiss();

        String dsn = System.getProperty("carlogbook.sentry.dsn");
        System.setProperty("carlogbook.sentry.dsn", "http://public@127.0.0.1:9/1");  // nothing listens there
        assertEquals("上传通道检测失败", upload(screen));
        // The property is put back before the second upload, and the two different results show
        // that the DSN is read at upload time.
        System.setProperty("carlogbook.sentry.dsn", dsn);
        // Only envelopes that arrive after this count are checked.
        int before = SERVER.envelopes().size();
        assertEquals("日志上报成功", upload(screen));
        // the two files of the selected package arrive as one event carrying two zip attachments
        assertEquals(List.of(2), SERVER.envelopes().subList(before, SERVER.envelopes().size()).stream()
                .map(e -> new String(e, StandardCharsets.ISO_8859_1)).filter(e -> e.contains("manual_log_upload"))
                .map(e -> e.split("\"content_type\":\"application/zip\"", -1).length - 1).collect(Collectors.toList()));
    }

    @Test
    public void clearCacheIsRefusedDuringATripAndEmptiesTheTablesAfterIt() {
        String phone = "13900000092";
        Activity screen = settings(phone);
        String user = SERVER.user(phone).id;
        // This cost row counts 1 after the refused clear, which shows that nothing was removed.
        execute("INSERT INTO user_cost_setting_table VALUES (?, '2', '1')", user);
        execute("INSERT INTO user_event_table (userId, startTime, eventType, isReported) VALUES (?, 1000, 'OUT', 0)", user);  // a trip under way
        clickRow(screen, R.id.tv_clear_cache);
        confirm();
        waitFor(() -> tipShown(screen, "当前有未结束行程，请先收车后再清理缓存"));
        assertEquals("1", query("SELECT COUNT(*) FROM user_cost_setting_table"));

        // A RETURN event later than the OUT one ends the trip.
        execute("INSERT INTO user_event_table (userId, startTime, eventType, isReported) VALUES (?, 2000, 'RETURN', 0)", user);  // trip ended
        pastClickThrottle();
        clickRow(screen, R.id.tv_clear_cache);
        confirm();
        waitFor(() -> tipShown(screen, "清理缓存成功"));
        // This sums the counts of both tables, so 0 means both were emptied.
        assertEquals("0", query("SELECT (SELECT COUNT(*) FROM user_cost_setting_table) + (SELECT COUNT(*) FROM user_event_table)"));
    }

    @Test
    public void logoutAndCloseAccountLeadToTheLoginScreen() {
        Activity screen = settings("13900000093");
        clickRow(screen, R.id.tv_logout);
        confirm();
        backAtLogin();
        // query returns null when no row matches, so this checks that no user is stored.
        assertNull(query("SELECT userId FROM user_table"));

        String phone = "13900000094";
        screen = settings(phone);
        clickRow(screen, R.id.tv_close_account);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The OK button stays disabled until the confirmation text is typed.
        assertTrue(!dialog.findViewById(R.id.btn_ok).isEnabled());
        ((TextView) dialog.findViewById(R.id.et_input)).setText("注销");
        dialog.findViewById(R.id.btn_ok).performClick();
        backAtLogin();
        // The stub no longer knows this phone, so the account was removed on the server as well as
        // locally.
        assertNull(SERVER.user(phone));
        assertNull(query("SELECT userId FROM user_table"));
    }

    /** The app starts over and, with no stored user, shows the login screen. */
    private static void backAtLogin() {
        // Each poll starts and consumes one started activity, so activities other than the login
        // one are skipped.
        Activity[] shown = new Activity[1];
        waitFor(() -> (shown[0] = next()) != null && shown[0].getClass().getSimpleName().equals("LoginActivity"));
    }

    /** Logs in with the stub's SMS code, then opens the common settings screen. */
    private static Activity settings(String phone) {
        logIn(phone);
        return start(new Intent(app(), SettingCommonActivity.class));
    }

    /** Selects every log package in the upload dialog, uploads, and returns the result dialog's title. */
    private static String upload(Activity screen) {
        // upload runs twice in a row, and this wait lets the row's click get past the throttle
        // each time.
        pastClickThrottle();
        clickRow(screen, R.id.tv_upload_log);
        waitFor(() -> alert() != null);
        AlertDialog list = alert();
        // Neutral comes first so that positive uploads with every package already selected.
        list.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The progress dialog is also an AlertDialog, so the wait skips it and the list until a
        // different title shows.
        waitFor(() -> alert() != null && alert() != list && !title(alert()).equals("日志上报中..."));
        AlertDialog result = alert();
        // The result dialog is dismissed so that the next call's alert() does not find it still
        // showing.
        result.dismiss();
        return title(result);
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** The latest dialog when it is a showing AlertDialog, else null. */
    private static AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Presses OK in the app's confirm dialog. */
    private static void confirm() {
        // btn_ok belongs to the app's own confirm dialog, not to an AlertDialog; idle then runs
        // what the click posted to the main looper.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
    }

    /** Taps a compose-drawn bar at this fraction of its width. */
    private static void tap(View view, float xFraction) { tap(view, view.getWidth() * xFraction, view.getHeight() / 2f); }

    private static void execute(String sql, String userId) {
        // Each call opens and closes its own connection to the app's database file, and the single
        // "?" binds userId.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("carlogbook_db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(sql, new Object[] {userId});
        }
    }
}
