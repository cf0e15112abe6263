/*
 * Composable lambda object that re-invokes a tab row implementation with the captured modifier,
 * colors, indicator, tab content and divider; variant 0 calls TabRowImpl and any other value calls
 * TabRowWithSubcomposeImpl.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * backgroundColor and foregroundColor are passed on as raw Long values, unchanged.
 */
class TabRowContentLambda(
    val modifier: Modifier,
    val backgroundColor: Long,
    val foregroundColor: Long,
    val indicator: Function3<*, *, *, *>,
    val tabContent: Function2<*, *, *>,
    val divider: Function2<*, *, *>,
    val changed: Int,
    val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Both branches set the lowest bit of changed before updateChangedFlags, and both
                // read the second argument's integer value and drop it.
                val updatedChanged = updateChangedFlags(changed or 1)
                TabRowImpl(
                    modifier,
                    backgroundColor,
                    foregroundColor,
                    indicator,
                    tabContent,
                    divider,
                    composer,
                    updatedChanged,
                )
                Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedChanged = updateChangedFlags(changed or 1)
                TabRowWithSubcomposeImpl(
                    modifier,
                    backgroundColor,
                    foregroundColor,
                    indicator,
                    tabContent,
                    divider,
                    composer,
                    updatedChanged,
                )
                Unit
            }
        }
    }
}
