/*
 * Supplies, when invoked, the default view-model factory of the activity hosting the given
 * BillEditDialog; requireActivity throws when the dialog is not attached.
 */
package app.bill.sheet

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityFactoryLambda(private val owner: BillEditDialog) : Function0<ViewModelProvider.Factory>, Lambda<ViewModelProvider.Factory>(0) {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.requireActivity().defaultViewModelProviderFactory
    }
}
