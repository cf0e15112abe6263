/*
 * Draws a horizontal slide-to-confirm control: a round knob dragged from a solid start ring toward
 * a dashed end ring, with a centred hint row between them. The knob's pixel offset is kept in the
 * AnimatedToggleState's progress. The shadow alpha, hint text, colours and hint drift are all
 * derived from that offset divided by the free track length measured at layout. A drag writes the
 * offset through snapTo, and a release either completes, auto-completes or springs back.
 * Completion sets isActive, which disables dragging, and then calls onUnlock.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AnimatedToggleState
import kotlinx.coroutines.launch
import androidx.compose.ui.text.font.FontWeight
import kotlin.math.roundToInt

/**
 * Pass a state held by the caller if it must later reset progress or isActive; the default state
 * lives only in this composable's remember slot.
 */
@Composable
fun SlideToUnlockViewCompose(
    modifier: Modifier = Modifier,
    state: AnimatedToggleState = rememberSlideToUnlockState(false),
    fontSize: TextUnit = 12.sp,
    fontFamily: FontFamily = FontFamily.Companion.Default,

    onUnlock: () -> Unit
) {
    // height is also the knob's diameter and the end ring's size, so slideWidthPx below is the
    // knob width in pixels.
    val height = 39.dp
    // Inset of the hint area from each end, which keeps the hint clear of the knob and the end
    // ring while at rest.
    val padding = 43.dp
    val strokeWidth = 1.dp
    val unactiveColor: Color = Color(0x1A000000)
    val activeColor: Color = Color(0xFFCCCCCC)

    // 状态
    var trackWidth by remember { mutableFloatStateOf(0f) }
    // Both widths start at 0 and are set by onGloballyPositioned only after the first layout, so
    // values derived from them use zeros on the first frame.
    var hintWidth by remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    val slideWidthPx = with(density) { height.toPx() }
    val paddingPx = with(density) { padding.toPx() }
    val strokeWidthPx = with(density) { strokeWidth.toPx() }

    val coroutineScope = rememberCoroutineScope()

    // Target for the threshold auto-complete, 90% of the free track, so the knob stops short of
    // the end ring. For example, a 600px track with a 78px knob gives (600 − 78) × 0.9 = 469.8px.
    // Before layout this value is negative.
    val maxDragDistance = (trackWidth - slideWidthPx) * 0.9f

    // The floor of 1 keeps the divisions from dividing by zero or by a negative before the track
    // is measured.
    val totalDragProgress = maxOf(trackWidth - slideWidthPx, 1f)
    // Fraction of the free track covered: 0 at rest and 1 at the end ring. For example, 261px on a
    // 522px free track gives 0.5.
    val dragProgress = state.progress.value / totalDragProgress

    // The shadow fades 1.5 times faster than the knob moves: at progress 0.4 alpha is 0.4, and it
    // reaches 0 at two thirds of the track.
    val basicShadowAlpha by animateFloatAsState(
        targetValue = (1f - 1.5f * dragProgress).coerceIn(0f, 1f),
        label = "animatedShadow"
    )

    // Past 10% of the track, the hint switches to its "keep sliding" text and every indicator
    // turns gray.
    val isActive = dragProgress > 0.1f
    val hintTextExt = if (isActive) "继续滑动以收车" else "向右滑动来收车"
    val unlockHintTextColor = if (isActive) Color.Gray else unactiveColor
    val indicatorLineColor = if (isActive) Color.Gray else activeColor
    val indicatorColor = if (isActive) Color.Gray else unactiveColor

    // The hint drifts left at a quarter of the knob's speed, but never more than half the spare
    // room in the clipped area. For example, 86px insets on a 600px track leave 428px; a 300px
    // hint allows 64px, so progress 200 shifts it by −50 and progress 400 is clamped to −64.
    val scrollableHintMaxWidth = maxOf(trackWidth - (paddingPx * 2), 0f)
    val scrollableHintMaxOffset = maxOf(scrollableHintMaxWidth - hintWidth, 0f) / 2f
    val hintTextScrollableOffset = (-state.progress.value / 4f).coerceIn(-scrollableHintMaxOffset, 0f)

    // trackWidth is measured after the 84dp horizontal padding, so it is the inner width the knob
    // travels in.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 84.dp, vertical = 10.dp)
            .height(height)
            .onGloballyPositioned { coordinates ->
                trackWidth = coordinates.size.width.toFloat()
            }
    ) {

        // Fixed start ring, 2dp smaller than the knob so that it sits under the knob at rest.
        Box(
            modifier = Modifier
                .size(height - 2.dp)
                .align(Alignment.Companion.CenterStart)
                .border(strokeWidth, Color.LightGray, CircleShape)
        )
        // 终点的虚线圆圈
        Canvas(
            modifier = Modifier
                .size(height)
                .align(Alignment.Companion.CenterEnd)
        ) {
            drawCircle(
                color = indicatorColor,
                style = Stroke(
                    width = strokeWidthPx,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f)
                )
            )
        }

        // clipToBounds hides the drifting hint wherever it would pass into the insets.
        Box(
            Modifier
                .align(Alignment.Companion.Center)
                .fillMaxWidth()
                .padding(horizontal = padding)
                .clipToBounds()
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Companion.Center)
                    .offset { IntOffset(x = hintTextScrollableOffset.roundToInt(), y = 0) }
                    .padding(horizontal = 8.dp)
                    .onGloballyPositioned {
                        hintWidth = it.size.width.toFloat()
                    },
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .width(16.dp)
                        .height(1.dp)
                        .background(indicatorLineColor)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    hintTextExt,
                    color = unlockHintTextColor,
                    fontSize = fontSize,
                    fontWeight = FontWeight.W600,
                    fontFamily = fontFamily
                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .width(16.dp)
                        .height(1.dp)
                        .background(indicatorLineColor)
                )
            }
        }

        // The offset comes before draggable in the chain, so the touch area moves together with
        // the drawn knob.
        Box(
            modifier = Modifier
                .offset { IntOffset(x = state.progress.value.roundToInt(), y = 0) }
                .size(height)
                .align(Alignment.Companion.CenterStart)
                .draggable(
                    state = rememberDraggableState { delta ->
                        val maxOffset = (trackWidth - slideWidthPx).coerceAtLeast(0f)
                        // Each delta launches its own snap, clamped to 0 through the free track so
                        // the knob never leaves the track.
                        coroutineScope.launch {
                            // 更新进度
                            state.progress.snapTo(
                                (state.progress.value + delta).coerceIn(0f, maxOffset)
                            )
                        }
                    },
                    orientation = Orientation.Horizontal,
                    enabled = !state.isActive.value,
                    onDragStopped = {
                        coroutineScope.launch {
                            // The release outcome is chosen from the same fraction that
                            // dragProgress uses.
                            val progress = state.progress.value / maxOf(trackWidth - slideWidthPx, 1f)
                            when {
                                // Near the end, the control completes in place without animating.
                                progress > 0.95f -> { // 完成滑动
                                    state.isActive.value = true

                                    onUnlock()
                                }

                                // Past 30%, the knob animates to maxDragDistance, so dragProgress
                                // ends near 0.9. Only after that is it marked active, which
                                // disables the draggable, and reported.
                                progress > 0.3f -> { // 阈值以上自动完成
                                    state.animateProgressTo(maxDragDistance)

                                    state.isActive.value = true
                                    onUnlock()
                                }

                                else -> { // 自动回退
                                    // Below 30%, the knob returns to the start and isActive stays
                                    // false, so dragging remains enabled.
                                    state.animateProgressTo(0f)
                                }
                            }
                        }
                    }
                )
        ) {
            CommonNeumorphicBox(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                shadowAlpha = basicShadowAlpha
            ) {
                Image(
                    painter = painterResource(com.renneTo.carlogbook.R.drawable.ic_unlock_up),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun rememberSlideToUnlockState(isActive: Boolean = false): AnimatedToggleState {
    // remember has no keys, so the argument only seeds the first composition and later changes to
    // it are ignored.
    return remember { AnimatedToggleState(isActive) }
}
