package app.adapter

import androidx.databinding.ViewDataBinding

import com.renneTo.carlogbook.base.model.Identifiable
import com.renneTo.carlogbook.base.vm.BaseViewModel

/**
 * A generic RecyclerView adapter using Android Data Binding for efficient UI rendering.
 *
 * This adapter:
 *  • Inflates layouts with [ViewDataBinding]. 
 *  • Binds a [BaseViewModel] to a layout variable. 
 *  • Binds item data to a layout variable. 
 *  • Supports optional click callbacks via [ItemClickListener2] and position callbacks via [ItemPositionClickListener]. 
 *
 * @param layoutId Resource ID of the XML layout for each item.
 * @param viewModel The ViewModel bound to the layout for shared state/actions.
 */

open class ItemBindingAdapter<T : Identifiable>(
    items: List<T>,
    layoutId: Int,
    viewModel: BaseViewModel?
) : BaseBindingAdapter<T>(items, layoutId, viewModel) {

    /**
     * Callback for item click events.
     */

    var itemClickListener: ItemClickListener2<T>? = null
    var itemPositionListener: ItemPositionClickListener<T>? = null

    /**
     * The view type is the layout id itself, which HeaderFooterAdapter also returns for inner
     * rows.
     */
    final override fun getItemViewType(position: Int): Int = layoutId

    /**
     * Attaches a click listener to the root view of the item's binding.
     */

    final override fun bindItem(binding: ViewDataBinding, item: T, position: Int) {
        // A new listener on every bind captures this position and item, replacing the one left by
        // the recycled row.
        binding.root.setOnClickListener(ItemClickListener(this, binding, position, item))
    }

    /**
     * Empty by default; subclasses may add per-item binding here.
     */
    override fun bindItemExtras(binding: ViewDataBinding, item: T, position: Int) {
    }
}
