/*
 * Declares the fragment-level subcomponent used for the app's fragments and bottom-sheet dialogs,
 * one instance per fragment, holding its @FragmentScoped bindings. Its abstract inject methods
 * fill each fragment's or dialog's @Inject members. The Hilt entry points give that fragment
 * default view-model factories and the builder for views attached to it.
 */
package com.renneTo.carlogbook.base;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.bill.sheet.AmountInputDialog;
import bill.AmountInputDialogEntryPoint;
import app.bill.sheet.BillByDayBottomSheetDialog;
import bill.BillByDayDialogEntryPoint;
import app.bill.sheet.BillByMonthBottomSheetDialog;
import bill.BillByMonthDialogEntryPoint;
import app.bill.sheet.BillEditDialog;
import bill.BillEditDialogEntryPoint;

import app.bottomsheet.BaseFragment;
import app.bottomsheet.BottomSheetEntryPoint;

import app.fragment.DateStyleAEntryPoint;
import app.fragment.DateStyleAFragment;
import app.fragment.DateStyleBEntryPoint;
import app.fragment.DateStyleBFragment;

import app.ui.fragment.UserSessionFragment;
import app.ui.fragment.FragmentEntryPoint;

import app.dispatch.LearnMoreBottomSheetComponent;
import app.dispatch.LearnMoreDialog;
import app.dispatch.PointsDetailsBottomSheetComponent;
import app.dispatch.PointsDetailsDialog;

import app.ui.web.WebViewEntryPoint;
import app.ui.web.WebViewFragment;

/**
 * FragmentCommonModule is an empty interface, so this graph adds no module bindings of its own.
 * What it injects comes from parent components or from instances bound when it is built.
 */
@Subcomponent(modules = FragmentCommonModule.class)
@FragmentScoped
public abstract class AppApplication_HiltComponents$FragmentC implements
    BottomSheetEntryPoint,
    FragmentEntryPoint,
    AmountInputDialogEntryPoint,
    BillByDayDialogEntryPoint,
    BillByMonthDialogEntryPoint,
    BillEditDialogEntryPoint,
    DateStyleAEntryPoint,
    DateStyleBEntryPoint,
    LearnMoreBottomSheetComponent,
    PointsDetailsBottomSheetComponent,
    WebViewEntryPoint,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
  @Override
  public abstract void injectAmountInputBottomSheetDialog(AmountInputDialog dialog);

  @Override
  public abstract void injectBaseInjectBottomSheetDialogFragment(BaseFragment fragment);

  /**
   * The same declared-type rule holds for UserSessionFragment and anything passed as one.
   */
  @Override
  public abstract void injectBaseInjectFragment(UserSessionFragment fragment);

  @Override
  public abstract void injectBillByDayBottomSheetDialog(BillByDayBottomSheetDialog dialog);

  @Override
  public abstract void injectBillByMonthBottomSheetDialog(BillByMonthBottomSheetDialog dialog);

  @Override
  public abstract void injectBillEditBottomSheetDialog(BillEditDialog dialog);

  @Override
  public abstract void injectDateStyleAFragment(DateStyleAFragment fragment);

  @Override
  public abstract void injectDateStyleBFragment(DateStyleBFragment fragment);

  @Override
  public abstract void injectLearnMoreBottomSheetDialog(LearnMoreDialog dialog);

  @Override
  public abstract void injectPointsDetailsBottomSheetDialog(PointsDetailsDialog dialog);

  @Override
  public abstract void injectWebViewFragment(WebViewFragment fragment);
}
