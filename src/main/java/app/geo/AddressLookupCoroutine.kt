/*
 * Three independent coroutine helpers: one drains a channel and launches a handler only for the
 * newest queued action, one runs a geocoder lookup with a four-second timeout and reports the
 * outcome as a numbered code on the main thread, and one feeds every pointer gesture into
 * GestureBlock with one shared GestureState.
 */
package app.geo

import android.content.Context
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.h4_2
import androidx.compose.ui.input.pointer.PointerInputScope
import app.geocode.AddressErrorTask
import app.geocode.AddressHelper
import app.geocode.AddressResult
import app.geocode.AddressResultTask
import app.gesture.GestureBlock
import app.gesture.GestureState
import app.logupload.AddressCallback
import app.logupload.LogUploadTask
import com.blankj.utilcode.util.LogUtils
import drive.session.DebugLog as DriveTripLogger
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

private object AddressLookupCoroutine {
    /**
     * Loops until the channel closes. Handling runs in its own coroutine in scope, so a slow
     * handler never blocks receiving, and any actions queued behind the current one are dropped.
     */
    private suspend fun runChannelActions(scope: CoroutineScope, channel: Channel<Any>, handler: ActionHandler, onFirst: h4_2<*>, onSecond: h4_2<*>) {
        for (action in channel) {
            // If more actions are already queued, take the newest one instead.
            var latest = action
            while (true) {
                // tryReceive does not suspend; on an empty channel it fails, getOrNull gives null
                // and the drain stops.
                latest = channel.tryReceive().getOrNull() ?: break
            }
            scope.launch {
                handleAction(latest, handler, onFirst, onSecond)
            }
        }
    }

    /**
     * Codes sent to the callback are 2 for a result or no usable result, 3 for a timeout and 4 for
     * any other exception. Only a non-null result whose address passes isChinese is cached under
     * cacheKey.
     */
    private suspend fun lookupWithFallback(cacheKey: String, context: Context, lat: Double, lon: Double, locale: Locale, callback: AddressCallback) {
        try {
            val result: AddressResult? = withTimeout(4_000L) {
                LogUploadTask(context, lat, lon, locale)
            }
            if (result != null && AddressHelper.isChinese(result.address)) {
                AddressHelper.logResult("LocationAddressHelper.oldGeocoderSuccess", result)
                AddressHelper.cache.put(cacheKey, result)
                AddressHelper.runOnMain(AddressResultTask(callback, result, 2))
            } else {
                DriveTripLogger.logDebug("LocationAddressHelper.oldGeocoderNoResult")
                AddressHelper.runOnMain(AddressErrorTask(callback, 2))
            }
        } catch (e: TimeoutCancellationException) {
            DriveTripLogger.logDebug("LocationAddressHelper.oldGeocoderTimeout error=${e.message.orEmpty()}")
            LogUtils.e("Geocoder 超时: ${e.message}")
            AddressHelper.runOnMain(AddressErrorTask(callback, 3))
        } catch (e: Exception) {
            DriveTripLogger.logDebug("LocationAddressHelper.oldGeocoderError error=${e.javaClass.simpleName}:${e.message.orEmpty()}")
            LogUtils.e("Geocoder 异常: ${e.message}")
            AddressHelper.runOnMain(AddressErrorTask(callback, 4))
        }
    }

    /**
     * One GestureState is created per call and shared by every gesture's GestureBlock, so its
     * state carries from one gesture to the next.
     */
    private suspend fun awaitGestures(scope: CoroutineScope, pointerScope: PointerInputScope, onGesture: (Any?, Any?, Any?) -> Unit, onStart: (Any?) -> Unit, onMove: (Any?) -> Unit, onEnd: (Any?) -> Unit) {
        val state = GestureState(pointerScope)

        pointerScope.awaitEachGesture {
            GestureBlock(scope, onGesture, onStart, onMove, onEnd, state)
        }
    }
}
