/*
 * Declares the drawing operations a draw receiver offers: filling or stroking lines, rectangles,
 * rounded rectangles, arcs, circles, paths and image bitmaps from either a long color or a u_2
 * brush. Most operations take an alpha, an f_2 style, an a0_2 color filter and an int blend mode.
 * Positions, sizes and corner radii are passed as long values. It also exposes the
 * LayoutDirection.
 */
package graphics.drawscope;

import androidx.appcompat.widget.x2_2;
import androidx.compose.ui.unit.LayoutDirection;

import u1.a0_2;
import u1.l0_2;
import u1.u_2;
import u1.y0_2;

public interface DrawScope extends y2.b_2 {
    void A0(long color, long start, long end, float strokeWidth, int cap, int blendMode);

    /**
     * The brush variants mirror the color variants, taking u_2 in place of the long color.
     */
    void B0(u_2 brush, long topLeft, long size, float alpha, f_2 style, a0_2 colorFilter, int blendMode);

    void E0(long color, long topLeft, long size, long cornerRadius, f_2 style, float alpha, a0_2 colorFilter, int blendMode);

    void G(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, f_2 style);

    void I(long color, float radius, long center, f_2 style, int blendMode);

    void K(y0_2 path, u_2 brush, float alpha, f_2 style, a0_2 colorFilter, int blendMode);

    void a0(u_2 brush, long topLeft, long size, long cornerRadius, float alpha, f_2 style, a0_2 colorFilter, int blendMode);

    x2_2 g0();

    LayoutDirection getLayoutDirection();

    long h();

    void j0(l0_2 imageBitmap, long srcOffset, long srcSize, long dstSize, float alpha, a0_2 colorFilter, int blendMode);

    void m0(y0_2 path, long color, float alpha, f_2 style, a0_2 colorFilter, int blendMode);

    long p0();

    void w(long color, long topLeft, long size, float alpha, f_2 style, a0_2 colorFilter, int blendMode);
}
