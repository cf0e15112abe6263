/*
 * The app's home screen. It wires up the weather, almanac, date pager and location status views,
 * and hosts a Compose start button whose label and enabled state come from three view-model
 * LiveData values. A start tap runs a trip location permission check and stores the outcome in
 * pendingStartPreciseLocationGranted. It then picks a view-model call based on the unfinished
 * trip, the continue button and the location state. View-model single events open settings, the
 * dashboard, membership dialogs and the cost-setting keyboard, and a dashboard launch consumes the
 * stored permission result once. Lifecycle hooks switch keep-screen-on and write diagnostic
 * snapshots.
 */
package com.renneTo.carlogbook.bussiness.main.view.activity

import adapter.DatePagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import app.setting.bridge.AllProductListNavigator
import callback.PageChangeDispatcher
import com.blankj.utilcode.util.Utils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.view.customview.MainBottomActionBarContent
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity
import com.renneTo.carlogbook.databinding.ActivityStartingConsoleBinding
import com.renneTo.carlogbook.permission.InitialHomeLocationPromptAction
import com.renneTo.carlogbook.utils.ExitAppUtils
import com.renneTo.carlogbook.utils.SmartTipUtils
import app.compat.util.AppBridge
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogManager
import app.keyboard.AmountInputDialogHelper
import drive.session.DebugLog as DriveTripLogger
import permission.PermissionFragment
import app.db.write.DeferredActionLambda
import diagnostic.DiagnosticFormatter
import model.AmountInputResult
import permission.ensureLocationService
import permission.hasFineLocationPermission
import permission.isLocationServiceEnabled
import permission.requestHomeLocationPermission
import permission.requestTripLocation
import preferences.PreferencesHolder
import app.bill.sheet.AmountInputDialog
import app.bill.sheet.BillByMonthBottomSheetDialog
import androidx.appcompat.app.AlertDialog

/**
 * 主页
 */
@AndroidEntryPoint
class StartingConsoleActivity : Hilt_StartingConsoleActivity<ActivityStartingConsoleBinding, StartingConsoleVM>() {

    //暴露给外界的获取方法
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Launches the screen with a bare intent that has no extras or flags.
            context.startActivity(Intent(context, StartingConsoleActivity::class.java))
        }
    }

    /**
     * Three states: null means no permission check result is waiting, and true or false is the
     * result of the last trip location request. The start tap sets it, and
     * launchDashboardAfterLocationCheck reads it and resets it to null, so each stored result
     * serves at most one dashboard launch.
     */
    private var pendingStartPreciseLocationGranted: Boolean? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_starting_console
    }

    override fun initVariableId(): Int {
        return 6
    }

    override fun initView() {
        // The base class setup runs first, so binding and viewModel are available for the wiring
        // below.
        super.initView()
        DriveTripLogger.homeDiagnostics("StartingConsoleActivity.initView")
        DriveTripLogger.logDebug("StartingConsoleActivity.initView")
        // The replay entry starts hidden but keeps a click listener. If it is made visible, it
        // opens DashboardActivity with the debug route replay extra set to true.
        binding.blurDebugReplayContainer.visibility = View.GONE
        binding.blurDebugReplayContainer.setOnClickListener {
            DriveTripLogger.logDebug("StartingConsoleActivity.homeAction debugReplay clicked")
            startActivity(
                Intent(this, DashboardActivity::class.java)
                    .putExtra("extra_open_debug_route_replay", true)
            )
        }
        binding.llAlmanac.setOnClickListener {
            DriveTripLogger.logDebug("StartingConsoleActivity.homeAction almanacRefresh clicked")
            viewModel.refreshTodayAlmanac(force = true)
        }
        binding.llWeather.setOnClickListener {
            DriveTripLogger.logDebug("StartingConsoleActivity.homeAction weather clicked")
            // A user tap accepts either coarse or fine permission as granted. It passes
            // shouldGuideLocationService = true, so the handler may open location settings and ask
            // for a comprehensive refresh, which the automatic startup flow does not do.
            requestHomeLocationPermission("home_location_user_action", { it.isAnyGranted() }, DiagnosticFormatter::locationDisabledTitle, DiagnosticFormatter::weatherLocationMessage) { granted ->
                handleHomeLocationPermissionResult(granted = granted, shouldGuideLocationService = true)
            }
        }
        binding.vpDate.adapter = DatePagerAdapter(this)
        binding.vpDate.registerOnPageChangeCallback(PageChangeDispatcher(this, 2))
        // The LiveData instances are captured outside setContent, so the composable observes these
        // same objects on every recomposition.
        val startButtonTextState = viewModel.startButtonTextLiveData
        val locationReadyState = viewModel.locationReadyStateLiveData
        val showContinueButtonState = viewModel.showContinueButtonLiveData
        binding.composeBeginDrive.setContent {
            // The initial values are used until each LiveData first emits: a placeholder label,
            // LOCATING, and no continue button.
            val startButtonText =
                startButtonTextState.observeAsState("定位中...").value
            val currentLocationState =
                locationReadyState.observeAsState(StartingConsoleVM.LocationReadyState.LOCATING).value
            val showContinueButton =
                showContinueButtonState.observeAsState(false).value
            val normalizedButtonText = startButtonText
            // Loading is detected by exact text equality with two labels. If the view model
            // changes either label string, this check stops matching.
            val isLoadingState = normalizedButtonText == "出车中..." || normalizedButtonText == "等待定位"
            // The button is enabled by a finished location state, or by the continue button when
            // nothing is loading. For example, LOCATING with showContinue true and the label
            // "等待定位" gives isLoadingState true, so the button is not ready. With any other label
            // it is ready.
            val isActionReady = currentLocationState == StartingConsoleVM.LocationReadyState.READY ||
                    currentLocationState == StartingConsoleVM.LocationReadyState.TIMEOUT ||
                    currentLocationState == StartingConsoleVM.LocationReadyState.ERROR ||
                    (showContinueButton && !isLoadingState)
            // The key embeds every input to the button. LaunchedEffect reruns, and logs once, only
            // when one of these values changes, not on every recomposition.
            val startUiKey = "StartingConsoleActivity.startButtonUiState text=$normalizedButtonText rawText=$startButtonText locationState=$currentLocationState showContinue=$showContinueButton isProgress=$isLoadingState"
            // 按钮状态变化时记录一次日志
            LaunchedEffect(startUiKey) {
                DriveTripLogger.logDebug(startUiKey)
            }
            // onStartClick is a property declared further down. Property initializers run during
            // construction, before initView is called, so it is already set here.
            MainBottomActionBarContent(
                normalizedButtonText,
                currentLocationState,
                isActionReady,
                onStartClick
            )
        }
    }

    override fun initViewObservable() {
        // 天气主题变化时切换背景
        viewModel.getWeatherThemeLiveData().observe(this) { theme ->
            theme?.let { binding.gradientBackground.setTheme(it, true) }
        }

        viewModel.homeLocationStatusLiveData.observe(this) { status ->
            applyHomeLocationStatusStyle(status)
        }

        // 监听首页定位权限请求事件
        viewModel.customUc.requestHomeLocationPermissionSingleLiveEvent.observe(this) {
            // The automatic startup permission flow. Unlike the weather tap, it never guides the
            // user to location settings.
            requestHomeLocationPermissionFlow()
        }

        viewModel.customUc.showBillRecordDialogSingleLiveEvent.observe(this) {
            DriveTripLogger.logDebug("StartingConsoleActivity.showBillRecordDialog")
            // A new sheet instance is created for each event and shown under a fixed tag.
            BillByMonthBottomSheetDialog()
                .show(supportFragmentManager, "BillRecordBottomSheetDialog")
        }

        // 监听跳转设置页
        viewModel.customUc.toSettingPageSingleLiveEvent.observe(this) {
            DriveTripLogger.logDebug("StartingConsoleActivity.navigate setting")
            startActivity(Intent(this, SettingMainActivity::class.java))
        }

        viewModel.customUc.toDashboardPageSingleLiveEvent.observe(this) {
            DriveTripLogger.logDebug("StartingConsoleActivity.navigate dashboard normal")
            // A normal start opens the dashboard only if trip location permission is granted.
            launchDashboardAfterLocationCheck(allowLaunchWhenDenied = false)
        }

        viewModel.customUc.toDashboardForUnfinishedTripSingleLiveEvent.observe(this) {
            DriveTripLogger.logDebug("StartingConsoleActivity.navigate dashboard unfinishedTrip")
            // Continuing an unfinished trip opens the dashboard even when permission is denied, so
            // the trip can still be reached.
            launchDashboardAfterLocationCheck(allowLaunchWhenDenied = true)
        }

        viewModel.customUc.noMemberDialogSingleLiveEvent.observe(this) {
            DriveTripLogger.logDebug("StartingConsoleActivity.noMemberDialog show")
            // Confirming closes the dialog and then opens the product list. Cancel only closes it.
            showConfirmDialog(
                message = "还不是会员哦，去购买会员？",
                confirmMessage = "购买"
            ) { dialog ->
                DriveTripLogger.logDebug("StartingConsoleActivity.noMemberDialog confirm")
                dialog.dismiss()
                AllProductListNavigator.startAllProductList(this)
            }
        }

        viewModel.customUc.membershipExpiredDialogSingleLiveEvent.observe(this) {
            DriveTripLogger.logDebug("StartingConsoleActivity.membershipExpiredDialog show")
            showConfirmDialog(
                message = "会员过期了，去续费？",
                confirmMessage = "续费"
            ) { dialog ->
                DriveTripLogger.logDebug("StartingConsoleActivity.membershipExpiredDialog confirm")
                dialog.dismiss()
                AllProductListNavigator.startAllProductList(this)
            }
        }

        viewModel.customUc.finishUnfinishedTripFirstDialogSingleLiveEvent.observe(this) {
            DriveTripLogger.logDebug("StartingConsoleActivity.finishUnfinishedTripFirstDialog show")
            // Confirming sends the user to the dashboard with denied permission allowed, so the
            // unfinished trip can be closed even while membership is expired.
            showConfirmDialog(
                message = "会员已过期，当前有一笔未完成行程，请先完成收车。收车完成后，需要续费才能再次出车。",
                confirmMessage = "去收车"
            ) { dialog ->
                DriveTripLogger.logDebug("StartingConsoleActivity.finishUnfinishedTripFirstDialog confirm")
                dialog.dismiss()
                launchDashboardAfterLocationCheck(allowLaunchWhenDenied = true)
            }
        }

        viewModel.customUc.showCostSettingRequiredDialogSingleLiveEvent.observe(this) { userCostSetting ->
            DriveTripLogger.logDebug(
                "StartingConsoleActivity.showCostSettingRequiredDialog city=${userCostSetting?.costCityPerKm} highway=${userCostSetting?.costHighwayPerKm}"
            )
            // The entity may be null. Its null fields go to the keyboard as null starting values.
            showDriveCostSettingDialog(userCostSetting)
        }

        viewModel.customUc.showUserCostSettingSingleLiveEvent.observe(this) { operationType ->
            DriveTripLogger.logDebug("StartingConsoleActivity.costSettingSaved operation=${operationType.label}")
            // After the cost setting is saved, a tip is shown and the cost keyboard is closed. The
            // dialog is looked up by the tag "KeyboardInputDialog".
            SmartTipUtils.show(this@StartingConsoleActivity, "${operationType.label}保存成功，正在出车")
            // 关闭成本设置的金额键盘弹窗
            val existingDialog = supportFragmentManager.findFragmentByTag("KeyboardInputDialog")
            DriveTripLogger.logDebug(
                "KeyboardDialogHelper.dismiss existing=${existingDialog != null} isAmountDialog=${existingDialog is AmountInputDialog}"
            )
            // Only an added AmountInputDialog is dismissed. dismissAllowingStateLoss lets this run
            // even after the activity state has been saved.
            if (existingDialog is AmountInputDialog && existingDialog.isAdded) {
                existingDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Renders the view model's location status line. A null message becomes empty text, and each
     * severity maps to one text color and one background drawable.
     */
    private fun applyHomeLocationStatusStyle(status: StartingConsoleVM.HomeLocationStatusViewState) {
        binding.tvTodayEventDesc.text = status.message.orEmpty()
        val (textColorRes, backgroundRes) = when (status.severity) {
            StartingConsoleVM.HomeLocationStatusSeverity.SUCCESS -> {
                R.color.text_color_FF02B552 to R.drawable.bg_drive_location_status_success
            }

            StartingConsoleVM.HomeLocationStatusSeverity.CALIBRATING -> {
                R.color.text_color_007AFF to R.drawable.bg_drive_location_status_calibrating
            }

            StartingConsoleVM.HomeLocationStatusSeverity.WARNING -> {
                R.color.text_color_FF3B30 to R.drawable.bg_drive_location_status_warning
            }

            StartingConsoleVM.HomeLocationStatusSeverity.INFO -> {
                // INFO uses the platform black color instead of an app color.
                android.R.color.black to R.drawable.bg_drive_location_status_info
            }
        }
        DriveTripLogger.logDebug(
            "StartingConsoleActivity.homeLocationStatusUi highlighted=${status.highlighted} severity=${status.severity} message=${status.message.orEmpty()} textColorRes=$textColorRes backgroundRes=$backgroundRes"
        )
        binding.tvTodayEventDesc.setTextColor(ContextCompat.getColor(this, textColorRes))
        // The text color is applied in both branches. The colored background appears only when the
        // status is highlighted, and otherwise the background is made transparent.
        if (status.highlighted) {
            binding.tvTodayEventDesc.setBackgroundResource(backgroundRes)
        } else {
            binding.tvTodayEventDesc.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        }
    }

    /**
     * The button state, unfinished trip flag and location state are read before the asynchronous
     * permission request. The decision in executeStartAction therefore uses the values from tap
     * time, not values that changed while a dialog was open. The pending result is cleared first
     * so an earlier tap's result cannot leak into this one.
     */
    private val onStartClick: () -> Unit = {
        val showContinueButton = viewModel.showContinueButtonLiveData.value == true
        val hasUnfinishedTripForPermissionGate = viewModel.hasUnfinishedTripForPermissionGate()
        val locationState = viewModel.locationReadyStateLiveData.value
        val startButtonText = viewModel.startButtonTextLiveData.value
        DriveTripLogger.logDebug(
            "StartingConsoleActivity.startButtonClick button=${startButtonText.orEmpty()} locationState=$locationState showContinue=$showContinueButton hasUnfinished=$hasUnfinishedTripForPermissionGate"
        )
        pendingStartPreciseLocationGranted = null
        requestTripLocation(hasUnfinishedTripForPermissionGate) { permissionGranted ->
            pendingStartPreciseLocationGranted = permissionGranted
            // The location service check is skipped when a trip is unfinished. Otherwise a
            // disabled service blocks the start: the view model is told, and the settings prompt
            // only retries locating. The user must tap again to start.
            if (!hasUnfinishedTripForPermissionGate && !isLocationServiceEnabled()) {
                DriveTripLogger.logDebug("StartingConsoleActivity.startButton blocked reason=location_service_disabled")
                viewModel.onLocationServiceUnavailable()
                requestLocationServiceAndRetry()
                return@requestTripLocation
            }
            executeStartAction(permissionGranted, showContinueButton, hasUnfinishedTripForPermissionGate, locationState)
        }
    }

    /**
     * Chooses what a start tap does. For example, an unfinished trip with permission denied calls
     * getUserInfo(onlyContinueUnfinishedTrip = true). With no unfinished trip but a continue
     * button, it calls getUserInfo() directly. Otherwise READY, TIMEOUT or an unknown state starts
     * normally, LOCATING starts with allowPendingStartWithoutLocation = false, and ERROR retries
     * location instead of starting.
     */
    private fun executeStartAction(permissionGranted: Boolean, showContinueButton: Boolean, hasUnfinishedTripForPermissionGate: Boolean, locationState: StartingConsoleVM.LocationReadyState?) {
        when {
            hasUnfinishedTripForPermissionGate -> viewModel.getUserInfo(onlyContinueUnfinishedTrip = !permissionGranted)
            showContinueButton -> viewModel.getUserInfo()
            else -> when (locationState) {
                StartingConsoleVM.LocationReadyState.READY, StartingConsoleVM.LocationReadyState.TIMEOUT, null -> viewModel.getUserInfo()
                StartingConsoleVM.LocationReadyState.LOCATING -> viewModel.getUserInfo(allowPendingStartWithoutLocation = false)
                StartingConsoleVM.LocationReadyState.ERROR -> viewModel.retryLocate()
            }
        }
    }

    private fun launchDashboardAfterLocationCheck(allowLaunchWhenDenied: Boolean) {
        // The stored result is consumed and cleared, so a later event cannot reuse it.
        val checkedPermissionGranted = pendingStartPreciseLocationGranted
        pendingStartPreciseLocationGranted = null
        // No stored result means this launch did not follow a start tap, for example after a
        // dialog confirm. The permission is requested here, its result is stored, and the method
        // re-enters, where the second pass finds a non-null value.
        if (checkedPermissionGranted == null) {
            requestTripLocation(allowLaunchWhenDenied) { permissionGranted: Boolean ->
                pendingStartPreciseLocationGranted = permissionGranted
                launchDashboardAfterLocationCheck(allowLaunchWhenDenied)
            }
            return
        }
        // A true result is checked again against the current fine permission. For example, with
        // checked true and the permission revoked since the tap, stillGranted is false. The method
        // then re-enters with the pending value already null, which triggers a fresh request.
        val stillGranted = checkedPermissionGranted && hasFineLocationPermission()
        DriveTripLogger.logDebug(
            "StartingConsoleActivity.launchDashboardAfterLocationCheck checkedPermission=$checkedPermissionGranted stillGranted=$stillGranted allowDenied=$allowLaunchWhenDenied"
        )
        if (checkedPermissionGranted && !stillGranted) {
            launchDashboardAfterLocationCheck(allowLaunchWhenDenied)
            return
        }
        if (stillGranted) {
            startActivity(Intent(this, DashboardActivity::class.java))
            return
        }
        // When there is no permission, the dashboard opens only on the unfinished-trip paths. The
        // normal path does nothing.
        if (allowLaunchWhenDenied) {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    /**
     * Runs the automatic first-launch prompt. Any granted permission reports success. If the
     * education or foreground request was already shown, it reports failure without prompting.
     * Otherwise it shows the education dialog once.
     */
    private fun requestHomeLocationPermissionFlow() {
        DriveTripLogger.logDebug("StartingConsoleActivity.initialHomeLocation request")
        val onResult: (Boolean) -> Unit = { granted ->
            handleHomeLocationPermissionResult(granted = granted, shouldGuideLocationService = false)
        }
        // One headless PermissionFragment is reused under a fixed tag. commitNowAllowingStateLoss
        // attaches a new one synchronously, so it can be queried on the next line.
        val permissionFragment = supportFragmentManager.findFragmentByTag("TaximeterPermissionManager") as? PermissionFragment
            ?: PermissionFragment().also {
                supportFragmentManager.beginTransaction().add(it, "TaximeterPermissionManager").commitNowAllowingStateLoss()
            }
        val locationPermissions = permissionFragment.getLocationPermissions()
        val preferencesHolder = PreferencesHolder(this)
        val prefs = preferencesHolder.preferences
        val action = when {
            locationPermissions.isAnyGranted() -> InitialHomeLocationPromptAction.ALREADY_GRANTED
            prefs.getBoolean("home_location_education_shown", false) || prefs.getBoolean("foreground_request_shown", false) -> {
                InitialHomeLocationPromptAction.SKIP_AUTOMATIC_PROMPT
            }
            else -> InitialHomeLocationPromptAction.SHOW_FIRST_EDUCATION
        }
        DriveTripLogger.logDebug(
            "PermissionManager.initialHomeLocation action=$action coarse=${locationPermissions.coarseGranted} fine=${locationPermissions.fineGranted}"
        )
        when (action) {
            InitialHomeLocationPromptAction.ALREADY_GRANTED -> {
                onResult(true)
            }
            InitialHomeLocationPromptAction.SKIP_AUTOMATIC_PROMPT -> {
                onResult(false)
            }
            InitialHomeLocationPromptAction.SHOW_FIRST_EDUCATION -> {
                // If beginFlow refuses to start, the method returns without calling onResult at
                // all.
                if (!permissionFragment.beginFlow("initial_home_location")) return
                // 结果只回调一次
                var resultDelivered = false
                // The confirm path and both decline callbacks can all call deliverResult. The
                // first call wins, ends the flow exactly once and reports the result, and later
                // calls are ignored.
                val deliverResult: (Boolean) -> Unit = { granted ->
                    if (!resultDelivered) {
                        resultDelivered = true
                        permissionFragment.endFlow("initial_home_location")
                        onResult(granted)
                    }
                }
                val declineEducation = { deliverResult(false) }
                // Confirming hands the fragment, preferences and deliverResult to
                // DeferredActionLambda. Both decline callbacks report false.
                val educationShown = permissionFragment.showLocationDialog(
                    "开启定位",
                    "定位用于显示你所在地的天气，并在出车时记录行程。黄历无需定位即可显示；你可以暂不设置，天气将暂不显示。",
                    "开启定位",
                    { DeferredActionLambda(permissionFragment, preferencesHolder, deliverResult, 5).invoke() },
                    declineEducation,
                    declineEducation
                )
                // The shown flag is written with commit, which is synchronous, and only after the
                // dialog actually appeared. The next launch then takes SKIP_AUTOMATIC_PROMPT. If
                // the dialog could not be shown, false is reported immediately, so the flow is
                // still closed.
                if (educationShown) {
                    prefs.edit().putBoolean("home_location_education_shown", true).commit()
                } else {
                    deliverResult(false)
                }
            }
        }
    }

    /**
     * Applies a home location permission result. Granted with the service on retries location,
     * with a comprehensive refresh only on the user-tap path. Granted with the service off reports
     * it unavailable and opens settings only on the user-tap path. Denied reports the permission
     * unavailable.
     */
    private fun handleHomeLocationPermissionResult(
        granted: Boolean,
        shouldGuideLocationService: Boolean,
    ) {
        DriveTripLogger.logDebug("StartingConsoleActivity.homeLocation result granted=$granted guideLocationService=$shouldGuideLocationService")
        if (granted) {
            if (isLocationServiceEnabled()) {
                viewModel.retryLocate(forceComprehensiveRefresh = shouldGuideLocationService)
            } else {
                viewModel.onLocationServiceUnavailable()
                if (shouldGuideLocationService) requestLocationServiceAndRetry()
            }
        } else {
            viewModel.onHomeLocationPermissionUnavailable()
        }
    }

    private fun requestLocationServiceAndRetry() {
        // After the settings screen, an enabled service retries location. Otherwise the
        // unavailable state is reported again.
        ensureLocationService { enabled ->
            DriveTripLogger.logDebug("StartingConsoleActivity.locationServiceSettings result enabled=$enabled")
            if (enabled) {
                viewModel.retryLocate()
            } else {
                viewModel.onLocationServiceUnavailable()
            }
        }
    }

    /**
     * Shows the shared two-button dialog with a fixed title and cancel label. Cancel always
     * dismisses. OK does not dismiss on its own, so confirmListener must do it, and a null
     * listener leaves the dialog open.
     */
    private fun showConfirmDialog(
        message: String?,
        confirmMessage: String?,
        confirmListener: ((AlertDialog) -> Unit)?,
    ) {
        DriveTripLogger.logDebug(
            "StartingConsoleActivity.showConfirmDialog message=${message.orEmpty()} confirm=${confirmMessage.orEmpty()}"
        )
        // Button colors are resolved from the application context, not this activity.
        DialogManager.showCustomDialog(this, R.layout.dialog_custom) { dialog, view ->
            view.findViewById<AppCompatTextView>(R.id.tv_title)!!.text = "提示"
            view.findViewById<AppCompatTextView>(R.id.tv_message)!!.text = message
            val cancelButton = view.findViewById<AppCompatTextView>(R.id.btn_cancel)!!
            cancelButton.text = "取消"
            cancelButton.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_007AFF))
            val okButton = view.findViewById<AppCompatTextView>(R.id.btn_ok)!!
            okButton.text = confirmMessage
            okButton.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_FF0000))
            cancelButton.setOnClickListener {
                DriveTripLogger.logDebug("StartingConsoleActivity.showConfirmDialog cancel message=${message.orEmpty()}")
                dialog.dismiss()
            }
            okButton.setOnClickListener {
                DriveTripLogger.logDebug(
                    "StartingConsoleActivity.showConfirmDialog ok message=${message.orEmpty()} confirm=${confirmMessage.orEmpty()}"
                )
                confirmListener?.invoke(dialog)
            }
        }
    }

    private fun showDriveCostSettingDialog(userCostSetting: UserCostSettingEntity?) {
        DriveTripLogger.logDebug(
            "StartingConsoleActivity.showDriveCostSettingDialog city=${userCostSetting?.costCityPerKm} highway=${userCostSetting?.costHighwayPerKm}"
        )
        // Opens the amount keyboard in COST mode, prefilled with highway then city cost per km.
        // The result is cast to AmountInputResult, and any other type throws a ClassCastException.
        AmountInputDialogHelper.show(
            supportFragmentManager,
            "行车成本设置",
            null,
            null,
            costSettingAmountKeyboardViewModel,
            R.layout.view_keyboard_top_cost_setting,
            BillAddOperationType.COST,
            userCostSetting?.costHighwayPerKm,
            userCostSetting?.costCityPerKm,
        ) { costSettingResult ->
            viewModel.userCostSettingRecord(costSettingResult as AmountInputResult)
        }
    }

    /**
     * Activity-scoped and created lazily on first access. Every cost dialog shown from here shares
     * this instance.
     */
    private val costSettingAmountKeyboardViewModel: CostSettingAmountKeyboardViewModel by viewModels()

    /**
     * Keep-screen-on is cleared before the base class tears down the activity.
     */
    override fun onDestroy() {
        DriveTripLogger.logDebug("StartingConsoleActivity.onDestroy")
        setKeepScreenOn(false)
        super.onDestroy()
    }

    /**
     * Returning true marks back as handled. Whether the app exits is left to the double-press
     * logic in ExitAppUtils.
     */
    override fun onBackPressedCustom(): Boolean {
        ExitAppUtils.handleDoubleClickToExit(this)
        return true
    }

    override fun shouldFitStatusBar() = false

    /**
     * The flag is set on the root view, so the screen stays on only while that view is attached
     * and visible.
     */
    fun setKeepScreenOn(isKeepScreenOn: Boolean) {
        DriveTripLogger.logDebug("StartingConsoleActivity.setKeepScreenOn enabled=$isKeepScreenOn")
        binding.root.keepScreenOn = isKeepScreenOn
    }

    /**
     * Keep-screen-on is enabled only while the screen is in the foreground, and onPause turns it
     * off again.
     */
    override fun onResume() {
        super.onResume()
        DriveTripLogger.homeDiagnostics("StartingConsoleActivity.onResume")
        DriveTripLogger.logDebug("StartingConsoleActivity.onResume")
        DriveTripLogger.logSnapshot("StartingConsoleActivity.onResume")
        setKeepScreenOn(true)
        AppBridge.stopIfNoActiveTrip(this)
    }

    /**
     * Memory callbacks log a snapshot before passing the call to the base class.
     */
    override fun onTrimMemory(level: Int) {
        DriveTripLogger.logDebug("StartingConsoleActivity.onTrimMemory level=$level")
        DriveTripLogger.logSnapshot("StartingConsoleActivity.onTrimMemory")
        super.onTrimMemory(level)
    }

    override fun onLowMemory() {
        DriveTripLogger.logDebug("StartingConsoleActivity.onLowMemory")
        DriveTripLogger.logSnapshot("StartingConsoleActivity.onLowMemory")
        super.onLowMemory()
    }

    override fun onPause() {
        DriveTripLogger.logDebug("StartingConsoleActivity.onPause")
        DriveTripLogger.logSnapshot("StartingConsoleActivity.onPause")
        super.onPause()
        // The flag is cleared after super.onPause, mirroring onResume, which enables it after
        // super.onResume.
        setKeepScreenOn(false)
    }

    override fun onStop() {
        DriveTripLogger.logDebug("StartingConsoleActivity.onStop")
        DriveTripLogger.logSnapshot("StartingConsoleActivity.onStop")
        super.onStop()
    }

}
