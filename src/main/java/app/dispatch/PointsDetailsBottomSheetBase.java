/*
 * Wraps a bottom sheet's context for Hilt and injects its fields once. On either onAttach overload
 * it creates one ContextWrapper over the host context, then injects through the fragment component
 * cast to PointsDetailsBottomSheetComponent, with this cast to PointsDetailsDialog. getContext
 * returns that wrapper, onGetLayoutInflater clones the inflater over a wrapper, and the injected
 * flag stops a second attach from injecting.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.bottomsheet.BaseBottomSheet;

import com.renneTo.carlogbook.base.vm.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PointsDetailsBottomSheetBase<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheet<V, VM> {
    public ContextWrapper contextWrapper;
    public boolean contextWrapperDisabled = false;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PointsDetailsBottomSheetComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPointsDetailsBottomSheetDialog((PointsDetailsDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null, so this yields null unless the flag
        // was set true, in which case the kept wrapper comes back.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only on the first call; later calls, including after detach, keep this wrapper
            // and the flag read next to it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater;
        localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if an earlier attach made a wrapper for another activity, as when a kept fragment
        // meets a recreated activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
