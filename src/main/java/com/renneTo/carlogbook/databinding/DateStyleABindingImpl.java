/*
 * Binds three text views to the day, year and month strings that a StartingConsoleVM exposes as
 * observable fields. Setting the view model or changing a field ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-registers a listener on
 * each affected field and copies its current value into the matching view. Listener slots 0, 1 and
 * 2 belong to day, year and month, and onFieldChange maps each slot back to its dirty bit, so the
 * slot numbers in executeBindings and onFieldChange must stay in step.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DateStyleABindingImpl extends FragmentDateStyleABinding  {
    /**
     * Maps the layout ids of views referenced only by id to their index in the mapped view array;
     * here the month/year line view sits at index 4.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits: 0x1 day, 0x2 year, 0x4 month, 0x8 view model, 0x10 invalidate all
    public long mDirtyFlags;

    public DateStyleABindingImpl(Object object, View view, int n, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(object, view, n, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_month_year_line, 4);
    }

    /**
     * Marks the day field dirty only for a whole-value change (property id 0, which
     * ObservableField.set reports). Any other id is ignored and returns false, so no rebind is
     * scheduled.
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

    /**
     * Same rule as onChangeTodayDay, applied to the year field's bit 0x2.
     */
    public final boolean onChangeTodayYear(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long l;
        // Snapshot and clear under the lock, so a change that arrives mid-bind sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StartingConsoleVM viewModel = this.mViewModel;
        String todayDay = null;
        String todayYear = null;
        String todayMonth = null;
        if ((l & 31L) != 0L) {
            // 25 is day, view model or invalidate-all (0x1|0x8|0x10); 26 and 28 below swap in the
            // year and month bits. A new view model (0x8) therefore refreshes all three views,
            // while a day change (0x1) touches only the day.
            if ((l & 25L) != 0L) {
                ObservableField<String> todayDayField = viewModel != null ? viewModel.getTodayDayChineseCalendarObservableField() : null;
                // Re-registering on slot 0 moves the listener to the current field. With a null
                // view model it passes null, which drops the old listener, and the day text is
                // then cleared to null.
                this.updateRegistration(0, todayDayField);
                if (todayDayField != null) {
                    todayDay = todayDayField.get();
                }
            }
            if ((l & 26L) != 0L) {
                ObservableField<String> todayYearField = viewModel != null ? viewModel.getTodayYearChineseCalendarObservableField() : null;
                this.updateRegistration(1, todayYearField);
                if (todayYearField != null) {
                    todayYear = todayYearField.get();
                }
            }
            if ((l & 28L) != 0L) {
                ObservableField<String> todayMonthField = viewModel != null ? viewModel.getTodayMonthChineseCalendarObservableField() : null;
                this.updateRegistration(2, todayMonthField);
                if (todayMonthField != null) {
                    todayMonth = todayMonthField.get();
                }
            }
        }
        if ((l & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDay, todayDay);
        }
        if ((l & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMonth, todayMonth);
        }
        if ((l & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.tvYear, todayYear);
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
            // Replaces any pending bits with the invalidate-all bit, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 2: {
                ObservableField changedField = (ObservableField)object;
                // The month slot is handled inline, with the same whole-value rule as the two
                // helpers.
                if (n2 != 0) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 1: {
                ObservableField changedField = (ObservableField)object;
                return this.onChangeTodayYear(n2);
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
        // Variable id 6 is routed to the view model; any other id is rejected with false.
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
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
