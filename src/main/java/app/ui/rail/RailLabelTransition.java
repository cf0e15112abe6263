/*
 * Transition that compares two snapshots of a view, taken by d and g, and builds one ValueAnimator
 * from them. The mode chosen at construction selects what is recorded and how createAnimator reads
 * it: visibility under NavigationRailLabelVisibility, or a TextView's scaleX under
 * android:textscale:scale. createAnimator returns null when a snapshot or key is missing or
 * nothing changed, so no animation runs.
 */
package app.ui.rail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import app.listeners.SwitchingAnimatorUpdateListener;

import com.google.android.material.internal.f0_2;

import java.util.Map;

/**
 * Mode 0 fades in a rail label that turns visible; any other mode animates the text scale of a TextView.
 */
public final class RailLabelTransition extends Transition {
    /**
     * 0 selects the visibility branch; every other value selects the text-scale branch in all
     * three methods.
     */
    public final int mode;

    public RailLabelTransition(int mode) {
        this.mode = mode;
    }

    @Override
    public final void d(TransitionValues transitionValues) {
        switch (this.mode) {
            case 0:
                transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
                return;
            default:
                View view = transitionValues.view;
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
                    return;
                }
                return;
        }
    }

    @Override
    public final void g(TransitionValues transitionValues) {
        switch (this.mode) {
            case 0:
                transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
                return;
            default:
                View view = transitionValues.view;
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
                    return;
                }
                return;
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        ValueAnimator animator = null;
        switch (this.mode) {
            case 0:
                // Either snapshot may be null when the view exists in only one scene; then there
                // is nothing to compare.
                if (startValues == null || endValues == null) {
                    return null;
                }
                Map<String, Object> startMap = startValues.values;
                Map<String, Object> endMap = endValues.values;
                // Only animate a label going from GONE (8) to VISIBLE (0)
                if (startMap.get("NavigationRailLabelVisibility") == null || endMap.get("NavigationRailLabelVisibility") == null || ((Integer) startMap.get("NavigationRailLabelVisibility")).intValue() != 8 || ((Integer) endMap.get("NavigationRailLabelVisibility")).intValue() != 0) {
                    return null;
                }
                View view = endValues.view;
                // Runs from 0 to 1 and passes each frame to a SwitchingAnimatorUpdateListener
                // built with the end view and the argument 1.
                animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.addUpdateListener(new SwitchingAnimatorUpdateListener(view,1));
                return animator;
            default:
                if (startValues == null || endValues == null) {
                    return null;
                }
                View view0 = startValues.view;
                // Both the start and end views must be TextViews, but only the end one is
                // animated.
                if (!(view0 instanceof TextView)) {
                    return null;
                }
                View view1 = endValues.view;
                if (view1 instanceof TextView) {
                    TextView textView = (TextView) view1;
                    startMap = startValues.values;
                    endMap = endValues.values;
                    // A missing scale counts as 1.0; for example, a missing start and an end of
                    // 1.2 animate from 1.0 to 1.2.
                    float startScale = startMap.get("android:textscale:scale") != null ? ((Float) startMap.get("android:textscale:scale")).floatValue() : 1.0f;
                    float endScale = endMap.get("android:textscale:scale") != null ? ((Float) endMap.get("android:textscale:scale")).floatValue() : 1.0f;
                    // Equal scales, such as 1.0 and 1.0, leave animator null, and that null is
                    // returned below.
                    if (startScale != endScale) {
                        animator = ValueAnimator.ofFloat(startScale, endScale);
                        animator.addUpdateListener(new f0_2(textView, 0));
                    }
                }
                return animator;
        }
    }
}
