/*
 * Exposes a SingleSource as an Observable: subscribeActual hands each observer to the delegate's
 * subscribe, so the delegate must also be an ObservableSource at runtime or the cast throws
 * ClassCastException.
 */
package app.rx;

public final class ObserverAdapter extends io.reactivex.rxjava3.core.Observable {

    public final io.reactivex.rxjava3.core.SingleSource delegate;  // 被代理实例

    public ObserverAdapter(io.reactivex.rxjava3.core.SingleSource delegate) { this.delegate = delegate; }

    @Override
    protected final void subscribeActual(io.reactivex.rxjava3.core.Observer event) {
        ((io.reactivex.rxjava3.core.ObservableSource) delegate).subscribe(event);
    }

}
