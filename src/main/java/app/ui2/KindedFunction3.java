package app.ui2;

import com.renneTo.carlogbook.bussiness.main.view.customview.BackButtonNeumorphicKt;
import com.renneTo.carlogbook.bussiness.main.view.customview.MenuButtonNeumorphicKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;

import layout.ContentScope;

import vector.VectorIcon;

/**
 * Packs three unrelated three-argument callbacks into one class, selected by kind. The meaning of
 * first and second depends on kind.
 */
public final class KindedFunction3 implements Function3 {
    public final int kind;
    /**
     * Kinds 0 and 1 expect a VectorIcon here; any other kind expects a Function1.
     */
    public final Object first;
    /**
     * Kinds 0 and 1 expect a String here; for other kinds it is passed through to
     * BufferedChannel.c untyped.
     */
    public final Object second;

    public KindedFunction3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            // Kind 0 draws back-button content and kind 1 purchase-button content. Both take the
            // icon and string plus a ContentScope, an n_2 and an Integer.
            case 0:
                return BackButtonNeumorphicKt.drawBackButtonContent((VectorIcon) first, (String) second, (ContentScope) p1, (androidx.compose.runtime.n_2) p2, (Integer) p3);
            case 1:
                return MenuButtonNeumorphicKt.purchaseButtonContent((VectorIcon) first, (String) second, (ContentScope) p1, (androidx.compose.runtime.n_2) p2, (Integer) p3);
            // Every other kind reorders arguments: p1 is cast to Throwable and p3 to
            // CoroutineContext, while p2 is passed uncast in fourth position.
            default:
                Function1 block = (Function1) first;
                Throwable cause = (Throwable) p1;
                CoroutineContext context = (CoroutineContext) p3;
                return BufferedChannel.c(block, second, cause, p2, context);
        }
    }
}
