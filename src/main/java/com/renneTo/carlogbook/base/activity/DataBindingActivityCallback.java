/*
 * Adapts one UIChangeLiveData event to a static forwarding method on DataBindingActivity. The
 * index fixed at construction picks which of the seven forwarders invoke() calls, passing along
 * the stored data, the activity and the value. Indexes 0 to 5 map to finish, start container
 * activity, start activity, dismiss dialog, show toast and show dialog. Any other index forwards
 * as a back-press event. invoke() always returns Unit.INSTANCE.
 */
package com.renneTo.carlogbook.base.activity;

import com.renneTo.carlogbook.base.vm.BaseViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataBindingActivityCallback implements Function1 {

    public final DataBindingActivity activity;

    public final BaseViewModel.UIChangeLiveData data;

    public final int index;

    /**
     * The argument order is data first and the activity second, which is the reverse of the field
     * order above.
     */
    public DataBindingActivityCallback(BaseViewModel.UIChangeLiveData data,
                                       DataBindingActivity paramView,
                                       int index) {
        this.activity = paramView;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // The value's type must match the index: 4 and 5 cast it to String, and 1 and 2 cast it to
        // Map, so a mismatched value throws ClassCastException. Index 0, index 3 and the default
        // pass it on uncast.
        switch (this.index) {
            case 5:
                DataBindingActivity.forwardShowDialogEvent(this.data,
                        this.activity,
                        (String) value);
                break;
            case 4:
                DataBindingActivity.forwardShowToastEvent(this.data,
                        this.activity,
                        (String) value);
                break;
            case 3:
                DataBindingActivity.forwardDismissDialogEvent(this.data,
                        this.activity,
                        value);
                break;
            case 2:
                DataBindingActivity.forwardStartActivityEvent(this.data,
                        this.activity,
                        (Map) value);
                break;
            case 1:
                DataBindingActivity.forwardStartContainerActivityEvent(this.data,
                        this.activity,
                        (Map) value);
                break;
            case 0:
                DataBindingActivity.forwardFinishEvent(this.data, this.activity, value);
                break;
            default:
                DataBindingActivity.forwardOnBackPressedEvent(this.data,
                        this.activity,
                        value);
        }
        return Unit.INSTANCE;
    }
}
