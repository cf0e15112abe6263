/*
 * Drives the progress bar of a web view screen from an Integer progress value. setProgress stores
 * the value, sets bit 0x1 and requests a rebind. executeBindings clears the bits and, when 0x1 or
 * the invalidate-all bit 0x4 is set, pushes the unboxed value into the bar. The title bar and web
 * view are mapped by id but not bound to any value here.
 */
package com.renneTo.carlogbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.main.vm.WebviewVM;
import com.renneTo.carlogbook.view.CommonTitleBar;

public final class WebViewBindingImpl extends FragmentWebViewBinding  {
    /**
     * Index of the title bar (2) and the web view (3) in the mapped view array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public WebViewBindingImpl(Object object, View view, int n, ContentLoadingProgressBar contentLoadingProgressBar, ConstraintLayout constraintLayout, CommonTitleBar commonTitleBar, WebView webView) {
        super(object, view, n, contentLoadingProgressBar, constraintLayout, commonTitleBar, webView);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer progress = this.mProgress;
        // 5 is progress or invalidate-all (0x1|0x4).
        long progressDirty = l & 5L;
        // safeUnbox turns a null Integer into 0, so invalidating before any progress is set resets
        // the bar to 0 instead of failing.
        int n = progressDirty != 0L ? ViewDataBinding.safeUnbox(progress) : 0;
        if (progressDirty != 0L) {
            this.progressBar.setProgress(n);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which the progress mask includes.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final void setProgress(Integer n) {
        this.mProgress = n;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Variable id 4 routes to progress and 6 to the view model; other ids return false.
        if (4 == n) {
            this.setProgress((Integer)object);
            return true;
        }
        if (6 == n) {
            this.setViewModel((WebviewVM)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WebviewVM webviewVM) {
        // Stores the view model only; nothing is marked dirty and no rebind is requested.
        this.mViewModel = webviewVM;
    }
}
