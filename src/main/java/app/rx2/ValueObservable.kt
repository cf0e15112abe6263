package app.rx2

import sa.n_2
import sa.t_2

/**
 * Emits the value from [createValue] to each observer right after [prepare], without completing.
 */
abstract class ValueObservable : n_2() {

    abstract fun prepare(observer: t_2);

    abstract fun createValue(): Any;

    /**
     * Final, so subclasses only hook prepare and createValue, and prepare always runs before the
     * value is emitted.
     */
    final override fun subscribeActual(observer: t_2) {
        prepare(observer)
        observer.onNext(createValue())
    }
}
