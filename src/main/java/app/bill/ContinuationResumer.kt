/*
 * Resumes a waiting coroutine with the full address text once an address lookup delivers its
 * AddressResult.
 */
package app.bill

import app.geocode.AddressResult
import kotlinx.coroutines.CancellableContinuation

class ContinuationResumer(private val continuation: CancellableContinuation<String>) : (AddressResult) -> Unit {

    override fun invoke(result: AddressResult) {
        val address = result.fullAddress
        continuation.resume(address, null)
    }
}
