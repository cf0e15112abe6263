/*
 * Pairs a feature with its progress position along the polygon outline.
 */
package morph

data class ProgressableFeature(
    val progress: Float,
    val feature: Feature
)
