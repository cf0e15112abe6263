/*
 * Turns the callbacks of the API 33+ Geocoder listener into AddressResults and passes each one to
 * finishOnce. finishOnce shares the done flag and the timeout Ref with the timeout task, so only
 * the first outcome reaches the caller and late callbacks are dropped.
 */
package app.geocode

import android.location.Address
import android.location.Geocoder
import android.os.Handler
import app.logupload.AddressCallback
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.location.geocoding.LocationAddressHelper.AddressError
import drive.session.DebugLog as DriveTripLogger
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 反地理编码（地址缓存）中 API 33+ 异步 `Geocoder` 的结果回调，与 [finishOnce] 配合完成回调与缓存。
 */
internal class GeocodeCallback(
    private val done: AtomicBoolean,
    private val handler: Handler,
    private val timeoutRef: Ref.ObjectRef<Runnable?>,
    private val cacheKey: String,
    private val callback: AddressCallback,
) : Geocoder.GeocodeListener {
    /**
     * Any listener error becomes UNKNOWN and is never cached.
     */
    override fun onError(errorMessage: String?) {
        val msg = errorMessage ?: ""
        DriveTripLogger.logDebug("LocationAddressHelper.newGeocoderError error=$msg")
        LogUtils.e("新版 Geocoder onError: $errorMessage")
        val errorResult: AddressResult = errorResult(AddressError.UNKNOWN)
        finishOnce(done, handler, timeoutRef, cacheKey, callback, errorResult, false)
    }

    /**
     * Only the first address is used. As with an empty list, anything other than a success below
     * ends as NO_RESULT, which is not cached.
     */
    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.isNotEmpty()) {
            val result = fromAddress(addresses[0])
            // Success requires at least one CJK ideograph in the full address, so text written
            // only in Latin script, for example, is treated as NO_RESULT.
            if (result != null && isChinese(result.fullAddress)) {
                logResult("LocationAddressHelper.newGeocoderSuccess", result)
                finishOnce(done, handler, timeoutRef, cacheKey, callback, result, true)
                return
            }
            DriveTripLogger.logDebug("LocationAddressHelper.newGeocoderNoResult")
            finishOnce(done, handler, timeoutRef, cacheKey, callback, errorResult(AddressError.NO_RESULT), false)
            return
        }
        DriveTripLogger.logDebug("LocationAddressHelper.newGeocoderNoResult")
        val errorResult: AddressResult = errorResult(AddressError.NO_RESULT)
        finishOnce(done, handler, timeoutRef, cacheKey, callback, errorResult, false)
    }
}
