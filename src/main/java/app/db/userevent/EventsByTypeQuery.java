/*
 * Fetches one user's events of a single event type whose start time falls in a half-open window,
 * and maps each row to a UserEventEntity. The user id, the window bounds and the type text are
 * captured when the object is built. invoke later receives an SQLiteConnection from the database
 * layer, binds those four values in order, resolves column positions by name and converts each
 * row. It closes the statement on both the failure path and the success path. Rows are mapped with
 * the same column-by-column conversion used by the id-range query in this package.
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

import kotlin.jvm.functions.Function1;

public final class EventsByTypeQuery implements Function1 {
   public final String userId;
   public final long startTime;
   public final long endTime;
   public final String eventType;

   /**
    * eventType is kept as raw text and compared directly with the stored column; it is not
    * converted to EventType on the way in.
    */
   public EventsByTypeQuery(UserEventDaoImpl dao, String userId, long startTime, long endTime, String eventType) {
      this.userId = userId;
      this.startTime = startTime;
      this.endTime = endTime;
      this.eventType = eventType;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection sqLiteConnection = (SQLiteConnection)connection;
      // The window includes startTime and excludes endTime: with 1000 and 2000, an event starting
      // at 1000 matches and one starting at 2000 does not. There is no ORDER BY, so rows come back
      // in whatever order SQLite returns them.
      String sql = "\n        SELECT * FROM user_event_table\n        WHERE userId = ? \n        AND startTime >= ? \n        AND startTime < ?\n        AND eventType = ?\n    ";
      SQLiteStatement statement = sqLiteConnection.prepare(sql);
      ArrayList list;

      try {
         String userIdValue = this.userId;
         // A null user id or a null type is bound as SQL NULL, and an equality test against NULL
         // is never true, so either case yields an empty list.
         if (userIdValue == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, userIdValue);
         }

         // Placeholder indexes are 1-based and follow the order of the question marks: user, lower
         // bound, upper bound, then type.
         statement.bindLong(2, this.startTime);
         statement.bindLong(3, this.endTime);
         String eventTypeValue = this.eventType;
         if (eventTypeValue == null) {
            statement.bindNull(4);
         } else {
            statement.bindText(4, eventTypeValue);
         }

         // Positions come from the result's column names and are resolved once before stepping
         // through rows; a column missing from the table throws here.
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
         int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startTime");
         int endTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endTime");
         int eventTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventType");
         int startLongitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startLongitude");
         int startLatitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startLatitude");
         int endLongitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endLongitude");
         int endLatitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endLatitude");
         int highwayDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "highwayDistance");
         int cityDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityDistance");
         int highwayCostPerKmIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "highwayCostPerKm");
         int cityCostPerKmIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityCostPerKm");
         int gpsStrengthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gpsStrength");
         int remarkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remark");
         int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
         int isReportedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isReported");
         list = new ArrayList();

         // Each step moves to the next matching row, so a query with no matches returns the empty
         // list.
         while(statement.step()) {
            // The row id is narrowed from long to int for the entity constructor.
            int id = (int)statement.getLong(idIndex);
            boolean userIdIsNull = statement.isNull(userIdIndex);
            String rowUserId;
            if (userIdIsNull) {
               rowUserId = null;
            } else {
               rowUserId = statement.getText(userIdIndex);
            }

            Long rowStartTime;
            // isNull is checked before each nullable read, so an absent time stays null rather
            // than becoming 0.
            if (statement.isNull(startTimeIndex)) {
               rowStartTime = null;
            } else {
               rowStartTime = statement.getLong(startTimeIndex);
            }

            Long rowEndTime;
            if (statement.isNull(endTimeIndex)) {
               rowEndTime = null;
            } else {
               rowEndTime = statement.getLong(endTimeIndex);
            }

            String eventTypeText;
            if (statement.isNull(eventTypeIndex)) {
               eventTypeText = null;
            } else {
               eventTypeText = statement.getText(eventTypeIndex);
            }

            // The stored type text, which may be null, is turned back into an EventType by the
            // converter.
            EventType type = Converters.toEventType(eventTypeText);
            String text;
            if (statement.isNull(startLongitudeIndex)) {
               text = null;
            } else {
               text = statement.getText(startLongitudeIndex);
            }

            // Coordinates, distances, costs, GPS strength and amount are stored as text and passed
            // to Converters.toBigDecimal, null included.
            BigDecimal startLongitude = Converters.toBigDecimal(text);
            if (statement.isNull(startLatitudeIndex)) {
               text = null;
            } else {
               text = statement.getText(startLatitudeIndex);
            }

            BigDecimal startLatitude = Converters.toBigDecimal(text);
            if (statement.isNull(endLongitudeIndex)) {
               text = null;
            } else {
               text = statement.getText(endLongitudeIndex);
            }

            BigDecimal endLongitude = Converters.toBigDecimal(text);
            if (statement.isNull(endLatitudeIndex)) {
               text = null;
            } else {
               text = statement.getText(endLatitudeIndex);
            }

            BigDecimal endLatitude = Converters.toBigDecimal(text);
            if (statement.isNull(highwayDistanceIndex)) {
               text = null;
            } else {
               text = statement.getText(highwayDistanceIndex);
            }

            BigDecimal highwayDistance = Converters.toBigDecimal(text);
            if (statement.isNull(cityDistanceIndex)) {
               text = null;
            } else {
               text = statement.getText(cityDistanceIndex);
            }

            BigDecimal cityDistance = Converters.toBigDecimal(text);
            if (statement.isNull(highwayCostPerKmIndex)) {
               text = null;
            } else {
               text = statement.getText(highwayCostPerKmIndex);
            }

            BigDecimal highwayCostPerKm = Converters.toBigDecimal(text);
            if (statement.isNull(cityCostPerKmIndex)) {
               text = null;
            } else {
               text = statement.getText(cityCostPerKmIndex);
            }

            BigDecimal cityCostPerKm = Converters.toBigDecimal(text);
            if (statement.isNull(gpsStrengthIndex)) {
               text = null;
            } else {
               text = statement.getText(gpsStrengthIndex);
            }

            BigDecimal gpsStrength = Converters.toBigDecimal(text);
            String remark;
            if (statement.isNull(remarkIndex)) {
               remark = null;
            } else {
               remark = statement.getText(remarkIndex);
            }

            String amountText;
            if (statement.isNull(amountIndex)) {
               amountText = null;
            } else {
               amountText = statement.getText(amountIndex);
            }

            BigDecimal amount = Converters.toBigDecimal(amountText);
            boolean isReported;
            // There is no null check here: the flag is read as an integer, where a non-zero value
            // such as 1 gives true and 0 gives false.
            if ((int)statement.getLong(isReportedIndex) != 0) {
               isReported = true;
            } else {
               isReported = false;
            }

            // The arguments follow the entity constructor's order. The BigDecimal arguments are
            // positional, so swapping two of them would go unnoticed by the compiler.
            list.add(new UserEventEntity(id, rowUserId, rowStartTime, rowEndTime, type, startLongitude, startLatitude, endLongitude, endLatitude, highwayDistance, cityDistance, highwayCostPerKm, cityCostPerKm, gpsStrength, remark, amount, isReported));
         }
      } catch (Throwable throwable) {
         // Release the statement before passing the failure on
         statement.close();
         throw throwable;
      }

      // On the normal path the statement is closed here, after the loop, while the catch above
      // covers the failure path, so each run closes it exactly once.
      statement.close();
      return list;
   }
}
