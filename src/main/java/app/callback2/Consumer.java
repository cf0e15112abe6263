/*
 * Callback that receives one untyped data object, kept alongside an Action in ActionHolder.
 */
package app.callback2;

public interface Consumer {
    void call(Object data);
}
