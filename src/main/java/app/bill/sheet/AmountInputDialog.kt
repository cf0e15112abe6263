/*
 * Shows a bottom-sheet amount keyboard whose layout and behaviour depend on the view model placed
 * in customViewModel before the dialog is shown. Two models are supported: an expenditure/income
 * model and a cost-setting model. The caller fills the public fields (view model, top layout and
 * variable id, title, operation type, address, maxAmount). initData copies them into the typed
 * view-model fields. initView inflates the optional top area and wires the keyboard and bottom
 * bar, and initViewObservable subscribes to the expenditure model's remark and location events.
 * Key presses go through AmountInputCallback and events through AmountInputObserver, both of which
 * read this dialog's fields. On teardown, input is disabled and the soft keyboard is hidden.
 */
package app.bill.sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.activity.ConfirmClickActions
import app.bottomsheet.BaseBottomSheet
import app.db.write.ActionLambda
import app.dispatch.DialogShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.vm.BaseAmountInputViewModel
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.main.vm.ExpenditureIncomeAmountKeyboardViewModel
import com.renneTo.carlogbook.databinding.DialogAmountInputBinding
import com.renneTo.carlogbook.databinding.ViewKeyboardTopCostSettingBinding
import com.renneTo.carlogbook.databinding.ViewKeyboardTopExpenditureIncomeBinding
import com.renneTo.carlogbook.utils.SmartTipUtils
import dagger.hilt.android.AndroidEntryPoint
import drive.session.DebugLog as DriveTripLogger
import java.util.Locale

/**
 * 金额输入底部弹窗。
 *
 * 支持收支和成本设置两种键盘模式，
 * 根据 [customViewModel] 类型自动适配布局和交互逻辑。
 */
@AndroidEntryPoint
class AmountInputDialog : BaseBottomSheet<DialogAmountInputBinding, BaseAmountInputViewModel>() {

    /**
     * Bindings for the inflated top area. Only the one matching the view model's type is ever set,
     * and onDestroyView uses them to hide the input cursors.
     */
    var expenditureTopBinding: ViewKeyboardTopExpenditureIncomeBinding? = null
    var costTopBinding: ViewKeyboardTopCostSettingBinding? = null

    /**
     * A top area is inflated only when topLayoutRes, topVariableId and customViewModel are all
     * non-null. If any is null, the top container stays empty.
     */
    var topLayoutRes: Int? = null
    var topVariableId: Int? = null
    var title: String? = null
    var operationType: BillAddOperationType? = null
    var specificPlace: String? = null
    var fullAddress: String? = null
    var customViewModel: BaseAmountInputViewModel? = null
    var expenditureViewModel: ExpenditureIncomeAmountKeyboardViewModel? = null
    var costViewModel: CostSettingAmountKeyboardViewModel? = null
    var pendingCallback: ((Any) -> Unit)? = null
    /**
     * Time in milliseconds of the last accepted key press, read and updated by AmountInputCallback
     * for its 100 ms debounce.
     */
    var lastKeyTime: Long = 0
    /**
     * Copied into whichever supported view model initData finds. The default is the largest Double
     * value.
     */
    var maxAmount: Double = Double.MAX_VALUE

    override fun getLayoutId(inflater: LayoutInflater?): Int =
        R.layout.dialog_amount_input

    override fun initData() {
        DriveTripLogger.logDebug(
            "AmountInputBottomSheetDialog.initData customViewModel=" +
            customViewModel?.javaClass?.simpleName.orEmpty() +
            " operation=" +
            operationType?.label.orEmpty()
        )

        // Only the two known view-model types are accepted. Any other value, including null, shows
        // a retry tip and dismisses the dialog, and provideViewModel returns null for the same
        // cases.
        when (val vm = customViewModel) {
            is ExpenditureIncomeAmountKeyboardViewModel -> {
                expenditureViewModel = vm
                vm.maxAmount = maxAmount
                // The expenditure model's address fields start from the caller's fullAddress and
                // specificPlace. AmountInputCallback overwrites them once the current location has
                // been resolved.
                expenditureViewModel!!.currentLocationFullAddressObservableField!!.set(fullAddress)
                expenditureViewModel!!.currentLocationSpecificPlaceObservableField!!.set(specificPlace)
            }

            is CostSettingAmountKeyboardViewModel -> {
                costViewModel = vm
                vm.maxAmount = maxAmount
            }

            else -> {
                DriveTripLogger.logDebug("AmountInputBottomSheetDialog.initData failed reason=unsupported_view_model")
                SmartTipUtils.show(this@AmountInputDialog, "键盘初始化失败，请重试")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setupContent() {}

    override fun initView() {
        val titleText = title.orEmpty()
        val operationText = operationType?.label.orEmpty()
        val maxAmount = maxAmount
        DriveTripLogger.logDebug(
            "AmountInputBottomSheetDialog.initView title=$titleText operation=$operationText maxAmount=$maxAmount"
        )

        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(R.drawable.bg_rounded36)
        // Keyboard clicks are routed through AmountInputCallback with type 0, which debounces them
        // and appends the key to the view model.
        binding?.let { b ->
            b.customKeyboard?.onKeyClick = AmountInputCallback(this, 0)
        }

        // The top layout is inflated straight into flTopContainer with attachToParent set to true.
        // It is bound to the view model under topVariableId, with the view lifecycle as owner so
        // bound observers stop with the view.
        if (topLayoutRes != null && topVariableId != null && customViewModel != null) {
            val vm = customViewModel!!
            when (vm) {
                is ExpenditureIncomeAmountKeyboardViewModel -> {
                    expenditureTopBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        topLayoutRes!!, binding?.flTopContainer, true
                    )
                    expenditureTopBinding?.setVariable(topVariableId!!, vm)
                    expenditureTopBinding?.lifecycleOwner = viewLifecycleOwner
                }

                is CostSettingAmountKeyboardViewModel -> {
                    costTopBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        topLayoutRes!!, binding?.flTopContainer, true
                    )
                    costTopBinding?.setVariable(topVariableId!!, vm)
                    costTopBinding?.lifecycleOwner = viewLifecycleOwner
                }
            }
        }

        // The right button label depends on operationType. COST gives the save-parameters text,
        // INCOME gives the add-income text, and any other value, null included, gives the
        // add-expenditure text.
        binding?.customBottomBar?.let { bottomBar ->
            val rightContent = if (operationType == BillAddOperationType.COST)
                "保存参数"
            else
                String.format(
                    Locale.CHINA,
                    "添加这笔%s",
                    if (operationType == BillAddOperationType.INCOME) "收入" else "支出"
                )
            bottomBar.rightButtonText = rightContent
            // A new ActionLambda or ConfirmClickActions is built on every click and invoked at
            // once, receiving this dialog and the bar.
            bottomBar.onLeftClick = { ActionLambda(
                5,
                this,
                bottomBar
            )() }
            bottomBar.onRightClick = { ConfirmClickActions(
                this,
                bottomBar
            )() }
        }
        // A null or empty amount is set to "0" so the display starts from zero. An existing value
        // such as "12.5" is left as it is.
        val currentValue = (viewModel as? BaseAmountInputViewModel)
            ?.inputExpenditureIncomeAmountObservableField?.get() as? String
        if (currentValue.isNullOrEmpty()) {
            (viewModel as? BaseAmountInputViewModel)
                ?.inputExpenditureIncomeAmountObservableField?.set("0")
        }
    }

    /**
     * Gives the base class the caller's view model only when it is one of the two supported types.
     * An unsupported model therefore yields null.
     */
    override fun provideViewModel(): BaseAmountInputViewModel? {
        val vm = customViewModel
        return when (vm) {
            is ExpenditureIncomeAmountKeyboardViewModel -> vm
            is CostSettingAmountKeyboardViewModel -> vm
            else -> null
        }
    }

    /**
     * Both subscriptions go through expenditureViewModel, so a cost-setting dialog registers no
     * observers. Observer type 0 handles the remark-edit event and type 1 the current-location
     * event.
     */
    override fun initViewObservable() {
        expenditureViewModel?.customUc?.showRemarkEditDialogSingleLiveEvent?.observe(
            viewLifecycleOwner,
            AmountInputObserver(this, 0)
        )
        expenditureViewModel?.customUc?.currentLocationSingleLiveEvent?.observe(
            viewLifecycleOwner,
            AmountInputObserver(this, 1)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val operationText = operationType?.label.orEmpty()
        DriveTripLogger.logDebug("AmountInputBottomSheetDialog.onCreateDialog operation=$operationText")
        return BottomSheetDialog(requireContext(), R.style.CustomAlertDialog).apply {
            setOnShowListener(DialogShowListener(this, 1))

            // The window background is made transparent, window animations are turned off and the
            // system soft keyboard is kept hidden. Decor focus is cleared, since amounts are typed
            // on the custom keyboard.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setWindowAnimations(0)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                decorView.clearFocus()
            }
        }
    }

    override fun onDestroyView() {
        val operationText = operationType?.label.orEmpty()
        DriveTripLogger.logDebug("AmountInputBottomSheetDialog.onDestroyView operation=$operationText")
        // Input is disabled first so that late keys fail AmountInputCallback's readiness check.
        // The cursors of whichever top binding exists are also hidden.
        binding?.customKeyboard?.isInputEnabled = false
        expenditureTopBinding?.tvInputAmount?.cursorVisible = false
        costTopBinding?.tvInputHighwayCost?.cursorVisible = false
        costTopBinding?.tvInputCityAreaCost?.cursorVisible = false
        // The soft keyboard is hidden 100 ms later on the root view's queue. The window token and
        // InputMethodManager are looked up at that time, and nothing happens if either is missing.
        // API 30 and above use the window insets controller; older releases use
        // hideSoftInputFromWindow.
        binding?.root?.postDelayed({
            val windowToken = dialog?.window?.decorView?.windowToken
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (windowToken != null && imm != null) {
                if (Build.VERSION.SDK_INT >= 30) {
                    dialog?.window?.decorView?.windowInsetsController?.hide(
                        WindowInsets.Type.ime()
                    )
                } else {
                    imm.hideSoftInputFromWindow(
                        windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }, 100)
        super.onDestroyView()
    }
}
