/*
 * Does work only on the destroy event: it finds the top activity and, when that is a
 * FragmentActivity, has DialogManager clear its tracked dialogs and hide on that activity's
 * support fragment manager. The other five lifecycle handlers do nothing.
 */
package com.renneTo.carlogbook.base.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import app.dialog.DialogManager

object LoadingAutoCleanHelper {

    fun onCreate(cleaner: LoadingAutoCleaner, owner: LifecycleOwner) {
    }

    fun onStart(cleaner: LoadingAutoCleaner, owner: LifecycleOwner) {
    }

    fun onResume(cleaner: LoadingAutoCleaner, owner: LifecycleOwner) {
    }

    fun onPause(cleaner: LoadingAutoCleaner, owner: LifecycleOwner) {
    }

    fun onStop(cleaner: LoadingAutoCleaner, owner: LifecycleOwner) {
    }

    fun onDestroy(cleaner: LoadingAutoCleaner, owner: LifecycleOwner) {
        dismissTopLoading(cleaner, owner)
    }

    // Clears all tracked loading dialogs on the top activity's fragment manager
    private fun dismissTopLoading(cleaner: LoadingAutoCleaner, owner: LifecycleOwner) {
        // `as?` yields null when the top activity is not a FragmentActivity, and then nothing is
        // cleared or hidden.
        val fm = ActivityUtils.getTopActivity().let { it as? FragmentActivity }?.supportFragmentManager
        if (fm != null) {
            DialogManager.clearAll()
            DialogManager.hide(fm, "")
        }
    }
}
