/*
 * Provides a FrameLayout that paints a rounded card with a drop shadow behind its children. Shadow
 * color, blur, offsets, corner radius and card color come from XML attributes, with dp-based
 * defaults. onDraw insets the card far enough for the shadow to fit inside the view. onSizeChanged
 * then clips the whole view to a rounded outline.
 */
package com.renneTo.carlogbook.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.renneTo.carlogbook.R
import kotlin.math.abs

class ShadowCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var shadowRadius: Float = getDp(10f)
    private var shadowDx: Float = getDp(4f)
    private var shadowDy: Float = getDp(4f)
    private var cornerRadius: Float = getDp(12f)

    init {
        // On older Android versions, setShadowLayer on shapes is drawn only with software
        // rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, null)


        val defaultShadowColor = Color.parseColor("#33000000")
        val defaultRadius = getDp(10f)
        val defaultDx = getDp(4f)
        val defaultDy = getDp(4f)
        val defaultCorner = getDp(12f)


        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowCardView)
        val shadowColor = ta.getColor(R.styleable.ShadowCardView_shadowColor, defaultShadowColor)
        shadowRadius = ta.getDimension(R.styleable.ShadowCardView_shadowRadius, defaultRadius)
        shadowDx = ta.getDimension(R.styleable.ShadowCardView_shadowDx, defaultDx)
        shadowDy = ta.getDimension(R.styleable.ShadowCardView_shadowDy, defaultDy)
        cornerRadius = ta.getDimension(R.styleable.ShadowCardView_cornerRadius, defaultCorner)
        val cardBackgroundColor =
            ta.getColor(R.styleable.ShadowCardView_cardBackgroundColor, Color.WHITE)
        ta.recycle()

        shadowPaint.apply {
            // A transparent fill leaves only the shadow visible; the card colour comes from
            // backgroundPaint, drawn over it.
            color = Color.TRANSPARENT
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }

        backgroundPaint.apply {
            color = cardBackgroundColor
        }

        // FrameLayout skips onDraw by default; this turns it on.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // With a 4dp offset and a 10dp radius, the card is inset 14dp on every side.
        val shadowPadding = maxOf(abs(shadowDx), abs(shadowDy)) + shadowRadius
        val shadowRect = RectF(
            shadowPadding,
            shadowPadding,
            width - shadowPadding,
            height - shadowPadding
        )

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, backgroundPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        outlineProvider = object : ViewOutlineProvider() {
            // The outline spans the whole view, not the inset card, and clipToOutline cuts
            // children to it.
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, w, h, cornerRadius)
        }
        clipToOutline = true
    }
}
