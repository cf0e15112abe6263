/*
 * Defines the Play services Feature CLIENT_TELEMETRY at version 1, and a one-element array holding
 * it.
 */
package w5;

public abstract class b_2 {
    public static final com.google.android.gms.common.Feature a = new com.google.android.gms.common.Feature("CLIENT_TELEMETRY", 1L);
    public static final com.google.android.gms.common.Feature[] b = {b_2.a};
}
