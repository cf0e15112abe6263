package app.model

import com.renneTo.carlogbook.base.model.Identifiable

/**
 * An item of the member-package list.
 */
sealed class MorePackageBean : Identifiable {
    override fun generateUniqueCode(): String? = null
}
