package com.renneTo.carlogbook.bussiness.setting.view.customview.member_card

import androidx.compose.runtime.Composable

import c0.u_2

/**
 * Each use of this object's lambda refers to the same single instance.
 */
object `ComposableSingletons$LifeMemberCardExpandedKt` {
    // Empty scoped content slot used by LifeMemberCardExpanded
    internal val `lambda$-1754494779`: @Composable u_2.() -> Unit = {}
}
