/*
 * Plain holder with no logic; both public fields start null until assigned.
 */
package androidx.activity;

import androidx.lifecycle.ViewModelStore;

/**
 * 保存一个对象和一个[ViewModelStore]
 */

public final class t_2 {

    public ViewModelStore b;

    public Object a;

}
