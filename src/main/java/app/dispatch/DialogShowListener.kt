/*
 * Expands a bottom sheet dialog as it appears by reaching the sheet's frame and changing its
 * behavior; the kind value is not read.
 */
package app.dispatch

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneTo.carlogbook.R

/**
 * On show, the sheet of [dialog] fits its content and opens fully expanded.
 */
class DialogShowListener(private val dialog: BottomSheetDialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // If the sheet frame is not found, nothing is changed and the sheet keeps its default
        // state.
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                // Fitting to contents removes the half-expanded stop, so expanded means the
                // content's own height.
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
