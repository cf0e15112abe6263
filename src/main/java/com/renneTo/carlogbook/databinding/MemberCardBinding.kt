/*
 * Binds a member-card item layout to a CardItem bean by copying fields of its MemberCardVo card
 * into five text views and into the visibility of the discount block. setBean sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings refreshes the texts for either bit, but applies the
 * strike-through paint flag only for 0x2. The constructor clears the view tags and calls
 * invalidateAll, so the first pass is always a full one.
 */
package com.renneTo.carlogbook.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import app.model.CardItem

class MemberCardBinding private constructor(view: View, bindings: Array<Any?>
) : ItemSettingMemberCardBinding(null, view, 0,
            bindings[7] as ComposeView?,
            bindings[4] as AppCompatTextView?,
            bindings[6] as AppCompatTextView?,
            bindings[3] as AppCompatTextView?,
            bindings[1] as AppCompatTextView?,
            bindings[5] as AppCompatTextView?
) {
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // The compose button is placed in slot 7 of the eight-slot array built by the
            // secondary constructor.
            put(R.id.compose_button, 7)
        }
    }

    /**
     * mapBindings walks the view tree into an 8-slot array, which the private constructor unpacks
     * by index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val discountLayout: ConstraintLayout = bindings[2] as ConstraintLayout

    init {
        (bindings[0] as LinearLayoutCompat?)!!.setTag(null)
        discountLayout.setTag(null)
        tvDiscountRate.setTag(null)
        tvExpire.setTag(null)
        tvOriginalPrice.setTag(null)
        tvPrice.setTag(null)
        tvType.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var cardShowDiscountJavaLangBooleanSafeUnbox = false
        var cardDiscountRateGetJavaLangObjectNullInt: String? = null
        var beanCardTypeGetJavaLangObjectNullInt: String? = null
        var beanCardExpireDateGetJavaLangObjectNullString: String? = null
        var cardExpireDateJavaLangStringNull: String? = null
        var cardOriginalPriceJavaLangStringNullMBeanCardJavaLangStringNull: String? = null
        var cardPriceJavaLangStringNull: String? = null
        var mBeanCard: MemberCardVo? = null

        val mBean = this.mBean
        // 0x3 is the bean bit plus the full-rebind bit, and either one re-reads the card.
        val currentHexDirty_1 = dirtyFlagsLocal and 0x3L
        if (currentHexDirty_1 != 0L) {

            // read Bean.card
            mBeanCard = if (mBean != null) mBean.card else null

            // With no bean or no card, every text stays null and showDiscount stays false, which
            // hides the discount block.
            if (mBeanCard != null) {
                cardPriceJavaLangStringNull = mBeanCard.price
                cardDiscountRateGetJavaLangObjectNullInt = mBeanCard.discountRate
                beanCardTypeGetJavaLangObjectNullInt = mBeanCard.type
                cardShowDiscountJavaLangBooleanSafeUnbox = mBeanCard.showDiscount
                cardOriginalPriceJavaLangStringNullMBeanCardJavaLangStringNull = mBeanCard.originalPrice
                cardExpireDateJavaLangStringNull = mBeanCard.expireDate
            }
            // Wraps the expire date in fixed text that contains a line break; this step runs even
            // when the card is null.
            beanCardExpireDateGetJavaLangObjectNullString = "\u73b0\u5728\u8d2d\u4e70\u81f3\n" + cardExpireDateJavaLangStringNull + " \u6709\u6548"
        }
        if (currentHexDirty_1 != 0L) {

            // INVISIBLE rather than GONE keeps the block's space, so the card's layout does not
            // shift.
            this.discountLayout.setVisibility(if (!cardShowDiscountJavaLangBooleanSafeUnbox) View.INVISIBLE else View.VISIBLE)
            TextViewBindingAdapter.setText(this.tvDiscountRate, cardDiscountRateGetJavaLangObjectNullInt)
            TextViewBindingAdapter.setText(this.tvExpire, beanCardExpireDateGetJavaLangObjectNullString)
            TextViewBindingAdapter.setText(this.tvOriginalPrice, cardOriginalPriceJavaLangStringNullMBeanCardJavaLangStringNull)
            TextViewBindingAdapter.setText(this.tvPrice, cardPriceJavaLangStringNull)
            TextViewBindingAdapter.setText(this.tvType, beanCardTypeGetJavaLangObjectNullInt)
        }
        // OR keeps the view's other paint flags. The flag stays on the view, so setting it once
        // per full rebind is enough.
        if ((dirtyFlagsLocal and 0x2L) != 0L) {
            // strike through the original price
            this.tvOriginalPrice.setPaintFlags(this.tvOriginalPrice.getPaintFlags() or 0x10)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    override fun invalidateAll(): Unit {
        synchronized(this) {
                dirtyFlags = 0x2L
        }
        requestRebind()
    }
    /**
     * No observable fields are registered, so only setBean and invalidateAll can mark this binding
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false;
    }
    /**
     * Only id 1 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            // 1 is the id of the bean variable
            if (1 == variableId) {
                setBean(variable as CardItem?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }
    /**
     * Stores the bean, sets 0x1 and notifies id 1 before requesting the rebind.
     */
    override fun setBean(Bean: CardItem?) {
        this.mBean = Bean
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
}
