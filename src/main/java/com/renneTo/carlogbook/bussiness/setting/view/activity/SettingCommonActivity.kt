/*
 * Runs the "通用" (general) settings screen. It turns one-shot events from SettingCommonVM's
 * customUc into dialogs, and sends the user's choices back to the ViewModel:
 * userCostSettingRecord, clearAllCache, closeAccount, logout or uploadDriveTripLogs. The cost
 * dialog uses a CostSettingAmountKeyboardViewModel scoped to this activity. When the ViewModel
 * reports success, the dialog is found again by its fragment tag and closed. The log-upload dialog
 * keeps its selection in one local set, shared by the list adapter, the item clicks and the three
 * dialog buttons. Every submit path goes through DriveManagerHelper.logEvent, so the events record
 * each step.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.bill.sheet.AmountInputDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.enmus.BillAddOperationType
import com.renneTo.carlogbook.bussiness.main.vm.CostSettingAmountKeyboardViewModel
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM
import com.renneTo.carlogbook.databinding.ActivitySettingCommonBinding
import com.renneTo.carlogbook.utils.SmartTipUtils
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogManager
import app.keyboard.AmountInputDialogHelper as KeyboardDialogHelper
import drive.session.DebugLog
import model.AmountInputResult
import drive.DriveManagerHelper
import user.UserRepository
import app.setting.bridge.LogUploadAdapter
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt entry point. The generic base class is typed with this screen's binding and ViewModel, and
 * the `binding` and `viewModel` properties used below come from that base class.
 */
@AndroidEntryPoint
class SettingCommonActivity : Hilt_SettingCommonActivity<ActivitySettingCommonBinding, SettingCommonVM>() {

    override fun shouldFitStatusBar(): Boolean {
        return true
    }

    @Inject
    lateinit var userRepository: UserRepository

    /** Shared amount-input keyboard ViewModel (needed for parameter-setting dialogs). */
    private val costSettingAmountKeyboardViewModel: CostSettingAmountKeyboardViewModel by viewModels()

    /**
     * Layout resource for this screen; it pairs with ActivitySettingCommonBinding.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting_common
    }

    override fun initVariableId(): Int {
        return 6
    }

    override fun initData() {

    }

    /**
     * The title bar's back action simply finishes the activity.
     */
    override fun initView() {
        super.initView()
        binding.commonTitleBar.apply {
            onBackClick = { finish() }
            setCenterText("通用")
        }
    }

    /**
     * Each observer is registered with this activity as its LifecycleOwner. Events therefore reach
     * these handlers only while the activity is at least started.
     */
    override fun initViewObservable() {
        // Parameter setting dialog
        viewModel.customUc.paramSettingSingleLiveEvent.observe(this) { entity ->
            KeyboardDialogHelper.show(
                supportFragmentManager,
                "行车成本设置",
                null,
                null,
                costSettingAmountKeyboardViewModel,
                R.layout.view_keyboard_top_cost_setting,
                BillAddOperationType.COST,
                entity?.costHighwayPerKm,
                entity?.costCityPerKm
            ) { data ->
                val result = data as AmountInputResult
                LogUtils.d("输入结果", "类型: ${result.billAddOperationType}, 金额: ${result.amount}")
                // The user's input goes to the ViewModel. The confirmation comes back through
                // showUserCostSettingSingleLiveEvent, and that handler is what closes the keyboard
                // dialog.
                viewModel.userCostSettingRecord(result)
            }
        }

        // A null type still yields a message, because String.format prints a null argument as
        // "null" and gives "null参数设置成功".
        viewModel.customUc.showUserCostSettingSingleLiveEvent.observe(this) { billAddOperationType ->
            val message = String.format(Locale.CHINA, "%s参数设置成功", billAddOperationType?.label)
            SmartTipUtils.show(this, message)
            // Dismiss the keyboard input dialog if it is still showing
            val fragment = supportFragmentManager.findFragmentByTag("KeyboardInputDialog")
            val existing = fragment != null
            val isAmountDialog = fragment is AmountInputDialog
            DebugLog.logDebug("KeyboardDialogHelper.dismiss existing=$existing isAmountDialog=$isAmountDialog")
            // The dialog is closed only when the tagged fragment is an AmountInputDialog that is
            // still attached. dismissAllowingStateLoss avoids the IllegalStateException that a
            // normal dismiss throws after the activity state has been saved.
            if (fragment is AmountInputDialog && fragment.isAdded) {
                fragment.dismissAllowingStateLoss()
            }
        }

        // Confirming closes the prompt first, then starts the cache clear.
        viewModel.customUc.showClearCacheConfirmSingleLiveEvent.observe(this) {
            showConfirmDialog(
                "清理后，本机行程记录、成本设置和历史日志将无法恢复。确认继续吗？",
                "确认清理"
            ) { dialog ->
                dialog.dismiss()
                viewModel.clearAllCache()
            }
        }

        // The account is closed only through the guarded dialog below, whose confirm button needs
        // some text to be typed first.
        viewModel.customUc.closeAccountSingleLiveEvent.observe(this) {
            showCloseAccountDialog { dialog ->
                dialog.dismiss()
                viewModel.closeAccount()
            }
        }

        // Logout
        viewModel.customUc.logoutSettingSingleLiveEvent.observe(this) {
            showConfirmDialog("是否退出登录？", "退出") { dialog ->
                dialog.dismiss()
                viewModel.logout()
            }
        }

        viewModel.customUc.showLogUploadSingleLiveEvent.observe(this) { items ->
            showLogUploadDialog(items)
        }

        viewModel.customUc.showLogUploadResultDialogSingleLiveEvent.observe(this) { dialog ->
            showLogUploadResultDialog(dialog)
        }
    }

    /**
     * Shared two-button prompt. Cancel only dismisses the dialog. OK hands the dialog to the
     * listener and does not close it, so every caller here dismisses it inside its listener. With
     * a null listener, OK does nothing and the prompt stays open.
     */
    private fun showConfirmDialog(
        message: String,
        confirmMessage: String,
        confirmListener: ((AlertDialog) -> Unit)?
    ) {
        DialogManager.showCustomDialog(
            this,
            R.layout.dialog_custom,
        ) { dialog: AlertDialog, view: View ->
            view.findViewById<AppCompatTextView>(R.id.tv_title).text = "提示"
            view.findViewById<AppCompatTextView>(R.id.tv_message).text = message

            val cancelButton = view.findViewById<AppCompatTextView>(R.id.btn_cancel)
            cancelButton.text = "取消"
            cancelButton.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_007AFF))

            val okButton = view.findViewById<AppCompatTextView>(R.id.btn_ok)
            okButton.text = confirmMessage
            okButton.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_FF0000))

            cancelButton.setOnClickListener { dialog.dismiss() }
            okButton.setOnClickListener { confirmListener?.invoke(dialog) }
        }
    }

    /**
     * Unlike showConfirmDialog, this dialog dismisses itself before calling the listener.
     */
    private fun showCloseAccountDialog(confirmListener: ((AlertDialog) -> Unit)?) {
        DialogManager.showCustomDialog(
            this,
            R.layout.dialog_custom1,
        ) { dialog: AlertDialog, view: View ->
            view.findViewById<AppCompatTextView>(R.id.tv_title).text = "确认永久注销账号"
            view.findViewById<AppCompatTextView>(R.id.tv_message).text =
                getString(R.string.close_account_warning, AppUtils.getAppName())

            val cancelButton = view.findViewById<AppCompatTextView>(R.id.btn_cancel)
            cancelButton.text = "取消"
            cancelButton.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_007AFF))
            cancelButton.setOnClickListener { dialog.dismiss() }

            // The confirm button starts disabled; the input watcher controls it
            val okButton = view.findViewById<AppCompatTextView>(R.id.btn_ok)
            okButton.text = "注销账号"
            okButton.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.text_color_B4B4B4))
            okButton.isEnabled = false
            okButton.setOnClickListener {
                dialog.dismiss()
                confirmListener?.invoke(dialog)
            }

            val input = view.findViewById<AppCompatEditText>(R.id.et_input)
            input.doAfterTextChanged { text ->
                okButton.isEnabled = !text.isNullOrBlank()
                okButton.setTextColor(ContextCompat.getColor(Utils.getApp(), if (okButton.isEnabled) R.color.text_color_FF0000 else R.color.text_color_B4B4B4))
            }
            // Focus is requested 200 ms later rather than at once, after the dialog has been laid
            // out.
            input.postDelayed({ input.requestFocus() }, 200L)
        }
    }

    /**
     * Log upload multi-select dialog.
     * The neutral button toggles select all / clear all, the positive button uploads
     * the files of the selected packages.
     */
    private fun showLogUploadDialog(items: List<SettingCommonVM.DriveTripLogFileItem>) {
        // These counts are only for the "show" event. For example, three packages with 2, 0 and 5
        // files give packageCount=3 fileCount=7.
        val driveTripLogCount = items.size
        var fileCount = 0
        for (item in items) {
            fileCount += item.files.size
        }
        DriveManagerHelper.logEvent(
            "log_upload_dialog",
            "show",
            "packageCount=$driveTripLogCount fileCount=$fileCount"
        )

        // Holds positions into items. The adapter reads this same set to draw check states, so
        // every change below must be followed by notifyDataSetChanged.
        val selectedIndices = linkedSetOf<Int>()

        val adapter = LogUploadAdapter(this, items, selectedIndices)
        val listView = ListView(this).apply {
            this.adapter = adapter
            divider = ColorDrawable(ContextCompat.getColor(this@SettingCommonActivity, android.R.color.transparent))
            dividerHeight = 0
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            clipToPadding = false
            setPadding(0, dp(4), 0, dp(4))
            // Height is one 108dp row per item, at least one row and at most 420dp. For example, 0
            // items give 108dp, 2 give 216dp, and 4 would be 432dp but are capped at 420dp.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                minOf(dp(420), maxOf(dp(108), items.size * dp(108)))
            )
        }

        // The buttons get null listeners here. Real handlers are attached in OnShowListener,
        // because getButton returns the buttons only after the dialog is shown. Listeners set
        // directly on the buttons also bypass AlertDialog's automatic dismiss, so the dialog stays
        // open while the user changes the selection.
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("选择要上报的日志")
            .setView(listView)
            .setNeutralButton("全选", null)
            .setNegativeButton("取消", null)
            .setPositiveButton("上报", null)
            .create()

        dialog.setOnShowListener {
            listView.onItemClickListener =
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Toggles the tapped position: it is removed if present and added if
                        // absent. `selected` records the new state for the log event.
                        val selected = if (selectedIndices.contains(position)) {
                            selectedIndices.remove(position)
                            false
                        } else {
                            selectedIndices.add(position)
                            true
                        }
                        DriveManagerHelper.logEvent(
                            "log_upload_dialog",
                            if (selected) "select_package" else "unselect_package",
                            buildLogUploadItemDetails(position, items[position])
                        )
                        adapter.notifyDataSetChanged()

                        val neutralButton =
                            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                        // The neutral label reads "清空" (clear) only when every package is
                        // selected; otherwise it offers "全选" (select all).
                        neutralButton.text = if (selectedIndices.size == items.size) {
                            "清空"
                        } else {
                            "全选"
                        }
                    }
                }

            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                // The button selects all unless everything is already selected. With an empty
                // list, 0 equals 0, so it always takes the clear path and logs clear_all.
                val selectAll = selectedIndices.size != items.size
                selectedIndices.clear()
                if (selectAll) {
                    selectedIndices.addAll(items.indices)
                }
                DriveManagerHelper.logEvent(
                    "log_upload_dialog",
                    if (selectAll) "select_all" else "clear_all",
                    "packageCount=${items.size}"
                )
                adapter.notifyDataSetChanged()
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).text = if (selectAll) {
                    "清空"
                } else {
                    "全选"
                }
            }

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // An empty selection keeps the dialog open and shows a tip; nothing is uploaded.
                if (selectedIndices.isEmpty()) {
                    DriveManagerHelper.logEvent(
                        "log_upload_dialog",
                        "submit_blocked",
                        "reason=no_selection"
                    )
                    SmartTipUtils.show(this@SettingCommonActivity, "请选择要上报的日志")
                    return@setOnClickListener
                }
                // Collect the files of the selected packages, without duplicate paths
                val selectedFiles = selectedIndices.sorted()
                    .flatMap { index -> items[index].files }
                    .distinctBy { it.absolutePath }
                DriveManagerHelper.logEvent(
                    "log_upload_dialog",
                    "submit_click",
                    "selectedPackageCount=${selectedIndices.size} fileCount=${selectedFiles.size}" +
                        " indexes=${selectedIndices.sorted().joinToString("|")}"
                )
                // The dialog is closed before the upload starts. The result arrives later through
                // showLogUploadResultDialogSingleLiveEvent.
                dialog.dismiss()
                viewModel.uploadDriveTripLogs(selectedFiles)
            }
        }
        dialog.show()
    }

    /**
     * The parameter is the ViewModel's result data (title and message), not a Dialog. The dialog
     * built from it has one button that just closes it.
     */
    private fun showLogUploadResultDialog(dialog: SettingCommonVM.LogUploadResultDialog) {
        MaterialAlertDialogBuilder(this)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton("知道了", null)
            .create()
            .show()
    }

    /**
     * Builds the detail text for select and unselect events. The item's fileName is logged under
     * the key "time", and both text fields are sanitized first.
     */
    private fun buildLogUploadItemDetails(
        index: Int,
        item: SettingCommonVM.DriveTripLogFileItem
    ): String {
        return "index=$index title=${sanitizeLogText(item.title)} " +
            "time=${sanitizeLogText(item.fileName)} fileCount=${item.files.size}"
    }

    /**
     * Keeps each event detail on one line and bounded in length. For example, "a\r\nb" becomes "a
     * b", and any text longer than 180 characters is cut to its first 180.
     */
    private fun sanitizeLogText(text: String): String {
        return text
            .replace('\r', ' ')
            .replace('\n', ' ')
            .take(180)
    }

    /**
     * Converts dp to pixels with the current display density and truncates toward zero. At density
     * 2.0, dp(108) is 216 px; at 1.5, dp(4) is 6 px.
     */
    private fun dp(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /** Start this Activity. */
        @JvmStatic
        fun start(context: Context) {
            // The screen needs no extras. Any caller only has to supply a Context to start it.
            val intent = Intent(context, SettingCommonActivity::class.java)
            context.startActivity(intent)
        }
    }
}
