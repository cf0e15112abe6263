/*
 * Copies the weather and temperature from a server DTO into the dashboard's bindable fields, then
 * updates the weather theme.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme
import com.renneTo.carlogbook.bussiness.main.mapper.toDisplayVo

internal suspend fun DashboardVM.updateFromServerData(dto: ComprehensiveInformationDto) {
    dto.toDisplayVo(null).let { vo ->
        weatherObservableField.set(vo.weather)
        temperatureObservableField.set(vo.temperature)
    }
    // The theme changes only when a temperature string is present, and a non-numeric string such
    // as "n/a" reaches fromTemperature as null.
    val tempStr = dto.temperature
    if (tempStr != null) {
        _weatherThemeLiveData.value = WeatherTheme.fromTemperature(tempStr.toDoubleOrNull())
    }
}
