/*
 * Parcelable saved state that adds one bundle to the base saved state; the bundle is written after
 * the superclass fields and read back in the same order.
 */
package app.listeners;

public final class SavedState extends state.BaseSavedState {

    public static final android.os.Parcelable.Creator<app.listeners.SavedState> CREATOR;
    public android.os.Bundle bundle;

    static {
        CREATOR = new app.listeners.SavedStateCreator(0);
    }

    public SavedState(android.os.Parcel parcel, java.lang.ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader, so the bundle's contents can still
        // be unparcelled.
        if (classLoader == null) classLoader = app.listeners.SavedState.class.getClassLoader();
        bundle = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(android.os.Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(bundle);
    }

    /**
     * Used when saving state; the bundle starts null here until a caller sets it.
     */
    public SavedState(android.os.Parcelable p) {
        super(p);
    }
}
