/*
 * Binds BillEditVo rows into item layouts and passes the shared editable flag to each row;
 * deleteBill removes a bill first from the database through the view model, then from the shown
 * list.
 */
package app.billedit

import com.renneTo.carlogbook.BR
import app.adapter.ItemBindingAdapter
import androidx.databinding.ViewDataBinding
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo
import com.renneTo.carlogbook.databinding.ItemBillEditBinding

class BillEditBinder(
    list: List<BillEditVo>,
    layoutId: Int,
    model: BaseViewModel?
) :
    ItemBindingAdapter<BillEditVo>(list, layoutId, model) {
    /**
     * This is read each time bindItemExtras runs, so a change shows only in rows bound after it.
     */
    var editable = false
    override fun bindItemExtras(
        binding: ViewDataBinding,
        item: BillEditVo,
        position: Int
    ) {
        // 为所有item绑定数据
        val itemBinding = binding as ItemBillEditBinding
        val selfVo = item as BillEditVo
        //可编辑
        itemBinding.setVariable(BR.isEdit, editable)

    }

    suspend fun deleteBill(vo: BillEditVo, position:Int) {
        // If viewModel is null, the safe calls skip the database delete, but the list below is
        // still updated.
        val itemId = vo.id
        (viewModel as BillEditVM?)?.userEventRepository?.userEventDao?.deleteById(itemId)
        // 更新 UI（从 List 中移除并刷新）
        val newList = items.toMutableList()
        // The delete above has already run, so an out-of-range position removes the database row
        // but leaves the shown list unchanged.
        if (position in newList.indices) {
            newList.removeAt(position)
            submitList(newList)
        }
    }
}
