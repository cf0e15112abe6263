/*
 * Three outcomes of a location permission prompt: already granted, first request, or guide to
 * settings.
 */
package com.renneTo.carlogbook.permission

enum class LocationPermissionPromptAction {
    ALREADY_GRANTED,
    SHOW_FIRST_REQUEST,
    GUIDE_TO_SETTINGS
}
