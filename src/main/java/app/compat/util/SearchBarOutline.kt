/*
 * Builds the outline of a search bar as a rounded rectangle filling the given size. Its corner
 * radius follows an animated progress value read from the shared parameters object. Equality and
 * hashing go by that parameters object's identity, so outlines built on the same object compare
 * equal.
 */
package app.compat.util

import anim.AnimatedValue
import androidx.compose.foundation.text.selection.j1_2
import androidx.compose.material3.SearchBarCornerRadius
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.times
import graphics.GenericOutline
import graphics.OutlineShape
import graphics.PlatformPath
import graphics.ShapeOutline
import graphics.ShapePath
import pathops.PathOps
import unit.ScreenDensity

class SearchBarOutline(val parameters: j1_2) : OutlineShape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: ScreenDensity,
    ): ShapeOutline {
        val path: ShapePath = Path()
        // The pixel conversion uses the density held in the parameters, not the density argument.
        val parameterDensity = parameters.b as ScreenDensity
        val progress = parameters.c as AnimatedValue
        // The corner radius shrinks as the progress value goes towards 1.
        val radius = parameterDensity.toPx(
            (1 - (progress.currentValue() as Number).toFloat()) * SearchBarCornerRadius
        )
        // toRect places the rectangle at the origin, covering the whole size.
        PathOps.addRoundRect(path, RoundRect(size.toRect(), CornerRadius(radius)))
        val platformPath = path as PlatformPath
        platformPath.close()
        return GenericOutline(platformPath)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val otherOutline = other as? SearchBarOutline
            // Parameters are compared by reference. A non-SearchBarOutline casts to null, so it
            // yields null here and is always unequal.
            if (otherOutline?.parameters !== parameters) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Equal outlines share one parameters object, so they always share this hash.
        return parameters.hashCode()
    }
}
