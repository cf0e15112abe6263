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
import androidx.core.viewtree.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.edge.TextViewApi28
import app.edge.TextViewMetrics
import app.edge.LocaleApi
import app.edge.WrappedCallback
import app.fragment.DialogFragmentHost
import app.holder.AmountValidator
import app.text.TextLayout
import com.blankj.utilcode.util.ObjectUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton

abstract class TextViewUtils {
    companion object {
        fun getParentView(view: View): ViewParent? {
            // A view with no parent falls back to the parent stored under the
            // view_tree_disjoint_parent tag, or null.
            return view.getParent() ?: view.getTag(R.id.view_tree_disjoint_parent) as? ViewParent
        }
        fun setFirstBaselineToTopHeight(view: TextView, i: Int) {
            // The amount is checked before the version branch, so both paths reject the same
            // input.
            AmountValidator.checkAmount(i)
            if (Build.VERSION.SDK_INT >= 28) {
                TextViewApi28.setFirstBaseline(view, i)
                return
            }
            val fontMetricsInt = view.getPaint().getFontMetricsInt();
            // The top or ascent value is negative, so the new top padding is i + top. For example,
            // i 40 with top -30 gives padding 10, and if i is not above 30 the padding stays
            // unchanged.
            val top = if (view.getIncludeFontPadding()) fontMetricsInt.top else fontMetricsInt.ascent;
            if (i > Math.abs(top)) {
                view.setPadding(view.getPaddingLeft(), i + top, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
        fun setLastBaselineToBottomHeight(view: TextView, i: Int) {
            AmountValidator.checkAmount(i)
            val fontMetricsInt = view.getPaint().getFontMetricsInt();
            // The bottom or descent value is positive, so i 40 with bottom 8 gives a bottom
            // padding of 32.
            val bottom = if (view.getIncludeFontPadding()) fontMetricsInt.bottom else fontMetricsInt.descent;
            if (i > Math.abs(bottom)) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i - bottom);
            }
        }
        fun setLineHeightCompat(view: TextView, lineHeight: Int) {
            AmountValidator.checkAmount(lineHeight)
            // Adds the gap between the wanted height and the font's line spacing, so 60 against 50
            // adds 10. A smaller height gives negative extra spacing.
            val fontMetricsInt: Int = view.getPaint().getFontMetricsInt(null);
            if (lineHeight != fontMetricsInt) {
                view.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1.0f);
            }
        }
        fun ellipsizeToString(value: Int): String {
            // Codes outside 1..5 read as Invalid, the same as 0.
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

        fun newHolder(action: Action): ActionHolder {
            val actionHolder = ActionHolder();
            actionHolder.action = action;
            return actionHolder;
        }
        /**
         * Branches run in order and the first matching type wins. Dialogs return the content view
         * or null, dialog fragments fall back to the decor view, a Fragment without an activity
         * yields null, and a plain View is returned as is.
         */
        fun getRootView(view: Any?): View? {
            if (view is Dialog) {
                val window = view.getWindow();
                if (window == null) return null;
                val decorView: View = window.getDecorView();
                if (ObjectUtils.isNotEmpty(decorView))  {
                    return decorView.findViewById<View>(android.R.id.content);
                }
                return null;
            }
            if (view is DialogFragmentHost) {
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
                if ((view as Fragment).activity != null)  {
                    return (view as Fragment).requireActivity().findViewById(android.R.id.content)
                }
                return null
            }
            if (view is View) {
                return view as View
            }
            return null
        }
        fun createTextLayoutParams(appCompatTextView: AppCompatTextView): TextLayout {
            val sdkInt = Build.VERSION.SDK_INT;
            // API 28 and up take the layout parameters straight from the view.
            if (sdkInt >= 28) {
                val precomputedText = TextViewApi28.getPrecomputedText(appCompatTextView);
                return TextLayout(precomputedText);
            }
            val textPaint: TextPaint = TextPaint(appCompatTextView.getPaint());
            // This is the default whenever nothing below overrides it.
            var heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            val minLines = TextViewMetrics.getMinLines(appCompatTextView);
            val maxLines = TextViewMetrics.getMaxLines(appCompatTextView);
            val isPassword = appCompatTextView.getTransformationMethod() is PasswordTransformationMethod;
            // Password text is always laid out LTR.
            if (isPassword) {
                heuristic = TextDirectionHeuristics.LTR;
            } else {
                if (sdkInt >= 28 && (appCompatTextView.getInputType() and 15) == 3) {
                    val localeApi = LocaleApi.wrapLocale(appCompatTextView.getTextLocale());
                    val digitStrings = TextViewApi28.getScripts(localeApi);
                    val codePoint = digitStrings[0].codePointAt(0)
                    val directionality = Character.getDirectionality(codePoint);
                    if (directionality == 1.toByte() || directionality == 2.toByte()) {
                        heuristic = TextDirectionHeuristics.RTL;
                    } else {
                        heuristic = TextDirectionHeuristics.LTR;
                    }
                } else {
                    // Direction 6 keeps the FIRSTSTRONG_LTR default, and unlisted values follow
                    // the layout direction, where 1 means RTL.
                    val isRtl = appCompatTextView.getLayoutDirection() == 1;
                    val textDirection: Int = appCompatTextView.getTextDirection();
                    when (textDirection) {
                        2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        3 -> heuristic = TextDirectionHeuristics.LTR;
                        4 -> heuristic = TextDirectionHeuristics.RTL;
                        5 -> heuristic = TextDirectionHeuristics.LOCALE;
                        6 -> {}
                        7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        else -> {
                            if (isRtl) heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                    }
                }
            }
            val textLayout = TextLayout(textPaint, heuristic, minLines, maxLines);
            return textLayout;
        }
        fun wrapCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            // Wraps only on API 26 and 27. A null or already wrapped callback is returned
            // unchanged, so wrappers never nest.
            if (Build.VERSION.SDK_INT in 26..27 && callback !is WrappedCallback && callback != null) {
                return WrappedCallback(callback, textView)
            }
            return callback
        }

        fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Returns the delegate on API 26 and up; anything else passes through unchanged.
            return if (callback is WrappedCallback && Build.VERSION.SDK_INT >= 26) {
                callback.delegate
            } else callback
        }
    }

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    open fun onReset() {
    }

    open fun onFabBound(floatingActionButton: FloatingActionButton) {
    }
}
