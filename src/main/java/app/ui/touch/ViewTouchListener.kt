/*
 * Handles touches for three kinds of target and keeps all gesture state in fields of the target,
 * so DOWN, MOVE and UP/CANCEL events can share it. A slide-to-unlock view drags its thumb with the
 * finger. On release it either animates the thumb to the end view and calls the unlock listener,
 * or springs it back. A swipe controller watches a RecyclerView at its end, as judged by
 * isEdgeReached. If the user keeps dragging left there, it enters a HorizontalAxis state,
 * schedules a vibration and fires its enter callback on release.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View
import app.member.ui.SwipeController
import app.model.HorizontalAxis
import app.ui2.SlideUnlockRunnable
import com.renneTo.carlogbook.bussiness.main.view.customview.SelectableLayout
import com.renneTo.carlogbook.bussiness.main.view.customview.SlideToUnlockView

/// 视图触摸监听器
class ViewTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    /**
     * kind picks how target is cast: 1 SelectableLayout, 2 SlideToUnlockView, anything else
     * SwipeController. A target that does not match its kind throws
     * ClassCastException.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            1 -> {
                val t = target as SelectableLayout
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> t.applySelection(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> t.applySelection(false)
                }
                // Returning false lets the view's own touch handling still process the event.
                false
            }
            2 -> {
                val t = target as SlideToUnlockView
                val hint = t.hintTextView
                val end = t.targetView
                val thumb = t.sliderView
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        t.parent.requestDisallowInterceptTouchEvent(true)
                        t.dragStartX = event.rawX
                        // MOVE adds the finger's X delta to the thumb's translationX at press.
                        t.dragStartTranslationX = thumb.translationX
                        // Consuming DOWN is what makes the later MOVE and UP events reach this
                        // listener.
                        true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        t.parent.requestDisallowInterceptTouchEvent(true)
                        // Unlocks when the thumb's right edge reaches the end view's left edge:
                        // with thumb.left 10, width 40 and end.left 200, translationX must be at
                        // least 150.
                        if (thumb.left + thumb.translationX + thumb.width >= end.left) {
                            // 滑块到达终点，触发解锁
                            val targetTransX = (end.x - thumb.left)
                            thumb.animate().translationX(targetTransX).setDuration(200L)
                                .withEndAction(SlideUnlockRunnable(t, 1)).start()
                            // Runs right away, while the 200 ms snap animation is still playing;
                            // SlideUnlockRunnable runs only when that animation ends.
                            t.unlockListener?.invoke()
                        } else {
                            // 回弹
                            val resetTransX = t.startCircleView.x - thumb.left
                            thumb.animate().translationX(resetTransX).setDuration(300L).start()
                            hint.animate().alpha(1f).translationX(0f).setDuration(300L).start()
                            t.updateState(false, true)
                        }
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        t.parent.requestDisallowInterceptTouchEvent(true)
                        val deltaX = event.rawX - t.dragStartX
                        // The slop test measures distance from the press point, so small jitters
                        // are swallowed without moving the thumb.
                        if (Math.abs(deltaX) < t.touchSlop) return true
                        // 修正拖动范围
                        val maxDrag = end.x - thumb.left
                        // Keeps the thumb between 0 and end.x - thumb.left.
                        val newTranslation = (t.dragStartTranslationX + deltaX).coerceIn(0f, maxDrag)
                        thumb.translationX = newTranslation
                        
                        // The denominator is the track length, kept at least 1 so equal widths
                        // cannot divide by zero; with t.width 300 and a thumb width of 60,
                        // activation starts past 24 px of travel.
                        val progress = (t.width - thumb.width).coerceAtLeast(1)
                        val activated = newTranslation / progress > 0.1f
                        t.updateState(activated, false)
                        hint.translationX = (-newTranslation / 4).toFloat()
                        true
                    }
                    else -> false
                }
            }
            else -> {
                val swipe = target as SwipeController
                val recyclerView = swipe.recyclerView
                // 父视图禁止拦截后续触摸事件 确保滚动不被父视图干扰
                view.parent?.requestDisallowInterceptTouchEvent(true)
                // Intercept is disallowed even when this returns early; while armed is false or
                // cancelled is true, events pass on untouched.
                if (!swipe.armed || swipe.cancelled) return false
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        swipe.touchDownX = event.x
                        // touchDownY serves as the total leftward distance of this gesture, and
                        // lastX as the leftward distance gathered while at the edge; both restart
                        // at zero.
                        swipe.touchDownY = 0.0f
                        swipe.lastX = 0.0f
                        swipe.dragDistance = 0.0f
                        swipe.dragging = false
                        swipe.swipeEnded = false
                        swipe.vibrated = false
                        // 触摸按下时预解析滚动边界状态 后续快速方向判定
                        val offset = recyclerView.computeHorizontalScrollOffset()
                        val extent = recyclerView.computeHorizontalScrollExtent()
                        val range = recyclerView.computeHorizontalScrollRange()
                        // Content width still to the right of the visible window: range 1000,
                        // offset 700 and extent 300 give 0.
                        val remaining = range - (offset + extent)
                        swipe.wasAtEdge = swipe.isEdgeReached(remaining)
                        swipe.startedAtEdge = swipe.wasAtEdge
                        false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val cancel = swipe.cancelRunnable
                        // 松手时若处于触发状态则执行回调
                        if (swipe.selectedItem == HorizontalAxis && !swipe.settled) {
                            swipe.enterCallback()
                            swipe.cancelled = true
                            swipe.settled = true
                            swipe.swipeEnded = true
                            recyclerView.removeCallbacks(cancel)
                            recyclerView.postDelayed(cancel, 600L)
                        } else {
                            swipe.resetState()
                        }
                        false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // touchDownX is overwritten on each MOVE, so moveDelta is the step since
                        // the previous event, negative when moving left.
                        val moveDelta = event.x - swipe.touchDownX
                        swipe.touchDownX = event.x
                        swipe.dragDistance += moveDelta
                        if (moveDelta < 0.0f) swipe.touchDownY += (-moveDelta)
                        
                        val offset = recyclerView.computeHorizontalScrollOffset()
                        val extent = recyclerView.computeHorizontalScrollExtent()
                        val range = recyclerView.computeHorizontalScrollRange()
                        val remainingVal = range - (offset + extent)

                        // In the trigger state, a rightward step over 10 px cancels it. Otherwise
                        // dragging and swipeEnded are set once total leftward travel passes
                        // threshold, and the edge tracking below is skipped.
                        if (swipe.selectedItem == HorizontalAxis) {
                            if (moveDelta > 10.0f) {
                                swipe.resetState()
                            } else if (!swipe.dragging && !swipe.settled && !swipe.swipeEnded && swipe.touchDownY > swipe.threshold) {
                                swipe.dragging = true
                                swipe.swipeEnded = true
                            }
                            return false
                        }
                        val atEdge = swipe.isEdgeReached(remainingVal)
                        // lastX grows only across consecutive leftward steps at the edge. It is
                        // cleared on leaving the edge or on a rightward step over 10 px; other
                        // steps leave it unchanged.
                        if (atEdge && swipe.wasAtEdge && moveDelta < 0.0f) {
                            swipe.lastX += (-moveDelta)
                        } else if (!atEdge || moveDelta > 10.0f) {
                            swipe.lastX = 0.0f
                        }
                        // 到达末端后继续左滑超过阈值时进入触发状态
                        val deltaThreshold = (recyclerView.width * 0.02f).coerceAtLeast(20.0f)
                        val shouldEnter = atEdge && (
                                (swipe.startedAtEdge && swipe.dragDistance < -10.0f) ||
                                (swipe.lastX > deltaThreshold)
                            )
                        if (shouldEnter) {
                            swipe.selectedItem = HorizontalAxis
                            swipe.adapter.updateLastItem(recyclerView, HorizontalAxis)
                            val vibrateRunnable = swipe.vibrateRunnable
                            // vibrated is cleared on DOWN, so the vibration runnable is posted at
                            // most once per gesture, 48 ms later.
                            if (!swipe.vibrated) {
                                swipe.vibrated = true
                                recyclerView.removeCallbacks(vibrateRunnable)
                                recyclerView.postDelayed(vibrateRunnable, 48L)
                            }
                        }
                        swipe.wasAtEdge = atEdge
                        false
                    }
                    else -> false
                }
            }
        }
    }
}
