/*
 * Lists open-source license entries in a vertical list, where each entry expands or collapses when
 * tapped. initData asks the view model for the entries. Each updateListData emission builds a new
 * ItemBindingAdapter over them and installs it together with a thin divider decoration. Expansion
 * state lives in each LicenseInfoVo's expanded field, which the tap handler flips before rebinding
 * that row.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemBindingAdapter
import app.adapter.ItemPositionClickListener as ItemPositionListener
import com.blankj.utilcode.util.ConvertUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.OpenSourceSpecificationVM
import com.renneTo.carlogbook.bussiness.setting.vo.LicenseInfoVo
import com.renneTo.carlogbook.databinding.ActivityOpensourceSpecificationBinding
import dagger.hilt.android.AndroidEntryPoint
import decoration.ItemSpaceDecoration

@AndroidEntryPoint
class OpenSourceSpecificationActivity : Hilt_OpenSourceSpecificationActivity<ActivityOpensourceSpecificationBinding, OpenSourceSpecificationVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_opensource_specification
    }

    override fun initVariableId(): Int {
        // The value is passed unchanged to the base class as the binding variable id.
        return 6
    }

    override fun initView() {
        super.initView()
        binding.commonTitleBar.onBackClick = { finish() }
        binding.commonTitleBar.setCenterText("开源说明")
    }

    override fun shouldFitStatusBar(): Boolean {
        return true
    }

    override fun initData() {
        // The entries arrive asynchronously through the updateListData observer, not as a return
        // value.
        viewModel.getOpenSourceList()
    }

    override fun initViewObservable() {
        // A null emission is shown as an empty list through orEmpty.
        viewModel.customUc.updateListData.observe(this) { licenses ->
            val adapter = ItemBindingAdapter(
                items = licenses.orEmpty(),
                layoutId = R.layout.item_opensource_specification,
                viewModel = viewModel
            ).apply {
                // Tapping a license toggles its expanded state
                itemPositionListener = ItemPositionListener { position, item: LicenseInfoVo ->
                    item.expanded.set(!item.expanded.get())
                    // Rebinding only this row lets its layout pick up the flipped expanded value.
                    notifyItemChanged(position)
                }
            }
            binding.rvProductList.apply {
                // With no item animator, the rebind swaps the row content at once instead of
                // animating the change.
                itemAnimator = null
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                // All sizes are given in dp and converted to pixels for the device density.
                addItemDecoration(
                    ItemSpaceDecoration(
                        context,
                        R.color.black_10_percent,
                        ConvertUtils.dp2px(1f).toFloat(),
                        ConvertUtils.dp2px(2f).toFloat(),
                        ConvertUtils.dp2px(2f).toFloat(),
                        ConvertUtils.dp2px(20f).toFloat(),
                        ConvertUtils.dp2px(20f).toFloat(),
                        false
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches with no extras, so callers only need a Context.
            context.startActivity(Intent(context, OpenSourceSpecificationActivity::class.java))
        }
    }
}
