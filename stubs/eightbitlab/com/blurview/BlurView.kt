/*
 * Stand-in for BlurView (package eightbitlab.com.blurview), which is not served on Maven Central:
 * only the members the app calls.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * BlurView（库未发布到 Maven，按调用处所用的 API 编写）：先绘制根布局在本视图下方区域的缩小模糊快照，再绘制子视图。
 */
open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var rootView: ViewGroup? = null
    private var frameClearDrawable: Drawable? = null
    private var blurAlgorithm: BlurAlgorithm? = null
    private var blurRadius = 16f
    private var isCapturing = false
    private var blurred: Bitmap? = null
    // Like the library, the root is captured before each frame: drawn from draw(), the root's dispatchDraw would run
    // inside its own and clear its shared child order list (a crash once a child has elevation, such as a snackbar).
    private val capture = ViewTreeObserver.OnPreDrawListener { blurred = snapshot(); true }

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup): BlurView = apply {
        this.rootView = rootView
        viewTreeObserver.removeOnPreDrawListener(capture)
        viewTreeObserver.addOnPreDrawListener(capture)
        invalidate()
    }

    fun setFrameClearDrawable(drawable: Drawable?): BlurView = apply { frameClearDrawable = drawable }

    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurView = apply { blurAlgorithm = algorithm }

    fun setBlurRadius(radius: Float): BlurView = apply { blurRadius = radius }

    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurView = this

    private fun snapshot(): Bitmap? {
        val root = rootView ?: return null
        val algorithm = blurAlgorithm ?: return null
        if (width <= 0 || height <= 0) return null
        // The root is drawn into the snapshot, which draws this view again; that nested pass skips the blur.
        isCapturing = true
        val bitmap = Bitmap.createBitmap(maxOf(width / SCALE, 1), maxOf(height / SCALE, 1), Bitmap.Config.ARGB_8888)
        val snapshot = Canvas(bitmap)
        val rootLocation = IntArray(2).also { root.getLocationOnScreen(it) }
        val location = IntArray(2).also { getLocationOnScreen(it) }
        snapshot.scale(1f / SCALE, 1f / SCALE)
        snapshot.translate((rootLocation[0] - location[0]).toFloat(), (rootLocation[1] - location[1]).toFloat())
        frameClearDrawable?.draw(snapshot)
        root.draw(snapshot)
        isCapturing = false
        return algorithm.blur(bitmap, blurRadius / SCALE)
    }

    override fun draw(canvas: Canvas) {
        val blurred = blurred
        if (!isCapturing && blurred != null) {
            canvas.save()
            canvas.scale(SCALE.toFloat(), SCALE.toFloat())
            canvas.drawBitmap(blurred, 0f, 0f, null)
            canvas.restore()
        }
        super.draw(canvas)
    }

    private companion object {
        const val SCALE = 8
    }
}
