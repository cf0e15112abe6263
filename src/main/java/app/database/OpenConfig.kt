package app.database

import android.content.Context

/**
 * Groups the context, a nullable name and the callback into one value.
 */
class OpenConfig(
    val context: Context,
    val name: String?,
    val callback: ConfigCallback
)
