/*
 * Keeps link navigation inside the WebView and clears the loaded page's body background, with mode
 * choosing between two variants of each callback. In mode 0 every link request is loaded in the
 * same view. In any other mode the request is loaded only when both the view and the request URL
 * are present; otherwise it is handed back. Both modes log the page start and inject the same
 * script when a page finishes, and only the non-zero mode also logs the finish.
 */
package app.dispatch

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils

class PageLoadWebViewClient : WebViewClient {
    /**
     * Set once by the constructor; LearnMoreDialog passes 0.
     */
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
            0 -> {
                // A null view or request throws NullPointerException here. Returning true tells
                // the WebView the app handled the navigation itself.
                view!!.loadUrl(request!!.url.toString())
                return true
            }

            else -> {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                var stringUrl: String? = null
                if (request != null) {
                    val uri = request.url
                    if (uri != null) {
                        stringUrl = uri.toString()
                    }
                }
                if (stringUrl != null && view != null) {
                    view.loadUrl(stringUrl)
                    return true
                }
                // Reached when the view or the URL is missing.
                return false
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            0 -> {
                super.onPageStarted(view, url, favicon)
                LogUtils.d("WebView", "开始访问网页")
            }
            else -> {
                super.onPageStarted(view, url, favicon)
                LogUtils.d("WebView", "开始访问网页")
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when(mode){
            0 ->{
                super.onPageFinished(view, url)
                view?.let {
                    // Runs after each page load, so the sheet's background stays visible behind
                    // pages that set their own body colour.
                    it.loadUrl("javascript:(function() { document.body.style.background = 'transparent'; })()")
                }
            }
            else->{
                super.onPageFinished(view, url)
                LogUtils.d("WebView", "访问网页结束")
                view?.let {
                    it.loadUrl("javascript:(function() { document.body.style.background = 'transparent'; })()")
                }
            }
        }
    }
}
