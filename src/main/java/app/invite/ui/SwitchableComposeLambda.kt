package app.invite.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renneTo.carlogbook.bussiness.setting.view.activity.PointsWithdrawalActivity

import kotlin.jvm.functions.Function2

import app.graphics.ColorValue
import app.ui.modifier.ModifierRoot
import app.widget.GradientButtons

/**
 * Kind 0 draws the invite button here; any other kind passes content and the same arguments to
 * PointsWithdrawalActivity.
 */
class SwitchableComposeLambda(
    val content: () -> Unit,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> invokeKind0(p1, p2)
            else -> PointsWithdrawalActivity.renderWithdrawalContent(content, p1 as n_2, p2 as Int)
        }
    }

    private fun invokeKind0(p1: Any?, p2: Any?): Any {
        val entity = (p1 as n_2) as r_2
        val intValue = p2 as Int
        // Bit 0 of p2 goes in unchanged; the second argument is false only when the low two bits
        // are exactly 2, so p2 = 2 gives false and p2 = 3 gives true.
        if (entity.R(intValue and 0x1, ((intValue and 0x3) != 0x2))) {
            // traceEventStart and traceEventEnd are each guarded by isTraceInProgress; keep them
            // paired on the same path.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1111562572,
                    intValue,
                    -1,
                    "com.renneTo.carlogbook.bussiness.databinding.view.ViewAdapter.setInviteNowComposeContent.<anonymous>.<anonymous> (ViewAdapter.kt:26)"
                )
            }
            val modifier =
                ModifierRoot.INSTANCE
                    .fillMaxWidth()
                    .height(42.dp)
            val textSize = 13.sp
            val textColor = Color(436207616)
            val base = ColorValue.BASE
            val strokeColor = Color(4285179417L)
            val gradient =
                listOf(
                    ColorValue(ColorValue.withAlpha(0.3f, base)),
                    ColorValue(ColorValue.HIGHLIGHT),
                )
            // Uses the same two colours as gradient, in reverse order.
            val borderGradient =
                listOf(
                    ColorValue(ColorValue.HIGHLIGHT),
                    ColorValue(ColorValue.withAlpha(0.3f, base)),
                )
            GradientButtons.render(
                modifier,
                null,
                "立即邀请",
                textSize,
                textColor,
                false,
                gradient,
                borderGradient,
                base,
                false,
                null,
                strokeColor,
                content,
                null,
                entity,
                918580614,
                3456,
                19554,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            entity.U()
        }
        return Unit
    }
}
