package disposable;

import android.os.Looper;

import io.sentry.android.replay.screenshot.d_2;

import java.util.concurrent.atomic.AtomicBoolean;

import sa.y_2;

import ta.b_2;

public abstract class DisposableAction implements b_2 {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {

        // compareAndSet makes onDispose run at most once, even when dispose is called concurrently
        // or repeatedly.
        if (disposed.compareAndSet(false, true)) {
            boolean sameThread = Looper.myLooper() == Looper.getMainLooper();
            if (sameThread) {
                // On the main thread the disposal runs synchronously, before dispose returns.
                onDispose();
            } else {
                // Off the main thread the disposal is posted to the main scheduler.
                y_2 mainScheduler = ra.b_2.a;
                if (mainScheduler == null) throw new NullPointerException("scheduler == null");
                mainScheduler.c(new d_2(this, 6));
            }
        }
    }

    public abstract void onDispose();
}
