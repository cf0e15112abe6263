/*
 * Tells DiffUtil that two rows are the same item when their uniqueId matches, and that their
 * content is unchanged when equals holds. Both lists must hold Identifiable items, or the casts
 * throw.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

import com.renneTo.carlogbook.base.model.Identifiable

class ItemDiffCallback(val oldList: List<*>, val newList: List<*>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldList[oldItemPosition] as Identifiable).uniqueId ==
                (newList[newItemPosition] as Identifiable).uniqueId
    }
}
