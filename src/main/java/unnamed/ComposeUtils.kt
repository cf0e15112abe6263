package unnamed

import android.graphics.Canvas
import androidx.compose.material3.internal.a0_2
import androidx.compose.material3.x4_2
import androidx.compose.material3.y4
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.x2_2
import androidx.compose.runtime.y2_2
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.p0_2
import androidx.compose.ui.layout.e0_2
import androidx.compose.ui.layout.n1_2
import androidx.compose.ui.layout.y0_2
import androidx.compose.ui.layout.z0_2
import androidx.compose.ui.node.h
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.keyOrValueNotFoundError
import errors.ConstraintsException
import layout.AxisMeasurePolicy
import layout.AxisPlacementBlock
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import paint.ColorValue

public object ComposeUtils {
    @JvmStatic
    fun putTwoEntries(
        firstValue: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        secondValue: Int,
        secondKey: String,
    ) {
        // If both keys are equal, secondValue wins.
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    @JvmStatic
    fun invokeAndRestore(
        factor: Int,
        function2: Function2<r_2?, Int, Any?>,
        composer: r_2,
        bool: Boolean,
    ) {
        // function2 runs first; if it throws, composer.r is never called.
        function2.invoke(composer, factor)
        composer.r(bool)
    }

    @JvmStatic
    fun invokeWithTrace(
        factor: Int,
        function2: Function2<n_2?, Int, Any?>,
        composer: n_2?,
        composerImpl: r_2,
        traceResume: Boolean,
    ): Boolean {
        // The trace state is read after r(traceResume), not before function2.
        function2.invoke(composer, factor)
        composerImpl.r(traceResume)
        return isTraceInProgress()
    }

    /**
     * The two size arguments swap by axis: horizontal passes factor0 then horizontalDimension,
     * otherwise the reverse. A horizontal policy always places left to right.
     */
    @JvmStatic
    fun createLayout(
        direction: AxisMeasurePolicy,
        measurablesArray: Array<n1_2>,
        density: z0_2,
        placeResultsArray: IntArray,
        factor0: Int,
        horizontalDimension: Int,
        resultBuffer: IntArray,
        item1: Int,
        factor1: Int,
        verticalDimension: Int,
    ): y0_2 =
        e0_2.r(
            density,
            if (!direction.isHorizontal()) horizontalDimension else factor0,
            if (!direction.isHorizontal()) factor0 else horizontalDimension,
            AxisPlacementBlock(
                resultBuffer,
                item1,
                factor1,
                verticalDimension,
                measurablesArray,
                direction,
                horizontalDimension,
                if (direction.isHorizontal()) LayoutDirection.Ltr else density.layoutDirection,
                placeResultsArray
            )
        )

    /**
     * A scope of any type other than p0_2 fails the cast with ClassCastException.
     */
    @JvmStatic
    suspend fun awaitMainPointerEvent(scope: androidx.compose.ui.input.pointer.c_2) =
        (scope as p0_2).a(PointerEventPass.Main)

    @JvmStatic
    fun setSliderValue(state: a0_2, bound: Float) {
        val cachedBounds = state.a
        val boundLeft = (cachedBounds.j as l2_2)
        boundLeft.l(bound)
        (cachedBounds.k as l2_2).l(0f)
    }

    @JvmStatic
    fun formatDate(formatter: x4_2, i: Long?, locale: Locale): String = (formatter as y4).a(i, locale, false)

    /**
     * Math.round rounds halves up: (1 + 0.5) * 1 = 1.5 gives 2, (-1 + 0.5) * 1 = -0.5 gives 0, and
     * NaN gives 0.
     */
    @JvmStatic
    fun roundScaled(
        float2: Float,
        float3: Float,
        float4: Float,
    ): Int = Math.round((float2 + float3) * float4)

    /**
     * The exception is returned rather than thrown, and this line is only reached if
     * keyOrValueNotFoundError returns normally.
     */
    @JvmStatic
    fun missingKeyError(suffix: String): ConstraintsException {
        keyOrValueNotFoundError(suffix)
        return ConstraintsException(1)
    }

    @JvmStatic
    fun provideValue(long: Long, local: x2_2): y2_2 = local.c(ColorValue(long))

    /**
     * The string comes first in the result: (5, "id=") gives "id=5".
     */
    @JvmStatic
    fun concatLong(long: Long, string: String) = string + long

    @JvmStatic
    fun appendViewText(view: RecyclerView, stringBuilder: StringBuilder): String =
        stringBuilder.append(view.C()).toString()

    /**
     * A null object yields the text "null", for example "x=null".
     */
    @JvmStatic
    fun concatObject(object1: Any?, string: String) = string + object1

    @JvmStatic
    fun concatFragment(
        prefix: String,
        object0: Fragment,
        suffix: String,
    ) = prefix + object0 + suffix

    @JvmStatic
    fun concat(first: String, second: String) = first + second

    @JvmStatic
    fun concat3(first: String, second: String, third: String) = first + second + third

    /**
     * These builders are changed in place, and each returns the builder's whole content, not just
     * the appended part.
     */
    @JvmStatic
    fun appendCharChecked(
        stringBuilder: StringBuilder,
        ch: Char,
        suffix: String,
    ): String {
        stringBuilder.append(ch)
        return stringBuilder.toString()
    }

    @JvmStatic
    fun appendIntChar(
        stringBuilder: StringBuilder,
        factor: Int,
        ch: Char,
    ): String {
        stringBuilder.append(factor)
        return stringBuilder.append(ch).toString()
    }

    @JvmStatic
    fun appendIntString(
        stringBuilder: StringBuilder,
        factor: Int,
        suffix: String,
    ): String {
        stringBuilder.append(factor)
        return stringBuilder.append(suffix).toString()
    }

    @JvmStatic
    fun appendStringChar(
        stringBuilder: StringBuilder,
        suffix: String,
        ch: Char,
    ): String {
        stringBuilder.append(suffix)
        return stringBuilder.append(ch).toString()
    }

    /**
     * suffix is appended before prefix.
     */
    @JvmStatic
    fun appendTwoStrings(
        stringBuilder: StringBuilder,
        suffix: String,
        prefix: String,
    ): String {
        stringBuilder.append(suffix)
        return stringBuilder.append(prefix).toString()
    }

    @JvmStatic
    fun formatArgs(
        args: Array<Any?>,
        factor: Int,
        formatString: String,
        content: String,
    ): String {
        // Only the first factor arguments are passed. A factor above args.size pads with nulls,
        // printed as "null" for %s, and a negative factor throws NegativeArraySizeException.
        // Formatting uses the default locale.
        return java.lang.String.format(formatString, *Arrays.copyOf(args, factor))
    }

    @JvmStatic
    fun newBuilderIntStrings(
        factor: Int,
        left: String,
        right: String,
    ): StringBuilder {
        return StringBuilder(left).append(factor).append(right)
    }

    /**
     * The output order is string0, factor0, string1, factor1, string2: ("w", 1, 2, "x", "h") gives
     * "w1x2h".
     */
    @JvmStatic
    fun newBuilderIntPair(string0: String, factor0: Int, factor1: Int, string1: String, string2: String) = StringBuilder(string0).append(factor0).append(string1)
        .append(factor1).append(string2)

    @JvmStatic
    fun newBuilderStrings(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
    ): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(fourth)
            .append(fifth)
    }

    @JvmStatic
    fun mutablePropertyOf(class0: Class<*>, string0: String, string1: String, factor: Int) =
        Reflection.mutableProperty1(
            MutablePropertyReference1Impl(class0, string0, string1, factor)
        )

    @JvmStatic
    fun notifyKeys(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        Key(first)
        Key(second)
        Key(third)
        Key(fourth)
        Key(fifth)
    }

    @JvmStatic
    fun restoreCanvasCount(
        startMarker: Int,
        canvas: Canvas,
        factor: Int,
        endMarker: Int,
    ): Unit {
        // factor must be at least 1.
        canvas.restoreToCount(factor)

    }

    @JvmStatic
    fun setNodeKey(
        old: Int,
        composer: r_2,
        key3: Int,
        h: h,
    ): Unit {
        composer.m0(old)
        composer.b(key3, h)
    }

}
