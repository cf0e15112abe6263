/*
 * Draws a decorative SVG asset rotated 30 degrees about the view's top-left corner and moved up
 * past the status bar inset. The asset is parsed and rendered once in init into a Picture. onDraw
 * replays that Picture on every frame, with the rotation and translation wrapped in a canvas save
 * and restore. If loading throws, svgPicture stays null and onDraw draws nothing beyond the
 * superclass.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Picture
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.caverock.androidsvg.SVG

/**
 * @desc 以左上角为原点旋转绘制SVG图腾的View
 */
class SkewedRectangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * This is null until init succeeds; onDraw skips drawing while it is null.
     */
    private var svgPicture: Picture? = null

    init {
        // A plain View that is neither clickable nor focusable does not consume touches or take
        // focus.
        isClickable = false
        isFocusable = false
        try {
            val inputStream = context.assets.open("icon_main_totem.svg")
            val svg = SVG.getFromInputStream(inputStream)
            // 按dp设置文档尺寸
            svg.setDocumentWidth("${ConvertUtils.dp2px(233f)}px")
            svg.setDocumentHeight("${ConvertUtils.dp2px(490f)}px")

            svgPicture = svg.renderToPicture()
            LogUtils.d("SkewedRectangleView", "SVG loaded successfully")
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("SkewedRectangleView",  "SVG load failed", e)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        svgPicture?.let { picture ->
            val saveCount = canvas.save()
            try {

                // 1. 获取状态栏高度作为顶部间距，无效时使用24dp
                val topPadding = ViewCompat.getRootWindowInsets(this)
                    ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top?.takeIf { it > 0 }
                    ?: ConvertUtils.dp2px(24f)

                // 2. 先旋转
                val rotationAngle = 30f
                val extraHeightFactor = 0.62f
                // For example, at 3x density the picture is 1470px tall, so extraHeight is 911.4.
                // With a 72px inset the picture is drawn 839.4px up along the rotated y axis.
                val extraHeight = picture.height * extraHeightFactor

                canvas.rotate(
                    rotationAngle, 0f, 0f
                )
                // A factor of 0 gives no horizontal shift, so only the vertical term of the
                // translate below has any effect.
                val shiftLeftPx = picture.width * 0.0f
                canvas.translate(-shiftLeftPx, -(extraHeight - topPadding))

                // 执行渲染
                canvas.drawPicture(picture)
            } finally {
                // This undoes both the rotate and the translate even if drawing throws, so later
                // drawing on the same canvas is unaffected.
                canvas.restoreToCount(saveCount)
            }
        }
    }
}
