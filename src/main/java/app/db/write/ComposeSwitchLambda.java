/*
 * A three-argument composable lambda whose kind, set once in the constructor, selects which fixed
 * content block runs. Kind 0 calls the expanded member card singleton, 1 the slide-to-unlock
 * singleton's invokeEmptyContent, and any other value the bottom action bar's renderDownArrowIcon.
 * Each branch casts the scope to DeferredLayoutTask, the composer to n_2 and the flags to Integer,
 * so an argument of the wrong type fails with ClassCastException.
 */
package app.db.write;

import androidx.compose.runtime.n_2;

import com.renneTo.carlogbook.bussiness.main.view.customview.ComposableSingletons$SlideToUnlockViewComposeKt;
import com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar.ComposableSingletons$BottomActionBarContentKt;
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.ComposableSingletons$LifeMemberCardExpandedKt;

import layout.DeferredLayoutTask;

public final class ComposeSwitchLambda implements kotlin.jvm.functions.Function3 {

    public final int kind;

    public ComposeSwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        // Kind is read only here and is final, so one instance always renders the same block,
        // however many times it is invoked.
        switch (kind) {
            case 0:
                return ComposableSingletons$LifeMemberCardExpandedKt.invoke(
                        (DeferredLayoutTask) scope,
                        (n_2) composer,
                        ((Integer) flags).intValue()
                );
            case 1:
                return ComposableSingletons$SlideToUnlockViewComposeKt.invokeEmptyContent(
                        (DeferredLayoutTask) scope,
                        (n_2) composer,
                        ((Integer) flags).intValue()
                );
            default:
                return ComposableSingletons$BottomActionBarContentKt.renderDownArrowIcon(
                        (DeferredLayoutTask) scope,
                        (n_2) composer,
                        ((Integer) flags).intValue()
                );
        }
    }
}
