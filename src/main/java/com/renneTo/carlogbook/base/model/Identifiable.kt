package com.renneTo.carlogbook.base.model

/**
 * getUniqueId must be non-null; generateUniqueCode may return null.
 */
interface Identifiable {
    fun getUniqueId(): String
    fun generateUniqueCode(): String?
}
