package com.renneTo.carlogbook.base.activity

import androidx.fragment.app.FragmentManager
import dialogs.DialogFragmentHost

/**
 * An already-added instance is dismissed first so it is not added twice; state-loss commits also
 * work after state is saved.
 */
fun showDialog(dialog: DialogFragmentHost, fragmentManager: FragmentManager, tag: String) {
    if (dialog.isAdded) {
        dialog.dismissAllowingStateLoss()
    }
    fragmentManager.beginTransaction().apply {
        add(dialog, tag)
        commitAllowingStateLoss()
    }
}
