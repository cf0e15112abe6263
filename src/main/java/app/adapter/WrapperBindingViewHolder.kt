/*
 * Holds header and footer bindings, separate from inner-adapter rows.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class WrapperBindingViewHolder internal constructor(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)
