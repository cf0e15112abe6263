/*
 * Executor that posts each runnable to an Android Handler, so the work runs later on that
 * handler's looper thread and not on the caller's thread. The constructors only choose the
 * handler: the main looper (mode 0), a given handler (mode 1), or a new handler on a given looper
 * (mode 2). Every branch of execute then simply posts to it.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.mode = 1;
        this.handler = handler;
    }

    public MainThreadExecutor() {
        this.mode = 0;
        handler = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor(Looper looper) {
        this.mode = 2;
        handler = new Handler(looper);
    }

    public final void execute(final Runnable runnable) {
        switch (this.mode) {
            case 0: {
                final Runnable task = runnable;
                final Handler mainHandler = this.handler;
                mainHandler.post(task);

                break;
            }
            case 1: {
                this.handler.post(runnable);
                break;
            }
            default: {
                final Runnable task = runnable;
                final Handler looperHandler = this.handler;
                looperHandler.post(task);

                break;
            }
        }
    }
}
