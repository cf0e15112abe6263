/*
 * Composable lambda object that renders one of four pieces of content with arguments captured at
 * construction, chosen by variant. Invocation casts the first argument to a Composer and discards
 * the second argument's integer value. It then calls a ComposableSlot's Render,
 * DisplayModeToggleButton, a ComposableSection's Render or RenderVectorGroup, setting the lowest
 * changed bit through updateChangedFlags. The second and third constructors fix the variant at 1
 * and 3 and store the function or vector group in owner.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorGroup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ContentSlotLambda : Lambda<Any?>, kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    val variant: Int
    val owner: Any?
    val mask: Int
    /**
     * Holds a Modifier, except when built by the VectorGroup constructor, which stores a Map here.
     */
    val modifier: Any?
    val changed: Int

    constructor(
        owner: Any?,
        mask: Int,
        modifier: Modifier,
        changed: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.owner = owner
        this.mask = mask
        this.modifier = modifier
        this.changed = changed
    }

    constructor(
        modifier: Modifier,
        mask: Int,
        function: Function1<*, *>,
        changed: Int,
    ) : super(2) {
        variant = 1
        this.modifier = modifier
        this.mask = mask
        owner = function
        this.changed = changed
    }

    constructor(
        owner: VectorGroup,
        modifier: Map<*, *>,
        mask: Int,
        changed: Int,
    ) : super(2) {
        variant = 3
        this.owner = owner
        this.modifier = modifier
        this.mask = mask
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()

        // Any variant other than 0, 1 or 2 takes the vector-group branch and needs owner to be a
        // VectorGroup and modifier a Map.
        when (variant) {
            0 -> {
                (this.owner as ComposableSlot).Render(
                    this.modifier as Modifier,
                    composer,
                    mask,
                    updateChangedFlags(changed or 1),
                )
            }
            1 -> {
                DisplayModeToggleButton(
                    this.modifier as Modifier,
                    mask,
                    this.owner as Function1<*, *>,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }
            2 -> {
                (owner as ComposableSection).Render(
                    this.modifier as Modifier,
                    composer,
                    mask,
                    updateChangedFlags(changed or 1),
                )
            }
            else -> {
                // Here mask, not changed, gets its lowest bit set and is passed as the flags
                // argument, with changed passed unaltered after it.
                RenderVectorGroup(
                    owner as VectorGroup,
                    this.modifier as Map<*, *>,
                    composer,
                    updateChangedFlags(mask or 1),
                    changed,
                )
            }
        }

        return Unit
    }
}
