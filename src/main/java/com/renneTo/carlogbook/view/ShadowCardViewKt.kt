/*
 * Converts a dp value to pixels using the system display density, not the app's context.
 */
package com.renneTo.carlogbook.view

import android.content.res.Resources
import android.util.TypedValue

fun getDp(value: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        Resources.getSystem().displayMetrics
    )
}
