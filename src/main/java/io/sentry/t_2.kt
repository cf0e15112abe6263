/*
 * A FilenameFilter switched on kind a: kind 0 defers to v_2.a. Other kinds pass each matching name
 * that parses as a Long to j_2.c.
 */
package io.sentry

import java.io.File
import java.io.FilenameFilter

class t_2 : FilenameFilter {
    override fun accept(file: File, str: String): Boolean {
        return when (a) {
            0 -> (b as v_2).a(str)
            else -> {
                if (!str.t(".jpg")) {
                    return false
                }
                val screenshot = File(file, str)
                // For example, 12345.jpg gives 12345, while shot.jpg gives null and is skipped.
                val millis = screenshot.nameWithoutExtension.toLongOrNull()
                if (millis != null) {
                    (b as io.sentry.android.replay.j_2).c(screenshot, millis, null)
                }
                // In this mode no name is ever accepted.
                return false
            }
        }
    }

    private val b: Any?
    private val a: Int

    constructor(target: Any?, kind: Int) {
        b = target
        a = kind
    }
}
