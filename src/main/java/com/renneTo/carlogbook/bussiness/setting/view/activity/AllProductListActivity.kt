/*
 * Shows the purchasable member product cards in a two-column grid, together with an agreement line
 * holding tappable policy links and an etAgentId input field. initData asks the view model for the
 * product list, and initViewObservable routes each emitted ContentBase state to
 * renderProductListState. That method either fills the adapter or replaces the grid with a message
 * panel and a retry button. Tapping a card passes the item to the view model's buyProduct, and the
 * pay-result callback closes the screen. A global-layout listener set up in initView pads and
 * scrolls the scroll view while the soft keyboard is open, and onDestroy removes it.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import com.renneTo.carlogbook.databinding.ActivityAllProductListBinding
import com.renneTo.carlogbook.extension.observePayResult
import dagger.hilt.android.AndroidEntryPoint
import kotlin.ranges.coerceAtLeast
import setting.adapter.ProductCardAdapter
import app.setting.bridge.AgreementClickableSpan
import app.setting.bridge.GridItemDecoration
import app.model.ContentBase
import app.model.ProductContent
import productstate.ProductStatus
import app.ui.web.WebViewFragment

@AndroidEntryPoint
class AllProductListActivity : Hilt_AllProductListActivity<ActivityAllProductListBinding, AllProductListVM>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches with a plain intent and no extras, so the screen needs nothing from the
            // caller.
            context.startActivity(Intent(context, AllProductListActivity::class.java))
        }
    }

    /**
     * Built on first access and started with an empty list; its items are replaced only by
     * renderProductListState and showProductListMessage.
     */
    private val productListAdapter: ProductCardAdapter by lazy {
        ProductCardAdapter(
            mutableListOf<MemberCardVo>(),
            R.layout.item_all_product_card,
            viewModel
        ).apply {
            onItemClick = { _, item, _ ->
                (this.viewModel as AllProductListVM?)?.buyProduct(item)
            }
        }
    }
    /**
     * Both are kept so onDestroy can unregister the keyboard listener from the same view tree it
     * was added to; they are null before setup and after destroy.
     */
    private var keyboardRootView: View? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_all_product_list
    }

    override fun initVariableId(): Int {
        return 6
    }


    override fun shouldFitStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        binding.commonTitleBar.onBackClick = { finish() }
        binding.commonTitleBar.setCenterText("全部套餐")

        // Giving the root view focus keeps etAgentId from taking focus when the screen opens, and
        // the keyboard is hidden explicitly in case it is already showing.
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        setupKeyboardAutoScroll(binding.etAgentId, binding.viewOsv)

        setupProductList()
        setupPurchaseAgreement()

        // Retry only requests the list again, and the result comes back through the same observer
        // in initViewObservable.
        binding.tvProductRetry.setOnClickListener {
            viewModel.getProductList()
        }
    }


    /**
     * Detects the soft keyboard by comparing the visible window frame with the root height on
     * every global layout. Example: a 2000 px root with its visible bottom at 1200 gives
     * keypadHeight 800, which is above the 300 px threshold. If the field's top is at 1100 and its
     * height is 100, scrollOffset is 1100 + 100 - 1200 + 100 = 100 px.
     */
    private fun setupKeyboardAutoScroll(editText: EditText, scrollView: android.widget.ScrollView) {
        val contentView = window.decorView.findViewById<View>(android.R.id.content)
        // This value is captured once, before any keyboard padding is applied, so it can be
        // restored when the keyboard hides.
        val originalBottomPadding = scrollView.paddingBottom

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            val screenHeight = contentView.rootView.height
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as shown once it covers more than 15% of the screen
            val isKeyboardShowing = keypadHeight > screenHeight * 0.15
            if (isKeyboardShowing) {
                val location = IntArray(2)
                editText.getLocationOnScreen(location)
                val y = location[1]
                val scrollOffset = (y + editText.height) - (r.bottom) + 100
                // Bottom padding equal to the keyboard height gives the scroll view enough room to
                // bring the field above the keyboard.
                scrollView.setPadding(
                    scrollView.paddingLeft,
                    scrollView.paddingTop,
                    scrollView.paddingRight,
                    keypadHeight
                )
                // The scroll is posted so it runs after the padding change; a negative offset
                // means the field is already visible and is clamped to no scroll.
                scrollView.post { scrollView.smoothScrollBy(0, scrollOffset.coerceAtLeast(0)) }

            } else {
                scrollView.setPadding(
                    scrollView.paddingLeft,
                    scrollView.paddingTop,
                    scrollView.paddingRight,
                    originalBottomPadding
                )
            }
        }

        keyboardRootView = contentView
        keyboardLayoutListener = listener
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * The listener is removed only while the observer is alive, because a dead ViewTreeObserver
     * throws on removal.
     */
    override fun onDestroy() {
        keyboardRootView?.let { rootView ->
            keyboardLayoutListener?.let { listener ->
                if (rootView.viewTreeObserver.isAlive) {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        }
        keyboardRootView = null
        keyboardLayoutListener = null
        super.onDestroy()
    }

    private fun setupProductList() {
        binding.rvProductList.apply {
            // With nested scrolling off, the grid does not scroll on its own inside viewOsv.
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = productListAdapter
            layoutManager = GridLayoutManager(context, 2)
            // Card heights are rechecked after every layout change of the grid. The equality check
            // in syncUnifiedProductCardHeightAfterLayout stops repeated notifying once the heights
            // settle.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                syncUnifiedProductCardHeightAfterLayout()
            }
            addItemDecoration(GridItemDecoration())
        }
    }

    /**
     * Both links go onto the same SpannableString before it is set on the view. LinkMovementMethod
     * makes the clickable spans respond, and the transparent highlight hides the tap flash.
     */
    private fun setupPurchaseAgreement() {
        val agreementText = SpannableString(getString(R.string.member_purchase_agreement))
        addAgreementLink(
            agreementText = agreementText,
            linkText = getString(R.string.member_privacy_policy_label),
            title = getString(R.string.member_privacy_policy_title),
            url = "https://docs.example/privacypolicy.html"
        )
        addAgreementLink(
            agreementText = agreementText,
            linkText = getString(R.string.member_service_agreement_label),
            title = getString(R.string.member_service_agreement_title),
            url = "https://docs.example/xy.html"
        )

        binding.tvPurchaseAgreement.apply {
            text = agreementText
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        }
    }

    private fun addAgreementLink(
        agreementText: SpannableString,
        linkText: String,
        title: String,
        url: String
    ) {
        // Only the first occurrence of linkText is linked, and text without it stays plain.
        // Example: a label found at index 10 with length 6 gets a span over characters 10 to 15.
        val startIndex = agreementText.indexOf(linkText)
        if (startIndex < 0) return
        agreementText.setSpan(
            AgreementClickableSpan(this, title, url),
            startIndex,
            startIndex + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Opens a page in WebViewFragment inside a container activity, passing the title and URL under
     * the KEY_TITLE and KEY_URL bundle keys.
     */
    fun openAgreement(title: String, url: String) {
        val bundle = Bundle()
        bundle.putString("KEY_TITLE", title)
        bundle.putString("KEY_URL", url)
        startContainerActivity(WebViewFragment::class.java.name, bundle)
    }

    override fun initViewObservable() {
        // finish runs from the pay-result callback registered through userManager.
        observePayResult(userManager) { finish() }
        viewModel.customUc.productListStateSingleLiveEvent.observe(this) { state ->
            renderProductListState(state)
        }
    }

    /**
     * For ProductContent, only MemberCardVo entries are kept, matching the adapter's type, and the
     * grid, agreement and input are shown. Empty and LoadFailed both use the shared message panel
     * with different texts.
     */
    private fun renderProductListState(state: ContentBase) {
        when (state) {
            is ProductContent -> {
                productListAdapter.items = state.products.filterIsInstance<MemberCardVo>()
                // Heights are synced again once the new items have been laid out.
                syncUnifiedProductCardHeightAfterLayout()
                binding.rvProductList.visibility = View.VISIBLE
                binding.layoutProductState.visibility = View.GONE
                binding.tvPurchaseAgreement.visibility = View.VISIBLE
                binding.tvReferrerTitle.visibility = View.VISIBLE
                binding.layoutReferrerInput.visibility = View.VISIBLE
            }

            ProductStatus.Empty -> {
                showProductListMessage(getString(R.string.member_product_empty))
            }

            ProductStatus.LoadFailed -> {
                showProductListMessage(getString(R.string.member_product_load_failed))
            }
        }
    }

    private fun showProductListMessage(message: String) {
        // Clearing the items removes stale cards from the adapter while the grid is hidden.
        productListAdapter.items = emptyList()
        binding.rvProductList.visibility = View.GONE
        binding.tvProductStateMessage.text = message
        binding.layoutProductState.visibility = View.VISIBLE
        binding.tvPurchaseAgreement.visibility = View.GONE
        binding.tvReferrerTitle.visibility = View.GONE
        binding.layoutReferrerInput.visibility = View.GONE
    }

    // Gives every product card the height of the tallest one currently laid out
    private fun syncUnifiedProductCardHeightAfterLayout() {
        // Posting the block means measuring happens after the current layout pass. Only attached
        // children are measured, and a maximum of 0 (no children, or none measured yet) leaves
        // itemHeight unchanged.
        binding.rvProductList.post {
            var maxHeight = 0
            for (index in 0 until binding.rvProductList.childCount) {
                maxHeight = maxOf(maxHeight, binding.rvProductList.getChildAt(index).height)
            }
            if (maxHeight <= 0) return@post

            val adapter = productListAdapter
            // Rows are rebound only when the height changes, which ends the cycle with the
            // layout-change listener that calls this method again after each relayout.
            if (adapter.itemHeight != maxHeight) {
                adapter.itemHeight = maxHeight
                if (adapter.items.isNotEmpty()) {
                    adapter.notifyItemRangeChanged(0, adapter.items.size)
                }
            }
        }
    }

    override fun initData() {
        // Loads the list when the screen starts; the same request also serves the retry button.
        viewModel.getProductList()

    }

}
