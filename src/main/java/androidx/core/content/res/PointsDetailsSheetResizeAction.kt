/*
 * Fits a points-details dialog's bottom sheet to its content when run: it finds the sheet frame,
 * gives it a rounded background, sizes it to the smaller of the content height and the limit, then
 * opens it expanded.
 */
package androidx.core.content.res

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.databinding.DialogPointsDetailsBinding
import app.dispatch.PointsDetailsDialog
import kotlin.math.min

/**
 * Deferred UI action on a PointsDetailsDialog (kind 1): fits its bottom sheet to the content, at
 * most [argument] high.
 */
class PointsDetailsSheetResizeAction(
    val target: Any?,
    val argument: Int,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Every kind falls to the else branch, so kind does not change what runs.
        when (kind) {
            else -> {
                val pointsDialog = target as PointsDetailsDialog
                // Returns with no change if the dialog is not a BottomSheetDialog or has no sheet
                // frame.
                val behaviorHost = pointsDialog.dialog as? BottomSheetDialog ?: return
                val sheet = behaviorHost.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

                sheet.setBackgroundResource(R.drawable.bg_rounded36)

                val binding = pointsDialog.binding as DialogPointsDetailsBinding? ?: return
                val content = binding.root ?: return
                // The sheet is never taller than its content or the given limit.
                val sheetHeight = min(content.measuredHeight, argument)

                // With content measured at 900 and a limit of 600, height and peek height both
                // become 600, so the sheet opens at that size and cannot be dragged.
                sheet.layoutParams.height = sheetHeight
                BottomSheetBehavior.from(sheet).apply {
                    peekHeight = sheetHeight
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isHideable = true
                    isDraggable = false
                }
            }
        }
    }
}
