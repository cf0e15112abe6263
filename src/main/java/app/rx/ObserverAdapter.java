/*
 * Exposes a SingleSource as an ObservableSource: dispatch hands each event to the delegate's
 * subscribe, so the delegate must also be an ObservableSource at runtime or the cast throws
 * ClassCastException.
 */
package app.rx;

public final class ObserverAdapter extends reactive.ObservableSource {

    public final reactive.SingleSource delegate;  // 被代理实例

    public ObserverAdapter(reactive.SingleSource delegate) { this.delegate = delegate; }

    @Override
    public final void dispatch(reactive.ObserverEvent event) {
        ((reactive.ObservableSource) delegate).subscribe(event);
    }

}
