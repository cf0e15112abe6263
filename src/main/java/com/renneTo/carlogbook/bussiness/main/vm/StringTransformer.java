/*
 * Casts its single argument to String and forwards it to one of three static handlers, returning
 * that handler's result unchanged.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import kotlin.jvm.functions.Function1;

/**
 * Shared string callback; {@code kind} selects which handler receives the value.
 */
public final class StringTransformer implements Function1 {
   public final int kind;

    public StringTransformer(int i) {
      kind = i;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        String value = (String)o;
        switch (kind) {
            case 0:
             return StartingConsoleVM$requestSetOffImmediately$1$1$onConsume$1.clearDriveSession(value);
            case 1:
             return DashboardVM.consumeDriveReason(value);
            // Kinds other than 0 and 1 go to the pending-trip handler. A non-String argument
            // throws ClassCastException at the cast above, before any handler runs.
            default:
             return StartingConsoleVM.startPendingTripWithoutLocation2(value);
        }
    }
}
