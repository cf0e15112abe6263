/*
 * Keeps the text views of a day-view bill layout in step with string ObservableFields on a
 * BillByDayVM. Setting the view model, or a change in a registered field, ORs a bit into
 * mDirtyFlags. executeBindings then copies and clears those bits, rereads only the fields whose
 * bit, the view-model bit or the catch-all bit is set, and re-registers listeners on what it read.
 * It then writes the matching TextViews. onFieldChange routes listener callbacks by local slot 0
 * to 5, and within this class every access to mDirtyFlags happens under synchronized(this).
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renneTo.carlogbook.view.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BillRecordByDayBindingImpl extends DialogBillRecordByDayBinding {

    /**
     * Maps the ids of views that carry no expression to slots 6 to 18 of the bindings array; this
     * class never reads the map itself.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.fl_top, 6);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.common_title_bar, 7);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.cl_total_expenditure_income, 8);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.v_divider, 9);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.cl_arrow, 10);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.iv_arrow_up, 11);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.v_dotted_line, 12);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.iv_arrow_down, 13);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.smart_refresh, 14);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.rv, 15);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.cl_time_and_address, 16);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.ll_location, 17);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.iv_location, 18);
    }

    /**
     * Hands every view straight to the superclass without setting any dirty bit, so the first pass
     * needs invalidateAll or setViewModel to be called.
     */
    public BillRecordByDayBindingImpl(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clArrow,
            ConstraintLayout clTimeAndAddress, ConstraintLayout clTotalExpenditureIncome, CommonTitleBar commonTitleBar,
            ConstraintLayout flTop, AppCompatImageView ivArrowDown, AppCompatImageView ivArrowUp,
            AppCompatImageView ivLocation, LinearLayoutCompat llLocation, RecyclerView rv,
            SmartRefreshLayout smartRefresh, AppCompatTextView tvAlmanacYi, AppCompatTextView tvDrivingStartLocation,
            AppCompatTextView tvStartDrivingTime, AppCompatTextView tvTotalExpenditureAmount,
            AppCompatTextView tvTotalIncomeAmount, View vDivider, View vDottedLine) {
        super(bindingComponent, root, localFieldCount, clArrow, clTimeAndAddress, clTotalExpenditureIncome,
                commonTitleBar, flTop, ivArrowDown, ivArrowUp, ivLocation, llLocation, rv, smartRefresh, tvAlmanacYi,
                tvDrivingStartLocation, tvStartDrivingTime, tvTotalExpenditureAmount, tvTotalIncomeAmount, vDivider,
                vDottedLine);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit and appears in every mask below (0xc1, 0xc2, 0xe4,
                // 0xc8, 0xd0), so one pass recomputes all five texts.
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
        // Id 6 is the view-model variable. Any other id returns false and stores nothing.
        if (6 == variableId) {
            setViewModel((com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is also in every mask, so a new view model rereads all five fields and moves
            // each listener registration onto the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Reports the change under the same id 6 that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 total
        // expenditure, 1 start time, 2 almanac Ji, 3 start location, 4 total income, 5 almanac Yi.
        // A change counts only when fieldId is BR._all; otherwise false is returned.
        switch (localFieldId) {
            case 0 :
                return onTotalExpenditureChanged(fieldId);
            case 1 :
                return onStartDrivingTimeChanged(fieldId);
            case 2 :
                return onAlmanacJiChanged(fieldId);
            case 3 :
                return onStartLocationChanged(fieldId);
            case 4 :
                return onTotalIncomeChanged(fieldId);
            case 5 :
                // Slot 5 is handled inline. A fieldId other than BR._all falls out of the switch
                // and returns false.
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
     * Bit 0x1 matches only mask 0xc1 among the data bits, so only the expenditure text is reread
     * and rewritten.
     */
    public final boolean onTotalExpenditureChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches mask 0xc2, which refreshes only the start time text.
     */
    public final boolean onStartDrivingTimeChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches mask 0xe4, which rebuilds the combined almanac text, so a Ji change also
     * rereads Yi.
     */
    public final boolean onAlmanacJiChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches mask 0xc8, which refreshes only the start location text.
     */
    public final boolean onStartLocationChanged(int fieldId) {
        if (fieldId == com.renneTo.carlogbook.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches mask 0xd0, which refreshes only the total income text.
     */
    public final boolean onTotalIncomeChanged(int fieldId) {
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
        // Copying and clearing under the lock means that a field change arriving while views are
        // written sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or false, so when there is no view model the plain texts receive
        // null and the almanac text falls back to empty strings.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacJi = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalExpenditure = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacYi = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalIncome = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacJi1 = null;
        java.lang.String viewModelTotalIncomeGet = null;
        java.lang.String viewModelStartLocationGet = null;
        java.lang.String viewModelStartDrivingTimeGet = null;
        java.lang.String viewModelAlmanacYiGet = null;
        java.lang.String viewModelTotalExpenditureGet = null;
        com.renneTo.carlogbook.bussiness.main.vm.BillByDayVM viewModel = mViewModel;
        java.lang.String viewModelAlmanacJi = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDrivingTimeAndroidxDatabindingObservableFieldJava = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlmanacJiAndroidxDatabindingObservableFieldJava = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlmanacYi = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartLocation = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacYi1 = null;

        // 0xff covers bits 0 to 7, the only bits ever stored in mDirtyFlags; with none of them
        // set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                        // With a null view model the field stays null, and updateRegistration with
                        // null removes any listener that slot 0 held on a previous model's field.
                        if (viewModel != null) {
                            // read viewModel.totalExpenditureObservableField
                            viewModelTotalExpenditure = viewModel.getTotalExpenditureObservableField();
                        }
                        updateRegistration(0, viewModelTotalExpenditure);


                        if (viewModelTotalExpenditure != null) {
                            // read viewModel.totalExpenditureObservableField.get()
                            viewModelTotalExpenditureGet = viewModelTotalExpenditure.get();
                        }
            }
            // Same pattern for the start time: read the field, register it in slot 1, then take
            // its current value.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.startDrivingTimeObservableField
                            viewModelStartDrivingTimeAndroidxDatabindingObservableFieldJava = viewModel.getStartDrivingTimeObservableField();
                        }
                        updateRegistration(1, viewModelStartDrivingTimeAndroidxDatabindingObservableFieldJava);


                        if (viewModelStartDrivingTimeAndroidxDatabindingObservableFieldJava != null) {
                            // read viewModel.startDrivingTimeObservableField.get()
                            viewModelStartDrivingTimeGet = viewModelStartDrivingTimeAndroidxDatabindingObservableFieldJava.get();
                        }
            }
            // Ji and Yi share mask 0xe4 because both feed one TextView. Either bit 0x4 or 0x20
            // rereads both fields and re-registers slots 2 and 5.
            if ((dirtyFlags & 0xe4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.almanacJiObservableField
                            viewModelAlmanacJiAndroidxDatabindingObservableFieldJava = viewModel.getAlmanacJiObservableField();
                            // read viewModel.almanacYiObservableField
                            viewModelAlmanacYi = viewModel.getAlmanacYiObservableField();
                        }
                        updateRegistration(2, viewModelAlmanacJiAndroidxDatabindingObservableFieldJava);
                        updateRegistration(5, viewModelAlmanacYi);


                        if (viewModelAlmanacJiAndroidxDatabindingObservableFieldJava != null) {
                            // read viewModel.almanacJiObservableField.get()
                            viewModelAlmanacJi = viewModelAlmanacJiAndroidxDatabindingObservableFieldJava.get();
                        }


                        // read null != viewModel.almanacJiObservableField.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacJi = (viewModelAlmanacJi) != (null);

                // Records the outcome of the null test as 0x800 or 0x400 in the local copy only.
                // These bits are never written back to mDirtyFlags, and no later mask includes
                // them.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacJi) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read (null != viewModel.almanacJiObservableField.get()) ? viewModel.almanacJiObservableField.get() : ""
                androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacJi1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacJi) ? (viewModelAlmanacJi) : (""));


                // Yi is read after the Ji fallback is settled, but both values end up in the same
                // string.
                if (viewModelAlmanacYi != null) {
                    // read viewModel.almanacYiObservableField.get()
                    viewModelAlmanacYiGet = viewModelAlmanacYi.get();
                }


                        // read null != viewModel.almanacYiObservableField.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacYi = (viewModelAlmanacYiGet) != (null);

                // Same branch recording for Yi with 0x200 or 0x100. A null Yi value becomes the
                // empty string in the text.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacYi) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read (null != viewModel.almanacYiObservableField.get()) ? viewModel.almanacYiObservableField.get() : ""
                androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacYi1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacYi) ? (viewModelAlmanacYiGet) : (""));
            }
            // Start location uses slot 3 and mask 0xc8; without a view model its text stays null.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.startLocationObservableField
                            viewModelStartLocation = viewModel.getStartLocationObservableField();
                        }
                        updateRegistration(3, viewModelStartLocation);


                        if (viewModelStartLocation != null) {
                            // read viewModel.startLocationObservableField.get()
                            viewModelStartLocationGet = viewModelStartLocation.get();
                        }
            }
            // Total income uses slot 4 and mask 0xd0, the last of the five field groups.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalIncomeObservableField
                            viewModelTotalIncome = viewModel.getTotalIncomeObservableField();
                        }
                        updateRegistration(4, viewModelTotalIncome);


                        if (viewModelTotalIncome != null) {
                            // read viewModel.totalIncomeObservableField.get()
                            viewModelTotalIncomeGet = viewModelTotalIncome.get();
                        }
            }
        }
        // Joins Yi and Ji with " | ". For example, Yi "A" and Ji null give "A | ", and with no
        // view model both sides are empty, giving " | ".
        if ((dirtyFlags & 0xe4L) != 0) {

            TextViewBindingAdapter.setText(this.tvAlmanacYi, ((androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacYi1) + (" | ")) + (androidxDatabindingViewDataBindingSafeUnboxViewModelAlmanacJi1));
        }
        // The remaining four texts take their field values directly, so a null field or a missing
        // view model passes null to the adapter.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.tvDrivingStartLocation, viewModelStartLocationGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.tvStartDrivingTime, viewModelStartDrivingTimeGet);
        }
        // Each write is guarded by the same mask as its read, so a view whose group bit is clear
        // keeps its current text.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.tvTotalExpenditureAmount, viewModelTotalExpenditureGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.tvTotalIncomeAmount, viewModelTotalIncomeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalExpenditureObservableField
        flag 1 (0x2L): viewModel.startDrivingTimeObservableField
        flag 2 (0x4L): viewModel.almanacJiObservableField
        flag 3 (0x8L): viewModel.startLocationObservableField
        flag 4 (0x10L): viewModel.totalIncomeObservableField
        flag 5 (0x20L): viewModel.almanacYiObservableField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.almanacYiObservableField.get() == null
        flag 9 (0x200L): viewModel.almanacYiObservableField.get() != null
        flag 10 (0x400L): viewModel.almanacJiObservableField.get() == null
        flag 11 (0x800L): viewModel.almanacJiObservableField.get() != null
    flag mapping end*/
}
