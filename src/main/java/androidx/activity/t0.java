/*
 * Ties position tracking of view b to its attachment: on attach it sends the current position in
 * the window once, then registers the scroll listener c and the layout listener d; on detach it
 * unregisters both.
 */
package androidx.activity;

import android.graphics.Rect;
import android.view.View;

import kotlinx.coroutines.channels.ProducerScope;

import app.listeners.TaggedLayoutChangeListener;

public final class t0 implements View.OnAttachStateChangeListener {

    public final View b;

    public final ProducerScope a;

    public final r0_2 c;

    public final TaggedLayoutChangeListener d;

    public t0(
            ProducerScope scope,
            View view,
            r0_2 scrollListener,
            TaggedLayoutChangeListener layoutListener
    ) {
        this.a = scope;
        this.b = view;
        this.c = scrollListener;
        this.d = layoutListener;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {

        final View view = this.b;

        Rect rect = PipHintTrackerKt.trackPipAnimationHintView$positionInWindow(view);
        // The first position is sent before the listeners are added, so the producer gets a value
        // even if no scroll or layout change follows.
        a.trySend_JP2dKIU(rect);

        view.getViewTreeObserver().addOnScrollChangedListener(c);
        view.addOnLayoutChangeListener(d);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {

        // Removal uses the view passed in, v, while registration used b; they must be the same
        // view for the listeners to come off.
        v.getViewTreeObserver().removeOnScrollChangedListener(c);
        v.removeOnLayoutChangeListener(d);
    }

}
