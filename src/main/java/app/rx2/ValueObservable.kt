package app.rx2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the value from [createValue] to each observer right after [prepare], without completing.
 */
abstract class ValueObservable : Observable<Any>() {

    abstract fun prepare(observer: Observer<in Any>);

    abstract fun createValue(): Any;

    /**
     * Final, so subclasses only hook prepare and createValue, and prepare always runs before the
     * value is emitted.
     */
    final override fun subscribeActual(observer: Observer<in Any>) {
        prepare(observer)
        observer.onNext(createValue())
    }
}
