package com.renneTo.carlogbook.base.vm

import android.app.Application
import com.caverock.androidsvg.a_2
import com.renneTo.carlogbook.base.model.BaseResponseDto
import app.ui.fragment.DebugLogger
import drive.session.DriveTripLogger
import net.ApiErrorChecker
import unnamed.ComposeUtils

/**
 * Default handling of LoadingObserver results, open for subclasses to override.
 */
open class LoadingViewModel(application: Application) : BaseViewModel(application), LoadingAutoCleaner {

    /**
     * A null response is ignored. Responses that ApiErrorChecker reports as handled get no toast.
     * Otherwise the message is toasted when it is non-null.
     */
    open fun onFailed(baseFailedResponse: BaseResponseDto<*>?) {
        if (baseFailedResponse == null) return
        DriveTripLogger.logDebug(a_2.o("LoadingViewModel.onFailed viewModel=", this::class.java.simpleName, " code=", " msg=", baseFailedResponse.code).append(baseFailedResponse.msg.orEmpty()).toString())
        if (ApiErrorChecker.isHandled(baseFailedResponse)) {
            return
        }
        baseFailedResponse.msg?.let {
            if (baseFailedResponse.code == 1002) {
                showToast(it)
            } else {
                showToast(it)
            }
        }
    }

    /**
     * The error is always logged, but a toast appears only when the exception has a message.
     */
    open fun onError(exception: Throwable?) {
        DebugLogger.log(ComposeUtils.builder("LoadingViewModel.onError viewModel=", this::class.java.simpleName, " error=", exception?.javaClass?.simpleName.orEmpty(), ":"), exception?.message.orEmpty())
        exception?.message?.let { showToast(it) }
    }

    open fun onComplete() {
        DriveTripLogger.logDebug("LoadingViewModel.onComplete viewModel=${this::class.java.simpleName}")
    }
}
