/*
 * Shows a message as a custom-styled Snackbar on the root view that TextViewUtils.getRootView
 * resolves from an arbitrary target. It falls back to SafeToastUtils when the root is missing or
 * detached, when a toast is forced, or when building the Snackbar throws. createCustomSnackbar
 * replaces the Snackbar's default content with a centered, scrollable TextView on a rounded
 * background. Colors and margins are static fields shared by every call, and the setters change
 * them for Snackbars built afterwards.
 */
package com.renneTo.carlogbook.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import com.google.android.material.snackbar.Snackbar;

import app.callback2.TextViewUtils;

public final class SmartTipUtils {

    // Snackbar 样式配置（可在 Application 中统一设置）
    private static int snackbarBackgroundColor = Color.BLACK;
    /**
     * These colors are read each time a Snackbar is built, so a later setSnackbarStyle call
     * affects only later messages.
     */
    private static int snackbarTextColor = Color.WHITE;
    private static int snackbarActionColor = Color.YELLOW;

    /**
     * Margins are converted from dp to pixels once, when the class loads; setSnackbarMargins takes
     * raw pixels.
     */
    private static int snackbarMarginStart = ConvertUtils.dp2px(80.0F);
    private static int snackbarMarginEnd = ConvertUtils.dp2px(80.0F);

    private SmartTipUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void show(Object target, String message) {
        // Defaults to trying a Snackbar before falling back to a toast.
        show(target, message, false);
    }

    public static void showLongText(Object target, String message) {
        // Unlike show, a null target shows nothing at all, not even a toast.
        if (target == null) return;

        View root = TextViewUtils.getRootView(target);
        Context appContext = null;
        if (root != null) {
            appContext = root.getContext();
        }

        // 优先尝试 Snackbar
        if (tryShowLongSnackbar(root, message, appContext)) {
            return;
        }

        // 降级 Toast
        if (appContext != null) {
            // When no root view was found there is no context, so nothing is shown; show falls
            // back to Utils.getContext instead.
            SafeToastUtils.show(appContext, message);
        }
    }

    public static void show(Object target, String message, boolean forceToast) {
        // A null message returns silently; a null target is allowed and leads to a toast.
        if (message == null) return;   // ✅ 直接 return

        View root = TextViewUtils.getRootView(target);
        Context ctx = null;

        if (root != null) {
            LogUtils.d("SnackbarHost resolved to: " + root.getClass().getSimpleName());
            ctx = root.getContext();
        }

        // A view that is not attached to a window cannot host a Snackbar, so that case goes
        // straight to the toast.
        boolean rootValid = (root != null && root.isAttachedToWindow());

        // 尝试 Snackbar
        if (!forceToast && rootValid) {
            try {
                // -1 is Snackbar.LENGTH_SHORT.
                createCustomSnackbar(root, message, -1).show();
                return;
            } catch (Exception e) {
                LogUtils.e("Snackbar 显示失败，降级为 Toast", e);
            }
        }

        // Toast 降级
        if (ctx == null) ctx = Utils.getContext();
        SafeToastUtils.show(ctx, message);
    }

    public static void setSnackbarStyle(int backgroundColor, int textColor, int actionColor) {
        // Values are ARGB color ints; already visible Snackbars keep their old style.
        snackbarBackgroundColor = backgroundColor;
        snackbarTextColor = textColor;
        snackbarActionColor = actionColor;
    }

    public static void setSnackbarMargins(int marginStart, int marginEnd) {
        // Values are in pixels and also reduce the maximum width computed in createCustomSnackbar.
        snackbarMarginStart = marginStart;
        snackbarMarginEnd = marginEnd;
    }

    private static boolean tryShowLongSnackbar(View targetView, String message, Context appContext) {
        // A false result tells showLongText to use the toast fallback instead.
        if (targetView == null || !targetView.isAttachedToWindow()) {
            return false;
        }
        try {
            // Duration 0 gives the long display time.
            Snackbar snackbar = createCustomSnackbar(targetView, message, 0);
            snackbar.show();
            return true;
        } catch (Exception e) {
            LogUtils.e("长文本 Snackbar 显示失败，降级为 SafeToast", e);
            return false;
        }
    }

    private static Snackbar createCustomSnackbar(View targetView, final String message, int duration) {
        // 1. 创建 Snackbar
        Snackbar snackbar = Snackbar.make(targetView, "", duration);

        // 2. 获取 Snackbar 的根视图（TYPE: BaseTransientBottomBar.SnackbarBaseLayout）
        ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();

        // 3. 清理原有背景和子视图
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(snackbarBackgroundColor);
        bg.setCornerRadius(ConvertUtils.dp2px(12));
        snackbarLayout.setBackground(bg);
        // Removing the default children also drops the built-in action view, so only the custom
        // TextView stays visible.
        snackbarLayout.removeAllViews();

        // 4. 创建美观的消息 TextView（自定义样式）
        TextView messageTextView = new TextView(targetView.getContext());
        messageTextView.setText(message);
        messageTextView.setTextColor(snackbarTextColor);
        messageTextView.setGravity(Gravity.CENTER);
        messageTextView.setTextSize(15);
        // 设置布局参数（居中）
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );
        messageTextView.setLayoutParams(textParams);
        // 限制文本最大高度为屏幕高度的80%（防止特别长的文本占满屏幕，但允许滚动）
        int maxHeightPx = (int) (targetView.getResources().getDisplayMetrics().heightPixels * 0.8f);
        messageTextView.setMaxHeight(maxHeightPx);
        // 关键：启用滚动（垂直滚动）—— 一定要设置这三行
        messageTextView.setVerticalScrollBarEnabled(true);
        // The movement method and focusability work together so touch drags scroll text that
        // overflows the maximum height.
        messageTextView.setMovementMethod(new ScrollingMovementMethod()); // 允许触摸滚动
        messageTextView.setFocusable(true);
        messageTextView.setFocusableInTouchMode(true);
        // 设置内边距（左右padding保证居中）
        int paddingH = ConvertUtils.dp2px(16);
        int paddingV = ConvertUtils.dp2px(16);
        messageTextView.setPadding(paddingH, paddingV, paddingH, paddingV);

        // 将消息 TextView 添加到 Snackbar 布局中
        snackbarLayout.addView(messageTextView);

        // 5. 调整 Snackbar 布局参数（宽度、外边距、对齐）
        ViewGroup.LayoutParams layoutParams = snackbarLayout.getLayoutParams();
        // Full width plus side margins gives the Snackbar its inset width; the bottom margin is a
        // fixed 24 dp.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // 设置宽度为 MATCH_PARENT 以便可以自定义外边距
            marginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置左右外边距和底部外边距
            marginParams.setMargins(snackbarMarginStart, 0, snackbarMarginEnd, ConvertUtils.dp2px(24));
            snackbarLayout.setLayoutParams(marginParams);
        }
        // 如果 Snackbar 的父容器是 FrameLayout，设置 gravity 居中
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) layoutParams;
            flParams.gravity = Gravity.CENTER;
        }

        // 6. 限制 Snackbar 布局的最大宽度
        // 最大宽度 = 屏幕宽度 - 左右外边距
        int screenWidth = targetView.getResources().getDisplayMetrics().widthPixels;
        // With a 1080 px screen and 220 px margins on each side the limit is 640 px.
        int maxWidth = screenWidth - snackbarMarginStart - snackbarMarginEnd;
        // This runs after layout, when getWidth returns the measured width, not 0.
        snackbarLayout.post(() -> limitViewWidthInternal(snackbarLayout, maxWidth));

        return snackbar;
    }

    /**
     * 限制 View 最大宽度（使用 post 确保在布局后执行）
     */
    private static void limitViewWidthInternal(View view, int maxWidth) {
        // The width is only shrunk, never widened, so a narrower Snackbar keeps its size.
        if (view.getWidth() > maxWidth) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = maxWidth;
            view.setLayoutParams(params);
        }
    }

}
