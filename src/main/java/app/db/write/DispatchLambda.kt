/*
 * Provides one callback type for database work: each instance holds a case selector and two
 * captured values, and invoke receives the open SQLiteConnection (in the default case, any value).
 * Cases 1 to 5 and 8 pass the captured entity or list to a DAO's insert adapter on that
 * connection. Case 6 runs raw SQL with integer bindings. Case 7 reads the user event with the
 * latest startTime for a user and event type. The default case is a one-shot check against a
 * shared BooleanRef. Insert cases and case 6 return Unit, case 7 returns a UserEventEntity or
 * null, and the default case returns a Boolean.
 */
package app.db.write

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity
import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import com.renneTo.carlogbook.bussiness.main.enmus.EventType
import converter.Converters
import app.db.userevent.DailyCalendarDaoImpl
import app.db.userevent.DriveLogPartDaoImpl
import app.db.userevent.DriveSessionCheckpointDaoImpl
import app.db.userevent.UserCostSettingDaoImpl
import app.db.userevent.UserEventDaoImpl
import app.user.db.UserDaoImpl
import kotlin.jvm.internal.Ref
import java.math.BigDecimal

// 按 argCount 选择要转发的调用；target、arg 为创建时捕获的值，p1 为调用时传入的参数
class   DispatchLambda public constructor(
    @JvmField val argCount: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds a case-7 lookup: userId becomes target and eventTypeName becomes arg, and the DAO
     * instance passed in is not kept by this object.
     */
    constructor(userEventDaoImpl: UserEventDaoImpl, userId: String?, eventTypeName: String?) :
        this(7, userId, eventTypeName)

    /**
     * Each case casts target, arg and p1 to the types it needs, so a selector paired with the
     * wrong values fails with a ClassCastException before any database call is made.
     */
    override fun invoke(p1: Any?): Any? {
        return when (argCount) {
            1 -> {
                val dailyCalendarDaoImpl = target as DailyCalendarDaoImpl
                val dailyCalendarEntity = arg as DailyCalendarEntity
                val connection = p1 as SQLiteConnection
                // The write runs on the connection the caller passes in, so it takes part in
                // whatever transaction the caller has opened on it.
                dailyCalendarDaoImpl.entityInsertAdapter
                    .insert(connection, dailyCalendarEntity)
                // Each insert case ends with Unit, so invoke still returns a value for the Any?
                // result type.
                Unit
            }

            2 -> {
                val driveLogPartDaoImpl = target as DriveLogPartDaoImpl
                // The cast to List<Nothing> is unchecked, because generic types are erased, so
                // element types are not verified here; the whole list goes to a single insert
                // call.
                val driveSessionParts = arg as List<Nothing>
                val connection = p1 as SQLiteConnection
                driveLogPartDaoImpl.entityInsertAdapter
                    .insert(connection, driveSessionParts)
                Unit
            }

            3 -> {
                val driveSessionCheckpointDaoImpl = target as DriveSessionCheckpointDaoImpl
                val checkpoint = arg as DriveSessionCheckpointEntity
                val connection = p1 as SQLiteConnection
                driveSessionCheckpointDaoImpl.entityInsertAdapter
                    .insert(connection, checkpoint)
                Unit
            }

            4 -> {
                val userCostSettingDaoImpl = target as UserCostSettingDaoImpl
                val userCostSettingEntity = arg as UserCostSettingEntity
                val connection = p1 as SQLiteConnection
                userCostSettingDaoImpl.entityInsertAdapter
                    .insert(connection, userCostSettingEntity)
                Unit
            }

            5 -> {
                val userEventDaoImpl = target as UserEventDaoImpl
                val userEventEntity = arg as UserEventEntity
                val connection = p1 as SQLiteConnection
                // This DAO exposes its adapter under a different field name than the other DAOs,
                // but the call is the same.
                userEventDaoImpl.__insertionAdapterOfUserEventEntity
                    .insert(connection, userEventEntity)
                Unit
            }

            6 -> {
                // In case 6, target is the SQL text and arg holds the parameter values in
                // placeholder order.
                val sql = target as String
                val bindArgs = arg as List<Int?>
                val stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)

                try {
                    // SQLite bind indexes start at 1, so for arg [5, null] the value 5 is bound to
                    // the first ? and NULL to the second.
                    var index: Int = 1

                    for (item in bindArgs) {
                        if (item == null) {
                            stmt.bindNull(index)
                        } else {
                            // Each Int is widened to Long because the statement binds integers as
                            // 64-bit values.
                            stmt.bindLong(index, item.toLong())
                        }

                        index = index + 1
                    }

                    // A single step executes the statement; if it returns rows, they are not read,
                    // and the step result is discarded.
                    stmt.step()
                } finally {
                    // The finally block closes the statement even when a bind or the step throws.
                    stmt.close()
                }
                Unit
            }

            7 -> {
                // In case 7, target and arg are nullable strings holding the user id and event
                // type name used as the two query parameters.
                val _tmpUserId = target as String?
                val _tmpEventType = arg as String?
                val _stmtAndReleaseHelper: SQLiteStatement =
                    (p1 as SQLiteConnection).prepare(
                        "\n        SELECT * FROM user_event_table\n        WHERE userId = ? \n        AND eventType = ?\n        ORDER BY startTime DESC\n        LIMIT 1\n    "
                    )
                try {
                    var _argIndex: Int = 1
                    // A null user id is bound as NULL; in SQL, userId = NULL matches no row, so
                    // the query then yields null. The event type follows the same rule.
                    if (_tmpUserId == null) {
                        _stmtAndReleaseHelper.bindNull(_argIndex)
                    } else {
                        _stmtAndReleaseHelper.bindText(_argIndex, _tmpUserId)
                    }
                    _argIndex = 2
                    if (_tmpEventType == null) {
                        _stmtAndReleaseHelper.bindNull(_argIndex)
                    } else {
                        _stmtAndReleaseHelper.bindText(_argIndex, _tmpEventType)
                    }
                    // Column indexes are looked up by name before stepping; getColumnIndexOrThrow
                    // throws if a name is absent from the result.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmtAndReleaseHelper, "id")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmtAndReleaseHelper, "userId")
                    val _columnIndexOfStartTime: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "startTime")
                    val _columnIndexOfEndTime: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "endTime")
                    val _columnIndexOfEventType: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "eventType")
                    val _columnIndexOfStartLongitude: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "startLongitude")
                    val _columnIndexOfStartLatitude: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "startLatitude")
                    val _columnIndexOfEndLongitude: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "endLongitude")
                    val _columnIndexOfEndLatitude: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "endLatitude")
                    val _columnIndexOfHighwayDistance: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "highwayDistance")
                    val _columnIndexOfCityDistance: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "cityDistance")
                    val _columnIndexOfHighwayCostPerKm: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "highwayCostPerKm")
                    val _columnIndexOfCityCostPerKm: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "cityCostPerKm")
                    val _columnIndexOfGpsStrength: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "gpsStrength")
                    val _columnIndexOfRemark: Int = getColumnIndexOrThrow(_stmtAndReleaseHelper, "remark")
                    val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmtAndReleaseHelper, "amount")
                    val _columnIndexOfIsReported: Int =
                        getColumnIndexOrThrow(_stmtAndReleaseHelper, "isReported")
                    val _result: UserEventEntity?
                    if (_stmtAndReleaseHelper.step()) {
                        val _tmpId: Int
                        // The id is read as a Long and narrowed with toInt, so a stored value
                        // outside the Int range would wrap.
                        _tmpId = _stmtAndReleaseHelper.getLong(_columnIndexOfId).toInt()
                        val _tmpUserId_1: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfUserId)) {
                            _tmpUserId_1 = null
                        } else {
                            _tmpUserId_1 = _stmtAndReleaseHelper.getText(_columnIndexOfUserId)
                        }
                        val _tmpStartTime: Long?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = _stmtAndReleaseHelper.getLong(_columnIndexOfStartTime)
                        }
                        val _tmpEndTime: Long?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfEndTime)) {
                            _tmpEndTime = null
                        } else {
                            _tmpEndTime = _stmtAndReleaseHelper.getLong(_columnIndexOfEndTime)
                        }
                        val _tmpEventType_1: EventType?
                        val _tmp: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfEventType)) {
                            _tmp = null
                        } else {
                            _tmp = _stmtAndReleaseHelper.getText(_columnIndexOfEventType)
                        }
                        // The stored text, or null for a NULL column, is converted to EventType by
                        // Converters.toEventType.
                        _tmpEventType_1 = Converters.toEventType(_tmp)
                        val _tmpStartLongitude: BigDecimal?
                        val _tmp_1: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfStartLongitude)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmtAndReleaseHelper.getText(_columnIndexOfStartLongitude)
                        }
                        // Decimal fields are stored as text and converted by
                        // Converters.toBigDecimal. The same steps repeat for the coordinates,
                        // distances, per-km costs, gpsStrength and amount.
                        _tmpStartLongitude = Converters.toBigDecimal(_tmp_1)
                        val _tmpStartLatitude: BigDecimal?
                        val _tmp_2: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfStartLatitude)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmtAndReleaseHelper.getText(_columnIndexOfStartLatitude)
                        }
                        _tmpStartLatitude = Converters.toBigDecimal(_tmp_2)
                        val _tmpEndLongitude: BigDecimal?
                        val _tmp_3: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfEndLongitude)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmtAndReleaseHelper.getText(_columnIndexOfEndLongitude)
                        }
                        _tmpEndLongitude = Converters.toBigDecimal(_tmp_3)
                        val _tmpEndLatitude: BigDecimal?
                        val _tmp_4: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfEndLatitude)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmtAndReleaseHelper.getText(_columnIndexOfEndLatitude)
                        }
                        _tmpEndLatitude = Converters.toBigDecimal(_tmp_4)
                        val _tmpHighwayDistance: BigDecimal?
                        val _tmp_5: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfHighwayDistance)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmtAndReleaseHelper.getText(_columnIndexOfHighwayDistance)
                        }
                        _tmpHighwayDistance = Converters.toBigDecimal(_tmp_5)
                        val _tmpCityDistance: BigDecimal?
                        val _tmp_6: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfCityDistance)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmtAndReleaseHelper.getText(_columnIndexOfCityDistance)
                        }
                        _tmpCityDistance = Converters.toBigDecimal(_tmp_6)
                        val _tmpHighwayCostPerKm: BigDecimal?
                        val _tmp_7: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfHighwayCostPerKm)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmtAndReleaseHelper.getText(_columnIndexOfHighwayCostPerKm)
                        }
                        _tmpHighwayCostPerKm = Converters.toBigDecimal(_tmp_7)
                        val _tmpCityCostPerKm: BigDecimal?
                        val _tmp_8: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfCityCostPerKm)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmtAndReleaseHelper.getText(_columnIndexOfCityCostPerKm)
                        }
                        _tmpCityCostPerKm = Converters.toBigDecimal(_tmp_8)
                        val _tmpGpsStrength: BigDecimal?
                        val _tmp_9: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfGpsStrength)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmtAndReleaseHelper.getText(_columnIndexOfGpsStrength)
                        }
                        _tmpGpsStrength = Converters.toBigDecimal(_tmp_9)
                        val _tmpRemark: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfRemark)) {
                            _tmpRemark = null
                        } else {
                            _tmpRemark = _stmtAndReleaseHelper.getText(_columnIndexOfRemark)
                        }
                        val _tmpAmount: BigDecimal?
                        val _tmp_10: String?
                        if (_stmtAndReleaseHelper.isNull(_columnIndexOfAmount)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _stmtAndReleaseHelper.getText(_columnIndexOfAmount)
                        }
                        _tmpAmount = Converters.toBigDecimal(_tmp_10)
                        val _tmpIsReported: Boolean
                        val _tmp_11: Int
                        // isReported is read without an isNull check, and any nonzero stored value
                        // counts as true: 1 or 2 gives true, and 0 gives false.
                        _tmp_11 = _stmtAndReleaseHelper.getLong(_columnIndexOfIsReported).toInt()
                        _tmpIsReported = _tmp_11 != 0
                        // The arguments are passed by position, so their order must match the
                        // UserEventEntity constructor's parameters exactly.
                        _result =
                            UserEventEntity(_tmpId, _tmpUserId_1, _tmpStartTime, _tmpEndTime,
                                _tmpEventType_1, _tmpStartLongitude, _tmpStartLatitude,
                                _tmpEndLongitude, _tmpEndLatitude, _tmpHighwayDistance,
                                _tmpCityDistance, _tmpHighwayCostPerKm, _tmpCityCostPerKm,
                                _tmpGpsStrength, _tmpRemark, _tmpAmount, _tmpIsReported)
                    } else {
                        _result = null
                    }
                    // The try expression's value is the result; finally closes the statement only
                    // after the entity has been fully built.
                    _result
                } finally {
                    _stmtAndReleaseHelper.close()
                }
            }

            8 -> {
                val userDaoImpl = target as UserDaoImpl
                // As in case 2, this unchecked cast lets any list through, and all its entities go
                // to one insert call.
                val entities = arg as List<Nothing>
                val connection2 = p1 as SQLiteConnection
                userDaoImpl.insertAdapter
                    .insert(connection2, entities)
                Unit
            }

            else -> {
                // The default case is a one-shot match: target is a BooleanRef shared with the
                // caller, and arg is the value to watch for.
                val booleanRef = target as Ref.BooleanRef
                val value = p1
                // The != check uses equals. With arg "x" and the flag false: invoke("y") returns
                // true and leaves the flag false; the first invoke("x") sets the flag and returns
                // false; any later call returns true.
                if (booleanRef.element || value != arg) {
                    true
                } else {
                    booleanRef.element = true
                    false
                }
            }

        }
    }


}
