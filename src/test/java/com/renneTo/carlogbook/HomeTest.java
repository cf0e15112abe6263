package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.renneTo.carlogbook.di.DriveSessionEntryPoint;
import com.renneTo.carlogbook.utils.LunarCalendarUtil;
import dagger.hilt.android.EntryPointAccessors;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** The home screen: date pages, almanac and launchpad weather, its buttons, the membership gate and the cost keypad. */
public class HomeTest extends AppTest {

    @Test
    public void showsDatesAlmanacAndLaunchpadWeatherAndOpensBillsAndSettings() {
        Activity home = loginAndFix("13800138101", false);
        String lunarDay = LunarCalendarUtil.INSTANCE.getLunarString(new Date()).getThird();
        assertTrue(texts(home).contains(lunarDay));
        assertTrue(texts(home).stream().anyMatch(t -> t.startsWith("宜：")));
        assertTrue(text(home, R.id.tv_weather).matches(".*\\d+.*"));

        home.findViewById(R.id.blur_record_container).performClick();
        idle();
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("BillRecordBottomSheetDialog"));
        pass(1000);
        home.findViewById(R.id.blur_setting_container).performClick();
        idle();
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith("SettingMainActivity"));
    }

    @Test
    public void expiredMemberStartShowsGateDialogLeadingToProducts() {
        Activity home = loginAndFix("13800138102", false);
        SERVER.user("13800138102").memberStart = LocalDateTime.now().minusDays(40);
        SERVER.user("13800138102").memberExpire = LocalDateTime.now().minusDays(10);
        tapStart(home);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog gate = ShadowDialog.getLatestDialog();
        // The stub reports isVip=false once the membership ran out, so the app shows its no-member dialog.
        List<String> shown = texts(gate.getWindow().getDecorView());
        assertTrue(shown.contains("还不是会员哦，去购买会员？") || shown.contains("会员过期了，去续费？"));
        gate.findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith("AllProductListActivity"));
    }

    @Test
    public void memberWithoutCostsSavesThemOnTheKeypad() {
        Activity home = loginAndFix("13800138103", true);
        tapStart(home);
        waitFor(() -> keypad(home) != null);
        View keypad = keypad(home).getDialog().getWindow().getDecorView();
        press(keypad, "2");
        tapRight(keypad.findViewById(R.id.customBottomBar));
        waitFor(() -> tipShown(keypad, "请输入市区每公里成本金额！"));
        assertNull(costs());

        keypad.findViewById(R.id.cl_city_area_cost).performClick();
        press(keypad, "1");
        press(keypad, ".");
        press(keypad, "5");
        tapRight(keypad.findViewById(R.id.customBottomBar));
        // saved, then given to the trip engine (its success tip is at once replaced by the departure's address tip: no geocoder here)
        waitFor(() -> new BigDecimal("1.5").equals(EntryPointAccessors.fromApplication(app(), DriveSessionEntryPoint.class).driveSessionManager().getCityCostPerKm()));
        String[] saved = costs().split("/");
        assertEquals(0, new BigDecimal(saved[0]).compareTo(new BigDecimal("2")));
        assertEquals(0, new BigDecimal(saved[1]).compareTo(new BigDecimal("1.5")));
    }

    /** Logs in on the login screen with the stub's SMS code, grants location and feeds one fix; returns the home screen showing the launchpad data. */
    private static Activity loginAndFix(String phone, boolean member) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager locations = shadowOf(lm);
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        launch();
        Activity[] current = new Activity[1];
        waitFor(() -> (current[0] = next()) != null);
        Activity login = current[0];
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_get_sms).performClick();
        waitFor(() -> SERVER.lastCode(phone) != null);
        ((TextView) login.findViewById(R.id.et_msg)).setText(SERVER.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        pass(600);  // past the buttons' 500 ms click throttle
        login.findViewById(R.id.cl_login).performClick();
        waitFor(() -> (current[0] = next()) != null && current[0].getClass().getSimpleName().equals("StartingConsoleActivity"));
        Activity home = current[0];
        if (member) SERVER.user(phone).memberExpire = LocalDateTime.now().plusDays(30);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(fix);
        waitFor(() -> text(home, R.id.tv_weather).matches(".*\\d+.*"));
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the start button drawn by the compose view at the bottom of the home screen. */
    private static void tapStart(Activity home) {
        View compose = home.findViewById(R.id.compose_begin_drive);
        tap(compose, compose.getWidth() / 2f, 25 * compose.getResources().getDisplayMetrics().density);
    }

    /** Taps the keypad's right (save) button, drawn by compose on the right of the bottom bar. */
    private static void tapRight(View bottomBar) {
        tap(bottomBar, bottomBar.getWidth() * 0.75f, 24 * bottomBar.getResources().getDisplayMetrics().density);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(500);
    }

    /** The app's tips show as a snackbar in the window, or as a toast without one. */
    private static boolean tipShown(View root, String tip) {
        return texts(root).contains(tip) || tip.equals(ShadowToast.getTextOfLatestToast());
    }

    private static DialogFragment keypad(Activity home) {
        DialogFragment f = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("KeyboardInputDialog");
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
    }

    /** Clicks the keypad key showing this label. */
    private static void press(View keypad, String key) {
        View grid = keypad.findViewById(R.id.customKeyboard);
        for (int i = 0; i < ((android.view.ViewGroup) grid).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) grid).getChildAt(i);
            if (texts(child).contains(key) || child.findViewWithTag(key) != null) {  // "." and "⌫" are icons tagged with their key
                child.performClick();
                pass(600);  // the keypad drops a key within 100 ms (real time) of the last one
                return;
            }
        }
        throw new AssertionError("no key " + key);
    }

    /** The stored per-km costs "highway/city" in Room's user_cost_setting_table, or null. */
    private static String costs() {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("carlogbook_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT costHighwayPerKm, costCityPerKm FROM user_cost_setting_table", null)) {
            return c.moveToFirst() ? c.getString(0) + "/" + c.getString(1) : null;
        }
    }
}
