/*
 * Runs one parameterised SQL query over an SQLite connection and turns result rows into
 * UserEventEntity objects. An instance is built with the query text, a user id, a long value and a
 * list of status strings. Its invoke method is later called with a connection. It prepares the
 * statement, binds the values in a fixed order, looks up seventeen result columns by name, then
 * reads rows. The mode field decides whether one entity or a list comes back, and in each branch
 * the statement is closed before the method returns or throws.
 */
package app.db.userevent;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import converter.Converters;

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity;
import com.renneTo.carlogbook.bussiness.main.enmus.EventType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Implementing Function1 lets the query be passed around as a callback that receives the
 * connection only when it runs. All fields are final, and each call prepares its own statement, so
 * one instance can be invoked more than once.
 */
public final class UserEventQuery3 implements Function1 {
   /**
    * Value 0 selects the single-row branch; 1 and every other int, negative ones included, return
    * a list.
    */
   public final int mode;

   /**
    * Must hold exactly 2 + statuses.size() placeholders and must return columns with the seventeen
    * names looked up in invoke.
    */
   public final String sql;

   /**
    * Bound to placeholder 1; may be null, in which case SQL NULL is bound.
    */
   public final String userId;

   /**
    * Bound to placeholder 2 as a 64-bit integer.
    */
   public final long since;

   /**
    * Must not be null, because invoke calls iterator() on it; its iteration order fixes which
    * status lands on which placeholder from 3 on.
    */
   public final List<String> statuses;

   /**
    * Only stores the query inputs; the connection is not held here and arrives later as the invoke
    * argument.
    */
   public UserEventQuery3(final UserEventDaoImpl dao, final String sql, final String userId, final long since, final List<String> statuses, final int arg) {
      this.mode = arg;
      this.sql = sql;
      this.userId = userId;
      this.since = since;
      this.statuses = statuses;
   }

   // Mode 0 returns the first matching row or null; any other mode returns all matching rows.
   @Override
   public final Object invoke(final Object _connection) {
      // The mode is fixed at construction, so a given instance always runs the same branch.
      switch(this.mode){
         case 0: {
            // The argument is cast without a check, so anything other than an SQLiteConnection
            // throws ClassCastException here.
            final SQLiteConnection _connection_1 = (SQLiteConnection)_connection;
            // Preparing happens before the try block, so if prepare throws there is no statement
            // to close.
            final SQLiteStatement _stmt = _connection_1.prepare(this.sql);
            UserEventEntity _result;
            try {
               // A null id goes through bindNull instead of bindText, so the placeholder
               // explicitly receives SQL NULL.
               if (this.userId == null) {
                  _stmt.bindNull(1);
               } else {
                  _stmt.bindText(1, this.userId);
               }

               // Placeholder indexes are 1-based: the id takes 1 and this value takes 2, so
               // statuses start at 3.
               _stmt.bindLong(2, this.since);
               final Iterator<String> _iterator = this.statuses.iterator();

               // Each status takes the next index; for statuses ["A", "B"], "A" is bound at 3 and
               // "B" at 4, and an empty list binds nothing past 2.
               for(int _argIndex = 3; _iterator.hasNext(); ++_argIndex) {
                  final String _item = _iterator.next();
                  // Null entries in the list are allowed and become SQL NULL at their own index
                  // instead of shifting later ones.
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
               }

               // Positions are resolved by name once, before stepping, so the select list may
               // order columns freely; a missing name throws here before any row is read.
               final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
               final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
               final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
               final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
               final int _columnIndexOfEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
               final int _columnIndexOfStartLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLongitude");
               final int _columnIndexOfStartLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLatitude");
               final int _columnIndexOfEndLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLongitude");
               final int _columnIndexOfEndLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLatitude");
               final int _columnIndexOfHighwayDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayDistance");
               final int _columnIndexOfCityDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityDistance");
               final int _columnIndexOfHighwayCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayCostPerKm");
               final int _columnIndexOfCityCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityCostPerKm");
               final int _columnIndexOfGpsStrength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsStrength");
               final int _columnIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
               final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
               final int _columnIndexOfIsReported = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReported");
               // step() is called at most once, so only the first row the query yields is mapped
               // and any later rows are ignored.
               if (_stmt.step()) {
                  // The id is read as a long and narrowed to int; the cast keeps only the low 32
                  // bits, so ids are expected to fit in an int.
                  final int _tmpId = (int)_stmt.getLong(_columnIndexOfId);
                  // Each nullable column is tested with isNull first, so a stored NULL becomes
                  // Java null rather than a default value.
                  final String _tmpUserId = _stmt.isNull(_columnIndexOfUserId) ? null : _stmt.getText(_columnIndexOfUserId);
                  // Times use a boxed Long so a NULL column stays null instead of turning into 0.
                  final Long _tmpStartTime = _stmt.isNull(_columnIndexOfStartTime) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfStartTime));
                  final Long _tmpEndTime = _stmt.isNull(_columnIndexOfEndTime) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfEndTime));
                  // The event type is read as text and converted by Converters; a NULL column
                  // hands null to the converter.
                  final EventType _tmpEventType = Converters.toEventType(_stmt.isNull(_columnIndexOfEventType) ? null
                        : _stmt.getText(_columnIndexOfEventType));
                  // Every BigDecimal field follows the same path, reading the column as text and
                  // passing it, or null, to Converters.toBigDecimal.
                  final BigDecimal _tmpStartLongitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfStartLongitude) ? null
                        : _stmt.getText(_columnIndexOfStartLongitude));
                  final BigDecimal _tmpStartLatitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfStartLatitude) ? null
                        : _stmt.getText(_columnIndexOfStartLatitude));
                  final BigDecimal _tmpEndLongitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfEndLongitude) ? null
                        : _stmt.getText(_columnIndexOfEndLongitude));
                  final BigDecimal _tmpEndLatitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfEndLatitude) ? null
                        : _stmt.getText(_columnIndexOfEndLatitude));
                  final BigDecimal _tmpHighwayDistance = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfHighwayDistance) ? null
                        : _stmt.getText(_columnIndexOfHighwayDistance));
                  final BigDecimal _tmpCityDistance = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfCityDistance) ? null
                        : _stmt.getText(_columnIndexOfCityDistance));
                  final BigDecimal _tmpHighwayCostPerKm = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfHighwayCostPerKm) ? null
                        : _stmt.getText(_columnIndexOfHighwayCostPerKm));
                  final BigDecimal _tmpCityCostPerKm = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfCityCostPerKm) ? null
                        : _stmt.getText(_columnIndexOfCityCostPerKm));
                  final BigDecimal _tmpGpsStrength = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfGpsStrength) ? null
                        : _stmt.getText(_columnIndexOfGpsStrength));
                  final String _tmpRemark = _stmt.isNull(_columnIndexOfRemark) ? null : _stmt.getText(_columnIndexOfRemark);
                  final BigDecimal _tmpAmount = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfAmount) ? null
                        : _stmt.getText(_columnIndexOfAmount));
                  // No isNull check here; the column is read as an integer, and any nonzero value
                  // gives true, so 1 gives true and 0 gives false.
                  final boolean _tmpIsReported = (int)_stmt.getLong(_columnIndexOfIsReported) != 0;
                  // Arguments are positional, so their order must match the UserEventEntity
                  // constructor exactly, seventeen values from id to isReported.
                  _result = new UserEventEntity(_tmpId, _tmpUserId, _tmpStartTime, _tmpEndTime, _tmpEventType, _tmpStartLongitude,
                        _tmpStartLatitude, _tmpEndLongitude, _tmpEndLatitude, _tmpHighwayDistance, _tmpCityDistance,
                        _tmpHighwayCostPerKm, _tmpCityCostPerKm, _tmpGpsStrength, _tmpRemark, _tmpAmount, _tmpIsReported);
               } else {
                  // An empty result is not an error; the caller gets null.
                  _result = null;
               }
            } finally {
               // The finally block closes the statement whether mapping succeeds or throws, and
               // any exception still propagates after closing.
               _stmt.close();
            }

            // The result is returned only after the statement is closed, so no open statement
            // escapes this method.
            return _result;
         }
         // Binds parameters and resolves columns exactly as mode 0 does, but collects every row
         // instead of the first.
         case 1: {
            final SQLiteConnection _connection_1 = (SQLiteConnection)_connection;
            // As in mode 0, a failing prepare leaves nothing to close because the try has not
            // started.
            final SQLiteStatement _stmt = _connection_1.prepare(this.sql);
            final ArrayList<UserEventEntity> _result;
            try {
               // Same binding order as mode 0: id at 1 with null as SQL NULL, the long at 2, then
               // statuses from 3.
               if (this.userId == null) {
                  _stmt.bindNull(1);
               } else {
                  _stmt.bindText(1, this.userId);
               }

               _stmt.bindLong(2, this.since);
               final Iterator<String> _iterator = this.statuses.iterator();

               // With three statuses the indexes used are 3, 4 and 5, so the SQL must declare
               // exactly five placeholders in all.
               for(int _argIndex = 3; _iterator.hasNext(); ++_argIndex) {
                  final String _item = _iterator.next();
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
               }

               // A column missing from the result throws before the list is created or any row is
               // read.
               final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
               final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
               final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
               final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
               final int _columnIndexOfEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
               final int _columnIndexOfStartLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLongitude");
               final int _columnIndexOfStartLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLatitude");
               final int _columnIndexOfEndLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLongitude");
               final int _columnIndexOfEndLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLatitude");
               final int _columnIndexOfHighwayDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayDistance");
               final int _columnIndexOfCityDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityDistance");
               final int _columnIndexOfHighwayCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayCostPerKm");
               final int _columnIndexOfCityCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityCostPerKm");
               final int _columnIndexOfGpsStrength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsStrength");
               final int _columnIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
               final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
               final int _columnIndexOfIsReported = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReported");
               // The list is created before stepping, so a query with no rows returns an empty
               // list rather than null.
               _result = new ArrayList<>();

               // Rows are read until step() returns false, and each row adds one entity, so list
               // order is the order the query yields rows.
               while(_stmt.step()) {
                  // Row mapping matches mode 0 field for field, including the narrowing of id to
                  // int.
                  final int _tmpId = (int)_stmt.getLong(_columnIndexOfId);
                  final String _tmpUserId = _stmt.isNull(_columnIndexOfUserId) ? null : _stmt.getText(_columnIndexOfUserId);
                  final Long _tmpStartTime = _stmt.isNull(_columnIndexOfStartTime) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfStartTime));
                  final Long _tmpEndTime = _stmt.isNull(_columnIndexOfEndTime) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfEndTime));
                  final EventType _tmpEventType = Converters.toEventType(_stmt.isNull(_columnIndexOfEventType) ? null
                        : _stmt.getText(_columnIndexOfEventType));
                  final BigDecimal _tmpStartLongitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfStartLongitude) ? null
                        : _stmt.getText(_columnIndexOfStartLongitude));
                  final BigDecimal _tmpStartLatitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfStartLatitude) ? null
                        : _stmt.getText(_columnIndexOfStartLatitude));
                  final BigDecimal _tmpEndLongitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfEndLongitude) ? null
                        : _stmt.getText(_columnIndexOfEndLongitude));
                  final BigDecimal _tmpEndLatitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfEndLatitude) ? null
                        : _stmt.getText(_columnIndexOfEndLatitude));
                  final BigDecimal _tmpHighwayDistance = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfHighwayDistance) ? null
                        : _stmt.getText(_columnIndexOfHighwayDistance));
                  final BigDecimal _tmpCityDistance = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfCityDistance) ? null
                        : _stmt.getText(_columnIndexOfCityDistance));
                  final BigDecimal _tmpHighwayCostPerKm = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfHighwayCostPerKm) ? null
                        : _stmt.getText(_columnIndexOfHighwayCostPerKm));
                  final BigDecimal _tmpCityCostPerKm = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfCityCostPerKm) ? null
                        : _stmt.getText(_columnIndexOfCityCostPerKm));
                  final BigDecimal _tmpGpsStrength = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfGpsStrength) ? null
                        : _stmt.getText(_columnIndexOfGpsStrength));
                  final String _tmpRemark = _stmt.isNull(_columnIndexOfRemark) ? null : _stmt.getText(_columnIndexOfRemark);
                  final BigDecimal _tmpAmount = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfAmount) ? null
                        : _stmt.getText(_columnIndexOfAmount));
                  // Same integer read with no null check as in mode 0: nonzero gives true.
                  final boolean _tmpIsReported = (int)_stmt.getLong(_columnIndexOfIsReported) != 0;
                  // Each row builds a fresh entity; no object is reused between rows.
                  _result.add(new UserEventEntity(_tmpId, _tmpUserId, _tmpStartTime, _tmpEndTime, _tmpEventType, _tmpStartLongitude,
                        _tmpStartLatitude, _tmpEndLongitude, _tmpEndLatitude, _tmpHighwayDistance, _tmpCityDistance,
                        _tmpHighwayCostPerKm, _tmpCityCostPerKm, _tmpGpsStrength, _tmpRemark, _tmpAmount, _tmpIsReported));
               }
            } finally {
               // Closing here also runs if a converter or a column read throws partway through the
               // rows, and the rows already added are not returned.
               _stmt.close();
            }

            // Returned only after the statement has been closed.
            return _result;
         }
         // Any mode other than 0 or 1 arrives here and runs the same steps as mode 1, returning a
         // list of all rows.
         default: {
            final SQLiteConnection _connection_1 = (SQLiteConnection)_connection;
            // The statement is prepared fresh for every call, so repeated invokes never share a
            // statement.
            final SQLiteStatement _stmt = _connection_1.prepare(this.sql);
            final ArrayList<UserEventEntity> _result;
            try {
               // The id is bound to placeholder 1, as SQL NULL when absent.
               if (this.userId == null) {
                  _stmt.bindNull(1);
               } else {
                  _stmt.bindText(1, this.userId);
               }

               // The long value is bound to placeholder 2 ahead of the statuses.
               _stmt.bindLong(2, this.since);
               final Iterator<String> _iterator = this.statuses.iterator();

               // Statuses are bound in iteration order from index 3; an empty list leaves only the
               // first two placeholders bound.
               for(int _argIndex = 3; _iterator.hasNext(); ++_argIndex) {
                  final String _item = _iterator.next();
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
               }

               // Column positions are looked up by name once for the whole result, and a missing
               // name throws here.
               final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
               final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
               final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
               final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
               final int _columnIndexOfEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
               final int _columnIndexOfStartLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLongitude");
               final int _columnIndexOfStartLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startLatitude");
               final int _columnIndexOfEndLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLongitude");
               final int _columnIndexOfEndLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endLatitude");
               final int _columnIndexOfHighwayDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayDistance");
               final int _columnIndexOfCityDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityDistance");
               final int _columnIndexOfHighwayCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highwayCostPerKm");
               final int _columnIndexOfCityCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityCostPerKm");
               final int _columnIndexOfGpsStrength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsStrength");
               final int _columnIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
               final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
               final int _columnIndexOfIsReported = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReported");
               // An empty list is returned when the query yields no rows.
               _result = new ArrayList<>();

               // Each successful step maps one row, so the list size equals the number of rows
               // returned.
               while(_stmt.step()) {
                  final int _tmpId = (int)_stmt.getLong(_columnIndexOfId);
                  final String _tmpUserId = _stmt.isNull(_columnIndexOfUserId) ? null : _stmt.getText(_columnIndexOfUserId);
                  final Long _tmpStartTime = _stmt.isNull(_columnIndexOfStartTime) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfStartTime));
                  final Long _tmpEndTime = _stmt.isNull(_columnIndexOfEndTime) ? null
                        : Long.valueOf(_stmt.getLong(_columnIndexOfEndTime));
                  final EventType _tmpEventType = Converters.toEventType(_stmt.isNull(_columnIndexOfEventType) ? null
                        : _stmt.getText(_columnIndexOfEventType));
                  final BigDecimal _tmpStartLongitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfStartLongitude) ? null
                        : _stmt.getText(_columnIndexOfStartLongitude));
                  final BigDecimal _tmpStartLatitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfStartLatitude) ? null
                        : _stmt.getText(_columnIndexOfStartLatitude));
                  final BigDecimal _tmpEndLongitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfEndLongitude) ? null
                        : _stmt.getText(_columnIndexOfEndLongitude));
                  final BigDecimal _tmpEndLatitude = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfEndLatitude) ? null
                        : _stmt.getText(_columnIndexOfEndLatitude));
                  final BigDecimal _tmpHighwayDistance = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfHighwayDistance) ? null
                        : _stmt.getText(_columnIndexOfHighwayDistance));
                  final BigDecimal _tmpCityDistance = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfCityDistance) ? null
                        : _stmt.getText(_columnIndexOfCityDistance));
                  final BigDecimal _tmpHighwayCostPerKm = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfHighwayCostPerKm) ? null
                        : _stmt.getText(_columnIndexOfHighwayCostPerKm));
                  final BigDecimal _tmpCityCostPerKm = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfCityCostPerKm) ? null
                        : _stmt.getText(_columnIndexOfCityCostPerKm));
                  final BigDecimal _tmpGpsStrength = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfGpsStrength) ? null
                        : _stmt.getText(_columnIndexOfGpsStrength));
                  final String _tmpRemark = _stmt.isNull(_columnIndexOfRemark) ? null : _stmt.getText(_columnIndexOfRemark);
                  final BigDecimal _tmpAmount = Converters.toBigDecimal(_stmt.isNull(_columnIndexOfAmount) ? null
                        : _stmt.getText(_columnIndexOfAmount));
                  // A zero in this column gives false and any other value gives true.
                  final boolean _tmpIsReported = (int)_stmt.getLong(_columnIndexOfIsReported) != 0;
                  // Constructor argument order must stay in step with UserEventEntity, as in the
                  // other branches.
                  _result.add(new UserEventEntity(_tmpId, _tmpUserId, _tmpStartTime, _tmpEndTime, _tmpEventType, _tmpStartLongitude,
                        _tmpStartLatitude, _tmpEndLongitude, _tmpEndLatitude, _tmpHighwayDistance, _tmpCityDistance,
                        _tmpHighwayCostPerKm, _tmpCityCostPerKm, _tmpGpsStrength, _tmpRemark, _tmpAmount, _tmpIsReported));
               }
            } finally {
               // Runs on both normal exit and exceptions, so the statement is closed in every
               // outcome of this branch.
               _stmt.close();
            }

            // The caller gets the list only after the statement has been released.
            return _result;
         }
      }
   }
}
