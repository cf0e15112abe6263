/*
 * Supplies fragments and bottom-sheet dialogs with the app-wide UserManager. Each public inject
 * method forwards to a private helper that assigns the userManager field from the singleton
 * provider. The component keeps its singleton, activity-retained and activity parents and passes
 * them, with itself, to the builder for views inside a fragment. View-model factories are not
 * built here: they come from the parent activity component, so fragments and their activity use
 * the same key set and parents.
 */
package com.renneTo.carlogbook.base;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.bill.sheet.AmountInputDialog;
import app.bill.sheet.BillByDayBottomSheetDialog;
import app.bill.sheet.BillByMonthBottomSheetDialog;
import app.bill.sheet.BillEditDialog;
import app.bottomsheet.BaseFragment;
import app.fragment.DateStyleAFragment;
import app.fragment.DateStyleBFragment;
import app.ui.fragment.UserSessionFragment;
import app.dispatch.LearnMoreDialog;
import app.dispatch.PointsDetailsDialog;
import app.user.session.UserManager;
import app.ui.web.WebViewFragment;

/**
 * Fragment-level component. Its state is four final references: itself and its three ancestors.
 */
final class FragmentComponentImpl extends AppApplication_HiltComponents$FragmentC {
    /**
     * Self reference, handed to the view-with-fragment builder as the fragment parent.
     */
    private final FragmentComponentImpl fragmentComponentImpl;
    private final AppSingletonComponent appSingletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Parent activity component. It is passed to child view builders, and
     * getHiltInternalFactoryFactory forwards to it.
     */
    private final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentImpl(
            AppSingletonComponent appSingletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponentImpl,
            Fragment fragmentParam
    ) {
        this.fragmentComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Forwards to the helper, and the dialog it returns is discarded.
     */
    @Override
    public void injectBillByDayBottomSheetDialog(
            BillByDayBottomSheetDialog billByDayBottomSheetDialogParam) {
        injectBillByDayBottomSheetDialog2(billByDayBottomSheetDialogParam);

    }

    private BillByDayBottomSheetDialog injectBillByDayBottomSheetDialog2(
            BillByDayBottomSheetDialog billByDayBottomSheetDialogParam) {
        // The cast requires userManagerProvider to yield a UserManager, otherwise injection fails
        // with ClassCastException. These dialogs live in other packages, so the field has to be
        // public.
        billByDayBottomSheetDialogParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return billByDayBottomSheetDialogParam;

    }

    /**
     * BillEditDialog is received under the bill-edit method name and gets only userManager.
     */
    @Override
    public void injectBillEditBottomSheetDialog(
            BillEditDialog billEditBottomSheetDialogParam) {
        injectBillEditBottomSheetDialog2(billEditBottomSheetDialogParam);

    }

    private BillEditDialog injectBillEditBottomSheetDialog2(
            BillEditDialog billEditBottomSheetDialogParam) {
        billEditBottomSheetDialogParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return billEditBottomSheetDialogParam;

    }

    @Override
    public void injectBillByMonthBottomSheetDialog(
            BillByMonthBottomSheetDialog billByMonthBottomSheetDialog) {
        injectBillByMonthBottomSheetDialog2(billByMonthBottomSheetDialog);

    }

    private BillByMonthBottomSheetDialog injectBillByMonthBottomSheetDialog2(
            BillByMonthBottomSheetDialog billByMonthBottomSheetDialog) {
        billByMonthBottomSheetDialog.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return billByMonthBottomSheetDialog;

    }

    /**
     * Receives a BaseFragment and sets only its userManager field from the singleton provider.
     */
    @Override
    public void injectBaseInjectBottomSheetDialogFragment(
            BaseFragment baseInjectBottomSheetDialogFragmentParam) {
        injectBaseInjectBottomSheetDialogFragment2(baseInjectBottomSheetDialogFragmentParam);

    }

    private BaseFragment injectBaseInjectBottomSheetDialogFragment2(
            BaseFragment baseInjectBottomSheetDialogFragmentParam) {
        baseInjectBottomSheetDialogFragmentParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return baseInjectBottomSheetDialogFragmentParam;

    }

    @Override
    public void injectDateStyleAFragment(
            DateStyleAFragment dateStyleAFragmentParam) {

    }

    @Override
    public void injectDateStyleBFragment(
            DateStyleBFragment dateStyleBFragmentParam) {

    }

    /**
     * Handles UserSessionFragment and, like the other helpers here, sets just userManager.
     */
    @Override
    public void injectBaseInjectFragment(
            UserSessionFragment baseInjectFragmentParam) {
        injectBaseInjectFragment2(baseInjectFragmentParam);

    }

    private UserSessionFragment injectBaseInjectFragment2(
            UserSessionFragment baseInjectFragmentParam) {
        baseInjectFragmentParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return baseInjectFragmentParam;

    }

    /**
     * WebViewFragment gets userManager by the same direct assignment.
     */
    @Override
    public void injectWebViewFragment(
            WebViewFragment webViewFragmentParam) {
        injectWebViewFragment2(webViewFragmentParam);

    }

    private WebViewFragment injectWebViewFragment2(
            WebViewFragment webViewFragmentParam) {
        webViewFragmentParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return webViewFragmentParam;

    }

    /**
     * PointsDetailsDialog, AmountInputDialog and LearnMoreDialog below each receive only
     * userManager.
     */
    @Override
    public void injectPointsDetailsBottomSheetDialog(
            PointsDetailsDialog pointsDetailsBottomSheetDialogParam) {
        injectPointsDetailsBottomSheetDialog2(pointsDetailsBottomSheetDialogParam);

    }

    private PointsDetailsDialog injectPointsDetailsBottomSheetDialog2(
            PointsDetailsDialog pointsDetailsBottomSheetDialogParam) {
        pointsDetailsBottomSheetDialogParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return pointsDetailsBottomSheetDialogParam;

    }

    @Override
    public void injectAmountInputBottomSheetDialog(
            AmountInputDialog amountInputBottomSheetDialog) {
        injectAmountInputBottomSheetDialog2(amountInputBottomSheetDialog);
    }

    private AmountInputDialog injectAmountInputBottomSheetDialog2(
            AmountInputDialog amountInputBottomSheetDialog) {
        amountInputBottomSheetDialog.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return amountInputBottomSheetDialog;

    }

    @Override
    public void injectLearnMoreBottomSheetDialog(
            LearnMoreDialog learnMoreBottomSheetDialog) {
        injectLearnMoreBottomSheetDialog2(learnMoreBottomSheetDialog);
    }

    private LearnMoreDialog injectLearnMoreBottomSheetDialog2(
            LearnMoreDialog learnMoreBottomSheetDialogParam) {
        learnMoreBottomSheetDialogParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return learnMoreBottomSheetDialogParam;

    }

    /**
     * Returns a new builder on each call. The builder carries every ancestor plus this fragment
     * component, so a view inside the fragment links to all four scopes.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {

        return new ViewWithFragmentComponentBuilderImpl(appSingletonComponent, activityRetainedComponent, activityComponentImpl, fragmentComponentImpl);

    }


    /**
     * Delegates to the activity component, which rebuilds its factory from the key map on every
     * call. View models requested by a fragment therefore use the same 22 keys and parents as the
     * activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        return activityComponentImpl.getHiltInternalFactoryFactory();

    }
}
