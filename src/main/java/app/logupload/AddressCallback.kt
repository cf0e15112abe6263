package app.logupload

import app.geocode.AddressResult

/** Hands the result of one address lookup to the caller. */
class AddressCallback(private val onResult: (AddressResult) -> Unit) {
    fun deliver(result: AddressResult) {
        onResult(result)
    }
}
