package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * List divider: a line of the given colour and height under each row, with space above and below
 * it, inset from both sides. The last row gets one only when showLastDivider is set.
 */
class ItemSpaceDecoration(
    context: Context,
    @ColorRes colorRes: Int,
    private val dividerHeight: Float,
    private val spaceTop: Float,
    private val spaceBottom: Float,
    private val marginStart: Float,
    private val marginEnd: Float,
    private val showLastDivider: Boolean,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) outRect.bottom = (spaceTop + dividerHeight + spaceBottom).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            val top = child.bottom + spaceTop
            c.drawRect(parent.paddingLeft + marginStart, top, parent.width - parent.paddingRight - marginEnd, top + dividerHeight, paint)
        }
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < (parent.adapter?.itemCount ?: 0) - 1)
    }
}
