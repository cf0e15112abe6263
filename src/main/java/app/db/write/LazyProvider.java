/*
 * A no-argument factory whose kind selects what invoke builds or returns, so one class can serve
 * as many lazy initialisers. Kinds 0 to 10 delegate to fixed providers or create a holder with a
 * default value and 0. Kinds 11 and 12 look up non-public SQLiteDatabase methods through
 * reflection and return null instead of throwing when the lookup fails. Kind 13 builds an HTTP
 * client, and any other kind returns Unit. Nothing is cached here, so each call repeats the work.
 */
package app.db.write;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.room.TriggerBasedInvalidationTracker;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCardSwitcherKt;
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCompactCardKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

import v4.SQLiteMethods;

public final class LazyProvider implements Function0 {

    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return LifeMemberCardSwitcherKt.provideCardSwitcher();
            case 1:
                return LifeMemberCompactCardKt.provideCompactCard();
            case 2:
                return ViewModelLazy.a();
            case 3:
                return LocalLifecycleOwnerKt.a();

            case 4:
                return TriggerBasedInvalidationTracker.d();
            case 5:
                return TriggerBasedInvalidationTracker.a();
            case 6:
                return TriggerBasedInvalidationTracker.f();
            case 7:
                return TriggerBasedInvalidationTracker.e();
            case 8:
                return TriggerBasedInvalidationTracker.b();

            case 9:
                return DebugProbesImpl.a();
            case 10:
                return new holder.ValueHolder(holder.DefaultValue.INSTANCE, 0);

            case 11:
                // hidden SQLiteDatabase method, looked up by reflection; null when unavailable
                try {
                    java.lang.reflect.Method m = android.database.sqlite.SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    // setAccessible is required before the method can be invoked from outside its
                    // class; if the platform refuses, the catch turns that failure into null like
                    // a missing method.
                    m.setAccessible(true);
                    return m;
                } catch (Throwable ignored) {
                    return null;
                }
            case 12:
                // beginTransaction on the type returned by the lazily resolved method; null when unavailable
                try {
                    // Reads a separately held lazy Method; its declared return type is the class
                    // that gets searched for a beginTransaction taking an int, a transaction
                    // listener, an int and a cancellation signal, in that order.
                    java.lang.reflect.Method auxProvider = (java.lang.reflect.Method) SQLiteMethods.beginTransactionLazy.getValue();
                    if (auxProvider != null) {
                        Class<?> cls = auxProvider.getReturnType();
                        if (cls != null) {
                            return cls.getDeclaredMethod(
                                    "beginTransaction",
                                    int.class,
                                    android.database.sqlite.SQLiteTransactionListener.class,
                                    int.class,
                                    android.os.CancellationSignal.class
                            );
                        }
                    }
                } catch (Throwable ignored) {
                    return null;
                }
                // Reached when the lazy method or its return type is null, so callers must handle
                // null from kind 12 on both the failure and the not-found paths.
                return null;

            case 13:
                // The connect, read, write and whole-call timeouts are all 8000 ms, and failed
                // connections are not retried, so a slow or unreachable server fails the call
                // after at most about 8 seconds.
                return new okhttp3.OkHttpClient.Builder()
                        .connectTimeout(8000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .readTimeout(8000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .writeTimeout(8000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .callTimeout(8000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .retryOnConnectionFailure(false)
                        .build();


            // Unknown kinds, including negatives, return Unit rather than throwing.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
