/*
 * A navigation callback that only holds a reference to a navigation view and declares no methods
 * of its own.
 */
package app.listeners;

public final class NavigationViewRef implements navigation.NavigationCallback {

    public final com.google.android.material.navigation.NavigationView view;

    public NavigationViewRef(com.google.android.material.navigation.NavigationView view) {
        this.view = view;
    }
}
