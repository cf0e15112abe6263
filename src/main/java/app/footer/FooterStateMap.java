/*
 * Assigns each FooterStateController.State constant a switch case number, 1 to 4 in the order
 * LOADING, EMPTY, NO_MORE, RETRY, indexed by the constant's ordinal. A switch over State reads
 * this table to pick its case.
 */
package app.footer;

import com.renneTo.carlogbook.base.controller.FooterStateController;

public abstract class FooterStateMap {
    public static final int[] $SwitchMap$com$renneTo$carlogbook$base$controller$FooterStateController$State;

    static {
        // The table is sized by the enum's current constant count, so every ordinal is in range. A
        // slot left unassigned stays 0 and matches no case label.
        int[] mapping = new int[FooterStateController.State.values().length];
        // Each constant is guarded in case it is missing at runtime.
        try {
            mapping[FooterStateController.State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FooterStateController.State.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FooterStateController.State.NO_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FooterStateController.State.RETRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneTo$carlogbook$base$controller$FooterStateController$State = mapping;
    }
}
