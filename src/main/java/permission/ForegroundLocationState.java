/*
 * Immutable value pairing the coarse and fine foreground location grants, with value equality over
 * both flags and isAnyGranted reporting whether either one is held.
 */
package permission;

public final class ForegroundLocationState {
    public final boolean coarseGranted;
    public final boolean fineGranted;

    public ForegroundLocationState(boolean coarseGranted, boolean fineGranted) {
        this.coarseGranted = coarseGranted;
        this.fineGranted = fineGranted;
    }

    @Override
    public String toString() {
        return "ForegroundLocationState(coarseGranted=" + coarseGranted + ", fineGranted=" + fineGranted + ")";
    }

    @Override
    public int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, combined with
        // multiplier 31; e.g. (true, false) gives 1231*31+1237 = 39398.
        return (coarseGranted ? 1231 : 1237) * 31 + (fineGranted ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForegroundLocationState)) {
            return false;
        }
        ForegroundLocationState state = (ForegroundLocationState) other;
        return this.coarseGranted == state.coarseGranted && this.fineGranted == state.fineGranted;
    }

    public final boolean isAnyGranted() {
        return this.coarseGranted || this.fineGranted;
    }
}
