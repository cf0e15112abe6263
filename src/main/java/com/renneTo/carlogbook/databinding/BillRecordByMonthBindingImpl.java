/*
 * Keeps the text views of a monthly bill layout in step with six string ObservableFields on a
 * BillByMonthVM. setViewModel or a change in a registered field ORs a bit into mDirtyFlags.
 * executeBindings copies and clears the bits, rereads the field groups whose bits are set, and
 * re-registers those fields in slots 0 to 5. It then builds two composed strings and writes five
 * TextViews. onFieldChange maps each slot back to its bit, and within this class every access to
 * mDirtyFlags happens under synchronized(this).
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renneTo.carlogbook.bussiness.main.view.customview.StrokeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BillRecordByMonthBindingImpl extends DialogBillRecordByMonthBinding {

    /**
     * Maps the ids of views that carry no expression to slots 6 to 12; this class never reads the
     * map itself.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.fl_top_arrow, 6);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.v_top_arrow, 7);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.cl_top_status, 8);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.tv_current_income_expenditure_situation_title, 9);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.date_picker_compose, 10);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.smart_refresh, 11);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.rv, 12);
    }

    /**
     * Passes every view to the superclass without setting any dirty bit, so the first pass needs
     * invalidateAll or setViewModel.
     */
    public BillRecordByMonthBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clTopStatus, ComposeView datePickerCompose, FrameLayout flTopArrow, RecyclerView rv,
            SmartRefreshLayout smartRefresh, AppCompatTextView tvCurrentHourMinute,
            AppCompatTextView tvCurrentIncomeExpenditureSituationAmount,
            AppCompatTextView tvCurrentIncomeExpenditureSituationTitle, AppCompatTextView tvDayMonthDayofweek,
            AppCompatTextView tvDrivingStatus, StrokeTextView tvHourMinute, AppCompatImageView vTopArrow) {
        super(bindingComponent, root, localFieldCount, clTopStatus, datePickerCompose, flTopArrow, rv, smartRefresh,
                tvCurrentHourMinute, tvCurrentIncomeExpenditureSituationAmount,
                tvCurrentIncomeExpenditureSituationTitle, tvDayMonthDayofweek, tvDrivingStatus, tvHourMinute,
                vTopArrow);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit and appears in every mask (0xc3, 0xcc, 0xd0, 0xe0), so
                // one pass refreshes every text.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the view model, is accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask, so a new model rereads all six fields and moves every
            // listener registration onto them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 income, 1 cost, 2 day of week, 3
        // month and day, 4 driving status, 5 hour and minute. A change counts only when fieldId is
        // BR._all.
        switch (localFieldId) {
            case 0 :
                return onCurrentIncomeAmountChanged(fieldId);
            case 1 :
                return onCurrentCostAmountChanged(fieldId);
            case 2 :
                return onCurrentDayOfWeekChanged(fieldId);
            case 3 :
                return onCurrentMonthAndDayChanged(fieldId);
            case 4 :
                return onCurrentDrivingStatusChanged(fieldId);
            case 5 :
                // Slot 5 is handled inline, and a fieldId other than BR._all falls through to
                // return false.
                if (fieldId == com.renneTo.carlogbook.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x1 matches mask 0xc3, which rebuilds the income and cost label, so the cost is reread
     * as well.
     */
    public final boolean onCurrentIncomeAmountChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares mask 0xc3 with income, because both amounts sit in one string.
     */
    public final boolean onCurrentCostAmountChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches mask 0xcc, which rebuilds the date text and so also rereads month and day.
     */
    public final boolean onCurrentDayOfWeekChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shares mask 0xcc with the day of week.
     */
    public final boolean onCurrentMonthAndDayChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches mask 0xd0, which refreshes only the driving status text.
     */
    public final boolean onCurrentDrivingStatusChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during the view writes;
        // they set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null; a group whose mask is clear leaves its locals unused, because
        // the matching write is skipped too.
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentIncomeAmount = null;
        java.lang.String concatViewModelCurrentIncomeAmountGetViewModelCurrentCostAmountGet = null;
        java.lang.String viewModelCurrentIncomeAmountGet = null;
        java.lang.String viewModelCurrentDayOfWeekGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentCostAmount = null;
        java.lang.String viewModelCurrentMonthAndDayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentDrivingStatus = null;
        java.lang.String viewModelMonthAndCurrentDayDayOfWeekConcatViewModelCurrentMonthAndDayGetViewModelCurrentDayOfWeekGet = null;
        java.lang.String viewModelCurrentCostAmountGet = null;
        java.lang.String viewModelCurrentDrivingStatusGet = null;
        com.renneTo.carlogbook.bussiness.main.vm.BillByMonthVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentDayOfWeek = null;
        java.lang.String viewModelCurrentHourAndMinuteGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentHourAndMinute = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentMonthAndDay = null;

        // 0xff spans bits 0 to 7, the only bits stored in mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            // Income and cost are read together because one label embeds both; both are registered
            // in slots 0 and 1, and a null model unregisters them.
            if ((dirtyFlags & 0xc3L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentIncomeAmountObservableField
                            viewModelCurrentIncomeAmount = viewModel.getCurrentIncomeAmountObservableField();
                            // read viewModel.currentCostAmountObservableField
                            viewModelCurrentCostAmount = viewModel.getCurrentCostAmountObservableField();
                        }
                        updateRegistration(0, viewModelCurrentIncomeAmount);
                        updateRegistration(1, viewModelCurrentCostAmount);


                        // String concatenation turns a null amount into the text "null". For
                        // example, income "12" and cost null put 12 and null between the fixed
                        // labels.
                        if (viewModelCurrentIncomeAmount != null) {
                            // read viewModel.currentIncomeAmountObservableField.get()
                            viewModelCurrentIncomeAmountGet = viewModelCurrentIncomeAmount.get();
                        }


                        if (viewModelCurrentCostAmount != null) {
                            // read viewModel.currentCostAmountObservableField.get()
                            viewModelCurrentCostAmountGet = viewModelCurrentCostAmount.get();
                        }


                        // read "收入：" + viewModel.currentIncomeAmountObservableField.get() + "元，成本：" + viewModel.currentCostAmountObservableField.get() + "元"
                        concatViewModelCurrentIncomeAmountGetViewModelCurrentCostAmountGet = ((("收入：" + viewModelCurrentIncomeAmountGet) + "元，成本：") + viewModelCurrentCostAmountGet) + "元";
            }
            // Day of week and month/day share mask 0xcc. The text is month/day followed directly
            // by day of week, so "X" and "Y" give "XY", and two nulls give "nullnull".
            if ((dirtyFlags & 0xccL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentDayOfWeekObservableField
                            viewModelCurrentDayOfWeek = viewModel.getCurrentDayOfWeekObservableField();
                            // read viewModel.currentMonthAndDayObservableField
                            viewModelCurrentMonthAndDay = viewModel.getCurrentMonthAndDayObservableField();
                        }
                        updateRegistration(2, viewModelCurrentDayOfWeek);
                        updateRegistration(3, viewModelCurrentMonthAndDay);


                        if (viewModelCurrentDayOfWeek != null) {
                            // read viewModel.currentDayOfWeekObservableField.get()
                            viewModelCurrentDayOfWeekGet = viewModelCurrentDayOfWeek.get();
                        }


                        if (viewModelCurrentMonthAndDay != null) {
                            // read viewModel.currentMonthAndDayObservableField.get()
                            viewModelCurrentMonthAndDayGet = viewModelCurrentMonthAndDay.get();
                        }


                        // read viewModel.currentMonthAndDayObservableField.get() + viewModel.currentDayOfWeekObservableField.get()
                        viewModelMonthAndCurrentDayDayOfWeekConcatViewModelCurrentMonthAndDayGetViewModelCurrentDayOfWeekGet = viewModelCurrentMonthAndDayGet + viewModelCurrentDayOfWeekGet;
            }
            // Driving status is read alone under mask 0xd0 and registered in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentDrivingStatusObservableField
                            viewModelCurrentDrivingStatus = viewModel.getCurrentDrivingStatusObservableField();
                        }
                        updateRegistration(4, viewModelCurrentDrivingStatus);


                        if (viewModelCurrentDrivingStatus != null) {
                            // read viewModel.currentDrivingStatusObservableField.get()
                            viewModelCurrentDrivingStatusGet = viewModelCurrentDrivingStatus.get();
                        }
            }
            // Hour and minute use slot 5 and mask 0xe0; bit 0x20 is set by the inline case 5 in
            // onFieldChange.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentHourAndMinuteObservableField
                            viewModelCurrentHourAndMinute = viewModel.getCurrentHourAndMinuteObservableField();
                        }
                        updateRegistration(5, viewModelCurrentHourAndMinute);


                        if (viewModelCurrentHourAndMinute != null) {
                            // read viewModel.currentHourAndMinuteObservableField.get()
                            viewModelCurrentHourAndMinuteGet = viewModelCurrentHourAndMinute.get();
                        }
            }
        }
        // Two TextViews receive the same combined string, so they always change together.
        if ((dirtyFlags & 0xc3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCurrentHourMinute, concatViewModelCurrentIncomeAmountGetViewModelCurrentCostAmountGet);
            TextViewBindingAdapter.setText(this.tvCurrentIncomeExpenditureSituationAmount, concatViewModelCurrentIncomeAmountGetViewModelCurrentCostAmountGet);
        }
        // The date text is written only when mask 0xcc is dirty, matching the read above.
        if ((dirtyFlags & 0xccL) != 0) {

            TextViewBindingAdapter.setText(this.tvDayMonthDayofweek, viewModelMonthAndCurrentDayDayOfWeekConcatViewModelCurrentMonthAndDayGetViewModelCurrentDayOfWeekGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.tvDrivingStatus, viewModelCurrentDrivingStatusGet);
        }
        // tvHourMinute is a StrokeTextView and is set through the same TextView adapter as the
        // rest.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvHourMinute, viewModelCurrentHourAndMinuteGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentIncomeAmountObservableField
        flag 1 (0x2L): viewModel.currentCostAmountObservableField
        flag 2 (0x4L): viewModel.currentDayOfWeekObservableField
        flag 3 (0x8L): viewModel.currentMonthAndDayObservableField
        flag 4 (0x10L): viewModel.currentDrivingStatusObservableField
        flag 5 (0x20L): viewModel.currentHourAndMinuteObservableField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
