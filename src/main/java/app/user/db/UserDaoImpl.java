package app.user.db;

import app.db.userevent.CarLogInsertAdapter;
import app.db.write.DispatchLambda;

import androidx.room.coroutines.FlowUtil;
import androidx.room.e_2;
import androidx.room.util.DBUtil;

import com.renneTo.carlogbook.bussiness.user.db.dao.UserDao;
import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity;
import com.renneTo.carlogbook.db.AppDatabase_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for user_table. Every write runs through DBUtil.performSuspending as a non-read-only
 * call inside a transaction.
 */
public final class UserDaoImpl implements UserDao {
    public final AppDatabase_Impl database;
    public final CarLogInsertAdapter insertAdapter;

    public final UserDeleteOrUpdateAdapter deleteAdapter;

    public final UserDeleteOrUpdateAdapter updateAdapter;

    public UserDaoImpl(AppDatabase_Impl database) {
        super();
        this.database = database;
        // The 5 picks which insert CarLogInsertAdapter performs. UserEntityAction hands it a
        // UserEntity.
        insertAdapter = new CarLogInsertAdapter(5);
        // These kinds map to the statements in UserDeleteOrUpdateAdapter: 0 is delete and 1 is
        // update.
        deleteAdapter = new UserDeleteOrUpdateAdapter(0);
        updateAdapter = new UserDeleteOrUpdateAdapter(1);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(
                database, false, true,
                new e_2(14), continuation);
    }

    @Override
    public final Object delete(Object entity, Continuation continuation) {
        return DBUtil.performSuspending(
                database, false, true,
                new UserEntityAction(this, (UserEntity) entity, 1), continuation);
    }

    @Override
    public final Object update(Object entity, Continuation continuation) {
        // Action kind 2 falls to the default branch of UserEntityAction, which is the update.
        return DBUtil.performSuspending(
                database, false, true,
                new UserEntityAction(this, (UserEntity) entity, 2), continuation);
    }

    @Override
    public final Flow getCurrentUser() {
        // The flow is tied to user_table, so it re-emits whenever that table is written.
        return FlowUtil.createFlow(
                database, false, new String[]{"user_table"},
                new e_2(13));
    }

    @Override
    public final Object insertAll(List users, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true,
                new DispatchLambda(8, this, users),
                continuation);
    }

    @Override
    public final Object insert(Object entity, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true,
                new UserEntityAction(this, (UserEntity) entity, 0), continuation);
    }
}
