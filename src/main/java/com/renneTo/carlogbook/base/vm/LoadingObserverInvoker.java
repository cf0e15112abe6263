/*
 * Adapts a LoadingObserver to Kotlin's no-argument function type: the id fixed at construction
 * picks which observer method invoke runs, so one class can serve as several callbacks.
 */
package com.renneTo.carlogbook.base.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of the observer's lambdas, chosen by id.
 */
public final class LoadingObserverInvoker implements Function0 {
   public final int id;
   public final LoadingObserver observer;

   public LoadingObserverInvoker(LoadingObserver observer, int id) {
      this.id = id;
      this.observer = observer;
   }

   @Override
   public final Object invoke() {
      // Id 0 runs closeLoadingOnce; any other id, such as 1 or -3, falls through to onStartCustom.
      switch (this.id) {
         case 0:
            this.observer.closeLoadingOnce();
            break;
         default:
            this.observer.onStartCustom();
      }
      return Unit.INSTANCE;
   }
}
