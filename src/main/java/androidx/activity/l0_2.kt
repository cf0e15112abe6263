/*
 * Undoes one callback registration: it drops the callback from the dispatcher, calls
 * handleOnBackCancelled if the callback is the one held in c, and then runs and clears
 * enabledChangedCallback.
 */
package androidx.activity

class l0_2(
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {

    override fun cancel() {
        dispatcher.b.remove(onBackPressedCallback)
        if (dispatcher.c == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.c = null
        }
        onBackPressedCallback.removeCancellable(this)
        onBackPressedCallback.enabledChangedCallback?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }
}
