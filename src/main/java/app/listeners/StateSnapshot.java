/*
 * Saved state that holds one bundle after the base fields and is created through the same creator
 * class as SavedState, with selector 1.
 */
package app.listeners;

public final class StateSnapshot extends state.BaseSavedState {
    public static final android.os.Parcelable.Creator<app.listeners.StateSnapshot> CREATOR;
    public android.os.Bundle bundle;

    static {
        CREATOR = new app.listeners.SavedStateCreator(1);
    }

    public StateSnapshot(android.os.Parcel parcel, java.lang.ClassLoader classLoader) {
        super(parcel, classLoader);
        // Unlike SavedState, the given class loader is passed to readBundle as is, even when it is
        // null.
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(android.os.Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(this.bundle);
    }

    public StateSnapshot(android.os.Parcelable p) {
        super(p);
    }
}
