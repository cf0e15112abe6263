/*
 * A single Runnable type holds many unrelated deferred tasks for views, data binding, Rx operators
 * and Sentry, selected by the integer a passed to the constructor. b is the target object, and
 * each case casts it to the type that task needs, so a and b must be paired correctly or run
 * throws ClassCastException. Any code not listed explicitly, including values above 28, runs the
 * logger queue drain at the end.
 */
package androidx.activity;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import actionbar.ToolbarBar;
import appmenu.MenuModel;
import graphics.StateDrawable;
import state.StateController;
import update.DeferredUpdate;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.d3_2;
import com.blankj.utilcode.util.k2_2;
import com.blankj.utilcode.util.r2_2;
import com.blankj.utilcode.util.w0_2;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.internal.operators.observable.l1_2;
import io.reactivex.rxjava3.internal.operators.observable.n7_2;
import io.reactivex.rxjava3.internal.operators.observable.y6_2;
import io.sentry.SentryLevel;
import io.sentry.e6_2;

import java.io.File;
import java.nio.charset.Charset;

public final class q_2 implements Runnable {

    public final Object b;

    public final int a;

    /**
     * kind is not validated here; its pairing with target is checked only by the cast inside run.
     */
    public q_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                try {
                    // Only two exact exception messages are swallowed; any other message, or any
                    // other exception type, propagates out of run.
                    ComponentActivity.access$001((ComponentActivity) b);
                } catch (IllegalStateException illegalStateException) {
                    if (!(TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState"))) {
                        throw illegalStateException;
                    }
                } catch (NullPointerException npe) {
                    if (!(TextUtils.equals(npe.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"))) {
                        throw npe;
                    }
                }
                return;
            case 1: {
                final p1_2 me = (p1_2) b;
                // l is cleared before drawableStateChanged, so the state refresh sees it as null.
                me.l = null;
                me.drawableStateChanged();
                return;
            }
            case 2:
                ((Toolbar) b).v();
                return;
            case 3:
                // The flag is cleared under a lock on this Runnable, not on the binding.
                synchronized (this) {
                    ((ViewDataBinding) b).mPendingRebind = false;
                }

                ViewDataBinding.processReferenceQueue();
                // A detached root postpones binding: the reattach listener is removed and then
                // added again, so repeated runs do not stack duplicate registrations.
                if (!(((ViewDataBinding) b).mRoot.isAttachedToWindow())) {
                    ((ViewDataBinding) b).mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    ((ViewDataBinding) b).mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                } else {
                    ((ViewDataBinding) b).executePendingBindings();
                }
                return;
            case 4:
                ((ViewPager) b).setScrollState(0);
                ((ViewPager) b).q();
                return;
            case 5: {
                final File file = (File) b;
                // A failed delete is only logged; nothing is retried or thrown.
                if (!(file.delete())) {

                    Log.e("LogUtils", "delete " + file + " failed!");
                }

                return;
            }
            case 6: {
                final w0_2 me = (w0_2) b;
                final int oldSize = me.b.size();
                me.b.remove(null);
                // The receiver is unregistered only when removing null took the collection from
                // exactly one entry to none; going from 2 entries to 1, or staying at 1 when no
                // null was present, keeps it registered.
                if (oldSize == 1 && me.b.size() == 0) {
                    Utils.getApp().unregisterReceiver(com.blankj.utilcode.util.v0_2.a);
                }
                return;
            }
            case 7:
                ((UtilsTransActivity) b).requestPermissions(PermissionUtils.sInstance.mPermissionsRequest.toArray(new String[0]), 1);
                return;
            case 8: {
                final k2_2 me = (k2_2) b;
                ((d3_2) me).getClass();
                // The current thread is logged before c() runs.
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                me.c();
                return;
            }
            case 9:
                ((r2_2) b).cancel();
                return;
            case 10:
                ((r2_2) b).cancel();
                return;
            case 11: {
                final View clickView = ((TextInputLayout) b).c.g;
                clickView.performClick();
                // Clicking the inner view and then jumping its drawables leaves them in their
                // final state with no pressed-state animation.
                clickView.jumpDrawablesToCurrentState();
                return;
            }
            case 12:
                ((StateController) b).applyState(0);
                return;
            case 13: {
                final DeferredUpdate me = (DeferredUpdate) b;
                // pending is cleared before update(), so the flag reads false while update() runs.
                me.pending = false;
                me.update();
                return;
            }
            case 14:
                ((Carousel) b).p.setProgress(0.0f);
                ((Carousel) b).getClass();
                ((Carousel) b).getClass();
                final int unusedVar1 = ((Carousel) b).o;
                throw null;
            case 15: {
                final ToolbarBar me = (ToolbarBar) b;
                final Window.Callback callback = me.windowCallback;
                final Menu menu = me.getMenu();
                final MenuModel expandedMenu;
                if (menu instanceof MenuModel) {
                    expandedMenu = (MenuModel) menu;
                } else {
                    expandedMenu = null;
                }
                if (expandedMenu != null) {
                    // Change dispatching is paused only when the menu is a MenuModel; any other
                    // Menu is rebuilt while change events still flow.
                    expandedMenu.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returned true; a false from
                    // either call empties the menu again, so no partly built items remain.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                            || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Dispatching resumes even if the callback throws.
                    if (expandedMenu != null) {
                        expandedMenu.startDispatchingChanges();
                    }
                }
                return;
            }
            case 16: {
                final androidx.drawerlayout.widget.a_2 me = (androidx.drawerlayout.widget.a_2) b;
                final int axis;
                // A d of 3 selects axis 1 and the drawer at gravity 3; any other value selects
                // axis 0 and the drawer at gravity 5.
                if (me.d == 3) {
                    axis = 1;
                } else {
                    axis = 0;
                }
                final DrawerLayout drawerLayout = me.g;
                final View toDrawer;
                final int drawerPeekDistance = me.e.o;
                int childLeft;
                if (axis != 0) {
                    toDrawer = drawerLayout.d(3);
                    if (toDrawer != null) {
                        childLeft = -toDrawer.getWidth();
                    } else {
                        // With no drawer at gravity 3 the target is just the peek distance, but
                        // nothing moves because toDrawer stays null.
                        childLeft = 0;
                    }
                    // The target left edge leaves the peek distance visible: a 300-wide drawer
                    // with o = 20 gives -300 + 20 = -280.
                    childLeft += drawerPeekDistance;
                } else {
                    toDrawer = drawerLayout.d(5);
                    // The mirror case measures from the layout's far edge: a layout width of 1080
                    // with o = 20 gives 1060.
                    childLeft = drawerLayout.getWidth() - drawerPeekDistance;
                }
                if (toDrawer != null) {
                    // && binds tighter than ||, so each axis uses its own comparison; the drawer
                    // moves only when it sits further out than the target and f reports 0 for it.
                    if (axis != 0 && toDrawer.getLeft() < childLeft || axis == 0 && toDrawer.getLeft() > childLeft) {
                        if (drawerLayout.f(toDrawer) == 0) {
                            final DrawerLayout.a_2 lp = (DrawerLayout.a_2) toDrawer.getLayoutParams();
                            me.e.s(toDrawer, childLeft, toDrawer.getTop());
                            lp.c = true;
                            drawerLayout.invalidate();

                            // The drawer at the opposite gravity (3 and 5 swap) is passed to b
                            // with true.
                            final int otherDrawer = me.d;
                            final int otherGravity;
                            if (otherDrawer == 3) {
                                otherGravity = 5;
                            } else {
                                otherGravity = 3;
                            }
                            final View toArrowView = drawerLayout.d(otherGravity);
                            if (toArrowView != null) {
                                drawerLayout.b(toArrowView, true);
                            }
                            // r guards the cancel broadcast: children receive one ACTION_CANCEL at
                            // the first peek, and because r stays true, later peeks skip it.
                            if (!(drawerLayout.r)) {
                                final long now = SystemClock.uptimeMillis();
                                final MotionEvent cancelEvent =
                                        MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                                final int childCount = drawerLayout.getChildCount();
                                for (int i = 0; i < childCount; ++i) {
                                    drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                                }
                                // The event is recycled only after every child has received it.
                                cancelEvent.recycle();
                                drawerLayout.r = true;
                            }
                        }
                    }
                }
                return;
            }
            case 17: {
                final AndroidComposeView me = (AndroidComposeView) b;
                // Drops any other pending post of this same Runnable before the replay.
                me.removeCallbacks(this);
                final MotionEvent lastMoveEvent = me.A0;
                if (lastMoveEvent != null) {
                    final boolean isMouse = (lastMoveEvent.getToolType(0) == 3);
                    final int actionMasked = lastMoveEvent.getActionMasked();
                    // Masked action 1 is never replayed; for tool type 3, action 10 is skipped as
                    // well.
                    if (isMouse) {
                        if (actionMasked == 10) {
                            return;
                        } else if (actionMasked == 1) {
                            return;
                        }
                    } else if (actionMasked == 1) {
                        return;
                    }

                    final int eventType;
                    // Masked actions 7 and 9 are replayed as type 7 and everything else as type 2,
                    // so action 2 stays 2.
                    if (actionMasked == 7 || actionMasked == 9) {
                        eventType = 7;
                    } else {
                        eventType = 2;
                    }

                    ((AndroidComposeView) b).J(lastMoveEvent, eventType, ((AndroidComposeView) b).B0, false);
                }
                return;
            }
            // refresh(true) runs before invalidateSelf, so the redraw uses the refreshed state.
            case 18:
                ((StateDrawable) b).refresh(true);
                ((StateDrawable) b).invalidateSelf();
                return;
            case 19:
                // The finally disposes d even when onComplete throws.
                try {
                    ((l1_2) b).a.onComplete();
                } finally {
                    ((l1_2) b).d.dispose();
                }
                return;
            case 20:
                ((y6_2) b).c.dispose();
                return;
            case 21:
                ((n7_2) b).d();
                return;
            case 22: {
                final e6_2 sentryOptions = (e6_2) b;
                final String cacheDirPath = sentryOptions.getCacheDirPath();
                // Without a cache directory the previous session is left in place and only an INFO
                // line is logged.
                if (cacheDirPath == null) {

                    sentryOptions.getLogger().l(
                            SentryLevel.INFO,
                            "Cache dir is not set, not moving the previous session."
                    );
                    return;
                }

                final io.sentry.cache.c_2 persister = sentryOptions.getEnvelopeDiskCache();
                // Only a b_2 persister passes session.json and previous_session.json in that
                // directory to c and then counts down its e; any other persister skips both steps.
                if (persister instanceof io.sentry.cache.b_2) {
                    final Charset UTF_8 = io.sentry.cache.b_2.i;
                    final File session = new File(cacheDirPath, "session.json");
                    final File previousSession = new File(cacheDirPath, "previous_session.json");

                    ((io.sentry.cache.b_2) persister).c(session, previousSession);
                    ((io.sentry.cache.b_2) persister).e.countDown();
                }
                return;
            }
            case 23:
                ((io.sentry.android.replay.capture.a_2) b).invoke();
                return;
            case 24:
                ((androidx.compose.foundation.relocation.j_2) b).invoke();
                return;
            case 25:
                ((io.sentry.android.replay.capture.a_2) b).invoke();
                return;
            case 26:
                ((io.sentry.android.replay.capture.a_2) b).invoke();
                return;
            case 27:
                ((io.sentry.android.replay.capture.a_2) b).invoke();
                return;
            case 28:
                ((io.sentry.android.replay.capture.a_2) b).invoke();
                return;
            // Reached by every code not matched above.
            default: {
                final io.sentry.logger.c_2 me = (io.sentry.logger.c_2) b;
                // 队列中仍有不少于 100 条时继续处理
                do {
                    me.f();
                } while (me.d.size() >= 100);

                // f.a() is held for the final check and closed when the block exits, even if h
                // throws; h(false) runs only if entries remain.
                try (final io.sentry.q_2 ignored = me.f.a()) {
                    if (!me.d.isEmpty()) {
                        me.h(false);
                    }
                }
            }
        }
    }

}
