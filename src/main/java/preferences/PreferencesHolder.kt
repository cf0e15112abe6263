/*
 * Opens one private SharedPreferences file under a fixed name when constructed, and exposes it as
 * preferences.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/** 定位权限申请记录：各类定位提示是否已经展示过。 */
class PreferencesHolder(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("location_permission_request_history", Context.MODE_PRIVATE)
}
