package com.renneTo.carlogbook.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scroll container of the login, product list and points withdrawal screens; callers use it as a
 * plain ScrollView.
 */
class OverScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle)
