/*
 * Holds the swipe state for the horizontal product list along with three DragTask runnables that
 * act on it: arm, cancel and vibrate. cancelDrag detaches the touch listener, drops pending
 * runnables and marks the controller cancelled. resetState returns the selection to AddCardItem
 * and clears the per-gesture fields. isEdgeReached decides whether a horizontal position counts as
 * the edge.
 */
package app.member.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.SpecialPackageItem as AddCardItem
import app.model.MorePackageBean
import setting.adapter.MixedItemAdapter

class SwipeController(
    val recyclerView: RecyclerView,
    val adapter: MixedItemAdapter,
    val enterCallback: () -> Unit
) {
    var armed = false

    var cancelled = false

    var settled = false

    var touchDownX = 0f


    val cancelRunnable = DragTask(this, 1)

    var threshold = 0f

    var selectedItem: MorePackageBean =
        AddCardItem

    fun cancelDrag() {
        recyclerView.apply {
            setOnTouchListener(null)
            removeCallbacks(armRunnable)
            removeCallbacks(cancelRunnable)
            removeCallbacks(vibrateRunnable)
        }
        armed = false
        cancelled = true
        vibrated = false
    }

    val vibrateRunnable = DragTask(this, 2)

    val armRunnable = DragTask(this, 0)

    var vibrated = false


    var lastX = 0f


    var wasAtEdge = false

    var startedAtEdge = false


    var dragging = false

    var dragDistance = 0f

    var touchDownY = 0f

    var swipeEnded = false


    /**
     * Returns true within 6% of the width. Within 12%, it is true only if at least 75% of the last
     * item's width is visible between the paddings. For example, width 1000, lastRaw 100 and a 300
     * px item with 240 px visible gives 0.8, which is true.
     */
    fun isEdgeReached(lastRaw: Int): Boolean {
        if (lastRaw <= recyclerView.width * 0.06f) {
            return true
        }
        if (lastRaw <= recyclerView.width * 0.12f) {
            val count = adapter.items.size - 1
            if (count >= 0) {
                val childAt: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(count)
                if (childAt != null) {
                    val itemView: View = childAt.itemView
                    val left = Math.max(itemView.left, recyclerView.paddingLeft)
                    return (((Math.min(
                        itemView.right,
                        recyclerView.width - recyclerView.paddingRight
                    ) - left).coerceAtLeast(0)).toFloat() / itemView.width.coerceAtLeast(1)).toFloat() >= 0.75f
                }
            }
        }
        return false
    }

    fun resetState() {
        selectedItem = AddCardItem
        adapter.updateLastItem(recyclerView, AddCardItem)
        dragging = false
        swipeEnded = false
        touchDownX = 0f
        touchDownY = 0f
        dragDistance = 0f
        vibrated = false
        wasAtEdge = false
        startedAtEdge = false
    }
}
