/*
 * Stamps each instance with device and OS strings, e.g. "AndroidOS:14;34" for SDK 34; identity
 * methods default to empty values.
 */
package com.renneTo.carlogbook.base.model

import android.os.Build

open class BaseVo : Identifiable {

    val deviceMsg : String = "${Build.MANUFACTURER}:${Build.MODEL}"

    val versionMsg : String = "AndroidOS:"+ Build.VERSION.RELEASE+";"+Build.VERSION.SDK_INT

    override fun getUniqueId(): String {
        return ""
    }

    override fun generateUniqueCode(): String? {
        return null
    }
}
