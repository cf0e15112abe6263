/*
 * Wraps one user entity and a kind number as the block Room runs with a connection inside the
 * DAO's write transaction. Kind 0 inserts through the DAO's insert adapter, 1 deletes and any
 * other value updates. It returns Unit because none of these writes gives back a value.
 */
package app.user.db;

import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class UserEntityAction implements Function1 {
    public final int actionKind;

    public final UserEntity entity;

    public final UserDaoImpl dao;

    public UserEntityAction(UserDaoImpl dao, UserEntity entity, int kind) {
        super();
        actionKind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (actionKind) {
            case 0:
                UserEntity userEntity = entity;
                // The argument is the connection Room hands to the transaction block.
                SQLiteConnection _connection = (SQLiteConnection) p1;
                dao.insertAdapter.insert(_connection, userEntity);
                break;
            case 1:
                UserEntity userEntity2 = entity;
                SQLiteConnection _connection2 = (SQLiteConnection) p1;
                dao.deleteAdapter.handle(_connection2, userEntity2);
                break;
            default:
                UserEntity userEntity3 = entity;
                SQLiteConnection _connection3 = (SQLiteConnection) p1;
                dao.updateAdapter.handle(_connection3, userEntity3);
        }
        return Unit.INSTANCE;
    }
}
