/*
 * Renders the buy button for a member card item, using one class for two nested composable lambdas
 * chosen by mode. Mode 0 draws nothing unless item.isPurchasable(). If it is, it wraps a
 * remembered mode-1 copy of itself in MaterialTheme. Any other mode draws a fixed-label button
 * whose size, text size, colors and gradients depend on item.isRecommended(). The adapter,
 * binding, callback and position pass unchanged from the outer instance to the inner one and then
 * into the ItemActionLambda click action. That action is cached in the composer and rebuilt only
 * when those inputs change or nothing is stored yet.
 */
package setting.adapter;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.databinding.ViewDataBinding;

import app.model.MorePackageBean;
import ui.DriveManagerHelper;
import com.renneTo.carlogbook.R$font;
import com.renneTo.carlogbook.bussiness.setting.vo.MemberCardVo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p1.u_2;
import p1.x_2;

import u1.z_2;

public final class MemberCardItemLambda implements Function2 {
    /**
     * 0 selects the purchasability check, and every other value selects the button body. The outer
     * lambda only ever creates the inner one with 1.
     */
    public final int mode;
    public final MixedItemAdapter adapter;
    /**
     * Used only as a click-action input. It is checked through g when deciding whether to rebuild
     * the action, then handed to ItemActionLambda.
     */
    public final MorePackageBean callback;
    public final ViewDataBinding binding;
    public final int position;
    public final MemberCardVo item;

    /**
     * Stores all six values as given, with no checks. A null item fails only when invoke calls
     * isPurchasable or isRecommended on it.
     */
    public MemberCardItemLambda( MemberCardVo item,  MixedItemAdapter mixedItemAdapter,  ViewDataBinding viewDataBinding,  MorePackageBean callback, int position, int mode) {
        this.mode = mode;
        this.item = item;
        this.adapter = mixedItemAdapter;
        this.binding = viewDataBinding;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                r_2 composer = (r_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Worked flags: a changed value of 2 gives R(0, false), and 3 gives R(1, true).
                // When R returns false, the whole body is skipped and only U runs.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1731120843, intValue, -1, "com.sampleco.carlogbook.bussiness.setting.adapter.MemberCardAdapter.onItemBind.<anonymous> (MemberCardAdapter.kt:74)");
                    }
                    // A card that is not purchasable emits only an empty b0/r(false) pair, so no
                    // button appears.
                    if (this.item.isPurchasable()) {
                        composer.b0(-2146130228);
                        // The key 2071490938 matches the trace key used by the default branch,
                        // tying the remembered lambda to that body. The new instance copies every
                        // field but forces mode 1.
                        MaterialThemeKt.MaterialTheme(null, null, null, ComposableLambdaKt.rememberComposableLambda(2071490938, true, new MemberCardItemLambda(this.item, this.adapter, this.binding, this.callback, this.position, 1), composer, 54), composer, 3072, 7);
                    } else {
                        composer.b0(2146047223);
                    }
                    // Closes whichever b0 either branch opened. Every path that calls b0 makes
                    // exactly one matching r(false) call.
                    composer.r(false);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.U();
                }
                return unit;
            default:
                r_2 composer2 = (r_2) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2071490938, intValue2, -1, "com.sampleco.carlogbook.bussiness.setting.adapter.MemberCardAdapter.onItemBind.<anonymous>.<anonymous> (MemberCardAdapter.kt:76)");
                    }
                    boolean recommended = this.item.isRecommended();
                    MixedItemAdapter mixedItemAdapter = this.adapter;
                    ViewDataBinding viewDataBinding = this.binding;
                    MorePackageBean callback = this.callback;
                    int position = this.position;
                    // Sentinel compared with the value read back from M, to detect that no click
                    // action has been stored yet.
                    g2_2 empty = m_2.a;
                    u_2 modifierCompanion = u_2.a;
                    if (recommended) {
                        composer2.b0(1696519117);
                        // A recommended button is 109 wide by 33 high with 12 sp text. A
                        // non-recommended button is 90 by 30 with 10 sp text.
                        x_2 height = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifierCompanion, 109), 33);
                        long sp = TextUnitKt.getSp(12);
                        long color = ColorKt.Color(436207616);
                        long accentColor = z_2.e;
                        int font = R$font.pingfangsc_subset_buy_product_btn_500;
                        long textColor = ColorKt.Color(4285179417L);
                        // Reuse the remembered click action unless one of its inputs changed.
                        boolean changed = composer2.i(mixedItemAdapter) | composer2.i(viewDataBinding) | composer2.g(callback) | composer2.e(position);
                        Object onClick = composer2.M();
                        if (changed || onClick == empty) {
                            // ItemActionLambda gets mode 0 for recommended items and mode 1
                            // otherwise. Swapping these would swap the click behavior between the
                            // two button styles.
                            ItemActionLambda action = new ItemActionLambda(mixedItemAdapter, viewDataBinding, callback, position, 0);
                            composer2.m0(action);
                            onClick = action;
                        }
                        // The two gradient lists are mirror images, holding the same two entries
                        // in reverse order. The three trailing ints are fixed flags passed
                        // straight through to showButton.
                        DriveManagerHelper.showButton(height, null, "立刻购买", sp, color, false, CollectionsKt.listOf(new z_2(z_2.b(0.3f, accentColor)), new z_2(z_2.h)), CollectionsKt.listOf(new z_2(z_2.h), new z_2(z_2.b(0.3f, accentColor))), accentColor, false, Integer.valueOf(font), textColor, (Function0) onClick, null, composer2, 918580614, 384, 17506);
                        composer2.r(false);
                    } else {
                        composer2.b0(1697693924);
                        x_2 height2 = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifierCompanion, 90), 30);
                        long sp2 = TextUnitKt.getSp(10);
                        long accentColor = z_2.c;
                        long color = z_2.e;
                        // Here the gradient runs between color and b(0.0f, color), and is again
                        // given once in each direction.
                        List gradientColors = CollectionsKt.listOf(new z_2(color), new z_2(z_2.b(0.0f, color)));
                        List reversedGradientColors = CollectionsKt.listOf(new z_2(z_2.b(0.0f, color)), new z_2(color));
                        long textColor = ColorKt.Color(4293980400L);
                        boolean changed = composer2.i(mixedItemAdapter) | composer2.i(viewDataBinding) | composer2.g(callback) | composer2.e(position);
                        Object onClick = composer2.M();
                        if (changed || onClick == empty) {
                            ItemActionLambda action = new ItemActionLambda(mixedItemAdapter, viewDataBinding, callback, position, 1);
                            composer2.m0(action);
                            onClick = action;
                        }
                        // Unlike the recommended call, this one passes z_2.c as the accent color
                        // and z_2.e as color.
                        DriveManagerHelper.showButton(height2, null, "立刻购买", sp2, color, false, gradientColors, reversedGradientColors, accentColor, false, Integer.valueOf(R$font.pingfangsc_subset_buy_product_btn_500), textColor, (Function0) onClick, null, composer2, 918580614, 384, 17506);
                        composer2.r(false);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skip path for the inner body, matching the outer lambda's U call.
                    composer2.U();
                }
                return unit;
        }
    }
}
