/*
 * Holds an optional Action, which fire runs only when one is set; the consumer field is not read
 * here.
 */
package app.callback2;

public final class ActionHolder {
    public Action action;
    public Consumer consumer;

    public ActionHolder() {}

    public ActionHolder(Action action) { this.action = action; }

    public final void fire() {
        if (action != null) {
            action.call();
        }
    }
}
