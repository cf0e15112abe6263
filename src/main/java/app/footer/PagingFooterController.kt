/*
 * Drives one footer row in a HeaderFooterAdapter from paging state. setState picks the footer
 * text, then inserts, updates or removes the footer entry, notifies the adapter, and wires the
 * footer click to retry only in RETRY. updateFromResponse maps a page response onto those states.
 * reset drops the footer but leaves state as it was. The adapter's footers list, footerAdded flag
 * and refreshCallback are changed by both reset and setState, which keep them in step.
 */
package app.footer

import app.adapter.HeaderFooterAdapter
import app.adapter.LayoutBindingData
import com.renneTo.carlogbook.base.controller.FooterStateController.State
import com.renneTo.carlogbook.base.model.BasePageResponse
import com.renneTo.carlogbook.utils.PageUtils

typealias FooterStateController = PagingFooterController

/**
 * 页脚状态控制器。
 *
 * 负责统一管理列表页脚的状态显示与重试交互。
 *
 * @param adapter 目标适配器。
 * @param layoutId 页脚布局资源。
 */
class PagingFooterController(
    val adapter: HeaderFooterAdapter,
    val layoutId: Int,
) {

    /**
     * Called by retry() only while state is RETRY; a null action makes retry a no-op.
     */
    var retryAction: (() -> Unit)? = null
    var state: State = State.NONE

    /**
     * 重置：清除页脚回调并移除页脚。
     * The owner's retry action is kept, so a later RETRY footer still reloads.
     */
    fun reset() {
        adapter.refreshCallback = null
        val footers = adapter.footers
        val size = footers.size
        if (size > 0) {
            footers.clear()
            adapter.footerAdded = false
            // The item count is read after footers.clear(), so the removal range is computed
            // without the old footers.
            adapter.notifyItemRangeRemoved(adapter.getItemCount(), size)
        }
    }

    /**
     * 触发一次重试动作，仅在 [State.RETRY] 状态下生效。
     */
    fun retry() {
        if (state == State.RETRY) {
            retryAction?.invoke()
        }
    }

    /**
     * 设定当前 Footer 的展示状态。
     *
     * @param state 目标状态。
     * @param message 可选的自定义文案。
     */
    fun setState(
        state: State,
        message: String = "",
    ) {
        // A blank message falls back to a default text for that state, e.g. setState(State.EMPTY,
        // " ") shows the EMPTY default. NONE and any other state use the message as given.
        val text = when (state) {
            State.LOADING -> message.ifBlank { "加载中..." }
            State.EMPTY -> message.ifBlank { "暂无记录" }
            State.NO_MORE -> message.ifBlank { "已加载全部记录" }
            State.RETRY -> message.ifBlank { "加载失败，点击重试" }
            else -> message
        }
        val payload = mapOf("data" to text)

        this.state = state
        when (state) {
            State.NONE -> {
                val footers = this.adapter.footers
                val size = footers.size
                if (size > 0) {
                    footers.clear()
                    this.adapter.footerAdded = false
                    this.adapter.notifyItemRangeRemoved(this.adapter.getItemCount(), size)
                }
                this.adapter.refreshCallback = null
            }

            else -> {
                if (this.adapter.footers.size == 0) {
                    val footers = this.adapter.footers
                    require(layoutId != 0) { "Footer layoutId must not be 0" }
                    // Footers can be empty while footerAdded is still true. In that case the
                    // payload goes to updateFooter instead of inserting a second footer.
                    if (!this.adapter.footerAdded) {
                        footers.clear()
                        footers.add(LayoutBindingData(layoutId, payload))
                        // The count is taken after the add, so the last position is the new
                        // footer.
                        val position = this.adapter.getItemCount() - 1
                        // 通知新增的页脚项
                        this.adapter.notifyItemRangeInserted(position, 1)
                        this.adapter.footerAdded = true
                    } else {
                        this.adapter.updateFooter(payload)
                    }
                } else {
                    this.adapter.updateFooter(payload)
                }
                // 仅在重试状态下设置页脚点击回调
                this.adapter.refreshCallback =
                    if (state == State.RETRY) ::retry else null
            }
        }
    }

    /**
     * 依据分页响应统一同步分页状态。
     */
    fun updateFromResponse(response: BasePageResponse<*>?) {
        // A missing response is treated as an empty list.
        if (response == null) {
            this.setState(State.EMPTY)
            return
        }
        val isEmpty = PageUtils.isEmpty(response)
        val hasMore = PageUtils.hasMore(response)
        when {
            // An empty page with nothing more to load shows NO_MORE, so EMPTY appears only when
            // the page is empty but more may follow.
            isEmpty && !hasMore -> setState(State.NO_MORE)
            isEmpty -> setState(State.EMPTY)
            // When data came back and more remains, reset removes the footer. The stored state is
            // not changed.
            !hasMore -> setState(State.NO_MORE)
            else -> reset()
        }
    }
}
