/*
 * Adapts one wrapped object to many unrelated interfaces: each constructor stores a delegate plus
 * an integer kind, and most methods cast the delegate to the single type they need, so calling a
 * method on a wrapper built for a different role throws ClassCastException. The roles cover
 * ContentInfo building and reading, spring and spline-decay animation math, popup menu delays,
 * docked toolbar insets, keyboard shortcuts, a one-way binder request, almanac caching and
 * SmartRefreshLayout drag handling. Only get and toString branch on kind. The refresh-layout
 * helpers work together: setState may call animateOffset, and moveSpinner drives the layout's
 * state through its F0 object.
 */
package app.delegate

import android.animation.ValueAnimator
import android.content.ClipData
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.Range
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.a2_2
import androidx.collection.c1_2
import androidx.compose.animation.FlingCalculatorKt
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt
import androidx.compose.animation.core.VectorizedAnimationSpecKt
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.input.internal.StatelessInputConnection_androidKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.KeyEvent_androidKt
import androidx.compose.ui.text.font.PlatformTypefaces_androidKt
import androidx.recyclerview.widget.i0_2

import almanac.TodayAlmanac
import almanac.TodayAlmanacRepository

import app.tasks.i_2

import com.google.android.material.dockedtoolbar.DockedToolbarLayout
import com.google.android.material.internal.l0_2
import com.google.android.material.internal.m0_2
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

import java.util.Arrays

import app.logupload.g2_2
import app.logupload.t1_2

import kotlin.sequences.v_2

import logging.AppLogger

import m.l_2
import m.n_2

import m5.j_2

import o5.m_2

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import app.geo.c0_2
import app.geo.c2_2
import app.geo.d0_2
import app.geo.e0_2
import app.geo.q_2
import app.geo.r_2

import t3.l2_2

/**
 * Wraps a single [delegate]; [kind] tells which role the delegate plays for [get] and [toString].
 */
class DelegateWrapper(val delegate: Any?, val kind: Int) : ka.d_2, t1_2, k6.a_2, kotlin.time.a_2, va.f_2, a2_2,
    x3.e_2, j_2, wb.a_2, l0_2, d0_2, kotlin.ranges.g_2<Comparable<Any>>, r_2, c2_2, t3.e_2, t3.g_2 {

    /**
     * Only wrapped is stored; options is not kept, and kind 11 has no branch in get or toString.
     */
    constructor(wrapped: a5.f_2, options: m5.g_2) : this(wrapped, 11)

    fun notifyVisibilityChanged(
         view: View,

         hint: Int,
         blink: Boolean
    ) {
        // The delegate is cast only inside this check, so below API 27 the call does nothing
        // whatever the delegate is.
        if (Build.VERSION.SDK_INT >= 27) {
            (delegate as AutofillManager).notifyViewVisibilityChanged(
                view,
                hint,
                blink
            )
        }
    }

    override fun a(): kotlin.time.f_2 {
        throw NullPointerException()
    }

    /**
     * The value returned by timeSource.a() is discarded; only mark is stored, under kind 4.
     */
    constructor(timeSource: kotlin.time.m_2, mark: kotlin.time.f_2) : this(mark, 4) {
        timeSource.a()
    }

    /**
     * Builds the request by hand: the interface token, then 0 when the delegate is null or 1
     * followed by the request's own parcel. No reply parcel is read, so taskSource is completed
     * with null as soon as transact returns.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val request = delegate as m_2?
        val gmsClient = client as q5.c_2
        val taskSource = completionSource as i_2
        val service = gmsClient.q() as q5.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the service to process
            // the request.
            service.b.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        taskSource.a(null)
    }

    override fun b(): Boolean {
        return false
    }

    override fun build(): t3.h {
        return t3.h(DelegateWrapper((delegate as ContentInfo.Builder).build()))
    }

    /**
     * Both bounds are inclusive: for a Range of 1 to 5, values 1 and 5 pass and 6 fails the upper
     * test.
     */
    override fun c(value: Comparable<Any>):Boolean{
        return value >= j() && value <= x()
    }

    /**
     * d, y, B and z read the stored ContentInfo directly, so they only work on wrappers built with
     * the ContentInfo constructor (kind 27).
     */
    override fun d(): ClipData? {
        return (delegate as ContentInfo).clip
    }


    override fun e(playTimeNanos: Long, initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
       return  (delegate as i0_2).e(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Finds the entry whose b is the given menu and schedules a callback carrying the next entry,
     * or null when the menu is last in popup.h.
     */
    override fun f(menu: l_2, item: n_2) {
        val popup = delegate as m.f_2
        val handler = popup.f
        // A null token removes every pending callback and message on this handler, including ones
        // that earlier calls posted for other menus.
        handler.removeCallbacksAndMessages(null)
        val menuInfos = popup.h
        val count = menuInfos.size
        var i = 0
        var index = -1
        while (i < count) {
            val info = menuInfos[i] as m.e_2
            // The match uses identity, so an equal but distinct menu object is not found and the
            // method returns without posting.
            if (menu === info.b) {
                index = i
                break
            }
            i++
        }
        if (index == -1) {
            return
        }
        val nextInfo: m.e_2? = if (index + 1 < popup.h.size) {
            popup.h[index + 1] as m.e_2
        } else null
        // Using menu as the token lets k cancel just this callback. Any later call to f within the
        // 200 ms delay removes it first through the null-token removal above.
        handler.postAtTime(m.d_2(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }



    /**
     * Creates one e0_2 per dimension of visibilityThreshold, each using that dimension's
     * threshold. For example, a two-dimensional threshold gives a two-element array, which get
     * reads by index under kind 22.
     */
    constructor(visibilityThreshold: q_2, dampingRatio: Float, stiffness: Float):this(run {
        val size = visibilityThreshold.b()
        val springs = Array(size){i->
            e0_2(dampingRatio, stiffness, visibilityThreshold.a(i))
        }
        springs
    }, 22)

    override fun g(
        view: View,
        insets: l2_2,
        initialPadding: m0_2
    ): l2_2 {
        val toolbarLayout = delegate as DockedToolbarLayout
        val bottom = toolbarLayout.b
        val top = toolbarLayout.a
        // When top and bottom are both explicitly false, the insets pass through and the view's
        // padding is left untouched.
        if (top != null && bottom != null && !top && !bottom) {
            return insets
        }
        val systemInsets = insets.a.g(143)
        val bottomInset = systemInsets.d
        val topInset: Int = systemInsets.b
        val layoutParams = view.layoutParams
        // A null flag means automatic: the inset is added only when the toolbar passes
        // DockedToolbarLayout.a for these layout params and fits system windows.
        var addedTop =
            if (DockedToolbarLayout.a(toolbarLayout, layoutParams, 48) && top == null && toolbarLayout.getFitsSystemWindows()) topInset else 0
        var addedBottom =
            if (DockedToolbarLayout.a(toolbarLayout, layoutParams, 80) && bottom == null && toolbarLayout.getFitsSystemWindows()) bottomInset else 0
        // A non-null flag overrides the automatic rule in both directions, so true adds the inset
        // even when the gravity check would not.
        if (bottom != null) {
            addedBottom = if (bottom) bottomInset else 0
        }
        if (top != null) {
            addedTop = if (top) topInset else 0
        }
        // initialPadding is changed in place, so the caller's object keeps the new values. For
        // example, a top field b of 8 with a top inset of 24 becomes 32 and is passed as the top
        // padding.
        val padding: m0_2 = initialPadding
        padding.b += addedTop
        val paddingTop = padding.b
        padding.d += addedBottom
        val paddingBottom = padding.d
        view.setPaddingRelative(
            padding.a,
            paddingTop,
            padding.c,
            paddingBottom
        )
        return insets
    }

    /**
     * Only init is stored, under kind 17; registry, serializer, key and configuration are not
     * kept.
     */
    constructor(
        registry: androidx.savedstate.g_2,
        serializer: kotlinx.serialization.c_2<*>,
        key: String?,
        configuration: r4.b_2,
        init: () -> Any?
    ) : this(init, 17)

    /**
     * Kind 22 indexes the per-dimension spring array, kind 23 returns the single spring for every
     * index, and any other kind treats the delegate itself as the c0_2.
     */
    override fun get(index: Int):c0_2 {
        if(kind==22){
            val spring =  (delegate as Array<e0_2>)[index]
            return spring
        }
        if(kind==23){
            return delegate as e0_2
        }

        return delegate as c0_2
    }

    override fun i(): Float {
        return 0f
    }


    /**
     * Builds one spring with a fixed visibility threshold of 0.01f, shared by every index through
     * get.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(e0_2(dampingRatio, stiffness, 0.01f), 23)

    override fun isEmpty(): Boolean {
        return  a.a_2.V(this)

    }

    override fun j(): Comparable<Any> {
        return (delegate as Range<Comparable<Any>>).lower
    }

    /**
     * Cancels only callbacks that f posted with this menu as the token. Those posted for other
     * menus stay queued.
     */
    override fun k(menu: l_2, item: MenuItem) {
        val popup = delegate as m.f_2
        popup.f.removeCallbacksAndMessages(menu)
    }

    /**
     * l, q and setExtras forward to t3.d_2 helpers, so the delegate must be a ContentInfo.Builder.
     */
    override fun l(uri: Uri) {
        t3.d_2.n(delegate as ContentInfo.Builder,uri)
    }

    override fun m(initialVelocity: Float, playTimeNanos: Long): Float {
        // Integer division truncates to whole milliseconds. For example, 150,000,000 ns becomes
        // 150 ms, and with a duration c of 300 the progress is 0.5.
        val playTimeMillis = playTimeNanos / 1000000L
        val splineBasedDecayY = (delegate as h4.e_2).a(initialVelocity)
        val duration = splineBasedDecayY.c
        // A non-positive duration forces progress to 1.0, the end of the decay curve.
        val  progress = if (duration > 0) playTimeMillis / duration.toFloat() else 1.0f
        val decel =  s.b_2.a(progress)
        val velocityCoefficient = decel.b
        // Velocity is the curve's coefficient times distance b spread over the duration, times
        // 1000 to convert from per-millisecond to per-second, with the sign taken from a.
        return Math.signum(splineBasedDecayY.a) * velocityCoefficient * splineBasedDecayY.b / duration * 1000.0f
    }



    /**
     * Same timing as m, but returns initialValue plus the signed distance b scaled by the curve's
     * position value a.
     */
    override fun n(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val splineBasedDecayY =  (delegate as h4.e_2).a(initialVelocity)
        val duration = splineBasedDecayY.c
        val progress = if (duration > 0) playTimeMillis / duration.toFloat() else 1.0f

        val decel =  s.b_2.a(progress)
        return Math.signum(splineBasedDecayY.a) * splineBasedDecayY.b * decel.a + initialValue
    }

    override fun o(initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        return (delegate as i0_2).o(initialValue, targetValue, initialVelocity)
    }

    override fun p(event: KeyEvent): KeyCommand? {
        // Shift+Ctrl is tested before Ctrl alone, and Ctrl before Shift and Alt. A Ctrl+Shift
        // press whose key matches none of the four selection keys therefore yields null and never
        // reaches the Ctrl-only table.
        val command = if (event.isShiftPressed() && event.isCtrlPressed()) {
            val key = KeyEvent_androidKt.getKey_ZmokQxo(event)
            when {
                c2.b_2.a(key, g2_2.i) -> KeyCommand.SELECT_LEFT_WORD
                c2.b_2.a(key, g2_2.j) -> KeyCommand.SELECT_RIGHT_WORD
                c2.b_2.a(key, g2_2.k) -> KeyCommand.SELECT_PREV_PARAGRAPH
                c2.b_2.a(key, g2_2.l) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                else -> null
            }
        } else if (event.isCtrlPressed()) {
            val key2 = KeyEvent_androidKt.getKey_ZmokQxo(event)
            when {
                c2.b_2.a(key2, g2_2.i) -> KeyCommand.LEFT_WORD
                c2.b_2.a(key2, g2_2.j) -> KeyCommand.RIGHT_WORD
                c2.b_2.a(key2, g2_2.k) -> KeyCommand.PREV_PARAGRAPH
                c2.b_2.a(key2, g2_2.l) -> KeyCommand.NEXT_PARAGRAPH
                c2.b_2.a(key2, g2_2.c) -> KeyCommand.DELETE_PREV_CHAR
                c2.b_2.a(key2, g2_2.u) -> KeyCommand.DELETE_NEXT_WORD
                c2.b_2.a(key2, g2_2.t) -> KeyCommand.DELETE_PREV_WORD
                c2.b_2.a(key2, g2_2.h) -> KeyCommand.DESELECT
                else -> null
            }
        } else if (event.isShiftPressed()) {
            val key3 = KeyEvent_androidKt.getKey_ZmokQxo(event)
            when {
                c2.b_2.a(key3, g2_2.o) -> KeyCommand.SELECT_LINE_START
                c2.b_2.a(key3, g2_2.p) -> KeyCommand.SELECT_LINE_END
                else -> null
            }
        } else if (event.isAltPressed()) {
            val key4 = KeyEvent_androidKt.getKey_ZmokQxo(event)
            when {
                c2.b_2.a(key4, g2_2.t) -> KeyCommand.DELETE_FROM_LINE_START
                c2.b_2.a(key4, g2_2.u) -> KeyCommand.DELETE_TO_LINE_END
                else -> null
            }
        } else {
            null
        }

        // Fall back to the wrapped mapping when no shortcut matched
        if (command == null) {
            return  (delegate as t1_2).p(event)
        }

        return  command
    }

    constructor(info: ContentInfo) : this(info, 27)

    override fun q(flags: Int) {
        t3.d_2.m(delegate as ContentInfo.Builder, flags)
    }

    override fun r(playTimeNanos: Long, initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        return (delegate as i0_2).r(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun s(initialValue: q_2, targetValue: q_2, initialVelocity: q_2): Long {
        val spec = (delegate as i0_2)
        return spec.s(initialValue, targetValue, initialVelocity)

    }

    override fun setExtras(bundle: Bundle) {
       t3.d_2.o(delegate as ContentInfo.Builder,bundle)
    }

    /**
     * Arrays.copyOf gives the new list its own array, so later changes to values do not reach it;
     * a null array yields an empty c1_2. Stored under kind 9.
     */
    constructor(values: LongArray?) : this(run {
        val list: c1_2
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            list = c1_2(copy.size)
            list.b(copy, list.b)
        } else {
            list = c1_2()
        }
        list
    }, 9)

    /**
     * The delegate is whatever t3.d_2.i returns for the clip and source, stored under kind 26.
     */
    constructor(data: ClipData, source: Int) : this(t3.d_2.i(data, source), 26)

    /**
     * Builds the per-dimension spring animations and stores them in an i0_2 under kind 25; e, o, r
     * and s simply forward to that object.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: q_2) : this(
        i0_2(VectorizedAnimationSpecKt.createSpringAnimations(visibilityThreshold, dampingRatio, stiffness)),
        25
    )

    /**
     * Only kind 27 gets the ContentInfoCompat form; every other kind uses Any.toString.
     */
    override fun toString(): String {
        if(kind==27){
            return "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
        }
        return super.toString()
    }

    /**
     * Returns a duration in nanoseconds. The millisecond value is converted with toLong before
     * multiplying by 1,000,000, so any fraction of a millisecond is dropped.
     */
    override fun u(initialVelocity: Float): Long {
        val splineBasedDecayY = delegate as h4.e_2
        return (Math.exp(splineBasedDecayY.b(initialVelocity) / (FlingCalculatorKt.DecelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun v(inputContentInfo: x3.h, flags: Int, bundle: Bundle?): Boolean {
        val receiverHolder = delegate as n0.s0
        var extras = bundle
        if (Build.VERSION.SDK_INT >= 25) {
            // Bit 1 asks for read permission on the content URI before it is handed on
            if ((flags and 1) != 0) {
                try {
                    // If the permission request throws, the content is rejected with false and
                    // never reaches the receiver.
                    inputContentInfo.a.w()
                } catch (e: Exception) {
                    e.toString()
                    return false
                }
                val contentInfo = inputContentInfo.a.V()
                val parcelable = contentInfo as Parcelable
                val extrasCopy: Bundle
                // The extras are copied into a new Bundle, so the caller's bundle never receives
                // the added parcelable.
                if (extras == null) {
                    extrasCopy = Bundle()
                } else {
                    extrasCopy = Bundle(extras)
                }
                extrasCopy.putParcelable("EXTRA_INPUT_CONTENT_INFO", parcelable)
                extras = extrasCopy
            }
        }
        val config = receiverHolder.a
        val transferableContent = StatelessInputConnection_androidKt.toTransferableContent(inputContentInfo, extras)
        // With no receiver configured the content is refused. Otherwise success means j returned a
        // different object than it was given, a reference check rather than an equality check.
        val receiver = config.e as w.b_2?
        return if (receiver != null) {
            (receiver as w.a_2).b.j(transferableContent) != transferableContent
        } else false
    }

    /**
     * Computes where the fling stops: a times b times exp(rate / (rate - 1) × deceleration),
     * signed by the velocity and offset by initialValue. A zero velocity therefore leaves the
     * value where it started.
     */
    override fun w(initialValue: Float, initialVelocity: Float): Float {
        val splineBasedDecayY =   (delegate as h4.e_2)
        val splineDeceleration: Double = splineBasedDecayY.b(initialVelocity)
        val rateMinusOne = FlingCalculatorKt.DecelerationRate - 1.0
        val distanceFactor = splineBasedDecayY.a * splineBasedDecayY.b
        val decelerationRate = FlingCalculatorKt.DecelerationRate
        val exp: Double = Math.exp(decelerationRate / rateMinusOne * splineDeceleration)
        return (distanceFactor * exp).toFloat() * Math.signum(initialVelocity) + initialValue

    }

    override fun x(): Comparable<Any> {
        return ( delegate as Range<Comparable<Any>>).upper
    }

    override fun y(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun z(): ContentInfo {
        return delegate as ContentInfo
    }

    /**
     * Sets the spline state's a to the platform fling friction and b to a deceleration derived
     * from the screen density, before storing it under kind 19.
     */
    constructor(density: y2.b_2):this(h4.e_2().also {
        it.a = SplineBasedFloatDecayAnimationSpec_androidKt.getPlatformFlingScrollFriction()
        val layoutScale = density.density
        it.b = FlingCalculatorKt.computeDeceleration(0.84f, layoutScale)
    }, 19)

    /**
     * Kind 20 wraps platform typefaces; every other kind wraps a fresh mutable state holding
     * false.
     */
    constructor(kind: Int) : this(
        if (kind == 20) PlatformTypefaces_androidKt.PlatformTypefaces() else mutableStateOf(false),
        kind
    )

    /**
     * Ignores the response unless it is successful and carries data. Even then, it caches only an
     * almanac whose date equals today's local date in ISO yyyy-MM-dd form.
     */
    override fun accept(response: Any?) {
        val dto = response as BaseResponseDto<*>
        val data = (dto.data as TodayAlmanac?)?.takeIf { dto.isSuccess }
        if (data != null) {
            val repository = delegate as TodayAlmanacRepository
            val currentDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
            if (data.date == currentDate) {
                // apply writes the SharedPreferences asynchronously. cachedDate is then updated
                // under repository.lock, so readers that take the lock see the new date only after
                // the editor has been applied.
                val editor = repository.preferences.edit()
                editor.putString("date", data.date)
                editor.putString("yi", data.yi)
                editor.putString("ji", data.ji)
                editor.putLong("fetched_at", data.fetchedAt)
                editor.apply()
                val savedDate = synchronized(repository.lock) {
                    repository.cachedDate = data.date
                    data.date
                }
                val hasYi = !data.yi.isBlank()
                val hasJi = !data.ji.isBlank()
                AppLogger.log("TodayAlmanacRepository success date=$savedDate hasYi=$hasYi hasJi=$hasJi")
                return
            }
            // A successful response for another day is logged and dropped, leaving both the
            // preferences and cachedDate unchanged.
            v_2.A("TodayAlmanacRepository skip stale cache responseDate=", data.date, " currentDate=", currentDate)
        }
    }

    /**
     * Animates the layout's current offset to spinner from a start delay of 0, using the layout's
     * z and f as the remaining arguments; setState uses it with 0 to return to rest.
     */
    fun animateOffset(spinner: Int): ValueAnimator {
        val layout = delegate as SmartRefreshLayout
        return layout.m(spinner, 0, layout.z, layout.f)
    }

    /**
     * A Paint is created lazily the first time a non-zero color is set. A component that is
     * neither A0 nor B0 is ignored, and the wrapper is returned for chaining.
     */
    fun setSpinnerOffset(component: SimpleComponent, color: Int): DelegateWrapper {
        val layout = delegate as SmartRefreshLayout
        if(layout.D0 == null && color != 0) {
            layout.D0 = Paint()
        }
        if(component == layout.A0) {
            layout.J0 = color
        } else if(component == layout.B0) {
            layout.K0 = color
        }
        return this
    }

    override fun B(): Int {
        return (delegate as ContentInfo).source
    }
    /**
     * Text editors and views in edit mode take focus themselves; any other view defers to whatever
     * already has focus in its window.
     */
    fun focusContent() {
        val view = delegate as View?
        if (view != null) {
            var findFocus: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                findFocus = view.getRootView().findFocus()
            } else {
                view.requestFocus()
                findFocus = view
            }
            // Falls back to the window's content root when nothing is focused.
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(android.R.id.content)
            }
            // The runnable is posted only when the chosen view's window currently has focus;
            // otherwise nothing happens.
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(h6.a_2(findFocus, 5))
            }
        }
    }

    /**
     * Applies a new vertical offset: positive values are handled on the A0 side and negative
     * values on the B0 side. It updates the drag state, moves the content and repositions and
     * notifies those components, then returns the wrapper for chaining.
     */
    fun moveSpinner(spinner: Int, isDragging: Boolean): DelegateWrapper {
        val layout = delegate as SmartRefreshLayout
        val md = layout.G
        val refreshKeepOffset = layout.F
        val loadingMore = layout.y0
        val offsetPercent = layout.x0
        val refreshLayout = layout.F0
        // An unchanged offset is skipped unless A0 or B0 reports g() as true, so those components
        // can still receive updates while the offset stays the same.
        if(layout.b == spinner) {
            val spinnerComponent = layout.A0
            if ((spinnerComponent == null || !(spinnerComponent as SimpleComponent).g())) {
                val footerComponent = layout.B0
                if (footerComponent == null || !(footerComponent as SimpleComponent).g()) {
                    return  this
                }
            }
        }
        // The previous offset is kept so later steps can tell when the offset crosses zero and
        // reset the side it left.
        val lastSpinner = layout.b
        layout.b = spinner
        if(isDragging) {
            val state = layout.H0
            if(state.isDragging || state.isOpening) {
                // Values below 10 are ratios of p0 and larger values are pixels. For example, x0 =
                // 2 with p0 = 100 gives a threshold of 200, so a spinner of 250 leads to
                // ReleaseToRefresh.
                val offsetRate = if (offsetPercent < 10) layout.p0 * offsetPercent else offsetPercent
                if(spinner > offsetRate) {
                    if(layout.G0 != RefreshState.ReleaseToTwoLevel) {
                        refreshLayout.setState(RefreshState.ReleaseToRefresh)
                    }
                } else if(-spinner > (if (loadingMore < 10) layout.r0 * loadingMore else loadingMore) && !layout.f0) {
                    refreshLayout.setState(RefreshState.ReleaseToLoad)
                } else if(spinner < 0 && !layout.f0) {
                    refreshLayout.setState(RefreshState.PullUpToLoad)
                } else if(spinner > 0) {
                    refreshLayout.setState(RefreshState.PullDownToRefresh)
                }
            }
        }
        val headerChildren = layout.C0
        val Translate = la.b_2.d
        if(headerChildren != null) {
            var needTouchHeader = false
            var isHeaderTouch = 0
            // Moving from negative to non-negative without the u check forces a content move to 0,
            // so the content does not stay shifted by the old value.
            if(spinner>=0) {
                if(layout.u(refreshKeepOffset, layout.A0)) {
                    needTouchHeader = true
                    isHeaderTouch = spinner
                } else if(lastSpinner >= 0) {
                    isHeaderTouch = 0
                } else {
                    needTouchHeader = true
                }
            }
            if(spinner<=0) {
                if(layout.u(md, layout.B0)) {
                    needTouchHeader = true
                    isHeaderTouch=spinner
                } else if(lastSpinner > 0) {
                    needTouchHeader = true
                }
            }
            if(needTouchHeader) {
                // isHeaderTouch is the offset actually applied to the content, either spinner or 0
                // for a reset.
                layout.C0.d(isHeaderTouch, layout.s, layout.t)
                if(layout.f0 && layout.g0 && layout.H && layout.B0 != null && layout.B0.getSpinnerStyle() == Translate && layout.t(layout.C)) {
                    layout.B0.getView().setTranslationY(Math.max(0, isHeaderTouch).toFloat())
                }
                val isDrawerContent = layout.D
                val contentOffsetTh = la.b_2.e
                val headerDrawer = isDrawerContent && layout.A0 != null && layout.A0.getSpinnerStyle() == contentOffsetTh || layout.J0 != 0
                val footerDrawer = layout.E && layout.B0 != null && layout.B0.getSpinnerStyle() == contentOffsetTh || layout.K0 != 0
                // Redraws only when a side with a drawn background or content-offset style is
                // being entered or left.
                if(headerDrawer && (isHeaderTouch >= 0 || lastSpinner > 0) || footerDrawer && (isHeaderTouch <= 0 || lastSpinner < 0)) {
                    layout.invalidate()
                }
            }
        }
        if((spinner >= 0 || lastSpinner > 0) && layout.A0 != null) {
            val offset = Math.max(spinner, 0)
            val headerHeight = layout.p0
            val offsetRate = layout.v0
            val frameHeightH = (if (offsetRate < 10) offsetRate * headerHeight else offsetRate).toInt()
            // For example, an offset of 150 with x0 = 2 and p0 = 100 gives a percent of 0.75;
            // values past the threshold exceed 1.
            val percent = offset * 1.0f / (if (offsetPercent < 10) offsetPercent * headerHeight else offsetPercent)
            // Components are updated only when t(B) holds, or while settling after RefreshFinish
            // once dragging has ended.
            if(layout.t(layout.B) || layout.G0 == RefreshState.RefreshFinish && !isDragging) {
                if (lastSpinner != layout.b) {
                    if(layout.A0.getSpinnerStyle() == Translate) {
                        layout.A0.getView().setTranslationY(layout.b.toFloat())
                        if(layout.J0 != 0 && layout.D0 != null && !layout.u(refreshKeepOffset,layout.A0)) {
                            layout.invalidate()
                        }
                    } else if(layout.A0.getSpinnerStyle().c) {
                        val headerView = layout.A0.getView()
                        val layoutParams = headerView.layoutParams
                        val lp: ViewGroup.MarginLayoutParams = if(layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams
                        } else {
                            SmartRefreshLayout.V0
                        }
                        // Mode 1 shl 30 is MeasureSpec.EXACTLY, so the view is forced to the
                        // current offset minus its vertical margins, never below zero.
                        headerView.measure(View.MeasureSpec.makeMeasureSpec(headerView.measuredWidth, 1 shl 30), View.MeasureSpec.makeMeasureSpec(Math.max(layout.b - lp.bottomMargin - lp.topMargin, 0), 1 shl 30))
                        val left = lp.leftMargin
                        val top = lp.topMargin+layout.t0
                        headerView.layout(left, top, left + headerView.measuredWidth, top + headerView.measuredHeight)
                    }
                    (layout.A0 as SimpleComponent).i(isDragging, percent, offset, headerHeight, frameHeightH)
                }
                if(isDragging && (layout.A0 as SimpleComponent).g()) {
                    val width = layout.j.toInt()
                    val measuredWidth = layout.width
                    // A zero width is replaced by 1 to avoid dividing by zero before the layout is
                    // measured.
                    val dragPercent = layout.j / (if (measuredWidth == 0) 1 else measuredWidth)
                    (layout.A0  as SimpleComponent).h(width, dragPercent, measuredWidth)
                }
            }
        }
        if((spinner <= 0 || lastSpinner < 0) && layout.B0 != null) { //上拉状态
            val h = -Math.min(spinner, 0)
            val footerHeight = layout.r0
            val offsetRate = layout.w0
            val frameHeightF = (if (offsetRate < 10) offsetRate * footerHeight else offsetRate).toInt()
            val percent = h * 1.0f / (if (loadingMore < 10) loadingMore * footerHeight else loadingMore)
            if(layout.t(layout.C) || layout.G0 == RefreshState.LoadFinish && !isDragging) {
                if(lastSpinner != layout.b) {
                    if(layout.B0.getSpinnerStyle() == Translate) {
                        layout.B0.getView().setTranslationY(layout.b.toFloat())
                        if(layout.K0 != 0 && layout.D0 != null && !layout.u(md,layout.B0)) {
                            layout.invalidate()
                        }
                    } else if(layout.B0.getSpinnerStyle().c) {
                        val footerView = layout.B0.getView()
                        val layoutParams = footerView.layoutParams
                        val lp: ViewGroup.MarginLayoutParams = if(layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams
                        } else {
                            SmartRefreshLayout.V0
                        }
                        footerView.measure(View.MeasureSpec.makeMeasureSpec(footerView.measuredWidth, 1 shl 30), View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - lp.bottomMargin - lp.topMargin, 0), 1 shl 30))
                        val left = lp.leftMargin
                        // The bottom edge is pinned at the layout's height minus u0, and the view
                        // is laid out upward from there by its measured height.
                        val bottom = layout.measuredHeight + lp.topMargin - layout.u0
                        footerView.layout(left, bottom - footerView.measuredHeight, left + footerView.measuredWidth, bottom)
                    }
                    (layout.B0 as SimpleComponent).i(isDragging, percent, h, footerHeight, frameHeightF)
                }
                if(isDragging && (layout.B0 as SimpleComponent).g()) {
                    val length = layout.j.toInt()
                    val measuredWidth = layout.width
                    val dragPercent = layout.j / (if (measuredWidth == 0) 1 else measuredWidth)
                    (layout.B0 as SimpleComponent).h(length, dragPercent, measuredWidth)
                }
            }
        }

        return this
    }

    /**
     * For each requested state, the layout's real state is set through w only when the current
     * state G0 is not opening and the relevant t flag holds. Otherwise the request is only
     * recorded as the vice state.
     */
    fun setState(viceState: RefreshState) {
        val layout = delegate as SmartRefreshLayout
        val isDragging = layout.H
        val lastDisplacement = layout.B
        val loadmoreTrigger = layout.C
        val enableLoadMoreWhenContentNotFull = layout.f0
        when(viceState) {
            RefreshState.None -> {
                // None resets immediately when the offset is already 0. Otherwise it animates back
                // to 0; when the state is already None and the offset is 0, nothing happens.
                if(layout.G0 != RefreshState.None && layout.b == 0) {
                    layout.w(RefreshState.None)
                } else if(layout.b != 0) {
                    animateOffset(0)
                }
            }
            RefreshState.PullDownToRefresh -> if(!layout.G0.isOpening && layout.t(lastDisplacement)) {
                layout.w(RefreshState.PullDownToRefresh)
            } else {
                layout.setViceState(RefreshState.PullDownToRefresh)
            }
            // The load-side gate also requires G0 not to be finishing, and at least one of f0, H
            // or g0 to be false.
            RefreshState.PullUpToLoad -> if (layout.t(loadmoreTrigger) && !layout.G0.isOpening && !layout.G0.isFinishing && (!enableLoadMoreWhenContentNotFull || !isDragging || !layout.g0)) {
                layout.w(RefreshState.PullUpToLoad)
            } else {
                layout.setViceState(RefreshState.PullUpToLoad)
            }
            RefreshState.PullDownCanceled -> if(!layout.G0.isOpening && layout.t(lastDisplacement)) {
                // Canceled states are applied and then immediately followed by None, which resets
                // or animates the offset back.
                layout.w(RefreshState.PullDownCanceled)
                setState(RefreshState.None)
            } else {
                layout.setViceState(RefreshState.PullDownCanceled)
            }
            RefreshState.PullUpCanceled -> if(layout.t(loadmoreTrigger) && !layout.G0.isOpening && (!enableLoadMoreWhenContentNotFull || !isDragging || !layout.g0)) {
                layout.w(RefreshState.PullUpCanceled)
                setState(RefreshState.None)
            } else {
                layout.setViceState(RefreshState.PullUpCanceled)
            }
            RefreshState.ReleaseToRefresh -> if(!layout.G0.isOpening && layout.t(lastDisplacement)) {
                layout.w(RefreshState.ReleaseToRefresh)
            } else {
                layout.setViceState(RefreshState.ReleaseToRefresh)
            }
            RefreshState.ReleaseToLoad -> if(layout.t(loadmoreTrigger) && !layout.G0.isOpening && !layout.G0.isFinishing && (!enableLoadMoreWhenContentNotFull || !isDragging || !layout.g0)) {
                layout.w(RefreshState.ReleaseToLoad)
            } else {
                layout.setViceState(RefreshState.ReleaseToLoad)
            }
            RefreshState.ReleaseToTwoLevel -> if(!layout.G0.isOpening && layout.t(lastDisplacement)) {
                layout.w(RefreshState.ReleaseToTwoLevel)
            } else {
                layout.setViceState(RefreshState.ReleaseToTwoLevel)
            }
            RefreshState.RefreshReleased -> if(!layout.G0.isOpening && layout.t(lastDisplacement)) {
                layout.w(RefreshState.RefreshReleased)
            } else {
                layout.setViceState(RefreshState.RefreshReleased)
            }
            RefreshState.LoadReleased -> if(!layout.G0.isOpening && layout.t(loadmoreTrigger)) {
                layout.w(RefreshState.LoadReleased)
            } else {
                layout.setViceState(RefreshState.LoadReleased)
            }
            // Refreshing and Loading bypass the gating and go straight to the layout's own
            // setters.
            RefreshState.Refreshing -> layout.setStateRefreshing(true)
            RefreshState.Loading -> layout.setStateLoading(true)
            else -> layout.w(viceState)
        }
    }

    /**
     * A null view is a no-op. The service name "input_method" is Context.INPUT_METHOD_SERVICE, and
     * flags 0 request a plain hide.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
           (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
               view.windowToken, 0)
        }
    }
}
