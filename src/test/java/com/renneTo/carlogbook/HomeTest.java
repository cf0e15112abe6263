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
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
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
        View keypad = keypad(home);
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

    /** Grants location, logs in with the stub's SMS code and feeds one fix; returns the home screen showing the launchpad data. */
    private static Activity loginAndFix(String phone, boolean member) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager locations = shadowOf(lm);
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Activity home = home(phone, member);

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

    /** Taps the start button drawn by the compose view at the bottom of the home screen. */
    private static void tapStart(Activity home) {
        View compose = home.findViewById(R.id.compose_begin_drive);
        tap(compose, compose.getWidth() / 2f, 25 * compose.getResources().getDisplayMetrics().density);
    }

    /** Taps the keypad's right (save) button, drawn by compose on the right of the bottom bar. */
    private static void tapRight(View bottomBar) {
        tap(bottomBar, bottomBar.getWidth() * 0.75f, 24 * bottomBar.getResources().getDisplayMetrics().density);
    }

    /** The stored per-km costs "highway/city" in Room's user_cost_setting_table, or null. */
    private static String costs() { return query("SELECT costHighwayPerKm || '/' || costCityPerKm FROM user_cost_setting_table"); }
}
