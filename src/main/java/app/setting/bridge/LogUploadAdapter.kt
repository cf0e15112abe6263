/*
 * Shows log files as checkable rows built entirely in code, with no layout resource. The first
 * request for a row builds a vertical container that holds a checkbox-and-text row and an inset
 * divider, then stores a view holder in its tag. Later requests take the holder from the recycled
 * view. Each bind sets the checkbox from whether the position is in the shared selected set and
 * fills the title, file name and meta text from the item. The set is only read here, never
 * changed.
 */
package app.setting.bridge

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView

import androidx.core.content.ContextCompat

import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingCommonActivity
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM


class LogUploadAdapter(
    val activity: SettingCommonActivity,
    val items: List<SettingCommonVM.DriveTripLogFileItem>,
    val selectedIndexes: LinkedHashSet<Int>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * Ids are plain positions, so an id does not follow its item if the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root: View
        val holder: LogUploadViewHolder
        // No recycled view, so the whole row tree is built once here; the holder saved in its tag
        // lets reuse skip this.
        if (convertView == null) {
            val density = activity.resources.displayMetrics.density
            root = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val row = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.TOP
                // Rows are at least 108dp tall even when all three text lines are short.
                minimumHeight = 108.scale(density)
                setPadding(
                    16.scale(density),
                    12.scale(density),
                    16.scale(density),
                    12.scale(density)
                )
            }
            val checkBox = AppCompatCheckBox(activity).apply {
                // The checkbox only shows state; with clicks and focus off, taps reach the list
                // row's item click.
                isClickable = false
                isFocusable = false
                minWidth = 0
                minimumWidth = 0
                buttonTintList = ContextCompat.getColorStateList(
                    activity,
                    R.color.checkbox_tint_selector
                )
            }
            val textWrap = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(6.scale(density), 2.scale(density), 0, 0)
            }
            val titleView = AppCompatTextView(activity).apply {
                setTextColor(ContextCompat.getColor(activity, R.color.text_color_191919))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                typeface = Typeface.DEFAULT_BOLD
                maxLines = 1
                includeFontPadding = true
            }
            val fileNameView = AppCompatTextView(activity).apply {
                setTextColor(ContextCompat.getColor(activity, R.color.text_color_191919))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // File names may wrap over any number of lines, unlike the one-line title and the
                // two-line meta text.
                maxLines = Int.MAX_VALUE
                includeFontPadding = true
            }
            val metaView = AppCompatTextView(activity).apply {
                setTextColor(ContextCompat.getColor(activity, R.color.text_color_8080808C))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                maxLines = 2
                includeFontPadding = true
            }
            val divider = View(activity).apply {
                setBackgroundColor(ContextCompat.getColor(activity, R.color.black_10_percent))
            }
            row.addView(
                checkBox,
                LinearLayout.LayoutParams(
                    32.scale(density),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            textWrap.addView(titleView)
            textWrap.addView(fileNameView)
            textWrap.addView(metaView)
            // Width 0 with weight 1 lets the text column fill all the width left after the 32dp
            // checkbox.
            row.addView(
                textWrap,
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
            (root as LinearLayout).addView(row)
            (root as LinearLayout).addView(
                divider,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.scale(density)
                ).apply {
                    // 54dp = 16dp row padding + 32dp checkbox + 6dp text padding, so the divider
                    // starts under the text column.
                    marginStart = 54.scale(density)
                }
            )
            root.tag = LogUploadViewHolder(
                checkBox = checkBox,
                titleView = titleView,
                fileNameView = fileNameView,
                metaView = metaView
            )
            holder = root.tag as LogUploadViewHolder
        } else {
            root = convertView
            // A recycled view was built by the branch above, so its tag holds the holder and only
            // its contents need rebinding.
            holder = convertView.tag as LogUploadViewHolder
        }
        val item = items[position]
        // Set on every bind, checked or not, because a reused row keeps the previous position's
        // state.
        holder.checkBox.isChecked = selectedIndexes.contains(position)
        holder.titleView.text = item.title
        holder.fileNameView.text = item.fileName
        holder.metaView.text = item.metaText
        return root
    }

    /**
     * Example: 1dp at density 2.5 gives 2.5 + 0.5 = 3.0, so 3px; adding 0.5 makes halves round up.
     */
    companion object {
        // dp -> px, rounded to the nearest pixel
        fun Int.scale(density: Float): Int = (this * density + 0.5f).toInt()
    }
}
