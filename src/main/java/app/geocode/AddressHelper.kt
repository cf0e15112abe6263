/*
 * Reverse-geocodes a latitude and longitude into an AddressResult that is delivered on the main
 * thread. lookupAddress checks its input, consults a shared LRU cache, and then calls Geocoder. On
 * API 33+ it uses the listener-based call; on older APIs it runs the blocking call in an IO
 * coroutine. On API 33+, a timeout task, GeocodeCallback and the exception handler share one
 * AtomicBoolean, and finishOnce lets only the first of them deliver.
 */
package app.geocode

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import app.logupload.AddressCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.renneTo.carlogbook.location.geocoding.LocationAddressHelper.AddressError
import drive.session.DebugLog as DriveTripLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * Holds up to 100 successful results for the whole process. For example, Locale.CHINA with
 * 31.23456789, 121.47371 gives the key "zh-CN:31.2346,121.4737", so points that round to the same
 * four decimals share one entry.
 */
private val cache = LruCache<String, AddressResult>(100)

/**
 * True only for non-blank text that contains at least one character in U+4E00–U+9FA5, the common
 * CJK ideographs.
 */
internal fun isChinese(text: String?): Boolean {
    return !(text == null || text.isBlank()) &&
        Pattern.compile(".*[\\u4e00-\\u9fa5]+.*").matcher(text).matches()
}

internal fun fromAddress(address: Address?): AddressResult? {
    if (address == null) {
        return null
    }
    // Concatenates the parts without separators and skips null or blank ones: adminArea "A",
    // locality null, subLocality " B ", thoroughfare "C" and featureName "D" give "ABCD".
    val sb = StringBuilder()
    appendTrimmed(sb, address.adminArea)
    appendTrimmed(sb, address.locality)
    appendTrimmed(sb, address.subLocality)
    appendTrimmed(sb, address.thoroughfare)
    appendTrimmed(sb, address.featureName)
    // Falls back to premises when featureName is null or whitespace, so a non-null Address always
    // yields a result, though its strings may be empty.
    val specificPlace = address.featureName?.trim().orEmpty().ifEmpty {
        address.premises?.trim().orEmpty()
    }
    return AddressResult(
        fullAddress = normalize(sb.toString()),
        specificPlace = normalize(specificPlace),
        error = null,
    )
}

private fun appendTrimmed(sb: StringBuilder, value: String?) {
    if (!value.isNullOrBlank()) {
        sb.append(value.trim())
    }
}

/**
 * Removes every whitespace run, including the ideographic space U+3000, then every \p{C} character
 * such as controls and format marks, so "Road 1 No. 2" becomes "Road1No.2".
 */
private fun normalize(value: String): String {
    return Pattern.compile("[\\s\\u3000]+")
        .matcher(value)
        .replaceAll("")
        .replace(Regex("\\p{C}"), "")
        .trim()
}

/**
 * Both text fields get the same fixed placeholder text, so a failed lookup still has something to
 * show.
 */
internal fun errorResult(error: AddressError): AddressResult {
    return AddressResult(
        fullAddress = "已定位，暂未获取到详细地址",
        specificPlace = "已定位，暂未获取到详细地址",
        error = error,
    )
}

internal fun logResult(reason: String, result: AddressResult) {
    DriveTripLogger.logDebug(
        "$reason error=${result.error} " +
            "hasFullAddress=${result.fullAddress.isNotBlank()} fullAddressLength=${result.fullAddress.length} " +
            "hasSpecificPlace=${result.specificPlace.isNotBlank()} specificPlaceLength=${result.specificPlace.length}",
    )
}

/**
 * Runs the block inline when already on the main thread, so a caller on the main thread may
 * receive its result before lookupAddress returns.
 */
private fun runOnMain(block: () -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}

fun lookupAddress(
    context: Context?,
    latitude: Double?,
    longitude: Double?,
    onResult: (AddressResult) -> Unit,
) {
    val locale = Locale.CHINA
    val callback = AddressCallback(onResult)
    val app = context?.applicationContext ?: runCatching { Utils.getApp().applicationContext }.getOrNull()
    // For example, latitude 91.0, a NaN longitude or a missing context all end here with
    // INVALID_ARGUMENT.
    if (app == null || latitude == null || longitude == null ||
        latitude.isNaN() || latitude.isInfinite() || longitude.isNaN() || longitude.isInfinite() ||
        latitude !in -90.0..90.0 || longitude !in -180.0..180.0
    ) {
        DriveTripLogger.logDebug(
            "LocationAddressHelper.getAddress invalid " +
                "hasContext=${app != null} hasLat=${latitude != null} hasLng=${longitude != null}",
        )
        runOnMain {
            callback.deliver(errorResult(AddressError.INVALID_ARGUMENT))
        }
        return
    }

    val key = "${locale.toLanguageTag()}:${String.format(Locale.US, "%.4f,%.4f", latitude, longitude)}"
    // Only error-free results are stored, so a cache hit is always a success and skips the
    // Geocoder.
    cache.get(key)?.let { cached ->
        logResult("LocationAddressHelper.cacheHit", cached)
        runOnMain {
            callback.deliver(cached)
        }
        return
    }

    if (!Geocoder.isPresent()) {
        DriveTripLogger.logDebug("LocationAddressHelper.geocoderNotAvailable")
        runOnMain {
            callback.deliver(errorResult(AddressError.GEOCODER_NOT_AVAILABLE))
        }
        return
    }

    // The timeout is posted and stored in timeoutRef before the request starts, because finishOnce
    // throws if the Ref is empty and must cancel that task. Whichever of the 4000 ms timeout, the
    // listener or the catch block flips done first is the one that delivers.
    if (Build.VERSION.SDK_INT >= 33) {
        val handler = Handler(Looper.getMainLooper())
        val done = AtomicBoolean(false)
        val timeoutRef = Ref.ObjectRef<Runnable?>()
        val timeoutTask = GeocodeUiTask(0, done, callback)
        timeoutRef.element = timeoutTask
        handler.postDelayed(timeoutTask, 4000)
        try {
            Geocoder(app, locale).getFromLocation(
                latitude,
                longitude,
                1,
                GeocodeCallback(done, handler, timeoutRef, key, callback),
            )
        } catch (error: Exception) {
            val errorType = error.javaClass.simpleName
            val message = error.message ?: ""
            DriveTripLogger.logDebug("LocationAddressHelper.newGeocoderException error=$errorType:$message")
            LogUtils.e("新版 Geocoder 异常: ${error.message}")
            finishOnce(done, handler, timeoutRef, key, callback, errorResult(AddressError.UNKNOWN), success = false)
        }
        return
    }

    // Runs with no timeout, in a scope tied to no caller. Unlike the API 33+ path, any error-free
    // result is cached without the CJK check.
    CoroutineScope(Dispatchers.IO).launch {
        var result: AddressResult
        try {
        val list = Geocoder(app, locale).getFromLocation(latitude, longitude, 1)
        result = if (!list.isNullOrEmpty()) {
            fromAddress(list[0]) ?: errorResult(AddressError.NO_RESULT)
        } else {
            errorResult(AddressError.NO_RESULT)
        }
        } catch (error: Exception) {
            val errorType = error.javaClass.simpleName
            val message = error.message ?: ""
            DriveTripLogger.logDebug("LocationAddressHelper.legacyGeocoderException error=$errorType:$message")
            LogUtils.e("旧版 Geocoder 异常: ${error.message}")
            result = errorResult(AddressError.UNKNOWN)
        }
        if (result.error == null) {
            cache.put(key, result)
        }
        val finalResult = result
        runOnMain {
            callback.deliver(finalResult)
        }
    }
}

/**
 * The first caller to flip done cancels the timeout, caches the result when success is true and
 * delivers on the main thread. Later callers, such as a listener that fires after the timeout,
 * return at once.
 */
internal fun finishOnce(
    done: AtomicBoolean,
    handler: Handler,
    timeoutRef: Ref.ObjectRef<Runnable?>,
    key: String,
    callback: AddressCallback,
    result: AddressResult,
    success: Boolean,
) {
    if (!done.compareAndSet(false, true)) {
        return
    }
    val timeoutTask = timeoutRef.element
        ?: throw UninitializedPropertyAccessException("lateinit property timeoutTask has not been initialized")
    handler.removeCallbacks(timeoutTask)
    if (success) {
        cache.put(key, result)
    }
    runOnMain {
        callback.deliver(result)
    }
}
