/*
 * Runs the active-trip dashboard screen. It forwards taps and a Compose slide-to-unlock control to
 * DashboardVM, and it reacts to that view model's LiveData and single-shot events. Those events
 * restyle the background and the location status banner, open the bill, keyboard and settings
 * screens, and show dialogs. Location availability is rechecked on every resume and on user taps,
 * and each "unavailable" path bumps addressRequestSeq so a reverse-geocode callback still in
 * flight is dropped. Screen-on and FocusService follow onResume and onDestroy, and the debug log
 * is flushed at each pause, stop and memory-pressure callback.
 */
package com.renneTo.carlogbook.bussiness.main.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.enmus.BillEditOperationType
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme
import com.renneTo.carlogbook.bussiness.main.view.customview.SlideToUnlockViewCompose
import com.renneTo.carlogbook.bussiness.main.view.customview.rememberSlideToUnlockState
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity
import com.renneTo.carlogbook.databinding.ActivityDashboardBinding
import com.renneTo.carlogbook.permission.ActiveTripLocationAvailability
import com.renneTo.carlogbook.service.FocusService
import com.renneTo.carlogbook.utils.SmartTipUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.dialog.DialogManager
import app.geocode.lookupAddress
import app.keyboard.AmountInputDialogHelper
import app.bill.sheet.AmountInputDialog
import app.bill.sheet.BillEditDialog
import app.bill.sheet.BillByMonthBottomSheetDialog
import diagnostic.DiagnosticFormatter
import model.AmountInputResult
import permission.ensureLocationService
import permission.hasAnyLocationPermission
import permission.hasFineLocationPermission
import permission.isLocationServiceEnabled
import permission.requestHomeLocationPermission

/**
 * Hilt entry point. The binding and viewModel used throughout come from the base class, typed here
 * as ActivityDashboardBinding and DashboardVM.
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity<ActivityDashboardBinding, DashboardVM>() {

    /**
     * Layout resource handed back to the base class for this screen.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dashboard
    }

    override fun shouldFitStatusBar(): Boolean {
        return false
    }

    override fun initVariableId(): Int {
        // 数据绑定变量 id
        return 6
    }

    /**
     * Activity-scoped keyboard view models passed into AmountInputDialogHelper. The expense and
     * income keyboards share amountKeyboardViewModel; the cost-setting keyboard uses its own.
     */
    private val amountKeyboardViewModel by viewModels<ExpenditureIncomeAmountKeyboardViewModel>()
    private val costSettingAmountKeyboardViewModel by viewModels<CostSettingAmountKeyboardViewModel>()
    /**
     * Assigned from inside the Compose SideEffect, so it stays null until the slide control's
     * content has been composed. A reset event that arrives before then is dropped by the safe
     * call in its observer.
     */
    private var resetSlideUnlockAction: (() -> Unit)? = null
    /**
     * Holds the weak-signal dialog currently on screen, or null. It is cleared by that dialog's
     * dismiss listener and by dismissLocationSignalWeakDialog, so a non-null value means a dialog
     * may still be showing.
     */
    private var locationSignalWeakDialog: AlertDialog? = null
    /**
     * Holds the latest restored-session dialog, or null. The dismiss listener clears it only if it
     * still points at the dialog being dismissed.
     */
    private var restoredSessionDialog: AlertDialog? = null
    private var shouldOpenDebugRouteReplay = false
    /**
     * Generation counter for reverse-geocode requests. Each location event takes a token by
     * pre-increment, and the unavailability helpers also increment it. A callback writes only if
     * its token still equals the current value. For example, event A gets token 1 and event B gets
     * token 2; when A's callback arrives, 1 != 2, so its result is ignored.
     */
    private var addressRequestSeq = 0

    /**
     * Resets the replay flag that onResume checks, then logs its value.
     */
    override fun initParam() {
        shouldOpenDebugRouteReplay = false

        drive.session.DebugLog.logDebug(
            "DashboardActivity.initParam openDebugRouteReplay=$shouldOpenDebugRouteReplay"
        )
    }

    override fun initView() {
        super.initView()
        // 行程页不展示调试回放入口。
        binding.blurDebugReplayContainer.visibility = View.GONE
        // The container is hidden above, so this listener only fires if something makes it
        // visible. It logs and calls the no-op showDebugRouteReplayDialog.
        binding.blurDebugReplayContainer.setOnClickListener {
            drive.session.DebugLog.logDebug("DashboardActivity.debugReplay clicked")
            showDebugRouteReplayDialog()
        }
        // One listener instance is shared by both almanac labels. A tap on either asks the view
        // model to refresh today's almanac, passing true.
        View.OnClickListener {
            // 点击宜/忌刷新今日黄历。
            drive.session.DebugLog.logDebug("DashboardActivity.almanacRefresh clicked")
            viewModel.refreshTodayAlmanac(true)
        }.also { refreshAlmanacClick ->
            binding.tvAlmanacYi.setOnClickListener(refreshAlmanacClick)
            binding.tvAlmanacJi.setOnClickListener(refreshAlmanacClick)
        }
        //没有定位权限，点击顶部状态提示引导用户去开启系统定位权限。
        binding.tvDriveLocationStatus.setOnClickListener {
            drive.session.DebugLog.logDebug("DashboardActivity.driveLocationStatus clicked")
            guideDriveLocationFromUserAction()
        }
        //点击当前位置区域，如果定位权限缺失，引导用户去开启系统定位权限。
        binding.flCurrentLocation.setOnClickListener {
            //直接判断是否缺失定位权限或系统定位开关，缺失才引导用户去开启系统定位权限。
            val needGuide =
                !hasFineLocationPermission() ||
                    !isLocationServiceEnabled()
            // The banner tap above always guides the user. This area guides only when precise
            // permission or the system location switch is missing.
            drive.session.DebugLog.logDebug(
                "DashboardActivity.currentLocation clicked needsGuidance=$needGuide"
            )
            // Approximate-only permission counts as needing guidance here, because
            // hasFineLocationPermission is checked rather than hasAnyLocationPermission. With both
            // present, the tap only logs.
            if (needGuide) {
                guideDriveLocationFromUserAction()
            }
        }
        // setContent is deferred through post onto the view's message queue, which is why
        // resetSlideUnlockAction stays null until that runnable has run.
        binding.composeSlideUnlock.post {
            binding.composeSlideUnlock.setContent {
                val slideState = rememberSlideToUnlockState()
                val coroutineScope = rememberCoroutineScope()
                // 暴露给外部事件的滑块复位动作
                SideEffect {
                    // SideEffect runs after each successful composition and reassigns the lambda,
                    // so it always captures the current slideState and the composition's coroutine
                    // scope. reset is launched in that scope rather than called directly.
                    resetSlideUnlockAction = {
                        drive.session.DebugLog.logDebug("DashboardActivity resetSlideUnlockAction invoke")
                        coroutineScope.launch {
                            slideState.reset()
                        }
                    }
                }
                // Font loaded from app resources and passed into the slide control for its label.
                val fontFamily = FontFamily(Font(R.font.abeezee_regular_400))
                // Fills the view with 123dp top and 62dp bottom padding, and places the slide
                // control at the bottom, centred horizontally.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 123.dp, bottom = 62.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A completed slide calls onSlideUnlockComplete, the same view-model call that
                    // confirming the back-press dialog makes.
                    SlideToUnlockViewCompose(
                        state = slideState,
                        fontFamily = fontFamily,
                        onUnlock = {
                            drive.session.DebugLog.logDebug(
                                "DashboardActivity slide unlock callback"
                            )
                            viewModel.onSlideUnlockComplete()
                        }
                    )
                }
            }
        }
    }

    /**
     * Every observer is bound to this activity as lifecycle owner. Events are therefore delivered
     * only while it is started, and the observers are removed at destroy.
     */
    override fun initViewObservable() {
        //结合气象信息来渲染动态背景晴风雨扬
        viewModel.weatherThemeLiveData.observe(this) { theme: WeatherTheme? ->
            theme?.let {
                // Null themes are skipped, so the background keeps the last non-null theme.
                binding.gradientBackground.setTheme(it, true)
            }
        }
        // A null message shows as empty text. The style is applied even when the banner is hidden,
        // so it is already correct when it reappears.
        viewModel.driveLocationStatusLiveData.observe(this) { statusState ->
            binding.tvDriveLocationStatus.text = statusState.message.orEmpty()
            binding.tvDriveLocationStatus.visibility =
                if (statusState.visible) View.VISIBLE else View.GONE
            applyDriveLocationStatusStyle(statusState)
        }

        // Each event builds a new bottom sheet and shows it under a fixed tag.
        viewModel.customUc.showBillRecordDialogSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.showBillRecordDialog")
            BillByMonthBottomSheetDialog()
                .show(supportFragmentManager, "BillRecordBottomSheetDialog")
        }

        viewModel.customUc.toSettingPageSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.navigate setting")
            startActivity(Intent(this, SettingMainActivity::class.java))
        }

        viewModel.customUc.currentLocationSingleLiveEvent.observe(this) { location ->
            if (location == null) {
                return@observe
            }
            // Any location permission, coarse included, is enough to accept the event. A missing
            // permission or a disabled system switch drops it and logs the reason.
            if (!hasAnyLocationPermission() || !isLocationServiceEnabled()) {
                drive.session.DebugLog.logLocation(
                    "DashboardActivity currentLocation ignored",
                    location,
                    "reason=location_unavailable"
                )
                return@observe
            }
            // 异步解析地址，请求序号用于丢弃过期或定位不可用时返回的结果。
            drive.session.DebugLog.logLocation(
                "DashboardActivity currentLocation observer",
                location,
                ""
            )
            // Takes this request's token; see addressRequestSeq.
            val addressRequestToken = ++addressRequestSeq
            // The placeholder replaces the previous address as soon as a new fix arrives, before
            // the lookup returns.
            viewModel.currentLocationFullAddressObservableField.set("当前位置：已定位，正在解析地址...")
            // The token and availability are checked again when the lookup returns, because a
            // newer fix or a permission or service loss (each of which bumps the counter) may have
            // happened while it was pending.
            lookupAddress(this, location.latitude, location.longitude) { result ->
                if (
                    addressRequestToken != addressRequestSeq ||
                    !hasAnyLocationPermission() ||
                    !isLocationServiceEnabled()
                ) {
                    drive.session.DebugLog.logDebug(
                        "DashboardActivity address ignored requestSeq=$addressRequestToken latestSeq=$addressRequestSeq reason=stale_or_location_unavailable"
                    )
                    return@lookupAddress
                }
                // Only a current, still-available result reaches the two address fields read later
                // by the expense and income keyboards.
                viewModel.currentLocationFullAddressObservableField.set("当前位置：${result.fullAddress}")
                viewModel.currentLocationSpecificPlaceObservableField.set(result.specificPlace)
                // The log records only whether each address part is present and the error's class
                // name, not the address text.
                drive.session.DebugLog.logDebug(
                    "DashboardActivity address resolved hasFullAddress=${result.fullAddress.isNullOrBlank().not()} hasSpecificPlace=${result.specificPlace.isNullOrBlank().not()} error=${result.error?.javaClass?.simpleName.orEmpty()}"
                )
            }

        }

        viewModel.customUc.showExpenditureBillDialogSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.showExpenditureBillDialog")
            // The operation type travels to BillEditDialog as a Parcelable argument under
            // "billEditType". The income observer below does the same with INCOME and the same
            // tag.
            val billEditType = BillEditOperationType.EXPENSE
            val billEditDialog = BillEditDialog()
            val arguments = Bundle()
            arguments.putParcelable("billEditType", billEditType)
            billEditDialog.arguments = arguments
            billEditDialog.show(supportFragmentManager, "BillEditBottomSheetDialog")
        }

        //展示支出系列的自定义底部弹窗
        viewModel.customUc.showExpenditureKeyboardSingleLiveEvent.observe(this) {
            // 这里记录支出键盘打开前的地址状态。
            val hasFullAddress = viewModel.currentLocationFullAddressObservableField.get().isNullOrBlank().not()
            // These flags feed only the log line below.
            val hasSpecificPlace = viewModel.currentLocationSpecificPlaceObservableField.get().isNullOrBlank().not()
            drive.session.DebugLog.logDebug(
                "DashboardActivity.showExpenditureKeyboard hasAddress=$hasFullAddress hasPlace=$hasSpecificPlace"
            )
            // The address values passed in are whatever the fields hold when the event fires. A
            // geocode result that lands after the keyboard opens is not passed in by this call.
            AmountInputDialogHelper.showWithDefaults(
                inputType = R.layout.view_keyboard_top_expenditure_income,
                fragmentManager = supportFragmentManager,
                billAddOperation = BillAddOperationType.EXPENSE,
                viewModel = amountKeyboardViewModel,
                title = "请输入支出金额",
                fullAddress = viewModel.currentLocationFullAddressObservableField.get(),
                specificPlace = viewModel.currentLocationSpecificPlaceObservableField.get(),
                onChange = { data ->
                    val result = data as AmountInputResult
                    // 这里记录支出键盘结果。
                    drive.session.DebugLog.logDebug(
                        "DashboardActivity.expenditureKeyboard result amount=${result.amount} remarkLength=${result.remark.orEmpty().length}"
                    )
                    LogUtils.d("输入结果", "类型: ${result.billAddOperationType}, 金额: ${result.amount}, 备注长度: ${result.remark.orEmpty().length}")
                    viewModel.expenditureOrIncomeEventRecord(result)
                }
            )
        }

        //展示收入系列的自定义底部弹窗
        viewModel.customUc.showIncomeKeyboardSingleLiveEvent.observe(this) {
            // 这里记录收入键盘打开前的地址状态。
            val hasFullAddress = viewModel.currentLocationFullAddressObservableField.get().isNullOrBlank().not()
            val hasSpecificPlace = viewModel.currentLocationSpecificPlaceObservableField.get().isNullOrBlank().not()
            drive.session.DebugLog.logDebug(
                "DashboardActivity.showIncomeKeyboard hasAddress=$hasFullAddress hasPlace=$hasSpecificPlace"
            )
            // Same flow as the expense keyboard but with INCOME and its own title. Both share
            // amountKeyboardViewModel, and both results go to expenditureOrIncomeEventRecord. The
            // cast in onChange requires the helper to deliver an AmountInputResult; any other type
            // throws ClassCastException.
            AmountInputDialogHelper.showWithDefaults(
                inputType = R.layout.view_keyboard_top_expenditure_income,
                fragmentManager = supportFragmentManager,
                billAddOperation = BillAddOperationType.INCOME,
                viewModel = amountKeyboardViewModel,
                title = "请输入收入金额",
                fullAddress = viewModel.currentLocationFullAddressObservableField.get(),
                specificPlace = viewModel.currentLocationSpecificPlaceObservableField.get(),
                onChange = { data ->
                    val result = data as AmountInputResult
                    // 这里记录收入键盘结果。
                    drive.session.DebugLog.logDebug(
                        "DashboardActivity.incomeKeyboard result amount=${result.amount} remarkLength=${result.remark.orEmpty().length}"
                    )
                    LogUtils.d("输入结果", "类型: ${result.billAddOperationType}, 金额: ${result.amount}, 备注长度: ${result.remark.orEmpty().length}")
                    viewModel.expenditureOrIncomeEventRecord(result)
                }
            )
        }

        viewModel.customUc.showIncomeBillDialogSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.showIncomeBillDialog")
            val billEditType = BillEditOperationType.INCOME
            val billEditDialog = BillEditDialog()
            val arguments = Bundle()
            arguments.putParcelable("billEditType", billEditType)
            billEditDialog.arguments = arguments
            billEditDialog.show(supportFragmentManager, "BillEditBottomSheetDialog")
        }

        // 用户自己设置监听
        viewModel.customUc.showCostSettingKeyboardSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.showCostSettingKeyboard")
            // Uses the cost-setting layout, COST, its own view model and no address. The result's
            // per-kilometre city and highway costs are logged, and the whole result goes to
            // userCostSettingRecord.
            AmountInputDialogHelper.showWithDefaults(
                inputType = R.layout.view_keyboard_top_cost_setting,
                fragmentManager = supportFragmentManager,
                billAddOperation = BillAddOperationType.COST,
                viewModel = costSettingAmountKeyboardViewModel,
                title = "行车成本设置",
                fullAddress = null,
                specificPlace = null,
                onChange = { data ->
                    val result = data as AmountInputResult
                    drive.session.DebugLog.logDebug(
                        "DashboardActivity.costSettingKeyboard result city=${result.cityCostPerKm} highway=${result.highwayCostPerKm}"
                    )
                    LogUtils.d("输入结果", "类型: ${result.billAddOperationType}, 金额: ${result.amount}")
                    viewModel.userCostSettingRecord(result)
                }
            )
        }

        viewModel.customUc.showAddRecordUserEventSingleLiveEvent.observe(this) {
            // The tip text is the operation's label followed by a fixed suffix.
            drive.session.DebugLog.logDebug("DashboardActivity.addRecordSuccess operation=${it.label}")
            SmartTipUtils.show(this, "${it.label}添加成功")
            // 关闭金额键盘
            val keyboardDialog = supportFragmentManager.findFragmentByTag("KeyboardInputDialog")
            // Only used for logging; the dismissal below checks the type again.
            val isAmountDialog = keyboardDialog is AmountInputDialog
            drive.session.DebugLog.logDebug(
                "KeyboardDialogHelper.dismiss existing=${keyboardDialog != null} isAmountDialog=$isAmountDialog"
            )
            // The keyboard is dismissed only if the fragment under that tag is an
            // AmountInputDialog that is still added. dismissAllowingStateLoss avoids the
            // IllegalStateException a plain dismiss can throw after the activity's state has been
            // saved.
            if (keyboardDialog is AmountInputDialog && keyboardDialog.isAdded) {
                keyboardDialog.dismissAllowingStateLoss()
            }
            lifecycleScope.launch {

            }
        }

        // Same close-the-keyboard sequence as a successful record, with a "saved" tip for cost
        // settings.
        viewModel.customUc.showUserCostSettingSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.costSettingSaved operation=${it.label}")
            SmartTipUtils.show(this, "${it.label}保存成功")
            // 关闭金额键盘
            val keyboardDialog = supportFragmentManager.findFragmentByTag("KeyboardInputDialog")
            val isAmountDialog = keyboardDialog is AmountInputDialog
            drive.session.DebugLog.logDebug(
                "KeyboardDialogHelper.dismiss existing=${keyboardDialog != null} isAmountDialog=$isAmountDialog"
            )
            if (keyboardDialog is AmountInputDialog && keyboardDialog.isAdded) {
                keyboardDialog.dismissAllowingStateLoss()
            }
        }

        // Shows an end-of-trip tip, then finishes the activity. The resulting onDestroy turns off
        // keep-screen-on and stops FocusService.
        viewModel.customUc.completeThisTripSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity completeThisTrip observer")
            SmartTipUtils.show(this, "行程结束")
            lifecycleScope.launch {
                finish()
            }
        }

        viewModel.customUc.resetSlideUnlockSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity resetSlideUnlock observer")
            // This does nothing if the slide control has not yet composed and set the action.
            resetSlideUnlockAction?.invoke()
        }

        // Shows the weak-signal dialog, or updates its message if it is already open; see
        // showLocationSignalWeakDialog.
        viewModel.customUc.showLocationSignalWeakDialogSingleLiveEvent.observe(this) { message ->
            drive.session.DebugLog.logDebug(
                "DashboardActivity.showLocationSignalWeakDialog event message=$message"
            )
            showLocationSignalWeakDialog(message)
        }

        viewModel.customUc.dismissLocationSignalWeakDialogSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.dismissLocationSignalWeakDialog event")
            dismissLocationSignalWeakDialog()
        }

        // Replaces any open restored-session dialog with one carrying this message.
        viewModel.customUc.showRestoredSessionDialogSingleLiveEvent.observe(this) { message ->
            drive.session.DebugLog.logDebug(
                "DashboardActivity.showRestoredSessionDialog event message=$message"
            )
            showRestoredSessionDialog(message)
        }

        viewModel.customUc.onTvTotalExpenditurePressDownSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.totalExpenditure press")
            // Press passes true and release passes false to applySelection on the matching total
            // card; income below follows the same pattern.
            binding.clTotalExpenditure.applySelection(true)
        }
        viewModel.customUc.onTvTotalExpenditurePressDownReleaseSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.totalExpenditure release")
            binding.clTotalExpenditure.applySelection(false)
        }
        viewModel.customUc.onTvTotalIncomePressDownSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.totalIncome press")
            binding.clTotalIncome.applySelection(true)
        }
        viewModel.customUc.onTvTotalIncomePressDownReleaseSingleLiveEvent.observe(this) {
            drive.session.DebugLog.logDebug("DashboardActivity.totalIncome release")
            binding.clTotalIncome.applySelection(false)
        }

    }

    /**
     * Always returns true, so back never falls through to the default handling here. Confirming
     * calls onSlideUnlockComplete, the same path as sliding, and cancelling leaves the trip
     * running.
     */
    override fun onBackPressedCustom(): Boolean {
        drive.session.DebugLog.logDebug("DashboardActivity.onBackPressedCustom show stop confirm")
        showConfirmDialog("确定要收车吗？", "确定") {
            drive.session.DebugLog.logDebug("DashboardActivity.onBackPressedCustom confirm stop")
            viewModel.onSlideUnlockComplete()
        }
        return true
    }

    /**
     * 按定位状态的严重程度设置顶部提示的文字颜色和背景。
     */
    private fun applyDriveLocationStatusStyle(statusState: DashboardVM.DriveLocationStatusViewState) {
        // Maps each severity to a text colour and background pair. The when covers all four
        // values, so adding a severity requires a new branch here.
        val (textColorRes, backgroundRes) = when (statusState.severity) {
            DashboardVM.DriveLocationStatusSeverity.WARNING ->
                R.color.text_color_FF3B30 to R.drawable.bg_drive_location_status_warning
            DashboardVM.DriveLocationStatusSeverity.CALIBRATING ->
                R.color.text_color_007AFF to R.drawable.bg_drive_location_status_calibrating
            DashboardVM.DriveLocationStatusSeverity.SUCCESS ->
                R.color.text_color_FF02B552 to R.drawable.bg_drive_location_status_success
            DashboardVM.DriveLocationStatusSeverity.INFO ->
                R.color.text_color_3C3C4399 to R.drawable.bg_drive_location_status_info
        }
        drive.session.DebugLog.logDebug(
            "DashboardActivity.driveLocationStatusUi visible=${statusState.visible} severity=${statusState.severity} message=${statusState.message.orEmpty()} textColorRes=$textColorRes backgroundRes=$backgroundRes"
        )
        binding.tvDriveLocationStatus.setTextColor(ContextCompat.getColor(this, textColorRes))
        binding.tvDriveLocationStatus.setBackgroundResource(backgroundRes)
    }

    /**
     * Closes both tracked dialogs so no dialog window outlives the activity. Passing false stops
     * FocusService and clears the screen-on flag before the base class tears down.
     */
    override fun onDestroy() {
        drive.session.DebugLog.logDebug("DashboardActivity.onDestroy")
        dismissLocationSignalWeakDialog()
        dismissRestoredSessionDialog()
        setKeepScreenOn(false)
        super.onDestroy()
    }

    /**
     * Keep-screen-on and FocusService are started on every resume. Location availability is
     * re-read because permissions or the system switch may have changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        drive.session.DebugLog.logDebug("DashboardActivity.onResume")
        drive.session.DebugLog.flushWrites()
        setKeepScreenOn(true)
        // 回到前台后重新同步当前定位可用性。
        synchronizeDashboardLocationAvailability()
        // The replay flag is consumed once, and the dialog is posted so it runs after the resume
        // has finished.
        if (shouldOpenDebugRouteReplay) {
            shouldOpenDebugRouteReplay = false
            binding.root.post {
                showDebugRouteReplayDialog()
            }
        }
    }

    /**
     * Flushes the debug log here and in onStop, onTrimMemory and onLowMemory, so buffered writes
     * are not lost if the process is later killed.
     */
    override fun onPause() {
        drive.session.DebugLog.logDebug("DashboardActivity.onPause")
        drive.session.DebugLog.flushWrites()
        super.onPause()
    }

    override fun onStop() {
        drive.session.DebugLog.logDebug("DashboardActivity.onStop")
        drive.session.DebugLog.flushWrites()
        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        drive.session.DebugLog.logDebug("DashboardActivity.onTrimMemory level=$level")
        drive.session.DebugLog.flushWrites()
        super.onTrimMemory(level)
    }

    override fun onLowMemory() {
        drive.session.DebugLog.logDebug("DashboardActivity.onLowMemory")
        drive.session.DebugLog.flushWrites()
        super.onLowMemory()
    }

    /**
     * Only onDestroy passes false, so the screen stays on and the service keeps running through
     * pause and stop.
     */
    fun setKeepScreenOn(isKeepScreenOn: Boolean) {
        drive.session.DebugLog.logDebug("DashboardActivity.setKeepScreenOn enabled=$isKeepScreenOn")
        binding.root.keepScreenOn = isKeepScreenOn
        if (isKeepScreenOn){
            FocusService.startForActiveTrip(this)
        }else{
            FocusService.stopForActiveTrip(this)
        }
    }

    /**
     * Bumps the counter before informing the view model, so any pending address lookup cannot
     * overwrite the "unavailable" state. hasApproximateLocation is true when only coarse
     * permission is held.
     */
    private fun showLocationPermissionUnavailable(hasApproximateLocation: Boolean) {
        // 递增序号，使旧的定位地址解析回调失效。
        addressRequestSeq += 1
        viewModel.onLocationPermissionUnavailable(hasApproximateLocation)
    }

    /**
     * Same stale-result invalidation as the permission case, for a disabled system location
     * switch.
     */
    private fun showLocationServiceUnavailable() {
        // 递增序号，使旧的定位地址解析结果失去写回资格。
        addressRequestSeq += 1
        viewModel.onLocationServiceUnavailable()
    }

    /**
     * Asks for precise permission first, when it is missing. A denial reports unavailability and
     * passes whether coarse permission was granted instead. A grant continues to the system switch
     * check, as an already-granted fine permission does directly.
     */
    private fun guideDriveLocationFromUserAction() {
        if (!hasFineLocationPermission()){
            //精确定位权限缺失，先申请权限
            requestHomeLocationPermission(
                "active_trip_location_user_action",
                DiagnosticFormatter::fineGranted,
                DiagnosticFormatter::locationTitle,
                DiagnosticFormatter::locationMessage
            ) { granted ->
                if (!granted) {
                    showLocationPermissionUnavailable(hasAnyLocationPermission())
                } else {
                    guideLocationServiceOrRetry()
                }
            }
            return
        }
        guideLocationServiceOrRetry()
    }

    /**
     * With the switch on, it retries at once. Otherwise ensureLocationService prompts the user,
     * and its callback picks between a retry and the unavailable state.
     */
    private fun guideLocationServiceOrRetry() {
        if (isLocationServiceEnabled()) {
            viewModel.retryLocationAfterSettings()
            return
        }
        //缺失的是系统开关
        ensureLocationService { serviceEnabled ->
            if (serviceEnabled) {
                viewModel.retryLocationAfterSettings()
            } else {
                showLocationServiceUnavailable()
            }
        }
    }

    private fun synchronizeDashboardLocationAvailability() {
        val hasAnyPermission = hasAnyLocationPermission()
        val hasFinePermission = hasFineLocationPermission()
        val isLocationServiceEnabled = isLocationServiceEnabled()
        // Checked in priority order: any permission, then the system switch, then precision. For
        // example, coarse-only permission with the switch off yields LOCATION_SERVICE_DISABLED,
        // not APPROXIMATE_ONLY.
        val availability = when {
            !hasAnyPermission -> ActiveTripLocationAvailability.MISSING_FOREGROUND_PERMISSION
            !isLocationServiceEnabled -> ActiveTripLocationAvailability.LOCATION_SERVICE_DISABLED
            !hasFinePermission -> ActiveTripLocationAvailability.APPROXIMATE_ONLY
            else -> ActiveTripLocationAvailability.PRECISE_READY
        }
        // 这里记录当前的定位可用性。
        drive.session.DebugLog.logDebug(
            "DashboardActivity.locationAvailability state=$availability foreground=$hasAnyPermission precise=$hasFinePermission service=$isLocationServiceEnabled"
        )
        // Every state except PRECISE_READY goes through a helper that bumps addressRequestSeq.
        when (availability) {
            ActiveTripLocationAvailability.MISSING_FOREGROUND_PERMISSION -> {
                showLocationPermissionUnavailable(false)
            }
            ActiveTripLocationAvailability.LOCATION_SERVICE_DISABLED -> {
                showLocationServiceUnavailable()
            }
            ActiveTripLocationAvailability.APPROXIMATE_ONLY -> {
                showLocationPermissionUnavailable(true)
            }
            ActiveTripLocationAvailability.PRECISE_READY -> {
                viewModel.onLocationAvailable()
            }
        }
    }

    /**
     * Skipped while finishing or destroyed, since a dialog cannot be shown on an activity that is
     * going away.
     */
    private fun showLocationSignalWeakDialog(message: String) {
        //终止判断
        if (isFinishing || isDestroyed) {
            drive.session.DebugLog.logDebug(
                "DashboardActivity.showLocationSignalWeakDialog skipped lifecycle message=$message"
            )
            return
        }
        val currentDialog = locationSignalWeakDialog
        // At most one weak-signal dialog exists. A repeat event only swaps the message on the open
        // dialog.
        if (currentDialog?.isShowing == true) {
            drive.session.DebugLog.logDebug(
                "DashboardActivity.showLocationSignalWeakDialog update message=$message"
            )
            currentDialog.setMessage(message)
            return
        }
        drive.session.DebugLog.logDebug(
            "DashboardActivity.showLocationSignalWeakDialog show message=$message"
        )
        // Not cancelable by back press or by touching outside, so it can close only through its
        // button or dismissLocationSignalWeakDialog.
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle("定位信号较差")
            .setMessage(message)
            .setPositiveButton("知道了") { dialogInterface, _ ->
                drive.session.DebugLog.logDebug("DashboardActivity.showLocationSignalWeakDialog positive")
                dialogInterface.dismiss()
            }
            .setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // The field is cleared whenever this dialog closes, by button or by the helper.
        dialog.setOnDismissListener {
            drive.session.DebugLog.logDebug("DashboardActivity.showLocationSignalWeakDialog dismissed")
            locationSignalWeakDialog = null
        }
        dialog.show()
        locationSignalWeakDialog = dialog
    }

    /**
     * Dismisses only a showing dialog, then drops the reference in either case.
     */
    private fun dismissLocationSignalWeakDialog() {
        drive.session.DebugLog.logDebug(
            "DashboardActivity.dismissLocationSignalWeakDialog showing=${locationSignalWeakDialog?.isShowing == true}"
        )
        locationSignalWeakDialog?.takeIf { it.isShowing }?.dismiss()
        locationSignalWeakDialog = null
    }

    /**
     * 恢复未收车行程后提示用户，弹窗不可取消，需点“继续记录”关闭。
     */
    private fun showRestoredSessionDialog(message: String) {
        // 页面正在结束或已销毁时不再弹窗。
        if (isFinishing || isDestroyed) {
            drive.session.DebugLog.logDebug(
                "DashboardActivity.showRestoredSessionDialog skipped lifecycle message=$message"
            )
            return
        }
        // 先关闭仍在显示的旧弹窗，再展示新的恢复提示。
        drive.session.DebugLog.logDebug(
            "DashboardActivity.showRestoredSessionDialog show message=$message"
        )
        // Unlike the weak-signal dialog, a new message replaces the open dialog instead of
        // updating it.
        restoredSessionDialog?.takeIf { it.isShowing }?.dismiss()
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle("已恢复未收车行程")
            .setMessage(message)
            .setPositiveButton("继续记录") { dialogInterface, _ ->
                drive.session.DebugLog.logDebug("DashboardActivity.showRestoredSessionDialog positive")
                dialogInterface.dismiss()
            }
            .setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener {
            drive.session.DebugLog.logDebug("DashboardActivity.showRestoredSessionDialog dismissed")
            // The identity check keeps the listener of an earlier dialog, dismissed at the top of
            // this method, from clearing the field once it holds the newer dialog.
            if (restoredSessionDialog === dialog) {
                restoredSessionDialog = null
            }
        }
        dialog.show()
        restoredSessionDialog = dialog
    }

    /**
     * Dismisses only a showing dialog and always drops the reference.
     */
    private fun dismissRestoredSessionDialog() {
        drive.session.DebugLog.logDebug(
            "DashboardActivity.dismissRestoredSessionDialog showing=${restoredSessionDialog?.isShowing == true}"
        )
        restoredSessionDialog?.takeIf { it.isShowing }?.dismiss()
        restoredSessionDialog = null
    }

    /**
     * Builds a two-button dialog from R.layout.dialog_custom. The layout must contain tv_title,
     * tv_message, btn_cancel and btn_ok, or the !! lookups throw. OK dismisses the dialog first
     * and then invokes confirmListener with it; cancel only dismisses. The title is fixed, while
     * the message and confirm label come from the caller.
     */
    private fun showConfirmDialog(message: String?, confirmMessage: String?, confirmListener: ((AlertDialog) -> Unit)?) {
        drive.session.DebugLog.logDebug(
            "DashboardActivity.showConfirmDialog message=${message.orEmpty()} confirm=${confirmMessage.orEmpty()}"
        )
        DialogManager.showCustomDialog(this, R.layout.dialog_custom) { dialog, root ->
            //标题
            root.findViewById<AppCompatTextView>(R.id.tv_title)!!
                .text = "提示"
            //提示内容
            root.findViewById<AppCompatTextView>(R.id.tv_message)!!
                .text = message
            //取消按钮
            root.findViewById<AppCompatTextView>(R.id.btn_cancel)!!
                .apply {
                    text = "取消"
                    //设置字体颜色
                    setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_007AFF))
                }
            //确认按钮
            root.findViewById<AppCompatTextView>(R.id.btn_ok)!!
                .apply {
                    text = confirmMessage
                    //设置字体颜色
                    setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_FF0000))
                }.setOnClickListener {
                    drive.session.DebugLog.logDebug(
                        "DashboardActivity.showConfirmDialog ok message=${message.orEmpty()} confirm=${confirmMessage.orEmpty()}"
                    )
                    dialog.dismiss()
                    confirmListener?.invoke(dialog)
                }
            root.findViewById<AppCompatTextView>(R.id.btn_cancel)!!.setOnClickListener {
                drive.session.DebugLog.logDebug(
                    "DashboardActivity.showConfirmDialog cancel message=${message.orEmpty()}"
                )
                dialog.dismiss()
            }
        }
    }

    private fun showDebugRouteReplayDialog() {
        // 调试路线回放不在正式入口暴露给用户，这里不做任何处理。
    }

    /**
     * start opens the dashboard plainly. startDebugRouteReplay adds a true boolean extra under
     * EXTRA_OPEN_DEBUG_ROUTE_REPLAY.
     */
    companion object {
        private const val EXTRA_OPEN_DEBUG_ROUTE_REPLAY = "extra_open_debug_route_replay"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DashboardActivity::class.java))
        }

        @JvmStatic
        fun startDebugRouteReplay(context: Context) {
            context.startActivity(
                Intent(context, DashboardActivity::class.java)
                    .putExtra(EXTRA_OPEN_DEBUG_ROUTE_REPLAY, true)
            )
        }
    }

}
