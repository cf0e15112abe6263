/*
 * Binds a day text view and a month text view to observable string fields of a StartingConsoleVM,
 * using the same dirty-bit scheme as the three-field date style. Listener slot 0 is the day field
 * and slot 1 is the month field. onFieldChange turns a change on either slot into bit 0x1 or 0x2,
 * and setViewModel sets 0x4. executeBindings reads and clears the bits, then refreshes only the
 * views whose mask they hit.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;

import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DateStyleBBindingImpl extends FragmentDateStyleBBinding  {
    // Bits: 0x1 day, 0x2 month, 0x4 view model, 0x8 invalidate all
    public long mDirtyFlags;

    public DateStyleBBindingImpl(Object object, View view, int n, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(object, view, n, appCompatTextView, appCompatTextView2);
    }


    /**
     * Accepts only property id 0, the whole-value change an ObservableField reports, and returns
     * whether the day bit was set.
     */
    public final boolean onChangeTodayDay(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // The bits are read and zeroed in one locked step, so a change made during this pass
            // is kept for the next one.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StartingConsoleVM viewModel = this.mViewModel;
        String todayDay = null;
        String todayMonth = null;
        if ((l & 15L) != 0L) {
            // 13 is day, view model or invalidate-all (0x1|0x4|0x8), and 14 is the same with the
            // month bit, so a month change leaves the day text untouched.
            if ((l & 13L) != 0L) {
                ObservableField<String> todayDayField = viewModel != null ? viewModel.getTodayDayChineseCalendarObservableField() : null;
                // Slot 0 follows the current field. A null view model unregisters it, and the day
                // text becomes null.
                this.updateRegistration(0, todayDayField);
                if (todayDayField != null) {
                    todayDay = todayDayField.get();
                }
            }
            if ((l & 14L) != 0L) {
                ObservableField<String> todayMonthField = viewModel != null ? viewModel.getTodayMonthChineseCalendarObservableField() : null;
                this.updateRegistration(1, todayMonthField);
                if (todayMonthField != null) {
                    todayMonth = todayMonthField.get();
                }
            }
        }
        if ((l & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDay, todayDay);
        }
        if ((l & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMonth, todayMonth);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, which both masks include, so the next pass rebinds
            // both views.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 1: {
                ObservableField changedField = (ObservableField)object;
                // The month slot ignores any property id other than the whole-value change.
                if (n2 != 0) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 0: {
                ObservableField changedField = (ObservableField)object;
                return this.onChangeTodayDay(n2);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Variable id 6 goes to the view model; other ids return false.
        if (6 == n) {
            this.setViewModel((StartingConsoleVM)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(StartingConsoleVM startingConsoleVM) {
        this.mViewModel = startingConsoleVM;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
