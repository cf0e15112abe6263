/*
 * Implements the user DAO on Room. Each write (delete all, delete, update, insert, insert many) is
 * a suspending call that runs inside a write transaction on the shared database. Reads come from a
 * flow that runs its query again whenever user_table changes. Single-entity writes are wrapped in
 * UserEntityAction, which picks this DAO's insert, delete or update adapter by its kind number, so
 * the adapter fields must be set before any write runs.
 */
package app.user.db;

import app.db.userevent.CarLogInsertAdapter;
import app.db.write.DispatchLambda;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;

import com.renneTo.carlogbook.bussiness.user.db.dao.UserDao;
import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity;
import com.renneTo.carlogbook.db.AppDatabase_Impl;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    /**
     * Shared database used both for the write transactions and for the observed read flow.
     */
    public final AppDatabase_Impl database;
    public final CarLogInsertAdapter insertAdapter;

    public final UserDeleteOrUpdateAdapter deleteAdapter;

    public final UserDeleteOrUpdateAdapter updateAdapter;

    /**
     * The adapters are built once and reused by every UserEntityAction; kind 0 makes the delete
     * adapter and kind 1 the update adapter, which decides the SQL each prepares.
     */
    public UserDaoImpl(AppDatabase_Impl database) {
        super();
        this.database = database;
        insertAdapter = new CarLogInsertAdapter(5);
        deleteAdapter = new UserDeleteOrUpdateAdapter(0);
        updateAdapter = new UserDeleteOrUpdateAdapter(1);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // The flags mark the call as not read-only and in a transaction; the lambda returns Unit
        // because a delete gives back no value.
        return DBUtil.performSuspending(
                database, false, true,
                _connection -> {
                    SQLite.execSQL(_connection, "DELETE FROM user_table");
                    return Unit.INSTANCE;
                }, continuation);
    }

    @Override
    public final Object delete(UserEntity entity, Continuation continuation) {
        // Action kind 1 goes to deleteAdapter, which matches rows only by userId, so the entity's
        // other fields do not matter.
        return DBUtil.performSuspending(
                database, false, true,
                new UserEntityAction(this, (UserEntity) entity, 1), continuation);
    }

    @Override
    public final Object update(UserEntity entity, Continuation continuation) {
        // Action kind 2 goes to updateAdapter, so only a row that already has the entity's userId
        // is rewritten.
        return DBUtil.performSuspending(
                database, false, true,
                new UserEntityAction(this, (UserEntity) entity, 2), continuation);
    }

    @Override
    public final Flow getCurrentUser() {
        // Each emission is the first row or null, produced again after every write that
        // invalidates user_table.
        return FlowUtil.createFlow(
                database, false, new String[]{"user_table"},
                _connection -> {
                    // The column order here fixes the indices 0 to 10 read below; userId at 0 is
                    // read without a null check, and amount is stored as text and rebuilt as a
                    // BigDecimal, matching how the update adapter binds it.
                    final SQLiteStatement _stmt = _connection.prepare("SELECT `user_table`.`userId` AS `userId`, `user_table`.`token` AS `token`, `user_table`.`username` AS `username`, `user_table`.`memberExpireTime` AS `memberExpireTime`, `user_table`.`amount` AS `amount`, `user_table`.`number` AS `number`, `user_table`.`expireDay` AS `expireDay`, `user_table`.`isVip` AS `isVip`, `user_table`.`isLifetimeMember` AS `isLifetimeMember`, `user_table`.`memberType` AS `memberType`, `user_table`.`memberStartTime` AS `memberStartTime` FROM user_table LIMIT 1");
                    try {
                        // An empty table gives null instead of an entity. Integer flags are true for
                        // any nonzero value.
                        if (!_stmt.step()) {
                            return null;
                        }
                        return new UserEntity(_stmt.getText(0),
                                _stmt.isNull(1) ? null : _stmt.getText(1),
                                _stmt.isNull(2) ? null : _stmt.getText(2),
                                _stmt.isNull(3) ? null : _stmt.getText(3),
                                _stmt.isNull(4) ? null : new BigDecimal(_stmt.getText(4)),
                                _stmt.isNull(5) ? null : _stmt.getText(5),
                                _stmt.isNull(6) ? null : (int) _stmt.getLong(6),
                                _stmt.isNull(7) ? null : _stmt.getLong(7) != 0,
                                _stmt.isNull(8) ? null : _stmt.getLong(8) != 0,
                                _stmt.isNull(9) ? null : _stmt.getText(9),
                                _stmt.isNull(10) ? null : _stmt.getText(10));
                    } finally {
                        // Closing in finally frees the statement even when reading a column
                        // throws.
                        _stmt.close();
                    }
                });
    }

    @Override
    public final Object insertAll(List users, Continuation continuation) {
        // The whole list is handed to a DispatchLambda and runs in one write transaction.
        return DBUtil.performSuspending(database, false, true,
                new DispatchLambda(8, this, users),
                continuation);
    }

    @Override
    public final Object insert(UserEntity entity, Continuation continuation) {
        // Action kind 0 goes to insertAdapter.
        return DBUtil.performSuspending(database, false, true,
                new UserEntityAction(this, (UserEntity) entity, 0), continuation);
    }
}
