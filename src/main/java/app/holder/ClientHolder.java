/*
 * Lazily creates one process-wide client on the first getClient call, under a lock on the shared
 * instance, and returns it on every later call.
 */
package app.holder;

import android.content.Context;

import com.google.android.gms.common.h;

public final class ClientHolder {
    public h client;

    public static final ClientHolder instance = new ClientHolder();

    public static h getClient(Context context) {
        synchronized (instance) {
            if (instance.client == null) {
                // Prefer the application context when one is available.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                // Uses the application context when there is one, so the cached client does not
                // keep the caller's context alive.
                instance.client = new h(appContext, '\0');
            }
            return instance.client;
        }
    }
}
