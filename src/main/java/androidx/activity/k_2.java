/*
 * onEvent discards the activity it receives; only the one stored in a at construction reaches
 * ComponentActivity.a.
 */
package androidx.activity;

/**
 * 回调时将关联的[ComponentActivity]交给其静态处理方法
 */

public final class k_2 implements listener.ActivityListener {

    public final ComponentActivity a;   // 相关联的Activity

    public k_2(ComponentActivity activity) {this.a = activity;}

    @Override
    public final void onEvent(ComponentActivity data) { ComponentActivity.a(a); }

}
