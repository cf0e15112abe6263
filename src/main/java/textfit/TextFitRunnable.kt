package textfit

import android.util.TypedValue
import android.widget.TextView

/**
 * Shows [text] in [view] at [maxTextSizeSp], then divides the size by [step] until the text fits
 * the view's width, but not below [minTextSizeSp]. Posted, so the width is known.
 */
class TextFitRunnable(
    private val text: CharSequence,
    private val view: TextView,
    private val maxTextSizeSp: Float,
    private val minTextSizeSp: Float,
    private val step: Float
) : Runnable {
    override fun run() {
        view.text = text
        var size = maxTextSizeSp
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        val width = view.width - view.paddingLeft - view.paddingRight
        while (width > 0 && size / step >= minTextSizeSp && view.paint.measureText(text, 0, text.length) > width) {
            size /= step
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }
}
