/*
 * Exposes a chip to accessibility services as two virtual views, the body (id 0) and the close
 * icon (id 1), on top of the base touch helper. Hit testing and view collection decide when id 1
 * exists. Click actions go to performClick or to the close-icon listener in h_2. Node population
 * gives each id its text, bounds and role. Focus changes on id 1 are stored in the chip's n flag
 * and turned into the close icon's drawable state.
 */
package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touchhelper.VirtualViewTouchHelper;

// Virtual view 0 is the chip body, virtual view 1 its close icon.
public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {
    /**
     * The chip whose state is read; it can differ from the host view handed to the base helper.
     */
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    /**
     * Returns 1 only when current.d() is true and the point lies inside the area from Chip.a; any
     * other point, including points outside the chip, maps to the body (0). The Chip.x read is
     * discarded.
     */
    @Override
    public final int virtualViewAt(float x, float y) {
        boolean hit;
        Chip current = this.chip;
        int ignored = Chip.x;
        if (!current.d() || !Chip.a(this.chip).contains(x, y)) {
            hit = false;
        } else {
            hit = true;
        }
        return hit ? 1 : 0;
    }

    /**
     * Id 0 is always added first. Id 1 is added only when d() is true, e is non-null with
     * closeIconVisible set, and a close-icon click listener is present in h_2.
     */
    @Override
    public final void collectVirtualViews(ArrayList virtualViewIds) {
        boolean hasCloseIcon;
        virtualViewIds.add(0);
        Chip current = this.chip;
        int ignored = Chip.x;
        if (current.d()) {
            Chip host = this.chip;
            if (host.e == null || host.e == null || !host.e.closeIconVisible || this.chip.h_2 == null) {
                hasCloseIcon = false;
            } else {
                hasCloseIcon = true;
            }
            if (hasCloseIcon) {
                virtualViewIds.add(1);
            }
        }
    }

    /**
     * Only action 16, the platform's click action, is handled; every other action and any id other
     * than 0 or 1 returns false.
     */
    @Override
    public final boolean performVirtualViewAction(int virtualViewId, int action, Bundle arguments) {
        if (action != 16) {
            return false;
        }
        if (virtualViewId == 0) {
            return this.chip.performClick();
        }
        // For the close icon, the click sound (effect 0) plays even when no listener is set. The
        // result is true only if h_2 existed and was called.
        if (virtualViewId == 1) {
            boolean handled = false;
            Chip current = this.chip;
            current.playSoundEffect(0);
            View.OnClickListener closeIconListener = current.h_2;
            if (closeIconListener != null) {
                closeIconListener.onClick(current);
                handled = true;
            }
            // When t is set, helper s is told that virtual view 1 was clicked.
            if (current.t) {
                current.s.sendVirtualViewEvent(1, 1);
            }
            return handled;
        }
        return false;
    }

    /**
     * The host node is checkable only when drawable e exists and reports checkable; a missing
     * drawable gives false rather than failing.
     */
    @Override
    public final void populateHostNode(NodeInfoWrapper node) {
        boolean checkable;
        AccessibilityNodeInfo info = node.info;
        ChipStateDrawable drawable = this.chip.e;
        if (drawable == null || !drawable.checkable) {
            checkable = false;
        } else {
            checkable = true;
        }
        info.setCheckable(checkable);
        info.setClickable(this.chip.isClickable());
        node.setClassName(this.chip.getAccessibilityClassName());
        node.setText(this.chip.getText());
    }

    @Override
    public final void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper node) {
        if (virtualViewId == 1) {
            Chip current = this.chip;
            CharSequence contentDescription = current.getCloseIconContentDescription();
            if (contentDescription != null) {
                node.setContentDescription(contentDescription);
            } else {
                // With no explicit description, the chip's text is formatted into the close-icon
                // string, or "" when the text is empty. The trim removes spaces left by an empty
                // name.
                node.setContentDescription(current.getContext().getString(R.string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(current.getText()) ? current.getText() : "").trim());
            }
            node.info.setBoundsInParent(Chip.b(this.chip));
            node.addAction(NodeAction.CLICK);
            node.info.setEnabled(this.chip.isEnabled());
            node.setClassName("android.widget.Button");
            return;
        }
        // Any id other than 1 gets an empty description and its bounds from Chip.y.
        node.setContentDescription("");
        node.info.setBoundsInParent(Chip.y);
    }

    /**
     * Only id 1 writes the focus flag into n, but every call re-applies the drawable state from n.
     * Focused gives pressed plus enabled, and anything else gives DEFAULT_STATE. The chip redraws
     * only when setCloseIconState reports a change.
     */
    @Override
    public final void onVirtualViewFocusChanged(int virtualViewId, boolean focused) {
        boolean stateChanged = false;
        if (virtualViewId == 1) {
            this.chip.n = focused;
        }
        Chip current = this.chip;
        ChipStateDrawable drawable = current.e;
        boolean pressed = current.n;
        if (drawable.closeIcon != null) {
            int[] states = ChipStateDrawable.DEFAULT_STATE;
            if (pressed) {
                states = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
            }
            stateChanged = drawable.setCloseIconState(states);
        }
        if (stateChanged) {
            current.refreshDrawableState();
        }
    }
}
