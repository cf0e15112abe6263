/*
 * Returns today's almanac through LoadResult in two layers: a value read from the preferences
 * cache and, when needed, a request Observable that the caller must subscribe to before anything
 * is fetched. A fetched result for the same day is written back to the cache. The cache read and
 * every cachedDate update happen under one lock.
 */
package almanac

import android.content.Context
import android.content.SharedPreferences
import app.api.ApiService
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.bussiness.main.repository.TodayAlmanac
import dagger.hilt.android.qualifiers.ApplicationContext
import drive.session.DebugLog
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * 今日黄历：当天缓存在 SharedPreferences，无缓存或强制刷新时经启动信息接口（无需定位）获取。
 */
class TodayAlmanacRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val apiService: ApiService
) {
    /**
     * The "date" key marks which day the stored yi and ji belong to.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("today_almanac", Context.MODE_PRIVATE)
    val lock = Any()
    var cachedDate: String? = null

    /**
     * A null apiObservable means the cache was served and no request is needed. When force is set,
     * cachedAlmanac can be non-null alongside an observable, so the caller can show the cached
     * value before the backend reply.
     */
    class LoadResult(
        val date: String,
        val cachedAlmanac: AlmanacData?,
        val apiObservable: Observable<BaseResponseDto<AlmanacData>>?
    )

    fun load(force: Boolean): LoadResult {
        /**
         * This uses the device's local date, so the cache stops matching at local midnight.
         */
        val date = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
        val cached = synchronized(lock) {
            // A missing or older stored date is a miss. Missing yi or ji values become "".
            if (preferences.getString("date", null) != date) null
            else AlmanacData(date, preferences.getString("yi", null).orEmpty(), preferences.getString("ji", null).orEmpty(), TodayAlmanac.Source.CACHE)
                .also { cachedDate = date }
        }
        /**
         * force skips only this early return; any cached value is still passed along.
         */
        if (cached != null && !force) return LoadResult(date, cached, null)
        val api = apiService.getLaunchpad(null, null).map { response ->
            val almanac = response.data?.takeIf { response.isSuccess }
                ?.let { AlmanacData(date, it.yi.orEmpty(), it.ji.orEmpty(), TodayAlmanac.Source.BACKEND) }
            // The date is checked again when the reply arrives. A reply that lands after midnight
            // is still returned but is not cached under the old day.
            if (almanac != null && date == LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)) {
                // apply() writes asynchronously and runs outside the lock.
                preferences.edit().putString("date", date).putString("yi", almanac.yi).putString("ji", almanac.ji)
                    .putLong("fetched_at", System.currentTimeMillis()).apply()
                synchronized(lock) { cachedDate = date }
                DebugLog.logDebug("TodayAlmanacRepository success date=$date hasYi=${almanac.yi.isNotBlank()} hasJi=${almanac.ji.isNotBlank()}")
            }
            // The code and msg are kept. data is null when the call failed or carried no almanac,
            // so callers must check data as well as code.
            BaseResponseDto(response.code, response.msg, almanac)
        }
        return LoadResult(date, cached, api)
    }
}
