/*
 * Bundles the arguments of one drawer-sheet call with a selector so that invoking it with a
 * Composer repeats that exact call. Both branches receive the same stored values and differ only
 * in the target function.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

// kind 0 draws the dismissible sheet, any other kind the modal one.
class DrawerSheetLambda(
    val drawerState: DrawerState,
    val modifier: Modifier,
    val drawerShape: Shape,
    val containerColor: Color,
    val contentColor: Color,
    val tonalElevation: Dp,
    val drawerStyle: WindowInsets,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
    val changedExtra: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The flags argument is not read. The stored changed value drives the call instead, so each
     * replay passes the same recorded state.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 1 on the stored flags before updateChangedFlags adjusts them is the same
        // step used by the other wrappers here.
        val changedFlags = updateChangedFlags(changed or 1)
        when (kind) {
            // Only the first flag word is recomputed. changedExtra is forwarded exactly as stored.
            0 -> NavigationDrawerKt.DismissibleDrawerSheet_Snr_uVM(drawerState, modifier, drawerShape, containerColor, contentColor, tonalElevation, drawerStyle, content, composer, changedFlags, changedExtra)
            else -> NavigationDrawerKt.ModalDrawerSheet_Snr_uVM(drawerState, modifier, drawerShape, containerColor, contentColor, tonalElevation, drawerStyle, content, composer, changedFlags, changedExtra)
        }
    }
}
