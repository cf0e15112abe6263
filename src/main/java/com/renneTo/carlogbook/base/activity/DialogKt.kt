/*
 * Shows a dialog under a tag, dismissing it first if already added; commits tolerate state loss.
 */
package com.renneTo.carlogbook.base.activity

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment

fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String) {
    if (isAdded) {
        dismissAllowingStateLoss()
    }
    fragmentManager.beginTransaction().apply {
        add(this@showDialog, tag)
        commitAllowingStateLoss()
    }
}
