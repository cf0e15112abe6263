/*
 * Immutable pair of yi and ji strings, compared by both values.
 */
package app.bill

data class AlmanacText(
    val yi: String,
    val ji: String
)
