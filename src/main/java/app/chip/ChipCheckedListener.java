/*
 * Reacts to a chip's checked change by first passing it to the group object reached through the
 * chip's internal listener j, then to the chip's own listener i. Because of this order, the group
 * handles the change before user code sees it.
 */
package app.chip;

import app.listeners.LocationRequest2;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip chip = this.chip;
        // The internal listener is assumed to be a LocationRequest2 wrapping an a_2; the cast
        // fails otherwise.
        com.google.android.material.internal.h internalListener = chip.j;
        if (internalListener != null) {
            com.google.android.material.internal.a_2 group =
                    (com.google.android.material.internal.a_2) ((LocationRequest2) internalListener).target;
            // Checking calls group.a(chip) and unchecking calls group.e(chip, group.e); d() runs
            // only when that call returns true.
            if (isChecked ? group.a(chip) : group.e(chip, group.e)) {
                group.d();
            }
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
