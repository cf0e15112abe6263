/*
 * Draw callback for dashed dividers: given a draw scope, it draws dashes from the captured start
 * coordinates in the captured colour. It draws them horizontally when kind is 0 and vertically for
 * any other kind.
 */
package app.db.write;

import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.DashedHorizontalDividerKt;
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.DashedVerticalDividerKt;

import kotlin.jvm.functions.Function1;

import graphics.drawscope.e_2;

public final class DividerLambda implements Function1 {

    public final int kind;
    public final float startX;
    public final float startY;
    public final long color;

    public DividerLambda(float startX, float startY, int kind, long color) {
        this.kind = kind;
        this.startX = startX;
        this.startY = startY;
        this.color = color;
    }

    @Override
    public Object invoke(Object drawScopeObj) {
        // Any kind other than 0, including negative values, falls through to the vertical path;
        // both paths cast the argument to the same e_2 draw scope type.
        switch (kind) {
            case 0: {
                e_2 drawScope = (e_2) drawScopeObj;
                return DashedHorizontalDividerKt.drawHorizontalDashes(startX, startY, color, drawScope);
            }
            default: {
                e_2 drawScope = (e_2) drawScopeObj;
                return DashedVerticalDividerKt.drawVerticalDashes(startX, startY, color, drawScope);
            }
        }
    }
}
