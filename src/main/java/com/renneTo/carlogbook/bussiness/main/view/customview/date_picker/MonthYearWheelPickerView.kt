/*
 * A FrameLayout that places two wheel pickers side by side, one for months 1 to 12 and one for
 * years 1970 to 2050, over a rounded background. A RoundRectView strip is layered on top of them.
 * selectedMonth and selectedYear map each wheel's selectedIndex to a month number or calendar
 * year. Their setters clamp any input to the ends of the lists. setFont gives both wheels one
 * typeface. setOnDateChangedListener reports the full pair whenever either wheel selects an item,
 * reading the other wheel's current value.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview.date_picker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.renneTo.carlogbook.R
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import app.picker.RoundRectView
import app.picker.WheelPickerView

class MonthYearWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The wheels are public so the popup can settle them before reading the final selection.
     */
    val monthWheel: WheelPickerView
    val yearWheel: WheelPickerView

    /**
     * Index i maps to month i + 1 and to year 1970 + i, giving 12 and 81 labels.
     */
    private val monthItems: List<String>
    private val yearItems: List<String>

    private companion object {
        private const val DEFAULT_INDEX = 0
    }

    init {
        // Generate month items (01 月 to 12 月)
        monthItems = (1..12).map { "%02d \u6708".format(Locale.ROOT, it) }
        // Generate year items (1970 年 to 2050 年)
        yearItems = (1970..2050).map { "$it \u5e74" }

        monthWheel = WheelPickerView(context)
        yearWheel = WheelPickerView(context)

        // Render with a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundResource(R.drawable.bg_popup_white_rounded)

        clipToOutline = true // Clip children to the rounded outline of the background

        // Attach items to wheels
        monthWheel.items = monthItems
        // The wheel's existing index is clamped into the item range. coerceAtLeast(0) keeps the
        // upper bound at or above 0, so coerceIn would not throw even with an empty list.
        val monthIndex = monthWheel.selectedIndex.coerceIn(0, monthItems.lastIndex.coerceAtLeast(0))
        monthWheel.selectedIndex = monthIndex
        monthWheel.position = monthIndex
        monthWheel.invalidate()
        yearWheel.items = yearItems
        val yearIndex = yearWheel.selectedIndex.coerceIn(0, yearItems.lastIndex.coerceAtLeast(0))
        yearWheel.selectedIndex = yearIndex
        yearWheel.position = yearIndex
        yearWheel.invalidate()

        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // A zero width with equal weights splits the width evenly between the two wheels.
            addView(monthWheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply { weight = 1f })
            addView(yearWheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply { weight = 1f })
        }
        addView(linearLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Added after the wheels, so it is drawn above them: 35 dp tall, vertically centred, with
        // 20 dp side margins. At density 2 that is 70 px tall with 40 px margins.
        RoundRectView(context) .apply { addView(this, LayoutParams(LayoutParams.MATCH_PARENT, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).roundToInt()).apply {
            gravity = Gravity.CENTER
            leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).roundToInt()
            rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).roundToInt()
        }) }

    }

    /**
     * Getter index 0 gives month 1. The setter clamps out-of-range values, so 13 becomes index 11
     * (month 12) and 0 becomes index 0 (month 1).
     */
    var selectedMonth: Int
        get() = monthWheel.selectedIndex + 1
        set(value) {
            val targetIndex = (value - 1).coerceIn(0, monthItems.lastIndex)
            // A second clamp against the wheel's own item list, which here is the same monthItems
            // list.
            val safeIndex = targetIndex.coerceIn(0, monthWheel.items.lastIndex)
            monthWheel.position = safeIndex
            monthWheel.selectedIndex = safeIndex
            monthWheel.invalidate()
        }

    /**
     * Offset 1970: index 0 is 1970. Setting 2060 clamps to index 80 (2050), and 1969 clamps to
     * index 0.
     */
    var selectedYear: Int
        get() = yearWheel.selectedIndex + 1970
        set(value) {
            val targetIndex = (value - 1970).coerceIn(0, yearItems.lastIndex)
            val safeIndex = targetIndex.coerceIn(0, yearWheel.items.lastIndex)
            yearWheel.position = safeIndex
            yearWheel.selectedIndex = safeIndex
            yearWheel.invalidate()
        }

    fun setFont(fontResId: Int) {
        // The same Typeface instance is assigned to both wheels' text paints, and each wheel is
        // invalidated to redraw with it.
        val typeface = ResourcesCompat.getFont(context, fontResId)
        monthWheel.textPaint.typeface = typeface
        monthWheel.invalidate()
        yearWheel.textPaint.typeface = typeface
        yearWheel.invalidate()
    }

    /**
     * This replaces any earlier listeners on both wheels. Each callback converts the reported
     * position with the same offsets as the getters and takes the other half of the pair from its
     * getter.
     */
    fun setOnDateChangedListener(listener: (month: Int, year: Int) -> Unit) {
        monthWheel.onItemSelectedListener = { _, position ->
            listener(position + 1, selectedYear)
        }
        yearWheel.onItemSelectedListener = { _, position ->
            listener(selectedMonth, position + 1970)
        }
    }
}
