/*
 * Pushes text typed into one of three edit texts of a PointsWithdrawalBindingImpl back into the
 * matching ObservableField of its PointsWithdrawalVM. One listener is created per input with a
 * fixed bindingIndex, and onChange uses that index to pick both the edit text and the field. The
 * view model is read from the binding on each call, so a view model set later is picked up.
 * Nothing is written while the view model or its field is null.
 */
package com.renneTo.carlogbook.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM;

import androidx.databinding.adapters.TextViewBindingAdapter;

// Writes the text of one of the withdrawal inputs back into the view model
public final class PointsWithdrawalInputListener implements InverseBindingListener {

    /**
     * 0 selects the use-amount input, 1 the WeChat account input, and any other value the Alipay
     * account input.
     */
    public final int bindingIndex;

    /**
     * Owner of the edit texts and of the mViewModel reference that onChange reads.
     */
    public final PointsWithdrawalBindingImpl binding;

    public PointsWithdrawalInputListener(final PointsWithdrawalBindingImpl binding, final int bindingIndex) {
        this.bindingIndex = bindingIndex;
        this.binding = binding;
    }

    @Override
    public void onChange() {
        switch (bindingIndex) {
            case 0: {
                final String text;
                final PointsWithdrawalBindingImpl currentBinding;
                ObservableField<String> useAmountObservableField;
                // The text is read before the view model is checked, so it is read even when it
                // will then be dropped.
                text = TextViewBindingAdapter.getTextString(binding.getUseAmountEditText());
                currentBinding = binding;
                useAmountObservableField = null;
                final PointsWithdrawalVM mViewModel = currentBinding.mViewModel;
                if (mViewModel != null) {
                    useAmountObservableField = mViewModel.getUseAmountObservableField();
                }
                if (useAmountObservableField != null) {
                    // ObservableField.set stores the text and notifies the field's callbacks when
                    // the value differs from the current one.
                    useAmountObservableField.set(text);
                    break;
                }
                break;
            }
            case 1: {
                final String text;
                final PointsWithdrawalBindingImpl currentBinding;
                ObservableField<String> inputWechatAccountObservableField;
                text = TextViewBindingAdapter.getTextString(binding.getWechatAccountEditText());
                currentBinding = binding;
                inputWechatAccountObservableField = null;
                final PointsWithdrawalVM mViewModel = currentBinding.mViewModel;
                if (mViewModel != null) {
                    inputWechatAccountObservableField = mViewModel.getInputWechatAccountObservableField();
                }
                if (inputWechatAccountObservableField != null) {
                    inputWechatAccountObservableField.set(text);
                    break;
                }
                break;
            }
            // Every index other than 0 and 1 lands here; for example, index 2 and index -1 both
            // write to the Alipay field.
            default: {
                final String text;
                final PointsWithdrawalBindingImpl currentBinding;
                ObservableField<String> inputAlipayAccountObservableField;
                text = TextViewBindingAdapter.getTextString(binding.getAlipayAccountEditText());
                currentBinding = binding;
                inputAlipayAccountObservableField = null;
                final PointsWithdrawalVM mViewModel = currentBinding.mViewModel;
                if (mViewModel != null) {
                    inputAlipayAccountObservableField = mViewModel.getInputAlipayAccountObservableField();
                }
                if (inputAlipayAccountObservableField != null) {
                    inputAlipayAccountObservableField.set(text);
                    break;
                }
                break;
            }
        }
    }
}
