/*
 * Supplies the default reactions that LoadingObserver forwards. Failed responses are logged and,
 * unless ApiErrorChecker reports them as handled, their message is shown as a toast. Thrown errors
 * show their message, and completion is only logged.
 */
package com.renneTo.carlogbook.base.vm

import android.app.Application
import com.renneTo.carlogbook.base.model.BaseResponseDto
import drive.session.DebugLog as DriveTripLogger
import net.ApiErrorChecker

open class LoadingViewModel(application: Application) : BaseViewModel(application), LoadingAutoCleaner {

    open fun onFailed(baseFailedResponse: BaseResponseDto<*>?) {
        if (baseFailedResponse == null) return
        DriveTripLogger.logDebug("LoadingViewModel.onFailed viewModel=${this::class.java.simpleName} code=${baseFailedResponse.code} msg=${baseFailedResponse.msg.orEmpty()}")
        if (ApiErrorChecker.isHandled(baseFailedResponse)) {
            return
        }
        // A null msg shows nothing; a non-null msg is toasted whatever the code is.
        baseFailedResponse.msg?.let {
            if (baseFailedResponse.code == 1002) {
                showToast(it)
            } else {
                showToast(it)
            }
        }
    }

    open fun onError(exception: Throwable?) {
        DriveTripLogger.logDebug("LoadingViewModel.onError viewModel=${this::class.java.simpleName} error=${exception?.javaClass?.simpleName.orEmpty()}:${exception?.message.orEmpty()}")
        // An exception that is null or has no message produces no toast.
        exception?.message?.let { showToast(it) }
    }

    open fun onComplete() {
        DriveTripLogger.logDebug("LoadingViewModel.onComplete viewModel=${this::class.java.simpleName}")
    }
}
