package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.event.UserEventRepository;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView;
import com.renneTo.carlogbook.di.DriveSessionEntryPoint;
import com.renneTo.carlogbook.di.RepositoryEntryPoint;
import com.renneTo.carlogbook.view.CommonTitleBar;
import dagger.hilt.android.EntryPointAccessors;
import drive.session.DriveSessionManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Trip: Start on the home screen, fixes on the trip screen, expense and income on the keypad, edit list, slide to end, bills uploaded; an unfinished trip restored after a restart. */
public class TripTest extends AppTest {
    private static final String PHONE = "13800000005";
    private ShadowLocationManager gps;
    private double latitude = 31.0;

    @Test
    public void tripFromStartToBillUpload() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        gps = shadowOf(app().getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Login, with a running membership, then the home screen.
        Activity home = home(PHONE, true);
        fix();

        // Start: the costs keypad first (highway 1, city 1), then the departure and the trip screen.
        View start = home.findViewById(R.id.compose_begin_drive);
        tap(start, start.getWidth() / 2f, start.getHeight() / 4f);
        View costs = keypad(home);
        press(costs, "1");
        costs.findViewById(R.id.cl_city_area_cost).performClick();
        press(costs, "1");
        save(costs);
        waitFor(() -> !SERVER.user(PHONE).departures.isEmpty());
        Activity dashboard = follow();
        assertEquals("DashboardActivity", dashboard.getClass().getSimpleName());
        waitFor(() -> count("eventType = 'OUT'") == 1);

        // Fixes along a route grow the shown distance and time.
        for (int i = 0; i < 10; i++) fix();
        waitFor(() -> new BigDecimal(text(dashboard, R.id.tv_total_distance_value).replace("KM", "")).compareTo(new BigDecimal("0.10")) >= 0);
        assertNotEquals("00:00:00", text(dashboard, R.id.tv_total_time_value));

        // An expense of 12.50 and an income of 30 on the keypad: rows in user_event_table, both totals shown.
        add(dashboard, R.id.cl_total_expenditure, "1", "2", ".", "5");
        waitFor(() -> count("eventType = 'EXPENSE' AND CAST(amount AS REAL) = 12.5") == 1);
        add(dashboard, R.id.cl_total_income, "3", "0");
        waitFor(() -> count("eventType = 'INCOME' AND CAST(amount AS REAL) = 30") == 1);
        waitFor(() -> text(dashboard, R.id.tv_total_income).equals("30.00"));
        // The expense total holds the driving cost of the distance too.
        assertTrue(new BigDecimal(text(dashboard, R.id.tv_total_expenditure)).compareTo(new BigDecimal("12.50")) > 0);

        // Each total's label opens its edit list; in edit mode a tapped row is deleted after the confirm dialog.
        assertEquals(List.of("12.50"), amounts(editList(dashboard, R.id.tv_total_expenditure)));
        ((DialogFragment) fragment(dashboard, "BillEditBottomSheetDialog")).dismiss();
        idle();
        RecyclerView incomes = editList(dashboard, R.id.tv_total_income);
        assertEquals(List.of("30.00"), amounts(incomes));
        ((CommonTitleBar) incomes.getRootView().findViewById(R.id.common_title_bar)).getOnMenuClick().invoke();
        idle();
        ((View) incomes.findViewById(R.id.tv_event_amount).getParent().getParent()).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> count("eventType = 'INCOME'") == 0 && amounts(incomes).isEmpty());
        ((DialogFragment) fragment(dashboard, "BillEditBottomSheetDialog")).dismiss();
        idle();
        // The trip screen's total drops by the deleted 30.
        waitFor(() -> text(dashboard, R.id.tv_total_income).equals("0.00"));

        // Slide to end: the RETURN is saved, home again, and the trip's bills reach bill/add.
        View slide = dashboard.findViewById(R.id.composeSlideUnlock);
        float density = dashboard.getResources().getDisplayMetrics().density;
        float y = slide.getHeight() - (62 + 10 + 19.5f) * density, x0 = (84 + 19.5f) * density, x1 = slide.getWidth() - x0;
        touch(slide, MotionEvent.ACTION_DOWN, x0, y);
        for (int i = 1; i <= 20; i++) touch(slide, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 20, y);
        touch(slide, MotionEvent.ACTION_UP, x1, y);
        waitFor(dashboard::isFinishing);
        waitFor(() -> SERVER.user(PHONE).bills.size() >= 2);
        // The trip's cost bill and the expense; the deleted income is not sent.
        assertEquals(2, SERVER.user(PHONE).bills.size());
        assertTrue(SERVER.user(PHONE).bills.stream().anyMatch(b -> b.get("amount").equals(new BigDecimal("12.50"))));
        assertEquals(1, count("eventType = 'RETURN'"));
        waitFor(() -> count("isReported = 0") == 0);
    }

    /**
     * A process that died mid-trip left its stored user, the OUT event and the engine's snapshot; the app started anew
     * opens the trip screen by itself and its engine drives on from the snapshot. The previous process's engine is built
     * as the app builds it (the app's snapshot store, the home screen's save-out handler) and fed fixes directly.
     */
    @Test
    public void unfinishedTripIsRestoredAfterARestart() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        logIn("13800000015");
        String user = SERVER.user("13800000015").id;
        DriveSessionManager engine = EntryPointAccessors.fromApplication(app(), DriveSessionEntryPoint.class).driveSessionManager();
        UserEventRepository events = EntryPointAccessors.fromApplication(app(), RepositoryEntryPoint.class).userEventRepository();
        DriveSessionManager previous = new DriveSessionManager(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), engine.getSnapshotStore(), app());
        previous.updateUserId(user);
        previous.setSaveOutHandler(events::save);
        previous.startSession(false, false);
        long start = System.currentTimeMillis();
        for (int i = 0; i <= 10; i++) {  // about 1.1 km north, a fix every 10 s
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(31.0 + i * 0.001);
            location.setLongitude(121.0);
            location.setAccuracy(10f);
            location.setTime(start + i * 10_000L);
            previous.onLocationUpdate(location);
        }
        String distance = previous.getTotalDistance().toPlainString();
        waitFor(() -> count("eventType = 'OUT' AND (SELECT hasSavedOutEvent AND CAST(totalDistance AS REAL) = " + distance
                + " FROM drive_session_checkpoint_table)") == 1);

        launch();
        assertEquals("StartingConsoleActivity", follow().getClass().getSimpleName());
        Activity dashboard = follow();
        assertEquals("DashboardActivity", dashboard.getClass().getSimpleName());
        waitFor(() -> text(dashboard, R.id.tv_total_distance_value).equals(String.format("%.2fKM", previous.getTotalDistance().movePointLeft(3))));
        assertTrue(engine.getDriving());
    }

    /** The next activity the app starts, waiting for it. */
    private static Activity follow() {
        Activity next = null;
        for (int i = 0; i < 100 && (next = next()) == null; i++) pass(100);
        return next;
    }

    /**
     * One fix about 11 m north of the last. The app stamps and checks fixes on the wall clock, which the looper's clock
     * does not move: real time passes between fixes (pass sleeps 300 ms), so the step stays below the engine's jump speed.
     */
    private void fix() {
        pass(1200);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude += 0.0001);
        location.setLongitude(121.0);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        gps.simulateLocation(location);
        pass(100);
    }

    private static Fragment fragment(Activity activity, String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a total, types the amount on the keypad it opens and adds it, once the last keypad has closed. */
    private static void add(Activity dashboard, int total, String... keys) {
        waitFor(() -> fragment(dashboard, "KeyboardInputDialog") == null);
        dashboard.findViewById(total).performClick();
        View pad = keypad(dashboard);
        for (String k : keys) press(pad, k);
        save(pad);
    }

    /** Taps a total's label and returns the list of the edit sheet it opens, once rows are shown. */
    private static RecyclerView editList(Activity dashboard, int label) {
        waitFor(() -> fragment(dashboard, "BillEditBottomSheetDialog") == null);
        dashboard.findViewById(label).performClick();
        waitFor(() -> fragment(dashboard, "BillEditBottomSheetDialog") != null);
        idle();
        RecyclerView list = ((DialogFragment) fragment(dashboard, "BillEditBottomSheetDialog")).requireDialog().findViewById(R.id.rv);
        waitFor(() -> !amounts(list).isEmpty());
        return list;
    }

    /** The amounts of the rows a list shows. */
    private static List<String> amounts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView amount = list.getChildAt(i).findViewById(R.id.tv_event_amount);
            if (amount != null) out.add(amount.getText().toString());
        }
        return out;
    }

    /** The bottom bar's right button (添加这笔…/保存参数). */
    private static void save(View pad) {
        ((BottomActionBarView) pad.findViewById(R.id.customBottomBar)).getOnRightClick().invoke();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        pass(20);
    }

    /** Rows of user_event_table matching the condition, read from the app's database file. */
    private static int count(String where) { return Integer.parseInt(query("SELECT COUNT(*) FROM user_event_table WHERE " + where)); }
}
