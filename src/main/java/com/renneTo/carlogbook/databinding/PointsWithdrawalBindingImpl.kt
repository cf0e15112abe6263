/*
 * Keeps the views of the points withdrawal screen in step with a PointsWithdrawalVM through
 * Android data binding: three edit texts with dash lines under them, three clickable layouts and a
 * total-amount text. The view model's seven observable fields are registered under local ids 0-6,
 * and a change to one sets the matching dirty bit. executeBindings then takes and clears those
 * bits under a lock and rewrites only the views they cover. Setting the view model sets bit 7 and
 * invalidateAll sets bit 8, and each of these makes every field be read again.
 */
package com.renneTo.carlogbook.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM
import com.renneTo.carlogbook.view.CommonTitleBar
import com.renneTo.carlogbook.view.DashLineView
import com.renneTo.carlogbook.view.OverScrollView

import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback2.ActionHolder
import app.database.SqlCompat
import app.utils.AppUtils2
import focus.FocusChangeListener

/**
 * Built from a root view by the public constructor, which lets mapBindings collect views into 17
 * slots and unpacks them into this primary constructor. The 7 passed to the superclass is the
 * count of local observable ids, matching ids 0-6 in onFieldChange.
 */
class PointsWithdrawalBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    val alipayAccountDashLine: DashLineView,
    val wechatAccountContainer: LinearLayout,
    val useAmountEditText: AppCompatEditText,
    val useAmountDashLine: DashLineView,
    val wechatAccountLayout: LinearLayoutCompat,
    val wechatAccountEditText: AppCompatEditText,
    val wechatAccountDashLine: DashLineView,
    val alipayAccountLayout: LinearLayoutCompat,
    val alipayAccountEditText: AppCompatEditText,
    rootContainer: LinearLayoutCompat,
    tvTotalAmount: AppCompatTextView,
    composeSubmitNow: ComposeView?,
    commonTitleBar: CommonTitleBar?,
    llContent: LinearLayout?,
    tvTotalAmountTitle: AppCompatTextView?,
    vPartingLine: View?,
    viewOsv: OverScrollView?
) : ActivityPointsWithdrawalBinding(
    bindingComponent, root, 7, commonTitleBar, composeSubmitNow, llContent, rootContainer,
    tvTotalAmount, tvTotalAmountTitle, vPartingLine, viewOsv
) {
    // Bits 0-6 mark changed observable fields, bit 7 the view model, bit 8 a full rebind.
    var dirtyFlags: Long = -1
    /**
     * One focus listener per edit text, each built in init with index 1, 2 or 3, the same keys
     * handleEditTextFocusChange branches on.
     */
    val alipayAccountFocusListener: FocusChangeListener
    val useAmountFocusListener: FocusChangeListener
    val wechatAccountFocusListener: FocusChangeListener
    /**
     * Built with indices 0-2 and passed to setTextWatcher as its fifth argument, the
     * text-attribute-changed listener, on each of the three edit texts.
     */
    val alipayAccountTextListener: PointsWithdrawalInputListener
    val useAmountTextListener: PointsWithdrawalInputListener
    val wechatAccountTextListener: PointsWithdrawalInputListener

    /**
     * Routes a focus event by index: 1 is the use amount field, 2 the WeChat account, 3 the Alipay
     * account. Any other index does nothing, and so does any event that arrives before a view
     * model is set.
     */
    fun handleEditTextFocusChange(view: View, index: Int, hasFocus: Boolean) {
        when (index) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onUseAmountEditTextFocusChanged(view, hasFocus)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onInputWechatAccountEditTextFocusChanged(view, hasFocus)
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.onInputAlipayAccountEditTextFocusChanged(view, hasFocus)
                }
            }
        }
    }

    /**
     * Works in two phases. First, for each dirty bit, it reads the matching view model field,
     * registers it so later changes notify this binding, and works out text or dash colour.
     * Second, it pushes only those values to the views. Every mask contains 384 (bits 7 and 8), so
     * a new view model or a full rebind refreshes everything.
     */
    override fun executeBindings() {
        var totalAmountObservableField: ObservableField<*>?
        var focusUseAmountObservableField: ObservableField<*>?
        var inputWechatAccountObservableField: ObservableField<*>?
        var inputAlipayAccountObservableField: ObservableField<*>?
        var inputAlipayAccountText: String? = null
        var focusInputAlipayAccountObservableField: ObservableField<*>?
        var focusInputWechatAccountObservableField: ObservableField<*>?
        var focusInputAlipayAccountBindingCommand: ActionHolder? = null
        var focusInputWechatAccountBindingCommand: ActionHolder? = null
        var focusUseAmountBindingCommand: ActionHolder? = null
        var useAmountText: String? = null
        var totalAmountText: String? = null
        // Colours start at 0 but are applied only under the same mask that computed them, so the 0
        // never reaches a dash line.
        var applyColor6 = 0
        var focusAlipayAccount: Boolean? = null
        var inputWechatAccountText: String? = null
        var applyColor9 = 0
        var focusWechatAccount: Boolean? = null
        var focusUseAmount: Boolean? = null
        var applyColor5 = 0
        var selected: Boolean
        // Snapshots and clears the flags under the same lock the onChange methods use. A change
        // that arrives during this pass therefore sets a fresh bit for the next pass instead of
        // being lost.
        var computedDirtyFlags = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        val viewModel = mViewModel
        // 511 keeps bits 0-8. If none is set, the first phase is skipped and no mask in the second
        // phase matches either.
        val updateMode = computedDirtyFlags and 511
        if (updateMode != 0L) {
            // 385 = 256 + 128 + 1, so this runs on a full rebind, a new view model or a changed
            // use amount. With a null view model the field is null, updateRegistration drops any
            // earlier listener under id 0, and the text becomes null.
            if (computedDirtyFlags and 385L != 0L) {
                val useAmountObservableField: ObservableField<*>? = viewModel?.useAmountObservableField
                // The id given here is the field number onFieldChange later receives when this
                // observable changes.
                updateRegistration(0, useAmountObservableField)
                useAmountText = useAmountObservableField?.get() as String?
            }
            // The commands are plain properties, not observables, so only a new view model or a
            // full rebind refreshes them. With no view model they stay null.
            if (computedDirtyFlags and 384L != 0L && viewModel != null) {
                focusInputWechatAccountBindingCommand = viewModel.focusInputWechatAccountBindingCommand
                focusInputAlipayAccountBindingCommand = viewModel.focusInputAlipayAccountBindingCommand
                focusUseAmountBindingCommand = viewModel.focusUseAmountBindingCommand
            }
            if (computedDirtyFlags and 386L != 0L) {
                focusInputWechatAccountObservableField = viewModel?.focusInputWechatAccountObservableField
                updateRegistration(1, focusInputWechatAccountObservableField)
                // safeUnbox turns a null Boolean into false, so a missing field or view model
                // counts as unfocused.
                focusWechatAccount = focusInputWechatAccountObservableField?.get() as Boolean?
                selected = ViewDataBinding.safeUnbox(focusWechatAccount)
                if (computedDirtyFlags and 386L != 0L) {
                    computedDirtyFlags = if (selected) {
                        computedDirtyFlags or 1024
                    } else {
                        computedDirtyFlags or 512
                    }
                }
                // Example: a WeChat focus value of true gives R.color.black for its dash line,
                // while false or null gives R.color.black_10_percent.
                applyColor9 = ViewDataBinding.getColorFromResource(
                    wechatAccountDashLine,
                    if (selected) R.color.black else R.color.black_10_percent
                )
            }
            if (computedDirtyFlags and 388L != 0L) {
                // Same pattern for the use amount focus, under id 2 and value 4 (mask 388),
                // colouring useAmountDashLine.
                focusUseAmountObservableField = viewModel?.focusUseAmountObservableField
                updateRegistration(2, focusUseAmountObservableField)
                focusUseAmount = focusUseAmountObservableField?.get() as Boolean?
                selected = ViewDataBinding.safeUnbox(focusUseAmount)
                if (computedDirtyFlags and 388L != 0L) {
                    computedDirtyFlags = if (selected) {
                        computedDirtyFlags or 16384
                    } else {
                        computedDirtyFlags or 8192
                    }
                }
                applyColor5 = ViewDataBinding.getColorFromResource(
                    useAmountDashLine,
                    if (selected) R.color.black else R.color.black_10_percent
                )
            }
            if (computedDirtyFlags and 392L != 0L) {
                // Ids 3-5 carry text only: the WeChat account (value 8, mask 392), the Alipay
                // account (value 16, mask 400) and the total amount (value 32, mask 416).
                inputWechatAccountObservableField = viewModel?.inputWechatAccountObservableField
                updateRegistration(3, inputWechatAccountObservableField)
                inputWechatAccountText = inputWechatAccountObservableField?.get() as String?
            }
            if (computedDirtyFlags and 400L != 0L) {
                inputAlipayAccountObservableField = viewModel?.inputAlipayAccountObservableField
                updateRegistration(4, inputAlipayAccountObservableField)
                inputAlipayAccountText = inputAlipayAccountObservableField?.get() as String?
            }
            if (computedDirtyFlags and 416L != 0L) {
                totalAmountObservableField = viewModel?.totalAmountObservableField
                updateRegistration(5, totalAmountObservableField)
                totalAmountText = totalAmountObservableField?.get() as String?
            }
            if (computedDirtyFlags and 448L != 0L) {
                // The Alipay focus uses id 6 and value 64 (mask 448) and colours
                // alipayAccountDashLine.
                focusInputAlipayAccountObservableField = viewModel?.focusInputAlipayAccountObservableField
                updateRegistration(6, focusInputAlipayAccountObservableField)
                focusAlipayAccount = focusInputAlipayAccountObservableField?.get() as Boolean?
                selected = ViewDataBinding.safeUnbox(focusAlipayAccount)
                if (computedDirtyFlags and 448L != 0L) {
                    computedDirtyFlags = if (selected) {
                        computedDirtyFlags or 4096
                    } else {
                        computedDirtyFlags or 2048
                    }
                }
                applyColor6 = ViewDataBinding.getColorFromResource(
                    alipayAccountDashLine,
                    if (selected) R.color.black else R.color.black_10_percent
                )
            }
        }
        // Second phase: each block repeats a first-phase mask, so it runs exactly when the values
        // it applies were computed in this pass.
        if (computedDirtyFlags and 448L != 0L) {
            alipayAccountDashLine.setDashColor(applyColor6)
            // The nullable focus value, not the unboxed one, goes to SqlCompat.focusOnChange along
            // with the edit text.
            SqlCompat.focusOnChange(alipayAccountEditText, focusAlipayAccount)
        }
        // Hands each view its command: the slot-2 container gets the use amount focus command, and
        // the two account layouts get their own focus commands. Null commands are passed when
        // there is no view model.
        if (computedDirtyFlags and 384L != 0L) {
            AppUtils2.bindThrottledClick(wechatAccountContainer, focusUseAmountBindingCommand)
            AppUtils2.bindThrottledClick(wechatAccountLayout, focusInputWechatAccountBindingCommand)
            AppUtils2.bindThrottledClick(alipayAccountLayout, focusInputAlipayAccountBindingCommand)
        }
        // Value 256 alone: listeners are attached only on a full rebind, which init requests
        // through invalidateAll. A new view model does not attach them again, and the listener
        // objects themselves are created once in init.
        if (computedDirtyFlags and 256L != 0L) {
            useAmountEditText.setOnFocusChangeListener(useAmountFocusListener)
            TextViewBindingAdapter.setTextWatcher(useAmountEditText, null, null, null, useAmountTextListener)
            wechatAccountEditText.setOnFocusChangeListener(wechatAccountFocusListener)
            TextViewBindingAdapter.setTextWatcher(wechatAccountEditText, null, null, null, wechatAccountTextListener)
            alipayAccountEditText.setOnFocusChangeListener(alipayAccountFocusListener)
            TextViewBindingAdapter.setTextWatcher(alipayAccountEditText, null, null, null, alipayAccountTextListener)
        }
        if (computedDirtyFlags and 388L != 0L) {
            SqlCompat.focusOnChange(useAmountEditText, focusUseAmount)
            useAmountDashLine.setDashColor(applyColor5)
        }
        if (computedDirtyFlags and 385L != 0L) {
            TextViewBindingAdapter.setText(useAmountEditText, useAmountText)
        }
        if (computedDirtyFlags and 386L != 0L) {
            SqlCompat.focusOnChange(wechatAccountEditText, focusWechatAccount)
            wechatAccountDashLine.setDashColor(applyColor9)
        }
        if (computedDirtyFlags and 392L != 0L) {
            TextViewBindingAdapter.setText(wechatAccountEditText, inputWechatAccountText)
        }
        if (computedDirtyFlags and 400L != 0L) {
            TextViewBindingAdapter.setText(alipayAccountEditText, inputAlipayAccountText)
        }
        if (computedDirtyFlags and 416L != 0L) {
            // The total amount is shown one way only: it is set here but has no watcher or focus
            // listener.
            TextViewBindingAdapter.setText(tvTotalAmount, totalAmountText)
        }
    }

    /**
     * True while any bit is set, including the full-rebind bit that init leaves before the first
     * pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Assigns 256 instead of OR-ing it in, but every mask in executeBindings contains 256, so the
     * other pending bits are covered anyway.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 256 }
        requestRebind()
    }

    /**
     * field is the local id given to updateRegistration, and index is the property id the
     * observable reports. A true result tells ViewDataBinding the change matters and a rebind is
     * needed. Unknown ids return false.
     */
    override fun onFieldChange(field: Int, firstSubject: Any?, index: Int): Boolean {
        return when (field) {
            0 -> onChangeUseAmount(index)
            1 -> onChangeFocusInputWechatAccount(index)
            2 -> onChangeFocusUseAmount(index)
            3 -> onChangeInputWechatAccount(index)
            4 -> onChangeInputAlipayAccount(index)
            5 -> onChangeTotalAmount(index)
            6 -> onChangeFocusInputAlipayAccount(index)
            else -> false
        }
    }

    /**
     * Each onChange method reacts only to property id 0, which ObservableField reports when its
     * value changes, and sets the bit of its local id. Here id 1 sets value 2.
     */
    private fun onChangeFocusInputWechatAccount(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 2 }
                return true
            }
        }
        return false
    }

    private fun onChangeFocusUseAmount(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 4 }
                return true
            }
        }
        return false
    }

    private fun onChangeFocusInputAlipayAccount(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 64 }
                return true
            }
        }
        return false
    }

    private fun onChangeInputAlipayAccount(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 16 }
                return true
            }
        }
        return false
    }

    private fun onChangeInputWechatAccount(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 8 }
                return true
            }
        }
        return false
    }

    private fun onChangeTotalAmount(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 32 }
                return true
            }
        }
        return false
    }

    private fun onChangeUseAmount(field: Int): Boolean {
        when (field) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                return true
            }
        }
        return false
    }

    /**
     * Only id 6 is accepted, the same id setViewModel announces through notifyPropertyChanged. The
     * value must be a PointsWithdrawalVM or null, or the cast throws.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            6 -> {
                setViewModel(value as PointsWithdrawalVM?)
                return true
            }
            else -> return false
        }
    }

    /**
     * OR-ing in 128 makes the next executeBindings re-read all seven fields and the commands from
     * the new model, moving each registration onto the new model's fields.
     */
    override fun setViewModel(viewModel: PointsWithdrawalVM?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    companion object {
        /**
         * Views whose ids are in this table go into slots 11-16. mapBindings fills the other
         * slots, 0-10, from the views' binding tags, which init later clears.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.common_title_bar, 11)
            sViewsWithIds.put(R.id.view_osv, 12)
            sViewsWithIds.put(R.id.ll_content, 13)
            sViewsWithIds.put(R.id.tv_total_amount_title, 14)
            sViewsWithIds.put(R.id.v_parting_line, 15)
            sViewsWithIds.put(R.id.compose_submit_now, 16)
        }
    }

    /**
     * Runs after dirtyFlags has been set to -1, because Kotlin runs initialisers in declaration
     * order, so invalidateAll at the end replaces that value with 256.
     */
    init {
        // Indices 1-3 match the branches of handleEditTextFocusChange. The text listeners below
        // use their own numbering, 0-2.
        useAmountFocusListener = FocusChangeListener(this, 1)
        wechatAccountFocusListener = FocusChangeListener(this, 2)
        alipayAccountFocusListener = FocusChangeListener(this, 3)
        useAmountTextListener = PointsWithdrawalInputListener(this, 0)
        wechatAccountTextListener = PointsWithdrawalInputListener(this, 1)
        alipayAccountTextListener = PointsWithdrawalInputListener(this, 2)
        // Clears the binding tags on the bound views. setRootTag then links the root view to this
        // binding.
        alipayAccountDashLine.setTag(null)
        wechatAccountContainer.setTag(null)
        useAmountEditText.setTag(null)
        useAmountDashLine.setTag(null)
        wechatAccountLayout.setTag(null)
        wechatAccountEditText.setTag(null)
        wechatAccountDashLine.setTag(null)
        alipayAccountLayout.setTag(null)
        alipayAccountEditText.setTag(null)
        rootContainer.setTag(null)
        tvTotalAmount.setTag(null)
        setRootTag(root)
        // Queues the first full bind. No view model is set yet, so every field resolves to null
        // until setViewModel runs.
        invalidateAll()
    }

    /**
     * 17 is the slot count: slots 0-10 for tagged views plus 11-16 from sViewsWithIds.
     */
    constructor(rootView: View) : this(
        null, rootView, ViewDataBinding.mapBindings(null, rootView, 17, null, sViewsWithIds)
    )

    /**
     * Unpacks the slots by index. Slot 0 is the root container, slot 1 the total-amount text, and
     * slots 2-10 the account and amount views. Slots 11-16 are cast as nullable types.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        rootView: View,
        viewBindings: Array<out Any?>
    ) : this(
        bindingComponent, rootView,
        viewBindings[10] as DashLineView,
        viewBindings[2] as LinearLayout,
        viewBindings[3] as AppCompatEditText,
        viewBindings[4] as DashLineView,
        viewBindings[5] as LinearLayoutCompat,
        viewBindings[6] as AppCompatEditText,
        viewBindings[7] as DashLineView,
        viewBindings[8] as LinearLayoutCompat,
        viewBindings[9] as AppCompatEditText,
        viewBindings[0] as LinearLayoutCompat,
        viewBindings[1] as AppCompatTextView,
        viewBindings[16] as ComposeView?,
        viewBindings[11] as CommonTitleBar?,
        viewBindings[13] as LinearLayout?,
        viewBindings[14] as AppCompatTextView?,
        viewBindings[15] as View?,
        viewBindings[12] as OverScrollView?
    )
}
