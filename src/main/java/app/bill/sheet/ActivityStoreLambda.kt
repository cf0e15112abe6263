/*
 * Returns, for the hosting activity of BillEditDialog, its ViewModelStore when kind is 0 and its
 * default creation extras otherwise, typed as Any.
 */
package app.bill.sheet

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreLambda(private val owner: BillEditDialog, private val kind: Int) : Function0<Any>, Lambda<Any>(0) {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            else -> owner.requireActivity().defaultViewModelCreationExtras
        }
    }
}
