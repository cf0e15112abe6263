/*
 * Turns a text span into a link whose click action and look depend on mode. Mode 0 treats target
 * as the settings view model, fires its member agreement command, and draws the link in
 * text_color_6AA619 without underline. Any other mode calls target as a no-argument function and
 * draws the link underlined in text_color_8080808C. Each cast only succeeds when target and view
 * match the mode.
 */
package app.member.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.login.view.LoginActivity
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import androidx.core.content.ContextCompat

class ClickableLinkSpan(
    val target: Any,
    val view: KeyEvent.Callback,
    val mode: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                (this.target as SettingMainVM)
                        .memberAgreementOnClickBindingCommand.fire()
            }
            else -> (this.target as () -> Unit).invoke()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when(mode) {
            0 -> {
                ds.color = ContextCompat.getColor((this.view as TextView)
                        .context, R.color.text_color_6AA619)
                ds.isUnderlineText = false
            }
            else -> {
                // The default link styling is applied first, and the two lines below then override
                // its color and underline.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this.view as LoginActivity, R.color.text_color_8080808C)
                ds.isUnderlineText = true
            }
        }
    }
}
