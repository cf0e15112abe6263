/*
 * Keeps the cost-setting keyboard's top panel in step with a CostSettingAmountKeyboardViewModel:
 * the highway and city-area amount texts, their cursor visibility and divider tint, the
 * driving-cost description visibility and three throttled click commands. Each observable field
 * the panel reads owns one bit in mDirtyFlags, which onFieldChange sets when that field changes,
 * while setViewModel and invalidateAll set bits that every mask includes. Each executeBindings
 * pass takes and clears the bits under the lock, re-reads and re-registers only the fields whose
 * masks match, then writes only to the views those masks cover. Every write to mDirtyFlags happens
 * while holding this object's monitor, so a field callback and a running pass never overwrite each
 * other's bits.
 */
package com.renneTo.carlogbook.databinding;

import android.content.res.ColorStateList;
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
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel;

import app.callback2.ActionHolder;
import app.utils.AppUtils2;

public final class CostSettingKeyboardTopBindingImpl extends ViewKeyboardTopCostSettingBinding  {

    /**
     * Maps the ids of the two cost-unit layouts to the view indices 10 and 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_highway_cost_unit, 10);
        sViewsWithIds.put(R.id.ll_city_area_cost_unit, 11);
    }

    /**
     * Bit layout: 0x1 city-area cursor field, 0x2 highway amount field, 0x4 highway cursor field,
     * 0x8 city-area amount field, 0x10 description field, 0x20 view model replaced, 0x40 full
     * invalidation; zero means nothing is pending.
     */
    public long mDirtyFlags ;

    /**
     * Handler for slot 0. An ObservableField reports a newly set value with field id 0, so only
     * that id marks bit 0x1 and returns true to ask for a rebind; any other id is ignored.
     */
    public final boolean onChangeCityAreaCostCursorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 handler, with the same field-id rule; bit 0x4 makes the next pass refresh only the
     * highway cursor and its divider tint.
     */
    public final boolean onChangeHighwayCostCursorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 handler; bit 0x8 makes the next pass re-read the city-area amount text and its color.
     */
    public final boolean onChangeInputCityAreaCostAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 handler. Across this class slot n always maps to bit 1 << n, here 1 << 1 = 0x2.
     */
    public final boolean onChangeInputHighwayCostAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the flags under the lock so a bit set from another thread is seen; any nonzero value
     * counts as pending, including the 0x40 left by invalidateAll.
     */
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
     * Assigns rather than ORs 0x40: that bit lies inside every mask tested in executeBindings
     * (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so discarding other pending bits loses nothing and the
     * next pass rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only variable id 6 is accepted; a value of another type for that id fails the cast with
     * ClassCastException, and any other id returns false to tell the caller the variable was not
     * set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((CostSettingAmountKeyboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x20 is marked, and 0x20 is in every mask, so the next pass
     * re-reads all five fields and three commands from the new model. With a null model the
     * cursors come out false, the amount texts null and black, the description value null and the
     * commands null.
     */
    @Override
    public final void setViewModel(CostSettingAmountKeyboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= (long) 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to its handler; the slots must match
     * those given to updateRegistration in executeBindings (0 city-area cursor, 1 highway amount,
     * 2 highway cursor, 3 city-area amount, 4 description). An unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCityAreaCostCursorVisible(fieldId);
            case 1 :
                return onChangeInputHighwayCostAmount(fieldId);
            case 2 :
                return onChangeHighwayCostCursorVisible(fieldId);
            case 3 :
                return onChangeInputCityAreaCostAmount(fieldId);
            // The description field has no separate handler; its bit 0x10 is set here with the
            // same field-id rule.
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (long) 0x10L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear happen in one locked step, so a field that changes while this pass
        // runs sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults when their mask does not match; every view write below is
        // guarded by the same mask that fills its local, so a default never reaches a view whose
        // input is clean.
        boolean cityAreaCostCursorVisibleGet = false;
        int cityAreaCostCursorColor = 0;
        java.lang.String inputHighwayCostAmountGet = null;
        int inputHighwayCostAmountColor = 0;
        ActionHolder cityAreaCostAmountBoxBindingCommand = null;
        ActionHolder highwayCostAmountBoxBindingCommand = null;
        ActionHolder drivingCostTipsBindingCommand = null;
        boolean highwayCostCursorVisibleGet = false;
        int highwayCostCursorColor = 0;
        java.lang.String inputCityAreaCostAmountGet = null;
        int cityAreaCostAmountColor = 0;
        java.lang.Boolean hasShowDrivingCostDescObservableFieldGet = null;
        CostSettingAmountKeyboardViewModel viewModel = mViewModel;

        // 0x7f is the union of all input bits. Example: a set on the highway amount alone leaves
        // 0x2, which passes here and then matches only the 0x62 blocks, so only
        // tvInputHighwayCost's color and text are rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableField cityAreaCostCursorVisibleObservableField = null;

                    if (viewModel != null) {
                        // read viewModel.cityAreaCostCursorVisible
                        cityAreaCostCursorVisibleObservableField = viewModel.getCityAreaCostCursorVisibleObservableField();
                    }
                    // Points slot 0's listener at the current model's field; with a null field it
                    // drops the listener, so a replaced model's field no longer marks bit 0x1.
                    updateRegistration(0, cityAreaCostCursorVisibleObservableField);


                    // read viewModel.cityAreaCostCursorVisible.get()
                    cityAreaCostCursorVisibleGet = ViewDataBinding.safeUnbox(cityAreaCostCursorVisibleObservableField != null
                            ? (java.lang.Boolean) cityAreaCostCursorVisibleObservableField.get() : null);
                // safeUnbox turns a null field or null value into false, so a missing cursor flag
                // hides the cursor and picks black_10_percent instead of black for the divider.
                if((dirtyFlags & 0x61L) != 0) {
                    if(cityAreaCostCursorVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.cityAreaCostCursorVisible.get() ? @color/black : @color/black_10_percent
                    cityAreaCostCursorColor = ViewDataBinding.getColorFromResource(vCursorDividerCityAreaCost, cityAreaCostCursorVisibleGet ? R.color.black : R.color.black_10_percent);
            }

            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField inputHighwayCostAmountObservableField = null;

                    if (viewModel != null) {
                        // read viewModel.inputHighwayCostAmount
                        inputHighwayCostAmountObservableField = viewModel.getInputHighwayCostAmountObservableField();
                    }
                    updateRegistration(1, inputHighwayCostAmountObservableField);


                    // A null field leaves the text null, and ObjectUtils.equals against "0" is
                    // then false. Only the whole string "0" is dimmed: "0" gives black_30_percent,
                    // while "12.5" or "00" give black.
                    if (inputHighwayCostAmountObservableField != null) {
                        // read viewModel.inputHighwayCostAmount.get()
                        inputHighwayCostAmountGet = (java.lang.String) inputHighwayCostAmountObservableField.get();
                    }


                    // read ObjectUtils.equals(viewModel.inputHighwayCostAmount.get(), "0")
                    boolean inputHighwayCostAmountEqualsO = ObjectUtils.equals(inputHighwayCostAmountGet, "0");
                if((dirtyFlags & 0x62L) != 0) {
                    if(inputHighwayCostAmountEqualsO) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ObjectUtils.equals(viewModel.inputHighwayCostAmount.get(), "0") ? @color/black_30_percent : @color/black
                    inputHighwayCostAmountColor = ViewDataBinding.getColorFromResource(tvInputHighwayCost, inputHighwayCostAmountEqualsO ? R.color.black_30_percent : R.color.black);
            }

            // The three commands come from plain getters, not observables, so they are re-read
            // only on a new model or full invalidation (0x60), never on a field change.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityAreaCostAmountBoxBindingCommand
                        cityAreaCostAmountBoxBindingCommand = viewModel.getCityAreaCostAmountBoxBindingCommand();
                        // read viewModel.highwayCostAmountBoxBindingCommand
                        highwayCostAmountBoxBindingCommand = viewModel.getHighwayCostAmountBoxBindingCommand();
                        // read viewModel.drivingCostTipsBindingCommand
                        drivingCostTipsBindingCommand = viewModel.getDrivingCostTipsBindingCommand();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField highwayCostCursorVisibleObservableField = null;

                    if (viewModel != null) {
                        // read viewModel.highwayCostCursorVisible
                        highwayCostCursorVisibleObservableField = viewModel.getHighwayCostCursorVisibleObservableField();
                    }
                    // Slot 2 follows the highway cursor field of the current model; as with the
                    // city-area cursor, a null field or value unboxes to false.
                    updateRegistration(2, highwayCostCursorVisibleObservableField);


                    // read viewModel.highwayCostCursorVisible.get()
                    highwayCostCursorVisibleGet = ViewDataBinding.safeUnbox(highwayCostCursorVisibleObservableField != null
                            ? (java.lang.Boolean) highwayCostCursorVisibleObservableField.get() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(highwayCostCursorVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.highwayCostCursorVisible.get() ? @color/black : @color/black_10_percent
                    highwayCostCursorColor = ViewDataBinding.getColorFromResource(this.vCursorDividerHighwayCost, highwayCostCursorVisibleGet ? R.color.black : R.color.black_10_percent);
            }

            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField inputCityAreaCostAmountObservableField = null;

                    if (viewModel != null) {
                        // read viewModel.inputCityAreaCostAmount
                        inputCityAreaCostAmountObservableField = viewModel.getInputCityAreaCostAmountObservableField();
                    }
                    // Slot 3; the city-area amount follows the same rule as the highway amount,
                    // dimming only the exact text "0" and showing null in black.
                    updateRegistration(3, inputCityAreaCostAmountObservableField);


                    if (inputCityAreaCostAmountObservableField != null) {
                        // read viewModel.inputCityAreaCostAmount.get()
                        inputCityAreaCostAmountGet = (java.lang.String) inputCityAreaCostAmountObservableField.get();
                    }


                    // read ObjectUtils.equals(viewModel.inputCityAreaCostAmount.get(), "0")
                    boolean cityAreaCostAmountEqualsO = ObjectUtils.equals(inputCityAreaCostAmountGet, "0");
                if((dirtyFlags & 0x68L) != 0) {
                    if(cityAreaCostAmountEqualsO) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ObjectUtils.equals(viewModel.inputCityAreaCostAmount.get(), "0") ? @color/black_30_percent : @color/black
                    cityAreaCostAmountColor = ViewDataBinding.getColorFromResource(tvInputCityAreaCost, cityAreaCostAmountEqualsO ? R.color.black_30_percent : R.color.black);
            }

            // Mask 0x70 is the description flag. This value is not unboxed, so a null field or
            // value reaches AppUtils2.setViewVisible as null.
            if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField hasShowDrivingCostDescObservableField = null;

                    if (viewModel != null) {
                        // read viewModel.hasShowDrivingCostDesc
                        hasShowDrivingCostDescObservableField = viewModel.getHasShowDrivingCostDescObservableField();
                    }
                    // Slot 4 is registered in the same 0x70 block that reads the field, so the
                    // listener always follows the field of the last bound model.
                    updateRegistration(4, hasShowDrivingCostDescObservableField);


                    if (hasShowDrivingCostDescObservableField != null) {
                        // read viewModel.hasShowDrivingCostDesc.get()
                        hasShowDrivingCostDescObservableFieldGet = (java.lang.Boolean) hasShowDrivingCostDescObservableField.get();
                    }
            }
        }

        // The tips icon and the driving-cost title are bound to the same command, so tapping
        // either runs the same action.
        if ((dirtyFlags & 0x60L) != 0) {

            AppUtils2.bindThrottledClick(this.clCityAreaCost, cityAreaCostAmountBoxBindingCommand);

            AppUtils2.bindThrottledClick(this.clHighwayCost, highwayCostAmountBoxBindingCommand);

            AppUtils2.bindThrottledClick(this.ivDrivingCostTips, drivingCostTipsBindingCommand);

            AppUtils2.bindThrottledClick(this.tvDrivingCostTitle, drivingCostTipsBindingCommand);
        }

        if ((dirtyFlags & 0x70L) != 0) {

            AppUtils2.setViewVisible(this.tvDrivingCostDesc, hasShowDrivingCostDescObservableFieldGet);
        }

        // Color and text come from the same read of the city-area field in this pass, so the
        // dimmed color always goes with the text "0".
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdaptersKt.setTextColor(this.tvInputCityAreaCost, cityAreaCostAmountColor);
            BindingAdaptersKt.setAutoTextWithCursor(this.tvInputCityAreaCost, inputCityAreaCostAmountGet);
        }

        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdaptersKt.setCursorVisible(this.tvInputCityAreaCost, cityAreaCostCursorVisibleGet);
            // ImageView.setImageTintList exists only from API 21, so on older builds the divider
            // keeps whatever tint it had and only the cursor visibility changes.
            if(getBuildSdkInt() >= 21) {
                this.vCursorDividerCityAreaCost.setImageTintList(ColorStateList.valueOf(cityAreaCostCursorColor));
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdaptersKt.setTextColor(this.tvInputHighwayCost, inputHighwayCostAmountColor);
            BindingAdaptersKt.setAutoTextWithCursor(this.tvInputHighwayCost, inputHighwayCostAmountGet);
        }

        if ((dirtyFlags & 0x64L) != 0) {

            // Uses the same unboxed flag that chose the divider color, so on API 21 and up a
            // visible cursor always pairs with a black divider.
            this.tvInputHighwayCost.setCursorVisible(highwayCostCursorVisibleGet);
            if(getBuildSdkInt() >= 21) {
                this.vCursorDividerHighwayCost.setImageTintList(ColorStateList.valueOf(highwayCostCursorColor));
            }
        }
    }

    /**
     * Passes the root, the observable slot count and the eleven views up to the base binding,
     * which exposes them as the fields used above; slots 0 to 4 are registered, so localFieldCount
     * must be at least five.
     */
    public CostSettingKeyboardTopBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clCityAreaCost, ConstraintLayout clHighwayCost, AppCompatImageView ivDrivingCostTips,
            LinearLayout llCityAreaCostUnit, LinearLayout llHighwayCostUnit, AppCompatTextView tvDrivingCostDesc,
            AppCompatTextView tvDrivingCostTitle, AutoFitTextViewWithCursor tvInputCityAreaCost,
            AutoFitTextViewWithCursor tvInputHighwayCost, AppCompatImageView vCursorDividerCityAreaCost,
            AppCompatImageView vCursorDividerHighwayCost) {
        super(bindingComponent, root, localFieldCount, clCityAreaCost, clHighwayCost, ivDrivingCostTips,
                llCityAreaCostUnit, llHighwayCostUnit, tvDrivingCostDesc, tvDrivingCostTitle, tvInputCityAreaCost,
                tvInputHighwayCost, vCursorDividerCityAreaCost, vCursorDividerHighwayCost);
    }
}
