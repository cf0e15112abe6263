/*
 * Renders one MemberCardVo into a card layout: it writes type, price, original price, discount
 * rate and an expiry sentence into text views, sets the card width and shows or hides the discount
 * block. setBean and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and applies only the
 * work they select. Bit 0x1 marks a new bean and bit 0x2 a full refresh.
 */
package com.renneTo.carlogbook.databinding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo

/**
 * Slots 0–6 of bindings hold the views found during mapping, and slot 7 holds the compose button
 * listed in sViewsWithIds; llCard and clDiscount are taken from slots 0 and 2 in init.
 */
class ItemAllProductCardBindingImpl private constructor(root: View, bindings: Array<out Any?>) : ItemAllProductCardBinding(
    null, root, 0, bindings[7] as ComposeView,
    bindings[4] as AppCompatTextView, bindings[6] as AppCompatTextView, bindings[3] as AppCompatTextView, bindings[1] as AppCompatTextView, bindings[5] as AppCompatTextView
)
{
    // region binding

    constructor(root: View): this(root, ViewDataBinding.mapBindings(
        null, root, 8, null, sViewsWithIds))

    /**
     * Starts with every bit set, but init ends with invalidateAll, which replaces this with 0x2
     * alone before any bind runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val llCard: LinearLayoutCompat

    @JvmField
    val clDiscount: ConstraintLayout

    init {
        this.llCard = bindings[0] as LinearLayoutCompat
        this.llCard.setTag(null)
        this.clDiscount = bindings[2] as ConstraintLayout
        this.clDiscount.setTag(null)
        this.tvDiscountRate.setTag(null)
        this.tvExpire.setTag(null)
        this.tvOriginalPrice.setTag(null)
        this.tvPrice.setTag(null)
        this.tvType.setTag(null)

        setRootTag(root)

        // initialization complete
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Reading and zeroing the flags in one locked step means a setBean arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this)
        {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val bean: MemberCardVo? = mBean
        val beanFlags = dirtyFlags and 0x3L
        var beanShowDiscount = false
        var beanPrice: String? = null
        var beanDiscountRate: String? = null
        var beanOriginalPrice: String? = null
        var beanType: String? = null
        var androidStringConcatBeanExpireDate: String? = null

        if (beanFlags != 0L)
        {
            var beanExpireDate: String? = null
            if (bean != null)
            {
                beanShowDiscount = bean.showDiscount
                beanPrice = bean.price
                beanExpireDate = bean.expireDate
                beanDiscountRate = bean.discountRate
                beanOriginalPrice = bean.originalPrice
                beanType = bean.type
            }
            // With no bean, or a null expireDate, Kotlin string concatenation puts the word null
            // between the fixed prefix and suffix.
            androidStringConcatBeanExpireDate = "现在购买至 " + beanExpireDate + " 有效"
        }

        if (beanFlags != 0L)
        {
            val llCard: View = this.llCard
            // Every card type gets the same width
            beanType == "月度会员"
            // Converts 141 dp to pixels and truncates; at density 2.75 this gives 387.75, stored
            // as 387.
            val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 141f, llCard.resources.displayMetrics).toInt()
            val layoutParams = llCard.layoutParams
            layoutParams.width = width
            llCard.layoutParams = layoutParams

            // INVISIBLE rather than GONE keeps the discount block's space, so cards with and
            // without a discount keep the same layout.
            this.clDiscount.visibility = if (!beanShowDiscount) View.INVISIBLE else View.VISIBLE
            TextViewBindingAdapter.setText(this.tvDiscountRate, beanDiscountRate)
            TextViewBindingAdapter.setText(this.tvExpire, androidStringConcatBeanExpireDate)
            TextViewBindingAdapter.setText(this.tvOriginalPrice, beanOriginalPrice)
            TextViewBindingAdapter.setText(this.tvPrice, beanPrice)
            TextViewBindingAdapter.setText(this.tvType, beanType)
        }
        // Only the full-refresh bit reaches here, so bit 16 is ORed in after invalidateAll but not
        // after setBean alone; ORing keeps the view's other paint flags.
        if (dirtyFlags and 0x2L != 0L)
        {
            this.tvOriginalPrice.paintFlags = this.tvOriginalPrice.paintFlags or 16
        }
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this)
        {
            if (mDirtyFlags != 0L)
                return true
        }
        return false
    }

    override fun invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    /**
     * Stores the bean before marking bit 0x1, so the next executeBindings reads the new bean; the
     * views change on that rebind, not during this call.
     */
    override fun setBean(bean: MemberCardVo?) {
        this.mBean = bean
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Variable id 1 is the bean; any other id returns false so the caller knows this layout does
     * not use it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> {
                setBean(variable as MemberCardVo?)
                return true
            }
            else -> return false
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.compose_button, 7)
        }
    }

    // endregion binding
}
