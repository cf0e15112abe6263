/*
 * Shows a bottom sheet with a paged list of monthly bill records and opens a per-day sheet when a
 * row is tapped. initView builds the list: records feed an ItemBindingAdapter, which is wrapped in
 * a HeaderFooterAdapter whose footer a PagingFooterController drives. It then posts the first
 * load. Every load goes through loadData, which moves page and asks the view model for that page.
 * Results come back through the LiveData observers registered in initViewObservable.
 * footerController and mAdapter are lateinit, so loadData and onDestroyView depend on initView
 * having run first.
 */
package app.bill.sheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM
import com.renneTo.carlogbook.bussiness.main.vo.BillMonthVo
import com.renneTo.carlogbook.databinding.DialogBillRecordByMonthBinding
import com.renneTo.carlogbook.extension.toDatePartsFromChinese
import dagger.hilt.android.AndroidEntryPoint
import drive.session.DebugLog as DriveTripLogger
import app.adapter.HeaderFooterAdapter
import app.adapter.ItemBindingAdapter
import app.adapter.ItemClickListener2
import app.bottomsheet.BaseBottomSheet
import app.footer.PagingFooterController
import com.google.android.material.bottomsheet.BottomSheetDialog
import decoration.ItemSpaceDecoration

@AndroidEntryPoint
class BillByMonthBottomSheetDialog : BaseBottomSheet<DialogBillRecordByMonthBinding, BillByMonthVM>(), ItemClickListener2<BillMonthVo> {
 
    // 数据列表
    val records = mutableListOf<BillMonthVo>()
    /**
     * Assigned only in initView; onDestroyView reads it, so that must not happen before initView.
     */
    lateinit var mAdapter: ItemBindingAdapter<BillMonthVo>
    private lateinit var mHeaderAdapter: HeaderFooterAdapter

    // 当前页码
    var page = 1

    /**
     * Created in initView; loadData(reset = true) calls reset() on it, so loadData cannot run
     * earlier.
     */
    lateinit var footerController: PagingFooterController

    /**
     * The inflater argument is ignored; the layout id is fixed.
     */
    override fun getLayoutId(inflater: LayoutInflater?): Int  = R.layout.dialog_bill_record_by_month
 


    override fun initView() {
        DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.initView")
        (dialog as? BottomSheetDialog)?.let {
            // design_bottom_sheet is the Material sheet container, so the rounded background goes
            // on the visible sheet rather than on this fragment's own layout.
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.bg_rounded36)
        }

        mAdapter = ItemBindingAdapter(
            records,
            R.layout.item_bill_record_month,
            viewModel,
        )
        // The same listener type is also registered for pull-to-refresh further down.
        mAdapter.itemClickListener = BillByMonthListener(this)


        // The RecyclerView gets this wrapper, not mAdapter, so the footer row sits after the
        // records.
        mHeaderAdapter = HeaderFooterAdapter(mAdapter)
        footerController = PagingFooterController(mHeaderAdapter, R.layout.view_footer_empty)
        footerController.retryAction = BillByMonthRetryAction(this, 0)
        // A header refresh asks for the next page (reset = false) rather than starting again from
        // page 1.
        mHeaderAdapter.refreshCallback = {
            DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.headerRefresh")
            loadData(reset = false)
        }

        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mHeaderAdapter
            // Lets the bottom sheet's drag work together with the list's own scrolling.
            isNestedScrollingEnabled = true

            // Draws a 1 dp divider with 2 dp above and below it, inset 24 dp on each side, and
            // also after the last row. dp2px scales by screen density, so 24 dp becomes 72 px at
            // density 3.
            val dividerConfig = ItemSpaceDecoration(
                context = context,
                colorRes = R.color.black_10_percent,
                dividerHeight = ConvertUtils.dp2px(1f).toFloat(),
                spaceTop = ConvertUtils.dp2px(2f).toFloat(),
                spaceBottom = ConvertUtils.dp2px(2f).toFloat(),
                marginStart = ConvertUtils.dp2px(24f).toFloat(),
                marginEnd = ConvertUtils.dp2px(24f).toFloat(),
                showLastDivider = true
            )
            addItemDecoration(dividerConfig)
        }
        binding?.smartRefresh?.apply {
            setOnRefreshListener(BillByMonthListener(this@BillByMonthBottomSheetDialog))
            // Load-more advances to the next page, for example from 2 to 3.
            setOnLoadMoreListener { loadData(false) }
        }



        // The month picker reloads the list for the month and year the user picks.
        binding?.datePickerCompose?.setContent {
            BillByMonthContentLambda(this@BillByMonthBottomSheetDialog)()
        }

        // Posting defers the first load until after initView returns and the refresh layout's view
        // is in the message queue.
        binding?.smartRefresh?.post {
            loadData(reset = true)
        }
    }

    override fun onDataReady(){
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop receiving events once the view
     * is destroyed.
     */
    override fun initViewObservable(){
        // Each event goes to its BillByMonthCallback mode: 0 first load, 1 page loaded, 2 failure,
        // 3 close.
        viewModel?.customUc?.loadDefaultData?.observe(viewLifecycleOwner, BillByMonthCallback(this, 0))
        viewModel?.customUc?.updateDatasSuccess?.observe(viewLifecycleOwner, BillByMonthCallback(this, 1))
        viewModel?.customUc?.updateDatasFail?.observe(viewLifecycleOwner, BillByMonthCallback(this, 2))
        viewModel?.customUc?.closeDialogLiveData?.observe(viewLifecycleOwner, BillByMonthCallback(this, 3))
    }

    override fun onDestroyView() {
        DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.onDestroyView count=${records.size}")
        // Detaching the adapter and clearing its click listener drops the view's and the adapter's
        // references back to this dialog, since mAdapter is a field that outlives the view.
        binding?.rv?.adapter = null
        mAdapter.itemClickListener = null
        super.onDestroyView()
    }



    /**
     * 加载数据并处理分页逻辑
     * @param reset true 表示从第一页开始加载，false 表示加载下一页
     */
    fun loadData(reset: Boolean) {
        val beforePage = page
        DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.loadData reset=$reset beforePage=$beforePage selectedYear=${viewModel?.selectedYear?.value} selectedMonth=${viewModel?.selectedMonth?.value}")
        // 1️⃣ 处理分页标记和请求状态
        if (reset) {
            // On a reset, page returns to 1 and the list, the footer state and the no-more-data
            // flag are all cleared. From page 3, a reset requests page 1 with an empty list.
            page = 1
            records.clear()
            footerController.reset()
            binding?.smartRefresh?.setNoMoreData(false)
        } else {
            // The page number moves before the request is made, so the value passed is the page
            // being requested. From page 1, the next request is for page 2.
            page++
        }
        viewModel?.loadBillByMonth(page)
    }


    /**
     * recycler item 点击
     */
    override fun onItemClick(item: BillMonthVo) {
        DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.itemClick date=${item.date ?: ""}")
        // If the date is null or the conversion yields null, the tap is logged and ignored.
        // Otherwise the year, month and day are destructured from the result.
        val (y, m, d) = item.date?.toDatePartsFromChinese() ?: run {
            DriveTripLogger.logDebug("BillByMonthBottomSheetDialog.itemClick ignored reason=invalid_date")
            return
        }

    // The day sheet receives the parts as ints under the keys "year", "month" and "day". It is
    // shown through childFragmentManager, so it is tied to this sheet's lifecycle.
    val dayDialog = BillByDayBottomSheetDialog()
    val bundle = Bundle()
    bundle.putInt("year", y)
    bundle.putInt("month", m)
    bundle.putInt("day", d)
    dayDialog.arguments = bundle
    dayDialog.show(childFragmentManager, "BillByDayBottomSheetDialog")
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = BottomSheetDialog(requireContext(), R.style.CustomAlertDialog).apply {
            setOnShowListener {
                (findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        // Fit-to-contents plus STATE_EXPANDED makes the sheet open fully at its
                        // content height instead of at a peek height.
                        isFitToContents = true //内容多高就多高

                        state = BottomSheetBehavior.STATE_EXPANDED

                    }
                }
            }
        }

        dialog.window?.apply {
            // The transparent window background lets the rounded sheet background show. The window
            // animation is disabled, and the keyboard is kept hidden with focus cleared.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(0)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            decorView.clearFocus()
        }
        return dialog
    }
}
