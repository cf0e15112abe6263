/*
 * Lets one FunctionReferenceImpl subclass serve as many no-argument callbacks. The constructor
 * forwards the reference metadata to FunctionReferenceImpl, and in invoke the kind picks which
 * call is made on the bound receiver. Each branch casts the receiver to the type it needs, so a
 * receiver of another type throws ClassCastException. Kinds 7 and 9 return the called function's
 * value, and every other kind returns Unit.
 */
package androidx.activity

import android.view.View
import androidx.compose.foundation.text.selection.o1_2
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.q_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.getContentCaptureSessionCompat
import kotlin.jvm.internal.FunctionReferenceImpl
import signal.ChannelNotifier

/**
 * Bound function reference whose behaviour on [invoke] is selected by [kind].
 */
class m0_2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val result = Unit
        // Kinds are tested through a chain of not-equal checks, so the innermost block runs for
        // any kind outside 0 to 9; kinds 0 and 1 both call e on the OnBackPressedDispatcher
        // receiver.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    if (kind != 7) {
                                        if (kind != 8) {
                                            if (kind != 9) {
                                                val notifier = this.receiver as ChannelNotifier
                                                // Unit is offered to the notifier's channel without
                                                // suspending, and handler.handle(-1) runs only when
                                                // the send is not accepted.
                                                if (notifier.channel.trySend(result).isFailure) {
                                                    notifier.handler.handle(-1)
                                                }
                                            } else {
                                                val receiverView = this.receiver as AndroidComposeView
                                                return receiverView.y()
                                            }
                                        } else {
                                            val composeView = this.receiver as AndroidComposeView
                                            // Kind 8 calls clearFocus on the view when the view
                                            // itself or one of its descendants holds focus.
                                            if (!composeView.isFocused && !composeView.hasFocus()) {
                                                if (composeView.hasFocus()) {
                                                    composeView.findFocus()?.clearFocus()
                                                    composeView.clearFocus()
                                                }
                                            } else {
                                                composeView.clearFocus()
                                            }
                                        }
                                    } else {
                                        // Kind 7 returns whatever getContentCaptureSessionCompat
                                        // gives for the receiver view instead of Unit.
                                        return getContentCaptureSessionCompat(this.receiver as View)
                                    }
                                } else {
                                    val viewList = this.receiver as q_2
                                    // Kind 6 runs the receiver's c callback only when l is null or
                                    // f reports FocusStateImpl.Inactive.
                                    if (viewList.l == null || viewList.f.Y0() == FocusStateImpl.Inactive) {
                                        viewList.c.invoke()
                                    }
                                }
                            } else {
                                // Kinds 4 and 5 make the same call, passing the receiver to h.a.
                                androidx.compose.ui.focus.h.a(this.receiver as androidx.compose.ui.focus.h)
                            }
                        } else {
                            androidx.compose.ui.focus.h.a(this.receiver as androidx.compose.ui.focus.h)
                        }
                    } else {
                        (this.receiver as o1_2).k()
                    }
                } else {
                    // Kind 2 calls b and then i on the same o1_2, in that order; kind 3 calls only
                    // k.
                    val termViews = this.receiver as o1_2
                    termViews.b()
                    termViews.i()
                }
            } else {
                (this.receiver as OnBackPressedDispatcher).e()
            }
        } else {
            (this.receiver as OnBackPressedDispatcher).e()
        }
        // Unit is returned for every kind that did not return early.
        return result
    }
}
