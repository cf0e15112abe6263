/*
 * Adapts five one-argument Kotlin functions into a Transition.TransitionListener. Each lifecycle
 * event passes its Transition to the matching function. Every function is called directly, so a
 * null one throws NullPointerException when its event fires.
 */
package transition;

import android.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class TransitionCallbacks implements Transition.TransitionListener {

    public final Function1 onEnd;
    public final Function1 onResume;
    public final Function1 onPause;
    public final Function1 onCancel;
    public final Function1 onStart;

    @Override
    public void onTransitionCancel(Transition transition) {
        onCancel.invoke(transition);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        onEnd.invoke(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        onPause.invoke(transition);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        onResume.invoke(transition);
    }

    @Override
    public void onTransitionStart(Transition transition) {
        onStart.invoke(transition);
    }

    /**
     * Arguments come in the order end, resume, pause, cancel, start, which is not the order of the
     * listener methods, so callers must match this order.
     */
    public TransitionCallbacks(Function1 end, Function1 resume, Function1 pause, Function1 cancel, Function1 start) {
        onEnd = end;
        onCancel = cancel;
        onStart = start;
        onPause = pause;
        onResume = resume;

    }

}
