package com.renneTo.carlogbook.utils

import android.app.Activity
import android.content.Intent

object ShareUtil {
    /**
     * Opens the system share sheet with the invite link as plain text.
     */
    @JvmStatic
    fun shareRef(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
