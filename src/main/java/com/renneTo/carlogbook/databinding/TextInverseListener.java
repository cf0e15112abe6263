/*
 * One InverseBindingListener class serves several bindings, and caseIndex chooses which. Indexes
 * 0, 1 and 2 copy the login screen's agreement checkbox, SMS code field and phone field back into
 * LoginVM. Every other index copies the product list's etAgentId text into AllProductListVM's
 * agentId. Each onChange reads the view's current value and writes it into the view model's
 * observable field only when both the model and that field are non-null.
 */
package com.renneTo.carlogbook.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renneTo.carlogbook.bussiness.login.vm.LoginVM;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM;

/**
 * 双向绑定数据变更
 */
public final class TextInverseListener implements InverseBindingListener {
    /**
     * Fixed at construction. It selects the branch in onChange and must match the type of the
     * binding passed alongside it.
     */
    public final int caseIndex;
    /**
     * Cases 0 to 2 cast this to LoginActivityBinding and the default case casts it to
     * AllProductListBindingImpl, so a mismatched pair throws ClassCastException.
     */
    public final ViewDataBinding binding;

    public TextInverseListener(ViewDataBinding binding, int sourceId){
        this.caseIndex = sourceId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch(this.caseIndex){
            case 0:{
                // Copies the checkbox's checked state, autoboxed into the Boolean field.
                ActivityLoginBinding activityLoginBinding = (LoginActivityBinding)this.binding;
                boolean checked = activityLoginBinding.cbAgreement.isChecked();
                LoginVM login = activityLoginBinding.mViewModel;
                if (login != null) {
                    androidx.databinding.ObservableField<Boolean> isAgreementChecked = login.isAgreementChecked();
                    if (isAgreementChecked != null) {
                        isAgreementChecked.set(checked);
                    }
                }
            }
            break;
            case 1:{
                ActivityLoginBinding activityLoginBinding = (LoginActivityBinding)this.binding;
                // Reads the SMS field's current text as a String and writes it into the model's
                // sms field.
                String smsText = TextViewBindingAdapter.getTextString(activityLoginBinding.etMsg);
                LoginVM login = activityLoginBinding.mViewModel;
                if(login != null){
                    androidx.databinding.ObservableField<String> sms = login.sms;
                    if (sms != null) {
                        sms.set(smsText);
                    }
                }
            }
            break;
            case 2:{
                ActivityLoginBinding activityLoginBinding = (LoginActivityBinding)this.binding;
                // Reads the phone field's current text as a String and writes it into the model's
                // phone field.
                String phoneText = TextViewBindingAdapter.getTextString(activityLoginBinding.etPhone);
                LoginVM login = activityLoginBinding.mViewModel;
                if(login != null){
                    androidx.databinding.ObservableField<String> phone = login.phone;
                    if (phone != null) {
                        phone.set(phoneText);
                    }
                }
            }
            break;
            // The default branch also catches every index outside 0 to 2, including negative ones.
            default:{
                ActivityAllProductListBinding activityAllProductListBinding = (AllProductListBindingImpl) this.binding;
                String agentIdCopy = TextViewBindingAdapter.getTextString(activityAllProductListBinding.etAgentId);
                AllProductListVM viewModel = activityAllProductListBinding.mViewModel;
                if(viewModel != null){
                    androidx.databinding.ObservableField<String> agentId = viewModel.getAgentId();
                    if(agentId != null){
                        agentId.set(agentIdCopy);
                    }
                }
            }
            break;
        }
    }
}
