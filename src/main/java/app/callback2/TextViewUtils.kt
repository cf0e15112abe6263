/*
 * Holds helpers shared by subclasses. One turns an ellipsize code into a label, one wraps an
 * Action in a new ActionHolder, and getRootView resolves a dialog, dialog fragment, activity,
 * fragment or plain view to the view that holds its content. getRootView tests the argument's type
 * in order and returns at the first match, so the order of its branches decides which lookup an
 * object gets. The two instance methods are empty hooks that subclasses may override.
 */
package app.callback2

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton

abstract class TextViewUtils {
    companion object {
        /**
         * Codes outside 0..5 fall to the else branch, so both 0 and, say, 7 give "Invalid".
         */
        fun ellipsizeToString(value: Int): String {
            return when (value) {
                0 -> "Invalid"
                1 -> "Clip"
                2 -> "Ellipsis"
                3 -> "Visible"
                4 -> "StartEllipsis"
                5 -> "MiddleEllipsis"
                else -> "Invalid"
            }
        }

        /**
         * Each call builds a fresh holder and nothing is cached, so two calls with the same action
         * give two distinct holders.
         */
        fun newHolder(action: Action): ActionHolder {
            val actionHolder = ActionHolder();
            actionHolder.action = action;
            return actionHolder;
        }
        /**
         * Lets Java callers call this as a static method on TextViewUtils rather than through
         * Companion. Returns null when the target has no window, dialog or activity yet, or when
         * the argument is none of the handled types.
         */
        @JvmStatic
        fun getRootView(view: Any?): View? {
            if (view is Dialog) {
                val window = view.getWindow();
                if (window == null) return null;
                val decorView: View = window.getDecorView();
                // A dialog yields only its android.R.id.content view; unlike the DialogFragment
                // branch, it has no fallback to the decor view.
                if (ObjectUtils.isNotEmpty(decorView))  {
                    return decorView.findViewById<View>(android.R.id.content);
                }
                return null;
            }
            // Tested before Fragment because a DialogFragment is also a Fragment. Its dialog's
            // content view is returned, or the decor view when no content view is found.
            if (view is DialogFragment) {
                // This null check is what makes the !! on the next line hold.
                if (view.getDialog() == null) return null;
                val dialogWindow = view.getDialog()!!.getWindow();
                if (dialogWindow == null) return null;
                val dialogDecorView: View = dialogWindow.getDecorView();
                val contentView: View? = dialogDecorView.findViewById<View>(android.R.id.content);
                if (contentView != null) return contentView;
                return dialogDecorView;
            }
            if (view is DialogFragment) {
                if (view.getDialog() == null) return null;
                val fragmentWindow = view.getDialog()!!.getWindow();
                if (fragmentWindow == null) return null;
                val fragmentDecorView: View = fragmentWindow.getDecorView();
                var fragmentContentView: View? = null;
                if (ObjectUtils.isNotEmpty(fragmentDecorView)) {
                    fragmentContentView = fragmentDecorView.findViewById<View>(android.R.id.content);
                }
                if (fragmentContentView != null) return fragmentContentView;
                return fragmentDecorView;
            }
            if (view is Activity) {
                return (view as Activity).findViewById(android.R.id.content)
            }
            if (view is Fragment) {
                // A fragment that is not attached has no activity, and requireActivity would
                // throw, so this check returns null instead.
                if ((view as Fragment).activity != null)  {
                    return (view as Fragment).requireActivity().findViewById(android.R.id.content)
                }
                return null
            }
            // A plain View is returned as given and is not walked up to its root.
            if (view is View) {
                return view as View
            }
            return null
        }
    }

    /**
     * Does nothing by default; subclasses can override it.
     */
    open fun onReset() {
    }

    /**
     * Does nothing by default; subclasses can override it.
     */
    open fun onFabBound(floatingActionButton: FloatingActionButton) {
    }
}
