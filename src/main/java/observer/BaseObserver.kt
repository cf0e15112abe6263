package observer

import com.renneTo.carlogbook.base.model.BaseResponseDto
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Splits each response by its code: success (code 0) goes to onSuccess, any other code to onFailed.
 */
abstract class BaseObserver<T> : DisposableObserver<BaseResponseDto<T>>() {

    /** Called when the request is subscribed. */
    open fun onStartCustom() {
    }

    override fun onNext(t: BaseResponseDto<T>) {
        if (t.isSuccess) onSuccess(t) else onFailed(t)
    }

    abstract fun onSuccess(data: BaseResponseDto<T>)

    abstract fun onFailed(body: BaseResponseDto<T>)
}
