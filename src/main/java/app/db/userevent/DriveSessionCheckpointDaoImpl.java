/*
 * Manages drive_session_checkpoint_table through Room's DBUtil.performSuspending: it clears the
 * table, reads through ActiveCheckpointQuery, upserts through a DispatchLambda block and updates a
 * row through MarkInactiveQuery. The read runs read-only outside a transaction, and every write
 * runs inside one.
 */
package app.db.userevent;

import androidx.room.util.DBUtil;

import com.renneTo.carlogbook.bussiness.main.db.dao.DriveSessionCheckpointDao;
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity;
import com.renneTo.carlogbook.db.AppDatabase_Impl;

import kotlin.coroutines.Continuation;

import app.db.write.DispatchLambda;
import androidx.sqlite.SQLite;
import kotlin.Unit;

public final class DriveSessionCheckpointDaoImpl implements DriveSessionCheckpointDao {
    public final AppDatabase_Impl __db;
    public final CarLogInsertAdapter entityInsertAdapter;

    public DriveSessionCheckpointDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
        this.entityInsertAdapter = new CarLogInsertAdapter(2);
    }

    @Override
    public Object clear(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            SQLite.execSQL(_connection, "DELETE FROM drive_session_checkpoint_table");
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getActive(int id, Continuation continuation) {
        // The id goes unchanged to ActiveCheckpointQuery, and the read uses no transaction.
        return DBUtil.performSuspending(this.__db, true, false, new ActiveCheckpointQuery(id), continuation);
    }

    @Override
    public Object insertOrUpdate(DriveSessionCheckpointEntity driveSessionCheckpointEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(3, this, driveSessionCheckpointEntity), continuation);
    }

    @Override
    public Object markInactive(long updatedAt, int id, Continuation continuation) {
        // Resolves to the Integer count of changed rows that MarkInactiveQuery returns. Note that
        // updatedAt comes before id, both here and in the query's bind order.
        return DBUtil.performSuspending(this.__db, false, true, new MarkInactiveQuery(updatedAt, id), continuation);
    }
}
