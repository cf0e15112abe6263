/*
 * Builds a lookup table that turns each listed DebugRouteReplayScenario constant's ordinal into a
 * case number from 1 to 7, published through the single static array; ordinals not assigned below
 * keep the array default of 0.
 */
package app.debug.replay;

import com.renneTo.carlogbook.bussiness.main.debug.DebugRouteReplayScenario;

public abstract class DebugRouteReplayScenarioMap {
    public static final int[] $SwitchMap$com$renneTo$carlogbook$bussiness$main$debug$DebugRouteReplayScenario;

    static {
        // Sized from values() when the class initialises, so every ordinal is a valid index; each
        // assignment is wrapped so that a constant absent at run time leaves its slot at 0 instead
        // of failing initialisation.
        int[] mapping = new int[DebugRouteReplayScenario.values().length];
        try {
            mapping[DebugRouteReplayScenario.ONE_KM_CITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugRouteReplayScenario.FIVE_KM_MIXED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugRouteReplayScenario.TRAFFIC_JAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugRouteReplayScenario.GPS_JUMP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugRouteReplayScenario.BREAKPOINT_RECOVERY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugRouteReplayScenario.FORCED_BREAKPOINT_RECOVERY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugRouteReplayScenario.FULL_COVERAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneTo$carlogbook$bussiness$main$debug$DebugRouteReplayScenario = mapping;
    }
}
