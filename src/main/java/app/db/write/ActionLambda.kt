package app.db.write

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.i_2
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.l2_2
import app.bill.sheet.AmountInputDialog
import app.bill.sheet.AmountInputDismissTask
import app.bill.sheet.BillEditDialog
import app.ui.fragment.DebugLogger
import app.user.session.LogoutDialogRunnable
import app.user.session.UserManager
import app.ui2.AnimatedToggleState
import colors.ColorResolver
import com.blankj.utilcode.util.ActivityUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.view.activity.DashboardActivity
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.BottomActionBarView
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.animateSwitcherBool
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.animateSwitcherFloat
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import com.renneTo.carlogbook.view.CommonTitleBar
import drive.session.DebugLog
import enums.EnumNameListImpl
import enums.EnumValueCache
import kotlinx.coroutines.CoroutineScope
import logout.ActivityUtils2
import titlebar.CommonTitleBarContentLambda

/**
 * Dispatches on branch and casts target and arg to the types that branch expects, so a mismatched
 * pair throws ClassCastException when invoked.
 */
class ActionLambda(
    val branch: Int,
    val target: Any?,
    val arg: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (branch) {
        0 -> animateSwitcherFloat(target as (Any?) -> Unit, arg as l2_2)
        1 -> animateSwitcherBool(target as (Any?) -> Unit, arg as b2_2)
        2 -> {
            val cache = target as EnumValueCache
            val name = arg as String
            // Returns the cached name list when it is present. Otherwise it builds a new list
            // sized to the number of values and adds each value's name in iteration order.
            cache.cache ?: run {
                val values = cache.values
                EnumNameListImpl(name, values.size).also { list ->
                    values.forEach { list.add(it.name) }
                }
            }
        }
        3 -> DashboardActivity.invokeResetSlideUnlockAction(
            target as CoroutineScope,
            arg as AnimatedToggleState
        )
        4 -> {
            val userManager = target as UserManager
            val message = arg as String
            DebugLog.logDebug("ForceLogoutHandler.endDrivingSessionForAuthExpired callback")
            DebugLog.logDebug(
                "UserManager.logOutWithPrompt message=$message showing=${userManager.epCallback?.isShowing == true}"
            )
            // A prompt that is still showing is dismissed first, so the new logout dialog does not
            // stack on top of it.
            if (userManager.epCallback?.isShowing == true) {
                userManager.epCallback?.dismiss()
            }
            val logoutAction = i_2(userManager, 11)
            val topActivity = ActivityUtils.getTopActivity()
            // Without a top activity no dialog is shown, but the pending flag below is still
            // cleared.
            if (topActivity == null) {
                DebugLog.logDebug("UserManager.showConfirmDialog skipped reason=no_top_activity")
            } else {
                DebugLog.logDebug(
                    "UserManager.showConfirmDialog activity=${topActivity.javaClass.simpleName} message=$message"
                )
                // runOnUiThread moves the dialog to the main thread, whatever thread this callback
                // runs on.
                topActivity.runOnUiThread(LogoutDialogRunnable(0, userManager, topActivity, message, logoutAction))
            }
            // Cleared on both paths, whether or not a dialog was shown.
            ActivityUtils2.forceLogoutPending = false
            Unit
        }
        5 -> {
            val dialogFragment = target as AmountInputDialog
            val bottomBar = arg as BottomActionBarView
            DebugLog.logDebug(
                "AmountInputBottomSheetDialog.leftClick operation=${dialogFragment.operationType?.label ?: ""}"
            )
            // Focus is captured before it is cleared, so its window token can still be passed to
            // hideSoftInputFromWindow.
            val currentFocus = dialogFragment.dialog?.currentFocus
            currentFocus?.clearFocus()
            val imm = bottomBar.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                0
            )
            // The 120 ms delay lets the keyboard hide before AmountInputDismissTask runs. If the
            // fragment has no view, the task is never posted.
            dialogFragment.view?.postDelayed(
                AmountInputDismissTask(dialogFragment, 1),
                120L
            )
            Unit
        }
        6 -> {
            val dialogFragment = target as BillEditDialog
            val titleBar = arg as CommonTitleBar
            // Editing toggles only when the last page result has items. A null result counts as
            // empty and shows a toast instead.
            if (dialogFragment.billEditVM?.lastPageResult.orEmpty().isNotEmpty()) {
                dialogFragment.editing = !dialogFragment.editing
                DebugLog.logDebug(
                    "BillEditBottomSheetDialog.menuClick editStatus=${dialogFragment.editing} type=${dialogFragment.operationType?.label ?: ""} count=${dialogFragment.billEditVM?.lastPageResult?.size ?: 0}"
                )
                val iconTintRes = if (dialogFragment.editing) R.color.black_80_percent else R.color.black
                val iconTint = ColorResolver.resolveColor(titleBar.context, iconTintRes)
                // The title bar's edit flag is always the inverse of the dialog's editing state.
                val editHint = !dialogFragment.editing
                titleBar.tintColor = iconTint
                titleBar.editMode = editHint
                // The content is hidden while setContent replaces it and shown again afterwards.
                titleBar.contentVisible = false
                titleBar.binding.setContent {
                    CommonTitleBarContentLambda(titleBar, 1).invoke(
                        currentComposer,
                        1
                    )
                }
                titleBar.contentVisible = true
                titleBar.binding.visibility = View.VISIBLE
                dialogFragment.billEditVM?.editStatus = dialogFragment.editing
                // The adapter is updated only when DebugLogger.isUsable accepts it.
                dialogFragment.adapter.let { adapter ->
                    if (DebugLogger.isUsable(adapter)) adapter else null
                }?.apply {
                    editable = dialogFragment.editing
                    refresh()
                }
            } else {
                DebugLog.logDebug(
                    "BillEditBottomSheetDialog.menuClick blocked reason=empty type=${dialogFragment.operationType?.label ?: ""}"
                )
                dialogFragment.showToast("暂无可编辑账单")
            }
            Unit
        }
        else -> {
            (target as SettingMainVM).buyProduct(arg as MemberCardVo)
            Unit
        }
    }
}
