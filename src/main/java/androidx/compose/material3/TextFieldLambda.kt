/*
 * Captures every argument of a text-field decoration-box call so that invoking it with a Composer
 * repeats the call. Two public constructors choose the target by the type of host. Each accepts
 * its parameters in the order of its own target's signature and reorders them into the shared
 * private field layout. The host is kept as Any and cast back at invoke time according to kind.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.material3.internal.TextFieldType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda

// kind 0 decorates through a TextFieldHost, kind 1 through CommonDecorationBox with the host as TextFieldType.
class TextFieldLambda private constructor(
    val kind: Int,
    val host: Any,
    val text: String,
    val innerTextField: @Composable () -> Unit,
    val visualTransformation: VisualTransformation,
    val leadingIcon: @Composable () -> Unit,
    val trailingIcon: @Composable () -> Unit,
    val prefix: @Composable () -> Unit,
    val suffix: @Composable () -> Unit,
    val label: @Composable () -> Unit,
    val placeholder: @Composable () -> Unit,
    val supportingText: @Composable () -> Unit,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val interactionSource: MutableInteractionSource,
    val contentPadding: PaddingValues,
    val colors: TextFieldColors,
    val container: @Composable () -> Unit,
    val changed: Int,
    val changedExtra: Int,
    val mask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Sets kind 0. Its parameter order follows DecorationBox, with enabled and readOnly before
     * visualTransformation and colors before contentPadding, which differs from the field order.
     */
    constructor(
        host: TextFieldHost,
        text: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        readOnly: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        singleLine: Boolean,
        leadingIcon: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit,
        prefix: @Composable () -> Unit,
        suffix: @Composable () -> Unit,
        label: @Composable () -> Unit,
        placeholder: @Composable () -> Unit,
        supportingText: @Composable () -> Unit,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        container: @Composable () -> Unit,
        changed: Int,
        changedExtra: Int,
        mask: Int,
    ) : this(
        0, host, text, innerTextField, visualTransformation, leadingIcon, trailingIcon,
        prefix, suffix, label, placeholder, supportingText,
        enabled, readOnly, singleLine, interactionSource, contentPadding, colors,
        container, changed, changedExtra, mask,
    )

    /**
     * Sets kind 1. Its parameter order matches CommonDecorationBox, which is also the order of the
     * private fields.
     */
    constructor(
        host: TextFieldType,
        text: String,
        innerTextField: @Composable () -> Unit,
        visualTransformation: VisualTransformation,
        leadingIcon: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit,
        prefix: @Composable () -> Unit,
        suffix: @Composable () -> Unit,
        label: @Composable () -> Unit,
        placeholder: @Composable () -> Unit,
        supportingText: @Composable () -> Unit,
        enabled: Boolean,
        readOnly: Boolean,
        singleLine: Boolean,
        interactionSource: MutableInteractionSource,
        contentPadding: PaddingValues,
        colors: TextFieldColors,
        container: @Composable () -> Unit,
        changed: Int,
        changedExtra: Int,
        mask: Int,
    ) : this(
        1, host, text, innerTextField, visualTransformation, leadingIcon, trailingIcon,
        prefix, suffix, label, placeholder, supportingText,
        enabled, readOnly, singleLine, interactionSource, contentPadding, colors,
        container, changed, changedExtra, mask,
    )

    /**
     * Because the primary constructor is private, kind is set only by the matching public
     * constructor. So the cast below always finds the host type that constructor accepted.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 1 is forced on the first flag word before adjustment, as in the drawer and progress
        // wrappers.
        val changedFlags = updateChangedFlags(changed or 1)
        // Unlike those wrappers, this one also runs changedExtra through updateChangedFlags, but
        // without setting any bit. The mask value is forwarded as stored.
        val changedExtraFlags = updateChangedFlags(changedExtra)
        when (kind) {
            // The arguments are passed back in DecorationBox order, not field order. A reordering
            // mistake here would silently swap same-typed slots such as leadingIcon and
            // trailingIcon.
            0 -> (host as TextFieldHost).DecorationBox(
                text, innerTextField, enabled, readOnly, visualTransformation,
                interactionSource, singleLine, leadingIcon, trailingIcon, prefix, suffix,
                label, placeholder, supportingText, colors, contentPadding,
                container, composer, changedFlags, changedExtraFlags, mask,
            )

            else -> TextFieldImplKt.CommonDecorationBox(
                host as TextFieldType, text, innerTextField, visualTransformation, leadingIcon, trailingIcon,
                prefix, suffix, label, placeholder, supportingText,
                enabled, readOnly, singleLine, interactionSource, contentPadding, colors,
                container, composer, changedFlags, changedExtraFlags, mask,
            )
        }
    }
}
