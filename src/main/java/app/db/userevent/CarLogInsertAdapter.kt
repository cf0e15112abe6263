/*
 * Binds one of six Room entity types into a SQLite insert statement, with the integer mode
 * choosing both the INSERT OR REPLACE SQL in createQuery and the matching branch in bind. Modes 0
 * to 4 cover the daily calendar, drive log part, drive session checkpoint, user cost setting and
 * user event tables, and every other mode writes the user table. Room takes the SQL from
 * createQuery and then calls bind for each entity, so each branch's 1-based parameter indexes must
 * line up with the column list of the same mode. Nullable fields bind SQL NULL, booleans become 1
 * or 0, and many decimal fields are stored as text rather than REAL.
 */
package app.db.userevent

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveLogPartEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity
import converter.toDbString

/**
 * The mode fixes one table for the adapter's whole lifetime, and the same value drives both bind
 * and createQuery, so an adapter built with mode 3 only accepts UserCostSettingEntity objects.
 */
class CarLogInsertAdapter(val mode: Int) :
    EntityInsertAdapter<Any>() {
    /**
     * Built from a UserEventDaoImpl, the adapter targets user_event_table through mode 4.
     */
    constructor(dao: UserEventDaoImpl) : this(4) {}

    /**
     * Each branch casts entity to the type its mode expects, so passing another type throws
     * ClassCastException before anything is bound. Every placeholder in the mode's SQL gets
     * exactly one bind; for example, mode 0 fills positions 1 through 5.
     */
    public override fun bind(statement: SQLiteStatement, entity: Any) = when (mode) {
        0 -> {
            val value = entity as DailyCalendarEntity
            // dateTime is bound as a plain long with no null check, unlike the text columns after
            // it.
            statement.bindLong(1, value.dateTime)
            // A null yi, ji, weather or temperature is written as SQL NULL rather than as empty
            // text.
            if (value.yi == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, value.yi)
            }
            if (value.ji == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, value.ji)
            }
            if (value.weather == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, value.weather)
            }
            if (value.temperature == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, value.temperature)
            }
        }

        1 -> {
            // Positions follow drive_log_part_table's column list, from filePath at 1 to updatedAt
            // at 9.
            val value = entity as DriveLogPartEntity
            if (value.filePath == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, value.filePath)
            }
            if (value.groupId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, value.groupId)
            }
            if (value.logType == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, value.logType)
            }
            // partNo is widened to a long because SQLiteStatement binds every integer as a long.
            statement.bindLong(4, value.partNo.toLong())
            if (value.fileName == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, value.fileName)
            }
            statement.bindLong(6, value.sizeBytes)
            statement.bindLong(7, value.lastModified)
            // isActive is stored as 1 for true and 0 for false, so readers must compare against
            // those numbers.
            statement.bindLong(8, if (value.isActive) 1L else 0L)
            statement.bindLong(9, value.updatedAt)
        }

        2 -> {
            // Thirty parameters are bound here, matching the thirty columns of
            // drive_session_checkpoint_table; adding a field means changing this branch and the
            // mode 2 SQL at the same index.
            val value = entity as DriveSessionCheckpointEntity
            statement.bindLong(1, value.id.toLong())
            if (value.userId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, value.userId)
            }
            statement.bindLong(3, if (value.isDriving) 1L else 0L)
            statement.bindLong(4, if (value.hasSavedOutEvent) 1L else 0L)
            statement.bindLong(5, value.driveStartTime)
            // Coordinates, accuracies, distances and costs go through toDbString and are bound as
            // text, and a null result from it is written as SQL NULL.
            val startLatitude = value.startLatitude.toDbString()
            if (startLatitude == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, startLatitude)
            }
            val startLongitude = value.startLongitude.toDbString()
            if (startLongitude == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, startLongitude)
            }
            val startAccuracy = value.startAccuracy.toDbString()
            if (startAccuracy == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, startAccuracy)
            }
            if (value.startSpeed == null) {
                statement.bindNull(9)
            } else {
                statement.bindDouble(9, value.startSpeed.toDouble())
            }
            // The has-speed flag sits beside its speed as 1 or 0, so a stored speed can be read
            // together with whether it was present.
            statement.bindLong(10, if (value.startHasSpeed) 1L else 0L)
            statement.bindLong(11, value.startLocationTime)
            val lastLatitude = value.lastLatitude.toDbString()
            if (lastLatitude == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, lastLatitude)
            }
            val lastLongitude = value.lastLongitude.toDbString()
            if (lastLongitude == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, lastLongitude)
            }
            val lastAccuracy = value.lastAccuracy.toDbString()
            if (lastAccuracy == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, lastAccuracy)
            }
            if (value.lastSpeed == null) {
                statement.bindNull(15)
            } else {
                statement.bindDouble(15, value.lastSpeed.toDouble())
            }
            statement.bindLong(16, if (value.lastHasSpeed) 1L else 0L)
            if (value.lastLocationProvider == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, value.lastLocationProvider)
            }
            // lastLocationTime passes through toDbString and lands at position 18 as text, while
            // lastLocationFixTime at 19 is bound directly as a long.
            val lastLocationTime = value.lastLocationTime.toDbString()
            if (lastLocationTime == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, lastLocationTime)
            }
            statement.bindLong(19, value.lastLocationFixTime)
            val totalDistance = value.totalDistance.toDbString()
            if (totalDistance == null) {
                statement.bindNull(20)
            } else {
                statement.bindText(20, totalDistance)
            }
            val totalTime = value.totalTime.toDbString()
            if (totalTime == null) {
                statement.bindNull(21)
            } else {
                statement.bindText(21, totalTime)
            }
            val highwayDistance = value.highwayDistance.toDbString()
            if (highwayDistance == null) {
                statement.bindNull(22)
            } else {
                statement.bindText(22, highwayDistance)
            }
            val cityDistance = value.cityDistance.toDbString()
            if (cityDistance == null) {
                statement.bindNull(23)
            } else {
                statement.bindText(23, cityDistance)
            }
            if (value.currentRoadType == null) {
                statement.bindNull(24)
            } else {
                statement.bindText(24, value.currentRoadType)
            }
            val unchargedDistance = value.unchargedDistance.toDbString()
            if (unchargedDistance == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, unchargedDistance)
            }
            val emaSpeed = value.emaSpeed.toDbString()
            if (emaSpeed == null) {
                statement.bindNull(26)
            } else {
                statement.bindText(26, emaSpeed)
            }
            val accuracy = value.accuracy.toDbString()
            if (accuracy == null) {
                statement.bindNull(27)
            } else {
                statement.bindText(27, accuracy)
            }
            val highwayCostPerKm = value.highwayCostPerKm.toDbString()
            if (highwayCostPerKm == null) {
                statement.bindNull(28)
            } else {
                statement.bindText(28, highwayCostPerKm)
            }
            val cityCostPerKm = value.cityCostPerKm.toDbString()
            if (cityCostPerKm == null) {
                statement.bindNull(29)
            } else {
                statement.bindText(29, cityCostPerKm)
            }
            // updatedAt closes the list at position 30, the last placeholder in the mode 2 query.
            statement.bindLong(30, value.updatedAt)
        }

        3 -> {
            // With INSERT OR REPLACE, a row that clashes with an existing one on a unique or
            // primary key is replaced by this one instead of failing the insert.
            val value = entity as UserCostSettingEntity
            if (value.userId == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, value.userId)
            }
            // Cost values are bound as their toString text, so 0.8 is stored as the string 0.8,
            // and a null cost stays NULL.
            val costHighwayPerKm = value.costHighwayPerKm?.toString()
            if (costHighwayPerKm == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, costHighwayPerKm)
            }
            val costCityPerKm = value.costCityPerKm?.toString()
            if (costCityPerKm == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, costCityPerKm)
            }
        }

        4 -> {
            val value = entity as UserEventEntity
            // An id of 0 is bound as 0 here, but the mode 4 SQL wraps this placeholder in
            // nullif(?, 0), so a zero id is inserted as NULL while any other id is written as
            // given.
            statement.bindLong(1, value.id.toLong())
            if (value.userId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, value.userId)
            }
            // Times are nullable in this entity, so a missing startTime or endTime becomes NULL
            // instead of a long.
            if (value.startTime == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, value.startTime)
            }
            if (value.endTime == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, value.endTime)
            }
            // eventType is stored as the text of its name, so stored rows depend on that name
            // staying unchanged.
            val eventType = value.eventType?.name
            if (eventType == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, eventType)
            }
            // Longitude is bound before latitude, at positions 6 and 7, to match the column list;
            // swapping the two binds would silently exchange the stored coordinates.
            val startLongitude = value.startLongitude?.toString()
            if (startLongitude == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, startLongitude)
            }
            val startLatitude = value.startLatitude?.toString()
            if (startLatitude == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, startLatitude)
            }
            val endLongitude = value.endLongitude?.toString()
            if (endLongitude == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, endLongitude)
            }
            val endLatitude = value.endLatitude?.toString()
            if (endLatitude == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, endLatitude)
            }
            val highwayDistance = value.highwayDistance?.toString()
            if (highwayDistance == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, highwayDistance)
            }
            val cityDistance = value.cityDistance?.toString()
            if (cityDistance == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, cityDistance)
            }
            val highwayCostPerKm = value.highwayCostPerKm?.toString()
            if (highwayCostPerKm == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, highwayCostPerKm)
            }
            val cityCostPerKm = value.cityCostPerKm?.toString()
            if (cityCostPerKm == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, cityCostPerKm)
            }
            // gpsStrength, like the distances and costs before it, is written as toString text or
            // NULL.
            val gpsStrength = value.gpsStrength?.toString()
            if (gpsStrength == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, gpsStrength)
            }
            if (value.remark == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, value.remark)
            }
            val amount = value.amount?.toString()
            if (amount == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, amount)
            }
            // isReported, the seventeenth and last value, is written as 1 or 0.
            statement.bindLong(17, if (value.isReported) 1L else 0L)
        }

        else -> {
            // Any mode other than 0 to 4 falls through to UserEntity and the user_table SQL, so an
            // unexpected mode writes user rows rather than failing.
            val value = entity as UserEntity
            if (value.userId == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, value.userId)
            }
            if (value.token == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, value.token)
            }
            if (value.username == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, value.username)
            }
            if (value.memberExpireTime == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, value.memberExpireTime)
            }
            // amount is written as its toString text, and a null amount as NULL.
            val amount = value.amount?.toString()
            if (amount == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, amount)
            }
            if (value.number == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, value.number)
            }
            if (value.expireDay == null) {
                statement.bindNull(7)
            } else {
                // expireDay is widened to a long for binding.
                statement.bindLong(7, value.expireDay.toLong())
            }
            // Nullable booleans keep three states in the column: null becomes NULL, true becomes 1
            // and false becomes 0.
            val vip = value.isVip?.let { if (it) 1 else 0 }
            if (vip == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, vip.toLong())
            }
            val lifetime = value.isLifetimeMember?.let { if (it) 1 else 0 }
            if (lifetime == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, lifetime.toLong())
            }
            if (value.memberType == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, value.memberType)
            }
            if (value.memberStartTime == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, value.memberStartTime)
            }
        }
    }

    /**
     * Each SQL string lists its columns in the same order that the matching bind branch uses, so
     * placeholder n receives whatever bind puts at index n.
     */
    public override fun createQuery(): String = when (mode) {
        0 -> "INSERT OR REPLACE INTO `daily_calendar_table` (`dateTime`,`yi`,`ji`,`weather`,`temperature`) VALUES (?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `drive_log_part_table` (`filePath`,`groupId`,`logType`,`partNo`,`fileName`,`sizeBytes`,`lastModified`,`isActive`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `drive_session_checkpoint_table` (`id`,`userId`,`isDriving`,`hasSavedOutEvent`,`driveStartTime`,`startLatitude`,`startLongitude`,`startAccuracy`,`startSpeed`,`startHasSpeed`,`startLocationTime`,`lastLatitude`,`lastLongitude`,`lastAccuracy`,`lastSpeed`,`lastHasSpeed`,`lastLocationProvider`,`lastLocationTime`,`lastLocationFixTime`,`totalDistance`,`totalTime`,`highwayDistance`,`cityDistance`,`currentRoadType`,`unchargedDistance`,`emaSpeed`,`accuracy`,`highwayCostPerKm`,`cityCostPerKm`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `user_cost_setting_table` (`userId`,`costHighwayPerKm`,`costCityPerKm`) VALUES (?,?,?)"
        // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise.
        4 -> "INSERT OR REPLACE INTO `user_event_table` (`id`,`userId`,`startTime`,`endTime`,`eventType`,`startLongitude`,`startLatitude`,`endLongitude`,`endLatitude`,`highwayDistance`,`cityDistance`,`highwayCostPerKm`,`cityCostPerKm`,`gpsStrength`,`remark`,`amount`,`isReported`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `user_table` (`userId`,`token`,`username`,`memberExpireTime`,`amount`,`number`,`expireDay`,`isVip`,`isLifetimeMember`,`memberType`,`memberStartTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }
}
