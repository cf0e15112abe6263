/*
 * Wraps a call to StartingConsoleVM.requestSetOffImmediately2 as a one-argument callback. The view
 * model, location, flag, text and two amounts are captured when the callback is built. The
 * AddressResult arrives later as the callback's argument.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import android.location.Location;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import app.geocode.AddressResult;

public final class StartingConsoleVMLocationAction implements Function1 {
   public final StartingConsoleVM viewModel;
   public final Location location;
   public final boolean flag;
   public final String text;
   public final BigDecimal amountA;
   public final BigDecimal amountB;

   public StartingConsoleVMLocationAction(StartingConsoleVM viewModel, Location location, String text, BigDecimal amountA, BigDecimal amountB, boolean flag) {
      this.viewModel = viewModel;
      this.location = location;
      this.flag = flag;
      this.text = text;
      this.amountA = amountA;
      this.amountB = amountB;
   }

   @Override
   public final Object invoke(Object p1) {
      AddressResult address = (AddressResult)p1;
      // The captured values reach the handler in a different order from the constructor's: flag
      // moves ahead of text, and the address goes last. Whatever the handler returns is passed
      // back to the caller unchanged.
      return StartingConsoleVM.requestSetOffImmediately2(viewModel, location, flag, text, amountA, amountB, address);
   }
}
