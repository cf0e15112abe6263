/*
 * Holds the address text of one lookup and, if the lookup failed, its error.
 */
package app.geocode

import com.renneTo.carlogbook.location.geocoding.LocationAddressHelper.AddressError

data class AddressResult(
    val fullAddress: String,
    val specificPlace: String,
    val error: AddressError?,
)
