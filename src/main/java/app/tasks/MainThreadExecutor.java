package app.tasks;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.j0_2;

import java.util.concurrent.Executor;

/**
 * mode records which constructor built the executor. Every mode posts to handler, so runnables run
 * in post order on that handler's looper thread.
 */
public final class MainThreadExecutor implements Executor {

    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(j0_2 handler) {
        this.mode = 1;
        this.handler = handler;
    }

    public MainThreadExecutor() {
        this.mode = 0;
        // Bound to the main looper explicitly, so it can be built on any thread.
        handler = new j0_2(Looper.getMainLooper(), 5);
    }

    public MainThreadExecutor(Looper looper) {
        this.mode = 2;
        // Bound to the caller-supplied looper rather than the current thread's looper.
        handler = new j0_2(looper, 4);
    }

    public final void execute(final Runnable runnable) {
        switch (this.mode) {
            case 0: {
                final Runnable task = runnable;
                final j0_2 mainHandler = (j0_2) this.handler;
                mainHandler.post(task);

                break;
            }
            case 1: {
                this.handler.post(runnable);
                break;
            }
            default: {
                final Runnable task = runnable;
                final j0_2 looperHandler = (j0_2) this.handler;
                looperHandler.post(task);

                break;
            }
        }
    }
}
