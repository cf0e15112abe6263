/*
 * A foreground service keeps receiving location updates during a trip. onStartCommand shows the
 * notification, checks location permission, takes a timed partial wake lock, registers with the
 * LocationTool singleton at a 10 s interval and schedules the stall watchdog on the main-thread
 * handler. Each fix is copied and forwarded on an IO coroutine, and checkLocationStall forces a
 * provider refresh after 45 s of silence while driving. onCreate must run before anything else,
 * because the handler and both tasks are lateinit. onDestroy undoes each of these steps in turn.
 */
package com.renneTo.carlogbook.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.activity.DataBindingActivity
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.database.SqlCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.location.LocationCallback
import app.location.LocationTool
import drive.session.DebugLog
import focus.jobs.LocationWatchdogTask
import focus.jobs.forwardLocation
import focus.jobs.stopIfNoActiveTrip

/**
 * 焦点前台服务，用于持续监控位置变化
 *
 * 功能:
 * 1. 以前台服务形式运行
 * 2. 使用 WakeLock 保持 CPU 唤醒
 * 3. 监听位置更新事件
 */
class FocusService : Service(), LocationCallback {
	/**
	 * Created once with reference counting off, so each acquire only resets the timeout and a
	 * single release frees it.
	 */
	private var wakeLock: PowerManager.WakeLock? = null
	internal lateinit var handler: Handler
	private lateinit var renewWakeLockTask: Runnable
	internal lateinit var locationStallWatchdogTask: Runnable
	internal var serviceStarted = false
	private var foregroundStarted = false
	internal var destroyed = false
	/**
	 * Stays 0 until the first fix reaches this service, so until then the session start bounds the
	 * silence measurement.
	 */
	private var lastServiceCallbackAt = 0L
	/**
	 * Throttles forced refreshes to at most one per LOCATION_STALL_THRESHOLD.
	 */
	private var lastStallReportAt = 0L
	/**
	 * SupervisorJob keeps one failed forward from cancelling the others, and onDestroy cancels the
	 * whole scope.
	 */
	private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
	internal val mutex = Mutex()

	override fun onBind(intent: Intent?): IBinder? = null



	override fun onCreate() {
		super.onCreate()
		destroyed = false
		handler = Handler(Looper.getMainLooper())
		renewWakeLockTask = LocationWatchdogTask(this, 0)
		locationStallWatchdogTask = LocationWatchdogTask(this, 1)
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		Log.d("FocusService", "Service started")
		// The notification comes first so the service is in the foreground before any other work.
		// If that fails the start is abandoned with START_NOT_STICKY, so the system does not
		// recreate the service.
		try {
			startForegroundNotification()
		} catch (e: Exception) {
			DebugLog.logDebug("FocusService.notification failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}")

			Log.e("FocusService", "Failed to start foreground notification", e)
			// stopSelfResult stops the service only if startId is the most recent start request.
			stopSelfResult(startId)
			return START_NOT_STICKY
		}
		DebugLog.logDebug(
			"FocusService.onStartCommand flags=$flags startId=$startId"
		)

		if (!SqlCompat.hasLocationPermission(this)) {
			DebugLog.logDebug("FocusService.onStartCommand stop reason=missing_location_permission")

			Log.e("FocusService", "缺少定位权限，停止服务")
			stopSelfResult(startId)
			return START_NOT_STICKY
		}
		DebugLog.logSnapshot("FocusService.onStartCommand")
		acquireWakeLock("acquire")
		serviceStarted = false
		LocationTool.getInstance().apply {
			addListener(this@FocusService, UPDATE_INTERVAL.toLong(), "focus_service_register")

			onStart(applicationContext)

		}
		// The watchdog is removed before it is posted, so repeated start commands do not stack up
		// parallel watchdog runs. The first check comes 15 s later.
		handler.removeCallbacks(locationStallWatchdogTask)
		handler.postDelayed(locationStallWatchdogTask, LOCATION_STALL_CHECK_INTERVAL)
		DebugLog.logDebug("FocusService.locationStallWatchdog started")

		// START_STICKY asks the system to recreate the service after it is killed, and this method
		// handles the null intent that restart passes in.
		return START_STICKY
	}

	internal fun acquireWakeLock(source: String) {
		try {
			val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
			if (wakeLock == null) {
				wakeLock = pm.newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK,
					"FocusService::WakeLock"
				).apply { setReferenceCounted(false) }
			}

			// The lock times out after 600000 ms and renewal is scheduled 540000 ms later, which
			// leaves one minute of margin before the lock would lapse.
			wakeLock?.acquire(10 * 60 * 1000L)
			handler.removeCallbacks(renewWakeLockTask)
			// Once onDestroy has run, no renewal is scheduled, so a late call cannot re-arm the
			// handler.
			if (!destroyed) {
				handler.postDelayed(renewWakeLockTask, WAKE_LOCK_RENEW_INTERVAL)
			}
			DebugLog.logDebug("FocusService.wakeLock $source timeoutMs=600000")

			Log.d("FocusService", "WakeLock $source")
		} catch (e: Exception) {
			DebugLog.logDebug("FocusService.wakeLock $source failed error=${e.javaClass.simpleName}:${e.message.orEmpty()}")
			Log.e("FocusService", "WakeLock $source failed", e)
		}
	}

	internal fun checkLocationStall() {
		val entryPoint = EntryPointAccessors.fromApplication(
			applicationContext.applicationContext,
			DriveSessionEntryPoint::class.java
		)
		val sessionManager = entryPoint.driveSessionManager()
		if (!sessionManager.driving) return

		val locationTool = LocationTool.getInstance()
		val now = System.currentTimeMillis()
		// A non-positive drive start time falls back to now, which makes the silence 0 for this
		// check.
		val sessionStart = sessionManager.driveStartTime.takeIf { it > 0 } ?: now
		val providerCallbackAt = locationTool.lastLiveCallbackAt
		val dispatchedCallbackAt = locationTool.lastDispatchedCallbackAt
		// providerCallbackAt is logged but left out of the max. Example: now 100000, dispatched
		// 40000, service 50000, start 10000 gives lastCallbackAt 50000 and silence 50000, which is
		// at least 45000, so it counts as a stall.
		val lastCallbackAt = maxOf(
			dispatchedCallbackAt,
			lastServiceCallbackAt,
			sessionStart
		)
		val silenceMs = now - lastCallbackAt
		if (silenceMs < LOCATION_STALL_THRESHOLD) return

		DebugLog.logActive(
			"FocusService.locationStall silenceMs=$silenceMs providerCallbackAt=$providerCallbackAt " +
					"serviceCallbackAt=$lastServiceCallbackAt dispatchedCallbackAt=$dispatchedCallbackAt " +
					"lastCallbackAt=$lastCallbackAt sessionStartTime=$sessionStart"
		)

		// lastStallReportAt starts at 0, so the first stall always triggers a refresh and each
		// later one waits at least 45 s.
		if (now - lastStallReportAt < LOCATION_STALL_THRESHOLD) return
		lastStallReportAt = now
		locationTool.forceRefresh("focus_service_location_stall")
	}

	private fun startForegroundNotification() {
		// Guards against calling startForeground again when onStartCommand runs more than once.
		if (foregroundStarted) return
		val sdkInt = Build.VERSION.SDK_INT
		if (sdkInt >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists with this id does nothing, so this is safe to
			// repeat on every start.
			val channel = NotificationChannel("GPS_FOREGROUND_CHANNEL", "GPS_FOREGROUND_CHANNEL", NotificationManager.IMPORTANCE_LOW)
			(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
		}

		val notification = NotificationCompat.Builder(this, "GPS_FOREGROUND_CHANNEL")
			.setContentTitle("GPS服务运行中")
			.setSmallIcon(R.mipmap.ic_launcher)
			.setOngoing(true)
			.build()

		// From API 29 the location foreground type is passed explicitly, which the platform
		// requires for location access from a foreground service.
		if (sdkInt >= Build.VERSION_CODES.Q) {
			startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
		} else {
			startForeground(NOTIFICATION_ID, notification)
		}
		foregroundStarted = true
		DebugLog.logDebug("FocusService.startForeground success notificationId=$NOTIFICATION_ID")

		DebugLog.logDebug("FocusService.createNotification sdk=$sdkInt")
		DebugLog.logSnapshot("FocusService.createNotification")
	}

	override fun onLowMemory() {
		DebugLog.logDebug("FocusService.onLowMemory")
		DebugLog.logSnapshot("FocusService.onLowMemory")
		super.onLowMemory()
	}

	override fun onTrimMemory(level: Int) {
		DebugLog.logDebug("FocusService.onTrimMemory level=$level")
		DebugLog.logSnapshot("FocusService.onTrimMemory")
		super.onTrimMemory(level)
	}

	override fun onTaskRemoved(rootIntent: Intent?) {
		DebugLog.logDebug("FocusService.onTaskRemoved rootIntent=${rootIntent?.action.orEmpty()}")
		DebugLog.logSnapshot("FocusService.onTaskRemoved")
		super.onTaskRemoved(rootIntent)
	}

	override fun onDestroy() {
		// Set first so that a wake lock renewal running concurrently does not reschedule itself.
		destroyed = true
		DebugLog.logDebug("FocusService.onDestroy wakeLockHeld=${wakeLock?.isHeld == true}")
		DebugLog.logSnapshot("FocusService.onDestroy")
		Log.d("FocusService", "Service destroyed")
		wakeLock?.let {
			if (it.isHeld) {
				it.release()
				Log.d("FocusService", "WakeLock released")
			}
		}
		handler.removeCallbacks(renewWakeLockTask)
		handler.removeCallbacks(locationStallWatchdogTask)
		// Cancels any forwardLocation calls still in flight.
		ioScope.cancel()

		LocationTool.getInstance().apply {
			removeListener(this@FocusService)
			// LocationTool is shut down only when no other listener remains registered.
			onDestroyIfNoListeners("FocusService.onDestroy")
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			stopForeground(STOP_FOREGROUND_REMOVE)
		} else {
			@Suppress("DEPRECATION")
			stopForeground(true)
		}
		foregroundStarted = false
		(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
		DebugLog.logDebug("FocusService.onDestroy complete")
		super.onDestroy()
	}

	override fun onLocationChanged(location: Location) {
		lastServiceCallbackAt = System.currentTimeMillis()
		// A copy, so later changes by the provider to the original object cannot reach the
		// asynchronous forward.
		val latest = Location(location)
		DebugLog.logLocation("FocusService.onLocationChanged", latest, "")
		ioScope.launch {
			forwardLocation(this@FocusService, latest)
		}
	}

	override fun onError(errorCode: Int) {
		DebugLog.logDebug("FocusService.locationError code=$errorCode")
	}



	companion object {
		private const val UPDATE_INTERVAL = 10000
		private const val NOTIFICATION_ID = 110
		private const val WAKE_LOCK_RENEW_INTERVAL = 9 * 60 * 1000L // 9分钟续期
		private const val LOCATION_STALL_CHECK_INTERVAL = 15000L
		private const val LOCATION_STALL_THRESHOLD = 45000L

		/**
		 * Main.immediate runs a launch made on the main thread at once rather than posting it, and
		 * this scope is never cancelled.
		 */
		val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

		/** Starts the service when a trip runs or is saved and location may be used. */
		fun startForActiveTrip(context: Context) {
			scope.launch { focus.jobs.startForActiveTrip(context) }
		}

		/** Stops the service unless a trip runs or is saved. */
		fun stopForActiveTrip(activity: DataBindingActivity<*, *>) {
			scope.launch { stopIfNoActiveTrip(activity) }
		}
	}
}
