/*
 * Binds the login screen's views to a LoginVM. setViewModel, changes to observed fields and
 * invalidateAll each set bits in dirtyFlags and request a rebind. executeBindings then consumes
 * those bits: it pushes view-model values into the views and attaches click and text-change
 * handlers. Bits 0x1, 0x2 and 0x4 mark the agreement, sms and phone fields, 0x8 marks a new view
 * model and 0x10 a full rebind, and each block tests a mask made of its own field bit plus 0x8 and
 * 0x10. The three TextInverseListener fields are read only on a full rebind, so they must be
 * assigned before invalidateAll to take effect.
 */
package com.renneTo.carlogbook.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.core.widget.doAfterTextChanged
import app.callback2.ActionHolder
import app.utils.AppUtils2
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.login.vm.LoginVM
import com.renneTo.carlogbook.view.OverScrollView

class LoginActivityBinding(`bindingComponent`: Any?, view: View,
    localFieldCount: Int,
    agreementContainer: ConstraintLayout?,
    cbAgreement: AppCompatCheckBox?,
    clLogin: ConstraintLayout?,
    etMsg: AppCompatEditText?,
    etPhone: AppCompatEditText?,
    guideline: Guideline?,
    ivLoginBtnRightArrow: AppCompatImageView?,
    ivRightArrow: AppCompatImageView?,
    phoneArea: AppCompatTextView?,
    phoneLayout: ConstraintLayout?,
    smsLayout: ConstraintLayout?,
    tvAgreement: AppCompatTextView?,
    tvGetSms: AppCompatTextView?,
    tvLogin: AppCompatTextView?,
    tvSms: AppCompatTextView?,
    tvTitle: AppCompatTextView?,
    scrollView: OverScrollView?
) : ActivityLoginBinding(`bindingComponent`, view, localFieldCount,
            agreementContainer,
            cbAgreement,
            clLogin,
            etMsg,
            etPhone,
            guideline,
            ivLoginBtnRightArrow,
            ivRightArrow,
            phoneArea,
            phoneLayout,
            smsLayout,
            tvAgreement,
            tvGetSms,
            tvLogin,
            tvSms,
            tvTitle,
            scrollView
) {
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.tv_title, 6)
            put(R.id.phone_layout, 7)
            put(R.id.phone_area, 8)
            put(R.id.sms_layout, 9)
            put(R.id.tv_sms, 10)
            put(R.id.iv_right_arrow, 11)
            put(R.id.guideline, 12)
            put(R.id.tv_login, 13)
            put(R.id.iv_login_btn_right_arrow, 14)
            put(R.id.agreement_container, 15)
            put(R.id.tv_agreement, 16)
        }
    }

    /**
     * Attached to cbAgreement only when a pass sees bit 0x10; null removes the checkbox's listener
     * instead.
     */
    @JvmField
    var agreementListener: TextInverseListener? = null

    /**
     * Handed to TextViewBindingAdapter.setTextWatcher for etMsg, and only during a full rebind.
     */
    @JvmField
    var smsListener: TextInverseListener? = null

    /**
     * Handed to TextViewBindingAdapter.setTextWatcher for etPhone, and only during a full rebind.
     */
    @JvmField
    var phoneListener: TextInverseListener? = null

    /**
     * Pending-change bits, touched only inside synchronized(this); starting at 0 means nothing is
     * bound until setViewModel or invalidateAll sets a bit.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    /**
     * Kept so the next rebind can remove this watcher before adding a fresh one; otherwise each
     * rebind would stack another watcher and fire the sms command repeatedly.
     */
    private var smsCommandWatcher: TextWatcher? = null

    private var phoneCommandWatcher: TextWatcher? = null

    /**
     * Slot 0 is isAgreementChecked, 1 is sms and 2 is phone, matching the updateRegistration calls
     * in executeBindings. Only fieldId 0 sets a bit and returns true; any other combination
     * returns false and leaves dirtyFlags as it was.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onAgreementChanged(fieldId);
            }
            1 -> {
                return onSmsChanged(fieldId);
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false;
    }
    /**
     * Sets bit 0x1, so the next pass re-reads isAgreementChecked and touches only the checkbox.
     */
    fun onAgreementChanged(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                }
                true
            }
            else -> false
        }
    }
    /**
     * Sets bit 0x2, so the next pass runs only the 0x1a blocks and rewrites etMsg's text.
     */
    fun onSmsChanged(fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                }
                true
            }
            else -> false
        }
    }

    /**
     * dirtyFlags is copied and cleared under the lock first, so a change arriving mid-pass sets
     * fresh bits for the next pass instead of being lost. Example: a phone change alone leaves
     * 0x4, so only the 0x1c blocks run and etPhone gets the new text. After setViewModel (0x8),
     * every mask matches except the 0x10-only block, so the listeners are not re-attached.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var viewModelIsAgreementCheckedGetJavaLangObjectNullBooleanSafeUnbox = false
        var viewModelLoginOnClickBindingCommand: ActionHolder? = null
        var viewModelGetSmsOnClickBindingCommand: ActionHolder? = null
        var viewModelSmsEdittextChangeBindingCommand: ActionHolder? = null
        var viewModelPhoneEdittextChangeBindingCommand: ActionHolder? = null
        var smsViewModelSmsGet: String? = null
        var viewModelPhoneGetJavaLangObjectNullString: String? = null
        var viewModelIsAgreementChecked: ObservableField<Boolean>? = null
        var viewModelIsAgreementCheckedGetJavaLangObjectNull :Any? = null
        var viewModelSms: ObservableField<String>? = null
        var viewModelPhone: ObservableField<String>? = null
        var viewModel = mViewModel

        val currentHexDirty_1 = dirtyFlagsLocal and 0x1fL
        if (currentHexDirty_1 != 0L) {
            if ((dirtyFlagsLocal and 0x19L) != 0L) {

                        // read viewModel.isAgreementChecked
                        viewModelIsAgreementChecked = if (viewModel != null) viewModel.isAgreementChecked else null
                        // Registers the field in slot 0 so that its later changes reach
                        // onFieldChange.
                        updateRegistration(0, viewModelIsAgreementChecked)

                        viewModelIsAgreementCheckedGetJavaLangObjectNull = viewModelIsAgreementChecked?.get()

                // safeUnbox turns a null Boolean, from a missing view model or an unset field,
                // into false, so the checkbox shows unchecked.
                viewModelIsAgreementCheckedGetJavaLangObjectNullBooleanSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsAgreementCheckedGetJavaLangObjectNull as Boolean?)

            }
            if ((dirtyFlagsLocal and 0x1aL) != 0L) {

                        // read viewModel.sms
                        viewModelSms = if (viewModel != null) viewModel.sms else null
                        updateRegistration(1, viewModelSms)

        // read viewModelSms.get()
                smsViewModelSmsGet = if (viewModelSms != null) viewModelSms.get() as String? else null
            }
            // The four commands are plain properties and are not observed, so they are re-read
            // only for a new view model or a full rebind.
            if ((dirtyFlagsLocal and 0x18L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.loginOnClickBindingCommand
                    viewModelLoginOnClickBindingCommand = viewModel.loginOnClickBindingCommand
                    // read viewModel.getSmsOnClickBindingCommand
                    viewModelGetSmsOnClickBindingCommand = viewModel.getSmsOnClickBindingCommand
                    // read viewModel.smsEdittextChangeBindingCommand
                    viewModelSmsEdittextChangeBindingCommand = viewModel.smsEdittextChangeBindingCommand
                    // read viewModel.phoneEdittextChangeBindingCommand
                    viewModelPhoneEdittextChangeBindingCommand = viewModel.phoneEdittextChangeBindingCommand
                
                }
            }
            if ((dirtyFlagsLocal and 0x1cL) != 0L) {

                        // read viewModel.phone
                        viewModelPhone = if (viewModel != null) viewModel.phone else null
                        updateRegistration(2, viewModelPhone)

        // read viewModelPhone.get()
                viewModelPhoneGetJavaLangObjectNullString = if (viewModelPhone != null) viewModelPhone.get() as String? else null
            }
        }
        if ((dirtyFlagsLocal and 0x19L) != 0L) {
            // Comparing first means an unchanged value is not written back to the checkbox.
            if (this.cbAgreement.isChecked() != viewModelIsAgreementCheckedGetJavaLangObjectNullBooleanSafeUnbox) {
                this.cbAgreement.setChecked(viewModelIsAgreementCheckedGetJavaLangObjectNullBooleanSafeUnbox)
            }
        }
        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            val agreementCheckedListener = this.agreementListener
            if (agreementCheckedListener == null) {
                this.cbAgreement.setOnCheckedChangeListener(null)
            } else {
                this.cbAgreement.setOnCheckedChangeListener { _, _ -> agreementCheckedListener.onChange() }
            }
            TextViewBindingAdapter.setTextWatcher(this.etMsg, null, null, null, smsListener)
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneListener)
        }
        if ((dirtyFlagsLocal and 0x18L) != 0L) {
            AppUtils2.bindThrottledClick(clLogin, viewModelLoginOnClickBindingCommand)
            // Removing the old watcher before attaching a new one keeps at most one command
            // watcher on etMsg; etPhone follows the same pattern below.
            smsCommandWatcher?.let { this.etMsg.removeTextChangedListener(it) }
            smsCommandWatcher = null
            if (viewModelSmsEdittextChangeBindingCommand != null) {
                // The watcher passes the edited text to the command's consumer as a String, or
                // null for a null Editable; a null consumer turns the call into a no-op.
                smsCommandWatcher = this.etMsg.doAfterTextChanged { viewModelSmsEdittextChangeBindingCommand?.consumer?.call(it?.toString()) }
            }
            phoneCommandWatcher?.let { this.etPhone.removeTextChangedListener(it) }
            phoneCommandWatcher = null
            if (viewModelPhoneEdittextChangeBindingCommand != null) {
                phoneCommandWatcher = this.etPhone.doAfterTextChanged { viewModelPhoneEdittextChangeBindingCommand?.consumer?.call(it?.toString()) }
            }
            AppUtils2.bindThrottledClick(tvGetSms, viewModelGetSmsOnClickBindingCommand)
        }
        if ((dirtyFlagsLocal and 0x1aL) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so the cursor is not reset while the user types.
            TextViewBindingAdapter.setText(this.etMsg, smsViewModelSmsGet)
        }
        if ((dirtyFlagsLocal and 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetJavaLangObjectNullString)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    /**
     * Replaces every bit with 0x10, which all masks include, so the next pass re-reads everything
     * and re-attaches the listeners.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
                dirtyFlags = 0x10L
        }
        requestRebind()
    }
    /**
     * Accepts only variable id 6; any other id returns false and changes nothing, and a value that
     * is not a LoginVM makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            // 6 is the id of the viewModel variable
            if (6 == variableId) {
                setViewModel(variable as LoginVM?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }
    /**
     * Stores the model, sets 0x8 and notifies id 6 before requesting the rebind that refreshes all
     * fields and commands.
     */
    override fun setViewModel(ViewModel: LoginVM?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }
}
