/*
 * Emits a full-size box that stacks two rounded layers and then shows either caller-supplied
 * content or a line or two of text. invoke reads the changed bitmask to decide whether to run the
 * body. When it runs, it emits the box node, writes its measure policy, local map and modifier,
 * and adds the children in drawing order. Trace events bracket the body only while a trace is in
 * progress.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o4
import androidx.compose.runtime.r_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.j_2
import com.renneTo.carlogbook.bussiness.main.view.customview.ProtectedFontTextKt
import layout.BoxContentScope
import paint.ColorValue
import paint.FillBrush
import shape.BrushFactory
import ui.Alignments
import ui.BaseModifier
import units.TextUnits

/**
 * color fills the bottom layer and brush fills the one above it. fontSize, singleLine, text,
 * textColor and fontWeight are used only when content is null.
 */
class NeumorphicBoxContent(
    @JvmField val color: Long,
    @JvmField val brush: FillBrush,
    @JvmField val content: Function3<Any?, Any?, Any?, Any?>?,
    @JvmField val fontSize: Long,
    @JvmField val singleLine: Boolean,
    @JvmField val text: String,
    @JvmField val textColor: Long,
    @JvmField val fontWeight: Int?
) : Function3<BoxContentScope, n_2, Int, Unit> {
    override fun invoke(scope: BoxContentScope, composer: n_2, changed: Int) {
        // 根据 changed 标记判断本次是否需要执行，否则跳过整个分组
        val needsUpdate = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as r_2
        if (composerImpl.R(forceFlag, needsUpdate)) {
            // This start is paired with traceEventEnd after the children, and both sit behind the
            // same isTraceInProgress check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1466168513, changed, -1,
                    "PurchaseButton.<anonymous> (PurchaseButton.kt:122)"
                )
            }
            val baseModifier = BaseModifier.instance
            // The box fills the available size and uses Alignments.contentAlignment, which the
            // text below reuses.
            val fillModifier = SizeKt.`fillMaxSize$default`(baseModifier, 0.0f, 1, null)
            val alignment = Alignments.contentAlignment
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0)
            val localMap = composerImpl.m()
            val materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, fillModifier)
            val nodeFactory = j_2.b
            // If composerImpl.a is null, invalidApplier is called before any node work.
            if (composerImpl.a == null) {
                ComposablesKt.invalidApplier()
            }
            composerImpl.f0()
            if (composerImpl.P) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.p0()
            }
            o4.b(composerImpl, measurePolicy, j_2.f)
            o4.b(composerImpl, localMap, j_2.e)
            val setCompositeKeyHash = j_2.g
            // The key hash is written when P is set or when M() differs from compositeKeyHash.
            if (composerImpl.P || composerImpl.M() != compositeKeyHash) {
                ComposeUtils.setNodeKey(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            o4.b(composerImpl, materializedModifier, j_2.d)
            val boxScope = a_2.a
            val gradientModifier = boxScope.b()
            // Both gradient stops are color, so the bottom layer is a flat fill. It shares the 10f
            // corner radius with the brush layer, so their outlines match.
            val gradient = BrushFactory.gradient(listOf(ColorValue(color), ColorValue(color)), 0.0f, 0.0f, 14)
            val cornerRadius = 10f
            BoxKt.Box(
                BackgroundKt.`background$default`(
                    gradientModifier,
                    gradient,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius),
                    0.0f,
                    4,
                    null
                ),
                composerImpl,
                0
            )
            val backgroundModifier = boxScope.b()
            val cornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
            // Added after the color box, so the brush layer is drawn on top of it.
            BoxKt.Box(
                BackgroundKt.`background$default`(backgroundModifier, brush, cornerShape, 0.0f, 4, null),
                composerImpl,
                0
            )
            val customContent = content
            // Exactly one of content or the text is shown, and content receives the box scope to
            // lay itself out.
            if (customContent != null) {
                // 自定义显示的内容
                composerImpl.b0(-683098126)
                customContent.invoke(boxScope, composerImpl, 6)
                composerImpl.r(false)
            } else {
                composerImpl.b0(-683039040)
                val textSize = TextUnits.rawValue(fontSize)
                // singleLine gives one line cut with an ellipsis at the end. Otherwise up to two
                // lines are allowed with no truncation set.
                val maxLines = if (singleLine) 1 else 2
                val overflow = if (singleLine) TextUtils.TruncateAt.END else null
                // The text modifier is built from baseModifier and the same alignment given to the
                // measure policy.
                val textModifier = boxScope.a(baseModifier, alignment)
                ProtectedFontTextKt.ProtectedFontText_LjegJe0(
                    text, textModifier, textSize, textColor, fontWeight, 0, null, null, maxLines, overflow,
                    false, 0, 0, 0, composerImpl, 0, 0, 15584
                )
                composerImpl.r(false)
            }
            composerImpl.r(true)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composerImpl.U()
        }
    }
}
