/*
 * Packs many small deferred actions into one Runnable: the constructor stores an integer kind and
 * two untyped operands, and run() switches on kind, casts the operands to the types that branch
 * expects and performs the action. The branches cover view tagging, typeface delivery, transaction
 * executor chaining, title bar setup, several error-reporting integrations (ANR, feedback on
 * shake, frame tracking, native scope sync, replay and on-disk cache writes), fragment strict mode
 * and coroutine resumption. Callers must pair each kind with operands of matching types or run()
 * throws ClassCastException. Kinds 10 and 11 work as a pair through fields of the shake
 * integration.
 */
package androidx.compose.ui.contentcapture;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.LongSparseArray;
import android.view.Choreographer;
import android.view.View;

import androidx.activity.ConfirmClickActions;
import androidx.constraintlayout.motion.widget.g0_2;
import androidx.core.content.res.o_2;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.TransactionExecutor;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.web.WebViewFragment;

import com.renneTo.carlogbook.extension.ViewPager2ExtensionsKt;
import com.renneTo.carlogbook.view.CommonTitleBar;

import executor.SingletonCImpl;

import io.sentry.DateUtils;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.a4_2;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.f0_2;
import io.sentry.android.core.internal.util.r_2;
import io.sentry.android.core.n1_2;
import io.sentry.e6_2;
import io.sentry.f1_2;
import io.sentry.j1_2;
import io.sentry.n6_2;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.v_2;
import io.sentry.q_2;
import io.sentry.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class c_2 implements Runnable {

  /**
   * Selects the branch taken by run(); fixed at construction, and any value outside 0 to 28
   * reaches the default branch.
   */
  public final int kind;

  /**
   * Cast in run() to whatever type the chosen kind expects.
   */
  public final Object first;

  /**
   * May be null for kinds whose branch checks for it, such as 11, 13 and 22.
   */
  public final Object second;

  public c_2(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // Delegates both operands to a static method; kinds 3, 7, 26, 27 and 28 follow the same
        // pattern.
        io.sentry.config.a_2.r((f_2) first, (LongSparseArray) second);
        break;
      case 1:
        {
          g0_2 transition = (g0_2) first;
          View[] views = (View[]) second;
          // A key of -1 skips this pass; otherwise each view gets the current System.nanoTime() as
          // a Long under key p.
          if (transition.p != -1) {
            for (View view : views) {
              view.setTag(transition.p, Long.valueOf(System.nanoTime()));
            }
          }
          // Runs after the stamping pass, so if p and q were the same key each view would end with
          // a null tag under it.
          if (transition.q != -1) {
            for (View view : views) {
              view.setTag(transition.q, null);
            }
          }
        }
        break;
      case 2:
        ((o_2) first).c((Typeface) second);
        break;
      case 3:
        TransactionExecutor.a((Runnable) first, (TransactionExecutor) second);
        break;
      case 4:
        {
          CommonTitleBar titleBar = (CommonTitleBar) first;
          WebViewFragment f = (WebViewFragment) second;

          titleBar.setOnBackClick(new ConfirmClickActions(f, 8));
          titleBar.setCenterText(f.title);
        }
        break;
      case 5:
        {
          SingletonCImpl dispatchState = (SingletonCImpl) first;
          Runnable runnable = (Runnable) second;
          // The finally block makes scheduleNext run whether the task returns or throws; an
          // exception still propagates after it.
          try {
            runnable.run();
          } finally {
            dispatchState.scheduleNext();
          }
        }
        break;
      case 6:
        {
          a4_2 openHelper = (a4_2) first;
          f1_2 timer = (f1_2) second;
          timer.a(openHelper.j().getShutdownTimeoutMillis());
        }
        break;
      case 7:
        io.sentry.android.core.ActivityLifecycleIntegration.d((j1_2) first, (j1_2) second);
        break;
      case 8:
        {
          AnrIntegration integration = (AnrIntegration) first;
          SentryAndroidOptions options = (SentryAndroidOptions) second;
          // The resource from c.a() is held across both the check and the call and closed
          // afterward, even on exception; c(options) runs only while b is false.
          try (final q_2 ignored = integration.c.a()) {
            if (!integration.b) {
              integration.c(options);
            }
          }
        }
        break;
      case 9:
        ((f0_2) first).d((ILogger) second);
        break;
      case 10:
        {
          io.sentry.android.core.FeedbackShakeIntegration integration = (io.sentry.android.core.FeedbackShakeIntegration) first;
          Activity activity = (Activity) second;
          // Skips when e is already set or the activity is finishing or destroyed; because e is
          // set to true below before the dialog is shown, a repeat while it stays true does
          // nothing.
          if (integration.e || activity.isFinishing() || activity.isDestroyed()) {
            break;
          }
          try {
            integration.e = true;
            // Saves the current callback h in f and replaces h with a kind-11 task holding that
            // saved value, so running h later restores the original and invokes it.
            integration.f = integration.c.getFeedbackOptions().h;
            integration.c.getFeedbackOptions().h =
                new c_2(11, integration, integration.f);
            new n1_2(activity).show();
          } catch (Throwable t) {
            // Any failure rolls the state back: e is cleared, h gets the saved value, f is
            // emptied, and the error is logged rather than rethrown.
            integration.e = false;
            // restore the original callback
            integration.c.getFeedbackOptions().h = integration.f;
            integration.f = null;
            integration
                .c
                .getLogger()
                .g(io.sentry.SentryLevel.ERROR, "Failed to show feedback dialog on shake.", t);
          }
        }
        break;
      case 11:
        {
          io.sentry.android.core.FeedbackShakeIntegration integration = (io.sentry.android.core.FeedbackShakeIntegration) first;
          Runnable originalCallback = (Runnable) second;
          // Undoes kind 10's setup before the saved callback runs, so that callback sees e cleared
          // and h back in place; a null saved callback is simply not run.
          integration.e = false;
          // restore the original callback and run it
          integration.c.getFeedbackOptions().h = originalCallback;
          if (originalCallback != null) {
            originalCallback.run();
          }
          // Cleared only after the callback returns; if the callback throws, f keeps its value.
          integration.f = null;
        }
        break;
      case 12:
        {
          n1_2 dialog = (n1_2) first;
          Activity activity = (Activity) second;

          // The check is made when the task runs, not when it was built.
          if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
          }
        }
        break;
      case 13:
        {
          AnrProfilingIntegration unwrapped = (AnrProfilingIntegration) first;
          io.sentry.android.core.anr.d_2 anr = (io.sentry.android.core.anr.d_2) second;

          // A null manager is skipped; an IOException from close is logged as a warning and not
          // rethrown.
          if (anr != null) {
            try {
              anr.close();
            } catch (final IOException e) {
              unwrapped.i.l(io.sentry.SentryLevel.WARNING, "Failed to close AnrProfileManager");
            }
          }
        }
        break;
      case 14:
        {
          r_2 tracker = (r_2) first;
          ILogger logger = (ILogger) second;

          try {
            // Choreographer.getInstance() throws on a thread without a Looper; that error is
            // logged instead of propagating, leaving j unchanged.
            tracker.j = Choreographer.getInstance();
          } catch (Throwable e) {
            logger.g(
                io.sentry.SentryLevel.ERROR,
                "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                e);
          }
        }
        break;
      case 15:
        {
          io.sentry.android.ndk.b_2 observer = (io.sentry.android.ndk.b_2) first;
          n6_2 holder = (n6_2) second;

          observer
              .b
              .nativeSetTrace(
                  holder.a_4.toString(), holder.b.toString());
        }
        break;
      case 16:
        {
          io.sentry.android.ndk.b_2 observer = (io.sentry.android.ndk.b_2) first;
          io.sentry.e_2 breadcrumb = (io.sentry.e_2) second;

          e6_2 options = observer.a_4;
          final SentryLevel breadcrumbLevel = breadcrumb.i;
          // Lowercasing with Locale.ROOT keeps the name independent of device locale, so INFO
          // becomes info even under a Turkish locale; a null level passes null.
          final String levelName =
              breadcrumbLevel != null ? breadcrumbLevel.name().toLowerCase(Locale.ROOT) : null;
          final String timestamp = DateUtils.getTimestamp(breadcrumb.b());
          String dataSerialized = null;
          // Data is serialized only when non-empty; any failure is logged and null is sent, so the
          // breadcrumb is still added without its data.
          try {
            final Map data = breadcrumb.f;
            if (!data.isEmpty()) {
              dataSerialized = options.getSerializer().f(data);
            }
          } catch (Throwable t) {
            options
                .getLogger()
                .f(io.sentry.SentryLevel.ERROR, t, "Breadcrumb data is not serializable.");
          }
          observer
              .b
              .nativeAddBreadcrumb(
                  levelName,
                  breadcrumb.d,
                  breadcrumb.g,
                  breadcrumb.e,
                  timestamp,
                  dataSerialized);
        }
        break;
      case 17:
        {
          io.sentry.android.ndk.b_2 observer = (io.sentry.android.ndk.b_2) first;

          final String key = (String) second;
          observer.b.nativeRemoveTag(key);
        }
        break;
      case 18:
        {
          File file = (File) first;
          io.sentry.android.replay.capture.c_2 captureStrategy =
              (io.sentry.android.replay.capture.g_2) second;

          FileUtils.deleteRecursively(file);
          captureStrategy.l(-1);
        }
        break;
      case 19:
        {
          Runnable runnable = (Runnable) first;
          io.sentry.android.replay.util.d_2 taskRunner = (io.sentry.android.replay.util.d_2) second;

          // Task errors are caught and logged so they do not escape; for an e_2 task its a value
          // is appended to the message, otherwise the message ends with the bare prefix.
          try {
            runnable.run();
          } catch (Throwable t) {
            taskRunner
                .b
                .getLogger()
                .g(
                    io.sentry.SentryLevel.ERROR,
                    ("Failed to execute task "
                        + (runnable instanceof io.sentry.android.replay.util.e_2
                            ? ((io.sentry.android.replay.util.e_2) runnable).a
                            : "")),
                    t);
          }
        }
        break;
      case 20:
        {
          ((io.sentry.cache.h) first).o((Map) second, "tags.json");
        }
        break;
      case 21:
        {
          io.sentry.cache.h persistenceCache = (io.sentry.cache.h) first;
          final io.sentry.e_2 breadcrumb = (io.sentry.e_2) second;
          // Only an IOException from adding to the queue is logged; other exceptions propagate out
          // of run().
          try {
            ((io.sentry.cache.tape.f_2) persistenceCache.b.a()).c(breadcrumb);
          } catch (IOException e) {
            persistenceCache
                .a
                .getLogger()
                .g(
                    io.sentry.SentryLevel.ERROR,
                    "Failed to add breadcrumb to file queue",
                    e);
          }
        }
        break;
      case 22:
        {
          io.sentry.cache.h persistenceCache = (io.sentry.cache.h) first;

          final String transactionJson = (String) second;
          // A null value deletes transaction.json through k; any other string is written to that
          // file through o.
          if (transactionJson == null) {
            persistenceCache.k("transaction.json");
          } else {
            persistenceCache.o(transactionJson, "transaction.json");
          }
        }
        break;
      case 23:
        {
          io.sentry.cache.h persistenceCache = (io.sentry.cache.h) first;
          Runnable task = (Runnable) second;

          // A failing task is logged instead of rethrown.
          try {
            task.run();
          } catch (Throwable e) {
            persistenceCache
                .a
                .getLogger()
                .g(io.sentry.SentryLevel.ERROR, "Serialization task failed", e);
          }
        }
        break;
      case 24:
        {
          io.sentry.cache.h persistenceCache = (io.sentry.cache.h) first;

          final v_2 event = (v_2) second;
          persistenceCache.o(event, "replay.json");
        }
        break;
      case 25:
        ((io.sentry.cache.h) first).o((io.sentry.protocol.e_2) second, "contexts.json");
        break;
      case 26:
        FragmentStrictMode.b((FragmentStrictMode.Policy) first, (Violation) second);
        break;
      case 27:
        FragmentStrictMode.a((String) first, (Violation) second);
        break;
      case 28:
        HandlerContext.l((CancellableContinuation) first, (HandlerContext) second);
        break;
      default:
        // Any kind not matched above, negatives included, lands here and casts first to ViewPager2
        // and second to View.
        View view = (View) second;
        ViewPager2ExtensionsKt.postUpdateViewPager2Height((ViewPager2) first, view);
        break;
    }
  }

  /**
   * Builds a kind-7 task that passes the two spans to ActivityLifecycleIntegration.d when run.
   */
  public c_2(ActivityLifecycleIntegration activityLifecycleIntegration, j1_2 firstSpan, j1_2 secondSpan) {
    this.kind = 7;
    this.first = firstSpan;
    this.second = secondSpan;
  }
}
