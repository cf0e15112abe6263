/*
 * Maps a temperature to one of four themes through fromTemperature. Each theme holds a start and
 * an end hex colour string.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

enum class WeatherTheme(val startColorHex: String, val endColorHex: String) {
    HOT("#FFBCA1", "#FFF7F4"),
    WARM("#E1C4ED", "#F3EAF7"),
    MILD("#D5E1E2", "#F7FEFF"),
    COLD("#E9CC9D", "#FCF7DE");

    companion object {
        /** 按气温选择主题；无气温时为 MILD。 */
        fun fromTemperature(temperature: Double?): WeatherTheme = when {
            // Branches run top down, so 25 gives WARM, 10 gives MILD and 9.9 gives COLD.
            temperature == null -> MILD
            temperature >= 30 -> HOT
            temperature >= 20 -> WARM
            temperature >= 10 -> MILD
            else -> COLD
        }
    }
}
