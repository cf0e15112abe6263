package com.renneTo.carlogbook.base;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import bill.AmountInputBottomSheetDialog;
import app.bill.sheet.BillByDayBottomSheetDialog;
import bill.BillByMonthBottomSheetDialog;
import bill.BillEditBottomSheetDialog;
import bottomsheet.BaseInjectBottomSheetDialogFragment;
import app.fragment.DateStyleAFragment;
import app.fragment.DateStyleBFragment;
import fragment.BaseInjectFragment;
import settingsheet.LearnMoreBottomSheetDialog;
import settingsheet.PointsDetailsBottomSheetDialog;
import app.user.session.UserManager;
import app.ui.web.WebViewFragment;

/**
 * Fragment-level component. It only writes userManager into fragments and bottom sheet dialogs;
 * view models are resolved through the enclosing activity component.
 */
final class FragmentComponentImpl extends FragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl;
    private final AppSingletonComponent appSingletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentImpl(
            AppSingletonComponent appSingletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponentImpl,
            Fragment fragmentParam
    ) {
        // Self reference passed to view-with-fragment builders, so those views can reach this
        // fragment's component.
        this.fragmentComponentImpl = this;
        this.appSingletonComponent = appSingletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public void injectBillByDayBottomSheetDialog(
            BillByDayBottomSheetDialog billByDayBottomSheetDialogParam) {
        injectBillByDayBottomSheetDialog2(billByDayBottomSheetDialogParam);

    }

    private BillByDayBottomSheetDialog injectBillByDayBottomSheetDialog2(
            BillByDayBottomSheetDialog billByDayBottomSheetDialogParam) {
        // The field is assigned from another package, so userManager on each target class must
        // stay public. This applies to every dialog and fragment injected below.
        billByDayBottomSheetDialogParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return billByDayBottomSheetDialogParam;

    }

    @Override
    public void injectBillEditBottomSheetDialog(
            BillEditBottomSheetDialog billEditBottomSheetDialogParam) {
        injectBillEditBottomSheetDialog2(billEditBottomSheetDialogParam);

    }

    private BillEditBottomSheetDialog injectBillEditBottomSheetDialog2(
            BillEditBottomSheetDialog billEditBottomSheetDialogParam) {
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

    @Override
    public void injectBaseInjectBottomSheetDialogFragment(
            BaseInjectBottomSheetDialogFragment baseInjectBottomSheetDialogFragmentParam) {
        injectBaseInjectBottomSheetDialogFragment2(baseInjectBottomSheetDialogFragmentParam);

    }

    private BaseInjectBottomSheetDialogFragment injectBaseInjectBottomSheetDialogFragment2(
            BaseInjectBottomSheetDialogFragment baseInjectBottomSheetDialogFragmentParam) {
        baseInjectBottomSheetDialogFragmentParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return baseInjectBottomSheetDialogFragmentParam;

    }

    /**
     * DateStyleAFragment receives no fields from this component; the method leaves it untouched.
     */
    @Override
    public void injectDateStyleAFragment(
            DateStyleAFragment dateStyleAFragmentParam) {

    }

    /**
     * Same as DateStyleAFragment: nothing is injected here.
     */
    @Override
    public void injectDateStyleBFragment(
            DateStyleBFragment dateStyleBFragmentParam) {

    }

    @Override
    public void injectBaseInjectFragment(
            BaseInjectFragment baseInjectFragmentParam) {
        injectBaseInjectFragment2(baseInjectFragmentParam);

    }

    private BaseInjectFragment injectBaseInjectFragment2(
            BaseInjectFragment baseInjectFragmentParam) {
        baseInjectFragmentParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return baseInjectFragmentParam;

    }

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

    @Override
    public void injectPointsDetailsBottomSheetDialog(
            PointsDetailsBottomSheetDialog pointsDetailsBottomSheetDialogParam) {
        injectPointsDetailsBottomSheetDialog2(pointsDetailsBottomSheetDialogParam);

    }

    private PointsDetailsBottomSheetDialog injectPointsDetailsBottomSheetDialog2(
            PointsDetailsBottomSheetDialog pointsDetailsBottomSheetDialogParam) {
        pointsDetailsBottomSheetDialogParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return pointsDetailsBottomSheetDialogParam;

    }

    @Override
    public void injectAmountInputBottomSheetDialog(
            AmountInputBottomSheetDialog amountInputBottomSheetDialog) {
        injectAmountInputBottomSheetDialog2(amountInputBottomSheetDialog);
    }

    private AmountInputBottomSheetDialog injectAmountInputBottomSheetDialog2(
            AmountInputBottomSheetDialog amountInputBottomSheetDialog) {
        amountInputBottomSheetDialog.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return amountInputBottomSheetDialog;

    }

    @Override
    public void injectLearnMoreBottomSheetDialog(
            LearnMoreBottomSheetDialog learnMoreBottomSheetDialog) {
        injectLearnMoreBottomSheetDialog2(learnMoreBottomSheetDialog);
    }

    private LearnMoreBottomSheetDialog injectLearnMoreBottomSheetDialog2(
            LearnMoreBottomSheetDialog learnMoreBottomSheetDialogParam) {
        learnMoreBottomSheetDialogParam.userManager = (UserManager) appSingletonComponent.userManagerProvider.get();
        return learnMoreBottomSheetDialogParam;

    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {

        // Each call makes a new builder that ties a view to this fragment as well as to its
        // activity.
        return new ViewWithFragmentComponentBuilderImpl(appSingletonComponent, activityRetainedComponent, activityComponentImpl, fragmentComponentImpl);

    }


    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        // Delegates to the activity component. A fragment therefore uses the same view model key
        // set as its host activity, and its view models hang off the same activity-retained
        // component.
        return activityComponentImpl.getHiltInternalFactoryFactory();

    }
}
