/*
 * On every scroll change in the view tree, sends the view's current position in its window to the
 * producer scope; trySend does not suspend, so a rect the channel cannot take is dropped.
 */
package androidx.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class r0_2 implements ViewTreeObserver.OnScrollChangedListener {

    public final ProducerScope a;

    public final View b;

    public r0_2(ProducerScope scope, View view) {
        this.a = scope;
        this.b = view;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = PipHintTrackerKt.trackPipAnimationHintView$positionInWindow(b);
        a.trySend_JP2dKIU(rect);
    }

}
