/*
 * Ties an OnBackPressedCallback's registration on the dispatcher to a Lifecycle. It observes the
 * lifecycle from construction, registers on ON_START, cancels that registration on ON_STOP, and
 * runs the full cancel() on ON_DESTROY.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class k0_2(
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val onBackPressedCallback: OnBackPressedCallback
) : LifecycleEventObserver, Cancellable {

    @JvmField
    var currentCancellable: l0_2? = null

    /**
     * Registering in init means lifecycle events are received as soon as the object exists.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.removeCancellable(this)
        currentCancellable?.cancel()
        currentCancellable = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Each start replaces the stored l0_2, so ON_STOP cancels the latest registration.
                currentCancellable = dispatcher.b(onBackPressedCallback)
            }
            Lifecycle.Event.ON_STOP -> {
                currentCancellable?.cancel()
            }
            Lifecycle.Event.ON_DESTROY -> {
                cancel()
            }
            else -> {
                // do nothing for other events
            }
        }
    }
}
