package com.renneTo.carlogbook.base.activity;

import com.renneTo.carlogbook.base.vm.BaseViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * One class covers seven callbacks. index picks which DataBindingActivity forwarder runs, and
 * value is cast to that forwarder's parameter type.
 */
public final class DataBindingActivityCallback implements Function1 {

    public final DataBindingActivity activity;

    public final BaseViewModel.UIChangeLiveData data;

    public final int index;

    public DataBindingActivityCallback(BaseViewModel.UIChangeLiveData data,
                                       DataBindingActivity paramView,
                                       int index) {
        this.activity = paramView;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // Any index outside 0 to 5 goes to the back-press forwarder. A value of the wrong type
        // throws ClassCastException, while null passes every cast.
        switch (this.index) {
            case 5:
                return DataBindingActivity.forwardShowDialogEvent(this.data,
                        this.activity,
                        (Void) value);
            case 4:
                return DataBindingActivity.forwardShowToastEvent(this.data,
                        this.activity,
                        (Map) value);
            case 3:
                return DataBindingActivity.forwardDismissDialogEvent(this.data,
                        this.activity,
                        (Map) value);
            case 2:
                return DataBindingActivity.forwardStartActivityEvent(this.data,
                        this.activity,
                        (Void) value);
            case 1:
                return DataBindingActivity.forwardStartContainerActivityEvent(this.data,
                        this.activity,
                        (String) value);
            case 0:
                return DataBindingActivity.forwardFinishEvent(this.data, this.activity, (String) value);
            default:
                return DataBindingActivity.forwardOnBackPressedEvent(this.data,
                        this.activity,
                        (Void) value);
        }
    }
}
