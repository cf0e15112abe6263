/*
 * Implements the user-event data access interface on top of Room's connection API. Each method
 * wraps its SQL work in a block and hands it to DBUtil.performSuspending with the database and the
 * caller's continuation. The deletes, the insert-or-update and the reported-flag update run with
 * read-only set to false and inside a transaction, while every lookup runs read-only without one.
 * Fixed-shape queries are delegated to query objects built from the caller's arguments. Queries
 * with a variable-length IN list first build their SQL text here, then pass it to the query object
 * together with the list to bind.
 */
package app.db.userevent;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;

import app.db.write.DispatchLambda;

import com.renneTo.carlogbook.bussiness.main.db.dao.UserEventDao;
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity;
import com.renneTo.carlogbook.db.AppDatabase_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserEventDaoImpl implements UserEventDao {
   /**
    * Every method runs its block against this database.
    */
   public final AppDatabase_Impl __db;
   public final CarLogInsertAdapter __insertionAdapterOfUserEventEntity;

   public UserEventDaoImpl(AppDatabase_Impl database) {
      this.__db = database;
      this.__insertionAdapterOfUserEventEntity = new CarLogInsertAdapter(this);
   }

   @Override
   public final Object clearAll(Continuation continuation) {
      // One statement removes every row in the table, with no filter on the user. The block
      // returns Unit because there is no result to hand back.
      return DBUtil.performSuspending(this.__db, false, true, _connection -> {
         SQLite.execSQL(_connection, "DELETE FROM user_event_table");
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object deleteById(int id, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, false, true, _connection -> {
         // An id with no matching row simply deletes nothing. step runs the statement once, and
         // finally closes it even if binding or execution throws.
         final SQLiteStatement _stmt = _connection.prepare("DELETE FROM user_event_table WHERE id = ?");
         try {
            _stmt.bindLong(1, id);
            _stmt.step();
            return Unit.INSTANCE;
         } finally {
            _stmt.close();
         }
      }, continuation);
   }

   @Override
   public final Object deleteReportedEventsBefore(long beforeTime, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, false, true, _connection -> {
         // Only rows that start strictly before beforeTime and are already reported are deleted;
         // an event starting exactly at beforeTime, or one not yet reported, is kept.
         final SQLiteStatement _stmt = _connection.prepare("DELETE FROM user_event_table WHERE startTime < ? AND isReported = 1");
         try {
            _stmt.bindLong(1, beforeTime);
            _stmt.step();
            return Unit.INSTANCE;
         } finally {
            _stmt.close();
         }
      }, continuation);
   }

   @Override
   public final Object getEventsAfterTimeWithTypes(String userId, long time, List types, Continuation continuation) {
      // The SQL is built per call because the IN list needs one placeholder per type; with three
      // types it ends in IN (?,?,?). The query object must bind exactly types.size() values after
      // the user id and the time.
      StringBuilder builder = new StringBuilder("\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND startTime > ?\n        AND eventType IN (");
      StringUtil.appendPlaceholders(builder, types.size());
      builder.append(")");
      builder.append("\n");
      builder.append("        ORDER BY startTime DESC");
      String sql = builder.append("\n").append("    ").toString();
      // Results come back newest first because of ORDER BY startTime DESC.
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery3(this, sql, userId, time, types, 1), continuation);
   }

   @Override
   public final Object getEventsAfterTimeWithTypesAsc(String userId, long time, List types, Continuation continuation) {
      StringBuilder builder = new StringBuilder("\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND startTime > ?\n        AND eventType IN (");
      StringUtil.appendPlaceholders(builder, types.size());
      builder.append(")");
      builder.append("\n");
      builder.append("        ORDER BY startTime ASC");
      String sql = builder.append("\n").append("    ").toString();
      // This differs from the descending variant only in the ORDER BY direction and in the
      // trailing argument passed to UserEventQuery3.
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery3(this, sql, userId, time, types, 2), continuation);
   }

   @Override
   public final Object getEventsBetweenIdsInclusive(String userId, int startId, int endId, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new EventsBetweenIdsQuery(this, userId, startId, endId), continuation);
   }

   @Override
   public final Object getEventsBetweenTimesInclusive(String userId, long startTime, long endTime, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery2(this, userId, startTime, endTime, 2), continuation);
   }

   @Override
   public final Object getEventsByType(String userId, long startTime, long endTime, String type, Continuation continuation) {
      // The type is passed on as text, not as an EventType, so it must match the stored column
      // text exactly.
      return DBUtil.performSuspending(this.__db, true, false, new EventsByTypeQuery(this, userId, startTime, endTime, type), continuation);
   }

   @Override
   public final Object getEventsByUserAndDate(String userId, long startTime, long endTime, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery2(this, userId, startTime, endTime, 4), continuation);
   }

   @Override
   public final Object getEventsForAggregation(String userId, long startTime, long endTime, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery2(this, userId, startTime, endTime, 1), continuation);
   }

   @Override
   public final Object getFirstEventOfDay(String userId, long startTime, long endTime, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery2(this, userId, startTime, endTime, 0), continuation);
   }

   @Override
   public final Object getLastEventAfterByTypes(String userId, long time, List types, Continuation continuation) {
      StringBuilder builder = new StringBuilder("\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND startTime > ?\n        AND eventType IN (");
      StringUtil.appendPlaceholders(builder, types.size());
      builder.append(")");
      builder.append("\n");
      builder.append("        ORDER BY startTime DESC");
      builder.append("\n");
      // LIMIT 1 after the descending sort keeps only the latest matching event, so at most one row
      // comes back.
      builder.append("        LIMIT 1");
      builder.append("\n");
      builder.append("    ");
      String sql = builder.toString();
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery3(this, sql, userId, time, types, 0), continuation);
   }

   @Override
   public final Object getLastEventBefore(String userId, String type, long time, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery(this, userId, type, time, 1), continuation);
   }

   @Override
   public final Object getLastEventByType(String userId, String type, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new DispatchLambda(this, userId, type), continuation);
   }

   @Override
   public final Object getLastEventByUser(String userId, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserIdQuery(this, userId, 2), continuation);
   }

   @Override
   public final Object getLastEventOfDay(String userId, long startTime, long endTime, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery2(this, userId, startTime, endTime, 5), continuation);
   }

   @Override
   public final Object getLastUnreportedEventBefore(String userId, String type, long time, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery(this, userId, type, time, 0), continuation);
   }

   @Override
   public final Object getLastUnreportedEventBeforeId(String userId, String type, int beforeId, Continuation continuation) {
      // beforeId goes into the same constructor position that the time-based variants above fill
      // with a time.
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery(this, userId, type, beforeId, 2), continuation);
   }

   @Override
   public final Object getUnreportedEvents(String userId, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, new UserIdQuery(this, userId, 3), continuation);
   }

   @Override
   public final Object hasEventsOnDate(String userId, long startTime, long endTime, Continuation continuation) {
      // This constructor takes the times first and the user id last, with no DAO argument, unlike
      // the other UserEventQuery2 calls.
      return DBUtil.performSuspending(this.__db, true, false, new UserEventQuery2(startTime, endTime, userId), continuation);
   }

   @Override
   public final Object insertOrUpdate(UserEventEntity entity, Continuation continuation) {
      // The write runs inside a transaction, so it is committed or rolled back as a whole.
      return DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(5, this, entity), continuation);
   }

   @Override
   public final Object markEventsAsReportedByIds(List ids, Continuation continuation) {
      // The SQL gets one placeholder per id, so two ids give IN (?,?). Rows that are already
      // reported are set to 1 again, so repeating the call leaves the table unchanged.
      StringBuilder builder = new StringBuilder("\n        UPDATE user_event_table\n        SET isReported = 1\n        WHERE id IN (");
      StringUtil.appendPlaceholders(builder, ids.size());
      builder.append(")");
      builder.append("\n");
      builder.append("    ");
      String sql = builder.toString();
      // The finished SQL and the id list are passed together so the block can bind one id per
      // placeholder.
      return DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(6, sql, ids), continuation);
   }
}
