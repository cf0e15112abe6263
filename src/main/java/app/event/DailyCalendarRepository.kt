/*
 * Wraps an injected DailyCalendarDao and exposes it unchanged, adding no logic.
 */
package app.event

import com.renneTo.carlogbook.bussiness.main.db.dao.DailyCalendarDao

import javax.inject.Inject

class DailyCalendarRepository @Inject constructor(
    val dailyCalendarDao: DailyCalendarDao
)
