package app.compat.util

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseIntArray
import androidx.cardview.widget.CardView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.intl.TAG
import androidx.compose.ui.text.p0_2
import bytes.HexDigits
import bytes.PathCodec
import card.RoundRectBackground
import card.RoundRectPadding
import com.renneTo.carlogbook.base.activity.DataBindingActivity
import com.renneTo.carlogbook.di.DriveSessionEntryPoint
import com.renneTo.carlogbook.service.FocusService
import dagger.hilt.android.EntryPointAccessors
import app.database.DatabaseHelper
import db.HelperConfiguration
import app.database.OpenHelperFactory
import db.impl.DefaultDatabaseHelper
import drive.session.DriveTripLogger
import focus.FocusServiceTask
import graphics.LinearBrush
import input.BatchEditConnection
import java.time.Instant
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.time.toKotlinInstant
import kotlinx.coroutines.launch
import locale.LocaleEntry
import locale.LocaleGroup
import locale.LocaleProvider
import motion.AnimationHook
import okio.asUtf8ToByteArray
import okio.h0_2
import okio.k_2
import okio.n_2
import saving.ObservableString
import saving.SaveScope
import span.AtomicSpan
import timeutil.EpochInstants
import undo.TextEditOperation
import unit.ScreenDensity
import widget.CardElevationHandler
import widget.CardHolder
import widget.DeferredLayoutTask

open class AppBridge(val kind: Int) : ErrorLogger, kotlin.time.h,
    DeferredLayoutTask, CardElevationHandler, ObservableString, AnimationHook, LocaleProvider,
    kotlin.time.a_2, p0_2, OpenHelperFactory {

    /**
     * kind 23 reads the clock through java.time; every other kind builds the instant from epoch
     * milliseconds.
     */
    override fun a(): kotlin.time.f_2 {
        return when (kind) {
            23 -> {
                Instant.now().toKotlinInstant()
            }

            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                // Floor division and modulo, so instants before the epoch round down.
                val seconds = Math.floorDiv(currentTimeMillis, 1000L)
                // For example, -1 ms gives seconds -1 and millis 999.
                val millis = Math.floorMod(currentTimeMillis, 1000L)
                // Seconds outside these bounds return the f_2.c or f_2.d value instead of a built
                // instant.
                if (seconds < -31557014167219200L) {
                    kotlin.time.f_2.c
                } else if (seconds > 31556889864403199L) {
                    kotlin.time.f_2.d
                } else {
                    // millis is at most 999, so the nanosecond value is at most 999000000 and fits
                    // in an Int.
                    EpochInstants.create((millis * 1000000).toInt(), seconds)
                }
            }
        }
    }

    override fun parseLanguageTag(tag: String): Locale {
        val l: Locale = Locale.forLanguageTag(tag)
        // forLanguageTag does not throw on bad input. It yields "und" instead, so the failure is
        // only logged and that locale is still returned.
        if (l.toLanguageTag() == "und") {
            Log.e(TAG, "The language tag $tag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.")
        }
        return l
    }

    override fun toPx(l: Long, j: ScreenDensity): Float = 0.0f

    /**
     * The order of this list is read back by index in restore(). Both must change together.
     */
    override fun save(cx: SaveScope, t: Any?): Any? {
        val a: TextEditOperation = t as TextEditOperation
        return listOf(
            a.index,
            a.oldText,
            a.newText,
            a.oldSelection.start,
            a.oldSelection.end,
            a.newSelection.start,
            a.newSelection.end,
            a.timestamp
        )
    }

    override fun create(u: HelperConfiguration): DatabaseHelper {
        return DefaultDatabaseHelper(u.context, u.name, u.callback)
    }

    /**
     * Indices 0 to 7 must match the order written by save(). A shorter list or a wrong element
     * type throws.
     */
    override fun restore(cx: Any?): Any? {
        val a: List<*> = cx as List<*>
        val index = a[0] as Int
        val oldText = a[1] as String
        val newText = a[2] as String
        val oldSelection = TextRange(a[3] as Int, a[4] as Int)
        val newSelection = TextRange(a[5] as Int, a[6] as Int)
        val timestamp = a[7] as Long
        return TextEditOperation(index, oldText, newText, oldSelection, newSelection, timestamp)
    }

    override fun current(): LocaleGroup {
        return LocaleGroup(listOf(LocaleEntry(Locale.getDefault())))
    }

    fun addActivity(activity: Activity) {
    }

    fun metrics(): Array<SparseIntArray>? {
        return null
    }

    fun removeActivity(activity: Activity): Array<SparseIntArray>? {
        return null
    }

    fun resetMetrics(): Array<SparseIntArray>? {
        return null
    }

    /**
     * The background is updated and invalidated only when padding or a card flag changed. This
     * avoids redraws when nothing differs.
     */
    fun setMaxElevation(x: CardHolder, y: Float) {
        val backend = x.background as RoundRectBackground
        val cardView = x.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (y != backend.padding || backend.useCompatPadding != useCompatPadding
            || backend.preventCornerOverlap != preventCornerOverlap
        ) {
            backend.padding = y
            backend.useCompatPadding = useCompatPadding
            backend.preventCornerOverlap = preventCornerOverlap
            backend.updateBounds(null)
            backend.invalidateSelf()
        }
        // Without compat padding the card reserves no space for the shadow.
        if (!cardView.useCompatPadding) {
            x.setShadowPadding(0, 0, 0, 0)
            return
        }
        val updated = x.background as RoundRectBackground
        val elevation = updated.padding
        val radius = updated.radius
        // Padding is rounded up to whole pixels so the shadow is never clipped by a fractional
        // remainder.
        val hPadding = Math.ceil(
            RoundRectPadding.horizontalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        val vPadding = Math.ceil(
            RoundRectPadding.verticalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
        ).toInt()
        x.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
    }

    fun stopMetrics(): Array<SparseIntArray>? {
        return null
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                "ZeroCornerSize"
            }

            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmField
        var instance: AppBridge? = null

        @JvmStatic
        suspend fun resolveDriveSessionState(context: Context): String? {
            val drive = EntryPointAccessors.fromApplication(
                context.applicationContext,
                DriveSessionEntryPoint::class.java
            ).driveSessionManager()
            // A running session is checked first, so it is reported even when a persisted one also
            // exists. Null means neither was found.
            if (drive.isActive) {
                return "active_drive_session"
            }
            if (drive.store.hasPersistedSession(null)) {
                return "persisted_drive_session"
            }
            return null
        }

        // True when the last path segment (or the bare volume for "C:") is not blank.
        @JvmStatic
        fun hasNonBlankName(path: h0_2): Boolean {
            var name = path.a
            var lastSlash = n_2.k(name, PathCodec.slash)
            if (lastSlash == -1) {
                // Backslash is only looked for when the path has no forward slash.
                lastSlash = n_2.k(path.a, PathCodec.backslash)
            }
            if (lastSlash != -1) {
                name = n_2.o(name, lastSlash + 1, 0, 2)
            } else if (path.b() != null && name.d() == 2) {
                name = n_2.d
            }
            return !name.q().isBlank()
        }

        // Accepts both the standard and the URL-safe alphabet; returns null on malformed input.
        @JvmStatic
        fun decodeBase64(string: String): n_2? {
            var limit = string.length
            while (limit > 0) {
                val c = string[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Six bits per symbol, rounded down. For example, "TWE=" has limit 3 after trimming,
            // giving 18 bits and room for 2 bytes.
            val outputSize = (limit * 6L / 8L).toInt()
            val out = ByteArray(outputSize)
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = string[pos]
                val bits: Int
                if (c in 'A'..'Z') {
                    bits = c - 'A'
                } else if (c in 'a'..'z') {
                    bits = c - 'a' + 26
                } else if (c in '0'..'9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    pos++
                    continue
                } else {
                    return null
                }
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            when (inCount % 4) {
                // One leftover symbol carries only 6 bits, which cannot form a byte.
                1 -> return null
                2 -> {
                    // Two leftover symbols give 12 bits; the top 8 form one byte.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    // Three leftover symbols give 18 bits; shifting by 6 aligns them to 24 so the
                    // top 16 form two bytes.
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // Whitespace inside the input makes fewer bytes than estimated, so the array is
            // trimmed to the bytes written.
            if (outCount == outputSize) {
                return n_2(out)
            }
            return n_2(out.copyOf(outCount))
        }

        @JvmStatic
        fun decodeHex(string: String): n_2 {
            if (string.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $string")
            }
            val byteCount = string.length / 2
            val result = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                // For example, "ff" gives 15 shl 4 = 240, plus 15 = 255, stored as byte -1.
                val high = HexDigits.decodeHexDigit(string[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(string[i * 2 + 1]) + high).toByte()
            }
            return n_2(result)
        }

        @JvmStatic
        fun encodeUtf8(string: String): n_2 {
            val byteString = n_2(string.asUtf8ToByteArray())
            byteString.c = string
            return byteString
        }

        @JvmStatic
        fun toPath(string: String): h0_2 {
            val buffer = k_2()
            buffer.w0(string)
            return PathCodec.toPath(buffer, false)
        }

        @JvmStatic
        fun deleteSurroundingText(
            connection: BatchEditConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            newCursorPosition: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled. A missing or ranged selection returns false with
            // no change.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (newCursorPosition) {
                // Lengths count code points: step over surrogate pairs as a whole and
                // fail (-1) on an unpaired surrogate.
                start = selectionStart
                var remainingBefore = max(beforeLength, 0)
                val startLength = editable.length
                if (start < 0 || startLength < start) {
                    start = -1
                } else {
                    var pendingLowSurrogate = false
                    while (remainingBefore != 0) {
                        start--
                        if (start < 0) {
                            start = if (pendingLowSurrogate) -1 else 0
                            break
                        }
                        val c = editable[start]
                        if (pendingLowSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            remainingBefore--
                            pendingLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            start = -1
                            break
                        } else {
                            pendingLowSurrogate = true
                        }
                    }
                }

                // Going forward, a high surrogate must be followed by a low surrogate. Running off
                // the end mid-pair fails.
                end = selectionEnd
                var remainingAfter = max(afterLength, 0)
                val endLength = editable.length
                if (end < 0 || endLength < end) {
                    end = -1
                } else {
                    var pendingHighSurrogate = false
                    while (remainingAfter != 0) {
                        if (end >= endLength) {
                            if (pendingHighSurrogate) {
                                end = -1
                            }
                            break
                        }
                        val c = editable[end]
                        if (pendingHighSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            remainingAfter--
                            end++
                            pendingHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            end++
                            pendingHighSurrogate = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Here the lengths count UTF-16 units, clamped to the text. For example, cursor 5
                // with beforeLength 10 gives start 0.
                start = max(selectionStart - beforeLength, 0)
                end = min(selectionEnd + afterLength, editable.length)
            }

            // Text is deleted only when the range touches at least one AtomicSpan. Otherwise
            // nothing is removed and false is returned.
            val extension = editable.getSpans(start, end, AtomicSpan::class.java)
            if (extension != null && extension.isNotEmpty()) {
                var newStart = start
                var newEnd = end
                for (current in extension) {
                    // Extend the range so every touched span is deleted as a whole.
                    newStart = min(editable.getSpanStart(current), newStart)
                    newEnd = max(editable.getSpanEnd(current), newEnd)
                }

                // Span bounds are clamped again so delete() never gets offsets outside the text.
                newStart = max(newStart, 0)
                newEnd = min(newEnd, editable.length)

                // The delete is wrapped in a batch edit so it is reported as a single change.
                connection.beginBatchEdit()
                editable.delete(newStart, newEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        // End offset is (infinity, infinity) packed into a long.
        @JvmStatic
        fun linearGradient(colors: List<*>): LinearBrush {
            return LinearBrush(colors, null, 0L, 9187343241974906880L)
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): n_2 {
            val length = bytes.size
            okio.b_2.g(bytes.size, 0, length)
            // copyOfRange copies the bytes, so later writes to the caller's array do not reach the
            // result.
            return n_2(bytes.copyOfRange(0, length))
        }

        @JvmStatic
        fun stopIfNoActiveTrip(context: DataBindingActivity) {
            DriveTripLogger.log("FocusService.stopIfNoActiveTrip context=${context.javaClass.simpleName}")
            // The task runs on FocusService.scope, so this returns before the check completes.
            FocusService.scope.launch(block = FocusServiceTask(context, null, 1))
        }

        // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
        @JvmStatic
        fun verticalGradient(
            colors: List<*>,
            startY: Float = 0.0f,
            endY: Float = Float.POSITIVE_INFINITY
        ): LinearBrush {
            // The y bits are masked to 32 bits so a negative float's sign does not spill into the
            // x half. With the defaults, start packs (0, 0) as 0L.
            val start = (0.0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
            return LinearBrush(colors, null, start, end)
        }
    }
}
