/*
 * Renders a list of Identifiable items through a data-binding layout, setting each row's item and
 * an optional view model before subclasses attach click handling and extras. New data arrives
 * through submitList. It is applied at once with a full refresh, or, when updateImmediately is
 * false, after a diff computed on a background coroutine and applied on the main thread. diffJob
 * holds that diff so that a newer submission or a detach can cancel it.
 */
package app.adapter

import com.renneTo.carlogbook.BR
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.base.model.Identifiable
import com.renneTo.carlogbook.base.vm.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base RecyclerView Adapter with MVVM data binding and generic item support.
 */
abstract class BaseBindingAdapter<T : Identifiable>(itemDatas: List<T>, val layoutId: Int, val viewModel: BaseViewModel?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * items is replaced as a whole, never changed in place; getItemCount and onBindViewHolder both
     * read it.
     */
    var items: List<T> = itemDatas
    // Data binding variable ids for the item and the view model
    val itemVariableId = BR.bean
    val viewModelVariableId = BR.viewModel
    var updateImmediately = true
    /**
     * SupervisorJob keeps one failed diff from cancelling the scope for later submissions, and
     * Dispatchers.Default keeps calculateDiff off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var diffJob: Job? = null

    final override fun getItemCount(): Int = items.size

    abstract fun bindItem(binding: ViewDataBinding, item: T, position: Int)

    abstract fun bindItemExtras(binding: ViewDataBinding, item: T, position: Int)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is BindingViewHolder) {
            val binding = holder.binding
            binding.setVariable(itemVariableId, item)
            binding.setVariable(viewModelVariableId, viewModel)
            // The owner is set only once per binding, and only when the view model is itself a
            // LifecycleOwner, so lifecycle-aware values in the layout can observe it.
            if (binding.lifecycleOwner == null && viewModel is LifecycleOwner) {
                binding.lifecycleOwner = viewModel
            }
            // Pending bindings run now rather than on the next frame, so a recycled row does not
            // briefly show the previous item before bindItem and bindItemExtras run.
            binding.executePendingBindings()
            bindItem(binding, item, position)
            bindItemExtras(binding, item, position)
        } else {
            LogUtils.e("BaseAdapter", "Unexpected ViewHolder type: ${holder.javaClass.name}")
        }
    }

    /**
     * The viewType is passed to getLayoutId even though that parameter is named position;
     * ItemBindingAdapter returns layoutId as the view type.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Use the layoutId determined for the view type
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false
        )
        return BindingViewHolder(binding)
    }

    // Method with a default return of layoutId. Can be overridden by subclasses.
    open fun getLayoutId(position: Int): Int = layoutId

    /**
     * A diff still pending here is cancelled so it cannot dispatch updates after the adapter
     * leaves the RecyclerView.
     */
    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        diffJob?.cancel()
        diffJob = null
    }

    /**
     * For example, if A and then B are submitted quickly with updateImmediately false, A's job is
     * cancelled and only B's result replaces items.
     */
    fun submitList(newList: List<T>) {
        diffJob?.cancel()
        if (updateImmediately) {
            items = newList.toMutableList()
            notifyDataSetChanged()
        } else {
            // The old list is copied at submission time, so the diff compares against what the
            // adapter showed then.
            val oldList = items.toList()
            diffJob = scope.launch {
                val diffResult = DiffUtil.calculateDiff(
                    ItemDiffCallback(oldList, newList)
                )
                // The list and its updates change together on the main thread, where a cancelled
                // diff no longer runs.
                withContext(Dispatchers.Main) {
                    items = newList.toMutableList()
                    diffResult.dispatchUpdatesTo(this@BaseBindingAdapter)
                }
            }
        }
    }
}
