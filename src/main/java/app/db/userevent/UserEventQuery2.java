/*
 * Runs one of six read queries against user_event_table for a single user and a startTime window,
 * chosen by mode, and returns the result as an Object so the class can serve as a Function1 that
 * is handed a connection. invoke casts its argument to SQLiteConnection and prepares SQL. It binds
 * userId and the two bounds as parameters 1 to 3, then either reads a count or maps each row into
 * a UserEventEntity, looking up all seventeen column indices by name before stepping. Every path
 * closes the prepared statement in a finally block. The fields are final, so one instance binds
 * the same values each time it is invoked.
 */
package app.db.userevent;

import androidx.room.util.SQLiteStatementUtil;

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity;
import com.renneTo.carlogbook.bussiness.main.enmus.EventType;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import converter.Converters;

/**
 * Implements the raw Function1, so invoke takes and returns Object. Callers must pass a
 * SQLiteConnection or the cast in invoke throws ClassCastException. They must also cast the result to
 * the type their mode produces: one entity or null, an ArrayList, or an Integer or null.
 */
public final class UserEventQuery2 implements Function1 {
    // Selects which query invoke runs
    public final int mode;

    /**
     * Bound as parameter 1 of every query. A null value is bound as SQL NULL, and since userId =
     * NULL is never true in SQL, such a query matches no rows.
     */
    public final String userId;
    /**
     * Lower bound on startTime; every query treats it as inclusive (startTime >= ?).
     */
    public final long startTime;
    /**
     * Upper bound on startTime. It is exclusive in every mode except 2, where the query uses <= so
     * a row starting exactly at endTime is also returned.
     */
    public final long endTime;

    /**
     * Takes the window before the user id, unlike the other constructor, and fixes mode to 3, so
     * invoke on an instance built here always returns the event count.
     */
    public UserEventQuery2(long startTime, long endTime, String userId) {
        this.mode = 3;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Takes mode from the caller and does not store the dao argument. Any mode outside 0 to 4
     * falls through to the latest-event query in invoke.
     */
    public UserEventQuery2(UserEventDaoImpl dao, String userId, long startTime, long endTime, int mode) {
        this.mode = mode;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Each branch returns a different type. Modes 0 and the default give one UserEventEntity or
     * null. Modes 1, 2 and 4 give an ArrayList, empty when nothing matches. Mode 3 gives an
     * Integer or null.
     */
    @Override
    public final Object invoke(Object connection) {
        // Every query below prepares its statement through this connection, so any other argument
        // fails here before any SQL runs.
        SQLiteConnection _connection = (SQLiteConnection) connection;
        switch (this.mode) {
            case 0:
                return getEarliestEvent(this, _connection);
            case 1:
                return getEventsBetween(this, _connection);
            case 2:
                return getEventsBetweenInclusive(this, _connection);
            case 3:
                return countEventsBetween(this, _connection);
            case 4:
                // Mode 4 runs the same SQL and row mapping as mode 1, but as an instance method
                // reading this object's fields directly rather than through a passed query.
                return queryEvents(_connection);
            default:
                // Reached for mode 5 and for any other value outside 0 to 4, negatives included.
                return getLatestEvent(this, _connection);
        }
    }

    /**
     * Builds one UserEventEntity per row whose startTime lies in the half-open window for this
     * user, returning them in an ArrayList.
     */
    private Object queryEvents(SQLiteConnection _connection) {
        long timestampStart = this.startTime;
        long timestampEnd = this.endTime;

        // Half-open window: with startTime 1000 and endTime 2000, rows starting at 1000 or 1999
        // match and a row starting at 2000 does not. There is no ORDER BY, so SQL gives no
        // guarantee about row order.
        String sql = "\n        SELECT * FROM user_event_table\n        WHERE userId = ? \n        AND startTime >= ? \n        AND startTime < ?\n    ";
        SQLiteStatement stmt = _connection.prepare(sql);
        try {
            // Parameter indices are 1-based and follow the three placeholders in order: userId,
            // lower bound, upper bound.
            if (userId == null) stmt.bindNull(1);
            else stmt.bindText(1, userId);

            stmt.bindLong(2, timestampStart);
            stmt.bindLong(3, timestampEnd);

            // Indices are resolved by column name once per call instead of being assumed from the
            // SELECT * order, so the mapping follows the table even if its columns are reordered.
            // A missing column throws before any row is read.
            int colId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int colUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            int colStart = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startTime");
            int colEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endTime");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventType");
            int colStartLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLongitude");
            int colStartLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLatitude");
            int colEndLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLongitude");
            int colEndLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLatitude");
            int colHwDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayDistance");
            int colCityDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityDistance");
            int colHwCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayCostPerKm");
            int colCityCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityCostPerKm");
            int colGps = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "gpsStrength");
            int colRemark = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "remark");
            int colAmt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "amount");
            int colRep = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReported");

            // Created before stepping, so a window with no matching rows returns this empty list
            // rather than null.
            ArrayList<UserEventEntity> result = new ArrayList<>();

            // Each step advances to the next matching row, and the loop ends when step returns
            // false.
            while (stmt.step()) {
                // id is read as a long and narrowed to int, the type UserEventEntity takes.
                int _id = (int) stmt.getLong(colId);
                String _uid = stmt.isNull(colUserId) ? null : stmt.getText(colUserId);
                // Nullable columns are checked with isNull first, so an SQL NULL reaches the
                // entity as a Java null instead of a default number or text.
                Long _ts = stmt.isNull(colStart) ? null : stmt.getLong(colStart);
                Long _te = stmt.isNull(colEnd) ? null : stmt.getLong(colEnd);
                // The eventType text, or null, is handed to Converters.toEventType, and its result is
                // the EventType stored in the entity.
                EventType _et = Converters.toEventType(stmt.isNull(colType) ? null : stmt.getText(colType));
                // Coordinates, distances, costs, gps strength and amount are read as text, not as
                // numbers, and each, null included, is passed to Converters.toBigDecimal.
                BigDecimal _sln = Converters.toBigDecimal(stmt.isNull(colStartLng) ? null : stmt.getText(colStartLng));
                BigDecimal _sla = Converters.toBigDecimal(stmt.isNull(colStartLat) ? null : stmt.getText(colStartLat));
                BigDecimal _eln = Converters.toBigDecimal(stmt.isNull(colEndLng) ? null : stmt.getText(colEndLng));
                BigDecimal _ela = Converters.toBigDecimal(stmt.isNull(colEndLat) ? null : stmt.getText(colEndLat));
                BigDecimal _hwd = Converters.toBigDecimal(stmt.isNull(colHwDist) ? null : stmt.getText(colHwDist));
                BigDecimal _ctd = Converters.toBigDecimal(stmt.isNull(colCityDist) ? null : stmt.getText(colCityDist));
                BigDecimal _hwc = Converters.toBigDecimal(stmt.isNull(colHwCost) ? null : stmt.getText(colHwCost));
                BigDecimal _ctc = Converters.toBigDecimal(stmt.isNull(colCityCost) ? null : stmt.getText(colCityCost));
                BigDecimal _gps = Converters.toBigDecimal(stmt.isNull(colGps) ? null : stmt.getText(colGps));
                // remark is the only column besides userId kept as plain text.
                String _rem = stmt.isNull(colRemark) ? null : stmt.getText(colRemark);
                BigDecimal _amt = Converters.toBigDecimal(stmt.isNull(colAmt) ? null : stmt.getText(colAmt));
                // isReported has no isNull check; any nonzero stored value maps to true, so 1
                // gives true and 0 gives false.
                boolean _repr = (int) stmt.getLong(colRep) != 0;

                // Arguments are positional and must match UserEventEntity's constructor order.
                // Swapping two BigDecimal values, such as start longitude and latitude, would
                // still compile but store wrong data.
                result.add(new UserEventEntity(
                        _id, _uid, _ts, _te, _et,
                        _sln, _sla, _eln, _ela,
                        _hwd, _ctd, _hwc, _ctc, _gps,
                        _rem, _amt, _repr
                ));
            }
            // The return happens inside try, so the finally block still closes the statement after
            // the list is fully built.
            return result;
        } finally {
            // Runs on a normal return and on any exception from binding, column lookup or mapping,
            // so the statement is released on every exit from the try.
            stmt.close();
        }
    }

    /**
     * Returns the row with the smallest startTime in the half-open window, or null when none
     * matches. When two rows share that startTime, SQLite picks which one comes first.
     */
    private static final Object getEarliestEvent(UserEventQuery2 _query, SQLiteConnection _connection) {
        long timestampStart = _query.startTime;
        long timestampEnd = _query.endTime;

        // With rows starting at 1200, 1500 and 1900 in a 1000 to 2000 window, ORDER BY startTime
        // ASC with LIMIT 1 yields only the 1200 row.
        String sql = "\n        SELECT * FROM user_event_table\n        WHERE userId = ? \n        AND startTime >= ? \n        AND startTime < ?\n        ORDER BY startTime ASC\n        LIMIT 1\n    ";
        SQLiteStatement stmt = _connection.prepare(sql);
        try {
            // Same binding order as every other query; a null userId makes the result null.
            if (_query.userId == null) stmt.bindNull(1);
            else stmt.bindText(1, _query.userId);

            stmt.bindLong(2, timestampStart);
            stmt.bindLong(3, timestampEnd);

            // All seventeen indices are looked up even though at most one row is read, so a
            // missing column throws even when the window is empty.
            int colId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int colUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            int colStart = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startTime");
            int colEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endTime");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventType");
            int colStartLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLongitude");
            int colStartLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLatitude");
            int colEndLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLongitude");
            int colEndLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLatitude");
            int colHwDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayDistance");
            int colCityDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityDistance");
            int colHwCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayCostPerKm");
            int colCityCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityCostPerKm");
            int colGps = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "gpsStrength");
            int colRemark = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "remark");
            int colAmt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "amount");
            int colRep = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReported");

            // An if rather than a loop, because LIMIT 1 gives at most one row and one step is
            // enough.
            if (stmt.step()) {
                int _id = (int) stmt.getLong(colId);
                String _uid = stmt.isNull(colUserId) ? null : stmt.getText(colUserId);
                Long _ts = stmt.isNull(colStart) ? null : stmt.getLong(colStart);
                Long _te = stmt.isNull(colEnd) ? null : stmt.getLong(colEnd);
                EventType _et = Converters.toEventType(stmt.isNull(colType) ? null : stmt.getText(colType));
                BigDecimal _sln = Converters.toBigDecimal(stmt.isNull(colStartLng) ? null : stmt.getText(colStartLng));
                BigDecimal _sla = Converters.toBigDecimal(stmt.isNull(colStartLat) ? null : stmt.getText(colStartLat));
                BigDecimal _eln = Converters.toBigDecimal(stmt.isNull(colEndLng) ? null : stmt.getText(colEndLng));
                BigDecimal _ela = Converters.toBigDecimal(stmt.isNull(colEndLat) ? null : stmt.getText(colEndLat));
                BigDecimal _hwd = Converters.toBigDecimal(stmt.isNull(colHwDist) ? null : stmt.getText(colHwDist));
                BigDecimal _ctd = Converters.toBigDecimal(stmt.isNull(colCityDist) ? null : stmt.getText(colCityDist));
                BigDecimal _hwc = Converters.toBigDecimal(stmt.isNull(colHwCost) ? null : stmt.getText(colHwCost));
                BigDecimal _ctc = Converters.toBigDecimal(stmt.isNull(colCityCost) ? null : stmt.getText(colCityCost));
                BigDecimal _gps = Converters.toBigDecimal(stmt.isNull(colGps) ? null : stmt.getText(colGps));
                String _rem = stmt.isNull(colRemark) ? null : stmt.getText(colRemark);
                BigDecimal _amt = Converters.toBigDecimal(stmt.isNull(colAmt) ? null : stmt.getText(colAmt));
                boolean _repr = (int) stmt.getLong(colRep) != 0;

                // Built from the same positional argument list as in the list queries, so changes
                // to the entity's constructor must be made in all five mapping blocks.
                return new UserEventEntity(
                        _id, _uid, _ts, _te, _et,
                        _sln, _sla, _eln, _ela,
                        _hwd, _ctd, _hwc, _ctc, _gps,
                        _rem, _amt, _repr
                );
            }
            // An empty window or a null userId yields null rather than an exception.
            return null;
        } finally {
            stmt.close();
        }
    }

    /**
     * Returns every matching row as an ArrayList, using the same SQL, bindings and mapping as
     * queryEvents. Mode 1 reaches this method and mode 4 reaches queryEvents.
     */
    private static final Object getEventsBetween(UserEventQuery2 _query, SQLiteConnection _connection) {
        long timestampStart = _query.startTime;
        long timestampEnd = _query.endTime;

        // Unordered, like queryEvents. Callers that need chronological order must sort the list or
        // use mode 2.
        String sql = "\n        SELECT * FROM user_event_table\n        WHERE userId = ? \n        AND startTime >= ? \n        AND startTime < ?\n    ";
        SQLiteStatement stmt = _connection.prepare(sql);
        try {
            if (_query.userId == null) stmt.bindNull(1);
            else stmt.bindText(1, _query.userId);

            stmt.bindLong(2, timestampStart);
            stmt.bindLong(3, timestampEnd);

            int colId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int colUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            int colStart = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startTime");
            int colEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endTime");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventType");
            int colStartLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLongitude");
            int colStartLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLatitude");
            int colEndLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLongitude");
            int colEndLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLatitude");
            int colHwDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayDistance");
            int colCityDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityDistance");
            int colHwCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayCostPerKm");
            int colCityCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityCostPerKm");
            int colGps = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "gpsStrength");
            int colRemark = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "remark");
            int colAmt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "amount");
            int colRep = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReported");

            ArrayList<UserEventEntity> result = new ArrayList<>();

            // Rows are appended in the order step produces them; the list is never reordered
            // afterwards.
            while (stmt.step()) {
                int _id = (int) stmt.getLong(colId);
                String _uid = stmt.isNull(colUserId) ? null : stmt.getText(colUserId);
                Long _ts = stmt.isNull(colStart) ? null : stmt.getLong(colStart);
                Long _te = stmt.isNull(colEnd) ? null : stmt.getLong(colEnd);
                EventType _et = Converters.toEventType(stmt.isNull(colType) ? null : stmt.getText(colType));
                BigDecimal _sln = Converters.toBigDecimal(stmt.isNull(colStartLng) ? null : stmt.getText(colStartLng));
                BigDecimal _sla = Converters.toBigDecimal(stmt.isNull(colStartLat) ? null : stmt.getText(colStartLat));
                BigDecimal _eln = Converters.toBigDecimal(stmt.isNull(colEndLng) ? null : stmt.getText(colEndLng));
                BigDecimal _ela = Converters.toBigDecimal(stmt.isNull(colEndLat) ? null : stmt.getText(colEndLat));
                BigDecimal _hwd = Converters.toBigDecimal(stmt.isNull(colHwDist) ? null : stmt.getText(colHwDist));
                BigDecimal _ctd = Converters.toBigDecimal(stmt.isNull(colCityDist) ? null : stmt.getText(colCityDist));
                BigDecimal _hwc = Converters.toBigDecimal(stmt.isNull(colHwCost) ? null : stmt.getText(colHwCost));
                BigDecimal _ctc = Converters.toBigDecimal(stmt.isNull(colCityCost) ? null : stmt.getText(colCityCost));
                BigDecimal _gps = Converters.toBigDecimal(stmt.isNull(colGps) ? null : stmt.getText(colGps));
                String _rem = stmt.isNull(colRemark) ? null : stmt.getText(colRemark);
                BigDecimal _amt = Converters.toBigDecimal(stmt.isNull(colAmt) ? null : stmt.getText(colAmt));
                boolean _repr = (int) stmt.getLong(colRep) != 0;

                result.add(new UserEventEntity(
                        _id, _uid, _ts, _te, _et,
                        _sln, _sla, _eln, _ela,
                        _hwd, _ctd, _hwc, _ctc, _gps,
                        _rem, _amt, _repr
                ));
            }
            // An empty list, never null, when nothing matches.
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Returns rows whose startTime lies in the closed range from startTime to endTime, oldest
     * first.
     */
    private static final Object getEventsBetweenInclusive(UserEventQuery2 _query, SQLiteConnection _connection) {
        long timestampStart = _query.startTime;
        long timestampEnd = _query.endTime;

        // With bounds 1000 and 2000, rows at 1000, 1500 and 2000 all match, whereas mode 1 would
        // drop the 2000 row. ORDER BY startTime ASC makes the list chronological.
        String sql = "\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND startTime >= ?\n        AND startTime <= ?\n        ORDER BY startTime ASC\n    ";
        SQLiteStatement stmt = _connection.prepare(sql);
        try {
            // A null userId still yields an empty list here, since the inclusive bounds do not
            // change the userId comparison.
            if (_query.userId == null) stmt.bindNull(1);
            else stmt.bindText(1, _query.userId);

            stmt.bindLong(2, timestampStart);
            stmt.bindLong(3, timestampEnd);

            int colId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int colUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            int colStart = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startTime");
            int colEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endTime");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventType");
            int colStartLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLongitude");
            int colStartLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLatitude");
            int colEndLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLongitude");
            int colEndLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLatitude");
            int colHwDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayDistance");
            int colCityDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityDistance");
            int colHwCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayCostPerKm");
            int colCityCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityCostPerKm");
            int colGps = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "gpsStrength");
            int colRemark = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "remark");
            int colAmt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "amount");
            int colRep = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReported");

            ArrayList<UserEventEntity> result = new ArrayList<>();

            // Because of the ORDER BY, result ends up sorted by startTime without any sorting in
            // Java.
            while (stmt.step()) {
                int _id = (int) stmt.getLong(colId);
                String _uid = stmt.isNull(colUserId) ? null : stmt.getText(colUserId);
                Long _ts = stmt.isNull(colStart) ? null : stmt.getLong(colStart);
                Long _te = stmt.isNull(colEnd) ? null : stmt.getLong(colEnd);
                EventType _et = Converters.toEventType(stmt.isNull(colType) ? null : stmt.getText(colType));
                BigDecimal _sln = Converters.toBigDecimal(stmt.isNull(colStartLng) ? null : stmt.getText(colStartLng));
                BigDecimal _sla = Converters.toBigDecimal(stmt.isNull(colStartLat) ? null : stmt.getText(colStartLat));
                BigDecimal _eln = Converters.toBigDecimal(stmt.isNull(colEndLng) ? null : stmt.getText(colEndLng));
                BigDecimal _ela = Converters.toBigDecimal(stmt.isNull(colEndLat) ? null : stmt.getText(colEndLat));
                BigDecimal _hwd = Converters.toBigDecimal(stmt.isNull(colHwDist) ? null : stmt.getText(colHwDist));
                BigDecimal _ctd = Converters.toBigDecimal(stmt.isNull(colCityDist) ? null : stmt.getText(colCityDist));
                BigDecimal _hwc = Converters.toBigDecimal(stmt.isNull(colHwCost) ? null : stmt.getText(colHwCost));
                BigDecimal _ctc = Converters.toBigDecimal(stmt.isNull(colCityCost) ? null : stmt.getText(colCityCost));
                BigDecimal _gps = Converters.toBigDecimal(stmt.isNull(colGps) ? null : stmt.getText(colGps));
                String _rem = stmt.isNull(colRemark) ? null : stmt.getText(colRemark);
                BigDecimal _amt = Converters.toBigDecimal(stmt.isNull(colAmt) ? null : stmt.getText(colAmt));
                boolean _repr = (int) stmt.getLong(colRep) != 0;

                result.add(new UserEventEntity(
                        _id, _uid, _ts, _te, _et,
                        _sln, _sla, _eln, _ela,
                        _hwd, _ctd, _hwc, _ctc, _gps,
                        _rem, _amt, _repr
                ));
            }
            // Returned before the finally block closes the statement, so no row is read after
            // close.
            return result;
        } finally {
            stmt.close();
        }
    }

    /**
     * Counts matching rows without mapping any columns, so no column indices are looked up.
     */
    private static final Object countEventsBetween(UserEventQuery2 _query, SQLiteConnection _connection) {
        long timestampStart = _query.startTime;
        long timestampEnd = _query.endTime;

        // Uses the same half-open window as modes 0, 1, 4 and 5, so for one instance the count
        // equals the size of the mode 1 list. With rows at 1200, 1500, 1900 and 2000 in a 1000 to
        // 2000 window, the count is 3.
        String sql = "\n        SELECT COUNT(*) FROM user_event_table \n        WHERE userId = ? \n        AND startTime >= ? \n        AND startTime < ?\n    ";
        SQLiteStatement stmt = _connection.prepare(sql);
        try {
            if (_query.userId == null) stmt.bindNull(1);
            else stmt.bindText(1, _query.userId);

            stmt.bindLong(2, timestampStart);
            stmt.bindLong(3, timestampEnd);

            // COUNT(*) produces one row even when nothing matches, giving 0. The null branches
            // cover only a statement that yields no row or a NULL value.
            if (stmt.step()) {
                // Index 0 is the sole COUNT(*) column; the long is narrowed to int and boxed as an
                // Integer, which becomes the Object result of invoke.
                return stmt.isNull(0) ? null : (int) stmt.getLong(0);
            }
            return null;
        } finally {
            // Closed here as well, although no column lookup can throw in this method.
            stmt.close();
        }
    }

    /**
     * Same query as getEarliestEvent with descending order: returns the most recent row starting
     * before endTime, or null.
     */
    private static final Object getLatestEvent(UserEventQuery2 _query, SQLiteConnection _connection) {
        long timestampStart = _query.startTime;
        long timestampEnd = _query.endTime;

        // In a 1000 to 2000 window with rows at 1200, 1500 and 1900, this returns the 1900 row. A
        // row at exactly 2000 lies outside the window and is never chosen.
        String sql = "\n        SELECT * FROM user_event_table\n        WHERE userId = ? \n        AND startTime >= ? \n        AND startTime < ?\n        ORDER BY startTime DESC\n        LIMIT 1\n    ";
        SQLiteStatement stmt = _connection.prepare(sql);
        try {
            if (_query.userId == null) stmt.bindNull(1);
            else stmt.bindText(1, _query.userId);

            stmt.bindLong(2, timestampStart);
            stmt.bindLong(3, timestampEnd);

            // Looked up before stepping, as in the other single-row query, so a missing column
            // throws even when no row would match.
            int colId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int colUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
            int colStart = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startTime");
            int colEnd = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endTime");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventType");
            int colStartLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLongitude");
            int colStartLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "startLatitude");
            int colEndLng = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLongitude");
            int colEndLat = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "endLatitude");
            int colHwDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayDistance");
            int colCityDist = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityDistance");
            int colHwCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "highwayCostPerKm");
            int colCityCost = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "cityCostPerKm");
            int colGps = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "gpsStrength");
            int colRemark = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "remark");
            int colAmt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "amount");
            int colRep = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "isReported");

            // A single step, because LIMIT 1 caps the result at one row.
            if (stmt.step()) {
                int _id = (int) stmt.getLong(colId);
                String _uid = stmt.isNull(colUserId) ? null : stmt.getText(colUserId);
                Long _ts = stmt.isNull(colStart) ? null : stmt.getLong(colStart);
                Long _te = stmt.isNull(colEnd) ? null : stmt.getLong(colEnd);
                EventType _et = Converters.toEventType(stmt.isNull(colType) ? null : stmt.getText(colType));
                BigDecimal _sln = Converters.toBigDecimal(stmt.isNull(colStartLng) ? null : stmt.getText(colStartLng));
                BigDecimal _sla = Converters.toBigDecimal(stmt.isNull(colStartLat) ? null : stmt.getText(colStartLat));
                BigDecimal _eln = Converters.toBigDecimal(stmt.isNull(colEndLng) ? null : stmt.getText(colEndLng));
                BigDecimal _ela = Converters.toBigDecimal(stmt.isNull(colEndLat) ? null : stmt.getText(colEndLat));
                BigDecimal _hwd = Converters.toBigDecimal(stmt.isNull(colHwDist) ? null : stmt.getText(colHwDist));
                BigDecimal _ctd = Converters.toBigDecimal(stmt.isNull(colCityDist) ? null : stmt.getText(colCityDist));
                BigDecimal _hwc = Converters.toBigDecimal(stmt.isNull(colHwCost) ? null : stmt.getText(colHwCost));
                BigDecimal _ctc = Converters.toBigDecimal(stmt.isNull(colCityCost) ? null : stmt.getText(colCityCost));
                BigDecimal _gps = Converters.toBigDecimal(stmt.isNull(colGps) ? null : stmt.getText(colGps));
                String _rem = stmt.isNull(colRemark) ? null : stmt.getText(colRemark);
                BigDecimal _amt = Converters.toBigDecimal(stmt.isNull(colAmt) ? null : stmt.getText(colAmt));
                boolean _repr = (int) stmt.getLong(colRep) != 0;

                return new UserEventEntity(
                        _id, _uid, _ts, _te, _et,
                        _sln, _sla, _eln, _ela,
                        _hwd, _ctd, _hwc, _ctc, _gps,
                        _rem, _amt, _repr
                );
            }
            // Reached when the window holds no row for this user, including when userId is null.
            return null;
        } finally {
            // Releases the statement after the entity or null has been produced, on every exit
            // from the try.
            stmt.close();
        }
    }
}
