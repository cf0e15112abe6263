/*
 * Tracks Chip children added to or removed from one ChipGroup and keeps the group's a_2 object in
 * step. Added chips are registered by id and wired to the group through their internal checked
 * listener. Removed chips are unwired and dropped. Every event is then forwarded to
 * previousListener, whether or not it concerned a chip.
 */
package app.chip;

import app.listeners.LocationRequest2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * Listener notified after this one for every event; null means no forwarding.
     */
    public ViewGroup.OnHierarchyChangeListener previousListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        // Only direct Chip children of this group are handled; other views and nested parents go
        // straight to forwarding.
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 means the chip has no id. It gets a generated one because the id is the key in
            // group.a. Without it, chips with no id would share one key.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            com.google.android.material.internal.a_2 group = chipGroup.h;
            Chip chip = (Chip) child;
            group.a.put(chip.getId(), chip);
            // An already checked chip is passed to group.a at once, so its state counts from the
            // moment it is added.
            if (chip.isChecked()) {
                group.a(chip);
            }
            // This wrapper is what ChipCheckedListener casts back to reach the group.
            chip.setInternalOnCheckedChangeListener(new LocationRequest2(group, 20));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.previousListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            com.google.android.material.internal.a_2 group = chipGroup.h;
            Chip chip = (Chip) child;
            group.getClass();
            // Clearing the internal listener first stops a removed chip from calling back into the
            // group.
            chip.setInternalOnCheckedChangeListener((com.google.android.material.internal.h) null);
            group.a.remove(Integer.valueOf(chip.getId()));
            group.b.remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.previousListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
