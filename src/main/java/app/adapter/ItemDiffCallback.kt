package app.adapter

import androidx.recyclerview.widget.o_2

import com.renneTo.carlogbook.base.model.Identifiable

class ItemDiffCallback(val oldList: List<*>, val newList: List<*>) :
    o_2() {
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items match by uniqueId; a non-Identifiable element throws ClassCastException.
        return (oldList[oldItemPosition] as Identifiable).uniqueId ==
                (newList[newItemPosition] as Identifiable).uniqueId
    }
}
