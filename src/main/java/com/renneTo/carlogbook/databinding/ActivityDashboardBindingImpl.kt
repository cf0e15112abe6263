/*
 * Keeps the dashboard views in step with a DashboardVM by recording which inputs changed in one
 * bitmask and refreshing only the views tied to those bits. Thirteen observable values on the view
 * model are registered under slot indexes 0 to 12. A change reported through onFieldChange sets
 * that slot's bit, setViewModel sets a view-model bit, and invalidateAll replaces the mask with a
 * full-rebind bit. executeBindings takes and clears the mask under a lock, reads the affected
 * values from the current view model, re-registers them, and then writes texts, amounts and
 * throttled click commands to the views. The blur containers are only set up when the full-rebind
 * bit is present, so they are configured on invalidateAll and not on a plain view model swap.
 */
package com.renneTo.carlogbook.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import cache.CacheHolder
import app.callback2.ActionHolder
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.databinding.bindPressEffect
import com.renneTo.carlogbook.bussiness.main.databinding.initBlur
import com.renneTo.carlogbook.bussiness.main.databinding.setClipRoundDp
import com.renneTo.carlogbook.bussiness.main.view.customview.SelectableLayout
import com.renneTo.carlogbook.bussiness.main.view.customview.SkewedRectangleView
import com.renneTo.carlogbook.bussiness.main.view.customview.VerticalTextView
import com.renneTo.carlogbook.bussiness.main.view.customview.WeatherGradientBackgroundView
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM
import eightbitlab.com.blurview.BlurView
import app.geocode.GeocodeUiTask
import app.utils.AppUtils2

/**
 * Every view reference is handed straight to ActivityDashboardBinding, and executeBindings reaches
 * the views as inherited members. This class adds the dirty mask and the logic that turns it into
 * view updates.
 */
class ActivityDashboardBindingImpl(bindingComponent: Any?, root: View, localFieldCount: Int, bgTotem: SkewedRectangleView, blurDebugReplayContainer: BlurView, blurRecordContainer: BlurView, blurSettingContainer: BlurView, clTop: ConstraintLayout, llTopBar: LinearLayoutCompat, clTotalExpenditure: SelectableLayout, clTotalIncome: SelectableLayout, composeSlideUnlock: ComposeView, flCurrentLocation: FrameLayout, flExpenditureIconWrapper: FrameLayout, flIncomeIconWrapper: FrameLayout, gradientBackground: WeatherGradientBackgroundView, ivRecord: AppCompatImageView, ivSetting: AppCompatImageView, ivExpenditure: AppCompatImageView, ivHorizontalLine: AppCompatImageView, ivIncome: AppCompatImageView, llTotalDistance: LinearLayoutCompat, llTotalTime: LinearLayoutCompat, llGpsSignalStrength: LinearLayoutCompat, clTotalDistanceAndTime: ConstraintLayout, topInfoBottomBarrier: Barrier, tvDebugReplay: AppCompatTextView, tvExpenditureTitle: AppCompatTextView, tvIncomeTitle: AppCompatTextView, tvDriveLocationStatus: AppCompatTextView, tvTotalDistanceTitle: AppCompatTextView, tvTotalTimeTitle: AppCompatTextView, tvGpsSignalStrengthTitle: AppCompatTextView, tvTotalExpenditure: VerticalTextView, tvDay: AppCompatTextView, tvMonth: AppCompatTextView, tvTotalIncome: VerticalTextView, tvAlmanacJi: AppCompatTextView, tvAlmanacYi: AppCompatTextView, tvAreaType: AppCompatTextView, tvCurrentLocation: AppCompatTextView, tvGpsSignalStrengthValue: AppCompatTextView, tvTemperature: AppCompatTextView, tvTotalDistanceValue: AppCompatTextView, tvTotalTimeValue: AppCompatTextView, tvWeather: AppCompatTextView, viewLine1: View, viewLine2: View) : ActivityDashboardBinding(bindingComponent, root, localFieldCount, bgTotem, blurDebugReplayContainer, blurRecordContainer, blurSettingContainer, clTop, llTopBar, clTotalExpenditure, clTotalIncome, composeSlideUnlock, flCurrentLocation, flExpenditureIconWrapper, flIncomeIconWrapper, gradientBackground, ivRecord, ivSetting, ivExpenditure, ivHorizontalLine, ivIncome, llTotalDistance, llTotalTime, llGpsSignalStrength, clTotalDistanceAndTime, topInfoBottomBarrier, tvDebugReplay, tvExpenditureTitle, tvIncomeTitle, tvDriveLocationStatus, tvTotalDistanceTitle, tvTotalTimeTitle, tvGpsSignalStrengthTitle, tvTotalExpenditure, tvDay, tvMonth, tvTotalIncome, tvAlmanacJi, tvAlmanacYi, tvAreaType, tvCurrentLocation, tvGpsSignalStrengthValue, tvTemperature, tvTotalDistanceValue, tvTotalTimeValue, tvWeather, viewLine1, viewLine2) {
    // Dirty bits: 0x1..0x1000 the observable fields, 0x2000 the view model, 0x4000 a full rebind.
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        // This assigns rather than ORs, so any pending per-field bits are dropped. That loses
        // nothing, because every test in executeBindings includes 0x4000: the full-rebind bit
        // alone refreshes every view and also runs the blur container setup.
        synchronized(this) { mDirtyFlags = 0x4000L }
        // The rebind is requested after the lock is released, so the pass it leads to reads the
        // mask already set to 0x4000.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        // Reports pending work whenever any bit is still set, including the view-model or
        // full-rebind bit. Only executeBindings resetting the mask to 0 makes this return false
        // again.
        synchronized(this) {
            if (mDirtyFlags == 0L) return false
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot index given to updateRegistration in executeBindings: 0 is the
        // address field, 1 the Ji almanac text, and so on up to 12 for temperature. An unknown
        // slot falls through and returns false.
        when (localFieldId) {
            0 -> {
                // The cast result is not used; the cast only checks the type and throws
                // ClassCastException if a slot carries something other than an ObservableField or
                // null.
                target as ObservableField<*>?
                return onChangeCurrentLocationFullAddress(fieldId)
            }
            1 -> {
                target as ObservableField<*>?
                return onChangeAlmanacJi(fieldId)
            }
            2 -> {
                target as ObservableField<*>?
                return onChangeTotalTimeValue(fieldId)
            }
            3 -> {
                target as ObservableField<*>?
                return onChangeTodayMonthChineseCalendar(fieldId)
            }
            4 -> {
                target as ObservableField<*>?
                return onChangeAreaType(fieldId)
            }
            5 -> {
                target as ObservableField<*>?
                return onChangeWeather(fieldId)
            }
            6 -> {
                target as ObservableField<*>?
                return onChangeExpenditureAmount(fieldId)
            }
            7 -> {
                target as ObservableField<*>?
                return onChangeTotalDistanceValue(fieldId)
            }
            8 -> {
                target as ObservableField<*>?
                return onChangeIncomeAmount(fieldId)
            }
            9 -> {
                target as ObservableField<*>?
                return onChangeTodayDayChineseCalendar(fieldId)
            }
            10 -> {
                target as ObservableField<*>?
                return onChangeGpsSignalStrengthValue(fieldId)
            }
            11 -> {
                target as ObservableField<*>?
                return onChangeAlmanacYi(fieldId)
            }
            12 -> {
                target as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                    return true
                }
            }
        }
        // Returning false tells the caller that nothing needs rebinding, for example for a nonzero
        // fieldId or an unrecognized slot.
        return false
    }

    // Every onChange helper follows this pattern. Only fieldId 0 counts as a change, and it ORs
    // this field's bit into the mask so bits set by other fields are kept; returning true signals
    // that the views need rebinding. For example, an address change while the mask is 0x40 leaves
    // it at 0x41.
    fun onChangeCurrentLocationFullAddress(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    fun onChangeAlmanacJi(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    fun onChangeTotalTimeValue(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    fun onChangeTodayMonthChineseCalendar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    fun onChangeAreaType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    fun onChangeWeather(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    fun onChangeExpenditureAmount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            return true
        }
        return false
    }

    fun onChangeTotalDistanceValue(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        }
        return false
    }

    fun onChangeIncomeAmount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            return true
        }
        return false
    }

    fun onChangeTodayDayChineseCalendar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            return true
        }
        return false
    }

    fun onChangeGpsSignalStrengthValue(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            return true
        }
        return false
    }

    fun onChangeAlmanacYi(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            return true
        }
        return false
    }

    // Works in two phases: it first reads every needed value into locals and then writes to the
    // views, so each view is written at most once per pass. The locals start as null. When a read
    // block is skipped its value stays null, but the matching write is skipped too, because both
    // use the same mask.
    public override fun executeBindings() {
        var dirtyFlags: Long
        var currentLocationFullAddress: String? = null
        var almanacJi: String? = null
        var totalTimeValue: String? = null
        var todayMonthChineseCalendar: String? = null
        var areaType: String? = null
        var weather: String? = null
        var expenditureAmount: String? = null
        var totalDistanceValue: String? = null
        var incomeAmount: String? = null
        var todayDayChineseCalendar: String? = null
        var gpsSignalStrengthValue: String? = null
        var almanacYi: String? = null
        var temperature: String? = null
        var settingBindingCommand: ActionHolder? = null
        var addExpenditureAmountBindingCommand: ActionHolder? = null
        var showExpenditureBillDialogBindingCommand: ActionHolder? = null
        var showIncomeBillDialogBindingCommand: ActionHolder? = null
        var recordBindingCommand: ActionHolder? = null
        var addIncomeAmountBindingCommand: ActionHolder? = null
        // Snapshot and clear happen under the lock. A field change reported while this method runs
        // therefore sets a bit in the fresh mask and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The view model is read once, so every block in this pass uses the same instance. A
        // setViewModel call made meanwhile sets 0x2000 again for the following pass.
        val viewModel = mViewModel
        // 0x7fff covers every bit from 0x1 through 0x4000, so this guard passes whenever the mask
        // is non-empty.
        if (dirtyFlags and 0x7fffL != 0L) {
            // Each field block tests its own bit plus 0x2000 and 0x4000. It therefore runs when
            // that field changed, when the view model was replaced, or on a full rebind. For
            // example, the mask 0x2000 left by setViewModel gives 0x2000 and 0x6001 = 0x2000,
            // which is nonzero, so the address is re-read from the new model.
            if (dirtyFlags and 0x6001L != 0L) {
                val currentLocationFullAddressObservableField = viewModel?.currentLocationFullAddressObservableField
                // Points listener slot 0 at the current model's address field and drops a listener
                // left on an earlier model's field. With a null view model the slot is cleared and
                // the address stays null.
                updateRegistration(0, currentLocationFullAddressObservableField)
                currentLocationFullAddress = currentLocationFullAddressObservableField?.get()
            }
            if (dirtyFlags and 0x6002L != 0L) {
                val almanacJiObservableField = viewModel?.almanacJiObservableField
                updateRegistration(1, almanacJiObservableField)
                almanacJi = almanacJiObservableField?.get()
            }
            if (dirtyFlags and 0x6004L != 0L) {
                val totalTimeValueObservableField = viewModel?.totalTimeValueObservableField
                updateRegistration(2, totalTimeValueObservableField)
                totalTimeValue = totalTimeValueObservableField?.get()
            }
            if (dirtyFlags and 0x6008L != 0L) {
                val todayMonthChineseCalendarObservableField = viewModel?.todayMonthChineseCalendarObservableField
                updateRegistration(3, todayMonthChineseCalendarObservableField)
                todayMonthChineseCalendar = todayMonthChineseCalendarObservableField?.get()
            }
            if (dirtyFlags and 0x6010L != 0L) {
                val areaTypeObservableField = viewModel?.areaTypeObservableField
                updateRegistration(4, areaTypeObservableField)
                areaType = areaTypeObservableField?.get()
            }
            if (dirtyFlags and 0x6020L != 0L) {
                val weatherObservableField = viewModel?.weatherObservableField
                updateRegistration(5, weatherObservableField)
                weather = weatherObservableField?.get()
            }
            if (dirtyFlags and 0x6040L != 0L) {
                val expenditureAmountObservableField = viewModel?.expenditureAmountObservableField
                updateRegistration(6, expenditureAmountObservableField)
                expenditureAmount = expenditureAmountObservableField?.get()
            }
            // The commands are plain properties, not observables, so they are only fetched again
            // when the view model or a full rebind is pending. With a null view model they stay
            // null, and null is what every click binding below receives.
            if ((dirtyFlags and 0x6000L != 0L) && viewModel != null) {
                recordBindingCommand = viewModel.recordBindingCommand
                showExpenditureBillDialogBindingCommand = viewModel.showExpenditureBillDialogBindingCommand
                showIncomeBillDialogBindingCommand = viewModel.showIncomeBillDialogBindingCommand
                addIncomeAmountBindingCommand = viewModel.addIncomeAmountBindingCommand
                addExpenditureAmountBindingCommand = viewModel.addExpenditureAmountBindingCommand
                settingBindingCommand = viewModel.settingBindingCommand
            }
            if (dirtyFlags and 0x6080L != 0L) {
                val totalDistanceValueObservableField = viewModel?.totalDistanceValueObservableField
                updateRegistration(7, totalDistanceValueObservableField)
                totalDistanceValue = totalDistanceValueObservableField?.get()
            }
            if (dirtyFlags and 0x6100L != 0L) {
                val incomeAmountObservableField = viewModel?.incomeAmountObservableField
                updateRegistration(8, incomeAmountObservableField)
                incomeAmount = incomeAmountObservableField?.get()
            }
            if (dirtyFlags and 0x6200L != 0L) {
                val todayDayChineseCalendarObservableField = viewModel?.todayDayChineseCalendarObservableField
                updateRegistration(9, todayDayChineseCalendarObservableField)
                todayDayChineseCalendar = todayDayChineseCalendarObservableField?.get()
            }
            if (dirtyFlags and 0x6400L != 0L) {
                val gpsSignalStrengthValueObservableField = viewModel?.gpsSignalStrengthValueObservableField
                updateRegistration(10, gpsSignalStrengthValueObservableField)
                gpsSignalStrengthValue = gpsSignalStrengthValueObservableField?.get()
            }
            if (dirtyFlags and 0x6800L != 0L) {
                val almanacYiObservableField = viewModel?.almanacYiObservableField
                updateRegistration(11, almanacYiObservableField)
                almanacYi = almanacYiObservableField?.get()
            }
            // Temperature's own bit is 0x1000, so its mask is 0x7000 rather than the 0x60xx form
            // of the other fields. A mask of 0x1000 alone skips every other block and updates only
            // tvTemperature.
            if (dirtyFlags and 0x7000L != 0L) {
                val temperatureObservableField = viewModel?.temperatureObservableField
                updateRegistration(12, temperatureObservableField)
                temperature = temperatureObservableField?.get()
            }
        }
        // Runs only when bit 0x4000 is set, so the three blur containers get the same clipping,
        // blur and press-effect calls on invalidateAll. A setViewModel call alone leaves the mask
        // at 0x2000 and skips this block.
        if (dirtyFlags and 0x4000L != 0L) {
            blurDebugReplayContainer.setClipRoundDp(16.toFloat())
            blurDebugReplayContainer.initBlur(true)
            blurDebugReplayContainer.bindPressEffect(true, null)
            blurRecordContainer.setClipRoundDp(16.toFloat())
            blurRecordContainer.initBlur(true)
            blurRecordContainer.bindPressEffect(true, null)
            blurSettingContainer.setClipRoundDp(16.toFloat())
            blurSettingContainer.initBlur(true)
            blurSettingContainer.bindPressEffect(true, null)
        }
        // Click commands are rebound under the same condition under which they were read. Each
        // total's text view and its surrounding layout are bound to separate command properties of
        // the view model.
        if (dirtyFlags and 0x6000L != 0L) {
            AppUtils2.bindThrottledClick(blurRecordContainer, recordBindingCommand)
            AppUtils2.bindThrottledClick(blurSettingContainer, settingBindingCommand)
            AppUtils2.bindThrottledClick(clTotalExpenditure, addExpenditureAmountBindingCommand)
            AppUtils2.bindThrottledClick(clTotalIncome, addIncomeAmountBindingCommand)
            AppUtils2.bindThrottledClick(tvTotalExpenditure, showExpenditureBillDialogBindingCommand)
            AppUtils2.bindThrottledClick(tvTotalIncome, showIncomeBillDialogBindingCommand)
        }
        // Each text write is gated by the same mask that read its value, so a view is only touched
        // when its value was read in this pass. The Ji text goes to tvAlmanacJi, and the Yi text,
        // bit 0x800, goes to tvAlmanacYi.
        if (dirtyFlags and 0x6002L != 0L) {
            TextViewBindingAdapter.setText(tvAlmanacJi, almanacJi)
        }
        if (dirtyFlags and 0x6800L != 0L) {
            TextViewBindingAdapter.setText(tvAlmanacYi, almanacYi)
        }
        if (dirtyFlags and 0x6010L != 0L) {
            TextViewBindingAdapter.setText(tvAreaType, areaType)
        }
        if (dirtyFlags and 0x6001L != 0L) {
            // A null address becomes an empty string before it reaches CacheHolder.applyText and
            // the posted task, so neither of them receives null. The width check below reads the
            // view right after the text is applied.
            val address = currentLocationFullAddress ?: ""
            CacheHolder.applyText(tvCurrentLocation, address)
            // Not laid out yet: apply the text again once the view has been measured.
            if (tvCurrentLocation.width <= 0) {
                tvCurrentLocation.post(GeocodeUiTask(1, tvCurrentLocation, address))
            }
        }
        if (dirtyFlags and 0x6200L != 0L) {
            TextViewBindingAdapter.setText(tvDay, todayDayChineseCalendar)
        }
        if (dirtyFlags and 0x6400L != 0L) {
            TextViewBindingAdapter.setText(tvGpsSignalStrengthValue, gpsSignalStrengthValue)
        }
        if (dirtyFlags and 0x6008L != 0L) {
            TextViewBindingAdapter.setText(tvMonth, todayMonthChineseCalendar)
        }
        if (dirtyFlags and 0x7000L != 0L) {
            TextViewBindingAdapter.setText(tvTemperature, temperature)
        }
        if (dirtyFlags and 0x6080L != 0L) {
            TextViewBindingAdapter.setText(tvTotalDistanceValue, totalDistanceValue)
        }
        // Amounts go through CacheHolder.putAmount instead of setText, and no default is
        // substituted as it is for the address. The value may therefore be null, for example when
        // no view model is set.
        if (dirtyFlags and 0x6040L != 0L) {
            CacheHolder.putAmount(tvTotalExpenditure, expenditureAmount)
        }
        if (dirtyFlags and 0x6100L != 0L) {
            CacheHolder.putAmount(tvTotalIncome, incomeAmount)
        }
        if (dirtyFlags and 0x6004L != 0L) {
            TextViewBindingAdapter.setText(tvTotalTimeValue, totalTimeValue)
        }
        if (dirtyFlags and 0x6020L != 0L) {
            TextViewBindingAdapter.setText(tvWeather, weather)
        }
    }

    // The companion fills sViewsWithIds once, when the class is first loaded. Each entry pairs a
    // view's resource id with an integer index.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.gradientBackground, 19)
            sViewsWithIds.put(R.id.bgTotem, 20)
            sViewsWithIds.put(R.id.cl_top, 21)
            sViewsWithIds.put(R.id.tv_debug_replay, 22)
            sViewsWithIds.put(R.id.iv_record, 23)
            sViewsWithIds.put(R.id.iv_setting, 24)
            sViewsWithIds.put(R.id.top_info_bottom_barrier, 25)
            sViewsWithIds.put(R.id.fl_current_location, 26)
            sViewsWithIds.put(R.id.fl_expenditure_icon_wrapper, 27)
            sViewsWithIds.put(R.id.iv_expenditure, 28)
            sViewsWithIds.put(R.id.tv_expenditure_title, 29)
            sViewsWithIds.put(R.id.iv_horizontal_line, 30)
            sViewsWithIds.put(R.id.fl_income_icon_wrapper, 31)
            sViewsWithIds.put(R.id.iv_income, 32)
            sViewsWithIds.put(R.id.tv_income_title, 33)
            sViewsWithIds.put(R.id.tv_drive_location_status, 34)
            sViewsWithIds.put(R.id.cl_total_distance_and_time, 35)
            sViewsWithIds.put(R.id.ll_total_distance, 36)
            sViewsWithIds.put(R.id.tv_total_distance_title, 37)
            sViewsWithIds.put(R.id.v_line1, 38)
            sViewsWithIds.put(R.id.ll_total_time, 39)
            sViewsWithIds.put(R.id.tv_total_time_title, 40)
            sViewsWithIds.put(R.id.v_line2, 41)
            sViewsWithIds.put(R.id.ll_gps_signal_strength, 42)
            sViewsWithIds.put(R.id.tv_gps_signal_strength_title, 43)
            sViewsWithIds.put(R.id.composeSlideUnlock, 44)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            // Only variable id 6 is accepted. The value is cast to DashboardVM, so a value of
            // another non-null type throws ClassCastException. Any other id returns false, which
            // tells the caller this binding did not take the variable.
            6 -> {
                setViewModel(value as DashboardVM?)
                return true
            }
        }
        return false
    }

    override fun setViewModel(viewModel: DashboardVM?) {
        // The model is stored before the bit is set, so the pass this call triggers reads the new
        // model. The OR keeps any field bits that are already pending.
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
        // Observers are notified under id 6, the same id setVariable accepts for the view model,
        // before the rebind is requested.
        notifyPropertyChanged(6)
        // With the mask at 0x2000, the next executeBindings runs every field block and rebinds the
        // click commands, but skips the blur container setup.
        super.requestRebind()
    }
}
