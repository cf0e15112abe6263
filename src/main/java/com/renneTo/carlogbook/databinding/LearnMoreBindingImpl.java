/*
 * Binds a layout holding a title bar, a progress bar and a WebView, whose only bound expression is
 * the progress bar's value taken from the Integer progress variable. setVariable routes id 4 to
 * setProgress and id 6 to setViewModel. setProgress marks bit 0x1 and schedules a pass.
 * executeBindings copies and clears the bits, and it pushes the unboxed value to the bar when bit
 * 0x1 or the catch-all bit 0x4 is set.
 */
package com.renneTo.carlogbook.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.renneTo.carlogbook.view.CommonTitleBar;

public final class LearnMoreBindingImpl extends DialogLearnMoreBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the title bar and the WebView; the progress bar has no entry here.
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.common_title_bar, 2);
        sViewsWithIds.put(com.renneTo.carlogbook.R.id.web_view, 3);
    }

    public LearnMoreBindingImpl(Object bindingComponent, View root, int localFieldCount, CommonTitleBar commonTitleBar,
            ContentLoadingProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount, commonTitleBar, progressBar, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, included in mask 0x5, so a full invalidation rewrites
                // the progress.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 4 and 6 return false and store nothing.
        if (4 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.renneTo.carlogbook.bussiness.setting.vm.LearnMoreVM ViewModel) {
        // The model is only stored: bit 0x2 is never set, and executeBindings never reads
        // mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setProgress call made during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = mProgress;
        int androidxDatabindingViewDataBindingSafeUnboxProgress = 0;

        // 0x5 combines the progress bit 0x1 with the catch-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(progress)
                    androidxDatabindingViewDataBindingSafeUnboxProgress = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox maps null to 0, so setProgress(null) moves the bar to 0.
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxProgress);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
