package almanac

import com.renneTo.carlogbook.bussiness.main.repository.TodayAlmanac

/**
 * 今日黄历（宜/忌），requestDate 为 yyyy-MM-dd，source 为命中来源（缓存/后端）。
 */
data class AlmanacData(
    val requestDate: String,
    val yi: String,
    val ji: String,
    val source: TodayAlmanac.Source
)
