package app.keyboard

import android.app.Dialog
import android.view.View

/**
 * Cancel button of the remark dialog: closes the dialog without changing the remark.
 */
class RemarkCancelClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
