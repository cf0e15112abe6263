/*
 * Shows a full-height bottom sheet that lists bills of one operation type and lets the user delete
 * them in an edit mode. The type comes from the fragment arguments in initParam, initView builds
 * the adapter chain, the pull-to-refresh and the title bar, and then posts a reset load. loadData
 * asks BillEditVM for events, and the LiveData observers registered in initViewObservable feed the
 * results back into the shared datas list. Deleting a bill goes through a confirm dialog, then the
 * adapter and the activity-scoped DashboardVM, so the dashboard totals follow the change.
 */
package app.bill.sheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HeaderFooterAdapter
import app.adapter.ItemPositionClickListener
import app.adapter.ItemPositionListener
import app.billedit.BillEditBinder
import app.bottomsheet.BaseBottomSheet
import decoration.ItemSpaceDecoration
import app.dialog.DialogManager
import app.footer.FooterStateController
import com.renneTo.carlogbook.base.controller.FooterStateController.State
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.enmus.BillEditOperationType
import com.renneTo.carlogbook.bussiness.main.vm.BillEditVM
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM
import com.renneTo.carlogbook.bussiness.main.vo.BillEditVo
import com.renneTo.carlogbook.databinding.DialogBillEditBinding
import dagger.hilt.android.AndroidEntryPoint
import drive.session.DebugLog
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@AndroidEntryPoint
class BillEditDialog :
    BaseBottomSheet<DialogBillEditBinding, BillEditVM>(),
    ItemPositionClickListener<BillEditVo> {

    /**
     * Assigned in initView; any access before that throws UninitializedPropertyAccessException,
     * which includes onDestroyView.
     */
    lateinit var mAdapter: BillEditBinder
    private lateinit var mHeaderAdapter: HeaderFooterAdapter
    /**
     * Created in initView around the header/footer wrapper; paging code reads its state to avoid
     * starting a second load.
     */
    lateinit var footerController: FooterStateController
    /**
     * Read from the "billEditType" argument in initParam; while it is null, loadData clears the
     * list but sends no request.
     */
    var operationType: BillEditOperationType? = null
    /**
     * The list passed to the adapter. Each loaded result replaces its contents (BillEditDelayedTask
     * kind 1), and a reset load clears it first.
     */
    val datas: ArrayList<BillEditVo> = ArrayList()
    /**
     * Toggled by the title-bar menu and mirrored into mAdapter.editable; item clicks do nothing
     * unless it is true.
     */
    private var editing: Boolean = false

    /**
     * Scoped to the host activity, so the instance here is the one the dashboard screen also
     * holds.
     */
    private val dashboardVm: DashboardVM by activityViewModels()

    override fun initView() {
        DebugLog.logDebug("BillEditBottomSheetDialog.initView type=${operationType?.label ?: ""}")
        // The dialog is the BottomSheetDialog made in onCreateDialog, so the cast check passes and
        // the sheet container gets the rounded background.
        dialog?.let { dlg ->
            if (dlg is BottomSheetDialog) {
                dlg.findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(R.drawable.bg_rounded36)
            }
        }

        mAdapter = BillEditBinder(datas, R.layout.item_bill_edit, viewModel)
            .also {
                it.itemPositionListener = BillEditListener(this)
            }

        // The binder is wrapped so a footer view can follow the list; the footer's retry action
        // reloads from scratch.
        mHeaderAdapter = HeaderFooterAdapter(mAdapter)
        footerController = FooterStateController(
            adapter = mHeaderAdapter,
            layoutId = R.layout.view_footer_empty,
        )
        footerController.retryAction = { loadData(reset = true) }

        binding?.rv?.let { rv ->

            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = mHeaderAdapter
            rv.isNestedScrollingEnabled = true
            val context = rv.context
            val color = R.color.black_10_percent
            // Divider 1dp, 2dp space above and below each item, 24dp start and end margins, and no
            // divider after the last row.
            val dp1 = ConvertUtils.dp2px(1f).toFloat()
            val dp2 = ConvertUtils.dp2px(2f).toFloat()
            val dp3 = ConvertUtils.dp2px(2f).toFloat()
            val dp4 = ConvertUtils.dp2px(24f).toFloat()
            val dp5 = ConvertUtils.dp2px(24f).toFloat()
            val decoration = ItemSpaceDecoration(
                context = context,
                colorRes = color,
                dividerHeight = dp1,
                spaceTop = dp2,
                spaceBottom = dp3,
                marginStart = dp4,
                marginEnd = dp5,
                showLastDivider = false,
            )
            // divider between the bill items
            rv.addItemDecoration(decoration)
        }
        // Load-more is turned off here, so the next page is fetched from item-display callbacks
        // instead; pull-to-refresh goes to BillEditListener.
        binding?.smartRefresh?.let { refreshLayout ->
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener(BillEditListener(this))
        }
        binding?.commonTitleBar?.let { titleBar ->
            titleBar.onBackClick = { dismissAllowingStateLoss() }
            titleBar.setCenterText("${operationType?.label}列表")
            // notifyDataSetChanged rebinds every row so each one picks up the new editable flag.
            titleBar.onMenuClick = {
                editing = !editing
                titleBar.setMenuText(if (editing) "完成" else "编辑")
                mAdapter.editable = editing
                mAdapter.notifyDataSetChanged()
            }
        }
        // Posting runs the first reset load after initView has returned, when the adapter and
        // footerController are already assigned.
        binding?.smartRefresh?.let { refreshView ->
            refreshView.post {
                loadData(reset = true)
            }
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        // Each event goes to its BillEditLiveDataObserver kind: 0 first load, 1 page loaded, 2
        // failure, 3 close.
        viewModel?.customUc?.loadDefaultData?.observe(viewLifecycleOwner, BillEditLiveDataObserver(this, 0))
        viewModel?.customUc?.updateDatasSuccess?.observe(viewLifecycleOwner, BillEditLiveDataObserver(this, 1))
        viewModel?.customUc?.updateDatasFail?.observe(viewLifecycleOwner, BillEditLiveDataObserver(this, 2))
        viewModel?.customUc?.closeDialogLiveData?.observe(viewLifecycleOwner, BillEditLiveDataObserver(this, 3))
    }

    override fun getLayoutId(layoutInflater: LayoutInflater?): Int = R.layout.dialog_bill_edit

    override fun initParam() {
        operationType = arguments?.getParcelable("billEditType")
        DebugLog.logDebug("BillEditBottomSheetDialog.initParam type=${operationType?.label ?: ""}")
    }

    /**
     * With reset true, the list, the footer state and the no-more-data flag are cleared before the
     * request. With reset false, loaded rows stay and the result is handled by the page observers.
     */
    fun loadData(reset: Boolean) {
        DebugLog.logDebug("BillEditBottomSheetDialog.loadData reset=$reset type=${operationType?.label ?: ""}")
        if (reset) {
            datas.clear()
            footerController.reset()
            binding?.smartRefresh?.setNoMoreData(false)
        }
        viewModel?.loadEventsAfterLastOut(operationType ?: return)
    }

    private class OnItemPositionListener(dialog: BillEditDialog) : ItemPositionListener {

        private val dialogRef: WeakReference<BillEditDialog> = WeakReference(dialog)

        /**
         * Requests the next page when the shown row is within five of the end. For example, with
         * 20 items, position 16 gives 20 - 16 = 4, so a load starts. Position 14 gives 6, so
         * nothing happens.
         */
        override fun onLastItemDisplay(position: Int, view: View?, holder: RecyclerView.ViewHolder?) {
            val dialog = dialogRef.get() ?: return
            if (dialog.datas.isEmpty()) return
            if (dialog.datas.size - position > 5) return
            val state = dialog.footerController.state
            // Skipped while a load is in flight or the footer shows retry, so a failed page is
            // only reloaded through the retry action.
            if (state == State.LOADING ||
                state == State.RETRY
            ) {
                return
            }
            dialog.loadData(reset = false)
        }

        override fun onTopItemDisplay(position: Int, view: View?, holder: RecyclerView.ViewHolder?) {
        }
    }

    override fun onItemClick(position: Int, item: BillEditVo) {
        DebugLog.logDebug(
            "BillEditBottomSheetDialog.itemClick type=${operationType?.label ?: ""} position=$position editStatus=${editing} item=${item.id}"
        )
        // Outside edit mode a click only logs.
        if (!editing) return
        // Deletion runs in the fragment's lifecycleScope and refreshes the dashboard amounts only
        // after deleteBill returns. If the scope is cancelled first, the refresh is skipped.
        val confirmTask = Runnable { lifecycleScope.launch { mAdapter.deleteBill(item, position); dashboardVm.refreshRecordedAmounts() } }
        DebugLog.logDebug(
            "BillEditBottomSheetDialog.showDeleteConfirm type=${operationType?.label ?: ""} message=确认删除？"
        )
        activity?.let { activity ->
            DialogManager.showCustomDialog(activity, R.layout.dialog_custom) { dialog, root ->
                root.findViewById<AppCompatTextView>(R.id.tv_title)!!.text = "提示"
                root.findViewById<AppCompatTextView>(R.id.tv_message)!!.text = "确认删除？"
                root.findViewById<AppCompatTextView>(R.id.btn_cancel)!!.apply { text = "取消" }.setOnClickListener { dialog.dismiss() }
                // The custom dialog is dismissed before the deletion starts, so the coroutine runs
                // with no dialog on screen.
                root.findViewById<AppCompatTextView>(R.id.btn_ok)!!.apply { text = "确定" }.setOnClickListener { dialog.dismiss(); confirmTask.run() }
            }
        }
    }

    override fun onDestroyView() {
        DebugLog.logDebug("BillEditBottomSheetDialog.onDestroyView type=${operationType?.label ?: ""}")
        // The RecyclerView and the adapter's listener are detached before super so neither keeps
        // pointing at this dialog after its view is gone.
        binding?.rv?.adapter = null
        mAdapter.itemPositionListener = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomAlertDialog)
        // The sheet can only be reached once the dialog is shown, so its size and behaviour are
        // set in the show listener.
        dialog.setOnShowListener {
            val parentLayout: View? = dialog.findViewById(R.id.design_bottom_sheet)
            parentLayout?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(it)
                // Forced to full height and opened expanded, with skipCollapsed set, so dragging
                // down hides the sheet instead of stopping at a peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = true
            }
        }

        dialog.window?.apply {
            // The transparent window background lets the rounded sheet background set in initView
            // show at its corners.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 0 turns off window animations for this dialog, and the soft keyboard is kept hidden
            // when it opens.
            setWindowAnimations(0)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            decorView.clearFocus()

        }

        return dialog
    }

}
