/*
 * Spaces a two-column grid: outer edges get a 20dp margin, the two columns share an 8dp gap, and
 * the first row sits 24dp down.
 */
package app.setting.bridge

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renneTo.carlogbook.extension.getDpToPx

class GridItemDecoration : RecyclerView.ItemDecoration() {
    val spacing = 8.getDpToPx()
    val sideMargin = 20.getDpToPx()
    val topMargin = 24.getDpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, for example a view being removed; offsets stay zero.
        if (position == -1) return

        // Assumes two spans: position 5 gives 1, the right column.
        val spanIndex = position % 2
        if (spanIndex == 0) {
            // 左列
            outRect.left = sideMargin
            // Each side takes half the spacing, so the two halves make one 8dp gap.
            outRect.right = spacing / 2
        } else {
            // 右列
            outRect.left = spacing / 2
            outRect.right = sideMargin
        }

        // 第一行的特殊top处理
        outRect.top = if (position < 2) topMargin else spacing
    }
}
