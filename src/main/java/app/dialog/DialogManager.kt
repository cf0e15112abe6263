/*
 * Tracks loading-dialog requests as a list of string tags and dismisses the fragment tagged
 * "LoadingDialog" only once the last tag is released. hide pops one tag from dialogStack and, when
 * the list is then empty, searches several fragment managers and dismisses each distinct
 * LoadingDialogFragment it finds that is still added. The managers searched are the one passed in,
 * cachedManager, and ones reached from the top activity. clearAll resets the list and
 * cachedManager without dismissing anything. showDialog and showCustomDialog build AlertDialogs
 * apart from the tag list, and hide logs each of its steps through DriveManagerHelper.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import drive.DriveManagerHelper

object DialogManager {
    /**
     * Outstanding tags in insertion order; duplicates are allowed and each hide removes only one
     * matching entry, so a tag present twice needs two hide calls before the dialog can close.
     */
    val dialogStack = ArrayList<String>()
    /**
     * Extra manager searched by hide; reset to null at the end of every empty-stack hide and by
     * clearAll.
     */
    var cachedManager: FragmentManager? = null

    /**
     * identityHashCode lets the log tell manager instances apart; stateSaved shows whether a plain
     * commit would be rejected at that moment.
     */
    fun FragmentManager.describe(): String =
        "manager=${System.identityHashCode(this)} stateSaved=${isStateSaved} fragmentCount=${fragments.size}"

    /**
     * Null-safe so hide can log a lookup that found nothing or failed.
     */
    fun Fragment?.describe(): String =
        if (this == null) {
            "dialog=null"
        } else {
            "dialog=${this::class.java.simpleName} added=$isAdded visible=$isVisible removing=$isRemoving detached=$isDetached state=${lifecycle.currentState}"
        }

    fun dialogStackDescription(): String = dialogStack.joinToString(prefix = "[", postfix = "]")

    /**
     * Compares by identity, not equals, so a manager reached through several routes is searched
     * once; a null argument is ignored.
     */
    fun ArrayList<FragmentManager>.addIfAbsent(manager: FragmentManager?) {
        if (
            manager != null &&
            none {
                it === manager
            }
        ) {
            add(manager)
        }
    }

    /**
     * 清除所有对话框状态
     */
    fun clearAll() {
        // Captured before clearing so the log shows what was dropped; nothing is dismissed here,
        // so a loading dialog already on screen stays visible.
        val stackBefore = dialogStackDescription()
        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=clear_all stackBefore=$stackBefore")
        dialogStack.clear()
        cachedManager = null
        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=clear_all_done stackAfter=[]")
    }

    fun showDialog(
        context: FragmentActivity,
        title: String?,
        message: String?,
        positiveText: String,
        negativeText: String,
        okFunction: (() -> Unit)?,
        cancelFunction: (() -> Unit)?,
        nFunction: Boolean,
        dismissFunction: (() -> Unit)?,
    ): AlertDialog {
        // Theme id 0 lets AlertDialog resolve its dialog theme from the context's theme.
        val alert = AlertDialog.Builder(context, 0).run {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveText) { _, _ ->
                okFunction?.invoke()
            }
            setNegativeButton(negativeText) { _, _ ->
                cancelFunction?.invoke()
            }
            // nFunction decides whether back press or an outside tap can cancel; dismissFunction
            // is attached only as a cancel listener, so the positive and negative buttons, which
            // dismiss without cancelling, never trigger it.
            setCancelable(nFunction)
            create().apply {
                setOnCancelListener {
                    dismissFunction?.invoke()
                }
            }
        }

        // Returned already showing so the caller can dismiss it later.
        alert.show()
        return alert
    }

    fun showCustomDialog(
        activity: FragmentActivity,
        layoutResId: Int,
        onBind: (dialog: AlertDialog, view: View) -> Unit
    ) {
        val dialogView = LayoutInflater.from(activity).inflate(layoutResId, null)
        // Rounded white card: 16 dp converted to pixels, so a density of 2.75 gives a 44 px corner
        // radius.
        dialogView.background = GradientDrawable().apply {
            cornerRadius = 16 * activity.resources.displayMetrics.density
            setColor(Color.WHITE)
        }

        AlertDialog.Builder(activity, 0).run {
            setView(dialogView)
            // Back press and outside taps cannot close this dialog; closing depends on whatever
            // onBind wires to the dialog it receives.
            setCancelable(false)

            val dialog: AlertDialog = create()

            // Runs before show so the content and click handlers are bound when the dialog
            // appears.
            onBind(dialog, dialogView)

            dialog.show()

            // Window changes come after show(); the transparent window background lets the
            // inflated view's rounded corners show, and the width is 80% of the screen, e.g. 1080
            // px gives 864 px.
            dialog.window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                val params = this.attributes
                params.gravity = Gravity.CENTER
                params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
                this.attributes = params
            }
        }
    }

    fun hide(fm: FragmentManager, tag: String) {
        val fmDesc = fm.describe()
        val stackBefore = dialogStackDescription()
        DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_request tag=$tag $fmDesc stackBefore=$stackBefore")
        // An empty tag removes nothing but still reaches the empty-stack check, so with no tags
        // outstanding it still dismisses the dialog.
        if (tag.isNotEmpty()) {
            // ArrayList.remove drops only the first equal entry; removed is false when the tag was
            // absent, and the empty check below still runs.
            val removed = dialogStack.remove(tag)
            val stackAfter = dialogStackDescription()
            DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_pop tag=$tag removed=$removed stackAfter=$stackAfter")
        }

        // 只有栈为空时才隐藏
        if (dialogStack.isEmpty() ) {
            // Managers are searched in insertion order: fm, cachedManager, the parent manager of
            // the top shown fragment, then the top activity's supportFragmentManager; this lets a
            // dialog attached to a manager other than fm still be found.
            val dialogs = ArrayList<LoadingDialogFragment>()
            val fragmentManagers = ArrayList<FragmentManager>()
            fragmentManagers.addIfAbsent(fm)
            fragmentManagers.addIfAbsent(cachedManager)

            val topActivity = ActivityUtils.getTopActivity() as? FragmentActivity
            val topFragment = topActivity?.let { activity ->
                runCatching {
                    // Wrapped in runCatching because parentFragmentManager throws
                    // IllegalStateException for a fragment that is not attached, and a failed
                    // lookup should only drop that candidate manager.
                    FragmentUtils.getTopShow(activity.supportFragmentManager) as? Fragment
                }.getOrNull()
            }
            val topFragmentManager = topFragment?.let { fragment ->
                runCatching { fragment.parentFragmentManager }.getOrNull()
            }
            fragmentManagers.addIfAbsent(topFragmentManager)
            fragmentManagers.addIfAbsent(topActivity?.supportFragmentManager)
        fragmentManagers.forEachIndexed { index, manager ->
                val dialog = runCatching {
                    // Only a LoadingDialogFragment under this tag is kept, once by identity; any
                    // other fragment under the tag is logged and ignored.
                    manager.findFragmentByTag("LoadingDialog") as? Fragment
                }.getOrElse { t ->
                    DriveManagerHelper.log(
                        "DialogManager.loading type=loading_dialog action=hide_candidate_error tag=$tag index=$index ${manager.describe()} error=${t::class.java.simpleName}:${t.message.orEmpty()}"
                    )
                    null
                }
                DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_candidate tag=$tag index=$index ${manager.describe()} ${dialog.describe()}")
                if (dialog is LoadingDialogFragment && dialogs.none { it === dialog }) {
                    dialogs.add(dialog)
                }
            }

            DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_stack_empty tag=$tag dialogCount=${dialogs.size}")

            var dismissCount = 0
            dialogs.forEachIndexed { index, dialog ->
                if (dialog.isAdded) {
                    // dismissAllowingStateLoss still works after the manager's state is saved,
                    // where a plain dismiss would throw.
                    dialog.dismissAllowingStateLoss()
                    dismissCount++
                    DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_dismiss tag=$tag index=$index ${dialog.describe()}")
                } else {
                    DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_skip_dismiss tag=$tag index=$index ${dialog.describe()}")
                }
            }
            // Logged again when nothing was dismissed, e.g. no dialog was found or every candidate
            // was no longer added.
            if (dismissCount == 0) {
                DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_skip_dismiss tag=$tag")
            }
            // Dropped whether or not anything was dismissed.
            cachedManager = null
        } else {
            // A tag remains, e.g. with stack [a, b], hide(fm, "a") leaves [b] and the dialog stays
            // on screen.
            DriveManagerHelper.log("DialogManager.loading type=loading_dialog action=hide_keep_visible tag=$tag stack=${dialogStackDescription()}")
        }
    }
}
