/*
 * Generates a synthetic drive as a list of timestamped Android Location samples for replay
 * scenarios. Each run method chains driveSegment calls, which step the shared latitude, longitude
 * and timestamp forward and append points through createPoint, with addEvent calls, which attach
 * an expense or income to the most recent point. All methods mutate the same fields and list, so
 * the order of calls fixes the route and where events and restore flags land. Running two
 * scenarios on one instance continues from the first one's end position and time.
 */
package app.debug.replay;

import android.location.Location;

import com.renneTo.carlogbook.bussiness.main.enmus.EventType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class DebugRouteReplayer {
    /**
     * Replay output in append order; only the last element is ever rewritten, by addEvent and the
     * two breakpoint methods.
     */
    public final ArrayList<ReplayPoint> segments = new ArrayList<>();
    /**
     * Current position in degrees; driveSegment advances it before createPoint reads it, so the
     * first sample already lies one step away from these starting values.
     */
    public double latitude = 22.496915d;
    public double longitude = 113.925268d;
    /**
     * Millisecond offset starting at 0, accumulated per sample and stored as each point's
     * offsetMs.
     */
    public long timestamp;

    public final void run1kmCity() {
        // With 20 m every 2000 ms the derived speed is 20 / 2.0 = 10 m/s, and this leg adds 20 ×
        // 2000 = 40 000 ms.
        driveSegment("1km城市-滨海主路", 20, 20.0d, 82.0d, 2000, 5.0f, null);
        addEvent(EventType.EXPENSE, "6.50", "DEBUG模拟途中支出：1km城市路线临停费");
        driveSegment("1km城市-转入支路", 15, 20.0d, 38.0d, 2000, 6.0f, null);
        driveSegment("1km城市-回到主路", 15, 20.0d, 96.0d, 2000, 5.0f, null);
        addEvent(EventType.INCOME, "35.00", "DEBUG模拟途中收入：1km城市路线乘客支付");
    }

    public final void run5kmMixed() {
        driveSegment("5km综合-城市接驳", 30, 20.0d, 88.0d, 2000, 6.0f, null);
        addEvent(EventType.EXPENSE, "12.00", "DEBUG模拟途中支出：5km综合路线停车费");
        driveSegment("5km综合-匝道转弯", 20, 10.0d, 132.0d, 1250, 8.0f, null);
        driveSegment("5km综合-高速巡航", 70, 50.0d, 106.0d, 2250, 5.0f, null);
        driveSegment("5km综合-驶出高速", 24, 20.0d, 154.0d, 2000, 7.0f, null);
        driveSegment("5km综合-城市尾段", 15, 20.0d, 92.0d, 2000, 6.0f, null);
        addEvent(EventType.INCOME, "128.00", "DEBUG模拟途中收入：5km综合路线订单收入");
    }

    public final void runTrafficJam() {
        driveSegment("拥堵-进入拥堵路段", 12, 20.0d, 74.0d, 4000, 8.0f, null);
        // Three samples at an unchanged position with speed 0, 16 667 ms apart, simulate standing
        // still.
        int stopIndex = 0;
        while (stopIndex < 3) {
            this.timestamp += 16667;
            this.segments.add(createPoint("拥堵-完全停住", 0.0f, 9.0f));
            stopIndex++;
        }
        addEvent(EventType.EXPENSE, "4.00", "DEBUG模拟途中支出：拥堵等待临时支出");
        driveSegment("拥堵-缓慢挪车", 30, 4.0d, 75.0d, 10000, 9.0f, null);
        int redLightIndex = 0;
        while (redLightIndex < 3) {
            this.timestamp += 20000;
            this.segments.add(createPoint("拥堵-红灯等待", 0.0f, 10.0f));
            redLightIndex++;
        }
        driveSegment("拥堵-恢复低速", 40, 6.0d, 76.0d, 9000, 8.0f, null);
        addEvent(EventType.INCOME, "42.00", "DEBUG模拟途中收入：拥堵路线短单收入");
    }

    public final void runGpsJump() {
        driveSegment("跳点-正常行驶", 20, 24.0d, 84.0d, 2000, 6.0f, null);
        addEvent(EventType.EXPENSE, "3.50", "DEBUG模拟途中支出：GPS跳点路线补贴支出");
        // A single 1400 m leap in 3000 ms is reported with a fixed speed of 0 instead of the
        // derived 466.7 m/s.
        driveSegment("跳点-异常漂移", 1, 1400.0d, 25.0d, 3000, 8.0f, Float.valueOf(0.0f));
        driveSegment("跳点-漂移后重建基准", 15, 20.0d, 86.0d, 1667, 7.0f, null);
        // A single 160 m step over 7000 ms gives a derived speed of about 22.9 m/s, with accuracy
        // widened to 180 m.
        driveSegment("跳点-弱信号连续性", 1, 160.0d, 88.0d, 7000, 180.0f, null);
        driveSegment("跳点-恢复稳定", 30, 23.333333d, 90.0d, 2000, 6.0f, null);
        addEvent(EventType.INCOME, "56.00", "DEBUG模拟途中收入：GPS跳点路线订单收入");
    }

    public final void runBreakpointRecovery() {
        driveSegment("断点-恢复前行驶", 25, 24.0d, 102.0d, 2000, 6.0f, null);
        addEvent(EventType.EXPENSE, "8.00", "DEBUG模拟途中支出：断点恢复前支出");
        ArrayList<ReplayPoint> arrayList = this.segments;
        if (!arrayList.isEmpty()) {
            ReplayPoint last = (ReplayPoint) CollectionsKt.last(arrayList);
            // Rebuilds the last sample with needsRestore set true, keeping its events and other
            // fields; nothing is flagged if no point exists yet.
            arrayList.set(CollectionsKt.getLastIndex(arrayList), new ReplayPoint(last.phase, last.offsetMs, last.location, true, last.needsProcessRestart, last.events));
        }
        driveSegment("断点-恢复后继续", 30, 23.333333d, 108.0d, 2000, 6.0f, null);
        addEvent(EventType.INCOME, "68.00", "DEBUG模拟途中收入：断点恢复后订单收入");
    }

    public final void runForcedBreakpointRecovery() {
        driveSegment("强断点-杀进程前行驶", 25, 24.0d, 102.0d, 2000, 6.0f, null);
        addEvent(EventType.EXPENSE, "9.00", "DEBUG模拟途中支出：强断点前支出");
        ArrayList<ReplayPoint> arrayList = this.segments;
        if (!arrayList.isEmpty()) {
            ReplayPoint last = (ReplayPoint) CollectionsKt.last(arrayList);
            // Same rebuild, but it sets needsProcessRestart and leaves needsRestore as it was.
            arrayList.set(CollectionsKt.getLastIndex(arrayList), new ReplayPoint(last.phase, last.offsetMs, last.location, last.needsRestore, true, last.events));
        }
        driveSegment("强断点-重启恢复后继续", 30, 23.333333d, 108.0d, 2000, 6.0f, null);
        addEvent(EventType.INCOME, "72.00", "DEBUG模拟途中收入：强断点恢复后订单收入");
    }

    public final void addEvent(EventType type, String amount, String description) {
        ArrayList<ReplayPoint> arrayList = this.segments;
        // With no points yet the event has nowhere to attach and is dropped silently.
        if (arrayList.isEmpty()) {
            return;
        }
        ReplayPoint last = (ReplayPoint) CollectionsKt.last(arrayList);
        // new BigDecimal throws NumberFormatException for a non-numeric amount; events accumulate,
        // so two calls in a row leave the last point with both.
        arrayList.set(CollectionsKt.getLastIndex(arrayList), new ReplayPoint(last.phase, last.offsetMs, last.location, last.needsRestore, last.needsProcessRestart, CollectionsKt.plus((Collection<? extends RouteEvent>) last.events, new RouteEvent(type, new BigDecimal(amount), description))));
    }

    // Moves the current position by distanceMeters on the given heading (great-circle step) for each point.
    public final void driveSegment(String phase, int points, double distanceMeters, double heading, long intervalMs, float accuracy, Float fixedSpeed) {
        for (int i = 0; i < points; i++) {
            double dLat = this.latitude;
            double dLng = this.longitude;
            // Angular distance in radians: metres divided by a mean Earth radius of 6 371 000 m.
            double Δ = distanceMeters / 6371000.0d;
            double θ = Math.toRadians(heading);
            double φ1 = Math.toRadians(dLat);
            double λ1 = Math.toRadians(dLng);
            // numDécisionTrip is the destination latitude in radians and nouvelleLngUtil the
            // longitude change, which is added to λ1 below.
            double numDécisionTrip = Math.asin((Math.sin(φ1) * Math.cos(Δ)) + (Math.cos(φ1) * Math.sin(Δ) * Math.cos(θ)));
            double nouvelleLngUtil = Math.atan2(Math.sin(θ) * Math.sin(Δ) * Math.cos(φ1), Math.cos(Δ) - (Math.sin(φ1) * Math.sin(numDécisionTrip)));
            Pair<Double, Double> newPoint = TuplesKt.to(Double.valueOf(Math.toDegrees(numDécisionTrip)), Double.valueOf(Math.toDegrees(nouvelleLngUtil + λ1)));
            this.latitude = newPoint.getFirst().doubleValue();
            this.longitude = newPoint.getSecond().doubleValue();
            // Time advances before the sample is created, so its offset includes this interval.
            this.timestamp += intervalMs;
            // Speed is distance over the interval in seconds unless fixedSpeed overrides it; an
            // intervalMs of 0 would divide by zero and give an infinite or NaN speed.
            this.segments.add(createPoint(phase, fixedSpeed != null ? fixedSpeed.floatValue() : (float) (distanceMeters / (intervalMs / 1000.0d)), accuracy));
        }
    }

    /**
     * Snapshots the current position and timestamp, so callers must update those first; each new
     * point starts with both restore flags false and no events.
     */
    public final ReplayPoint createPoint(String phase, float speedMetersPerSecond, float accuracyMeters) {
        Location it = new Location("debug_route_replay");
        it.setLatitude(this.latitude);
        it.setLongitude(this.longitude);
        it.setSpeed(speedMetersPerSecond);
        it.setAccuracy(accuracyMeters);
        return new ReplayPoint(phase, this.timestamp, it, false, false, CollectionsKt.emptyList());
    }
}
