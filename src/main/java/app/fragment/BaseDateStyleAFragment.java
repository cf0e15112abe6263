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

/**
 * Hilt base for DateStyleAFragment. It wraps the host context, builds the fragment component and
 * injects the fragment once.
 */
public abstract class BaseDateStyleAFragment extends Fragment implements GeneratedComponentManagerHolder {

    /** Whether the Fragment getContext fix is disabled for this Fragment's Context. */
    public boolean getContextFixDisabled = false;

    // Context wrapper created by Hilt for this Fragment.
    public ContextWrapper contextWrapper;

    /** Lazily created component manager. */
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the two onAttach overloads inject only once between them.
     */
    public boolean injected = false;

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The field is volatile, so a reader never sees a half-built
        // manager.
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

        // The wrapper is built once. The fix flag is read from the same host context at that
        // moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the Hilt context wrapper, or null when the Fragment has no context and the
     * getContext fix is not disabled.
     */
    @Override
    public final Context getContext() {
        // Before attach, or after detach with the fix enabled, this returns null rather than a
        // stale wrapper.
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
        // The host context must be set before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DateStyleAEntryPoint) generatedComponent()).injectDateStyleAFragment((DateStyleAFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The wrapped inflater lets views built from it reach the fragment component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Make sure our inflater gets access to the component manager's context as well.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @Override
    public final void onAttach(Activity activity) {
        // The platform may call both onAttach overloads. Either one may be the first to build the
        // wrapper and inject.
        super.onAttach(activity);
        // This assumes that an host fragment's context isn't changed once it is attached
        // to it's host.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Runs after the check, so the check compares against the wrapper from an earlier attach.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DateStyleAEntryPoint) generatedComponent()).injectDateStyleAFragment((DateStyleAFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
