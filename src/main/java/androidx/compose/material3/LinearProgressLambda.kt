/*
 * Stores the arguments of one linear progress indicator call so that invoking it with a Composer
 * draws the indicator again. The progress lambda is kept as a function, so each replay reads the
 * current value rather than a captured number.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class LinearProgressLambda(
    val progress: () -> Float,
    val modifier: Modifier,
    val color: Color,
    val trackColor: Color,
    val strokeCap: StrokeCap,
    val trackStroke: Dp,
    val content: DrawScope.() -> Unit,
    val changed: Int,
    val changedExtra: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit is forced on the stored changed flags, while changedExtra passes through
        // untouched. The flags parameter of invoke is not used.
        val changedFlags = updateChangedFlags(changed or 1)
        ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(
            progress, modifier, color, trackColor, strokeCap, trackStroke,
            content, composer, changedFlags, changedExtra,
        )
    }
}
