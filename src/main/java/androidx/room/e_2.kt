/*
 * Sends one argument to one of many small functions chosen by kind. Kinds 0 to 2, 10, 11 and 20 to
 * 28 forward to helpers elsewhere, and 3 and 4 describe a file or a log package. Kinds 5 to 9 and
 * 14 each run one DELETE that empties a table, and 13 reads the single user row into a UserEntity
 * or null. Kinds 12 and 15 to 17 turn an event id into text, 18 and 19 only cast, and any other
 * kind formats a map entry.
 */
package androidx.room

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.setting.vm.SettingCommonVM
import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity
import diagnostic.DiagnosticLogPackage
import t4.a_2
import t4.c_2
import java.io.File
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import app.serial.descriptors.SerialDescriptorBuilder

/**
 * Single-argument function whose behaviour is chosen by [kind].
 */
class e_2(val kind: Int) : Function1<Any?, Any?> {

    /**
     * A value whose type does not match its kind's cast throws ClassCastException; these casts are
     * the only type check.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> RoomRawQuery.a(value as c_2)
        1 -> a(value as c_2)
        2 -> TriggerBasedInvalidationTracker.c(value as c_2)
        3 -> SettingCommonVM.describeSelectedFile(value as File)
        4 -> SettingCommonVM.describeLogPackage(value as DiagnosticLogPackage)
        5 -> {
            value as a_2
            // The statement is closed in finally, so it is released even if step throws; step's
            // result is ignored because a DELETE returns no rows.
            val statement = value.prepare("DELETE FROM daily_calendar_table")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        6 -> {
            value as a_2
            // Kinds 6 to 9 and 14 follow the same prepare, step and close pattern, each for its
            // own table.
            val statement = value.prepare("DELETE FROM drive_log_part_table")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        7 -> {
            value as a_2
            val statement = value.prepare("DELETE FROM drive_session_checkpoint_table")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        8 -> {
            value as a_2
            val statement = value.prepare("DELETE FROM user_cost_setting_table")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        9 -> {
            value as a_2
            val statement = value.prepare("DELETE FROM user_event_table")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        10 -> kotlinx.serialization.descriptors.a(value as SerialDescriptorBuilder)
        11 -> kotlinx.serialization.descriptors.b(value as SerialDescriptorBuilder)
        12 -> {
            value as UserEventEntity
            // Kinds 12, 15, 16 and 17 run the same code, returning the entity's id as a string.
            value.id.toString()
        }
        13 -> {
            value as a_2
            // LIMIT 1 reads at most one user; with no ORDER BY, the query does not fix which row
            // comes back when there are several.
            val statement = value.prepare(
                "SELECT `user_table`.`userId` AS `userId`, `user_table`.`token` AS `token`, `user_table`.`username` AS `username`, `user_table`.`memberExpireTime` AS `memberExpireTime`, `user_table`.`amount` AS `amount`, `user_table`.`number` AS `number`, `user_table`.`expireDay` AS `expireDay`, `user_table`.`isVip` AS `isVip`, `user_table`.`isLifetimeMember` AS `isLifetimeMember`, `user_table`.`memberType` AS `memberType`, `user_table`.`memberStartTime` AS `memberStartTime` FROM user_table LIMIT 1"
            )
            try {
                // If step returns false the table is empty and the result is null; otherwise
                // indexes 0 to 10 follow the SELECT's column order.
                if (statement.step()) {
                    // Each column is checked with isNull first so SQL NULL becomes null; amount is
                    // parsed from text into BigDecimal, expireDay narrows a Long to Int, and both
                    // flags treat any nonzero value as true, so 2 gives true and 0 gives false.
                    UserEntity(
                        userId = if (statement.isNull(0)) null else statement.getText(0),
                        token = if (statement.isNull(1)) null else statement.getText(1),
                        username = if (statement.isNull(2)) null else statement.getText(2),
                        memberExpireTime = if (statement.isNull(3)) null else statement.getText(3),
                        amount = if (statement.isNull(4)) null else statement.getText(4)?.let(::BigDecimal),
                        number = if (statement.isNull(5)) null else statement.getText(5),
                        expireDay = if (statement.isNull(6)) null else statement.getLong(6).toInt(),
                        isVip = if (statement.isNull(7)) null else statement.getLong(7).toInt() != 0,
                        isLifetimeMember = if (statement.isNull(8)) null else statement.getLong(8).toInt() != 0,
                        memberType = if (statement.isNull(9)) null else statement.getText(9),
                        memberStartTime = if (statement.isNull(10)) null else statement.getText(10),
                    )
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement whether a row was read, none was
                // found, or BigDecimal parsing threw.
                statement.close()
            }
        }
        14 -> {
            value as a_2
            val statement = value.prepare("DELETE FROM user_table")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        15 -> {
            value as UserEventEntity
            value.id.toString()
        }
        16 -> {
            value as UserEventEntity
            value.id.toString()
        }
        17 -> {
            value as UserEventEntity
            value.id.toString()
        }
        18 -> {
            // Kinds 18 and 19 only cast: a wrong type throws, otherwise the result is Unit.
            value as String
            Unit
        }
        19 -> {
            value as BigDecimal
            Unit
        }
        20 -> kotlin.time.b(value as Char)
        21 -> kotlin.time.e(value as Char)
        22 -> kotlin.time.c(value as Char)
        23 -> kotlin.time.a(value as Char)
        24 -> kotlin.time.f(value as Char)
        25 -> kotlin.time.d(value as Char)
        26 -> CoroutineDispatcher.Key.a(value as CoroutineContext.Element)
        27 -> ExecutorCoroutineDispatcher.Key.a(value as CoroutineContext.Element)
        28 -> DebugProbesImpl.b(value as DebugProbesImpl.CoroutineOwner<*>)
        else -> {
            // Appends the count to the name when it occurs more than once.
            val pair =
                value as Map.Entry<String,
                    Int>
            val name = pair.key
            val count = pair.value
            // For example, "wheel" with count 3 gives "wheel3" with no separator, while a count of
            // 1 or 0 leaves "wheel".
            if (count > 1) name + count else name
        }
    }
}
