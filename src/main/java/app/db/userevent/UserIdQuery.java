/*
 * Reads one user's rows from user_cost_setting_table or user_event_table, as a Function1 that
 * takes a connection and returns the result as an Object. Both constructors only store the
 * selector and the id; each invoke then prepares a fresh statement, binds the id, finds the
 * columns by name, steps through the rows, builds entities and closes the statement in a finally
 * block. Type 1 yields a UserCostSettingEntity or null, type 2 the newest UserEventEntity or null,
 * and every other type a list of unreported events that may be empty. Decimal columns are read as
 * text and parsed into BigDecimal: the cost-setting branch calls the BigDecimal constructor
 * directly, and the event branches go through converter.Converters. The two final fields are the
 * only state, so one instance can be invoked again and prepares a new statement each time.
 */
package app.db.userevent;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity;
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity;
import com.renneTo.carlogbook.bussiness.main.enmus.EventType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of several per-user queries against a connection, chosen by queryType. The userId
 * string is the only query parameter. Each branch casts its argument to SQLiteConnection, so a
 * caller must pass one or get a ClassCastException.
 */
public final class UserIdQuery implements Function1 {
    /**
     * Fixed at construction and read on every invoke: 1 selects the cost setting, 2 the latest
     * event, and any other value, including 0, selects the list of unreported events.
     */
    public final int queryType;
    /**
     * Bound as parameter 1 in every branch. A null id binds SQL NULL, and in SQL `userId = NULL`
     * is never true, so a null id matches no row: types 1 and 2 return null and the list branch
     * returns an empty list.
     */
    public final String userId;

    // The DAO is accepted but not kept; only the selector and the string are stored.
    public UserIdQuery(UserEventDaoImpl dao, String s, int i) {
        // Both constructors assign the same two fields in the same way, so instances built by
        // either one behave the same when invoked.
        this.queryType = i;
        this.userId = s;
    }

    /**
     * The caller has to cast the Object result to match queryType: UserCostSettingEntity or null
     * for 1, UserEventEntity or null for 2, and List<UserEventEntity> otherwise.
     */
    @Override
    public final Object invoke(Object connection) {
        String str = this.userId;
        switch (this.queryType) {
            case 1: {
                SQLiteConnection connection2 = (SQLiteConnection) connection;
                // LIMIT 1 reads at most one row. The query has no ORDER BY, so if several rows
                // shared a userId, SQLite decides which one comes back.
                SQLiteStatement stmt = connection2.prepare("SELECT * FROM user_cost_setting_table WHERE userId = ? LIMIT 1");
                // The finally block closes the statement on every path: both returns, a missing
                // column, and a NumberFormatException from the BigDecimal parse.
                try {
                    SQLiteStatement _stmt = stmt;
                    // Parameter indexes in SQLiteStatement start at 1, which matches the single ?
                    // in the query.
                    if (str == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, str);
                    }
                    // Columns are found by name against SELECT *, so their order in the table does
                    // not matter. If a column is missing, the lookup throws before any row is
                    // stepped.
                    int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                    int _columnIndexOfCostHighwayPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costHighwayPerKm");
                    int _columnIndexOfCostCityPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costCityPerKm");
                    // step() returns false when the query yields no row, which makes this branch
                    // return null rather than an entity with empty fields.
                    if (_stmt.step()) {
                        String tmpUserId;
                        if (_stmt.isNull(_columnIndexOfUserId)) {
                            tmpUserId = null;
                        } else {
                            tmpUserId = _stmt.getText(_columnIndexOfUserId);
                        }
                        String _tmp;
                        if (_stmt.isNull(_columnIndexOfCostHighwayPerKm)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCostHighwayPerKm);
                        }
                        // The text is parsed with new BigDecimal(String), so "0.85" becomes
                        // exactly 0.85 with scale 2 and never passes through a binary double. Text
                        // that is not a number throws NumberFormatException, and the statement
                        // still closes.
                        BigDecimal tmpCostHighwayPerKm = _tmp == null ? null : new BigDecimal(_tmp);
                        String _tmp_1;
                        if (_stmt.isNull(_columnIndexOfCostCityPerKm)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfCostCityPerKm);
                        }
                        // Handled the same way as the highway rate: NULL stays null, and any other
                        // text must parse as a decimal.
                        BigDecimal tmpCostCityPerKm = _tmp_1 == null ? null : new BigDecimal(_tmp_1);
                        // Either rate may be null here, because a NULL column is passed through
                        // rather than replaced by zero.
                        UserCostSettingEntity result = new UserCostSettingEntity(tmpUserId, tmpCostHighwayPerKm, tmpCostCityPerKm);
                        return result;
                    } else {
                        UserCostSettingEntity result = null;
                        return result;
                    }
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                SQLiteConnection connection3 = (SQLiteConnection) connection;
                // ORDER BY startTime DESC LIMIT 1 keeps the event with the greatest startTime. For
                // example, with startTimes 1000, 3000 and NULL it returns the 3000 row. SQLite
                // sorts NULL last in descending order, so a row with no startTime comes back only
                // when no row has one.
                SQLiteStatement stmt = connection3.prepare("\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        ORDER BY startTime DESC\n        LIMIT 1\n    ");
                try {
                    SQLiteStatement _stmt = stmt;
                    if (str == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, str);
                    }
                    // The same seventeen columns are looked up in the list branch below. Both
                    // branches must match the UserEventEntity constructor's argument order at the
                    // end of the row read.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                    int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
                    int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
                    int _columnIndexOfEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
                    int _columnIndexOfStartLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLongitude");
                    int _columnIndexOfStartLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLatitude");
                    int _columnIndexOfEndLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLongitude");
                    int _columnIndexOfEndLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLatitude");
                    int _columnIndexOfHighwayDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayDistance");
                    int _columnIndexOfCityDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityDistance");
                    int _columnIndexOfHighwayCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayCostPerKm");
                    int _columnIndexOfCityCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityCostPerKm");
                    int _columnIndexOfGpsStrength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsStrength");
                    int _columnIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
                    int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
                    int _columnIndexOfIsReported = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReported");
                    if (_stmt.step()) {
                        boolean tmpIsReported;
                        // The id is read as a 64-bit integer and cast to int, so the entity holds
                        // the low 32 bits of the stored value.
                        int tmpId = (int) _stmt.getLong(_columnIndexOfId);
                        String tmpUserId = _stmt.isNull(_columnIndexOfUserId) ? null : _stmt.getText(_columnIndexOfUserId);
                        // startTime and endTime are boxed Longs, so a NULL column stays null
                        // instead of becoming 0L.
                        Long tmpStartTime = _stmt.isNull(_columnIndexOfStartTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfStartTime));
                        Long tmpEndTime = _stmt.isNull(_columnIndexOfEndTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfEndTime));
                        String _tmp = _stmt.isNull(_columnIndexOfEventType) ? null : _stmt.getText(_columnIndexOfEventType);
                        // eventType is stored as text, and Converters.toEventType turns it into
                        // the enum. It receives null when the column is NULL.
                        EventType tmpEventType = converter.Converters.toEventType(_tmp);
                        String _tmp_1;
                        if (_stmt.isNull(_columnIndexOfStartLongitude)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfStartLongitude);
                        }
                        // Unlike the cost-setting branch, each event decimal goes through
                        // Converters.toBigDecimal, and a NULL column reaches it as null.
                        BigDecimal tmpStartLongitude = converter.Converters.toBigDecimal(_tmp_1);
                        String _tmp_2;
                        if (_stmt.isNull(_columnIndexOfStartLatitude)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfStartLatitude);
                        }
                        BigDecimal tmpStartLatitude = converter.Converters.toBigDecimal(_tmp_2);
                        String _tmp_3;
                        if (_stmt.isNull(_columnIndexOfEndLongitude)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfEndLongitude);
                        }
                        BigDecimal tmpEndLongitude = converter.Converters.toBigDecimal(_tmp_3);
                        String _tmp_4;
                        if (_stmt.isNull(_columnIndexOfEndLatitude)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfEndLatitude);
                        }
                        BigDecimal tmpEndLatitude = converter.Converters.toBigDecimal(_tmp_4);
                        String _tmp_5;
                        if (_stmt.isNull(_columnIndexOfHighwayDistance)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfHighwayDistance);
                        }
                        BigDecimal tmpHighwayDistance = converter.Converters.toBigDecimal(_tmp_5);
                        String _tmp_6;
                        if (_stmt.isNull(_columnIndexOfCityDistance)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfCityDistance);
                        }
                        BigDecimal tmpCityDistance = converter.Converters.toBigDecimal(_tmp_6);
                        String _tmp_7;
                        if (_stmt.isNull(_columnIndexOfHighwayCostPerKm)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfHighwayCostPerKm);
                        }
                        BigDecimal tmpHighwayCostPerKm = converter.Converters.toBigDecimal(_tmp_7);
                        String _tmp_8;
                        if (_stmt.isNull(_columnIndexOfCityCostPerKm)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _stmt.getText(_columnIndexOfCityCostPerKm);
                        }
                        BigDecimal tmpCityCostPerKm = converter.Converters.toBigDecimal(_tmp_8);
                        String _tmp_9;
                        if (_stmt.isNull(_columnIndexOfGpsStrength)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfGpsStrength);
                        }
                        // gpsStrength is stored and read as decimal text, the same way as the
                        // coordinates and the distances.
                        BigDecimal tmpGpsStrength = converter.Converters.toBigDecimal(_tmp_9);
                        // The remark is plain text and is read without any conversion.
                        String tmpRemark = _stmt.isNull(_columnIndexOfRemark) ? null : _stmt.getText(_columnIndexOfRemark);
                        String _tmp_10;
                        if (_stmt.isNull(_columnIndexOfAmount)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfAmount);
                        }
                        BigDecimal tmpAmount = converter.Converters.toBigDecimal(_tmp_10);
                        // isReported is read with no null check, and any nonzero value counts as
                        // reported. For example, 1 gives true and 0 gives false.
                        int _tmp_11 = (int) _stmt.getLong(_columnIndexOfIsReported);
                        tmpIsReported = _tmp_11 != 0;
                        // Arguments are passed by position. Several adjacent parameters are
                        // BigDecimal, so swapping two of them, such as the longitudes and
                        // latitudes, would still compile but store values in the wrong fields.
                        UserEventEntity result = new UserEventEntity(tmpId, tmpUserId, tmpStartTime, tmpEndTime, tmpEventType, tmpStartLongitude, tmpStartLatitude, tmpEndLongitude, tmpEndLatitude, tmpHighwayDistance, tmpCityDistance, tmpHighwayCostPerKm, tmpCityCostPerKm, tmpGpsStrength, tmpRemark, tmpAmount, tmpIsReported);
                        return result;
                    } else {
                        // A user with no events gets null here, not an exception, so callers of
                        // type 2 have to handle the empty case.
                        UserEventEntity result = null;
                        return result;
                    }
                } finally {
                    stmt.close();
                }
            }
            // Any queryType other than 1 or 2 lands here, including negative values. This
            // branch returns this user's events that have not been reported, oldest startTime
            // first.
            default: {
                SQLiteConnection connection4 = (SQLiteConnection) connection;
                // Only rows with isReported = 0 are returned, oldest startTime first. In ascending
                // order SQLite puts NULL startTimes before all others, so such rows lead the list.
                SQLiteStatement stmt = connection4.prepare("\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND isReported = 0\n        ORDER BY startTime ASC\n    ");
                try {
                    SQLiteStatement _stmt = stmt;
                    if (str == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindText(1, str);
                    }
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                    int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
                    int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
                    int _columnIndexOfEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
                    int _columnIndexOfStartLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLongitude");
                    int _columnIndexOfStartLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLatitude");
                    int _columnIndexOfEndLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLongitude");
                    int _columnIndexOfEndLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLatitude");
                    int _columnIndexOfHighwayDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayDistance");
                    int _columnIndexOfCityDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityDistance");
                    int _columnIndexOfHighwayCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayCostPerKm");
                    int _columnIndexOfCityCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityCostPerKm");
                    int _columnIndexOfGpsStrength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsStrength");
                    int _columnIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
                    int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
                    int _columnIndexOfIsReported = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReported");
                    // The list is created before stepping, so a user with no unreported events
                    // gets an empty list, never null.
                    List<UserEventEntity> _collectionResult = new ArrayList<UserEventEntity>();
                    // Each step() moves to the next row and returns false after the last one.
                    // Every matching row is read, and there is no LIMIT.
                    while (_stmt.step()) {
                        boolean tmpIsReported;
                        // The field handling here is the same as in the single-event branch above:
                        // ids narrowed to int, nullable Longs for times, and converter calls for
                        // the enum and the decimals.
                        int tmpId = (int) _stmt.getLong(_columnIndexOfId);
                        String tmpUserId = _stmt.isNull(_columnIndexOfUserId) ? null : _stmt.getText(_columnIndexOfUserId);
                        Long tmpStartTime = _stmt.isNull(_columnIndexOfStartTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfStartTime));
                        Long tmpEndTime = _stmt.isNull(_columnIndexOfEndTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfEndTime));
                        String _tmp = _stmt.isNull(_columnIndexOfEventType) ? null : _stmt.getText(_columnIndexOfEventType);
                        EventType tmpEventType = converter.Converters.toEventType(_tmp);
                        String _tmp_1;
                        if (_stmt.isNull(_columnIndexOfStartLongitude)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfStartLongitude);
                        }
                        BigDecimal tmpStartLongitude = converter.Converters.toBigDecimal(_tmp_1);
                        String _tmp_2;
                        if (_stmt.isNull(_columnIndexOfStartLatitude)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfStartLatitude);
                        }
                        BigDecimal tmpStartLatitude = converter.Converters.toBigDecimal(_tmp_2);
                        String _tmp_3;
                        if (_stmt.isNull(_columnIndexOfEndLongitude)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfEndLongitude);
                        }
                        BigDecimal tmpEndLongitude = converter.Converters.toBigDecimal(_tmp_3);
                        String _tmp_4;
                        if (_stmt.isNull(_columnIndexOfEndLatitude)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfEndLatitude);
                        }
                        BigDecimal tmpEndLatitude = converter.Converters.toBigDecimal(_tmp_4);
                        String _tmp_5;
                        if (_stmt.isNull(_columnIndexOfHighwayDistance)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfHighwayDistance);
                        }
                        BigDecimal tmpHighwayDistance = converter.Converters.toBigDecimal(_tmp_5);
                        String _tmp_6;
                        if (_stmt.isNull(_columnIndexOfCityDistance)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfCityDistance);
                        }
                        BigDecimal tmpCityDistance = converter.Converters.toBigDecimal(_tmp_6);
                        String _tmp_7;
                        if (_stmt.isNull(_columnIndexOfHighwayCostPerKm)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfHighwayCostPerKm);
                        }
                        BigDecimal tmpHighwayCostPerKm = converter.Converters.toBigDecimal(_tmp_7);
                        String _tmp_8;
                        if (_stmt.isNull(_columnIndexOfCityCostPerKm)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _stmt.getText(_columnIndexOfCityCostPerKm);
                        }
                        BigDecimal tmpCityCostPerKm = converter.Converters.toBigDecimal(_tmp_8);
                        String _tmp_9;
                        if (_stmt.isNull(_columnIndexOfGpsStrength)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfGpsStrength);
                        }
                        BigDecimal tmpGpsStrength = converter.Converters.toBigDecimal(_tmp_9);
                        String tmpRemark = _stmt.isNull(_columnIndexOfRemark) ? null : _stmt.getText(_columnIndexOfRemark);
                        String _tmp_10;
                        if (_stmt.isNull(_columnIndexOfAmount)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfAmount);
                        }
                        BigDecimal tmpAmount = converter.Converters.toBigDecimal(_tmp_10);
                        // Unlike the query filter, this read takes the column as stored. Rows
                        // reach this point only when isReported is 0, so each entity built here
                        // holds false.
                        int _tmp_11 = (int) _stmt.getLong(_columnIndexOfIsReported);
                        tmpIsReported = _tmp_11 != 0;
                        // Same positional argument order as the single-event branch. A change to
                        // UserEventEntity's parameters has to be made in both places.
                        UserEventEntity _item = new UserEventEntity(tmpId, tmpUserId, tmpStartTime, tmpEndTime, tmpEventType, tmpStartLongitude, tmpStartLatitude, tmpEndLongitude, tmpEndLatitude, tmpHighwayDistance, tmpCityDistance, tmpHighwayCostPerKm, tmpCityCostPerKm, tmpGpsStrength, tmpRemark, tmpAmount, tmpIsReported);
                        // Rows are appended in query order, so the list keeps the ascending
                        // startTime order.
                        _collectionResult.add(_item);
                    }
                    List<UserEventEntity> result = _collectionResult;
                    return result;
                } finally {
                    // The statement is closed even if building a later row throws partway through
                    // the loop; rows already collected are then discarded along with the
                    // exception.
                    stmt.close();
                }
            }
        }
    }

    /**
     * Takes the same id and selector as the DAO constructor, without the DAO argument.
     */
    public UserIdQuery(String s, int i) {
        this.queryType = i;
        this.userId = s;
    }
}
