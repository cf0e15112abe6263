/*
 * Selects by kind between creating a TypefaceProtectedTextView from a Context (kind 0) and
 * updating an existing one (any other kind). Both use the same captured TextStyleState, so one
 * state drives both creation and later updates.
 */
package app.ui2;

import android.content.Context;

import com.renneTo.carlogbook.bussiness.main.view.customview.ProtectedFontTextKt;
import com.renneTo.carlogbook.bussiness.main.view.customview.TypefaceProtectedTextView;

import kotlin.jvm.functions.Function1;

public final class ProtectedFontFunction1 implements Function1 {
    public final int kind;
    public final TextStyleState state;

    public ProtectedFontFunction1(TextStyleState textStyleState, int kind) {
        this.kind = kind;
        this.state = textStyleState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ProtectedFontTextKt.createTextView(state, (Context) obj);
            default:
                return ProtectedFontTextKt.updateTextView(state, (TypefaceProtectedTextView) obj);
        }
    }
}
