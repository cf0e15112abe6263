/*
 * Wraps two size-change handlers as a one-argument function. Kind 0 reports the track width and
 * any other kind the slide width. Each writes into the captured b2_2 state from the z_2 object
 * passed in.
 */
package app.ui2;

import androidx.compose.runtime.b2_2;

import com.renneTo.carlogbook.bussiness.main.view.customview.SlideToUnlockViewComposeKt;

import kotlin.jvm.functions.Function1;

public final class SlideUnlockFunction1 implements Function1 {
    public final int kind;
    public final b2_2 state;

    public SlideUnlockFunction1(b2_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return SlideToUnlockViewComposeKt.onTrackWidthChanged(this.state, (androidx.compose.ui.layout.z_2) obj);
            default:
                return SlideToUnlockViewComposeKt.onSlideWidthChanged(this.state, (androidx.compose.ui.layout.z_2) obj);
        }
    }
}
