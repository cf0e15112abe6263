/*
 * Holds the serializersModule in an immutable wrapper. DEFAULT is built from the library's
 * DEFAULT_SERIALIZERS_MODULE.
 */
package app.savedstate;

import androidx.savedstate.serialization.SavedStateConfigurationKt;

import hc.g_2;

public final class SavedStateConfig {

    public static final SavedStateConfig DEFAULT = new SavedStateConfig(
        SavedStateConfigurationKt.DEFAULT_SERIALIZERS_MODULE);
    public final g_2 serializersModule;

    public SavedStateConfig(g_2 serializersModule) {
        this.serializersModule = serializersModule;
    }
}
