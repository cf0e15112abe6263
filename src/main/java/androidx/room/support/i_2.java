/*
 * Binds a receiver and an argument at construction and forwards both, plus the database given to
 * invoke, to one of two static helpers.
 */
package androidx.room.support;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    public final int selector;
    public final Object receiver;
    public final Object argument;

    public i_2(int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object db) {
        // Selector 0 reads them as a statement and a Function1; any other value reads them as a
        // String and an Object array.
        switch (this.selector) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.p((AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement) this.receiver, (Function1) this.argument, (u4.b_2) db);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.t((String) this.receiver, (Object[]) this.argument, (u4.b_2) db);
        }
    }
}
