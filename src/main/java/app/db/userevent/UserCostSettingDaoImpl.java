/*
 * Clears, observes and upserts user_cost_setting_table. The clear and the upsert run as suspending
 * writes inside a transaction through DBUtil.performSuspending, while the read is a Flow built by
 * Room.
 */
package app.db.userevent;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.renneTo.carlogbook.bussiness.main.db.dao.UserCostSettingDao;
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity;
import com.renneTo.carlogbook.db.AppDatabase_Impl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.db.write.DispatchLambda;
import androidx.sqlite.SQLite;
import kotlin.Unit;

public final class UserCostSettingDaoImpl implements UserCostSettingDao {
    public final AppDatabase_Impl __db;
    public final CarLogInsertAdapter entityInsertAdapter;

    public UserCostSettingDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
        this.entityInsertAdapter = new CarLogInsertAdapter(3);
    }

    @Override
    public Object clearAll(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, _connection -> {
            SQLite.execSQL(_connection, "DELETE FROM user_cost_setting_table");
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Flow getByUserId(String userId) {
        // Room re-runs the UserIdQuery block whenever user_cost_setting_table is invalidated, so
        // collectors get a new value after clearAll or insertOrUpdate. The query itself runs only
        // once the Flow is collected.
        return FlowUtil.createFlow(this.__db, false, new String[]{"user_cost_setting_table"}, new UserIdQuery(userId, 1));
    }

    @Override
    public Object insertOrUpdate(UserCostSettingEntity userCostSettingEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DispatchLambda(4, this, userCostSettingEntity), continuation);
    }
}
