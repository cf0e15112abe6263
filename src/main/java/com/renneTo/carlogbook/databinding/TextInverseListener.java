package com.renneTo.carlogbook.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import bindingadapter.TextBindingAdapters;

import com.renneTo.carlogbook.bussiness.login.vm.LoginVM;
import com.renneTo.carlogbook.bussiness.setting.vm.AllProductListVM;

/**
 * 双向绑定数据变更
 */
public final class TextInverseListener implements InverseBindingListener {
    /**
     * Picks the view-to-model path. Values 0 to 2 are login fields, and any other value is the
     * agent id on the product list.
     */
    public final int caseIndex;
    public final ViewDataBinding binding;

    /**
     * The binding must match the index, or the casts in onChange throw ClassCastException.
     */
    public TextInverseListener(ViewDataBinding binding, int sourceId){
        this.caseIndex = sourceId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Each case ends with break. Without it, the next field would be written as well.
        switch(this.caseIndex){
            case 0:{
                ActivityLoginBinding activityLoginBinding = (LoginActivityBinding)this.binding;
                boolean checked = activityLoginBinding.cbAgreement.isChecked();
                LoginVM login = activityLoginBinding.mViewModel;
                // With no view model or no observable, the user's input is dropped.
                if (login != null) {
                    androidx.databinding.l_2 isAgreementChecked = login.isAgreementChecked();
                    if (isAgreementChecked != null) {
                        isAgreementChecked.a(checked);
                    }
                }
            }
            break;
            case 1:{
                ActivityLoginBinding activityLoginBinding = (LoginActivityBinding)this.binding;
                String smsText = TextBindingAdapters.getText(activityLoginBinding.etMsg);
                LoginVM login = activityLoginBinding.mViewModel;
                if(login != null){
                    androidx.databinding.l_2 sms = login.sms;
                    if (sms != null) {
                        sms.a(smsText);
                    }
                }
            }
            break;
            case 2:{
                ActivityLoginBinding activityLoginBinding = (LoginActivityBinding)this.binding;
                String phoneText = TextBindingAdapters.getText(activityLoginBinding.etPhone);
                LoginVM login = activityLoginBinding.mViewModel;
                if(login != null){
                    androidx.databinding.l_2 phone = login.phone;
                    if (phone != null) {
                        phone.a(phoneText);
                    }
                }
            }
            break;
            default:{
                ActivityAllProductListBinding activityAllProductListBinding = (AllProductListBindingImpl) this.binding;
                String agentIdCopy = TextBindingAdapters.getText(activityAllProductListBinding.etAgentId);
                AllProductListVM viewModel = activityAllProductListBinding.mViewModel;
                if(viewModel != null){
                    androidx.databinding.l_2 agentId = viewModel.getAgentId();
                    if(agentId != null){
                        agentId.a(agentIdCopy);
                    }
                }
            }
            break;
        }
    }
}
