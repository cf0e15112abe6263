/*
 * Deletes, reads and upserts rows of daily_calendar_table, passing each call to Room's
 * DBUtil.performSuspending with the shared database and the caller's continuation. Writes run as
 * non-read-only calls inside a transaction. The single read runs read-only without a transaction
 * and hands its SQL and row mapping to LatestDailyCalendarQuery.
 */
package app.db.userevent;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.renneTo.carlogbook.bussiness.main.db.dao.DailyCalendarDao;
import com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity;
import com.renneTo.carlogbook.db.AppDatabase_Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.db.write.DispatchLambda;
import androidx.sqlite.SQLite;

public final class DailyCalendarDaoImpl implements DailyCalendarDao {
    public final AppDatabase_Impl __db;
    public final CarLogInsertAdapter entityInsertAdapter;

    public DailyCalendarDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
        this.entityInsertAdapter = new CarLogInsertAdapter(0);
    }

    @Override
    public Object clearAll(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            SQLite.execSQL(_connection, "DELETE FROM daily_calendar_table");
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteRecordsBefore(long timestamp, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            // The comparison is strict: with timestamp 1000, a row at 999 is deleted and a row at
            // 1000 is kept.
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM daily_calendar_table WHERE dateTime < ?");
            try {
                _stmt.bindLong(1, timestamp);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                // The statement is closed in finally so it is released even if binding or stepping
                // throws.
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object getLatestRecordOfToday(long dayStart, long dayEnd, Continuation continuation) {
        // Resolves to the newest row in the half-open range [dayStart, dayEnd), or to null when no
        // row falls inside it.
        return DBUtil.performSuspending(this.__db, true, false, new LatestDailyCalendarQuery(dayStart, dayEnd), continuation);
    }

    @Override
    public Object insertOrUpdate(DailyCalendarEntity dailyCalendarEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(1, this, dailyCalendarEntity), continuation);
    }
}
