/*
 * Shows the referrer screen: a header bound to the view model above a paged list of referrer
 * entries, with pull-to-refresh and load-more. Each load goes through loadData, which sets the
 * page counter and asks the view model for that page. The view model answers through single-live
 * events observed in initViewObservable, and the success handler reads viewModel.lastPageResult to
 * merge that page into mDatas and update the footer. The page counter and mDatas are shared by
 * loadData and those handlers, and loadData uses footerController, so initRecyclerView has to run
 * before the first load.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HeaderFooterAdapter
import app.adapter.ItemBindingAdapter
import app.adapter.ItemClickListener2
import app.adapter.ItemPositionClickListener
import app.adapter.LayoutBindingData
import app.billedit.ModelListBinder
import app.dispatch.LearnMoreDialog
import app.footer.PagingFooterController as FooterController
import com.blankj.utilcode.util.ConvertUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.controller.FooterStateController
import com.renneTo.carlogbook.bussiness.setting.dto.ReferrerListRespDto
import com.renneTo.carlogbook.bussiness.setting.mapper.toReferrerListVo
import com.renneTo.carlogbook.bussiness.setting.vm.ReferrerVM
import com.renneTo.carlogbook.bussiness.setting.vo.ReferrerListVo
import com.renneTo.carlogbook.databinding.ActivityReferrerBinding
import com.renneTo.carlogbook.utils.PageUtils
import com.renneTo.carlogbook.utils.ShareUtil
import dagger.hilt.android.AndroidEntryPoint
import decoration.ItemSpaceDecoration

@AndroidEntryPoint
class ReferrerActivity :
    Hilt_ReferrerActivity<ActivityReferrerBinding, ReferrerVM>(),
    ItemClickListener2<ReferrerListVo> {

    /**
     * 数据源
     */
    private val mDatas: MutableList<ReferrerListVo> = ArrayList()

    /**
     * 列表适配器
     */
    private lateinit var mAdapter: ItemBindingAdapter<ReferrerListVo>

    /**
     * 列表头部适配器
     */
    private lateinit var mHeaderAdapter: HeaderFooterAdapter

    private lateinit var footerController: FooterController

    /**
     * 分页相关信息
     */
    private var page = 1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_referrer
    }

    override fun initVariableId(): Int {
        return 6
    }

    override fun initData() {
        viewModel.getReferrerUserInfo()
        // Posting runs the first load on a later pass of the main thread's message queue, after
        // the current setup call has returned.
        binding.smartRefresh.post {
            loadData(true)
        }
    }

    override fun initView() {
        super.initView()
        binding.commonTitleBar.onBackClick = {
            finish()
        }
        binding.commonTitleBar.setCenterText("推荐")
        initRecyclerView()
    }

    override fun initViewObservable() {
        viewModel.customUc.updateDatasSuccessSingleLiveEvent.observe(
            this
        ) {
            val lastPageResult = viewModel.lastPageResult
            updateUiForData(lastPageResult)
        }

        viewModel.customUc.updateDatasFailSingleLiveEvent.observe(
            this
        ) {
            // Ends the refresh spinner with no delay and marks it as unsuccessful.
            binding.smartRefresh.finishRefresh(
                0,
                false,
                null
            )
            binding.smartRefresh.finishLoadMore(false)
            // Rolls back the increment made by loadData(false), so a retry asks for the same page
            // again: a failure on page 3 sets it to 2, and the retry raises it back to 3. Page 1
            // is never lowered.
            if (page > 1) page--
            footerController.setState(
                FooterStateController.State.RETRY
            )
        }

        viewModel.customUc.updateReferrerUserInfoSuccessSingleLiveEvent.observe(
            this
        ) {
            // The header item is given a new binding map and re-notified at position 0, so it
            // binds again with the updated user info. Without a header, nothing happens.
            val map = mapOf("viewModel" to viewModel)
            val headers = mHeaderAdapter.headers
            if (headers.size > 0) {
                val layoutId = headers[0].layoutId
                headers[0] = LayoutBindingData(layoutId, map)
                mHeaderAdapter.notifyItemChanged(0)
            }
        }
        viewModel.customUc.learnMoreSingleLiveEvent.observe(
            this
        ) {
            val learnMoreBottomSheetDialog = LearnMoreDialog()
            // 创建 Bundle 并添加参数
            val args = Bundle()
            args.putString("titleName", "返点率规则说明")
            args.putString("url", "https://www.app.example/rebate.html")
            learnMoreBottomSheetDialog.arguments = args
            learnMoreBottomSheetDialog.show(supportFragmentManager, "LearnMoreBottomSheetDialog")
        }

        viewModel.customUc.inviteNowSingleLiveEvent.observe(
            this
        ) {
            // Sharing happens only once the user info and its url have loaded; before that the tap
            // does nothing.
            viewModel.referrerUserInfoVo?.url?.let {
                ShareUtil.shareRef(this@ReferrerActivity, it)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        val modelListBinder = ModelListBinder(
            mDatas,
            R.layout.item_referrer_list,
            viewModel
        )
        modelListBinder.itemClickListener = this
        modelListBinder.itemPositionListener = ItemPositionClickListener { _, _ -> }
        mAdapter = modelListBinder
        // Wraps the list adapter, so the referrer header sits at position 0, the index the
        // user-info handler updates.
        mHeaderAdapter = HeaderFooterAdapter(mAdapter)
        mHeaderAdapter.addHeader(
            R.layout.item_head_referrer,
            mapOf("viewModel" to viewModel)
        )

        footerController = FooterController(mHeaderAdapter, R.layout.view_footer_empty)
        // Since a failed request has already lowered page, this call requests the page that
        // failed.
        footerController.retryAction = {
            loadData(false)
        }

        // Asks for the next page, the same as a load-more.
        mHeaderAdapter.refreshCallback = {
            loadData(false)
        }

        binding.rv.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = mHeaderAdapter
            addItemDecoration(
                ItemSpaceDecoration(
                    context,
                    R.color.black_10_percent,
                    ConvertUtils.dp2px(1F).toFloat(),
                    ConvertUtils.dp2px(2F).toFloat(),
                    ConvertUtils.dp2px(2F).toFloat(),
                    ConvertUtils.dp2px(20F).toFloat(),
                    ConvertUtils.dp2px(20F).toFloat(),
                    false
                )
            )
        }

        binding.smartRefresh.apply {
            setOnRefreshListener {
                // A pull-to-refresh reloads the header's user info as well as page 1.
                viewModel.getReferrerUserInfo()
                loadData(true)
            }
            setOnLoadMoreListener {
                // Decides from the last response whether another page exists; if not, the footer
                // shows that there is no more data instead of sending a request.
                if (PageUtils.hasMore(viewModel.lastPageResult)) {
                    loadData(false)
                } else {
                    finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun onItemClick(
        item: ReferrerListVo
    ) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun shouldFitStatusBar(): Boolean {
        return true
    }

    /**
     * 加载数据
     *
     * @param isReFresh true: 是刷新操作 false:是加载更多操作
     */
    private fun loadData(isReFresh: Boolean) {
        // A refresh starts over: page 1, an empty list, a reset footer, and load-more enabled
        // again after an earlier no-more-data state.
        if (isReFresh) {
            page = 1
            mDatas.clear()
            footerController.reset()
            binding.smartRefresh.setNoMoreData(false)
        } else {
            page++
        }
        viewModel.getReferrerList(page)
    }

    private fun updateUiForData(result: ReferrerListRespDto?) {
        // A null result, or a result without data, adds nothing to the list.
        val uiData = result?.data?.map { it.toReferrerListVo() } ?: emptyList()

        // A first-page response replaces the list instead of being appended to it.
        if (PageUtils.isFirstPage(result)) {
            mDatas.clear()
        }
        mDatas.addAll(uiData)
        mAdapter.submitList(mDatas)

        footerController.updateFromResponse(result)

        val hasData = mDatas.isNotEmpty()
        // Load-more is turned off while the list is empty, so an empty screen cannot request page
        // 2.
        binding.smartRefresh.setEnableLoadMore(hasData)
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore(true)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ReferrerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
