/*
 * Shows a shared loading dialog when a request starts and hides it once on success, failure or
 * error, then forwards failures, errors and completion to the LoadingViewModel. onStartCustom
 * records the fragment manager it found and pushes loadingTag onto DialogManager's dialog stack.
 * closeLoadingOnce later hides by that tag on the recorded manager, or on a freshly looked-up one.
 * Both run their dialog work on the main thread through runOnMain. Silent observers never touch
 * the dialog.
 */
package com.renneTo.carlogbook.base.vm

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto
import app.dialog.DialogManager
import app.dialog.LoadingDialogFragment
import drive.DriveManagerHelper
import drive.session.DebugLog as DriveTripLogger
import observer.BaseObserver

/**
 * The default loadingTag is the construction time in milliseconds. Two observers built in the same
 * millisecond therefore share a tag, and the second one's show is skipped as a duplicate.
 */
abstract class LoadingObserver<T>(
    private val viewModel: LoadingViewModel,
    private val isSilent: Boolean = false,
    private val loadingTag: String = System.currentTimeMillis().toString()
) : BaseObserver<T>() {

    /**
     * Set whenever onStartCustom finds a manager, even if the show is then skipped.
     */
    private var shownFragmentManager: FragmentManager? = null

    /**
     * Set before the main-thread post, so a second call returns at once even if the first hide has
     * not run yet.
     */
    private var closed = false

    /**
     * Off the main thread the action is posted through a new main-looper Handler, so it runs after
     * the caller returns.
     */
    fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
            return
        }
        Handler(Looper.getMainLooper()).post { action() }
    }

    fun closeLoadingOnce() {
        if (isSilent) return
        if (closed) return
        closed = true
        runOnMain {
            val fm = shownFragmentManager ?: tryGetFragmentManager()
            if (fm != null) {
                DriveTripLogger.logDebug("LoadingObserver.hideLoading loadingTag=$loadingTag viewModel=${viewModel::class.java.simpleName}")
                DialogManager.hide(fm, loadingTag)
                shownFragmentManager = null
            } else {
                DriveTripLogger.logDebug("LoadingObserver.hideLoading skipped loadingTag=$loadingTag viewModel=${viewModel::class.java.simpleName} reason=no_fragment_manager")
            }
        }
    }

    override fun onStartCustom() {
        DriveTripLogger.logDebug("LoadingObserver.onStart silent=$isSilent loadingTag=$loadingTag viewModel=${viewModel::class.java.simpleName}")

        if (!isSilent) {
            runOnMain {
                val fm = tryGetFragmentManager()
                if (fm != null) {
                    shownFragmentManager = fm
                    DriveTripLogger.logDebug("LoadingObserver.showLoading loadingTag=$loadingTag viewModel=${viewModel::class.java.simpleName}")
                    // Show the shared loading dialog once per tag, skipping saved state and an already visible dialog
                    DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_request tag=$loadingTag ${with(DialogManager) { fm.describe() }} stack=${DialogManager.dialogStackDescription()} textSet=${!"加载中...".isBlank()}")
                    // Committing a dialog on a manager whose state is saved throws. In this branch
                    // and the duplicate branch the tag is not pushed, yet closeLoadingOnce still
                    // calls hide with it.
                    if (fm.isStateSaved) {
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_skip_state_saved tag=$loadingTag stack=${DialogManager.dialogStackDescription()}")
                    } else if (DialogManager.dialogStack.contains(loadingTag)) {
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_skip_duplicate tag=$loadingTag stack=${DialogManager.dialogStackDescription()}")
                    } else {
                        // DialogManager.cachedManager is overwritten with this manager for every
                        // pushed tag.
                        DialogManager.dialogStack.add(loadingTag)
                        DialogManager.cachedManager = fm
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_push tag=$loadingTag stack=${DialogManager.dialogStackDescription()}")
                        // Every observer uses the fragment tag LoadingDialog. Concurrent requests
                        // therefore reuse one visible dialog while each pushes its own loadingTag.
                        val fragment = fm.findFragmentByTag("LoadingDialog")
                        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_existing tag=$loadingTag ${with(DialogManager) { fragment.describe() }}")
                        // An existing LoadingDialogFragment that is not visible is not reused; a
                        // new one is shown under the same tag.
                        if (fragment is LoadingDialogFragment && fragment.isVisible) {
                            DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_skip_existing_visible tag=$loadingTag stack=${DialogManager.dialogStackDescription()}")
                        } else {
                            val dialog = LoadingDialogFragment()
                            dialog.content = "加载中..."
                            dialog.show(fm, "LoadingDialog")
                            DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=show_commit tag=$loadingTag stack=${DialogManager.dialogStackDescription()}")
                        }
                    }
                }
            }
        }
    }

    /**
     * The finally block requests the hide even if onConsume throws, and the exception still
     * propagates.
     */
    override fun onSuccess(tBaseResponseDto: BaseResponseDto<T>) {
        DriveTripLogger.logDebug("LoadingObserver.onSuccess loadingTag=$loadingTag code=${tBaseResponseDto.code} msg=${tBaseResponseDto.msg.orEmpty()}")
        try {
            onConsume(tBaseResponseDto)
        } finally {
            closeLoadingOnce()
        }
    }

    override fun onFailed(baseResponseDto: BaseResponseDto<T>) {
        DriveTripLogger.logDebug("LoadingObserver.onFailed loadingTag=$loadingTag code=${baseResponseDto.code} msg=${baseResponseDto.msg.orEmpty()}")
        closeLoadingOnce()
        viewModel.onFailed(baseResponseDto)
    }

    override fun onError(e: Throwable) {
        DriveTripLogger.logDebug("LoadingObserver.onError loadingTag=$loadingTag error=${e.javaClass.simpleName}:${e.message.orEmpty()}")
        closeLoadingOnce()
        DriveTripLogger.logDebug("NetBaseObserver.onError error=${e.javaClass.simpleName}:${e.message.orEmpty()}")
        DriveTripLogger.logDebug("NetBaseObserver.onError")
        viewModel.onError(e)
    }

    /**
     * Completion does not close the dialog; only onSuccess, onFailed or onError do.
     */
    override fun onComplete() {
        DriveTripLogger.logDebug("LoadingObserver.onComplete loadingTag=$loadingTag")
        viewModel.onComplete()
    }

    abstract fun onConsume(baseResponseDto: BaseResponseDto<T>)

    /**
     * Prefers the parent manager of the top shown fragment, so the dialog attaches where that
     * fragment lives. It falls back to the activity's support manager when no fragment is shown.
     */
    private fun tryGetFragmentManager(): FragmentManager? {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return null
        val topFragment = FragmentUtils.getTopShow(activity.supportFragmentManager)
        LogUtils.d("LoadingObserver", "TopActivity=${activity.localClassName}, TopFragment=${topFragment?.javaClass?.simpleName}")
        DriveTripLogger.logDebug("LoadingObserver.fragmentManager topActivity=${activity.localClassName} topFragment=${topFragment?.javaClass?.simpleName.orEmpty()}")
        return topFragment?.parentFragmentManager ?: activity.supportFragmentManager
    }

}
