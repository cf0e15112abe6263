/*
 * Holds a tagged group of seven float measurements, a children list and a decorations list, and
 * gives it value equality and iteration. equals and hashCode read the same fields, tag first and
 * the two lists last, so groups that compare equal also hash equal.
 */
package app.layout.model

import kotlin.collections.x_2
import kotlin.sequences.v_2

/**
 * 由名称、七个浮点参数和两个列表组成的分组节点，可以迭代。
 */
public class StyledGroup(
    public val tag: String,
    public val paddingStart: Float,
    public val paddingTop: Float,
    public val paddingEnd: Float,
    public val paddingBottom: Float,
    public val cornerRadius: Float,
    public val strokeWidth: Float,
    public val elevation: Float,
    public val children: List<Any?>,
    decorations: ArrayList<Any?>,
) : LayoutStyleBase(), Iterable<Any?> {

    /**
     * The field refers to the very ArrayList passed in, so later changes to that list show through
     * here and in equals and hashCode.
     */
    public val decorations: List<Any?> = decorations

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is StyledGroup) {
            if (this.tag != other.tag) {
                return false
            }
            // Floats compare with ==, so a NaN in any field makes a group unequal to a separate
            // group with the same values, while 0.0 and -0.0 match.
            if (this.paddingStart == other.paddingStart &&
                this.paddingTop == other.paddingTop &&
                this.paddingEnd == other.paddingEnd &&
                this.paddingBottom == other.paddingBottom &&
                this.cornerRadius == other.cornerRadius &&
                this.strokeWidth == other.strokeWidth &&
                this.elevation == other.elevation
            ) {
                if (this.children != other.children) {
                    return false
                }
                if (this.decorations != other.decorations) {
                    return false
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val partial = v_2.c(
            v_2.c(
                v_2.c(
                    v_2.c(
                        v_2.c(
                            v_2.c(
                                v_2.c(tag.hashCode() * 31, paddingStart, 31),
                                paddingTop,
                                31,
                            ),
                            paddingEnd,
                            31,
                        ),
                        paddingBottom,
                        31,
                    ),
                    cornerRadius,
                    31,
                ),
                strokeWidth,
                31,
            ),
            elevation,
            31,
        )
        // Lists hash by content, and an empty list hashes to 1. With a partial of 5, empty
        // children give (1 + 5) * 31 = 186, and empty decorations then add 1 for 187.
        val withChildren = (children.hashCode() + partial) * 31
        return decorations.hashCode() + withChildren
    }

    override fun iterator(): Iterator<Any?> {
        return x_2(this)
    }
}
