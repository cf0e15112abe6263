/*
 * Binds a StartingConsoleVM to the console screen: a date, two almanac lines, a travel status and
 * a weather line come from the view model's observable fields, and three blur containers get
 * clipping, blur and press effects, two of them also throttled click commands. Each field is
 * registered under a local id 0–5, and its changes come back through onFieldChange, which sets
 * that field's dirty bit; setViewModel sets 0x40 and invalidateAll 0x80. executeBindings takes and
 * clears the bits under the lock, then refreshes only the views whose mask matches.
 */
package com.renneTo.carlogbook.databinding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.adapters.TextViewBindingAdapter
import cache.CacheHolder
import com.renneTo.carlogbook.BR
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.databinding.bindPressEffect
import com.renneTo.carlogbook.bussiness.main.databinding.initBlur
import com.renneTo.carlogbook.bussiness.main.databinding.setClipRoundDp
import com.renneTo.carlogbook.bussiness.main.view.customview.SkewedRectangleView
import com.renneTo.carlogbook.bussiness.main.view.customview.SpacedGregorianTextView
import com.renneTo.carlogbook.bussiness.main.view.customview.WeatherGradientBackgroundView
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM
import app.utils.AppUtils2
import eightbitlab.com.blurview.BlurView
import textfit.TextFitRunnable

/**
 * Takes every view already resolved and passes them unchanged to ActivityStartingConsoleBinding;
 * this class adds only the dirty flags and the binding logic.
 */
class StartingConsoleBindingImpl(
    bindingComponent: Any?,
    root: View,
    localFieldCount: Int,
    bgTotem: SkewedRectangleView,
    blurDebugReplayContainer: BlurView,
    blurRecordContainer: BlurView,
    blurSettingContainer: BlurView,
    clLunar: ConstraintLayout,
    clTop: ConstraintLayout,
    composeBeginDrive: ComposeView,
    gradientBackground: WeatherGradientBackgroundView,
    ivHorizontalLine: AppCompatImageView,
    ivRecord: AppCompatImageView,
    ivRound: AppCompatImageView,
    ivSetting: AppCompatImageView,
    llAlmanac: LinearLayoutCompat,
    llWeather: LinearLayoutCompat,
    contentLayout: ConstraintLayout,
    tvAlmanacJi: AppCompatTextView,
    tvAlmanacYi: AppCompatTextView,
    tvDate: SpacedGregorianTextView,
    tvDebugReplay: AppCompatTextView,
    tvTodayEventDesc: AppCompatTextView,
    tvWeather: AppCompatTextView,
    vpDate: ViewPager2
) : ActivityStartingConsoleBinding(
    bindingComponent,
    root,
    localFieldCount,
    bgTotem,
    blurDebugReplayContainer,
    blurRecordContainer,
    blurSettingContainer,
    clLunar,
    clTop,
    composeBeginDrive,
    gradientBackground,
    ivHorizontalLine,
    ivRecord,
    ivRound,
    ivSetting,
    llAlmanac,
    llWeather,
    contentLayout,
    tvAlmanacJi,
    tvAlmanacYi,
    tvDate,
    tvDebugReplay,
    tvTodayEventDesc,
    tvWeather,
    vpDate
) {

    // region binding

    @JvmField
    var mDirtyFlags = 0L

    /**
     * Field ids other than BR._all are ignored, so only a whole-field change notification marks
     * bit 0x02 and returns true, which lets the binding schedule a rebind.
     */
    fun onChangeAlmanacJi(fieldId: Int): Boolean
    {
        when (fieldId)
        {
            BR._all ->
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x02L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule as onChangeAlmanacJi, marking bit 0x04 for the other almanac line.
     */
    fun onChangeAlmanacYi(fieldId: Int): Boolean
    {
        when (fieldId)
        {
            BR._all ->
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x04L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule, marking bit 0x01 for the date field.
     */
    fun onChangeGregorianCalendar(fieldId: Int): Boolean
    {
        when (fieldId)
        {
            BR._all ->
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x01L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule, marking bit 0x10; temperature shares the weather text view, so this bit is part
     * of the 0xd8 mask.
     */
    fun onChangeTemperature(fieldId: Int): Boolean
    {
        when (fieldId)
        {
            BR._all ->
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule, marking bit 0x08 for the weather field.
     */
    fun onChangeWeather(fieldId: Int): Boolean
    {
        when (fieldId)
        {
            BR._all ->
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x08L
                }
                return true
            }
        }
        return false
    }

    /**
     * Every mask joins a field bit with 0x40 and 0x80; for example 0xc1 is 0x80, 0x40 and 0x01, so
     * the date refreshes when its field changes, when the view model is replaced or when
     * everything is invalidated.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this)
        {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel: StartingConsoleVM? = mViewModel
        var viewModelGregorianCalendarGet: String? = null
        var viewModelAlmanacJiGet: String? = null
        var viewModelAlmanacYiGet: String? = null
        var viewModelWeatherGet: String? = null
        var viewModelTemperatureGet: String? = null
        var viewModelTodayTravelStatusGet: String? = null

        // 0xff covers every bit in use, so this block runs on any pass that has a dirty bit.
        if (dirtyFlags and 0xffL != 0L) {
            if (dirtyFlags and 0xc1L != 0L) {
                val gregorianCalendarObservableField = viewModel?.gregorianCalendarObservableField
                // Registering under local id 0 routes later changes to this field into
                // onFieldChange with localFieldId 0; with no view model the field is null and the
                // value stays null.
                updateRegistration(0, gregorianCalendarObservableField)
                viewModelGregorianCalendarGet = gregorianCalendarObservableField?.get()
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val almanacJiObservableField = viewModel?.almanacJiObservableField
                updateRegistration(1, almanacJiObservableField)
                viewModelAlmanacJiGet = almanacJiObservableField?.get()
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val almanacYiObservableField = viewModel?.almanacYiObservableField
                updateRegistration(2, almanacYiObservableField)
                viewModelAlmanacYiGet = almanacYiObservableField?.get()
            }
            // Weather and temperature share mask 0xd8, which is 0x80, 0x40, 0x10 and 0x08, because
            // both feed one text view; a change to either re-reads both.
            if (dirtyFlags and 0xd8L != 0L) {
                val weatherObservableField = viewModel?.weatherObservableField
                val temperatureObservableField = viewModel?.temperatureObservableField
                updateRegistration(3, weatherObservableField)
                updateRegistration(4, temperatureObservableField)
                viewModelWeatherGet = weatherObservableField?.get()
                viewModelTemperatureGet = temperatureObservableField?.get()
            }
            if (dirtyFlags and 0xe0L != 0L) {
                val todayTravelStatusObservableField = viewModel?.todayTravelStatusObservableField
                updateRegistration(5, todayTravelStatusObservableField)
                viewModelTodayTravelStatusGet = todayTravelStatusObservableField?.get()
            }
        }

        // Commands are read only under the same 0xc0 condition that guards the click binding
        // below, so the null taken on other passes is never applied.
        val recordBindingCommandAction =
            if (dirtyFlags and 0xc0L != 0L && viewModel != null) viewModel.recordBindingCommand else null
        val settingBindingCommandAction =
            if (dirtyFlags and 0xc0L != 0L && viewModel != null) viewModel.settingBindingCommand else null

        // Only invalidateAll sets 0x80, so the 16 dp rounded clip, blur and press effect are
        // applied on a full refresh and not when a view model alone is swapped in.
        if (dirtyFlags and 0x80L != 0L) {
            this.blurDebugReplayContainer.setClipRoundDp(16f)
            this.blurDebugReplayContainer.initBlur(true)
            this.blurDebugReplayContainer.bindPressEffect(true, null)
            this.blurRecordContainer.setClipRoundDp(16f)
            this.blurRecordContainer.initBlur(true)
            this.blurRecordContainer.bindPressEffect(true, null)
            this.blurSettingContainer.setClipRoundDp(16f)
            this.blurSettingContainer.initBlur(true)
            this.blurSettingContainer.bindPressEffect(true, null)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            AppUtils2.bindThrottledClick(this.blurRecordContainer, recordBindingCommandAction)
            AppUtils2.bindThrottledClick(this.blurSettingContainer, settingBindingCommandAction)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            TextViewBindingAdapter.setText(this.tvAlmanacJi, viewModelAlmanacJiGet)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(this.tvAlmanacYi, viewModelAlmanacYiGet)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            // A null date is passed as an empty string, since setDate is given a non-null value.
            this.tvDate.setDate(viewModelGregorianCalendarGet ?: "")
        }
        if (dirtyFlags and 0xe0L != 0L) {
            TextViewBindingAdapter.setText(this.tvTodayEventDesc, viewModelTodayTravelStatusGet)
        }
        // A blank weather leaves only the temperature, a blank temperature leaves only the
        // weather, otherwise they are joined by a space; for example Sunny and 25° give Sunny 25°.
        if (dirtyFlags and 0xd8L != 0L) {
            val tvWeather = this.tvWeather
            var weatherText = viewModelWeatherGet ?: ""
            val temperature = viewModelTemperatureGet ?: ""
            if (weatherText.isBlank()) {
                weatherText = temperature
            } else if (!temperature.isBlank()) {
                weatherText = "$weatherText $temperature"
            }
            // The temperature part of the text is drawn with the weather font
            var text: CharSequence = weatherText
            if (!temperature.isBlank() && !WEATHER_FONT_PATH.isBlank()) {
                val temperatureTypeface = CacheHolder.getTypeface(tvWeather, WEATHER_FONT_PATH)
                if (temperatureTypeface != null) {
                    // The span covers the first occurrence of the temperature: in Sunny 25° the
                    // index is 6 and the span runs from 6 to 9, end exclusive. Without a loaded
                    // typeface the text stays a plain string.
                    val index = weatherText.indexOf(temperature)
                    if (index >= 0) {
                        val spannable = SpannableString(weatherText)
                        spannable.setSpan(
                            TypefaceSpan(temperatureTypeface),
                            index,
                            temperature.length + index,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        text = spannable
                    }
                }
            }
            // The view's typeface is replaced only when the cache returns one; otherwise the view
            // keeps its current typeface.
            val fontPath = if (!WEATHER_FONT_PATH.isBlank()) WEATHER_FONT_PATH else null
            if (fontPath != null) {
                val typeface = CacheHolder.getTypeface(tvWeather, fontPath)
                if (typeface != null) {
                    tvWeather.typeface = typeface
                }
            }
            // The text is not set here but handed to a TextFitRunnable posted to the view's
            // message queue, so it is applied on the UI thread after this pass returns.
            tvWeather.post(TextFitRunnable(text, tvWeather, 28f, 28f, 1.2f))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this)
        {
            if (mDirtyFlags != 0L)
                return true
        }
        return false
    }

    /**
     * Replaces any pending bits with 0x80 alone; every mask contains 0x80, so the next pass
     * re-registers all fields, refreshes every view and redoes the blur setup.
     */
    override fun invalidateAll() {
        synchronized(this)
        {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Maps each local id to its bit: 0 date 0x01, 1 and 2 almanac 0x02 and 0x04, 3 weather 0x08, 4
     * temperature 0x10, 5 travel status 0x20; unknown ids and non-_all field ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as ObservableField<*>?
                return onChangeGregorianCalendar(fieldId)
            }
            1 -> {
                observable as ObservableField<*>?
                return onChangeAlmanacJi(fieldId)
            }
            2 -> {
                observable as ObservableField<*>?
                return onChangeAlmanacYi(fieldId)
            }
            3 -> {
                observable as ObservableField<*>?
                return onChangeWeather(fieldId)
            }
            4 -> {
                observable as ObservableField<*>?
                return onChangeTemperature(fieldId)
            }
            5 -> {
                observable as ObservableField<*>?
                if (fieldId == BR._all) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Variable id 6 is the view model; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> {
                setViewModel(variable as StartingConsoleVM?)
                return true
            }
            else -> return false
        }
    }

    /**
     * Stores the view model before marking 0x40, so the next executeBindings reads the new model
     * and registers its fields in place of the old ones.
     */
    override fun setViewModel(viewModel: StartingConsoleVM?) {
        this.mViewModel = viewModel
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    companion object {
        /**
         * Used both for the temperature span and for the typeface of the whole weather view.
         */
        private const val WEATHER_FONT_PATH = "fonts/pingfangsc_weathersubset_thin_200.otf"

        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.gradientBackground, 9)
            put(R.id.bgTotem, 10)
            put(R.id.cl_top, 11)
            put(R.id.tv_debug_replay, 12)
            put(R.id.iv_record, 13)
            put(R.id.iv_setting, 14)
            put(R.id.vp_date, 15)
            put(R.id.iv_horizontal_line, 16)
            put(R.id.cl_lunar, 17)
            put(R.id.ll_almanac, 18)
            put(R.id.ll_weather, 19)
            put(R.id.iv_round, 20)
            put(R.id.compose_begin_drive, 21)
        }
    }
    // endregion binding
}
