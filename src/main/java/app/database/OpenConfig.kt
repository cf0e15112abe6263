/*
 * Bundles a context, a nullable database name and a SQLite open-helper callback into one immutable
 * value.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class OpenConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback
)
