package com.renneTo.carlogbook;

/**
 * Binding variable ids of this module, the same table as app.databinding.BindingVariableNames.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int data = 2;

  public static final int isEdit = 3;

  public static final int progress = 4;

  public static final int userInfo = 5;

  public static final int viewModel = 6;
}
