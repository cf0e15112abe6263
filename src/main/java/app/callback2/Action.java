/*
 * Single no-argument callback that ActionHolder runs through its fire method.
 */
package app.callback2;

public interface Action {
    void call();
}
