/*
 * Shows one day's bill records in a bottom sheet with pull-to-refresh and paged loading. The date
 * comes from the arguments and is set on the view model. The view model's loadDefaultData event
 * starts a reset load. Results of loadBillByDay come back as events to BillDialogObserver, and
 * BillDialogTask then merges each page into datas and resubmits it. The page counter, datas, the
 * adapter and the footer controller are public state that BillDialogActions, BillDialogObserver
 * and BillDialogTask read and change directly, and the lateinit ones are assigned in initView.
 */
package app.bill.sheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HeaderFooterAdapter
import app.adapter.ItemClickListener2
import app.billedit.ModelListBinder
import app.bottomsheet.BaseBottomSheet
import app.dispatch.BottomSheetShowListener
import app.footer.FooterStateController
import app.ui.fragment.DebugLogger
import decoration.ItemSpaceDecoration
import app.view.TitleTextCallback
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM
import com.renneTo.carlogbook.bussiness.main.vo.BillDayVo
import com.renneTo.carlogbook.databinding.DialogBillRecordByDayBinding
import dagger.hilt.android.AndroidEntryPoint
import drive.session.DebugLog as DriveTripLogger

@AndroidEntryPoint
class BillByDayBottomSheetDialog : BaseBottomSheet<DialogBillRecordByDayBinding, BillByDayVM>(),
    ItemClickListener2<Any?> {
    /**
     * Built over datas, so rows changed in datas reach the screen only when BillDialogTask calls
     * submitList again.
     */
    lateinit var mAdapter: ModelListBinder<BillDayVo>
    lateinit var mHeaderAdapter: HeaderFooterAdapter
    /**
     * Holds the footer state (reset, LOADING, RETRY) shown under the wrapped list adapter.
     */
    lateinit var footerController: FooterStateController
    /**
     * Rows loaded so far, in page order. It is cleared on reset and again when a first-page result
     * arrives, and appended to for later pages.
     */
    val datas = ArrayList<BillDayVo>()
    /**
     * The 1-based number of the page last requested. loadData raises it before each load-more, and
     * a footer retry lowers it first so that the same page is requested again.
     */
    var page = 1
    val vm: BillByDayVM? get() = viewModel
    /**
     * Kept so that onDestroyView can unregister it from the view model's title field.
     */
    private var titleCallback: TitleTextCallback? = null

    override fun getLayoutId(inflater: LayoutInflater?): Int {
        return R.layout.dialog_bill_record_by_day
    }

    override fun initParam() {}

    /**
     * Bundle.getInt returns 0 for a missing year, month or day. With no arguments at all, the date
     * is not set.
     */
    override fun initData() {
        arguments?.let {
            DriveTripLogger.logDebug(
                "BillByDayBottomSheetDialog.initData " +
                    "year=${it.getInt("year")} " +
                    "month=${it.getInt("month")} " +
                    "day=${it.getInt("day")}"
            )
            vm?.updateDate(it.getInt("year"), it.getInt("month"), it.getInt("day"))
        }
    }

    override fun initView() {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.initView")
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(R.drawable.bg_rounded36)
        // This lambda is the listener the adapter receives, and it only logs the tapped row;
        // onItemClick is not the one wired here.
        mAdapter = ModelListBinder(datas, R.layout.item_bill_record_day, vm).apply { itemClickListener = ItemClickListener2 { item -> DebugLogger.log("BillByDayBottomSheetDialog.itemClick type=${item.outInType?.desc.orEmpty()} amount=${item.amount.orEmpty()} createTime=${item.createTime.orEmpty()}") } }
        mHeaderAdapter = HeaderFooterAdapter(mAdapter)
        footerController = FooterStateController(
            mHeaderAdapter,
            R.layout.view_footer_empty
        )
        // A footer retry re-requests the current page, for example page 2 becomes 1 and then
        // loadData(false) makes it 2 again. The header adapter's refresh callback only calls
        // footerController.retry().
        footerController.retryAction = BillDialogActions(0, this)
        mHeaderAdapter.refreshCallback = BillDialogActions(1, this)

        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mHeaderAdapter
            isNestedScrollingEnabled = true
            // The sizes are given in pixels converted from dp, so they scale with screen density.
            addItemDecoration(
                ItemSpaceDecoration(
                    context,
                    R.color.black_10_percent,
                    ConvertUtils.dp2px(1f).toFloat(),
                    ConvertUtils.dp2px(2f).toFloat(),
                    ConvertUtils.dp2px(2f).toFloat(),
                    ConvertUtils.dp2px(24f).toFloat(),
                    ConvertUtils.dp2px(24f).toFloat(),
                    false,
                )
            )
        }

        binding?.smartRefresh?.apply {
            setOnLoadMoreListener {
                loadData(false)
            }

            setOnRefreshListener {
                loadData(true)
            }
        }

        binding?.commonTitleBar?.apply {
            // The back button dismisses after a 120 ms delay through dismissAllowingStateLoss,
            // which does not throw if state was already saved.
            onBackClick = BillDialogActions(2, this@BillByDayBottomSheetDialog)
            val titleField = vm?.titleTextObservableField
            // Shows the current title at once; the callback registered below updates it on later
            // changes.
            setCenterText(titleField?.get())
            titleField?.let { field ->
                TitleTextCallback(this, field).also {
                    titleCallback = it
                    field.addOnPropertyChangedCallback(it)
                }
            }
        }
        // Posted so that it runs after layout. It ends any refresh state at once with a failed
        // result.
        binding?.smartRefresh?.post(BillDialogTask(0, this))
    }

    override fun initViewObservable() {
        // Each observer is tied to the view lifecycle, so it stops at onDestroyView.
        // BillDialogObserver picks the handler by its kind number.
        vm?.customUc?.loadDefaultData?.observe(viewLifecycleOwner, BillDialogObserver(0, this))

        vm?.customUc?.updateDatasSuccess?.observe(viewLifecycleOwner, BillDialogObserver(1, this))

        vm?.customUc?.updateDatasFail?.observe(viewLifecycleOwner, BillDialogObserver(2, this))

        vm?.customUc?.closeDialogLiveData?.observe(viewLifecycleOwner, BillDialogObserver(3, this))
    }

    /**
     * With reset set to true, loading restarts at page 1 with an empty list, a reset footer and
     * load-more reopened. Otherwise it asks for the next page, so page 3 with reset false requests
     * page 4.
     */
    fun loadData(reset: Boolean) {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.loadData reset=$reset beforePage=$page")
        if (reset) {
            page = 1
            datas.clear()
            footerController.reset()
            binding?.smartRefresh?.setNoMoreData(false)
        } else {
            page++
        }
        vm?.loadBillByDay(page)
    }

    /**
     * The window behind the rounded sheet is transparent, it opens without animation and it keeps
     * the soft keyboard hidden.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.CustomAlertDialog).apply {
            setOnShowListener(BottomSheetShowListener(this@apply, this@BillByDayBottomSheetDialog, 1))
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setWindowAnimations(0)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                decorView.clearFocus()
            }
        }
    }

    /**
     * Detaches the adapter, the click lambda and the title callback before the view goes, so the
     * view model's title field no longer holds this view's title bar.
     */
    override fun onDestroyView() {
        DriveTripLogger.logDebug("BillByDayBottomSheetDialog.onDestroyView count=${datas.size}")
        binding?.rv?.adapter = null
        mAdapter.itemClickListener = null
        titleCallback?.let { vm?.titleTextObservableField?.removeOnPropertyChangedCallback(it) }
        titleCallback = null
        super.onDestroyView()
    }

    /**
     * Throws ClassCastException for anything that is not a BillDayVo; for a BillDayVo it only logs
     * the row.
     */
    override fun onItemClick(item: Any?) {
        val model = item as BillDayVo
        DebugLogger.log("BillByDayBottomSheetDialog.itemClick type=${model.outInType?.desc.orEmpty()} amount=${model.amount.orEmpty()} createTime=${model.createTime.orEmpty()}")
    }
}
