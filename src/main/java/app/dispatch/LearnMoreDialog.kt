/*
 * Shows a web page inside a bottom sheet, taking its title and address from the fragment
 * arguments. onPrepare copies the "titleName" and "url" arguments into fields, and onInitViews
 * applies the title and the sheet background. initData loads the address with
 * PageLoadWebViewClient in mode 0 and with WebProgressChromeClient writing progress into the
 * binding. onCreateDialog builds the BottomSheetDialog and attaches BottomSheetShowListener in
 * mode 0, and onDestroyView detaches the clients and stops loading.
 */
package app.dispatch

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebViewClient
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM
import com.renneTo.carlogbook.databinding.DialogLearnMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearnMoreDialog :
    LearnMoreBottomSheetBase<DialogLearnMoreBinding, LearnMoreVM>() {

    override fun getLayoutId(inflater: LayoutInflater?): Int {
        return R.layout.dialog_learn_more
    }

    /**
     * Both fields stay null when there are no arguments. A null title shows the default title
     * text, and a null or empty url skips loading entirely.
     */
    var titleName: String? = null
    var url: String? = null
    override fun onPrepare() {
        arguments?.let {
            titleName = it.getString("titleName")
            url = it.getString("url")
        }
    }

    override fun onInitViews() {
        binding?.commonTitleBar?.let {
            it.onBackClick = { dismiss() }
            it.setCenterText(titleName ?: "了解更多")
        }
        (dialog as? BottomSheetDialog)?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let {
            // This is the same background the show listener applies in mode 0. It is skipped if
            // the dialog is not a BottomSheetDialog or the sheet view is not found.
            it.setBackgroundResource(R.drawable.bg_learn_more_sheet)
        }
    }

    override fun initData() {
        // TextUtils.isEmpty treats null and an empty string alike, so the WebView is configured
        // only when an address exists.
        if (!TextUtils.isEmpty(url)) {
            // Clears the WebView's own background so the sheet drawable shows through.
            // PageLoadWebViewClient also clears the page body background when a load finishes.
            binding?.webView?.setBackgroundColor(0)
            binding?.webView?.background?.alpha = 0
            binding?.webView?.settings?.javaScriptEnabled = true
            url?.let {
                binding?.webView?.loadUrl(it)
            }
            binding?.webView?.webViewClient = PageLoadWebViewClient(0)
            binding?.webView?.webChromeClient = WebProgressChromeClient(this)
        }
    }


    override fun onDataReady() {

    }

    /**
     * The show listener is registered before the dialog is returned, so it runs on the first
     * display.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = BottomSheetDialog(context, R.style.CustomAlertDialog)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 0))
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(0)//关闭对话框动画
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            decorView.clearFocus()
        }
        return dialog
    }

    /**
     * Nulling the chrome client and swapping in a plain WebViewClient stops late callbacks from
     * reaching this dialog's binding. This is done before super.onDestroyView.
     */
    override fun onDestroyView() {
        binding?.webView?.let {
            it.webChromeClient = null
            it.webViewClient = WebViewClient()
            it.stopLoading()
        }
        super.onDestroyView()
    }
}
