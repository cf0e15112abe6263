/*
 * Finds the single newest user_event_table row for a user and event type that lies before a
 * cutoff, and maps it to a UserEventEntity, or to null when nothing matches. It serves as the
 * block for a Room call and receives the SQLiteConnection as its argument. The mode field picks
 * one of three SQL texts that share the same three bind positions, so binding and row mapping are
 * common to all three.
 */
package app.db.userevent;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity;

import kotlin.jvm.functions.Function1;

import converter.Converters;

public final class UserEventQuery implements Function1 {
    /**
     * Modes 0 and 2 restrict the search to unreported events. Any other value, such as 1, uses the
     * third query, which also includes reported events.
     */
    public final int mode;
    public final String userId;
    public final String eventType;
    /**
     * Compared with startTime in every mode except 2, and with id in mode 2.
     */
    public final long beforeTime;

    public UserEventQuery(UserEventDaoImpl dao, String userId, String eventType, long beforeTime, int mode) {
        this.mode = mode;
        this.userId = userId;
        this.eventType = eventType;
        this.beforeTime = beforeTime;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Mode 0 only looks at events that have not been reported yet. Mode 2 does the same, but
        // takes beforeTime as an id and compares and orders by id.
        SQLiteStatement _stmt = _connection.prepare(this.mode == 0
                ? "\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND eventType = ?\n        AND isReported = 0\n        AND startTime < ?\n        ORDER BY startTime DESC\n        LIMIT 1\n    "
                : this.mode == 2
                ? "\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND eventType = ?\n        AND isReported = 0\n        AND id < ?\n        ORDER BY id DESC\n        LIMIT 1\n    "
                : "\n        SELECT * FROM user_event_table\n        WHERE userId = ? \n        AND eventType = ?\n        AND startTime < ?\n        ORDER BY startTime DESC\n        LIMIT 1\n    ");
        // Stays null when the query returns no row, and that null is then the result.
        UserEventEntity userEventEntity = null;
        try {
            String userId = this.userId;
            // A null userId is bound as SQL NULL. Since userId = NULL is never true in SQL, the
            // query then finds no row and the result is null; the same holds for eventType.
            if (userId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, userId);
            }
            String eventType = this.eventType;
            if (eventType == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, eventType);
            }
            long beforeTime = this.beforeTime;
            // In mode 0 with beforeTime 5000, unreported rows at startTime 4000 and 4500 give the
            // 4500 row, and a row at exactly 5000 is excluded. In mode 2 with beforeTime 10, the
            // row with the largest id below 10 is returned.
            _stmt.bindLong(3, beforeTime);
            // Column positions are looked up by name before stepping, so a missing column throws
            // even when no row would match.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLongitude");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLatitude");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLongitude");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLatitude");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayDistance");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityDistance");
            int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayCostPerKm");
            int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityCostPerKm");
            int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsStrength");
            int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
            int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReported");
            // Only the first row is read, and LIMIT 1 makes it the only one.
            if (_stmt.step()) {
                // Coordinates, distances, rates, gpsStrength and amount are read as text and
                // converted by Converters.toBigDecimal, with SQL NULL passed in as null. The
                // id and isReported columns are read without a null check. id is narrowed to int.
                // isReported becomes true for any nonzero value.
                userEventEntity = new UserEventEntity((int) _stmt.getLong(columnIndexOrThrow), _stmt.isNull(columnIndexOrThrow2) ? null : _stmt.getText(columnIndexOrThrow2), _stmt.isNull(columnIndexOrThrow3) ? null : Long.valueOf(_stmt.getLong(columnIndexOrThrow3)), _stmt.isNull(columnIndexOrThrow4) ? null : Long.valueOf(_stmt.getLong(columnIndexOrThrow4)), Converters.toEventType(_stmt.isNull(columnIndexOrThrow5) ? null : _stmt.getText(columnIndexOrThrow5)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow6) ? null : _stmt.getText(columnIndexOrThrow6)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow7) ? null : _stmt.getText(columnIndexOrThrow7)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow8) ? null : _stmt.getText(columnIndexOrThrow8)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow9) ? null : _stmt.getText(columnIndexOrThrow9)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow10) ? null : _stmt.getText(columnIndexOrThrow10)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow11) ? null : _stmt.getText(columnIndexOrThrow11)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow12) ? null : _stmt.getText(columnIndexOrThrow12)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow13) ? null : _stmt.getText(columnIndexOrThrow13)), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow14) ? null : _stmt.getText(columnIndexOrThrow14)), _stmt.isNull(columnIndexOrThrow15) ? null : _stmt.getText(columnIndexOrThrow15), Converters.toBigDecimal(_stmt.isNull(columnIndexOrThrow16) ? null : _stmt.getText(columnIndexOrThrow16)), ((int) _stmt.getLong(columnIndexOrThrow17)) != 0);
            }
            // The statement is closed here on the normal path and in the catch block before
            // rethrowing, so it is released even if a converter or a column read fails.
            _stmt.close();
            return userEventEntity;
        } catch (Throwable th) {
            _stmt.close();
            throw th;
        }
    }
}
