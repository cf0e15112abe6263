/*
 * Binds a RecyclerView list of MorePackageBean where each CardItem shows a member card and a
 * trailing SpecialPackageItem or HorizontalAxis shows a vertical action label. getItemViewType
 * picks one of two view types and getLayoutId maps each type to its layout. bindItem sets the row
 * click and, only for the final row, plays a one-time entry animation; bindItemExtras applies the
 * forced height, the label and the Compose buy button. updateLastItem swaps the trailing entry
 * from outside and updates a visible row directly instead of rebinding it. BuyProductButton draws
 * that button for this adapter and ProductCardAdapter.
 */
package setting.adapter

import android.view.View
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.adapter.ItemClickListener
import app.compose.DefaultButton
import app.model.CardItem
import app.model.HorizontalAxis
import app.model.MorePackageBean
import app.model.SpecialPackageItem
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.bussiness.main.view.customview.VerticalTextView
import com.renneTo.carlogbook.bussiness.setting.enums.CardAnimationMode

class MixedItemAdapter(itemList: List<MorePackageBean>, variableId: Int, viewModel: BaseViewModel) :
    BaseBindingAdapter<MorePackageBean>(itemList, variableId, viewModel) {

    /**
     * Null or any value other than FADE or SLIDE leaves the trailing row unanimated.
     */
    var animationMode: CardAnimationMode? = null
    var itemHeight: Int = 0
    /**
     * uniqueId of the trailing item whose animation last ran; a rebind of that same item does not
     * replay it.
     */
    var lastUniqueId: String? = null
    /**
     * Read by ItemActionLambda at press time; the position argument is nullable.
     */
    var onItemAction: ((View, MorePackageBean, Int?) -> Unit)? = null

    /**
     * Puts [target] at the end of the list: refreshes the trailing package item in place,
     * replaces it, or appends [target] when the list has no trailing package item.
     */
    fun updateLastItem(recyclerView: RecyclerView, target: MorePackageBean) {
        val mutable: MutableList<MorePackageBean> = this.items.toMutableList()
        val last: MorePackageBean? = mutable.lastOrNull()
        // Same id: only the on-screen row's label and click target are refreshed; items keeps its
        // old object and no notify is sent, so an off-screen row is left untouched.
        if (last?.uniqueId == target.uniqueId) {
            val lastIndex: Int = this.items.lastIndex
            recyclerView.findViewHolderForAdapterPosition(lastIndex)?.itemView?.let { itemView ->
                updateActionLabel(itemView, target)
                itemView.setOnClickListener(ItemClickListener(target, this, lastIndex, 1))
            }
            return
        }
        // A card or empty list gets target appended, e.g. [Card, Card] becomes [Card, Card,
        // target] with an insert notified at index 2.
        if (last !is HorizontalAxis && last !is SpecialPackageItem) {
            mutable.add(target)
            this.items = mutable
            notifyItemInserted(mutable.lastIndex)
            return
        }
        // Otherwise the trailing package item is replaced in place, e.g. [Card, Special a] becomes
        // [Card, target].
        val i: Int = mutable.lastIndex
        mutable.set(i, target)
        this.items = mutable
        val itemView: View? = recyclerView.findViewHolderForAdapterPosition(i)?.itemView
        // A bound row is updated directly without a rebind; notifyItemChanged runs only when the
        // row has no view holder.
        if (itemView != null) {
            updateActionLabel(itemView, target)
            itemView.setOnClickListener(ItemClickListener(target, this, i, 1))
            return
        }
        notifyItemChanged(i)
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so each MorePackageBean is one of these three kinds; card rows are
        // type 0, package rows type 1.
        return when (this.items.get(position)) {
            is CardItem -> 0
            is SpecialPackageItem, is HorizontalAxis -> 1
        }
    }

    override fun bindItem(binding: ViewDataBinding, itemData: MorePackageBean, position: Int) {
        val root = binding.root
        root.setOnClickListener(ItemClickListener(itemData, this, position, 1))
        // Every row gets a click listener, but only the final position can animate.
        if (position != this.items.size - 1) return
        // Runs once per trailing uniqueId, so scrolling the same item back in does not animate
        // again.
        if ((itemData is SpecialPackageItem || itemData is HorizontalAxis) && this.lastUniqueId != itemData.uniqueId) {
            val uniqueId = itemData.uniqueId
            this.lastUniqueId = uniqueId
            val root2 = binding.root
            when (this.animationMode) {
                CardAnimationMode.FADE -> {
                    root2.setAlpha(0.0f)
                    root2.animate().alpha(1.0f).setDuration(250L).start()
                }
                CardAnimationMode.SLIDE -> {
                    // Starts 100 px to the right and transparent, then slides in and fades up
                    // together over 250 ms.
                    root2.setTranslationX(100f)
                    root2.setAlpha(0.0f)
                    root2.animate().translationX(0.0f).alpha(1.0f).setDuration(250L).start()
                }
                else -> {}
            }
        }
    }

    override fun bindItemExtras(binding: ViewDataBinding, item: MorePackageBean, position: Int) {
        val root = binding.root
        // An itemHeight of 0 or less keeps the layout's own height; layoutParams are reassigned
        // only when the height differs.
        if (this.itemHeight > 0) {
            val layoutParams = root.layoutParams
            if (layoutParams.height != this.itemHeight) {
                layoutParams.height = this.itemHeight
                root.layoutParams = layoutParams
            }
        }
        // Called for every row; it does nothing for a CardItem.
        updateActionLabel(binding.root, item)
        if (item is CardItem) {
            // The !! throws if the card layout has no compose_button view.
            val cv = binding.root.findViewById<ComposeView>(R.id.compose_button)!!
            // Only purchasable cards get a button.
            cv.setContent {
                // Non-purchasable cards get empty content, so any button from an earlier binding
                // of this view is cleared.
                if (item.card.isPurchasable) BuyProductButton(item.card.isRecommended, 30.dp) { ItemActionLambda(this, binding, item, position, 0)() }
            }
        }
    }

    public override fun getLayoutId(type: Int): Int {
        when (type) {
            0 -> return R.layout.item_setting_member_card
            1 -> return R.layout.item_more_package
            else -> {
                // An unknown type is logged and falls back to the card layout rather than failing.
                LogUtils.e("Adapter", "未知 viewType: " + type)
                return R.layout.item_setting_member_card
            }
        }
    }

    companion object {
        /** Shows the action label of a trailing package item, redrawing only when it changes. */
        @JvmStatic
        fun updateActionLabel(view: View, item: MorePackageBean) {
            if (item is SpecialPackageItem || item is HorizontalAxis) {
                val tvAction: VerticalTextView? = view.findViewById(R.id.tv_special_package_action)
                val action: String
                // Equality with HorizontalAxis selects the first label; any SpecialPackageItem
                // gets the second.
                if (item == HorizontalAxis) {
                    action = "松手进入"
                } else {
                    action = "更多套餐"
                }
                val current = tvAction?.text?.toString()
                if (current != action) {
                    if (tvAction != null) {
                        tvAction.text = action
                    }
                    if (tvAction != null) {
                        tvAction.invalidate()
                    }
                }
            }
        }
    }
}

/**
 * The 立刻购买 button of a package card. Recommended cards get the accented one, 109 by 33 with
 * 12 sp text; others a plain one, 90 wide with 10 sp text. The border gradient is the fill's in
 * reverse order.
 */
@Composable
internal fun BuyProductButton(recommended: Boolean, plainHeight: Dp, onClick: () -> Unit) {
    MaterialTheme {
        if (recommended) {
            DefaultButton(Modifier.width(109.dp).height(33.dp), "立刻购买", 12.sp, Color(4285179417L),
                listOf(Color.White.copy(alpha = 0.3f), Color.Transparent), listOf(Color.Transparent, Color.White.copy(alpha = 0.3f)),
                Color.White, Color(436207616), R.font.pingfangsc_subset_buy_product_btn_500, onClick)
        } else {
            // The plain button's height comes from the caller: 30 dp from MixedItemAdapter, 33 dp
            // from ProductCardAdapter.
            DefaultButton(Modifier.width(90.dp).height(plainHeight), "立刻购买", 10.sp, Color.White,
                listOf(Color.White, Color.White.copy(alpha = 0f)), listOf(Color.White.copy(alpha = 0f), Color.White),
                Color.Gray, Color(4293980400L), R.font.pingfangsc_subset_buy_product_btn_500, onClick)
        }
    }
}
