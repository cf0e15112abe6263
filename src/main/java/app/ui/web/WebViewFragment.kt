/*
 * Shows a web page in a fragment. onBindingReady reads the title and URL from the fragment
 * arguments and sets the title bar text on a posted task. When a URL is present, it makes the
 * WebView transparent, enables JavaScript, loads the page and attaches a page-load client plus a
 * progress client that holds the fragment through a weak reference. onDestroyView detaches the
 * chrome client and swaps in a plain WebViewClient before the view is torn down.
 */
package app.ui.web

import android.view.LayoutInflater
import android.webkit.WebViewClient
import app.dispatch.PageLoadWebViewClient
import app.dispatch.WebProgressChromeClient
import app.ui.fragment.DataBindingFragment2
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM
import com.renneTo.carlogbook.databinding.FragmentWebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class WebViewFragment : DataBindingFragment2<FragmentWebViewBinding, WebviewVM>() {

    private var url: String? = null
    private var title: String? = null

    override fun getLayoutId(inflater: LayoutInflater?): Int = R.layout.fragment_web_view

    override fun onBindingReady() {
        arguments?.let {
            title = it.getString("KEY_TITLE")
            url = it.getString("KEY_URL")
        }
        binding?.titleBar?.run {
            post {
                if (title.isNullOrEmpty()) {
                    // A missing or empty title is shown as an empty string.
                    title = ""
                }
                setCenterText(title)
            }
        }

        url?.let { address ->
            binding?.webView?.run {
                setBackgroundColor(0)
                background?.alpha = 0
                settings.javaScriptEnabled = true
                loadUrl(address)
                webViewClient = PageLoadWebViewClient(1)
                webChromeClient = WebProgressChromeClient(WeakReference(this@WebViewFragment))
            }
        }
    }

    override fun onDestroyView() {
        binding?.webView?.let {
            it.webChromeClient = null
            it.webViewClient = WebViewClient()
        }
        super.onDestroyView()
    }

}
