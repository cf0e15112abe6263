/*
 * Returns the same ProgressCurve across recompositions while targetValue stays equal; a changed
 * targetValue makes remember create a new one.
 */
package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import app.db.write.ProgressCurve

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCardAnimationState(targetValue: Float): ProgressCurve {
    return remember(targetValue) { ProgressCurve(targetValue) }
}
