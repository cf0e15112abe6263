/*
 * Sets isDriving to 0 and stamps updatedAt on the drive_session_checkpoint_table row with the
 * given id, acting as the block of a Room write call.
 */
package app.db.userevent;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class MarkInactiveQuery implements Function1 {
    public final long updatedAt;
    public final int id;

    public MarkInactiveQuery(long updatedAt, int id) {
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt = _connection.prepare("UPDATE drive_session_checkpoint_table SET isDriving = 0, updatedAt = ? WHERE id = ?");
        try {
            _stmt.bindLong(1, this.updatedAt);
            _stmt.bindLong(2, this.id);
            _stmt.step();
            // The result is the row count SQLite reports for this update, so 0 means no row had
            // that id.
            return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(_connection));
        } finally {
            _stmt.close();
        }
    }
}
