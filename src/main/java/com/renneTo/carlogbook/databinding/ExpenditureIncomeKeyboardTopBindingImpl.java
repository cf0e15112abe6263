/*
 * Keeps the expenditure/income keyboard's top panel in step with an
 * ExpenditureIncomeAmountKeyboardViewModel: the entered amount and its color, the remark text,
 * color and title, the location text and the add-remark click. Three observable fields own bits
 * 0x1 (remark), 0x2 (amount) and 0x4 (location); setViewModel marks 0x8 and invalidateAll marks
 * 0x10. Each executeBindings pass takes and clears the bits under the lock, re-reads and
 * re-registers the fields whose masks match and writes only to the matching views.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ObjectUtils;
import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.databinding.BindingAdaptersKt;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_top_number.AutoFitTextViewWithCursor;
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel;

import app.callback2.ActionHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils2;

public final class ExpenditureIncomeKeyboardTopBindingImpl extends ViewKeyboardTopExpenditureIncomeBinding  {

    /**
     * Maps five layout views, the location row and icon, two dividers and the amount title, to
     * indices 6 to 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_location, 6);
        sViewsWithIds.put(R.id.iv_location, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(R.id.tv_input_amount_title, 9);
        sViewsWithIds.put(R.id.v_cursor_divider, 10);
    }

    public long mDirtyFlags ;

    /**
     * Slot 1 handler: field id 0, which an ObservableField uses when its value is set, marks the
     * amount bit 0x2 and asks for a rebind.
     */
    public final boolean onChangeInputExpenditureIncomeAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 handler for the remark, marking 0x1; here too slot n maps to bit 1 << n.
     */
    public final boolean onChangeRemark(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * 0x10 belongs to every mask below and is the only bit that switches the amount cursor on, so
     * the cursor is shown after a full invalidation but not when only the model is replaced.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((ExpenditureIncomeAmountKeyboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in the remark, amount, location and command masks, so a new model refreshes every
     * bound view except the cursor, which depends on 0x10 alone.
     */
    @Override
    public final void setViewModel(ExpenditureIncomeAmountKeyboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= (long) 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slots match the updateRegistration calls below: 0 remark, 1 amount, 2 location, whose bit
     * 0x4 is set inline; an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemark(fieldId);
            case 1 :
                return onChangeInputExpenditureIncomeAmount(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (long) 0x4L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear in one locked step, so a change arriving during the pass sets a bit
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ColorsBlackTvInputAmount = 0;
        java.lang.String tvRemarkLocationGet = null;
        java.lang.String tvRemarkTitleTextRemark = null;
        int ColorsBlack30PercentTvInputAmount = 0;
        java.lang.String inputExpenditureIncomeAmountGet = null;
        boolean isNotEmptySRemark1 = false;
        ExpenditureIncomeAmountKeyboardViewModel viewModel = mViewModel;
        java.lang.String remarkS = null;
        ActionHolder addRemarkBindingCommand = null;

        // 0x1f covers all inputs. Example: a new remark alone leaves 0x1, which matches only the
        // 0x19 block here and the remark writes at the end.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField remarkObservableField = null;

                    if (viewModel != null) {
                        // read viewModel.remark
                        remarkObservableField = viewModel.remarkObservableField;
                    }
                    // Slot 0 follows the remark field of the current model; with a null model the
                    // listener is dropped and remarkS stays null.
                    updateRegistration(0, remarkObservableField);


                    if (remarkObservableField != null) {
                        // read viewModel.remark.get()
                        remarkS = (java.lang.String) remarkObservableField.get();
                    }


                    // read ObjectUtils.equals(viewModel.remark.get(), "无（非必填项）")
                    boolean remarkEquals0 = ObjectUtils.equals(remarkS, "无（非必填项）");
                    // read ObjectUtils.isNotEmpty(viewModel.remark.get())
                    isNotEmptySRemark1 = ObjectUtils.isNotEmpty(remarkS);
                if((dirtyFlags & 0x19L) != 0) {
                    if(remarkEquals0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(isNotEmptySRemark1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // The title depends on an exact match with the placeholder string: a remark
                    // equal to it gets the first title, any other value, null included, gets the
                    // second. Example: remark "abc" gives the second title, black text and the
                    // text "abc".
                    tvRemarkTitleTextRemark = ((remarkEquals0) ? ("点击添加备注") : ("点击修改备注"));


                    // Same match decides the remark color: the placeholder is dimmed with
                    // black_30_percent, anything else is black.
                    ColorsBlackTvInputAmount = ViewDataBinding.getColorFromResource(this.tvRemarkInput, remarkEquals0 ? R.color.black_30_percent : R.color.black);
            }

            // addRemarkBindingCommand comes from a plain getter, so it is re-read only on a new
            // model or full invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addRemarkBindingCommand
                        addRemarkBindingCommand = viewModel.getAddRemarkBindingCommand();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField inputExpenditureIncomeAmount = null;

                    if (viewModel != null) {
                        // read viewModel.inputExpenditureIncomeAmount
                        inputExpenditureIncomeAmount = viewModel.getInputExpenditureIncomeAmountObservableField();
                    }
                    updateRegistration(1, inputExpenditureIncomeAmount);


                    // A null field or value leaves the text null. Only the exact string "0" is
                    // dimmed; null or any other text, such as "0.5", is shown in black.
                    if (inputExpenditureIncomeAmount != null) {
                        // read viewModel.inputExpenditureIncomeAmount.get()
                        inputExpenditureIncomeAmountGet = (java.lang.String) inputExpenditureIncomeAmount.get();
                    }


                    // read ObjectUtils.equals(viewModel.inputExpenditureIncomeAmount.get(), "0")
                    boolean tvInputAmountEqualsMinus = ObjectUtils.equals(inputExpenditureIncomeAmountGet, "0");
                if((dirtyFlags & 0x1aL) != 0) {
                    if(tvInputAmountEqualsMinus) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ObjectUtils.equals(viewModel.inputExpenditureIncomeAmount.get(), "0") ? @color/black_30_percent : @color/black
                    ColorsBlack30PercentTvInputAmount = ViewDataBinding.getColorFromResource(tvInputAmount, tvInputAmountEqualsMinus ? R.color.black_30_percent : R.color.black);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField currentLocationSpecificPlaceObservableField = null;

                    if (viewModel != null) {
                        // read viewModel.currentLocationSpecificPlace
                        currentLocationSpecificPlaceObservableField = viewModel.getCurrentLocationSpecificPlaceObservableField();
                    }
                    // Slot 2 tracks the location field; its value reaches the location view
                    // unchanged, so null is passed on as null.
                    updateRegistration(2, currentLocationSpecificPlaceObservableField);


                    if (currentLocationSpecificPlaceObservableField != null) {
                        // read viewModel.currentLocationSpecificPlace.get()
                        tvRemarkLocationGet = (java.lang.String) currentLocationSpecificPlaceObservableField.get();
                    }
            }
        }

        // Built from remarkS and isNotEmptySRemark1, which keep their defaults when no remark bit
        // is set; in that case the value is null and the remark views are not written.
        long remarkDirty = dirtyFlags & 0x19L;
        // an empty remark is shown as the "no remark" placeholder
        java.lang.String remarkSTvRemarkInputAtError = remarkDirty != 0 ? (isNotEmptySRemark1 ? remarkS : "无（非必填项）") : null;

        // The remark row's click is rebound only on a new model or full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

            AppUtils2.bindThrottledClick(this.clRemark, addRemarkBindingCommand);
        }

        // Color and text come from the same read of the amount field, so the dimmed color always
        // goes with the text "0".
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdaptersKt.setTextColor(this.tvInputAmount, ColorsBlack30PercentTvInputAmount);
            BindingAdaptersKt.setAutoTextWithCursor(this.tvInputAmount, inputExpenditureIncomeAmountGet);
        }

        // Only a pass after invalidateAll reaches this, so field changes and a new model never
        // call it again.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.setCursorVisible(this.tvInputAmount, true);
        }

        // The three remark writes share one guard, so text, color and title always come from the
        // same remark value.
        if (remarkDirty != 0) {

            TextViewBindingAdapter.setText(this.tvRemarkInput, remarkSTvRemarkInputAtError);
            this.tvRemarkInput.setTextColor(ColorsBlackTvInputAmount);
            TextViewBindingAdapter.setText(this.tvRemarkTitle, tvRemarkTitleTextRemark);
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips the write
            // when it is unchanged.
            TextViewBindingAdapter.setText(this.tvRemarkLocation, tvRemarkLocationGet);
        }
    }

    /**
     * Passes the root, the slot count and the ten views up to the base binding; slots 0 to 2 are
     * registered, so localFieldCount must be at least three.
     */
    public ExpenditureIncomeKeyboardTopBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clRemark, AppCompatImageView ivLocation, LinearLayout llLocation,
            AutoFitTextViewWithCursor tvInputAmount, AppCompatTextView tvInputAmountTitle,
            AppCompatTextView tvRemarkInput, AppCompatTextView tvRemarkLocation, AppCompatTextView tvRemarkTitle,
            AppCompatImageView vCursorDivider, AppCompatImageView vDivider) {
        super(bindingComponent, root, localFieldCount, clRemark, ivLocation, llLocation, tvInputAmount,
                tvInputAmountTitle, tvRemarkInput, tvRemarkLocation, tvRemarkTitle, vCursorDivider, vDivider);
    }
}
