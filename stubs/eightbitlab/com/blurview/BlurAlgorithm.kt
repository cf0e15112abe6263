/*
 * Stand-in for BlurView (package eightbitlab.com.blurview), which is not served on Maven Central:
 * only the members the app calls.
 */
package eightbitlab.com.blurview

import android.graphics.Bitmap

/**
 * 模糊算法：返回按 radius 模糊后的位图（可就地修改传入的位图）。
 */
interface BlurAlgorithm {
    fun blur(bitmap: Bitmap, radius: Float): Bitmap
}
