/*
 * Wraps a ChipGroup so it can be passed where a ChipGroupCallback is expected; the class only
 * stores the group.
 */
package app.chip;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupRef implements ChipGroupCallback {
    public final ChipGroup chipGroup;

    public ChipGroupRef(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }
}
