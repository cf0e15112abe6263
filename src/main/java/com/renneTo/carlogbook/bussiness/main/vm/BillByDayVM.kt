/*
 * Backs a single-day bill screen. It keeps the selected year, month and day as Compose int states,
 * formats them into data-binding fields for the header, and fetches one page of bill details for
 * that date from the API. loadBillByDay returns nothing: it stores a successful page in
 * lastPageResult and fires updateDatasSuccess or updateDatasFail in customUc, so the screen reads
 * lastPageResult after the success event. Callers set the date with updateDate and then call
 * updateCurrentTimeFields, because changing the date alone leaves the header text as it was. Route
 * addresses are geocoded and cached per coordinate pair.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.api.ApiService
import app.geocode.lookupAddress
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.base.vm.LoadingObserver
import com.renneTo.carlogbook.base.vm.LoadingViewModel
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.dto.BillDayRespDto
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import event.SingleLiveEvent
import org.threeten.bp.LocalDate

@HiltViewModel
class BillByDayVM @Inject constructor(
    application: Application,
    private val apiService: ApiService
) : LoadingViewModel(application) {

    /**
     * Only a successful response sets this, so a failed load leaves the previous page in place.
     */
    var lastPageResult:BillDayRespDto? = null
    /**
     * Maps a "startLat,startLng->endLat,endLng" key to the joined address text and keeps it for
     * the life of this view model.
     */
    private val addressCache = mutableMapOf<String, String>()

    /**
     * Read once at construction, so the default selection is the day the view model was created.
     */
    private val now = LocalDate.now()
    var selectedYear = mutableIntStateOf(now.year)
    var selectedMonth = mutableIntStateOf(now.monthValue)
    var selectedDay = mutableIntStateOf(now.dayOfMonth)

    class UIChangeLiveData {
        var loadDefaultData = SingleLiveEvent<Any>()
        var updateDatasSuccess = SingleLiveEvent<Any>()
        var updateDatasFail = SingleLiveEvent<Any>()
        var closeDialogLiveData : SingleLiveEvent<Any> = SingleLiveEvent()
    }

    var customUc: UIChangeLiveData =
        UIChangeLiveData()

    val titleTextObservableField = ObservableField<String>()
    var currentMonthAndDayObservableField = ObservableField("00/00")
    var currentDayOfWeekObservableField = ObservableField(" ◎ 周一")
    var totalIncomeObservableField = ObservableField("¥0.00")
    var totalExpenditureObservableField = ObservableField("总支出： -¥0.00")
    var startDrivingTimeObservableField = ObservableField( "出车时间：00:00 - " + "0000/00/00")
    var startLocationObservableField = ObservableField("**路 6 号")
    var almanacYiObservableField = ObservableField( "宜：出行、馀事勿取")
    var almanacJiObservableField = ObservableField("忌：百无禁忌")



    /**
     * The title is built once from the default texts and then rebuilt whenever either date field
     * changes. updateCurrentTimeFields sets both fields, so it rebuilds the title twice.
     */
    init {
        updateTitle()
        currentMonthAndDayObservableField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateTitle()
            }
        })
        currentDayOfWeekObservableField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateTitle()
            }
        })
    }
    private fun updateTitle() {
        // Example: fields "03/15" and "周五" give "03/15 ◎ 周五".
        titleTextObservableField.set("${currentMonthAndDayObservableField.get()} ◎ ${currentDayOfWeekObservableField.get()}")
    }

    /**
     * The header fields are refreshed before loadDefaultData fires, so observers already see the
     * current selection.
     */
    override fun initData() {
        updateCurrentTimeFields()
        customUc.loadDefaultData.call()
    }

    @SuppressLint("DefaultLocale")
    fun loadBillByDay(currentPage:Int) {
        // Example: 2024, 3, 5 becomes "2024-03-05". The page size is fixed at 20.
        val date = String.format("%04d-%02d-%02d", selectedYear.intValue, selectedMonth.intValue, selectedDay.intValue)

        autoSubscribe(apiService.getBillDetail(date,currentPage,20),object :LoadingObserver<BillDayRespDto>(this,false) {
            override fun onConsume(response: BaseResponseDto<BillDayRespDto>) {
                if(response.isSuccess){
                    lastPageResult = response.data
                    customUc.updateDatasSuccess.call()
                }else{

                    // Observers are told of the failure before the toast shows the server message.
                    customUc.updateDatasFail.call()
                    showToast(response.msg)
                }
            }
        })
    }

    override fun onFailed(baseFailedResponse: BaseResponseDto<*>?) {
        super.onFailed(baseFailedResponse)
        // A refused request (code other than 0) arrives here rather than in onConsume.
        customUc.updateDatasFail.call()
    }



    fun resolveLocationText(context: Context,item:UserEventEntity){
        val startLat = item.startLatitude?.toDouble()
        val startLng = item.startLongitude?.toDouble()
        val endLat = item.endLatitude?.toDouble()
        val endLng = item.endLongitude?.toDouble()

        // All four coordinates must be present. If any is null, the text shows 未知位置 and nothing is
        // cached.
        if (startLat == null || startLng == null || endLat == null || endLng == null) {
            item.locationText.set("未知位置")
            return
        }

        // The key uses Double's string form, so the same four coordinates always give the same
        // key.
        val cacheKey = "$startLat,$startLng->$endLat,$endLng"
        addressCache[cacheKey]?.let {
            item.locationText.set(it)
            return
        }

        //只做一次地址解析，结果缓存
        lookupAddress(context, startLat, startLng) { startResult ->
            lookupAddress(context, endLat, endLng) { endResult ->
                val text = "${startResult.fullAddress} → ${endResult.fullAddress}"
                // This runs only once both lookups have called back, because the end lookup starts
                // inside the start lookup's callback. The cache is filled at that point, so later
                // calls with the same coordinates skip geocoding.
                item.locationText.set(text)
                addressCache[cacheKey] = text
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun updateCurrentTimeFields(){

        // Example: month 3 and day 5 give "03/05".
        currentMonthAndDayObservableField.set(String.format("%02d/%02d", selectedMonth.intValue, selectedDay.intValue))

        // 2. 计算星期
        val currentDayOfWeek = runCatching {
            //时分秒清空
            val cal  = Calendar.getInstance().apply{
                // With leniency off, an impossible date such as February 30 makes the timeInMillis
                // read throw. runCatching then falls back to today's weekday instead of the
                // selected one.
                isLenient = false
                set(selectedYear.intValue,selectedMonth.intValue - 1,selectedDay.intValue,0,0,0)
                set(Calendar.MILLISECOND, 0)
            }
            cal.timeInMillis // 强制校验日期合法性
            cal.get(Calendar.DAY_OF_WEEK)
        }.getOrElse { Calendar.getInstance().get(Calendar.DAY_OF_WEEK) }

        // Each Calendar weekday constant has a branch, so dayStr stays empty only for a value
        // outside SUNDAY..SATURDAY.
        var dayStr = ""
        when (currentDayOfWeek) {
            Calendar.SUNDAY -> dayStr = "周日"
            Calendar.MONDAY -> dayStr = "周一"
            Calendar.TUESDAY -> dayStr = "周二"
            Calendar.WEDNESDAY -> dayStr = "周三"
            Calendar.THURSDAY -> dayStr = "周四"
            Calendar.FRIDAY -> dayStr = "周五"
            Calendar.SATURDAY -> dayStr = "周六"
        }
        currentDayOfWeekObservableField.set(dayStr)
    }

    /**
     * This only stores the selection. The header text changes with updateCurrentTimeFields, and
     * the data with loadBillByDay.
     */
    fun updateDate(year:Int,month:Int,day:Int){
        selectedYear.intValue = year
        selectedMonth.intValue = month
        selectedDay.intValue = day
    }
}
