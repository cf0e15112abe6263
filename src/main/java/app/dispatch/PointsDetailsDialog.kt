/*
 * Shows a bottom-sheet dialog that lists points details page by page in a RecyclerView, with
 * pull-to-refresh and load-more. onInitViews wires up the binder, the header/footer wrapper, the
 * footer controller and the refresh listeners, and setupContent then starts the first refresh.
 * loadData keeps the page counter and the shared datas list and asks the view model for a page.
 * Each page's result comes back through the LiveData events observed in onDataReady and is handled
 * by PointsDetailsHandler. loadData depends on onInitViews having run first, since
 * footerController is lateinit.
 */
package app.dispatch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.HeaderFooterAdapter
import app.adapter.ItemClickListener2
import app.billedit.ModelListBinder
import app.footer.FooterStateController
import decoration.ItemSpaceDecoration

import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.PointsDetailsVM
import com.renneTo.carlogbook.bussiness.setting.vo.PointsDetailsVo
import com.renneTo.carlogbook.databinding.DialogPointsDetailsBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PointsDetailsDialog :
    PointsDetailsBottomSheetBase<DialogPointsDetailsBinding, PointsDetailsVM>(),
    ItemClickListener2<PointsDetailsVo> {

    /**
     * The binder is given this same list, so it is changed in place and then submitted again
     * (PointsDetailsHandler mode 0).
     */
    val datas = mutableListOf<PointsDetailsVo>()
    lateinit var mAdapter: ModelListBinder<PointsDetailsVo>
    private lateinit var mHeaderAdapter: HeaderFooterAdapter
    lateinit var footerController: FooterStateController
    /**
     * One-based page number: refresh sets it to 1, load-more raises it before the request, and a
     * failure event lowers it again.
     */
    private var page = 1

    override fun getLayoutId(inflater: LayoutInflater?) = R.layout.dialog_points_details

    override fun onPrepare() {}

    override fun onInitViews() {
        val dialog = dialog
        // The layout is applied once the dialog shows, so the window takes the full parent width
        // and only the height its content needs.
        dialog?.setOnShowListener {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(0)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            decorView.clearFocus()
        }
        val baseAdapter = ModelListBinder(
            datas,
            R.layout.item_points_details,
            viewModel
        ).apply {
            itemClickListener = this@PointsDetailsDialog
        }
        mAdapter = baseAdapter
        mHeaderAdapter = HeaderFooterAdapter(baseAdapter)
        footerController = FooterStateController(mHeaderAdapter, R.layout.view_footer_empty)
        // Retry goes through load-more. If page 3 fails, the counter drops to 2, and
        // loadData(false) raises it back to 3, so the same page is asked for again.
        footerController.retryAction = { loadData(false) }

        // A refresh from the wrapper adapter restarts at page 1, the same as a pull-to-refresh.
        mHeaderAdapter.refreshCallback = { loadData(true) }

        binding?.rv?.apply {
            isNestedScrollingEnabled = true
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = mHeaderAdapter
            addItemDecoration(
                ItemSpaceDecoration(
                    context,
                    R.color.black_10_percent,
                    ConvertUtils.dp2px(1.0f).toFloat(),
                    ConvertUtils.dp2px(2.0f).toFloat(),
                    ConvertUtils.dp2px(2.0f).toFloat(),
                    ConvertUtils.dp2px(24.0f).toFloat(),
                    ConvertUtils.dp2px(24.0f).toFloat(),
                    false
                )
            )
        }

        binding?.smartRefresh?.run {
            setOnRefreshListener { loadData(true) }
            setOnLoadMoreListener { loadData(false) }
        }
    }

    override fun onDataReady() {
        // Each event goes to its PointsDetailsHandler mode: 0 page loaded, 1 failure, 2 close.
        viewModel?.run {
            customUc?.updateDatasSuccess?.observe(viewLifecycleOwner, PointsDetailsHandler(this@PointsDetailsDialog, 0))
            // A failed page is taken back, so retry or the next load-more asks for it again. One
            // observer does both, as the event reaches only one.
            customUc?.updateDatasFail?.observe(viewLifecycleOwner) {
                // Page 1 is never lowered, so the counter stays at 1 or above.
                if (page > 1) page--
                PointsDetailsHandler(this@PointsDetailsDialog, 1)(it)
            }
            customUc?.closeDialogLiveData?.observe(viewLifecycleOwner, PointsDetailsHandler(this@PointsDetailsDialog, 2))
        }
    }

    fun loadData(isRefresh: Boolean) {
        // Refresh empties datas in place, the same list the binder holds, and clears the footer
        // state and the no-more-data flag before page 1 is requested.
        if (isRefresh) {
            page = 1
            datas.clear()
            footerController.reset()
            binding?.smartRefresh?.setNoMoreData(false)
        } else {
            page++
        }
        viewModel?.getPointsDetails(page)
    }

    /**
     * The sheet uses the CustomAlertDialog style in place of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        BottomSheetDialog(requireContext(), R.style.CustomAlertDialog)

    override fun onItemClick(item: PointsDetailsVo) {
    }

    override fun onDestroyView() {
        binding?.rv?.adapter = null
        // The listener is this dialog, so it and the adapter are dropped so they don't outlive the
        // view.
        mAdapter.itemClickListener = null
        super.onDestroyView()
    }

    override fun setupContent() {
        // Posting to the refresh view's queue runs the first load after the current setup step has
        // returned, rather than inside it.
        binding?.smartRefresh?.post { loadData(true) }
    }
}
