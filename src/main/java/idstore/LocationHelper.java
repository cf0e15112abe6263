package idstore;

import app.listeners.LocationRequest2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.text.TextUtils;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;
import app.tasks.ListenerHolder;
import app.tasks.LocationTaskForwarder;
import app.tasks.MainThreadExecutor;
import app.tasks.TaskImpl;
import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.rxjava3.internal.operators.observable.i3_2;
import io.sentry.android.core.l0_2;

import drive.session.DriveTripLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.sequences.v_2;

import apiclient.ApiClient;
import apiclient.ApiOptions;
import apiclient.ApiOptionsHolder;
import apiclient.ApiSettings;

import checks.StateChecks;

import fusedrequest.LocationApiInfo;
import fusedrequest.Priorities;
import fusedrequest.SingleLocationRequest;

import options.DefaultOptions;

import app.location.FusedStartFailureHandler;
import app.location.TimeoutRunnable;
import app.location.FusedLocationListener;
import app.location.CurrentLocationFailureListener;
import app.location.FusedLocationCallback;

import app.dispatch.CallbackDispatcher;

/**
 * Each constructor fills the Object fields with different types, and methods cast them. A method
 * works only on an instance from a constructor whose types match its casts.
 */
public final class LocationHelper {
    /**
     * Volatile so a thread past the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile LocationHelper instance = null;
    public final Object locationClient;
    public final Object handler;
    public Object locationCallback;
    public Object currentLocation;
    public Object timeoutTask;
    public Object requestCounter;

    public LocationHelper() {
        this.locationClient = new CacheEntry("udid");
        this.handler = new CacheEntry("oaid");
        this.currentLocation = new CacheEntry("vaid");
        this.locationCallback = new CacheEntry("aaid");
        this.timeoutTask = new i3_2(28);
    }

    /**
     * Reads only the first row and leaves closing the cursor to the caller. A closed cursor or
     * absent column keeps the defaults: null value, code 0, expiry now plus 86,400,000 ms (one
     * day).
     */
    public static ValueData readValue(Cursor cursor) {
        ValueData valueData = new ValueData();
        valueData.value = null;
        valueData.code = 0;
        valueData.expiredTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;

        if (!cursor.isClosed()) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex("value");
            if (columnIndex >= 0) {
                valueData.value = cursor.getString(columnIndex);
            }

            // 获取 code 列的索引
            columnIndex = cursor.getColumnIndex("code");
            if (columnIndex >= 0) {
                valueData.code = cursor.getInt(columnIndex);
            }

            // 获取 expired 列的索引
            columnIndex = cursor.getColumnIndex("expired");
            if (columnIndex >= 0) {
                valueData.expiredTime = cursor.getLong(columnIndex);
            }
        }
        return valueData;
    }

    /**
     * Double-checked locking means at most one instance is created, always with the no-argument
     * constructor.
     */
    public static final LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * forceQuery skips the stored result and queries the provider again. Each completed query
     * stores its result for later calls.
     */
    public boolean checkSupport(Context context, boolean forceQuery) {
        i3_2 cache = (i3_2) timeoutTask;
        boolean supported = false;
        if (cache.q() && !forceQuery) {
            Boolean cached = (Boolean) cache.c;
            if (cached != null) {
                return cached;
            }
            // A cache hit with nothing stored counts as unsupported.
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            ProviderInfo resolveContentProvider = packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0);
            String packageName;
            // only a provider shipped as a system app is trusted
            if (resolveContentProvider == null || (resolveContentProvider.applicationInfo.flags & 1) == 0) {
                packageName = null;
            } else {
                packageName = resolveContentProvider.packageName;
            }
            // With no qualifying provider, this returns false and leaves the cache untouched.
            if (!TextUtils.isEmpty(packageName)) {
                String versionName;
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    versionName = packageInfo != null ? packageInfo.versionName : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    // A failed lookup leaves versionName null, which never matches below, so the
                    // provider is queried.
                    versionName = null;
                }
                // The stored result is reused only while the provider's version name is unchanged.
                if (cache.q() && !TextUtils.isEmpty(versionName) && TextUtils.equals((String) cache.b, versionName)) {
                    "use same version cache, safeVersion : ".concat(String.valueOf(versionName));
                    Boolean cached = (Boolean) cache.c;
                    return cached != null ? cached : supported;
                }
                // Recorded before the query, so a failing query still stores the version together
                // with a false result.
                cache.b = versionName;
                Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(parse, null, null, new String[]{"supported"}, null);
                    if (cursor != null) {
                        ValueData readValue = readValue(cursor);
                        // Supported unless code is 1000 with a value other than "0".
                        if (1000 != readValue.code || "0".equals(readValue.value)) {
                            supported = true;
                        }
                    }
                } catch (Exception e2) {
                    e2.getMessage();
                } finally {
                    // Closed here because readValue never closes the cursor.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                "query support, result : ".concat(String.valueOf(supported));
                cache.c = supported;
                return supported;
            }
        }
        return false;
    }

    /**
     * Synchronized with the null check so the receiver is registered at most once. Only senders
     * holding the named permission reach it.
     */
    public synchronized void registerChangeReceiver(Context context) {
        if ((MigrationChain) this.requestCounter != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE");
        MigrationChain migrationChain = new MigrationChain();
        this.requestCounter = migrationChain;
        context.registerReceiver(migrationChain, intentFilter, "com.meizu.flyme.openid.permission.OPEN_ID_CHANGE", null);
    }

    /**
     * 判断当前请求是否仍然有效
     */
    public boolean isCurrentRequest(LocationRequest2 request, int requestId) {
        // Callbacks call this to drop results from a request that a newer one has replaced,
        // compared by identity and id.
        return (LocationRequest2) this.currentLocation == request && ((AtomicInteger) this.requestCounter).get() == requestId;
    }

    /**
     * The id is incremented before the new request is stored, so every earlier request fails
     * isCurrentRequest. A timeout fires after 10,000 ms unless stopUpdates removes it first.
     */
    public void requestCurrentLocation(FusedStartFailureHandler onLocationResultListener) {
        LocationRequest2 locationRequest = new LocationRequest2(14);
        int incrementAndGet = ((AtomicInteger) this.requestCounter).incrementAndGet();
        this.currentLocation = locationRequest;
        long currentTimeMillis = System.currentTimeMillis();
        DriveTripLogger.logDebug("FusedLocationHelper currentLocation request start timeoutMs=10000 requestId=" + incrementAndGet);
        TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, locationRequest, incrementAndGet, currentTimeMillis);
        this.timeoutTask = timeoutRunnable;
        ((Handler) this.handler).postDelayed(timeoutRunnable, 10000L);
        ApiClient fusedLocationApi = (com.google.android.gms.internal.location.f_2) this.locationClient;
        LocationRequest2 cancellationToken = (LocationRequest2) locationRequest.inner;
        Priorities.validate(100);
        SingleLocationRequest locationRequest2 = new SingleLocationRequest(60000L, 0, 100, Long.MAX_VALUE, false, 0, null, new WorkSource(null), null);
        if (cancellationToken != null) {
            TaskImpl taskImpl = (TaskImpl) cancellationToken.inner;
            boolean completed;
            synchronized (taskImpl.lock) {
                completed = taskImpl.completed;
            }
            // Starting with a token that is already completed is rejected here.
            StateChecks.checkState("cancellationToken may not be already canceled", !completed);
        }
        com.google.android.material.sidesheet.f_2 f = new com.google.android.material.sidesheet.f_2();
        f.c = true;
        f.d = new com.google.android.gms.internal.location.d_2(0, locationRequest2, cancellationToken);
        f.b = 2415;
        TaskImpl task = fusedLocationApi.doCall(0, f.a());
        // With a token, the result is forwarded into a source tied to that token, so listeners
        // attach to the token's task.
        if (cancellationToken != null) {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationToken);
            LocationTaskForwarder forwarder = new LocationTaskForwarder(taskCompletionSource);
            task.continueWith(TaskExecutors.MAIN_THREAD, forwarder);
            task = taskCompletionSource.task;
        }
        FusedLocationListener successListener = new FusedLocationListener(this, locationRequest, incrementAndGet, currentTimeMillis, onLocationResultListener);
        MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
        // All three listeners run on the main thread and carry the same id and start time. Only
        // the complete listener also gets the timeout runnable.
        task.addOnSuccessListener(mainExecutor, successListener);
        CurrentLocationFailureListener failureListener = new CurrentLocationFailureListener(this, locationRequest, incrementAndGet, currentTimeMillis);
        task.listenerQueue.add(new ListenerHolder(mainExecutor, failureListener));
        task.notifyListeners();
        FusedLocationListener completeListener = new FusedLocationListener(this, locationRequest, incrementAndGet, timeoutRunnable, currentTimeMillis);
        task.listenerQueue.add(new ListenerHolder((Executor) mainExecutor, (OnCompleteListener) completeListener));
        task.notifyListeners();
    }

    /**
     * Requests updates every 1000 ms on the main looper. max and min leave 1000 unchanged.
     */
    public void startLocationUpdates(
            FusedStartFailureHandler onFusedStartFailed,
            FusedStartFailureHandler fusedStartFailureHandler
    ) {

        long j = 1000;
        long max = Math.max(0L, j);

        Priorities.validate(100);
        LocationRequest locationRequest = new LocationRequest(100, j, Math.min(j, j), max, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 3.0f, true, j, 0, 0, null, false, new WorkSource(null), null);
        FusedLocationCallback callback = new FusedLocationCallback(this, onFusedStartFailed);
        // Stored before the call so stopUpdates can remove it even if the start fails later.
        this.locationCallback = callback;
        try {
            TaskImpl locationTask = ((com.google.android.gms.internal.location.f_2) this.locationClient).e(locationRequest, callback, Looper.getMainLooper());
            CallbackDispatcher failureListener = new CallbackDispatcher(fusedStartFailureHandler, 24);
            MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
            locationTask.listenerQueue.add(new ListenerHolder(mainExecutor, failureListener));
            locationTask.notifyListeners();

            LogUtils.d("Location_FusedLocationHelper", "Fused 定位已启动（已启用）");
            DriveTripLogger.logDebug("FusedLocationHelper started");
            // Runs only after a start that threw nothing.
            requestCurrentLocation(onFusedStartFailed);
        } catch (Exception e) {
            LogUtils.e("Location_FusedLocationHelper", "Fused 定位启动异常：" + e.getMessage());
            DriveTripLogger.logDebug("FusedLocationHelper start exception error=" + e.getClass().getSimpleName() + ":" + e.getMessage());
            // On a start exception, only this handler is told and no single request is made.
            fusedStartFailureHandler.onFusedStartFailed(e);
        }
    }

    /**
     * Each step checks for null and clears its field, so repeated calls are harmless.
     */
    public void stopUpdates() {
        TimeoutRunnable timeoutRunnable = (TimeoutRunnable) this.timeoutTask;
        if (timeoutRunnable != null) {
            ((Handler) this.handler).removeCallbacks(timeoutRunnable);
            this.timeoutTask = null;
        }

        LocationRequest2 locationRequest = (LocationRequest2) this.currentLocation;
        if (locationRequest != null) {
            ((TaskImpl) ((LocationRequest2) locationRequest.inner).inner).trySetResult(null);
            this.currentLocation = null;
            DriveTripLogger.logDebug("FusedLocationHelper currentLocation cancelled reason=stop");
        }
        FusedLocationCallback locationCallback = (FusedLocationCallback) this.locationCallback;
        if (locationCallback != null) {
            try {
                ((com.google.android.gms.internal.location.f_2) this.locationClient).d(locationCallback);
                LogUtils.d("Location_FusedLocationHelper", "Fused 定位已停止");
                DriveTripLogger.logDebug("FusedLocationHelper stopped");
            } catch (Exception e) {
                LogUtils.e("Location_FusedLocationHelper", "Fused 定位停止异常：" + e.getMessage());
                DriveTripLogger.logDebug("FusedLocationHelper stop failed error=" + e.getClass().getSimpleName() + ":" + e.getMessage());
            } finally {
                // Cleared even when removal throws, so a later call does not try again.
                this.locationCallback = null;
            }
        }
    }

    public LocationHelper(String str, Set entries, String str2) {
        // A null set becomes empty, and the stored set cannot be modified.
        this.locationClient = entries == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(entries);
        Map emptyMap = Collections.EMPTY_MAP;
        this.locationCallback = str;
        this.currentLocation = str2;
        this.timeoutTask = DefaultOptions.INSTANCE;
        HashSet hashSet = new HashSet((Collection) this.locationClient);
        Iterator it = emptyMap.values().iterator();
        if (it.hasNext()) {
            throw v_2.j(it);
        }
        this.handler = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Both lists start empty.
     */
    public LocationHelper(MotionLayout motionLayout) {
        this.handler = new ArrayList();
        this.currentLocation = "ViewTransitionController";
        this.requestCounter = new ArrayList();
        this.locationClient = motionLayout;
    }

    /**
     * The handler uses the main looper, so timeouts run on the main thread. The counter starts at
     * 0, so the first request id is 1.
     */
    public LocationHelper(Context context) {
        // 使用主线程Looper创建Handler
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        // 初始化原子计数器，用于请求追踪
        this.requestCounter = new AtomicInteger();

        int apiInfo = LocationApiInfo.VALUE;
        ApiOptions callbacks = ApiOptionsHolder.DEFAULT;
        ApiSettings options = ApiSettings.DEFAULT;
        i3_2 apiSpec = com.google.android.gms.internal.location.f_2.i;

        // 初始化Fused定位客户端
        this.locationClient = new com.google.android.gms.internal.location.f_2(context, apiSpec, callbacks, options);

        com.google.android.material.sidesheet.f_2 builder = new com.google.android.material.sidesheet.f_2();
        builder.c = true;
        builder.d = com.google.android.gms.internal.location.c_2.b;
        builder.b = 2414;

        TaskImpl task = ((ApiClient) this.locationClient).doCall(0, builder.a());
        l0_2 successListener = new l0_2(28);
        MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
        // Results of this startup call are handled on the main thread.
        task.addOnSuccessListener(mainExecutor, successListener);
        l0_2 failureListener = new l0_2(29);
        task.listenerQueue.add(new ListenerHolder((Executor) mainExecutor, (OnFailureListener) failureListener));
        task.notifyListeners();
    }
}
