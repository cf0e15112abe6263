package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told when the last or the first row of a list comes into view.
 */
interface ItemPositionListener {
    fun onLastItemDisplay(position: Int, view: View?, holder: RecyclerView.ViewHolder?)
    fun onTopItemDisplay(position: Int, view: View?, holder: RecyclerView.ViewHolder?)
}
