package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that wraps an existing ItemBindingAdapter to support multiple header and footer items.
 *
 * @property innerAdapter The adapter managing the main list content.
 */

class HeaderFooterAdapter(val innerAdapter: ItemBindingAdapter<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions run headers first, then inner items, then footers.
     */
    val headers = mutableListOf<LayoutBindingData>()

    val footers = mutableListOf<LayoutBindingData>()

    var refreshCallback: (() -> Unit)? = null

    var hasPendingUpdate = false

    var footerAdded = false

    init {
        // Inner changes are passed on with positions shifted past the headers.
        innerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart + headers.size, itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart + headers.size, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart + headers.size, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }
    // --- Overridden Adapter Methods ---

    override fun getItemCount(): Int = headers.size + innerAdapter.items.size + footers.size

    /**
     * Example: 2 headers, 5 items, 1 footer give positions 0-1 headers, 2-6 inner rows, and 7 as
     * footer index 7-2-5=0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < headers.size -> headers[position].layoutId
            position >= headers.size + innerAdapter.items.size -> {
                val footerIndex = position - headers.size - innerAdapter.items.size
                footers[footerIndex].layoutId
            }
            else -> innerAdapter.layoutId
        }
    }

    /**
     * Inner rows are shifted back by headers.size so innerAdapter gets its own index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Headers are bound without a click listener; only footers get one.
            position < headers.size -> bindHeaderOrFooter(holder, headers[position].variableMap, false)
            position >= headers.size + innerAdapter.items.size -> {
                val footerIndex = position - headers.size - innerAdapter.items.size
                bindHeaderOrFooter(holder, footers[footerIndex].variableMap, true)
            }
            else -> innerAdapter.onBindViewHolder(holder, position - headers.size)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are told apart by layout id alone, so header and footer layouts must differ from
        // innerAdapter.layoutId.
        val isHeaderOrFooter = headers.any { it.layoutId == viewType } ||
                footers.any { it.layoutId == viewType }

        val binding = if (isHeaderOrFooter) {
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        } else {
            // Inner holders come from innerAdapter, so its onBindViewHolder receives the
            // BindingViewHolder it expects.
            return innerAdapter.onCreateViewHolder(parent, viewType)
        }
        return WrapperBindingViewHolder(binding)
    }

    // --- Public API for Header/Footer Management ---

    fun addHeader(@LayoutRes layoutId: Int, variableMap: Map<String, Any>) {
        // 0 is not a valid resource id and cannot be inflated.
        require(layoutId != 0) { "Header layoutId must not be 0" }

        headers.add(LayoutBindingData(layoutId, variableMap))
        val headerSize = headers.size
        // The new header is last among headers; inner items and footers shift down by one
        // position.
        notifyItemInserted(headerSize - 1)
    }

    /**
     * A centralized helper function to bind data to header or footer views.
     * It uses reflection to dynamically set properties on the layout's binding class.
     *
     * @param holder The ViewHolder to be bound.
     * @param variableMap A map of variable names (as strings) to their values.
     * @param clickable Whether the root view should have a click listener.
     */

    fun bindHeaderOrFooter(
        holder: RecyclerView.ViewHolder,
        variableMap: Map<String, Any>,
        clickable: Boolean
    ) {
        val binding = (holder as WrapperBindingViewHolder).binding
        // Variable ids are looked up by name in the app's generated BR class, so map keys must be
        // BR field names.
        val brClass = binding.root.context.packageName + ".BR"

        for ((key, value) in variableMap) {
            try {
                val field = Class.forName(brClass).getDeclaredField(key)
                val variableId = field.getInt(null)
                binding.setVariable(variableId, value)
            } catch (e: Exception) {
                Log.e("HeaderAdapter", "Variable $key not found in BR.class", e)
            }
        }
        binding.executePendingBindings()

        if (clickable) {
            // Footer taps only invoke refreshCallback, which may be null.
            binding.root.setOnClickListener { refreshCallback?.invoke() }
        }
    }

    /**
     * Replaces the variables of the first footer and re-renders that footer item.
     */

    fun updateFooter(variableMap: Map<String, Any>) {
        if (footers.isNotEmpty()) {
            val layoutId = footers[0].layoutId
            // The first footer sits right after the last inner item.
            val index = headers.size + innerAdapter.items.size
            footers[0] = LayoutBindingData(layoutId, variableMap)
            notifyItemChanged(index)
        }
    }
}
