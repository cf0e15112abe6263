/*
 * Turns one of a BottomActionBarView's two click callbacks into a no-argument Function0. The
 * selector fixed at construction decides whether invoke() runs the bar's left or right callback.
 */
package app.keyboard2;

import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomBarInvoker
    implements Function0 {
    // 0 runs the left click callback, any other value the right one.
    public final int selector;

    public final BottomActionBarView bar;

    public BottomBarInvoker(BottomActionBarView bottomactionbarview, int selector) {

        this.selector = selector;
        bar = bottomactionbarview;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // The callback is read from the bar on every invoke. A callback set on the bar
                // after this object was built is still the one that runs.
                Function0 function0 = bar.getOnLeftClick();

                Unit unit = null;
                if (function0 != null) {
                    function0.invoke();
                    unit = Unit.INSTANCE;
                }
                // Returns Unit.INSTANCE when a callback ran, and null when the bar had none set.
                return unit;
            default:
                function0 = bar.getOnRightClick();
                unit = null;
                if (function0 != null) {
                    function0.invoke();
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
