/*
 * Returns a Context whose font scale is fixed at 1, so text ignores the user's system font size
 * setting.
 */
package com.renneTo.carlogbook.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import kotlin.jvm.JvmStatic

/**
 * 字体大小调整工具类
 */
object FontScaleUtil {

    /**
     * 忽略系统字体大小，fontScale恒定为1
     */
    @JvmStatic
    fun disableFontScaling(base: Context): Context {
        // From Android N on, a copied configuration yields a new context. Older versions overwrite
        // the shared resources with a default configuration and return base itself.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = Configuration(base.resources.configuration)
            configuration.fontScale = 1f
            base.createConfigurationContext(configuration)
        } else {
            val res = base.resources
            val config = Configuration()
            config.setToDefaults()
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
            base
        }
    }
}
