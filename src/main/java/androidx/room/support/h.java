/*
 * Wraps one of six static helpers in a single Function1, chosen by an integer fixed at
 * construction, so each can be passed where a one-argument function is expected.
 */
package androidx.room.support;

import kotlin.jvm.functions.Function1;

import app.database.j_2;

public final class h implements Function1 {
    public final int selector;

    public h(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object result) {
        // Selectors 0 to 4 cast the argument to j_2 and call a statement helper; any other value
        // casts it to u4.b_2, so a mismatched argument throws ClassCastException.
        switch (this.selector) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.t((j_2) result);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.d((j_2) result);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.c((j_2) result);
            case 3:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.l((j_2) result);
            case 4:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.h((j_2) result);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c((u4.b_2) result);
        }
    }
}
