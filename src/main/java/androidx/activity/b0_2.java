package androidx.activity;

/**
 * [Activity]通常实现该接口以提供获取[FullyDrawnReporter]的能力
 */

public interface b0_2 {

    /**
     * Activity的[FullyDrawnReporter]
     *
     * @return The {@link FullyDrawnReporter}.
     */
    FullyDrawnReporter getFullyDrawnReporter();

}
