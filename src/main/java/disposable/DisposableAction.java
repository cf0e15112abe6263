/*
 * Runs a subclass's onDispose cleanup at most once, always on the Android main thread. If
 * dispose() is called off the main thread, the cleanup is handed to the RxJava main-thread
 * scheduler.
 */
package disposable;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DisposableAction implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {

        // Only the first caller to flip the flag goes on. Repeated or concurrent dispose calls do
        // nothing.
        if (disposed.compareAndSet(false, true)) {
            boolean sameThread = Looper.myLooper() == Looper.getMainLooper();
            if (sameThread) {
                onDispose();
            } else {
                // Off the main thread the disposal is posted to the main scheduler.
                AndroidSchedulers.mainThread().scheduleDirect(this::onDispose);
            }
        }
    }

    public abstract void onDispose();
}
