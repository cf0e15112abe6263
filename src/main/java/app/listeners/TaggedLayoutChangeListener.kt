/*
 * Routes a view's layout changes to one of five handlers chosen by id, casting target to the type
 * each branch needs. Branch 1 acts only when an edge moved, and branches 2 and 3 only when the
 * width or height changed, so a relayout with identical geometry is ignored. Branch 0 runs on
 * every call: it repositions a badge and may enlarge a child view. The default branch forwards
 * every argument to the activity's own handler.
 */
package app.listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.PipHintTrackerKt

import com.google.android.material.badge.BadgeUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.navigation.NavigationBarItemView
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity

import io.sentry.android.replay.b0_2

import java.lang.ref.WeakReference

import kotlinx.coroutines.channels.ProducerScope

/** Layout change listener whose action and target object are selected by [id]. */
class TaggedLayoutChangeListener(@JvmField val target: Any, @JvmField val id: Int) : View.OnLayoutChangeListener {
  override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
      oldRight: Int, oldBottom: Int) {
    when (id) {
      0 -> {
        val item = target as NavigationBarItemView
        val newView = item.r
        val anchorView = item.t
        val badgeDrawable = item.j0
        // Repositions the badge only when its anchor is visible and a badge exists.
        if (anchorView.visibility == View.VISIBLE && badgeDrawable != null) {
          BadgeUtils.setBadgeDrawableBounds(badgeDrawable, anchorView, null)
        }

        val newViewLayoutParams = item.q.layoutParams as FrameLayout.LayoutParams
        // The candidate size is the new size plus the margins of q's layout params; for example,
        // width 100 with margins 8 and 8 gives 116.
        val possibleNewWidth = (right - left + newViewLayoutParams.rightMargin + newViewLayoutParams.leftMargin)
        val possibleNewHeight = (bottom - top + newViewLayoutParams.topMargin + newViewLayoutParams.bottomMargin)
        var updateNeeded = false
        if (item.k0 == 1
            && item.e0 == ViewGroup.LayoutParams.WRAP_CONTENT) {
          val contentViewLayoutParams = newView.layoutParams as FrameLayout.LayoutParams
          if (item.e0 == ViewGroup.LayoutParams.WRAP_CONTENT && newView.measuredWidth != possibleNewWidth) {
            updateNeeded = true
            // The width is never below the candidate; for example, candidate 116, c0 200, measured
            // width 300 and h0 20 give max(116, min(200, 260)) = 200.
            contentViewLayoutParams.width = maxOf(possibleNewWidth, minOf(item.c0, item.measuredWidth - item.h0 * 2))
          }

          // Height only grows: it is replaced when the measured height is smaller and never
          // shrunk.
          if (newView.measuredHeight < possibleNewHeight) {
            updateNeeded = true
            contentViewLayoutParams.height = possibleNewHeight
          }

          // The layout params are reassigned once, only when width or height changed, so at most
          // one relayout is requested.
          if (updateNeeded) {
            newView.setLayoutParams(contentViewLayoutParams)
          }
        }

        return
      }
      1 -> {
        val scope = target as ProducerScope<Rect>
        // Emits the window position whenever any edge moved; trySend does not suspend, so a full
        // or closed channel drops the value.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
          scope.trySend(PipHintTrackerKt.`trackPipAnimationHintView$positionInWindow`(v))
        }
        return
      }
      2 -> {
        val layoutManager = target as CarouselLayoutManager
        // Compares only width and height, so a pure move posts nothing.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
          // Posting defers the work until after the current layout pass instead of running it
          // inside the callback.
          v.post(TaggedRunnable(layoutManager, 7))
        }
        return
      }
      3 -> {
        val recorder = target as b0_2
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
          // Acts only when v is the referent of the last weak reference in g; an empty list or a
          // cleared reference yields null, and no call is made.
          if (v == (recorder.g.lastOrNull() as WeakReference<*>?)?.get()) {
            recorder.d(v)
          }
        }
        return
      }
      else -> {
        // Forwards the view and all old and new bounds unchanged.
        AllProductListActivity.onProductListLayoutChange(target as AllProductListActivity, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        return
      }
    }
  }
}
