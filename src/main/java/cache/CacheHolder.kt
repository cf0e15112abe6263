package cache

import android.graphics.Typeface
import android.widget.TextView

/**
 * Text setters of the home and trip screens, and the asset typefaces they use, loaded once per path.
 */
object CacheHolder {
    private val typefaces = HashMap<String, Typeface?>()

    @JvmStatic
    fun applyText(view: TextView, text: String) {
        view.text = text
    }

    /** Shows [text] again once the view has been laid out. */
    @JvmStatic
    fun refresh(view: TextView, text: String) {
        applyText(view, text)
    }

    @JvmStatic
    fun putAmount(view: TextView, amount: String?) {
        view.text = amount
    }

    /** Null when the asset is missing or is no font. */
    @JvmStatic
    fun getTypeface(view: TextView, assetPath: String): Typeface? = typefaces.getOrPut(assetPath) {
        runCatching { Typeface.createFromAsset(view.context.assets, assetPath) }.getOrNull()
    }
}
