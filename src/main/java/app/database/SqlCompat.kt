package app.database

import android.Manifest
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.widget.EdgeEffect
import android.widget.EditText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.throwInvalidConstraintsSizeException
import app.constraints.ConstraintsException
import app.drive.DriveManagerHelper
import app.edge.EdgeEffectApi31
import app.edge.EdgeEffectLegacy
import app.prefs.PreferencesHolder
import app.sqlite.WrappedDatabase

object SqlCompat {
    // Binds each argument at its 1-based position in the statement
    fun bindArgs(statement: SqlStatement, args: Array<out Any?>?) {
        // A null array binds nothing, the same as an empty one.
        if (args == null) return
        for (i in args.indices) {
            // SQLite positions start at 1, so element i binds at i + 1. Booleans become 1 or 0,
            // floats widen to double, and any other type throws.
            when (val arg = args[i]) {
                null -> statement.bindNull(i + 1)
                is ByteArray -> statement.bindBlob(i + 1, arg)
                is Float -> statement.bindDouble(i + 1, arg.toDouble())
                is Double -> statement.bindDouble(i + 1, arg)
                is Long -> statement.bindLong(i + 1, arg)
                is Int -> statement.bindLong(i + 1, arg.toLong())
                is Short -> statement.bindLong(i + 1, arg.toLong())
                is Byte -> statement.bindLong(i + 1, arg.toLong())
                is String -> statement.bindString(i + 1, arg)
                is Boolean -> statement.bindLong(i + 1, if (arg) 1 else 0)
                else -> throw IllegalArgumentException(
                    "Cannot bind ${arg} at index ${i + 1} " +
                            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
    }

    fun hasLocationPermission(context: Context): Boolean {
        // Below API 34 the foreground-service location permission isn't checked. From 34 on it is
        // required as well, and either fine or coarse location is enough.
        val hasServicePermission = Build.VERSION.SDK_INT < 34 ||
                DriveManagerHelper.checkPermission(context, Manifest.permission.FOREGROUND_SERVICE_LOCATION) == 0
        val hasFine = DriveManagerHelper.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0
        val hasCoarse = DriveManagerHelper.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0
        return hasServicePermission && (hasFine || hasCoarse)
    }

    // Keeps the height and shrinks the width bounds so both fit into the packed constraints
    fun createWidthConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
        // Height is clamped to 262142 first. Its bounded max, or its min when the max is
        // unbounded, then picks the width limit. For example, maxHeight 10000 gives limit 65534,
        // so maxWidth 100000 becomes 65534.
        val safeMin = if (minHeight < 262142) minHeight else 262142
        val safeMax = if (maxHeight != Int.MAX_VALUE) {
            if (maxHeight < 262142) maxHeight else 262142
        } else Int.MAX_VALUE
        val checkVal = if (safeMax != Int.MAX_VALUE) safeMax else safeMin
        val limit = if (checkVal < 8191) 262142 else {
            if (checkVal < 32767) 65534 else {
                if (checkVal < 65535) 32766 else {
                    if (checkVal < 262143) 8190 else {
                        throwInvalidConstraintsSizeException(checkVal)
                        throw ConstraintsException(1)
                    }
                }
            }
        }
        // Int.MAX_VALUE means unbounded and passes through untouched.
        val safeMaxW = if (maxWidth != Int.MAX_VALUE) {
            if (maxWidth < limit) maxWidth else limit
        } else Int.MAX_VALUE
        return Constraints(
            if (minWidth < limit) minWidth else limit,
            safeMaxW,
            safeMin,
            safeMax
        )
    }

    // Keeps the width and shrinks the height bounds so both fit into the packed constraints
    fun createHeightConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
        // This mirrors createWidthConstraints with the axes swapped, so width decides the height
        // limit. For example, maxWidth 40000 caps both height bounds at 32766.
        val safeMinW = if (minWidth < 262142) minWidth else 262142
        val safeMaxW = if (maxWidth != Int.MAX_VALUE) {
            if (maxWidth < 262142) maxWidth else 262142
        } else Int.MAX_VALUE
        val checkW = if (safeMaxW != Int.MAX_VALUE) safeMaxW else safeMinW
        val limit = if (checkW < 8191) 262142 else {
            if (checkW < 32767) 65534 else {
                if (checkW < 65535) 32766 else {
                    if (checkW < 262143) 8190 else {
                        throwInvalidConstraintsSizeException(checkW)
                        throw ConstraintsException(1)
                    }
                }
            }
        }
        val safeMaxH = if (maxHeight != Int.MAX_VALUE) {
            if (maxHeight < limit) maxHeight else limit
        } else Int.MAX_VALUE
        return Constraints(
            safeMinW,
            safeMaxW,
            if (minHeight < limit) minHeight else limit,
            safeMaxH
        )
    }

    /**
     * Only an explicit true asks for focus; null, false or a view that already has focus do
     * nothing. The request is posted, so it runs later from the view's message queue rather than
     * inside this call.
     */
    fun focusOnChange(editText: EditText, shouldFocus: Boolean?) {
        if (shouldFocus != true || editText.hasFocus()) return
        editText.post { editText.requestFocus() }
    }

    fun getEdgeDistance(effect: EdgeEffect): Float {
        // Before API 31 no pull distance is reported, so 0 is returned.
        if (Build.VERSION.SDK_INT >= 31) {
           return EdgeEffectApi31.getDistance(effect)
        } else {
            return 0f
        }
    }

    fun getWrappedDatabase(refHolder: PreferencesHolder, sqLiteDatabase: SQLiteDatabase): WrappedDatabase {
        // The cached wrapper is reused only while it wraps an equal database; otherwise a new
        // wrapper replaces it in the holder.
        val cachedDb = refHolder.cachedDatabase as WrappedDatabase?
        if (cachedDb != null && cachedDb.database == sqLiteDatabase) return cachedDb
        val wrappedDb = WrappedDatabase(sqLiteDatabase)
        refHolder.cachedDatabase = wrappedDb
        return wrappedDb
    }

    fun onEdgePull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        // On API 31 and up the consumed amount comes from EdgeEffectApi31, while older versions
        // report the whole deltaDistance as consumed.
        if (Build.VERSION.SDK_INT >= 31) return EdgeEffectApi31.onPull(effect, deltaDistance, displacement)
        EdgeEffectLegacy.onPull(effect, deltaDistance, displacement)
        return deltaDistance
    }
}
