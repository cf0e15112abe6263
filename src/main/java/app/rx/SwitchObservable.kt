/*
 * Adapts many source kinds into one Observable-style ApiCall: subscribeActual switches on kind and
 * either forwards the observer to the source through a wrapper or emits items itself. Kinds 2 to 4
 * attach a listener to an Android view, and the secondary constructors fix the kind for each view
 * type. Kinds 5 and 7 push an array or iterable synchronously, kind 11 bridges a CompletionStage,
 * and any kind without its own branch treats source as a java Stream emitted through the companion
 * helper. source must have the type its kind expects, or the cast fails at subscription time
 * rather than at construction.
 */
package app.rx

import adapters.ObserverAdapter
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AutoCompleteTextView
import com.jakewharton.rxbinding4.view.r_2
import com.jakewharton.rxbinding4.widget.b_2
import com.jakewharton.rxbinding4.widget.f_2
import app.ui.fragment.DebugLogger
import disposable.DisposableHolder
import disposable.FutureDisposable
import disposable.IteratorDisposable
import app.utils.ErrorHandler
import futures.CompletionStages
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import io.reactivex.rxjava3.internal.operators.observable.p2_2
import io.reactivex.rxjava3.internal.operators.observable.q2_2
import io.reactivex.rxjava3.internal.operators.observable.s2_2
import io.reactivex.rxjava3.internal.operators.observable.t2_2
import java.util.Objects
import java.util.concurrent.CompletionStage
import java.util.stream.Stream
import publisher.SubscribeFunction
import reactive.ApiCall
import reactive.CompletableSource
import reactive.FlowableSource
import reactive.MaybeSource
import reactive.MaybeSubscribable
import reactive.ObservableSource
import reactive.Observer2
import reactive.SingleSource
import reactive.SingleSubscribable
import reactive.Subscribable
import app.holder.AmountValidator

// Observable over one of several source types; kind selects how source is read.
class SwitchObservable<T>(
    val source: Any?,
    val kind: Int
) : ApiCall<T>() {
    /**
     * Each secondary constructor pairs a view type with the kind whose branch casts source back to
     * that type.
     */
    constructor(viewGroup: ViewGroup) : this(viewGroup, 2) {}
    constructor(view: AbsListView) : this(view, 3) {}
    constructor(view: AutoCompleteTextView) : this(view, 4) {}

    public override fun subscribeActual(observer: Observer2<in T>) {
        when (kind) {
            // Kinds 0 and 6 both wrap the observer in q2_2 and subscribe through Subscribable;
            // kind 6 first casts source to CompletableSource.
            0 -> {
                (source as Subscribable).subscribe(q2_2(observer))
            }

            1 -> {
                val maybe = source as MaybeSource
                // Maybe and Single sources share ObserverAdapter and differ only in the integer
                // passed: 0 here, 1 in the Single branch.
                val adapter = ObserverAdapter(observer, 0)
                (maybe as MaybeSubscribable).subscribe(adapter)
            }

            2 -> {
                val group = source as ViewGroup
                // Attaches only when AmountValidator.canSubscribe accepts the observer; otherwise
                // this branch signals nothing. The listener goes to onSubscribe before it is
                // installed, so the observer holds its disposable before the first view callback.
                // Installing it replaces any hierarchy listener already on the group, because a
                // ViewGroup keeps only one.
                if (AmountValidator.canSubscribe(observer)) {
                    val listener = r_2(group, observer)
                    observer.onSubscribe(listener)
                    group.setOnHierarchyChangeListener(listener)
                }
            }

            3 -> {
                val view = source as AbsListView
                if (AmountValidator.canSubscribe(observer)) {
                    val listener2 = b_2(view, observer)
                    observer.onSubscribe(listener2)
                    // Replaces any scroll listener already set, because an AbsListView holds only
                    // one.
                    view.setOnScrollListener(listener2)
                }
            }

            4 -> {
                val view2 = source as AutoCompleteTextView
                if (AmountValidator.canSubscribe(observer)) {
                    val listener3 = f_2(view2, observer)
                    observer.onSubscribe(listener3)
                    // Replaces any item click listener already set on the view.
                    view2.onItemClickListener = listener3
                }
            }

            5 -> {
                val array = source as Array<Any?>
                val p2Var = p2_2(observer, array)
                observer.onSubscribe(p2Var)
                // Flags on p2Var are checked before the loop and after each item, and they can
                // skip emission or stop it between items; onComplete is sent only if p2Var.e is
                // still false.
                if (!p2Var.d) {
                    val length = array.size
                    var i = 0
                    while (i < length && !p2Var.e) {
                        val item = array[i]
                        // A null element ends the sequence with a NullPointerException naming its
                        // index: for [x, null], x is emitted, then the error for index 1, and no
                        // onComplete follows.
                        if (item == null) {
                            p2Var.a.onError(NullPointerException(DebugLogger.buildMessage(i, "The element at index ", " is null")))
                            return
                        }
                        p2Var.a.onNext(item)
                        i++
                    }
                    if (!p2Var.e) {
                        p2Var.a.onComplete()
                    }
                }
            }

            6 -> {
                val completable = source as CompletableSource
                val qVar = q2_2(observer)
                (completable as Subscribable).subscribe(qVar)
            }

            7 -> {
                val iterator: Iterator<Any?>
                val hasNext: Boolean
                // A failure from iterator() or the first hasNext() reaches the observer through
                // EmptyDisposable.error, which delivers onSubscribe and onError together before
                // any item is pulled.
                try {
                    iterator = (source as Iterable<Any?>).iterator()
                    hasNext = iterator.hasNext()
                } catch (th: Throwable) {
                    ErrorHandler.throwIfFatal(th)
                    EmptyDisposable.error(th, observer)
                    return
                }
                // An empty iterable completes without emitting.
                if (!hasNext) {
                    EmptyDisposable.complete(observer)
                } else {
                    val s2Var = s2_2(observer, iterator)
                    observer.onSubscribe(s2Var)
                    if (!s2Var.d) {
                        // Each pass pulls one item through s2Var.b, emits it and then asks for
                        // another: for [1, 2] that is onNext(1), hasNext true, onNext(2), hasNext
                        // false, then onComplete. s2Var.c is checked before each pull and after
                        // each emission, so a change made to it during onNext ends the loop with
                        // no further calls.
                        do {
                            if (s2Var.c) {
                                return
                            }
                            val next = try {
                                val item = s2Var.b.next()
                                // A null item is turned into an exception and takes the same
                                // onError path as a throwing next().
                                Objects.requireNonNull(item, "The iterator returned a null value")
                                item
                            } catch (th: Throwable) {
                                ErrorHandler.throwIfFatal(th)
                                s2Var.a.onError(th)
                                return
                            }
                            s2Var.a.onNext(next)
                            if (s2Var.c) {
                                return
                            }
                            val hasMore = try {
                                s2Var.b.hasNext()
                            } catch (th2: Throwable) {
                                ErrorHandler.throwIfFatal(th2)
                                s2Var.a.onError(th2)
                                return
                            }
                        } while (hasMore)
                        if (!s2Var.c) {
                            s2Var.a.onComplete()
                        }
                    }
                }
            }

            8 -> {
                val publisher = source as SubscribeFunction
                // The source is cast to FlowableSource and subscribed through a t2_2 wrapper
                // around the observer.
                val tVar = t2_2(observer)
                (publisher as FlowableSource).subscribe(tVar)
            }

            9 -> {
                (source as ObservableSource).subscribe(observer)
            }

            10 -> {
                val single = source as SingleSource
                val adapter = ObserverAdapter(observer, 1)
                (single as SingleSubscribable).subscribe(adapter)
            }

            11 -> {
                // The holder is filled and the observer gets its disposable before the completion
                // callback is registered, so registration is the last step.
                val holder = DisposableHolder()
                val futureDisposable = FutureDisposable(observer, holder)
                holder.lazySet(futureDisposable)
                observer.onSubscribe(futureDisposable)
                CompletionStages.whenComplete(source as CompletionStage<*>, holder)
            }

            else -> {
                // Any kind without its own branch, including negative values and values above 11,
                // casts source to Stream.
                onCreateFlatMapAdapterSpecialItem(observer, source as Stream<*>)
            }
        }
    }

    companion object {
        /**
         * An empty stream completes at once, and a failing iterator() or hasNext() errors at once;
         * in both cases DebugLogger.closeStream is then called on the stream. Failures from that
         * call go to AmountValidator.reportError because the observer has already been terminated.
         * Otherwise the stream and its iterator are handed to IteratorDisposable, which the
         * observer receives before drain() starts emitting.
         */
        fun onCreateFlatMapAdapterSpecialItem(observer: Observer2<*>, stream: Stream<*>) {
            val iterator: Iterator<Any?>
            try {
                iterator = stream.iterator()
                if (!iterator.hasNext()) {
                    EmptyDisposable.complete(observer)
                    try {
                        DebugLogger.closeStream(stream)
                    } catch (th: Throwable) {
                        ErrorHandler.throwIfFatal(th)
                        AmountValidator.reportError(th)
                    }
                    return
                }
            } catch (th2: Throwable) {
                ErrorHandler.throwIfFatal(th2)
                EmptyDisposable.error(th2, observer)
                try {
                    DebugLogger.closeStream(stream)
                } catch (th3: Throwable) {
                    ErrorHandler.throwIfFatal(th3)
                    AmountValidator.reportError(th3)
                }
                return
            }
            val iteratorDisposable = IteratorDisposable(observer, iterator, stream)
            observer.onSubscribe(iteratorDisposable)
            iteratorDisposable.drain()
        }
    }
}
