/*
 * Packs one job into a Runnable as an op code plus a target and an argument, so callers can hand
 * the work to an Executor or a Handler, and run() switches on the code. Codes 0 to 3 carry out
 * ListenerHolder callbacks: they run a continuation operation or call a complete, failure or
 * success listener. The other codes are unrelated small jobs, among them recording files from a
 * directory, activity window and lifecycle changes, forwarding stream events, reflective activity
 * stop calls, and the connection and sign-in steps that cases 16 and 18 share through a
 * ConnectionCallback.
 */
package app.tasks;

import app.api.ApiClient;
import app.compose.dispatch.ConnectionCallback;
import app.functions.ValueConsumer;
import app.holders.ResultHolder;
import app.internal.AccessorProxy;
import app.internal.AccessorStub;
import app.internal.AccountAccessor;
import app.internal.AccountResponse;
import app.internal.Checks;
import app.listeners.LocationRequest2;
import app.listeners.SwitchRunnable;
import app.manager.ApiKey;
import app.manager.ApiManager;
import app.manager.ClientConnection;
import app.manager.ResultHandler;
import app.manager.SignInCoordinator;
import app.recreate.RecreateCallbacks;
import app.recreate.RecreateHelper;
import app.registry.Subscription;
import app.registry.SubscriptionRegistry;
import app.results.ResultValue;
import app.signin.SignInResponse;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.d3_2;
import com.blankj.utilcode.util.f3_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.k2_2;
import com.blankj.utilcode.util.k_2;

import com.google.android.gms.common.a_2;

import io.reactivex.rxjava3.internal.operators.observable.d6_2;
import io.reactivex.rxjava3.internal.operators.observable.e6_2;
import io.reactivex.rxjava3.internal.operators.observable.l1_2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class TaskDispatchRunnable implements Runnable {
    /**
     * Selects the job that run() performs; codes 0 to 20 each have a case, and any other value
     * falls to the View function case.
     */
    public final int opCode;
    /**
     * For codes 0 to 3 the target is the ListenerHolder and the argument is the finished task.
     */
    public final Object target;
    public final Object argument;

    public TaskDispatchRunnable(int opCode, Object target, Object argument) {
        this.opCode = opCode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Calls the failure listener while holding the holder's lock; requireNotNull rejects a failed
     * task that has no exception before the listener sees it.
     */
    private final void notifyFailure() {
        synchronized (((ListenerHolder) this.target).lock) {
            OnFailureListener listener = (OnFailureListener)
                    ((ListenerHolder) this.target).listener;
            Task task = (Task) this.argument;
            Exception exception = task.getException();
            Checks.requireNotNull(exception);
            listener.onFailure(exception);
        }
    }

    /**
     * Passes the task's result to the success listener while holding the holder's lock, so two
     * calls for the same holder run one after the other.
     */
    private final void notifySuccess() {
        synchronized (((ListenerHolder) this.target).lock) {
            OnSuccessListener listener = (OnSuccessListener)
                    ((ListenerHolder) this.target).listener;
            Task task = (Task) this.argument;
            listener.onSuccess(task.getResult());
        }
    }

    /**
     * Each case casts target and argument to the types it needs, so pairing a code with other
     * objects fails with ClassCastException.
     */
    public final void run() {
        final int code = this.opCode;
        // Starts as null, so case 18 reports a failure when no binder arrives.
        AccountAccessor accountAccessor = null;
        switch (code) {
            case 0: {
                // Code 0 runs a continuation: if the source task was canceled, the continuation
                // task is canceled as well and the operation never runs.
                if (((TaskImpl)
                        ((Task) this.argument)).canceled) {
                    ((TaskImpl) ((ListenerHolder) this.target).listener)
                            .cancel();
                    break;
                }

                // The operation's outcome settles the continuation. A TaskRunException is
                // unwrapped to its cause when that cause is an Exception, any other exception
                // fails the continuation directly, and a normal return completes it with a null
                // result.
                try {
                    ((TaskOperation) ((ListenerHolder) this.target).lock).execute(
                            ((Task) this.argument));
                }
                catch (final TaskRunException runException) {
                    if (runException.getCause() instanceof Exception) {
                        ((TaskImpl) ((ListenerHolder) this.target).listener).setException((
                                (Exception) runException.getCause()));
                    } else {
                        ((TaskImpl)
                                ((ListenerHolder) this.target).listener).setException(((Exception) runException));
                    }
                    break;
                }
                catch (final Exception exception) {
                    ((TaskImpl) ((ListenerHolder) this.target).listener).setException(((
                            Exception) exception));
                    break;
                }

                ((TaskImpl)
                        ((ListenerHolder) this.target).listener).setResult(null);
                break;
            }
            case 1: {
                // Code 1 calls the complete listener for any outcome, while holding the holder's
                // lock.
                synchronized (((ListenerHolder) this.target).lock) {
                    ((OnCompleteListener) ((ListenerHolder) this.target).listener)
                            .onComplete(((Task) this.argument));
                }

                break;
            }
            case 2: {
                this.notifyFailure();
                break;
            }
            case 3: {
                this.notifySuccess();
                break;
            }
            case 4: {
                final k_2 diskCache = (k_2) this.target;
                // listFiles returns null when the path is not a directory or cannot be read; in
                // that case nothing is recorded.
                File[] files = ((File) this.argument).listFiles(new j_2(0));
                if (files == null) {
                    break;
                } else {
                    int length = files.length;

                    int count = 0;
                    int totalSize = 0;
                    while (count < length) {
                        File file = files[count];
                        // The running total is narrowed to int at each step. For example, files of
                        // 100 and 250 bytes give a total of 350 and a count of 2, while a total
                        // above Integer.MAX_VALUE wraps.
                        totalSize = (int) (file.length() + totalSize);

                        count ++;
                        diskCache.e.put(file, Long.valueOf(file.lastModified()));
                    }

                    // Both totals are added once, after the loop, not once per file.
                    diskCache.a.getAndAdd(totalSize);
                    diskCache.b.getAndAdd(count);
                    break;
                }
            }
            case 5: {
                k2_2 callback = (k2_2) this.target;
                Throwable throwable = (Throwable) this.argument;
                ((d3_2) callback).getClass();
                Log.e("ThreadUtils", "onFail: ", ((Throwable) throwable));
                callback.c();
                break;
            }
            case 6: {
                Activity activity = (Activity) this.argument;
                f3_2 keyboardUtils = (f3_2) this.target;
                keyboardUtils.c.remove(activity);
                break;
            }
            case 7: {
                // Setting the soft input mode is best effort: a null window is skipped, and any
                // exception is swallowed.
                try {
                    Window window = ((Activity) this.argument).getWindow();
                    if (window != null) {
                        window.setSoftInputMode((
                                Integer) this.target);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 8: {
                ((Subscription) this.argument).cancelled = true;
                SubscriptionRegistry registry = (SubscriptionRegistry) this.target;
                registry.subscriptions.remove(((Subscription) this.argument));

                break;
            }
            case 9: {
                l1_2 observer = (l1_2) this.target;


                // The finally block disposes d even when onError throws.
                try {
                    observer.a.onError((Throwable) this.argument);
                }
                finally {
                    observer.d.dispose();
                }
                break;
            }
            case 10: {
                ((l1_2) this.target).a.onNext(this.argument);
                break;
            }
            case 11: {
                ((e6_2) this.target).a_4
                        .subscribe(((d6_2) this.argument));

                break;
            }
            case 12: {
                io.sentry.android.core.performance.f_2 f = (io.sentry.android.core.performance.f_2) this.target;
                // Records the uptime in c, then posts a SwitchRunnable that refers back to this
                // runnable onto the handler passed as the argument.
                f.c = SystemClock.uptimeMillis();

                Handler handler = (Handler) this.argument;
                handler.post(new SwitchRunnable(this, 26));
                break;
            }
            // Code 13 stores the target as the callbacks' token; code 14 unregisters the callbacks
            // from the application.
            case 13: {
                ((RecreateCallbacks) this.argument).token = this.target;
                break;
            }
            case 14: {
                ((Application) this.argument)
                        .unregisterActivityLifecycleCallbacks(((RecreateCallbacks) this.target));
                break;
            }
            case 15: {
                Object token = this.target;
                final Object thread = this.argument;
                try {
                    // Uses the four-argument method, which takes a reason string, when it is
                    // present, and otherwise falls back to the three-argument one; both receive
                    // false as the third argument.
                    Method method = RecreateHelper.performStopWithReason;
                    if (method != null) {
                        Boolean flag = Boolean.FALSE;
                        method.invoke((thread), (token), flag, "AppCompat recreation");
                    } else {
                        Method fallback = RecreateHelper.performStop;
                        Boolean flag = Boolean.FALSE;
                        fallback.invoke((thread), (token), flag);
                    }

                }
                catch (final RuntimeException runtimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop"
                    // propagates. Subclasses are dropped silently: if both methods are null, for
                    // example, the NullPointerException from fallback.invoke is swallowed without
                    // a log. Throwables that are not RuntimeExceptions are only logged.
                    if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null && runtimeException.getMessage().startsWith("Unable to stop")) {
                        throw runtimeException;
                    }
                }
                catch (final Throwable throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", ((Throwable) throwable));
                }

                break;
            }
            case 16: {
                final a_2 connectionResult = (a_2) this.argument;
                ConnectionCallback callback = (ConnectionCallback) this.target;
                ApiClient client = (ApiClient) callback.client;
                ClientConnection connection = (ClientConnection)
                        (((ApiManager) callback.manager).connections.get(((ApiKey) callback.key)));
                // Nothing happens when the manager has no connection for the key.
                if (connection == null) {
                    break;
                }

                int errorCode = connectionResult.b;
                // A b value of 0 marks the callback as connected; any other value fails the
                // connection with that result.
                if (errorCode == 0) {
                    callback.connected = true;
                    // When sign-in is required, the service connects only once case 18 has stored
                    // an accessor, so whichever of the two cases runs second makes the
                    // connectService call.
                    if (client.requiresSignIn()) {
                        if (callback.connected) {
                            AccountAccessor accessor = (AccountAccessor) callback.accessor;
                            if (accessor != null) {
                                client.connectService(accessor, (
                                        (Set) callback.scopes));
                            }
                        }
                    } else {
                        try {
                            client.connectService(null, client.defaultScopes());
                        } catch (SecurityException securityException) {
                            // A SecurityException disconnects the client and fails the connection
                            // with a new a_2 built from 10.
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                            client.disconnect("Failed to get service from broker.");
                            connection.fail(new a_2(10), null);
                        }
                    }
                    break;
                }

                connection.fail(connectionResult, null);
                break;
            }
            case 17: {
                ResultHolder holder = (ResultHolder) this.argument;
                ResultHandler handler = (ResultHandler) this.target;
                ResultValue value = (ResultValue) holder.result;
                // A holder with no result delivers nothing.
                if (value == null) {
                    break;
                }

                handler.deliver(value);
                break;
            }
            case 18: {
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                SignInResponse response = (SignInResponse) this.argument;
                a_2 result = response.result;
                int errorCode = result.b;
                // A nonzero b on the sign-in result is reported as the failure itself.
                if (errorCode != 0) {
                    coordinator.callback.reportFailure(result);
                } else {
                    AccountResponse accountResponse = response.accountResponse;
                    Checks.requireNotNull(accountResponse);
                    a_2 accountResult = accountResponse.result;
                    int accountError = accountResult.b;
                    if (accountError == 0) {
                        ConnectionCallback callback = coordinator.callback;
                        IBinder binder = accountResponse.binder;
                        if (binder != null) {
                            int stubCode = AccessorStub.code;
                            // queryLocalInterface returns an in-process implementation when one
                            // exists; otherwise calls go through an AccessorProxy wrapped around
                            // the binder.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof AccountAccessor) {
                                accountAccessor = ((AccountAccessor) localInterface);
                            } else {
                                accountAccessor = new AccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                            }
                        }

                        Set scopes = coordinator.scopes;
                        callback.getClass();
                        // A missing binder or missing scopes is logged and reported as a failure
                        // built from 4. Otherwise the accessor and scopes are stored for case 16,
                        // and the service connects at once if the connection is already up.
                        if (accountAccessor != null && scopes != null) {
                            callback.accessor = accountAccessor;
                            callback.scopes = scopes;
                            if (callback.connected) {
                                ((ApiClient) callback.client).connectService(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callback.reportFailure(new a_2(4));
                        }
                    } else {
                        // A successful sign-in whose account step failed is logged as unexpected
                        // and reported with the account result.
                        String description = String.valueOf(accountResult);
                        String tag = "SignInCoordinator";
                        Exception exception = new Exception();
                        Log.wtf(tag, "Sign-in succeeded with resolve account failure: ".concat(description), exception);
                        coordinator.callback.reportFailure(accountResult);
                    }
                }

                // Each branch that returns normally ends here, by disconnecting the sign-in
                // client.
                coordinator.signInClient.disconnect();
                break;
            }
            case 19: {
                final LocationRequest2 container =
                        (LocationRequest2) this.argument;
                final Typeface typeface = (Typeface) this.target;
                final androidx.core.content.res.o_2 fontCallback = (androidx.core.content.res.o_2) container
                        .payload;
                // A null payload skips the callback.
                if (fontCallback != null) {
                    fontCallback
                            .c(typeface);
                    break;
                } else {
                    break;
                }
            }
            case 20: {
                ValueConsumer consumer = (ValueConsumer) this.argument;
                consumer.accept(this.target);
                break;
            }
            // The default case covers every code above 20 and passes the target, cast to View, to
            // the function.
            default: {
                Function1 function1 = (Function1) this.argument;
                Object target = this.target;
                function1.invoke(((View) target));
            }
        }
    }

    /**
     * Takes the argument before the target, the reverse of the three-argument constructor's order.
     */
    public TaskDispatchRunnable(int i, Object argument, Object target, boolean flag) {
        this.opCode = i;
        this.argument = argument;
        this.target = target;
    }
}
