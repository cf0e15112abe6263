/*
 * Lets code that Hilt cannot inject fetch the daily-calendar and user-event repositories from the
 * singleton component through Hilt's EntryPoints lookup.
 */
package com.renneTo.carlogbook.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.event.DailyCalendarRepository
import app.event.UserEventRepository

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun dailyCalendarRepository(): DailyCalendarRepository
    fun userEventRepository(): UserEventRepository
}
