package androidx.core.content.res

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity
import com.renneTo.carlogbook.databinding.DialogPointsDetailsBinding
import com.renneTo.carlogbook.utils.SmartTipUtils
import app.dispatch.PointsDetailsDialog
import j6.f_2
import kotlin.math.min

/**
 * Deferred UI action; [kind] selects what is done with [target] and [argument].
 */
class n_2(
    val target: Any?,
    val argument: Int,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Kinds 0 to 3 are matched explicitly; any other value, negatives included, scrolls the
        // ScrollView. A target of the wrong type for the kind throws ClassCastException.
        when (kind) {
            0 -> (target as o_2).b(argument)

            1 -> {
                val pointsDialog = target as PointsDetailsDialog
                val behaviorHost = pointsDialog.dialog as? f_2 ?: return
                val sheet = behaviorHost.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

                // The background is set before the binding is checked, so it stays even when the
                // height step is skipped.
                sheet.setBackgroundResource(R.drawable.bg_rounded36)

                val binding = pointsDialog.binding as DialogPointsDetailsBinding? ?: return
                val content = binding.root ?: return
                // The sheet is never taller than its content or the given limit.
                val sheetHeight = min(content.measuredHeight, argument)

                // With content measured at 900 and a limit of 600, the layout params and the
                // behavior both get 600. Content not yet measured gives 0.
                sheet.layoutParams.height = sheetHeight
                BottomSheetBehavior.from(sheet).apply {
                    J(sheetHeight)
                    K(BottomSheetBehavior.STATE_EXPANDED)
                    J = true
                    I(true)
                    K = false
                }
            }

            2 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                val sheet = sideSheetBehavior.p.get() ?: return
                sideSheetBehavior.z(sheet, argument, false)
            }

            3 -> SmartTipUtils.limitViewWidth(target as View, argument)

            else -> AllProductListActivity.scrollByKeyboardOffset(target as ScrollView, argument)
        }
    }
}
