/*
 * Supplies the SQL and argument binding for deleting or updating one user row, chosen by the kind
 * given at construction. Kind 0 builds a delete keyed on userId, and any other value builds an
 * update of all eleven columns. Room's handle call on the base adapter prepares the statement from
 * createQuery and then calls bind with the entity, so the placeholder numbers in the two methods
 * must stay in step.
 */
package app.user.db;

import androidx.room.EntityDeleteOrUpdateAdapter;

import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity;

import androidx.sqlite.SQLiteStatement;

public final class UserDeleteOrUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    /**
     * 0 selects delete; every other value, including the 1 the DAO passes, selects update.
     */
    public final int kind;

    public UserDeleteOrUpdateAdapter(int i) {
        super();
        kind = i;
    }

    @Override   // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `user_table` WHERE `userId` = ?";
            default:
                // UPDATE OR ABORT cancels the statement on a constraint conflict; userId is both
                // set and matched, so the row keeps its key and only a row already holding that
                // key changes.
                return "UPDATE OR ABORT `user_table` SET `userId` = ?,`token` = ?,`username` = ?,`memberExpireTime` = ?,`amount` = ?,`number` = ?,`expireDay` = ?,`isVip` = ?,`isLifetimeMember` = ?,`memberType` = ?,`memberStartTime` = ? WHERE `userId` = ?";
        }
    }

    @Override   // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement statement, Object p2) {
        switch (kind) {
            case 0:
                // SQLite placeholders count from 1, and the single ? in the delete is the userId.
                UserEntity userEntity = (UserEntity) p2;
                if (userEntity.getUserId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindText(1, userEntity.getUserId());
                    return;
                }
            default:
                String amountString;
                Integer intObj;
                Integer intObj2;
                UserEntity userEntity2 = (UserEntity) p2;
                // Indices 1 to 11 follow the SET list in order, and index 12 fills the WHERE
                // clause.
                int userIdIndex = 1;
                int tokenIndex = 2;
                if (userEntity2.getUserId() == null) {
                    statement.bindNull(userIdIndex);
                } else {
                    statement.bindText(userIdIndex, userEntity2.getUserId());
                }
                if (userEntity2.getToken() == null) {
                    statement.bindNull(tokenIndex);
                } else {
                    statement.bindText(tokenIndex, userEntity2.getToken());
                }
                int usernameIndex = 3;
                if (userEntity2.getUsername() == null) {
                    statement.bindNull(usernameIndex);
                } else {
                    statement.bindText(usernameIndex, userEntity2.getUsername());
                }
                int memberExpireTimeIndex = 4;
                if (userEntity2.getMemberExpireTime() == null) {
                    statement.bindNull(memberExpireTimeIndex);
                } else {
                    statement.bindText(memberExpireTimeIndex, userEntity2.getMemberExpireTime());
                }
                // Amount is stored as the text from BigDecimal.toString, which keeps the scale
                // (12.50 stays "12.50"), and the DAO's read parses it back with new BigDecimal.
                if (userEntity2.getAmount() != null) {
                    amountString = userEntity2.getAmount().toString();
                } else {
                    amountString = null;
                }
                int amountIndex = 5;
                if (amountString == null) {
                    statement.bindNull(amountIndex);
                } else {
                    statement.bindText(amountIndex, amountString);
                }
                int numberIndex = 6;
                if (userEntity2.getNumber() == null) {
                    statement.bindNull(numberIndex);
                } else {
                    statement.bindText(numberIndex, userEntity2.getNumber());
                }
                int expireDayIndex = 7;
                if (userEntity2.getExpireDay() == null) {
                    statement.bindNull(expireDayIndex);
                } else {
                    // expireDay is bound as a long made from its int value.
                    statement.bindLong(expireDayIndex, userEntity2.getExpireDay().intValue());
                }
                // Booleans are stored as 1 for true and 0 for false, so an isVip of true binds 1;
                // a null stays NULL rather than becoming 0.
                int isVipIndex = 8;
                if (userEntity2.isVip() == null) {
                    intObj = null;
                } else {
                    intObj = Integer.valueOf(userEntity2.isVip().booleanValue() ? 1 : 0);
                }
                if (intObj == null) {
                    statement.bindNull(isVipIndex);
                } else {
                    statement.bindLong(isVipIndex, intObj.intValue());
                }
                int isLifetimeMemberIndex = 9;
                if (userEntity2.isLifetimeMember() == null) {
                    intObj2 = null;
                } else {
                    intObj2 = Integer.valueOf(userEntity2.isLifetimeMember().booleanValue() ? 1 : 0);
                }
                if (intObj2 == null) {
                    statement.bindNull(isLifetimeMemberIndex);
                } else {
                    statement.bindLong(isLifetimeMemberIndex, intObj2.intValue());
                }
                int memberTypeIndex = 10;
                if (userEntity2.getMemberType() == null) {
                    statement.bindNull(memberTypeIndex);
                } else {
                    statement.bindText(memberTypeIndex, userEntity2.getMemberType());
                }
                int memberStartTimeIndex = 11;
                if (userEntity2.getMemberStartTime() == null) {
                    statement.bindNull(memberStartTimeIndex);
                } else {
                    statement.bindText(memberStartTimeIndex, userEntity2.getMemberStartTime());
                }
                // Binds the same userId as index 1, so the update targets the row whose key it
                // rewrites to itself.
                int whereUserIdIndex = 12;
                if (userEntity2.getUserId() == null) {
                    statement.bindNull(whereUserIdIndex);
                } else {
                    statement.bindText(whereUserIdIndex, userEntity2.getUserId());
                }
        }
    }
}
