/*
 * Routes two kinds of result back into an AmountInputDialog, chosen by type. Type 0 takes a key
 * string from the custom keyboard and passes it to the dialog's view model once debounce and
 * readiness checks pass. Any other type takes an AddressResult and writes its address fields into
 * the expenditure view model. The dialog installs type 0 as its keyboard click handler, and
 * AmountInputObserver passes type 1 to the address lookup.
 */
package app.bill.sheet

import app.geocode.AddressResult
import drive.session.DebugLog as DriveTripLogger

class AmountInputCallback(
    val owner: AmountInputDialog,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (type) {
            0 -> {
                val variant = value as String
                val now = System.currentTimeMillis()
                // Keys within 100 ms of the last accepted key are dropped without updating
                // lastKeyTime. For example, after a key at 1000, a key at 1050 is skipped, but one
                // at 1120 is accepted.
                if (now - owner.lastKeyTime < 100) {
                    DriveTripLogger.logDebug("AmountInputBottomSheetDialog.key skipped reason=debounce key=" + variant)
                    return Unit
                }
                owner.lastKeyTime = now

                val b = owner.binding
                val keyboard = b?.customKeyboard
                // A key is ignored when the binding is gone, the keyboard reports input disabled,
                // or the dialog is no longer added. Because onDestroyView disables input, keys
                // that arrive during teardown stop here.
                if (b == null || (keyboard != null && !keyboard.isInputEnabled) || !owner.isAdded) {
                    val added = owner.isAdded
                    val enabled = owner.binding?.customKeyboard?.isInputEnabled
                    DriveTripLogger.logDebug(
                        "AmountInputBottomSheetDialog.key skipped reason=not_ready key=$variant isAdded=$added inputEnabled=$enabled"
                    )
                    return Unit
                }

                DriveTripLogger.logDebug("AmountInputBottomSheetDialog.key key=" + variant + " operation=" + owner.operationType?.label.orEmpty())
                owner.viewModel?.appendKey(variant)
            }

            else -> {
                val variant = value as AddressResult
                val fullAddress = variant.fullAddress
                val specificPlace = variant.specificPlace
                DriveTripLogger.logDebug(
                    "AmountInputBottomSheetDialog.addressResolved hasFullAddress=${fullAddress.isNotBlank()} hasSpecificPlace=${specificPlace.isNotBlank()} error=${variant.error}"
                )

                owner.expenditureViewModel?.currentLocationFullAddressObservableField?.set(fullAddress)
                owner.expenditureViewModel?.currentLocationSpecificPlaceObservableField?.set(
                    specificPlace
                )
            }
        }
        return Unit
    }
}
