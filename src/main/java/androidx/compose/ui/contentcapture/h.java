/*
 * Holds one mutable global flag, enabled, which starts as true.
 */
package androidx.compose.ui.contentcapture;

public final class h {
    public static boolean enabled = true;
}
