package app.adapter

/**
 * Receives the tapped item of an ItemBindingAdapter.
 */
fun interface ItemClickListener2<T> {
    fun onItemClick(item: T)
}
