/*
 * Reads one user's events whose row id lies in an inclusive range and maps each row to a
 * UserEventEntity, in ascending id order. The object captures the user id and both bounds when it
 * is built. The database layer then calls invoke with an open SQLiteConnection. invoke prepares
 * the query, binds the captured values, resolves every column position by name, walks the rows and
 * closes the statement before returning the list. Numeric text columns go through
 * Converters.toBigDecimal, and the event type column goes through the EventType converter.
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

/**
 * UserEventDaoImpl hands instances of this class to DBUtil.performSuspending as the block to run,
 * so invoke receives whatever connection that call supplies; the captured fields stay fixed for
 * the life of the object.
 */
public final class EventsBetweenIdsQuery implements Function1 {
   public final String userId;
   public final int startId;
   public final int endId;

   /**
    * The bounds are used exactly as given: if startId is greater than endId, no row can satisfy
    * both conditions and invoke returns an empty list.
    */
   public EventsBetweenIdsQuery(UserEventDaoImpl dao, String userId, int startId, int endId) {
      this.userId = userId;
      this.startId = startId;
      this.endId = endId;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection sqLiteConnection = (SQLiteConnection)connection;
      // Both bounds are inclusive, so startId 5 and endId 7 return ids 5, 6 and 7 where they exist
      // for the user, sorted ascending.
      String sql = "\n        SELECT * FROM user_event_table\n        WHERE userId = ?\n        AND id >= ?\n        AND id <= ?\n        ORDER BY id ASC\n    ";
      SQLiteStatement statement = sqLiteConnection.prepare(sql);
      ArrayList list;

      try {
         String userIdValue = this.userId;
         // A null user id is bound as SQL NULL, and userId = NULL is never true in SQL, so that
         // case yields an empty list.
         if (userIdValue == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, userIdValue);
         }

         statement.bindLong(2, this.startId);
         statement.bindLong(3, this.endId);
         // Column positions are looked up by name once, before the loop, so the mapping does not
         // depend on the column order that SELECT * produces; a missing column throws before any
         // row is read.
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
         // The list is assigned only inside the try, and the return after finally is reached only
         // when the try completed normally, so the list is always set there.
         list = new ArrayList();

         // step moves to the next row and returns false after the last one, so a query with no
         // matches returns the empty list created above.
         while(statement.step()) {
            // The row id is read as a long and narrowed to int, the type the entity constructor
            // takes.
            int id = (int)statement.getLong(idIndex);
            boolean userIdIsNull = statement.isNull(userIdIndex);
            String rowUserId;
            if (userIdIsNull) {
               rowUserId = null;
            } else {
               rowUserId = statement.getText(userIdIndex);
            }

            Long rowStartTime;
            // Each nullable column is checked with isNull before it is read, so a missing value
            // stays null instead of being read as 0.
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

            EventType type = Converters.toEventType(eventTypeText);
            // The text variable is reused for every numeric column, and each branch below assigns
            // it before the next conversion, so no value carries over from a previous column.
            String text;
            if (statement.isNull(startLongitudeIndex)) {
               text = null;
            } else {
               text = statement.getText(startLongitudeIndex);
            }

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
            // The flag is read as an integer with no null check: any non-zero value, such as 1,
            // becomes true, and 0 becomes false.
            if ((int)statement.getLong(isReportedIndex) != 0) {
               isReported = true;
            } else {
               isReported = false;
            }

            // The arguments must follow the entity constructor's parameter order. Swapping two
            // values of the same type, such as the two latitudes, would still compile but would
            // silently mix up the fields.
            list.add(new UserEventEntity(id, rowUserId, rowStartTime, rowEndTime, type, startLongitude, startLatitude, endLongitude, endLatitude, highwayDistance, cityDistance, highwayCostPerKm, cityCostPerKm, gpsStrength, remark, amount, isReported));
         }
      } finally {
         // This runs whether the loop finishes or a read throws, so the prepared statement is
         // released on every path before the list or the exception leaves invoke.
         statement.close();
      }

      return list;
   }
}
