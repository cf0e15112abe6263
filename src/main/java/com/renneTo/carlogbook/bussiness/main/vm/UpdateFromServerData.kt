package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme
import io.sentry.config.a_2

private suspend fun DashboardVM.applyServerDashboardData(dto: ComprehensiveInformationDto) {
    a_2.y(dto, null).let { vo ->
        weatherObservableField.set(vo.weather)
        temperatureObservableField.set(vo.temperature)
    }
    val tempStr = dto.temperature
    // Without a server temperature the theme is left unchanged; an unparsable string reaches
    // fromTemperature as null.
    if (tempStr != null) {
        _weatherThemeLiveData.value = WeatherTheme.fromTemperature(tempStr.toDoubleOrNull())
    }
}
