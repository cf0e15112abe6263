/*
 * Three outcomes for the automatic home location prompt: already granted, first education, or
 * skip.
 */
package com.renneTo.carlogbook.permission

enum class InitialHomeLocationPromptAction {
    ALREADY_GRANTED,
    SHOW_FIRST_EDUCATION,
    SKIP_AUTOMATIC_PROMPT
}
