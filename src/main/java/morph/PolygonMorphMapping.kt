/*
 * Splits the outlines of two rounded polygons into matched pairs of cubics so one can be morphed
 * into the other. Both polygons are measured, their features are matched to get a piecewise-linear
 * progress mapping, and the end outline is rotated so its progress 0 lines up with the start's.
 * The two cubic lists are then walked together, cutting whichever cubic reaches further so every
 * pair covers the same progress range; pairs is fully built by the end of construction.
 */
package morph

import androidx.collection.MutableFloatList
import androidx.graphics.shapes.featureMapper
import androidx.graphics.shapes.linearMap
import androidx.graphics.shapes.positiveModulo
import geometry.CenterMeasurer
import io.sentry.config.a_2
import kotlin.math.min

/**
 * Class used for mapping and precomputing the morphing between two instances of [RoundedPolygon]
 */
class PolygonMorphMapping(start: RoundedPolygon, end: RoundedPolygon) {

    /**
     * List of [Cubic] matches.
     */
    val pairs: ArrayList<Pair<Cubic, Cubic>>

    init {
        val measuredStart = a_2.N(CenterMeasurer(start.centerX, start.centerY, 1), start)
        var measuredEnd = a_2.N(CenterMeasurer(end.centerX, end.centerY, 1), end)
        val startFeatures = measuredStart.features
        val endFeatures = measuredEnd.features
        val mapper = featureMapper(startFeatures, endFeatures)
        val sourceValues = mapper.sourceValues
        val targetValues = mapper.targetValues
        // Progress on the end polygon that corresponds to progress 0 on the start polygon
        val cutPoint = linearMap(sourceValues, targetValues, 0f)
        val endCubics = measuredEnd.cubics
        require(cutPoint in 0f..1f) { "Cutting point is expected to be between 0 and 1" }
        // A cut point at or near zero needs no rotation, so the end polygon is used as measured.
        if (cutPoint >= 0.0001f) {
            // Rotate the end polygon so that its outline starts at the cut point
            val targetIndex = endCubics.indexOfFirst { cutPoint <= it.endProgress && it.startProgress <= cutPoint }
            val (firstHalf, secondHalf) = endCubics[targetIndex].cutAtProgress(cutPoint)
            val cubics = mutableListOf(secondHalf.cubic)
            for (i in 1 until endCubics.size) {
                cubics.add(endCubics[(i + targetIndex) % endCubics.size].cubic)
            }
            cubics.add(firstHalf.cubic)
            // Boundaries for the rotated outline, one more than its cubics: with three cubics
            // ending at 0.4, 0.7 and 1.0 and cutPoint 0.25 inside the first, this gives 0, 0.15,
            // 0.45, 0.75, 1.
            val outlineProgress = MutableFloatList(endCubics.size + 2)
            for (i in 0 until endCubics.size + 2) {
                outlineProgress.add(
                    when (i) {
                        0 -> 0f
                        endCubics.size + 1 -> 1f
                        else -> positiveModulo(
                            endCubics[(targetIndex + i - 1) % endCubics.size].endProgress - cutPoint,
                            1f
                        )
                    }
                )
            }
            // Feature positions are shifted by the same cutPoint so they stay aligned with the
            // rotated cubics.
            val features = buildList {
                for (i in endFeatures.indices) {
                    add(
                        ProgressableFeature(
                            positiveModulo(endFeatures[i].progress - cutPoint, 1f),
                            endFeatures[i].feature
                        )
                    )
                }
            }
            measuredEnd = MeasuredPolygon(measuredEnd.measurer, features, cubics, outlineProgress)
        }

        val result = ArrayList<Pair<Cubic, Cubic>>()
        var startCubic = measuredStart.getOrNull(0)
        var endCubic = measuredEnd.getOrNull(0)
        var startIndex = 1
        var endIndex = 1
        while (startCubic != null && endCubic != null) {
            // The last cubic is treated as ending at exactly 1 so rounding cannot leave a tiny
            // unmatched remainder.
            val startProgress = if (startIndex == measuredStart.cubics.size) {
                1f
            } else {
                startCubic.endProgress
            }
            val endProgress = if (endIndex == measuredEnd.cubics.size) {
                1f
            } else {
                // Adds cutPoint back to undo the rotation, then maps end progress into start
                // progress so both sides compare on one scale.
                linearMap(targetValues, sourceValues, positiveModulo(endCubic.endProgress + cutPoint, 1f))
            }
            val minProgress = min(startProgress, endProgress)
            // A cubic ending within 1e-6 of the nearer end is taken whole instead of being cut
            // into a sliver.
            val threshold = 1e-6f + minProgress
            // Cut the cubic that reaches further, advance past the one that ends first
            val (startSegment, nextStart) = if (startProgress > threshold) {
                startCubic.cutAtProgress(minProgress)
            } else {
                startCubic to measuredStart.getOrNull(startIndex++)
            }
            startCubic = nextStart
            val (endSegment, nextEnd) = if (endProgress > threshold) {
                endCubic.cutAtProgress(
                    positiveModulo(linearMap(sourceValues, targetValues, minProgress) - cutPoint, 1f)
                )
            } else {
                endCubic to measuredEnd.getOrNull(endIndex++)
            }
            endCubic = nextEnd
            result.add(startSegment.cubic to endSegment.cubic)
        }
        // Both outlines must run out together; a leftover cubic on either side throws
        // IllegalArgumentException.
        require(startCubic == null && endCubic == null) {
            "Expected both Polygon's Cubic to be fully matched"
        }
        pairs = result
    }
}
