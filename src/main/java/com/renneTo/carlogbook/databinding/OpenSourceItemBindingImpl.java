/*
 * Shows one open-source license entry from a LicenseInfoVo: name, coordinate, license summary,
 * URL, and a detail text that expands and collapses. setBean sets bit 0x2 and invalidateAll sets
 * 0x4, and either one refreshes every text. A change to the bean's expanded ObservableBoolean
 * arrives through onFieldChange as bit 0x1 and refreshes only the arrow icon and the detail text's
 * visibility. executeBindings re-registers that ObservableBoolean in local slot 0 on every pass
 * that reads it.
 */
package com.renneTo.carlogbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils2;

import com.renneTo.carlogbook.R;
import com.renneTo.carlogbook.bussiness.setting.vo.LicenseInfoVo;

public final class OpenSourceItemBindingImpl extends ItemOpensourceSpecificationBinding {

    public long dirtyFlags;

    public OpenSourceItemBindingImpl(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView ivArrow, AppCompatTextView tvCoordinate, AppCompatTextView tvLicense,
            AppCompatTextView tvLicenseText, AppCompatTextView tvName, AppCompatTextView tvUrl) {
        super(bindingComponent, root, localFieldCount, ivArrow, tvCoordinate, tvLicense, tvLicenseText, tvName,
                tvUrl);
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits in one locked step, so bits set during the pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (OpenSourceItemBindingImpl.this) {
            dirtyFlags = OpenSourceItemBindingImpl.this.dirtyFlags;
            OpenSourceItemBindingImpl.this.dirtyFlags = 0;
        }
        LicenseInfoVo bean = mBean;
        boolean beanHasUrl = false;
        String beanLicenseSummaryText = null;
        String beanName = null;
        String beanDetailText = null;
        String beanCoordinateText = null;
        ObservableBoolean beanExpanded = null;
        String beanUrlText = null;
        boolean beanExpandedGet = false;
        Drawable arrowDrawable = null;

        // 0x7 means any of the three bits is set. Texts are read only under 0x6, so a pure expand
        // toggle (0x1) skips them. The expanded field is read on every such pass because the arrow
        // depends on it.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // With a null bean every text stays null and hasUrl stays false, which is then
                // passed as the URL view's visibility.
                if (bean != null) {
                    // read bean.coordinateText()
                    beanCoordinateText = bean.coordinateText();
                    // read bean.hasUrl()
                    beanHasUrl = bean.hasUrl();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.detailText()
                    beanDetailText = bean.detailText();
                    // read bean.licenseSummaryText()
                    beanLicenseSummaryText = bean.licenseSummaryText();
                    // read bean.urlText()
                    beanUrlText = bean.urlText();
                }
            }
            // read bean.expanded
            if (bean != null) {
                beanExpanded = bean.getExpanded();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Re-registering slot 0 moves the listener onto the current bean's field, or removes
            // it when the bean or the field is null.
            updateRegistration(0, beanExpanded);
            if (beanExpanded != null) {
                // read bean.expanded.get()
                beanExpandedGet = beanExpanded.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(beanExpandedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Expanded selects the top-arrow icon. Collapsed, including a null field where
            // beanExpandedGet stays false, selects the bottom-arrow icon.
            arrowDrawable = getDrawableFromResource(ivArrow,
                    beanExpandedGet ? R.drawable.icon_top_arrow : R.drawable.icon_bottom_arrow);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ivArrow.setImageDrawable(arrowDrawable);
            // The detail text is visible only while the entry is expanded.
            AppUtils2.setViewVisible(this.tvLicenseText,
                    beanExpandedGet
            );
        }
        // Example: toggling expanded gives bits 0x1, and 0x1 & 0x6 is zero, so none of these texts
        // are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvCoordinate,
                    beanCoordinateText
            );
            TextViewBindingAdapter.setText(this.tvLicense,
                    beanLicenseSummaryText
            );
            TextViewBindingAdapter.setText(this.tvLicenseText,
                    beanDetailText
            );
            TextViewBindingAdapter.setText(this.tvName,
                    beanName
            );
            TextViewBindingAdapter.setText(this.tvUrl,
                    beanUrlText
            );
            AppUtils2.setViewVisible(this.tvUrl,
                    beanHasUrl
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 satisfies both the 0x7 and 0x6 masks, so a full invalidation rewrites the icon,
            // the visibility and all texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id returns false.
            if (1 == variableId) {
                setBean((LicenseInfoVo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }


    @Override
    public final void setBean(LicenseInfoVo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Announces variable 1 to listeners of this binding, then schedules the rebind that
        // consumes bit 0x2.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeanExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBeanExpanded(ObservableBoolean BeanExpanded, int fieldId) {
        // fieldId 0 means the boolean's value changed. Setting 0x1 limits the next pass to the
        // arrow and visibility, and returning true asks the library to schedule it.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
