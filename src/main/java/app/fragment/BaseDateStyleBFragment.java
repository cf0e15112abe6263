/*
 * Base fragment that ties a DateStyleBFragment to Hilt's fragment component. It wraps the host
 * context once, builds a FragmentComponentManager lazily, and injects the fragment a single time
 * through DateStyleBEntryPoint on attach. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so views and lookups reach the component. The wrapper is kept for the fragment's life
 * once it is created.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseDateStyleBFragment extends Fragment implements GeneratedComponentManagerHolder {

    /** Whether the Fragment getContext fix is disabled for this Fragment's Context. */
    public boolean getContextFixDisabled = false;

    // Context wrapper created by Hilt for this Fragment.
    public ContextWrapper contextWrapper;

    /** Lazily created component manager. */
    public volatile FragmentComponentManager cachedComponentManager;

    /**
     * Guards the first creation of cachedComponentManager so that two threads cannot build
     * separate managers.
     */
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so the two onAttach overloads or a repeated attach inject at most
     * once.
     */
    public boolean injected = false;

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops a waiting thread from replacing a manager that another thread just
        // built.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /** Creates the ContextWrapper to inject Hilt Components to the Fragment. */
    public final void ensureContextWrapper() {

        // Built only once and never rebuilt, which is why onAttach(Activity) checks that a later
        // attach uses the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the fix is disabled, getContext keeps returning the wrapper even after the base
            // context has become null.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null instead of
        // building a wrapper from a null base context.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DateStyleBEntryPoint) generatedComponent()).injectDateStyleBFragment((DateStyleBFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context so that views inflated for this fragment
        // can reach the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast if the fragment is attached to a different activity from the one its existing
        // wrapper was built for.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DateStyleBEntryPoint) generatedComponent()).injectDateStyleBFragment((DateStyleBFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
