package com.renneTo.carlogbook.base.vm

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.caverock.androidsvg.a_2
import com.renneTo.carlogbook.base.model.BaseResponseDto
import app.ui.fragment.DebugLogger
import app.dialog.DialogManager
import app.dialog.LoadingDialogFragment
import helper.DriveManagerHelper
import kotlin.sequences.v_2
import drive.session.DriveTripLogger
import net.NetBaseObserver
import unnamed.ComposeUtils

/**
 * Shows the shared loading dialog when a request starts and hides it once on success, failure or
 * error. Silent observers never show or hide it. The default tag is the creation time in
 * milliseconds, so two observers made in the same millisecond share a tag, and the second show is
 * skipped as a duplicate.
 */
abstract class LoadingObserver<T>(
    private val viewModel: LoadingViewModel,
    private val isSilent: Boolean = false,
    private val loadingTag: String = System.currentTimeMillis().toString()
) : NetBaseObserver<T>() {

    /**
     * Keeps the manager the dialog was shown on, so the hide goes to that same manager even if
     * another screen is on top by then.
     */
    private var shownFragmentManager: FragmentManager? = null

    /**
     * This is set before the main-thread post, so a later result callback cannot queue a second
     * hide.
     */
    private var closed = false

    /**
     * Runs the action inline on the main thread and posts it otherwise. A posted action runs
     * later, so any state it reads may have changed by then.
     */
    fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
            return
        }
        Handler(Looper.getMainLooper()).post { action() }
    }

    private fun closeLoadingOnce() {
        if (isSilent) return
        if (closed) return
        closed = true
        runOnMain {
            // If the show was skipped or found no manager, this falls back to whatever screen is
            // on top now.
            val fm = shownFragmentManager ?: tryGetFragmentManager()
            if (fm != null) {
                v_2.A("LoadingObserver.hideLoading loadingTag=", loadingTag, " viewModel=", viewModel::class.java.simpleName)
                DialogManager.hide(fm, loadingTag)
                shownFragmentManager = null
            } else {
                DriveTripLogger.logDebug("LoadingObserver.hideLoading skipped loadingTag=$loadingTag viewModel=${viewModel::class.java.simpleName} reason=no_fragment_manager")
            }
        }
    }

    override fun onStartCustom() {
        DebugLogger.log(StringBuilder("LoadingObserver.onStart silent=").append(isSilent).append(" loadingTag=").append(loadingTag).append(" viewModel="), viewModel::class.java.simpleName)

        if (!isSilent) {
            runOnMain {
                val fm = tryGetFragmentManager()
                if (fm != null) {
                    shownFragmentManager = fm
                    v_2.A("LoadingObserver.showLoading loadingTag=", loadingTag, " viewModel=", viewModel::class.java.simpleName)
                    // Show the shared loading dialog once per tag, skipping saved state and an already visible dialog
                    DriveManagerHelper.log(ComposeUtils.builder("DialogManager.loading type=loading_dialog action=show_request tag=", loadingTag, " ", DialogManager.describeManager(fm), " stack=").append(DialogManager.stackText()).append(" textSet=").append(!"加载中...".isBlank()).toString())
                    // Showing a DialogFragment after state is saved commits a transaction that
                    // throws IllegalStateException, so the show is dropped.
                    if (fm.isStateSaved) {
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_skip_state_saved tag=$loadingTag stack=${DialogManager.stackText()}")
                    } else if (DialogManager.loadingTags.contains(loadingTag)) {
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_skip_duplicate tag=$loadingTag stack=${DialogManager.stackText()}")
                    } else {
                        DialogManager.loadingTags.add(loadingTag)
                        DialogManager.currentFragmentManager = fm
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_push tag=$loadingTag stack=${DialogManager.stackText()}")
                        // Each manager holds a single "LoadingDialog" fragment. If one is already
                        // visible it is reused, and this tag is only recorded.
                        val fragment = fm.findFragmentByTag("LoadingDialog")
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_existing tag=$loadingTag ${DialogManager.describeFragment(fragment)}")
                        if (fragment is LoadingDialogFragment && fragment.isVisible) {
                            DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_skip_existing_visible tag=$loadingTag stack=${DialogManager.stackText()}")
                        } else {
                            val dialog = LoadingDialogFragment()
                            dialog.content = "加载中..."
                            dialog.show(fm, "LoadingDialog")
                            DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_commit tag=$loadingTag stack=${DialogManager.stackText()}")
                        }
                    }
                }
            }
        }
    }

    override fun onSuccess(tBaseResponseDto: BaseResponseDto<T>) {
        DebugLogger.log(a_2.o("LoadingObserver.onSuccess loadingTag=", loadingTag, " code=", " msg=", tBaseResponseDto.code), tBaseResponseDto.msg.orEmpty())
        // The finally block closes the dialog even when onConsume throws, and the exception still
        // propagates.
        try {
            onConsume(tBaseResponseDto)
        } finally {
            closeLoadingOnce()
        }
    }

    override fun onFailed(baseResponseDto: BaseResponseDto<T>) {
        DebugLogger.log(a_2.o("LoadingObserver.onFailed loadingTag=", loadingTag, " code=", " msg=", baseResponseDto.code), baseResponseDto.msg.orEmpty())
        // The dialog is closed before the view model handles the result, so it is gone even if
        // that handler throws.
        closeLoadingOnce()
        viewModel.onFailed(baseResponseDto)
    }

    override fun onError(e: Throwable) {
        DebugLogger.log(ComposeUtils.builder("LoadingObserver.onError loadingTag=", loadingTag, " error=", e.javaClass.simpleName, ":"), e.message.orEmpty())
        closeLoadingOnce()
        DriveTripLogger.logDebug("NetBaseObserver.onError error=${e.javaClass.simpleName}:${e.message.orEmpty()}")
        DriveTripLogger.logTrace("NetBaseObserver.onError")
        viewModel.onError(e)
    }

    /**
     * Nothing here closes the dialog. Closing depends on onSuccess, onFailed or onError having
     * run.
     */
    override fun onComplete() {
        a_2.x("LoadingObserver.onComplete loadingTag=", loadingTag)
        viewModel.onComplete()
    }

    abstract fun onConsume(baseResponseDto: BaseResponseDto<T>)

    /**
     * Returns null when the top activity is not a FragmentActivity. Otherwise it prefers the top
     * shown fragment's parent manager and falls back to the activity's manager.
     */
    private fun tryGetFragmentManager(): FragmentManager? {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return null
        val topFragment = FragmentUtils.getTopShow(activity.supportFragmentManager)
        LogUtils.d("LoadingObserver", v_2.p("TopActivity=", activity.localClassName, ", TopFragment=", topFragment?.javaClass?.simpleName))
        v_2.A("LoadingObserver.fragmentManager topActivity=", activity.localClassName, " topFragment=", topFragment?.javaClass?.simpleName.orEmpty())
        return topFragment?.parentFragmentManager ?: activity.supportFragmentManager
    }

}
