/*
 * A plain PopupWindow built from the four constructor arguments, with two integer fields that
 * start at zero.
 */
package picker

import android.view.View
import android.widget.PopupWindow

/**
 * 年月滚轮弹窗：month/year 记录滚轮当前选中的月份与年份。
 */
class WheelPickerPopupWindow(
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable) {
    var month = 0
    var year = 0
}
