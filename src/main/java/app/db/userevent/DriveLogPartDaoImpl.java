/*
 * Clears and bulk-writes rows of drive_log_part_table through Room's DBUtil.performSuspending.
 * Both operations are suspending writes that run inside a transaction on the shared database.
 */
package app.db.userevent;

import androidx.room.util.DBUtil;

import com.renneTo.carlogbook.bussiness.main.db.dao.DriveLogPartDao;
import com.renneTo.carlogbook.db.AppDatabase_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.db.write.DispatchLambda;
import androidx.sqlite.SQLite;
import kotlin.Unit;

public final class DriveLogPartDaoImpl implements DriveLogPartDao {
    public final AppDatabase_Impl __db;
    public final CarLogInsertAdapter entityInsertAdapter;

    public DriveLogPartDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
        this.entityInsertAdapter = new CarLogInsertAdapter(1);
    }

    @Override
    public Object clearAll(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            SQLite.execSQL(_connection, "DELETE FROM drive_log_part_table");
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        // The whole list goes to a single DispatchLambda block, which runs inside one write
        // transaction.
        return DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(2, this, list), continuation);
    }
}
