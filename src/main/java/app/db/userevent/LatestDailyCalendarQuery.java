/*
 * Loads the newest daily_calendar_table row whose dateTime lies in [dayStart, dayEnd) and maps it
 * to a DailyCalendarEntity, or yields null if there is none. It serves as the block for a
 * read-only Room call, which passes in the SQLiteConnection as its argument.
 */
package app.db.userevent;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity;

import kotlin.jvm.functions.Function1;

public final class LatestDailyCalendarQuery implements Function1 {
    public final long dayStart;
    public final long dayEnd;

    public LatestDailyCalendarQuery(long dayStart, long dayEnd) {
        this.dayStart = dayStart;
        this.dayEnd = dayEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        // Descending order with LIMIT 1 picks the latest match: for dayStart 1000 and dayEnd 2000
        // with rows at 1500 and 1999, it returns 1999, and a row at exactly 2000 is left out.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\nSELECT * FROM daily_calendar_table\nWHERE dateTime >= ? AND dateTime < ?\nORDER BY dateTime DESC\nLIMIT 1\n");
        try {
            statement.bindLong(1, this.dayStart);
            statement.bindLong(2, this.dayEnd);
            // Indexes are looked up by column name, so this throws if the result lacks any of the
            // five columns.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateTime");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "yi");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ji");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "weather");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "temperature");
            DailyCalendarEntity dailyCalendarEntity = null;
            if (statement.step()) {
                // dateTime is read without a null check, while the four text columns turn SQL NULL
                // into null.
                long dateTime = statement.getLong(columnIndexOrThrow);
                String yi = statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2);
                String ji = statement.isNull(columnIndexOrThrow3) ? null : statement.getText(columnIndexOrThrow3);
                String weather = statement.isNull(columnIndexOrThrow4) ? null : statement.getText(columnIndexOrThrow4);
                String temperature = null;
                if (!statement.isNull(columnIndexOrThrow5)) {
                    temperature = statement.getText(columnIndexOrThrow5);
                }
                dailyCalendarEntity = new DailyCalendarEntity(dateTime, yi, ji, weather, temperature);
            }
            return dailyCalendarEntity;
        } finally {
            statement.close();
        }
    }
}
