/*
 * Shows the points mall: a product list under a header that displays the user's total points.
 * initData asks the view model for user info. When the view model fires its list-update event, the
 * header's points text and the product list are refreshed. Tapping a product opens a confirmation
 * dialog, and confirming it calls accountBalancePay on the view model. The title-bar menu opens
 * PointsWithdrawalActivity, and a separate view-model event opens the points details bottom sheet.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HeaderFooterAdapter
import app.adapter.ItemBindingAdapter
import app.adapter.ItemClickListener2
import app.adapter.ItemPositionClickListener
import decoration.ItemSpaceDecoration
import app.dialog.DialogManager
import app.dispatch.PointsDetailsDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.PointsMallVM
import com.renneTo.carlogbook.bussiness.setting.vo.PointsMallProductVo
import com.renneTo.carlogbook.databinding.ActivityPointsMallBinding
import com.renneTo.carlogbook.utils.BigDecimalUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat

/**
 * 积分商城
 */
@AndroidEntryPoint
class PointsMallActivity :
    Hilt_PointsMallActivity<ActivityPointsMallBinding, PointsMallVM>(),
    ItemClickListener2<PointsMallProductVo> {
  /**
   * Holds the product rows. It is wrapped by mHeaderAdapter, so it is never set on the
   * RecyclerView directly.
   */
  private lateinit var mAdapter: ItemBindingAdapter<PointsMallProductVo>
  private lateinit var mHeaderAdapter: HeaderFooterAdapter
  /**
   * Bound to the header layout as "data". It is lateinit and only created in setupRecyclerView, so
   * the list-update observer would throw if it fired before initView ran.
   */
  lateinit var summaryData: ObservableField<String>
  /**
   * Backing list handed to the adapter at construction. Later updates go through submitList, not
   * through this list.
   */
  private var mDatas: MutableList<PointsMallProductVo> = mutableListOf()

  companion object {
    @JvmStatic
    fun start(context: Context) {
      // The Intent carries no extras, because the screen loads everything through its view model.
      Intent(context, PointsMallActivity::class.java).let {
        context.startActivity(it)
      }
    }
  }
  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.activity_points_mall
  }

  override fun initVariableId(): Int {
    return 6
  }

  override fun initData() {
    viewModel.getUserInfo()
  }

  override fun initView() {
    super.initView()
    with(binding.commonTitleBar) {
      onBackClick = {
        finish()
      }
      onMenuClick = {
        PointsWithdrawalActivity.start(this@PointsMallActivity)
      }
      setCenterText("积分商城")
    }
    setupRecyclerView()
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setupRecyclerView() {
    // The view model is passed to each row binding so that row layouts can reach it.
    mAdapter = ItemBindingAdapter(mDatas, R.layout.item_points_mall_product_list, viewModel)
    mAdapter.apply {
      // Routes row taps to onItemClick, which opens the exchange confirmation dialog.
      itemClickListener = ItemClickListener2<PointsMallProductVo> { item -> onItemClick(item) }
      itemPositionListener = ItemPositionClickListener<PointsMallProductVo> { _, _ -> }
    }
    mHeaderAdapter = HeaderFooterAdapter(mAdapter)
    // Starts at "0" so the header shows a value before the first update arrives.
    summaryData = ObservableField("0")
    // The header layout gets the same summaryData instance that the observer later sets. This is
    // why the observer needs no reference to the header view.
    mHeaderAdapter.addHeader(
      R.layout.item_head_points_mall,
      mapOf(
        "data" to summaryData,
        "viewModel" to viewModel
      )
    )

    binding.rv.apply {
      layoutManager = LinearLayoutManager(binding.rv.context)
      // The header adapter is attached instead of mAdapter, so the header row comes before the
      // products.
      adapter = mHeaderAdapter
      isNestedScrollingEnabled = true
      addItemDecoration(
        ItemSpaceDecoration(
          context,
          R.color.black_10_percent,//分割线颜色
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

  override fun initViewObservable() {
        viewModel.customUc.updatePointsListSingleLiveEvent.observe(this) {
            // Posting defers the update to the RecyclerView's message queue, so it runs after any
            // pending layout pass.
            binding.rv.post {
                summaryData.set(viewModel.totalPoints)
                val productVoList: List<PointsMallProductVo> = viewModel.productVoList ?: emptyList()
                // A null or empty list clears the rows and also notifies the header adapter, so
                // the header still redraws with the new total.
                if (productVoList.isEmpty()) {
                    mAdapter.submitList(emptyList())
                    mHeaderAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.submitList(productVoList)
                }
            }
        }
        viewModel.customUc.goToPointsDetailsPageSingleLiveEvent.observe(this) {
            PointsDetailsDialog().show(supportFragmentManager, "PointsDetailsBottomSheetDialog")
        }
  }

  override fun shouldFitStatusBar(): Boolean = true

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onItemClick(item: PointsMallProductVo) {
    showConfirmAccountPayDialog(item)
  }

  private fun showConfirmAccountPayDialog(item: PointsMallProductVo) {
    // Divides item.duration by 30 and takes it as a whole number of months. For example, 90 gives
    // 3.
    val duration = BigDecimalUtils.calculate((item.duration)).divide(30).setScale(0).value.toInt()
    DialogManager.showCustomDialog(this, R.layout.dialog_custom) { dialog, v ->
      //标题
      val tvTitle: AppCompatTextView = v.findViewById(R.id.tv_title)
      tvTitle.text = "提示"
      //提示内容
      val tvContent: AppCompatTextView = v.findViewById(R.id.tv_message)
      // Values above 12 use the permanent-membership text. For example, a duration of 390 gives 13
      // and is worded as permanent, while 360 gives 12 and reads "12个月".
      if (duration > 12) {
        tvContent.text = MessageFormat.format("是否花费\"{0}积分\"兑换{1}永久会员会员期",item.point, AppUtils.getAppName())
      } else {
        tvContent.text = MessageFormat.format("是否花费\"{0}积分\"兑换{1}{2}个月会员期",item.point, AppUtils.getAppName(), duration)
      }
      //左边按钮
      val tvLeftButton: AppCompatTextView = v.findViewById(R.id.btn_cancel)
      tvLeftButton.text = "取消"
      tvLeftButton.setTextColor(ContextCompat.getColor(this@PointsMallActivity, R.color.text_color_007AFF))
      tvLeftButton.setOnClickListener { dialog.dismiss() }
      //右边按钮
      val tvRightButton: AppCompatTextView = v.findViewById(R.id.btn_ok)
      tvRightButton.text = "确定"
      tvRightButton.setTextColor(ContextCompat.getColor(this@PointsMallActivity, R.color.text_color_007AFF))
      // The dialog closes before payment starts. The result of accountBalancePay is handled by the
      // view model, not here.
      tvRightButton.setOnClickListener {
        dialog.dismiss()
        viewModel.accountBalancePay(item)
      }
    }
  }
}
