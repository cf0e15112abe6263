/*
 * Dispatches one of thirty kinds of one-argument callbacks through a single Lambda subclass,
 * picking the branch by kind and reading its two captured values from arg1 and arg2. Branches
 * cover Compose placement, text styling and text-range drawing, focus and key handling, font
 * resolution with an async fallback, session replay segment sending, and transition bookkeeping.
 * Only the two private helpers are shared, each reached from one branch. The object holds no state
 * of its own beyond the three constructor values, so it can be invoked repeatedly with different
 * arguments.
 */
package app.compose.dispatch

import android.content.Context
import android.view.View
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyEventHelpers_androidKt
import androidx.compose.foundation.text.TextFieldFocusModifier_androidKt
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.input.key.KeyEvent_androidKt
import androidx.compose.ui.layout.m1_2
import androidx.compose.ui.layout.n1_2
import androidx.compose.ui.node.i2_2
import androidx.compose.ui.platform.FocusFinderCompat_androidKt
import androidx.compose.ui.text.c1_2
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapterKt
import androidx.compose.ui.text.v0_2
import c0.y0_2
import c0.y2_2
import h2.h2_2
import h2.q0_2
import h2.r0_2
import h2.t1_2
import h2.u1_2
import io.sentry.util.FileUtils
import java.io.File
import java.util.Date
import app.logupload.a2_2
import app.logupload.f3_2
import app.logupload.g3_2
import app.logupload.k2_2
import app.logupload.l2_2
import app.logupload.s0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import s2.t0
import s2.u0
import s2.w0_2
import s2.x0_2
import app.geo.i1_2
import app.geo.l1_2

/**
 * The kind fixes how arg1, arg2 and the invoke argument are cast, so a mismatched pair of captured
 * values fails with ClassCastException on first invoke rather than at construction.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Note the swap: holder becomes arg1 and list becomes arg2, which is the order branch 13 reads
     * them in.
     */
    constructor(list: List<*>, holder: y0_2) : this(13, holder, list)

    /**
     * Builds a kind-16 instance holding range as arg1 and controller as arg2; layoutState is not
     * stored.
     */
    constructor(layoutState: g3_2, range: androidx.compose.ui.text.h, controller: k0.c2_2) : this(16, range, controller)

    /**
     * The argument is ignored; the callback is removed from dispatcher.e while holding
     * dispatcher.c, so a removal cannot interleave with other code that locks the same object.
     */
    private fun removePendingCallback(cause: Any?): Any? {
        val dispatcher = arg1 as q0_2
        val callback = arg2 as androidx.compose.runtime.l0_2
        synchronized(dispatcher.c) {
            dispatcher.e.remove(callback)
        }
        return Unit
    }

    /**
     * Under cache.a, the entry for request in cache.b is either replaced by result (when
     * result.c() is true) or dropped, so a result for which c() is false never stays in b.
     */
    private fun updateCache(value: Any?): Any? {
        val result = value as x0_2
        val cache = arg1 as u0
        val lock = cache.a
        val request = arg2 as t0
        synchronized(lock) {
            if (result.c()) {
                cache.b.put(request, result)
            } else {
                cache.b.remove(request)
            }
        }
        return Unit
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p0 as m1_2
                val placeAll = d0.h(1, arg2 as List<*>)
                // The flag on the scope is true only for the duration of placeAll, so code
                // checking it during placement sees true and sees false before and after.
                scope.a = true
                placeAll.invoke(scope)
                scope.a = false
                (arg1 as e2_2).value
                Unit
            }
            1 -> {
                val context = arg1 as Context
                val applicationContext = context.applicationContext
                val callbacks = arg2 as h2.k0_2
                // Registration goes on the application context rather than the passed context; the
                // returned y2_2 captures the original context and the same callbacks object.
                // Branch 2 does the same with a different callbacks type.
                applicationContext.registerComponentCallbacks(callbacks)
                y2_2(2, context, callbacks)
            }
            2 -> {
                val context = arg1 as Context
                val applicationContext = context.applicationContext
                val callbacks = arg2 as h2.l0_2
                applicationContext.registerComponentCallbacks(callbacks)
                y2_2(3, context, callbacks)
            }
            3 -> {
                val service = arg1 as h2_2
                val textInputService = arg2 as h2.n0_2
                // The session is built from the service and a factory that wraps textInputService,
                // and that session is the branch's result.
                val sessionFactory = androidx.compose.foundation.relocation.c_2(textInputService, 12)
                u1_2(service, sessionFactory)
            }
            4 -> {
                val session = arg1 as u1_2
                // Everything inside the block runs under session.c, so setting e and walking d are
                // seen together by other code that takes the same lock.
                synchronized(session.c) {
                    session.e = true
                    val connections = session.d
                    val items = connections.a
                    val size = connections.c
                    for (index in 0 until size) {
                        // Only the first c slots of d's backing array are read; entries whose
                        // get() returns null are skipped.
                        val connection = (items[index] as i2_2).get() as androidx.compose.ui.text.input.p_2?
                        if (connection != null) {
                            val platformConnection = connection as androidx.compose.ui.text.input.q_2
                            val inputConnection = platformConnection.b
                            if (inputConnection != null) {
                                // Clearing b right after handing it to a means a second pass over
                                // the same connection finds null and does nothing.
                                platformConnection.a(inputConnection)
                                platformConnection.b = null
                            }
                        }
                    }
                    session.d.g()
                }
                // This runs after the lock is released: the b reference is reset to null, then d()
                // is called on a.
                val inputService = (arg2 as h2.n0_2).b
                inputService.b.set(null)
                inputService.a.d()
                Unit
            }
            // Kind 5 ignores p0; only the captured dispatcher and callback matter.
            5 -> removePendingCallback(p0)
            6 -> {
                (arg1 as r0_2).a.removeFrameCallback(arg2 as androidx.compose.runtime.l0_2)
                Unit
            }
            7 -> {
                // Returns true only when the view reached from arg1 using p0's next-focus-forward
                // id is the very same instance (===) as arg2.
                val view = p0 as View
                FocusFinderCompat_androidKt.findViewInsideOutShouldExist(arg1 as View, view, view.nextFocusForwardId) === arg2 as View
            }
            8 -> {
                val segment = p0 as io.sentry.android.replay.capture.k_2
                val strategy = arg1 as io.sentry.android.replay.capture.g_2
                val bufferedSegments = strategy.x
                val hub = strategy.u
                // Each pass sends one segment, fetches the next and then sleeps 100 ms, so three
                // buffered segments take three sends and three sleeps, about 300 ms, before the
                // current segment is handled.
                var buffered = bufferedSegments.removeFirstOrNull() as io.sentry.android.replay.capture.i_2?
                // Send everything still buffered before the current segment
                while (buffered != null) {
                    io.sentry.android.replay.capture.i_2.a(buffered, hub)
                    buffered = bufferedSegments.removeFirstOrNull() as io.sentry.android.replay.capture.i_2?
                    Thread.sleep(100L)
                }
                // A segment of any other type is not sent and the callback is not run.
                if (segment is io.sentry.android.replay.capture.i_2) {
                    io.sentry.android.replay.capture.i_2.a(segment, hub)
                    val onSegmentSent = arg2 as t1_2
                    val timestamp = segment.a.u
                    onSegmentSent.invoke(timestamp)
                }
                Unit
            }
            9 -> {
                val event = p0 as io.sentry.rrweb.b_2
                // The comparison is inclusive, so an event whose b equals the Date's millisecond
                // time is kept.
                if (event.b >= (arg1 as Date).time) {
                    (arg2 as ArrayList<Any?>).add(event)
                }
                Unit
            }
            10 -> {
                val segment = p0 as io.sentry.android.replay.capture.k_2
                val strategy = arg1 as io.sentry.android.replay.capture.o_2
                if (segment is io.sentry.android.replay.capture.i_2) {
                    io.sentry.android.replay.capture.i_2.a(segment, strategy.u)
                }
                // These two steps run whether or not the segment was sent, so the directory in
                // arg2 is removed in every case.
                strategy.l(-1)
                FileUtils.deleteRecursively(arg2 as File)
                Unit
            }
            11 -> {
                val value = p0 as androidx.compose.ui.text.input.e0_2
                // Uses equals, so an incoming value equal to the captured one is dropped and the
                // callback fires only on a change.
                if ((arg1 as androidx.compose.ui.text.input.e0_2) != value) {
                    (arg2 as Function1<Any?, Any?>).invoke(value)
                }
                Unit
            }
            12 -> {
                val keyEvent = (p0 as c2.c_2).a
                var handled = false
                // Both conditions are needed: handle state must be Selection and the key must
                // cancel selection; only then is e(null) called and true returned, otherwise
                // false.
                if ((arg1 as a2_2).a() == HandleState.Selection
                    && KeyEventHelpers_androidKt.cancelsTextSelection_ZmokQxo(keyEvent)
                ) {
                    (arg2 as androidx.compose.foundation.text.selection.h2_2).e(null)
                    handled = true
                }
                handled
            }
            13 -> {
                val scope = p0 as m1_2
                // A null result places nothing.
                val placeables = BasicTextKt.measureWithTextRangeMeasureConstraints(
                    arg2 as List<*>,
                    (arg1 as y0_2).b as Function0<*>
                )
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val pair = placeables[index] as Pair<*, *>
                        val placeable = pair.first as n1_2
                        // A pair without an offset function is placed at 0L; otherwise the
                        // function is evaluated at placement time and its a value is used.
                        val offset = pair.second as Function0<*>?
                        m1_2.g(scope, placeable, if (offset != null) (offset.invoke() as y2.l_2).a else 0L)
                    }
                }
                Unit
            }
            14 -> {
                val keyEvent = (p0 as c2.c_2).a
                val focusManager = arg1 as androidx.compose.ui.focus.i_2
                var handled = false
                // A null device, or any key other than the five listed below, leaves handled
                // false.
                val device = keyEvent.device
                // Only key-down events from a physical D-pad (513) that is not a keyboard (257)
                if (device != null && (device.supportsSource(513) && (!device.isVirtual
                            && (KeyEvent_androidKt.getType_ZmokQxo(keyEvent) == 2 && keyEvent.source != 257)))
                ) {
                    // D-pad up, down, left and right move focus; center confirms
                    if (TextFieldFocusModifier_androidKt.`_access$isKeyCode_YhN2O0w`(keyEvent, 19)) {
                        handled = (focusManager as androidx.compose.ui.focus.q_2).e(5)
                    } else if (TextFieldFocusModifier_androidKt.`_access$isKeyCode_YhN2O0w`(keyEvent, 20)) {
                        handled = (focusManager as androidx.compose.ui.focus.q_2).e(6)
                    } else if (TextFieldFocusModifier_androidKt.`_access$isKeyCode_YhN2O0w`(keyEvent, 21)) {
                        handled = (focusManager as androidx.compose.ui.focus.q_2).e(3)
                    } else if (TextFieldFocusModifier_androidKt.`_access$isKeyCode_YhN2O0w`(keyEvent, 22)) {
                        handled = (focusManager as androidx.compose.ui.focus.q_2).e(4)
                    } else if (TextFieldFocusModifier_androidKt.`_access$isKeyCode_YhN2O0w`(keyEvent, 23)) {
                        // The center key reports true even when c is null and nothing is called.
                        val keyboardController = (arg2 as a2_2).c
                        if (keyboardController != null) {
                            (keyboardController as h2.m1_2).b()
                        }
                        handled = true
                    }
                }
                handled
            }
            15 -> {
                val state = arg1 as e2_2
                val target = arg2 as a0.m_2
                y2_2(5, state, target)
            }
            16 -> {
                val builder = p0 as l2_2
                val interaction = (arg2 as k0.c2_2).b
                val range = arg1 as androidx.compose.ui.text.h
                val annotation = range.a
                // The styles are chained: each later style is replaced by the previous one's
                // c(...) result whenever that result is non-null. With flags 5, bit 2 is clear, so
                // hoverStyle starts null but still becomes focusStyle.c(null) if that is non-null,
                // carrying the chain on to the press step.
                val baseStyle: v0_2? = (annotation as androidx.compose.ui.text.y_2).a()?.a
                // Bits 1, 2 and 4 of the interaction flags select the extra styles to merge in
                var focusStyle: v0_2? = if (((interaction as m2_2).h() and 1) != 0) {
                    (annotation as androidx.compose.ui.text.y_2).a()?.b
                } else {
                    null
                }
                if (baseStyle != null) {
                    val merged = baseStyle.c(focusStyle)
                    if (merged != null) {
                        focusStyle = merged
                    }
                }
                var hoverStyle: v0_2? = if (((interaction as m2_2).h() and 2) != 0) {
                    (annotation as androidx.compose.ui.text.y_2).a()?.c
                } else {
                    null
                }
                if (focusStyle != null) {
                    val merged = focusStyle.c(hoverStyle)
                    if (merged != null) {
                        hoverStyle = merged
                    }
                }
                // Unlike the two earlier steps, a null a() here leaves pressStyle null without an
                // optional chain on each field.
                var pressStyle: v0_2? = null
                if (((interaction as m2_2).h() and 4) != 0) {
                    val styles = (annotation as androidx.compose.ui.text.y_2).a()
                    if (styles != null) {
                        pressStyle = styles.d
                    }
                }
                if (hoverStyle != null) {
                    val merged = hoverStyle.c(pressStyle)
                    if (merged != null) {
                        pressStyle = merged
                    }
                }
                val changed = Ref.BooleanRef()
                val annotatedString = builder.a
                // The transform is built from the range and the final merged style, and is applied
                // to every annotation of the builder's current string.
                val transform = k2_2(changed, range, pressStyle)
                val stringBuilder = androidx.compose.ui.text.f_2(annotatedString)
                val annotations = stringBuilder.c
                val size = annotations.size
                // Each annotation is read through a(Int.MIN_VALUE), transformed, then rebuilt with
                // tag, start, end and item in that constructor order, replacing the entry at the
                // same index.
                for (index in 0 until size) {
                    val transformed = transform.invoke(
                        (annotations[index] as androidx.compose.ui.text.e_2).a(Int.MIN_VALUE)
                    ) as androidx.compose.ui.text.h
                    val item = transformed.a
                    val start = transformed.b
                    val end = transformed.c
                    val tag = transformed.d
                    annotations.set(index, androidx.compose.ui.text.e_2(tag, start, end, item))
                }
                // The rebuilt string replaces builder.b, while builder.a is left as it was.
                builder.b = stringBuilder.f()
                Unit
            }
            17 -> {
                val drawScope = p0 as u1.j0_2
                val layoutState = arg1 as g3_2
                val range = arg2 as androidx.compose.ui.text.h
                var path: u1.h? = null
                // A path is produced only when this check passes, a layout result exists and the
                // range maps to a visible range; in any other case nothing is drawn.
                if (s0(layoutState, 2).invoke() as Boolean) {
                    val layoutResult = layoutState.a.value as c1_2?
                    if (layoutResult != null) {
                        val multiParagraph = layoutResult.b
                        val visibleRange = g3_2.c(range, layoutResult)
                        if (visibleRange != null) {
                            val end = visibleRange.c
                            val start = visibleRange.b
                            val rangePath = layoutResult.j(start, end)
                            val firstBox = layoutResult.b(start)
                            val lastIndex = end - 1
                            val lastBox = layoutResult.b(lastIndex)
                            // When d gives different values for start and end−1, left falls back
                            // to 0. Example: box lefts of 12 and 5 with equal d values give a left
                            // of 5.
                            val left = if (multiParagraph.d(start) == multiParagraph.d(lastIndex)) {
                                Math.min(lastBox.a, firstBox.a)
                            } else {
                                0.0f
                            }
                            // With left 5.0 and top 20.0, the packed offset holds −5.0 and −20.0,
                            // so translating by it moves the range's top-left box to the origin.
                            val top = firstBox.b
                            // Packed offset with both coordinates negated (sign bits flipped)
                            val offset = ((left.toRawBits().toLong() shl 32)
                                    or (top.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000UL.toLong()
                            path = rangePath as u1.h
                            path.h(offset)
                        }
                    }
                }
                // The outline is passed to l and d(true) is called only when a path was built.
                if (path != null) {
                    val outline = f3_2(path)
                    val scope = drawScope as u1.m1_2
                    scope.l(outline)
                    scope.d(true)
                }
                Unit
            }
            18 -> {
                val manager = (arg1 as n0.t1_2).a
                val entry = arg2 as n0.h
                manager.f.j(entry)
                Unit
            }
            19 -> {
                (p0 as m1_2).e(arg1 as n1_2, 0, 0, (arg2 as p1.c0_2).o)
                Unit
            }
            20 -> {
                (p0 as m1_2).e(arg1 as n1_2, 0, 0, ((arg2 as s.z_2).c as androidx.compose.runtime.l2_2).f())
                Unit
            }
            21 -> {
                val scope = p0 as m1_2
                val node = arg1 as s.v_2
                val state = node.t
                // When state.a() is true, bounds are treated as absent even if g holds a value.
                val bounds: t1.e_2? = if (state.a()) {
                    null
                } else {
                    state.g.value as t1.e_2?
                }
                val coordinatesProvider = node.o
                val coordinates = scope.b()
                val offsetInRoot: t1.c_2? = if (coordinates != null) {
                    t1.c_2(coordinatesProvider.c(scope).e(coordinates, 0L, node.r))
                } else {
                    null
                }
                val topLeft: Long
                // Live bounds overwrite the saved top-left and size, so a later frame without
                // bounds reuses the last known rectangle.
                if (bounds != null) {
                    val boundsTopLeft = bounds.h()
                    val boundsSize = bounds.g()
                    state.e = boundsTopLeft
                    state.f = boundsSize
                    topLeft = bounds.h()
                } else {
                    val savedSize = state.f
                    val savedTopLeft = state.e
                    var savedRect: t1.e_2? = null
                    // 9205357640488583168 is the packed "unspecified" value
                    if ((0x7fffffff7fffffffL and savedTopLeft) != 9205357640488583168L && savedSize != 9205357640488583168L) {
                        // The mask clears both sign bits before the comparison, so a saved
                        // top-left that differs from the unspecified value only in those bits is
                        // still treated as unspecified.
                        savedRect = RectKt.Rect_tz77jQw(savedTopLeft, savedSize)
                    }
                    // Without live or saved bounds, the top-left is 0L.
                    topLeft = if (savedRect != null) savedRect.h() else 0L
                }
                // When the scope has no coordinates, position stays 0L and the child is placed at
                // (0, 0).
                var position = 0L
                if (offsetInRoot != null) {
                    position = t1.c_2.i(topLeft, offsetInRoot.a)
                }
                // x comes from the high 32 bits and y from the low 32 bits, and each is rounded: x
                // 12.4 and y 7.6 place at (12, 8).
                val x = Float.fromBits((position shr 32).toInt())
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                scope.e(arg2 as n1_2, Math.round(x), Math.round(y), 0.0f)
                Unit
            }
            22 -> {
                val onAsyncCompletion = p0 as Function1<Any?, Any?>
                val resolver = arg1 as s2.v_2
                val adapter = resolver.d
                val request = arg2 as t0
                val platformLoader = resolver.a
                val createDefaultTypeface = resolver.f
                // When the family is s2.w_2, result is always set to a non-null value below, so
                // the fallback only runs for other family types.
                val fontFamily = request.a
                val style = request.c
                val weight = request.b
                var result: Any?
                if (fontFamily !is s2.w_2) {
                    result = null
                } else {
                    // A null first element means every font was resolved immediately; otherwise
                    // the listed fonts still need loading.
                    val firstAvailable = FontListFontFamilyTypefaceAdapterKt.firstImmediatelyAvailable(
                        s2.h.m(fontFamily.f, weight, style), request, adapter.a, platformLoader, createDefaultTypeface
                    )
                    val pendingFonts = firstAvailable.first as List<*>?
                    val typeface = firstAvailable.second
                    if (pendingFonts == null) {
                        result = w0_2(typeface, true)
                    } else {
                        val cache = adapter.a
                        val asyncState = s2.k_2(pendingFonts, typeface, request, cache, onAsyncCompletion, platformLoader)
                        // UNDISPATCHED starts the loading coroutine in the caller's thread until
                        // its first suspension; the returned s2.v0_2 wraps the same async state
                        // that the coroutine and onAsyncCompletion share.
                        BuildersKt.`launch$default`(
                            adapter.b, null, CoroutineStart.UNDISPATCHED,
                            a9.z_2(asyncState, null, 16), 1, null
                        )
                        result = s2.v0_2(asyncState)
                    }
                }
                if (result == null) {
                    val platformResolver = resolver.e.b as s2.n0_2
                    // A null family is handled the same way as s2.p_2; any type not matched throws
                    // IllegalStateException.
                    val typeface = when (fontFamily) {
                        null, is s2.p_2 -> platformResolver.f(weight, style)
                        is s2.i0_2 -> platformResolver.i(fontFamily, weight, style)
                        is s2.j0_2 -> (fontFamily.f as u2.f_2).a(style, weight, request.d)
                        else -> throw IllegalStateException("Could not load font")
                    }
                    result = w0_2(typeface, true)
                }
                result
            }
            // Stores or drops the font result for its request, as described in updateCache.
            23 -> updateCache(p0)
            24 -> {
                val transition = arg1 as t.l0_2
                val animation = arg2 as t.h0_2
                // The animation is handed to a's b first, and only then is the flag set to true.
                transition.a.b(animation)
                transition.b.value = true
                y2_2(7, transition, animation)
            }
            25 -> {
                // Calls arg1 with the scope's current e value and the result of arg2's b()
                // function applied to f.
                val animationScope = p0 as t.j_2
                (arg1 as Function2<Any?, Any?, Any?>).invoke(
                    animationScope.e.value,
                    (arg2 as t.a2_2).b().invoke(animationScope.f)
                )
                Unit
            }
            26 -> {
                val coroutineScope = arg1 as CoroutineScope
                val start = CoroutineStart.UNDISPATCHED
                val transition = arg2 as t.m1_2
                // UNDISPATCHED makes the coroutine begin running before launch returns.
                BuildersKt.`launch$default`(coroutineScope, null, start, n0.w0_2(transition, null), 1, null)
                b3.h(2)
            }
            27 -> {
                val parent = arg1 as t.m1_2
                val child = arg2 as t.m1_2
                // The child is added to parent.j before the y2_2 result is built.
                parent.j.add(child)
                y2_2(8, parent, child)
            }
            28 -> {
                val transition = arg1 as t.m1_2
                val animation = arg2 as i1_2
                y2_2(9, transition, animation)
            }
            else -> {
                // Any kind outside 0 to 28 lands here, and the captured values are cast to a
                // transition and an l1_2 animation.
                val transition = arg1 as t.m1_2
                val animation = arg2 as l1_2
                transition.i.add(animation)
                y2_2(10, transition, animation)
            }
        }
    }
}
