/*
 * A text view whose context is wrapped by ViewPumpContextWrapper before AppCompatTextView receives
 * it during construction.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class TypefaceProtectedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(
    ViewPumpContextWrapper.wrap(context),
    attrs
)
