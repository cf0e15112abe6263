package app.member.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.db.write.ActionLambda
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.SettingMainVM
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo
import kotlin.sequences.v_2
import p1.u_2
import u1.z_2
import widget.DriveManagerHelper

// Kind 0 wraps the purchase button in MaterialTheme; any other kind draws the button itself.
class PurchaseButtonLambda(
    val memberCard: MemberCardVo,
    val viewModel: SettingMainVM,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Both branches need a Compose composer and a boxed Int; any other argument types fail the
     * casts with ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when(kind) {
            0 -> {
                val composer = composerArg as r_2
                val changed = changedArg as Int
                // condition is false only when the two low bits of changed are exactly 2 (binary
                // 10); mask0 is the lowest bit alone, 0 or 1.
                val condition = (changed and 3) != 2
                val mask0 = changed and 1
                if (composer.R(mask0, condition)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1102286017,
                            changed,
                            -1,
                            "com.renneTo.carlogbook.bussiness.setting.util.MemberLayoutManager.setupPurchaseButton.<anonymous> (MemberLayoutManager.kt:183)"
                        )
                    }
                    // The content is a new instance of this class with kind 1. Its key -404050283
                    // is the same one the kind-1 branch passes to traceEventStart.
                    MaterialTheme(
                        null,
                        null,
                        null,
                        rememberComposableLambda(
                            -404050283,
                            true,
                            PurchaseButtonLambda(memberCard, viewModel, 1),
                            composer,
                            54
                        ),
                        composer,
                        3072,
                        7
                    )
                    // Tracing is checked again here rather than remembered, so start and end each
                    // run only while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as r_2
                val changed = changedArg as Int
                val condition = (changed and 3) != 2
                val mask0 = changed and 1
                if (composer.R(mask0, condition)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -404050283,
                            changed,
                            -1,
                            "com.renneTo.carlogbook.bussiness.setting.util.MemberLayoutManager.setupPurchaseButton.<anonymous>.<anonymous> (MemberLayoutManager.kt:184)"
                        )
                    }
                    // The click handler is remembered and only rebuilt when the view model or card changes.
                    val inputsChanged = composer.i(viewModel) or composer.g(memberCard)
                    var onClick = composer.M()
                    // The slot is compared by identity with m_2.a, not by equality.
                    if (inputsChanged || onClick === m_2.a) {
                        // The handler captures the current viewModel and memberCard, so building
                        // it again after either changes keeps clicks from using old inputs.
                        onClick = ActionLambda(7, viewModel, memberCard)
                        composer.m0(onClick)
                    }
                    // The label is the card price joined with the renewal text. The second
                    // gradient list is the first in reverse order. The stored handler must be a
                    // Function0, or the cast to () -> Unit throws.
                    DriveManagerHelper.GradientButton(
                        u_2.a.fillMaxWidth().height(42.dp),
                        null,
                        v_2.o(memberCard.price, " 立即续费"),
                        13.sp,
                        Color(436207616),
                        false,
                        listOf(
                            z_2(z_2.b(0.3f, z_2.e)),
                            z_2(z_2.h)
                        ),
                        listOf(
                            z_2(z_2.h),
                            z_2(z_2.b(0.3f, z_2.e))
                        ),
                        z_2.e,
                        true,
                        R.font.pingfangsc_subset_buy_product_btn_500,
                        Color(4285179417L),
                        onClick as () -> Unit,
                        null,
                        composer,
                        918580230,
                        390,
                        16482
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
