/*
 * Builds and shows a popup month/year wheel picker below a Compose button, and reports the chosen
 * pair back. MonthYearSelector keeps the shown month and year in saveable state. On click it
 * builds the popup with createWheelPickerPopup, opens it under the host view and sets
 * showWheelPicker so the button draws as expanded. When the popup is dismissed with its listener
 * still attached, the wheels are settled and read, then onDismiss and onSelected run in that
 * order. onSelected updates the state and forwards the pair to onDateSelected, while leaving
 * composition closes the popup silently.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview.date_picker

import android.annotation.SuppressLint
import android.content.Context
import android.widget.PopupWindow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import picker.WheelPickerPopupWindow

@SuppressLint("DefaultLocale")
fun createWheelPickerPopup(
    context: Context,
    initialMonth: Int,
    initialYear: Int,
    fontResId: Int,
    onDismiss: () -> Unit,
    onSelected: (month: Int, year: Int) -> Unit
): PopupWindow {
    // The popup size is fixed at 297 x 213 dp, converted to pixels and truncated by toInt; at
    // density 2.75 that gives 816 x 585 px.
    val widthPx = (297 * context.resources.displayMetrics.density).toInt()
    val heightPx = (213 * context.resources.displayMetrics.density).toInt()

    val wheelPickerView = MonthYearWheelPickerView(context)
    wheelPickerView.setFont(fontResId)

    // Pre-select the initial month and year to show current position in picker
    wheelPickerView.selectedMonth = initialMonth
    wheelPickerView.selectedYear = initialYear

    val popupWindow = WheelPickerPopupWindow(
        wheelPickerView,
        widthPx,
        heightPx,
        true
    ).apply {
        // The popup's month and year start from the initial values and follow each wheel change
        // via the listener below. The dismiss listener then overwrites them with the settled wheel
        // values.
        month = initialMonth
        year = initialYear
        isOutsideTouchable = true // This allows you to tap outside the popup to close it
        setBackgroundDrawable(null)
        setElevation(20f)
        wheelPickerView.setOnDateChangedListener { newMonth, newYear ->
            month = newMonth
            year = newYear
        }


        // Wheels are settled before selectedMonth and selectedYear are read, so a wheel still
        // between items does not report a stale index.
        setOnDismissListener {
            // Force state to settle on the selected item before final selection
            wheelPickerView.monthWheel.settleToNearest()
            wheelPickerView.yearWheel.settleToNearest()
            month = wheelPickerView.selectedMonth
            year = wheelPickerView.selectedYear

            // onDismiss runs first so the caller clears its expanded flag before the selection is
            // applied.
            onDismiss()
            onSelected(month, year)
        }
    }
    return popupWindow
}

@Composable
fun MonthYearSelector(
    initialMonth: Int,
    initialYear: Int,
    fontResId: Int,
    onDateSelected: (month: Int, year: Int) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current // Access density to convert dp to px
    val view = LocalView.current // Host view used as the popup anchor

    // Initialize with the provided values

    var selectedMonth by rememberSaveable { mutableIntStateOf(initialMonth) }
    var selectedYear by rememberSaveable { mutableIntStateOf(initialYear) }
    // Unlike the month and year, the open flag and popup reference use plain remember, so after
    // recreation they start as false and null.
    var showWheelPicker by remember { mutableStateOf(false) }
    var popupWindow by remember { mutableStateOf<PopupWindow?>(null) } // Store the PopupWindow instance

    // Close any open popup when the selector leaves composition, without reporting a selection.
    DisposableEffect(Unit) {
        // Removing the dismiss listener before dismiss() keeps a disposed selector from running
        // onSelected and onDateSelected.
        onDispose {
            popupWindow?.apply {
                setOnDismissListener(null)
                dismiss()
            }
        }
    }

    MonthYearNeumorphicPickerButton(
        modifier = Modifier.width(110.dp).height(30.dp),
        month = selectedMonth,
        year = selectedYear,
        fontResId = fontResId,
        isExpanded = showWheelPicker,
        onClick = remember {
            {
                // A click while closed opens a fresh popup seeded with the currently shown month
                // and year. A click while open closes it.
                if (!showWheelPicker) {
                    popupWindow = createWheelPickerPopup(
                        context = context,
                        initialMonth = selectedMonth,
                        initialYear = selectedYear,
                        fontResId = fontResId,
                        onDismiss = {
                            showWheelPicker = false
                        },
                        onSelected = { newMonth, newYear ->
                            selectedMonth = newMonth
                            selectedYear = newYear
                            onDateSelected(newMonth, newYear)
                        }
                    ).apply {
                        with(density) {
                            // The popup is placed 8 dp below the anchor view; at density 3 the y
                            // offset is 24 px.
                            showAsDropDown(view, 0, 8.dp.toPx().toInt())
                        }
                    }
                    // The flag is set only after showAsDropDown, so isExpanded turns true once the
                    // popup has been requested.
                    showWheelPicker = true
                } else {
                    // dismiss() still runs the popup's dismiss listener, so closing by a second
                    // click also commits the wheel values through onSelected before the reference
                    // is cleared.
                    popupWindow?.dismiss()
                    popupWindow = null
                    showWheelPicker = false
                }
            }
        }
    )
}
