/*
 * Provides one shared w_2 implementation, held in a, that performs no drawing at all. Every method
 * throws UnsupportedOperationException, so it can be passed wherever a w_2 is required, but any
 * actual call fails at once. The two rectangle-taking methods c and r do not throw themselves.
 * They unpack the rect's four fields and call o and l, which throw in turn, so the outcome is the
 * same.
 */
package graphics.drawscope;

import u1.l0_2;
import u1.w_2;
import u1.x0_2;
import u1.y0_2;

public final class h implements w_2 {
    /**
     * Sole instance. The class keeps no state, so a single shared object is enough.
     */
    public static final h a = new h();

    @Override
    public final void a(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(t1.e_2 rect) {
        // Passes rect fields a, b, c, d as left, top, right and bottom with clipOp 1. o throws, so
        // this call ends in UnsupportedOperationException.
        o(rect.a, rect.b, rect.c, rect.d, 1);
        throw null;
    }

    @Override
    public final void d(long start, long end, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(float left, float top, float right, float bottom, float radiusX, float radiusY, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(y0_2 path, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i(t1.e_2 rect, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j(float radius, long center, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void l(float left, float top, float right, float bottom, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(l0_2 imageBitmap, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n(l0_2 imageBitmap, long srcOffset, long srcSize, long dstSize, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * This is the target of c, so changing it changes what c does.
     */
    @Override
    public final void o(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void r(t1.e_2 rect, x0_2 paint) {
        // Forwards to l with the same field order as c; l throws UnsupportedOperationException.
        l(rect.a, rect.b, rect.c, rect.d, paint);
        throw null;
    }

    @Override
    public final void s(y0_2 path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, x0_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void u() {
        throw new UnsupportedOperationException();
    }
}
