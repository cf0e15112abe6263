/*
 * Forwards a buy-button press on a MixedItemAdapter card to the adapter's onItemAction callback,
 * passing the row's root view, the item and its position. The callback is read when invoke runs,
 * so one assigned after binding is still used.
 */
package setting.adapter

import androidx.databinding.ViewDataBinding
import app.model.MorePackageBean

class ItemActionLambda(
    private val owner: MixedItemAdapter,
    private val binding: ViewDataBinding,
    private val item: MorePackageBean,
    private val position: Int,
    private val mode: Int
) : Function0<Unit?> {

    public override fun invoke(): Unit? {
        val result: Unit?
        result = when (mode) {
            0 -> {
                val action = owner.onItemAction
                if (action != null) {
                    val p1 = binding.getRoot()
                    action.invoke(p1, this.item, this.position)
                } else {
                    // With no callback set, nothing runs and invoke returns null.
                    null
                }
            }
            else -> {
                val action = owner.onItemAction
                if (action != null) {
                    val p1 = binding.getRoot()
                    action.invoke(p1, this.item, this.position)
                } else {
                    null
                }
            }
        }
        return result
    }
}
