/*
 * Makes a span of agreement text open that agreement, by title and URL, through the product list
 * activity when tapped.
 */
package app.setting.bridge

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity

import androidx.core.content.ContextCompat

class AgreementClickableSpan(
    val activity: AllProductListActivity,
    val title: String,
    val url: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.openAgreement(title, url)
    }

    /**
     * Draws the link in the text_color_6AA619 color with ClickableSpan's default underline turned
     * off.
     */
    override fun updateDrawState(drawState: TextPaint) {
        drawState.color = ContextCompat.getColor(activity, R.color.text_color_6AA619)
        drawState.isUnderlineText = false
    }
}
