/*
 * Holds only the nested AddressError enum, five kinds of address lookup failure that
 * getErrorMessage turns into text.
 */
package com.renneTo.carlogbook.location.geocoding

class LocationAddressHelper {

    /** 定位/地址相关错误类型 */
    enum class AddressError {
        GEOCODER_NOT_AVAILABLE,
        TIMEOUT,
        NO_RESULT,
        INVALID_ARGUMENT,
        UNKNOWN
    }
}
