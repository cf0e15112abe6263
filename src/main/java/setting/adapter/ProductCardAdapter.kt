/*
 * Binds a grid of MemberCardVo cards that all share one layout, sized two per row across the
 * screen. Each row's click goes through ItemClickListener, and the Compose buy button reports
 * presses through onItemClick via MemberCardClickLambda.
 */
package setting.adapter

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import app.adapter.BaseBindingAdapter
import app.adapter.ItemClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import com.renneTo.carlogbook.extension.getDpToPx

class ProductCardAdapter(itemList: List<MemberCardVo>, variableId: Int, viewModel: BaseViewModel) :
    BaseBindingAdapter<MemberCardVo>(itemList, variableId, viewModel) {

    var itemHeight = 0
    var onItemClick: ((View, MemberCardVo, Int?) -> Unit)? = null

    /**
     * Every card uses view type 0 and so the single layout.
     */
    override fun getItemViewType(item: Int): Int = 0

    override fun bindItem(binding: ViewDataBinding, itemData: MemberCardVo, position: Int) {
        // The row click uses mode 2, while MixedItemAdapter uses 1 for its rows.
        binding.root.setOnClickListener(ItemClickListener(itemData, this, position, 2))
    }

    override fun bindItemExtras(binding: ViewDataBinding, item: MemberCardVo, position: Int) {
        val root = binding.root
        if (this.itemHeight > 0) {
            val layoutParams = root.layoutParams
            if (layoutParams.height != this.itemHeight) {
                layoutParams.height = this.itemHeight
                root.layoutParams = layoutParams
            }
        }
        // Two cards per row between 20dp side margins and an 8dp gap
        val layoutParams = binding.root.layoutParams
        // Integer pixel math, e.g. a 1080 px screen at 3 px per dp gives (1080 - (120 + 24)) / 2 =
        // 468 px; the width is set on every bind, whatever itemHeight is.
        layoutParams.width = (ScreenUtils.getScreenWidth() - (20.getDpToPx() * 2 + 8.getDpToPx())) / 2
        binding.root.layoutParams = layoutParams
        val cv = binding.root.findViewById<ComposeView>(R.id.compose_button)!!
        // Only purchasable cards get a button.
        cv.setContent {
            if (item.isPurchasable) BuyProductButton(item.isRecommended, 33.dp) { MemberCardClickLambda(position, 0, binding, item, this)() }
        }
    }

    override fun getLayoutId(type: Int): Int = R.layout.item_all_product_card
}
