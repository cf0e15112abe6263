/*
 * Builds the member area at the top of the settings screen. updateStatus inflates one layout per
 * member status from its ViewStub, caches the binding per status, attaches its root to the top
 * container and starts a floating thumb animation. An unchanged status, or a cached binding being
 * reused, goes through refreshStatus, which rebinds data without rebuilding views. The expired
 * layout gets a horizontal product list with a MixedItemAdapter and a SwipeController. The
 * lifetime layout renders a Compose card, and each render consumes and resets the pending
 * parameters.
 */
package app.member.ui

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.SpecialPackageItem as AddCardItem
import app.model.CardItem
import app.model.MorePackageBean
import app.ui.touch.ViewTouchListener
import app.geocode.GeocodeUiTask
import com.renneTo.carlogbook.BR
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.enums.CardAnimationMode
import com.renneTo.carlogbook.bussiness.setting.enums.CardOverlayMode
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.FullScreenCardOverlay
import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import com.renneTo.carlogbook.databinding.ActivitySettingMainBinding
import com.renneTo.carlogbook.databinding.LayoutSettingMemberDueIn7DaysBinding
import com.renneTo.carlogbook.databinding.LayoutSettingMemberExpiredBinding
import com.renneTo.carlogbook.databinding.LayoutSettingMemberLifeBinding
import setting.adapter.MixedItemAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator

/**
 * 设置页顶部会员区域：按会员状态切换布局并绑定数据
 */
class MemberSectionController(
    val binding: ActivitySettingMainBinding
) {
    // ── 状态缓存 ────────────────────────────────────────────────────────────
    val bindingCache = mutableMapOf<MemberExpireStatus, ViewDataBinding>()
    /**
     * This is null until a layout has been attached. It is set back to null when a status has no
     * layout, so the next updateStatus rebuilds.
     */
    var currentStatus: MemberExpireStatus? = null
    /**
     * The animator is kept so a status change can cancel the thumb animation before the container
     * is cleared.
     */
    var pulseAnimator: ObjectAnimator? = null
    /**
     * This controller is created on the first product-list bind and reused on rebinds. It is
     * cancelled when leaving the expired status.
     */
    var swipeController: SwipeController? = null
    var composeView: ComposeView? = null

    // ── Life 卡片下次渲染时使用的参数，渲染后复位 ─────────────────────────────
    var pendingFlag = false
    /**
     * bindLifeCard clamps this to 0.1–4.0 and then resets it to 1.0. For example, 6.0 renders at
     * 4.0.
     */
    var pendingScale = 1.0f
    /**
     * Like pendingFlag and pendingScale, this applies to the next bindLifeCard render only, so set
     * it before that call.
     */
    var pendingAnimateOnEnter = false

    // 全屏 ComposeView 是否已添加并移除过一次
    var componentReady = false

    /** 写入一份 binding 的通用变量 */
    fun bindViewModel(binding: ViewDataBinding, vm: SettingMainVM) {
        // The screen binding's lifecycle owner is reused so LiveData-backed expressions in this
        // layout keep updating.
        binding.lifecycleOwner = this.binding.lifecycleOwner
        binding.setVariable(BR.viewModel, vm)
        binding.setVariable(BR.userInfo, vm.userInfoDto)
        // Together these apply the new variables at once instead of on the next frame.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Expired 状态：套餐 RecyclerView + SwipeController
    // ══════════════════════════════════════════════════════════════════════════
    fun bindProductList(binding: LayoutSettingMemberExpiredBinding, vm: SettingMainVM) {
        // If the layout has no rv_member_cards view, nothing is bound.
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.rv_member_cards) ?: return
        // A null product list still produces one item, the trailing AddCardItem.
        val productList = vm.productList ?: emptyList<MemberCardVo>()

        // Two products become [CardItem, CardItem, AddCardItem]. The add card is always last, and
        // SwipeController works on that last adapter position.
        val newItems = mutableListOf<MorePackageBean>(
            *productList.map { CardItem(it) }.toTypedArray(),
            AddCardItem,
        )

        val adapter = recyclerView.adapter as? MixedItemAdapter
        // No adapter yet means a first bind, which builds the adapter, layout manager, listeners
        // and a new SwipeController. The else branch rebinds the existing ones.
        if (adapter == null) {
            // Any earlier controller drops its touch listener and pending tasks before a new one
            // is created.
            swipeController?.cancelDrag()
            val created = MixedItemAdapter(
                mutableListOf(),
                R.layout.item_setting_member_card,
                vm
            ).apply {
                updateImmediately = false
                animationMode = CardAnimationMode.FADE
                animationMode = CardAnimationMode.NONE
            }

            // The list is submitted before the adapter is attached; its diff reaches the rows on
            // the main thread.
            created.submitList(newItems)
            recyclerView.apply {
                this.adapter = created
                setTag(R.id.tag_member_card_height_sync_adapter, created)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                overScrollMode = 0
                itemAnimator = null
                // postAdapterUpdate runs after the first submit, on every layout change and on
                // every full data change.
                postAdapterUpdate(this, created)
            }

            recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> postAdapterUpdate(recyclerView, created) }

            created.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = postAdapterUpdate(recyclerView, created)
            })

            val swipe = SwipeController(recyclerView, created) { vm.goToAllProductListPageBindingCommand.fire() }
            // Arming runs 100 ms after setup. Removing a pending arm first keeps only one queued.
            recyclerView.removeCallbacks(swipe.armRunnable)
            recyclerView.postDelayed(swipe.armRunnable, 100L)
            recyclerView.setOnTouchListener(ViewTouchListener(swipe, 3))
            swipeController = swipe
            // An action on a CardItem buys that card. Any other item, the add card, opens the full
            // product list.
            created.onItemAction = { _, item, _ -> if (item is CardItem) vm.buyProduct(item.card) else vm.goToAllProductListPageBindingCommand.fire() }
        } else {
            // Rebind path: the adapter and controller are reused, the new list is submitted and
            // the swipe is re-armed.
            adapter.submitList(newItems)
            postAdapterUpdate(recyclerView, adapter)

            swipeController?.apply controller@{
                // These clear the flags cancelDrag sets, and the touch listener is set again
                // below. A controller cancelled on leaving the expired status therefore works
                // again after returning.
                cancelled = false
                settled = false
                // State is reset only when a product card, not the add card, is selected.
                if (selectedItem != AddCardItem) {
                    resetState()   // 复位滑动状态
                }
                this.recyclerView.apply {
                    removeCallbacks(armRunnable)
                    postDelayed(armRunnable, 100L)
                    setOnTouchListener(ViewTouchListener(this@controller, 3))
                }
            }
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Life（终身会员）卡片 + Compose 渲染
    // ══════════════════════════════════════════════════════════════════════════
    fun bindLifeCard(
        binding: LayoutSettingMemberLifeBinding,
        vm: SettingMainVM,
        activity: Activity,
    ) {
        // A layout without compose_card throws here. A null userInfoDto skips rendering and leaves
        // the pending values unconsumed.
        val composeCard = binding.root.findViewById<ComposeView>(R.id.compose_card)!!
        val dto = vm.userInfoDto ?: return
        val shouldAnimate = pendingFlag
        val scale = pendingScale.coerceIn(0.1f, 4.0f)
        val animateOnEnter = pendingAnimateOnEnter
        // The pending values are cleared before setContent so they affect this render only.
        pendingFlag = false
        pendingScale = 1.0f
        pendingAnimateOnEnter = false

        composeCard.setContent {
            LifeMemberCardContent(
                dto            = dto,
                shouldAnimate  = shouldAnimate,
                activity       = activity,
                scale          = scale,
                animateOnEnter = animateOnEnter,
            )
        }

        // 仅首次：把全屏 ComposeView 加入容器后立即移除
        if (!componentReady) {
            // The preload overlay receives this first call's dto. componentReady stays true
            // afterwards, so later dto changes do not repeat it.
            val warmView = ComposeView(activity).apply {
                layoutParams = FrameLayout.LayoutParams(-1, -1)
                setContent { FullScreenCardOverlay(dto, 0f, 0f, CardOverlayMode.PRELOAD, onCollapse = {}) }
            }
            this.binding.fullscreenComposeContainer.apply { addView(warmView); removeView(warmView) }
            componentReady = true
        }
    }

    /**
     * 状态切换
     */
    fun updateStatus(
        parentActivity: SettingMainActivity,
        newStatus: MemberExpireStatus?,
        vm: SettingMainVM,
    ) {
        // A null status leaves the current layout and all state untouched.
        if (newStatus == null) return

        // 状态没变 → 只刷新数据，不重建布局
        if (newStatus == currentStatus) {
            refreshStatus(vm, newStatus)
            return
        }

        // 离开 Expired 状态时清除滑动处理
        if (currentStatus == MemberExpireStatus.EXPIRED && newStatus != MemberExpireStatus.EXPIRED) {
            swipeController?.cancelDrag()
        }

        // The thumb animation is cancelled on every layout switch. It restarts below only for
        // statuses whose layout has ivThumb.
        pulseAnimator?.cancel(); pulseAnimator = null

        // Removing all views detaches the previous root, but its binding stays in bindingCache for
        // reuse.
        val container = binding.flMemberTopContainer.apply { removeAllViews() }
        // This check comes before the lookup because a newly inflated binding joins the cache
        // within the same expression.
        val isCached   = newStatus in bindingCache

        // EXPIRES_WITHIN_7_DAYS and EXPIRES_WITHIN_100_YEARS share one stub. Once it is inflated,
        // inflateBinding returns the same binding, so both cache entries hold it.
        val targetBinding = bindingCache[newStatus] ?: when (newStatus) {
            MemberExpireStatus.EXPIRED ->
                inflateBinding(binding.stubExpired, LayoutSettingMemberExpiredBinding::class.java)?.also {
                    bindViewModel(it, vm); bindProductList(it, vm)
                    // Empty tips still get the agreement label appended.
                    it.tvMessage.bindAgreementText(vm.memberCardVo?.tips ?: "", vm)
                }

            MemberExpireStatus.EXPIRES_AFTER_100_YEARS ->
                inflateBinding(binding.stubIndefinite, LayoutSettingMemberLifeBinding::class.java)?.also {
                    bindViewModel(it, vm)
                    bindLifeCard(it, vm, parentActivity)
                }

            MemberExpireStatus.EXPIRES_WITHIN_7_DAYS,
            MemberExpireStatus.EXPIRES_WITHIN_100_YEARS ->
                inflateBinding(binding.stubDueIn7Days, LayoutSettingMemberDueIn7DaysBinding::class.java)?.also {
                    bindViewModel(it, vm)
                    // 付款按钮只在可购买时显示，并据此调整「更多套餐」的布局
                    bindPaymentButton(it, vm)
                    it.tvMessage.bindAgreementText(vm.memberCardVo?.tips ?: "", vm)
                }

            else -> null
        }?.also { bindingCache[newStatus] = it }

        // For statuses with no layout, the container stays empty and currentStatus is cleared.
        val rootView = targetBinding?.root ?: run { currentStatus = null; return }
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        // The root is detached from any earlier parent first, since addView rejects a child that
        // already has a parent.
        container.addView(rootView)
        // currentStatus is set to the new status only after a layout was attached.
        currentStatus = newStatus

        // 从缓存取出的 binding 需要重新绑定脏数据
        if (isCached) refreshStatus(vm, newStatus)

        // 给 thumb 添加浮动动画
        if (newStatus == MemberExpireStatus.EXPIRED ||
            newStatus == MemberExpireStatus.EXPIRES_WITHIN_7_DAYS ||
            newStatus == MemberExpireStatus.EXPIRES_WITHIN_100_YEARS
        ) {
            // The animation starts from translationY 0 so a cancelled run leaves no offset. The
            // thumb rises 10 px and returns every 2 s, after a 300 ms delay, until the next status
            // switch cancels it.
            rootView.findViewById<View>(R.id.ivThumb)?.let { thumb ->
                pulseAnimator?.cancel()
                thumb.translationY = 0f
                pulseAnimator = ObjectAnimator.ofFloat(thumb, "translationY", 0f, -10f, 0f).apply {
                    duration      = 2000
                    interpolator  = PathInterpolator(0.42f, 0.00f, 0.58f, 1.00f) // easeInOut
                    repeatCount   = ValueAnimator.INFINITE
                    repeatMode    = ValueAnimator.RESTART
                    startDelay    = 300
                    start()
                }
            }
        }
    }

    /** 只刷新已缓存 binding 的数据，不重建视图 */
    fun refreshStatus(vm: SettingMainVM, status: MemberExpireStatus) {
        // No cache entry means the layout was never built, so there is nothing to refresh.
        val cached = bindingCache[status] ?: return
        bindViewModel(cached, vm)
        when (status) {
            MemberExpireStatus.EXPIRED ->
                (cached as? LayoutSettingMemberExpiredBinding)?.let { bindProductList(it, vm) }
            MemberExpireStatus.EXPIRES_AFTER_100_YEARS ->
                (cached as? LayoutSettingMemberLifeBinding)?.let {
                    // This expects the layout's context to be an Activity, because the cast throws
                    // otherwise.
                    bindLifeCard(it, vm, it.root.context as Activity)
                }
            else -> {}
        }
        // 更新协议文字富文本
        if (cached is LayoutSettingMemberExpiredBinding) {
            cached.tvMessage.bindAgreementText(vm.memberCardVo?.tips ?: "", vm)
        }
        // 更新 binding 的付款按钮显示和布局
        if (cached is LayoutSettingMemberDueIn7DaysBinding) {
            // 付款按钮只在可购买时显示，并据此调整「更多套餐」的布局
            bindPaymentButton(cached, vm)
            // 更新协议文字富文本
            cached.tvMessage.bindAgreementText(vm.memberCardVo?.tips ?: "", vm)
        }
    }

    companion object {

        /** 已 inflate 则直接返回其 binding，否则 inflate ViewStub 后绑定；失败返回 null */
        @JvmStatic
        fun <T : ViewDataBinding> inflateBinding(stub: ViewStubProxy, clazz: Class<T>): T? {
            // An inflated stub already holds its binding, and clazz.cast throws if that binding is
            // of another type.
            if (stub.isInflated) return clazz.cast(stub.binding)
            val view = stub.viewStub?.inflate() ?: return null
            // The binding comes from DataBindingUtil for the inflated layout and is not checked
            // against clazz.
            return DataBindingUtil.bind(view)
        }

        /**
         * 在 tips 文字后追加可点击的会员服务协议标签
         */
        @JvmStatic
        fun AppCompatTextView.bindAgreementText(
            fullText: String,
            vm: SettingMainVM,
        ) {
            val label = context.getString(R.string.member_service_agreement_inline_label)
            val spanned = SpannableStringBuilder(fullText).apply {
                // A space separates tips and label unless the text is empty or already ends in
                // whitespace. For example, "abc" becomes "abc " followed by the label.
                if (isNotEmpty() && !last().isWhitespace()) append(' ')
                val start = length
                append(label)
                // The clickable span covers only the appended label, from start to the end.
                setSpan(
                    ClickableLinkSpan(vm, this@bindAgreementText, 0),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            text = spanned
            movementMethod  = LinkMovementMethod.getInstance()
            // LinkMovementMethod makes the span respond to taps, and the transparent highlight
            // hides the tap selection color.
            highlightColor  = Color.TRANSPARENT
        }

        /**
         * DueIn7Days 布局中付款按钮的显示与「更多套餐」的布局。
         *
         * 付款按钮只在套餐可购买时显示。
         */
        @JvmStatic
        fun bindPaymentButton(binding: LayoutSettingMemberDueIn7DaysBinding, vm: SettingMainVM) {
            // Both views are required, and a layout missing either one throws here.
            val composeView = binding.root.findViewById<ComposeView>(R.id.compose_payment_now)!!
            val layout = binding.root.findViewById<View>(R.id.tv_more_packages)!!;

            val member = vm.memberCardVo;
            // The button needs a non-null memberCardVo whose isPurchasable is true. The id is not
            // checked here.
            if (member != null && member.isPurchasable) {
                composeView.setVisibility(View.VISIBLE)
                setConstrainedWeight(layout, true)
                composeView.setContent { PurchaseButton(member, vm) }
            } else {
                composeView.setVisibility(View.GONE)
                setConstrainedWeight(layout, false)
            }
        }

        @JvmStatic
        fun postAdapterUpdate(view: RecyclerView, adapter: MixedItemAdapter) {
            // The task is queued on the list's UI thread, so it runs after the caller returns
            // rather than inside it.
            view.post(GeocodeUiTask(2, view, adapter));
        }

        /**
         *  constrain=true  → 约束到付款按钮，系数 0.28
         *  constrain=false → 约束到父布局，系数 1
         */
        @JvmStatic
        fun setConstrainedWeight(v: View, constrain: Boolean) {
            // Only ConstraintLayout children are changed; any other view is left as it is.
            val lp = v.layoutParams as? ConstraintLayout.LayoutParams ?: return
            // Width 0 means match-constraint, which is what makes the percent width apply.
            lp.width                  = 0
            lp.matchConstraintPercentWidth = if (constrain) 0.28f else 1.0f
            if (constrain) {
                // -1 clears a constraint and 0 is the parent id. The view therefore ends either at
                // the payment button's start or at the parent's end.
                lp.endToEnd           = -1
                lp.endToStart         = R.id.compose_payment_now
            } else {
                lp.endToStart         = -1
                lp.endToEnd           = 0
            }
            // Assigning the params again requests a layout with the changes.
            v.layoutParams = lp
        }
    }
}
