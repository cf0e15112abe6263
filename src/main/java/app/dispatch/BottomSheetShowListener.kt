/*
 * Styles a bottom sheet dialog when it is first shown. The integer mode picks which owner type it
 * serves: 0 for LearnMoreDialog, 1 for BillByDayBottomSheetDialog, 2 for
 * BillByMonthBottomSheetDialog, and any other value for BillEditDialog. Each branch finds the
 * sheet frame inside the dialog, insets its parent by 8dp on the left, right and bottom, and sizes
 * the sheet as a fraction of the screen height read from the owner's resources. It then locks the
 * sheet's BottomSheetBehavior open. The owner builds the listener with its own dialog and
 * registers it with setOnShowListener, as LearnMoreDialog.onCreateDialog does with mode 0.
 */
package app.dispatch

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.bill.sheet.BillByDayBottomSheetDialog
import app.bill.sheet.BillByMonthBottomSheetDialog
import app.bill.sheet.BillEditDialog
import app.bottomsheet.BaseBottomSheet
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renneTo.carlogbook.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Each branch casts owner to one fixed class, so mode must match the owner's runtime type; a
 * mismatch throws ClassCastException when the dialog shows.
 */
class BottomSheetShowListener(
   val dialog: BottomSheetDialog,
   val owner: BaseBottomSheet<*, *>,
   val mode: Int) : DialogInterface.OnShowListener {
    /**
     * The sheet is looked up at show time, once the dialog's views exist. If findViewById returns
     * null, the let block is skipped and the branch does nothing.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        when (mode) {
            0 -> {
                val fragment: Fragment = owner as LearnMoreDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    it.setBackgroundResource(R.drawable.bg_learn_more_sheet)
                    val parent = it.parent as View
                    val params = parent.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = ConvertUtils.dp2px(8f)
                    // The arguments run left, top, right, bottom: 8dp on the sides and bottom and
                    // none on top, so the sheet sits clear of the screen edges. dp2px converts to
                    // pixels for the device density.
                    params.setMargins(margin, 0, margin, margin)
                    parent.layoutParams = params
                    // 设置高度为 80%
                    val layoutParams = bottomSheet.layoutParams as ViewGroup.LayoutParams
                    // Example: a 2000 px tall display gives 1600 px, and toInt drops any fraction.
                    layoutParams.height = (fragment.resources.displayMetrics.heightPixels * 0.8).toInt()

                    val behavior = BottomSheetBehavior.from(it)
                    // The sheet opens fully at once. skipCollapsed stops it resting at the peek
                    // height, and with dragging off the user cannot swipe it down, while hideable
                    // still allows it to be hidden.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                    behavior.isDraggable = false
                }
            }

            // Same steps as mode 0 but without the custom background, and at 90% height: a 2000 px
            // display gives 1800 px.
            1 -> {
                val fragment: Fragment = owner as BillByDayBottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val parent = it.parent as View
                    val params = parent.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = ConvertUtils.dp2px(8f)
                    params.setMargins(margin, 0, margin, margin)
                    parent.layoutParams = params
                    // 设置高度为 90%
                    val layoutParams = bottomSheet.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = (fragment.resources.displayMetrics.heightPixels * 0.9).toInt()
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                    behavior.isDraggable = false
                }
            }

            // Identical to mode 1, but the owner must be a BillByMonthBottomSheetDialog.
            2 -> {
                val fragment: Fragment = owner as BillByMonthBottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val parent = it.parent as View
                    val params = parent.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = ConvertUtils.dp2px(8f)
                    params.setMargins(margin, 0, margin, margin)
                    parent.layoutParams = params
                    // 设置高度为 90%
                    val layoutParams = bottomSheet.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = (fragment.resources.displayMetrics.heightPixels * 0.9).toInt()
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                    behavior.isDraggable = false
                }
            }
            else -> {//BillEditDialog
                // Fallback for every mode other than 0, 1 and 2, so an unknown mode still needs a
                // BillEditDialog owner. The height is 80% as in mode 0, and the background is left
                // unchanged.
                val fragment: Fragment = owner as BillEditDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val parent = it.parent as View
                    val params = parent.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = ConvertUtils.dp2px(8f)
                    params.setMargins(margin, 0, margin, margin)
                    parent.layoutParams = params
                    // 设置高度为 80%
                    val layoutParams = bottomSheet.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = (fragment.resources.displayMetrics.heightPixels * 0.8).toInt()
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                    behavior.isDraggable = false
                }
            }
        }
    }

}
