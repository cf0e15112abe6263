package androidx.activity;

/**
 * 可被取消的
 */

public interface h {

    /**
     * 取消
     */
    void cancel();

}
