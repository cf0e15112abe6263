/*
 * Fills the view with a radial gradient centred on the left edge at mid-height, coloured from a
 * WeatherTheme's start and end hex colours. setTheme blends those two colours at six fixed stops
 * and either applies them at once or tweens each one over 600 ms. The colors field holds the set
 * last applied, so a later switch starts from what is on screen. The shader depends on the view
 * size, so it is only built once onSizeChanged has recorded a non-zero width and height.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.renneTo.carlogbook.bussiness.main.enmus.WeatherTheme

/**
 * @Note 天气主题渐变背景视图
 * 根据 [WeatherTheme] 动态绘制从左侧起点到右侧渐淡的径向渐变
 * 支持平滑颜色渐变切换动画
 */
class WeatherGradientBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var theme: WeatherTheme = WeatherTheme.MILD
    private var width = DEFAULT_VALUE
    private var height = DEFAULT_VALUE
    /**
     * This stays empty until the first setTheme call and afterwards always holds one colour per
     * stop.
     */
    private var colors = intArrayOf()
    /**
     * This is kept so a new setTheme can cancel a transition that is still running.
     */
    private var colorAnimator: ValueAnimator? = null

    /** 固定的 stop 位置（6点渐变） */
    private val stops = floatArrayOf(0f, 0.2f, 0.4f, 0.65f, 0.85f, 1f)

    /** 根据起止颜色生成完整的渐变色数组（按 stop 位置插值） */
    private fun createGradientColors(startColor: Int, endColor: Int): IntArray {
        // Each stop value is the blend ratio: 0 gives the start colour, 1 gives the end colour,
        // and 0.4 gives 60% start and 40% end. That yields one colour per stop, matching the
        // positions array passed to RadialGradient.
        return stops.map { stop ->
            ColorUtils.blendARGB(startColor, endColor, stop)
        }.toIntArray()
    }

    fun setTheme(theme: WeatherTheme, animate: Boolean = false) {
        // Cancelling first stops an old animation's frames from overwriting colors after the new
        // target is chosen.
        colorAnimator?.cancel()
        // 尚无颜色时以新主题的颜色作为起点
        val startColors = if (colors.isEmpty()) {
            // With no earlier colours, start equals target, so an animated first call shows no
            // visible change.
            createGradientColors(
                Color.parseColor(theme.startColorHex),
                Color.parseColor(theme.endColorHex)
            )
        } else {
            // This may be a mid-animation snapshot, so the new transition continues from the
            // colours currently drawn.
            colors
        }

        this.theme = theme

        // 计算新的目标颜色
        val endColors = createGradientColors(
            Color.parseColor(theme.startColorHex),
            Color.parseColor(theme.endColorHex)
        )

        if (animate) {
            // 使用颜色渐变动画
            val evaluator = ArgbEvaluator()
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
                // Each frame builds a fresh array, stores it in colors, rebuilds the shader and
                // redraws; if the evaluator result is not an Int, the start colour is kept.
                addUpdateListener { animator ->
                    val fraction = animator.animatedFraction
                    // 对每个颜色进行插值
                    val animatedColors = IntArray(startColors.size) { index ->
                        evaluator.evaluate(
                            fraction,
                            startColors[index],
                            endColors[index]
                        ) as? Int ?: startColors[index]
                    }
                    colors = animatedColors
                    updateGradientShader(animatedColors)
                    invalidate()
                }
            }
            colorAnimator = valueAnimator
            valueAnimator.start()
        } else {
            colors = endColors
            updateGradientShader(endColors)
            invalidate()
        }
    }

    private fun updateGradientShader(animColors: IntArray) {
        // Before layout the colours are still stored, so onSizeChanged can apply them later.
        if (width == 0 || height == 0) return

        // The radius scales with the width in dp, at 550 × 1.05 per 390 dp. For example, a 390 dp
        // wide view gets a radius of 577.5 dp, so the last stop lies past the right edge.
        val radiusPx = ConvertUtils.dp2px(ConvertUtils.px2dp(width.toFloat()) / 390f * 550f * 1.05f).toFloat()
        // CLAMP paints anything beyond the radius in the last colour.
        val radialShader = RadialGradient(
            0f,       // 圆心 x：边缘
            height / 2f,   // 圆心 y：垂直居中
            radiusPx,
            animColors,
            stops,
            Shader.TileMode.CLAMP
        )

        // 设置为 Paint 的 shader
        paint.shader = radialShader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 铺满整个 View
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w
        this.height = h
        // Two or more colours means a theme was already applied. Otherwise the current theme, MILD
        // unless one was set, is applied without animation.
        if (colors.size >= 2) {
            updateGradientShader(colors)
        } else {
            setTheme(theme)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
