/*
 * Renders the buy button for a product card item, using one class for two nested composable
 * lambdas selected by mode. Mode 0 shows nothing unless item.isPurchasable(). If it is, it
 * remembers a mode-1 copy of itself and runs it inside MaterialTheme. Any other mode draws a
 * fixed-label button styled by item.isRecommended(). Position, binding, item and adapter pass
 * unchanged into the inner copy and then into a MemberCardClickLambda click action. That action is
 * kept in the composer and recreated only when one of those inputs changes or no action is stored
 * yet.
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

import ui.DriveManagerHelper;

public final class SettingProductLambda implements Function2 {
    /**
     * 0 runs the purchasability check, and every other value runs the button body. The only inner
     * instance created here uses 1.
     */
    public final int mode;
    public final ViewDataBinding binding;
    public final ProductCardAdapter adapter;
    public final int position;
    /**
     * Read for isPurchasable and isRecommended. It is also a click-action input checked through g
     * and passed on to MemberCardClickLambda.
     */
    public final MemberCardVo item;

    /**
     * The parameter order is position, mode, binding, item, adapter, which differs from
     * MemberCardItemLambda. Values are stored without checks.
     */
    public SettingProductLambda(int position, int mode, ViewDataBinding viewDataBinding,  MemberCardVo memberCardVo,  ProductCardAdapter productCardAdapter) {
        this.mode = mode;
        this.binding = viewDataBinding;
        this.item = memberCardVo;
        this.adapter = productCardAdapter;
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
                // For example, a changed value of 2 yields R(0, false), while 3 yields R(1, true).
                // A false result skips everything except U.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(388133707, intValue, -1, "com.sampleco.carlogbook.bussiness.setting.adapter.SettingAllProductListAdapter.onItemBind.<anonymous> (SettingAllProductListAdapter.kt:52)");
                    }
                    // Items that cannot be bought produce only an empty b0/r(false) pair and no
                    // button.
                    if (this.item.isPurchasable()) {
                        composer.b0(839416968);
                        // The key 2071066362 equals the trace key in the default branch. The copy
                        // keeps position, binding, item and adapter but forces mode 1.
                        MaterialThemeKt.MaterialTheme(null, null, null, ComposableLambdaKt.rememberComposableLambda(2071066362, true, new SettingProductLambda(this.position, 1, this.binding, this.item, this.adapter), composer, 54), composer, 3072, 7);
                    } else {
                        composer.b0(837326359);
                    }
                    // Shared close for both b0 calls above. Each path that opens with b0 ends with
                    // exactly one r(false).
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
                        ComposerKt.traceEventStart(2071066362, intValue2, -1, "com.sampleco.carlogbook.bussiness.setting.adapter.SettingAllProductListAdapter.onItemBind.<anonymous>.<anonymous> (SettingAllProductListAdapter.kt:54)");
                    }
                    boolean recommended = this.item.isRecommended();
                    ProductCardAdapter productCardAdapter = this.adapter;
                    ViewDataBinding viewDataBinding = this.binding;
                    int position = this.position;
                    // Sentinel checked against M's value, so a missing click action is built even
                    // if no input changed.
                    g2_2 empty = m_2.a;
                    u_2 modifierCompanion = u_2.a;
                    if (recommended) {
                        composer2.b0(1932864927);
                        // A recommended button is 109 by 33 with 12 sp text. The other branch
                        // keeps the 33 height but narrows to 90 with 10 sp text.
                        x_2 height = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifierCompanion, 109), 33);
                        long sp = TextUnitKt.getSp(12);
                        long color = ColorKt.Color(436207616);
                        long accentColor = z_2.e;
                        int font = R$font.pingfangsc_subset_buy_product_btn_500;
                        long textColor = ColorKt.Color(4285179417L);
                        // Reuse the remembered click action unless one of its inputs changed.
                        boolean changed = composer2.i(productCardAdapter) | composer2.i(viewDataBinding) | composer2.g(this.item) | composer2.e(position);
                        Object onClick = composer2.M();
                        if (changed || onClick == empty) {
                            // MemberCardClickLambda gets mode 0 for recommended items and mode 1
                            // for the rest. The order of arguments follows its constructor, not
                            // this class's fields.
                            MemberCardClickLambda action = new MemberCardClickLambda(position, 0, viewDataBinding, this.item, productCardAdapter);
                            composer2.m0(action);
                            onClick = action;
                        }
                        // The second gradient list is the first in reverse order. The trailing int
                        // flags are the same fixed values used in the other branch.
                        DriveManagerHelper.showButton(height, null, "立刻购买", sp, color, false, CollectionsKt.listOf(new z_2(z_2.b(0.3f, accentColor)), new z_2(z_2.h)), CollectionsKt.listOf(new z_2(z_2.h), new z_2(z_2.b(0.3f, accentColor))), accentColor, false, Integer.valueOf(font), textColor, (Function0) onClick, null, composer2, 918580614, 384, 17506);
                        composer2.r(false);
                    } else {
                        composer2.b0(1934021878);
                        x_2 height2 = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifierCompanion, 90), 33);
                        long sp2 = TextUnitKt.getSp(10);
                        long accentColor = z_2.c;
                        long color = z_2.e;
                        // This gradient pairs color with b(0.0f, color) and is listed once in each
                        // direction.
                        List gradientColors = CollectionsKt.listOf(new z_2(color), new z_2(z_2.b(0.0f, color)));
                        List reversedGradientColors = CollectionsKt.listOf(new z_2(z_2.b(0.0f, color)), new z_2(color));
                        long textColor = ColorKt.Color(4293980400L);
                        boolean changed = composer2.i(productCardAdapter) | composer2.i(viewDataBinding) | composer2.g(this.item) | composer2.e(position);
                        Object onClick = composer2.M();
                        if (changed || onClick == empty) {
                            MemberCardClickLambda action = new MemberCardClickLambda(position, 1, viewDataBinding, this.item, productCardAdapter);
                            composer2.m0(action);
                            onClick = action;
                        }
                        // Unlike the recommended button, this one uses z_2.c as its accent and
                        // z_2.e as its color.
                        DriveManagerHelper.showButton(height2, null, "立刻购买", sp2, color, false, gradientColors, reversedGradientColors, accentColor, false, Integer.valueOf(R$font.pingfangsc_subset_buy_product_btn_500), textColor, (Function0) onClick, null, composer2, 918580614, 384, 17506);
                        composer2.r(false);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skip path for the inner body, matching the outer U call.
                    composer2.U();
                }
                return unit;
        }
    }
}
