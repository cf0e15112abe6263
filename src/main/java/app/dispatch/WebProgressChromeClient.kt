/*
 * Writes WebView loading progress into a view binding and hides the progress bar once progress
 * reaches 100. The public constructors fix the mode: a LearnMoreDialog, held directly, gives mode
 * 0, and a WeakReference gives mode 1. In mode 1 the fragment is read through the reference on
 * every update, so nothing happens once it is gone or its binding is null.
 */
package app.dispatch

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.web.WebViewFragment
import com.renneTo.carlogbook.databinding.DialogLearnMoreBinding
import com.renneTo.carlogbook.databinding.FragmentWebViewBinding
import java.lang.ref.WeakReference

class WebProgressChromeClient : WebChromeClient {
    /**
     * Holds either the dialog or the WeakReference, depending on mode, and onProgressChanged casts
     * it back accordingly.
     */
    val target: Any
    val mode: Int

    private constructor(mode: Int, target: Any) {
        this.mode = mode
        this.target = target
    }

    constructor(fragmentRef: WeakReference<*>) : this(1, fragmentRef)

    constructor(dialog: LearnMoreDialog) : this(0, dialog)

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (mode) {
            0 -> {
                super.onProgressChanged(view, newProgress)
                val dialog = target as LearnMoreDialog
                val binding = dialog.binding as DialogLearnMoreBinding?
                binding?.progress = newProgress
                if (newProgress == 100) {
                    val progressBar = (dialog.binding as DialogLearnMoreBinding?)?.progressBar
                    // hide is posted to the bar's own queue, so it runs after the current progress
                    // update is handled.
                    progressBar?.post { progressBar.hide() }
                }
            }

            else -> {
                // A referent that is not a WebViewFragment throws ClassCastException here.
                val fragment = (target as WeakReference<*>).get() as WebViewFragment?
                if (fragment != null) {
                    val binding = fragment.binding as FragmentWebViewBinding?
                    if (binding != null) {
                        binding.progress = newProgress
                        if (newProgress == 100) {
                            val progressBar = binding.progressBar
                            progressBar.post { progressBar.hide() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 1 drops the title, and every other mode uses the default WebChromeClient handling.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (mode) {
            1 -> {
            }

            else -> {
                super.onReceivedTitle(view, title)
            }
        }
    }

    companion object {
        private fun handleTitle(webView: WebView, title: String?) {}
    }
}
