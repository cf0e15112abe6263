/*
 * One click listener serves three adapter kinds, chosen by mode: 0 for ItemBindingAdapter rows, 1
 * for MixedItemAdapter cards, and any other value for ProductCardAdapter member cards. The two
 * constructors fill receiver and source in opposite roles. The item-first one stores the item as
 * receiver, while the adapter-first one stores the adapter as receiver and fixes mode at 0. Each
 * private handler casts the two fields back, so the casts hold only when mode matches what was
 * stored.
 */
package app.adapter

import android.view.View
import android.view.ViewParent

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.renneTo.carlogbook.base.model.Identifiable
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import app.model.CardItem
import app.model.MorePackageBean
import setting.adapter.MixedItemAdapter
import setting.adapter.ProductCardAdapter
import drive.DriveManagerHelper

class ItemClickListener : View.OnClickListener {

    val mode: Int
    val receiver: Any
    val source: Any
    val position: Int

    constructor(item: Identifiable, adapter: BaseBindingAdapter<*>, position: Int, mode: Int) {
        this.mode = mode
        receiver = item
        source = adapter
        this.position = position
    }

    constructor(adapter: ItemBindingAdapter<*>, binding: ViewDataBinding, position: Int, item: Identifiable) {
        mode = 0
        receiver = adapter
        this.position = position
        source = item
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> onClickItemAdapter(v)
            1 -> onClickCardAdapter(v)
            else -> onClickMemberCardAdapter(v)
        }
    }
}

/**
 * Logs the click for tracking, then calls both optional listeners on the adapter with the item.
 */
private fun ItemClickListener.onClickItemAdapter(v: View) {
    @Suppress("UNCHECKED_CAST")
    val adapter = receiver as ItemBindingAdapter<Identifiable>
    val item = source as Identifiable
    // 向上遍历父视图，直到找到 RecyclerView 类型的父容器
    var parent: ViewParent? = v.parent
    var recyclerView: RecyclerView? = null
    // The walk stops at the first RecyclerView ancestor, or when a parent is not a View.
    while (parent != null && parent is View) {
        when (parent) {
            is RecyclerView -> {
                recyclerView = parent
                break
            }
            else -> parent = parent.parent
        }
    }

    // 进一步处理，如果找到了 RecyclerView，则尝试获取 ViewHolder
    // Header rows of a HeaderFooterAdapter are taken off, so the position indexes the item list.
    val adapterPosition = recyclerView?.getChildAdapterPosition(v)
        ?.takeIf { it != RecyclerView.NO_POSITION }
        ?.minus((recyclerView?.adapter as? HeaderFooterAdapter)?.headers?.size ?: 0) ?: position

    // A null uniqueCode is logged as an empty string.
    DriveManagerHelper.trackClick(
        v, "adapter_item",
        "adapter=${adapter::class.java.simpleName} position=$adapterPosition itemClass=${item::class.java.simpleName} uniqueId=${item.uniqueId} uniqueCode=${item.generateUniqueCode() ?: ""}"
    )

    adapter.itemClickListener?.let { listener ->
        listener.onItemClick(item)
    }

    // With two headers, a row at adapter position 5 reports index 3; if no RecyclerView was found
    // or the position is NO_POSITION, the position captured at bind time is used.
    adapter.itemPositionListener?.onItemClick(adapterPosition, item)
}

/**
 * A CardItem is forwarded only when its card is purchasable; any other MorePackageBean is always
 * forwarded.
 */
private fun ItemClickListener.onClickCardAdapter(v: View) {
    val item = receiver as MorePackageBean
    val adapter = source as MixedItemAdapter
    if (item is CardItem) {
        if (item.card.isPurchasable)
            adapter.onItemAction?.invoke(v, item, position)
    } else {
        adapter.onItemAction?.invoke(v, item, position)
    }
}

/**
 * Non-purchasable member cards ignore the click.
 */
private fun ItemClickListener.onClickMemberCardAdapter(v: View) {
    val card = receiver as MemberCardVo
    val adapter = source as ProductCardAdapter
    if (card.isPurchasable)
        adapter.onItemClick?.invoke(v, card, position)
}
