/*
 * Turns UI events from a view model into actions on a DataBindingFragment2, and the number given
 * at construction chooses which single kind of event this instance handles. invoke casts the
 * incoming value to the shape that event needs, writes a debug log line and an analytics event,
 * then calls a private helper or acts on the host activity. showDialog and dismissDialog share the
 * fragment's progressDialog field, so only the last dialog shown is tracked. Event values are read
 * as plain Strings or as Maps with fixed keys.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.activity.ContainerActivity
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.utils.SmartTipUtils
import drive.DriveManagerHelper
import drive.session.DebugLog as DriveTripLogger

/**
 * 将 [BaseViewModel.UIChangeLiveData] 的事件分发到 [DataBindingFragment2]，
 * 统一处理 Toast / Dialog / 页面跳转 / 返回等事件。
 *
 * [eventType] 决定处理哪一种事件。
 */
class UiEventObserver(
    data: BaseViewModel.UIChangeLiveData,
    private val fragment: DataBindingFragment2<*, *>,
    private val eventType: Int,
) : (Any?) -> Unit {

    /** 日志中使用的 Fragment 类名 */
    private val fragmentName: String
        get() = fragment.javaClass.simpleName

    /**
     * Casts are unchecked against the event number, so a value of the wrong shape throws
     * ClassCastException here rather than being ignored.
     */
    override fun invoke(value: Any?) {
        when (eventType) {
            0 -> {
                // Event 0 expects a String title; because of the non-null assertion below, a null
                // value does not reach showDialog.
                val title = value as String?
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "showDialogEvent",
                    "fragment=${fragmentName} title=$title"
                )
                showDialog(title!!)
            }
            1 -> {
                // Event 1 expects a String message; null is logged as empty text and then stopped
                // by the non-null assertion before showToast.
                val message = value as String?
                DriveTripLogger.logDebug(
                    "DataBindingFragment ${fragmentName}.ui showToast text=${message ?: ""}"
                )
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "showToastEvent",
                    "fragment=${fragmentName} text=${message ?: ""}"
                )
                showToast(message!!)
            }
            2 -> {
                DriveTripLogger.logDebug("DataBindingFragment ${fragmentName}.ui dismissDialog")
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "dismissDialogEvent",
                    "fragment=${fragmentName}"
                )
                dismissDialog()
            }
            3 -> {
                // The map needs a Class under "CLASS"; "BUNDLE" is optional, and a value there
                // that is not a Bundle is treated as absent.
                val map = value as Map<*, *>
                val clz = map["CLASS"] as Class<*>
                val bundle = map["BUNDLE"] as? Bundle
                DriveTripLogger.logDebug(
                    "DataBindingFragment ${fragmentName}.ui startActivity target=${clz.simpleName} hasBundle=${bundle != null}"
                )
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "startActivityEvent",
                    "fragment=${fragmentName} target=${clz.simpleName} hasBundle=${bundle != null}"
                )
                startActivity(clz, bundle)
            }
            4 -> {
                val map = value as Map<*, *>
                val clz = map["CLASS"] as Class<*>
                // Falls back to an empty Bundle, so startActivityForResult always gets one; that
                // is why both log lines record hasBundle=true in every case.
                val bundle = (map["BUNDLE"] as? Bundle) ?: Bundle()
                // The request code must be stored as an Int under "requestCode"; a missing key or
                // a Long fails this cast.
                val requestCode = map["requestCode"] as Int
                DriveTripLogger.logDebug(
                    "DataBindingFragment ${fragmentName}.ui startActivityForResult target=${clz.simpleName} requestCode=$requestCode hasBundle=true"
                )
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "startActivityForResultEvent",
                    "fragment=${fragmentName} target=${clz.simpleName} requestCode=$requestCode hasBundle=true"
                )
                startActivityForResult(clz, requestCode, bundle)
            }
            5 -> {
                val map = value as Map<*, *>
                // The canonical name is passed unchanged to ContainerActivity, which receives it
                // as a String extra.
                val canonicalName = map["CANONICAL_NAME"] as String
                val bundle = map["BUNDLE"] as? Bundle
                DriveTripLogger.logDebug(
                    "DataBindingFragment ${fragmentName}.ui startContainerActivity canonicalName=$canonicalName hasBundle=${bundle != null}"
                )
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "startContainerActivityEvent",
                    "fragment=${fragmentName} canonicalName=$canonicalName hasBundle=${bundle != null}"
                )
                startContainerActivity(canonicalName, bundle)
            }
            6 -> {
                DriveTripLogger.logDebug("DataBindingFragment ${fragmentName}.ui finishActivity")
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "finishActivityEvent",
                    "fragment=${fragmentName}"
                )
                // Event 6 finishes the whole host activity, not just this fragment.
                fragment.requireActivity().finish()
            }
            else -> {
                // Any event number other than 0 to 6, negative ones included, lands here. Going
                // through the back-press dispatcher lets registered callbacks handle it before the
                // default back action.
                DriveTripLogger.logDebug("DataBindingFragment ${fragmentName}.ui onBackPressed")
                DriveManagerHelper.logEvent(
                    "fragment_ui",
                    "onBackPressedEvent",
                    "fragment=${fragmentName}"
                )
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * 显示弹窗
     */
    private fun showDialog(title: String) {
        // Dialogs need only CREATED, so a fragment that is created but not yet started can still
        // show one; one that is destroyed or not yet created skips it.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            DriveTripLogger.logDebug(
                "DataBindingFragment ${fragmentName}.showDialog skipped state=${fragment.lifecycle.currentState} title=$title"
            )
            return
        }
        DriveTripLogger.logDebug(
            "DataBindingFragment ${fragmentName}.showDialog title=$title"
        )
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_progress, null)
        // Closes any earlier progress dialog first. Otherwise it would stay on screen after its
        // reference is overwritten, and dismissDialog could no longer reach it.
        fragment.progressDialog?.dismiss()
        fragment.progressDialog =
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .create()
                .also { it.show() }
    }

    /**
     * 显示 Toast，页面未处于 STARTED 状态时跳过
     */
    private fun showToast(message: String) {
        // Toasts need STARTED, which is stricter than the dialog check, so a fragment that is only
        // created drops the message.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            DriveTripLogger.logDebug(
                "DataBindingFragment ${fragmentName}.showToast skipped state=${fragment.lifecycle.currentState} text=$message"
            )
            return
        }
        DriveTripLogger.logDebug("DataBindingFragment ${fragmentName}.showToast text=$message")
        SmartTipUtils.show(fragment, message)
    }

    /**
     * 关闭弹窗
     */
    private fun dismissDialog() {
        DriveTripLogger.logDebug(
            "DataBindingFragment ${fragmentName}.dismissDialog showing=${fragment.progressDialog?.isShowing == true}"
        )
        fragment.progressDialog?.let { dialog ->
            try {
                // 检查对话框是否正在显示且Activity仍然存在
                if (dialog.isShowing) {
                    val activity = fragment.activity
                    // Dismissal is skipped when the activity is gone or finishing, because its
                    // window may no longer accept the call.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        dialog.dismiss()
                    }
                }
            } catch (e: Exception) {
                // 捕获可能的异常，防止因Activity已销毁导致的崩溃
                LogUtils.e(e)
            } finally {
                // The reference is cleared even when the dialog was not showing or dismissal was
                // skipped or threw, so a repeated dismiss event does nothing.
                fragment.progressDialog = null
            }
        }
    }

    /**
     * 绑定跳转
     */
    private fun startActivity(clz: Class<*>, bundle: Bundle?) {
        Intent(fragment.context, clz).apply {
            // With a null bundle the intent carries no extras.
            bundle?.let { putExtras(it) }
        }.also { fragment.startActivity(it) }
    }

    /**
     * 绑定跳转
     */
    private fun startActivityForResult(
        clz: Class<*>,
        requestCode: Int,
        bundle: Bundle,
    ) {
        Intent(fragment.context, clz).apply {
            // The bundle's entries are copied into the intent as top-level extras.
            putExtras(bundle)
        }.also { fragment.startActivityForResult(it, requestCode) }
    }

    /**
     * 绑定跳转
     */
    private fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        Intent(fragment.context, ContainerActivity::class.java).apply {
            // Unlike startActivity, the bundle is not merged. It travels as one nested extra under
            // "bundle", next to the fragment name under "fragment".
            putExtra("fragment", canonicalName)
            if (bundle != null) {
                putExtra("bundle", bundle)
            }
        }.also {
            fragment.startActivity(it)
        }
    }
}
