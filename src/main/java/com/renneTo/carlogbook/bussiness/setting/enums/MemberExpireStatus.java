/*
 * Five exclusive states for a member's expiry, from already expired to a value that could not be
 * parsed.
 */
package com.renneTo.carlogbook.bussiness.setting.enums;

public enum MemberExpireStatus {
    EXPIRED,
    EXPIRES_WITHIN_7_DAYS,
    EXPIRES_WITHIN_100_YEARS,
    EXPIRES_AFTER_100_YEARS,
    INVALID_FORMAT
}
