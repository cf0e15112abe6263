package app.adapter

/**
 * Receives the tapped item of an ItemBindingAdapter with its adapter position.
 */
fun interface ItemPositionClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
