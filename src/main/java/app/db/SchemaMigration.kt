/*
 * Performs Room schema migrations, with one class covering several steps: the version argument
 * picks which SQL script migrate runs, separately from the start and end versions reported to
 * Room. One step rebuilds four legacy tables by renaming them aside, creating new tables, copying
 * rows with conversions and dropping the old copies. The other steps each add a column or create a
 * table, some with indexes.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * startVersion and endVersion go unchanged to Migration for Room's lookup; version only chooses
 * the script, so any value other than 0, 1 or 2 falls through to the drive log part table script.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, private val version: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (version) {
            // SQLite needs a DEFAULT when adding a NOT NULL column, and 0 is the value every
            // existing event row receives.
            0 -> db.execSQL("ALTER TABLE user_event_table ADD COLUMN isReported INTEGER NOT NULL DEFAULT 0")
            // IF NOT EXISTS lets this script run on a database that already holds the checkpoint
            // table, such as one that went through migrateToRoomSchema, which creates the same
            // table.
            1 -> db.execSQL(
                """
        CREATE TABLE IF NOT EXISTS drive_session_checkpoint_table (
            id INTEGER NOT NULL,
            userId TEXT,
            isDriving INTEGER NOT NULL,
            hasSavedOutEvent INTEGER NOT NULL,
            driveStartTime INTEGER NOT NULL,
            startLatitude TEXT,
            startLongitude TEXT,
            startAccuracy TEXT,
            startSpeed REAL,
            startHasSpeed INTEGER NOT NULL,
            startLocationTime INTEGER NOT NULL,
            lastLatitude TEXT,
            lastLongitude TEXT,
            lastAccuracy TEXT,
            lastSpeed REAL,
            lastHasSpeed INTEGER NOT NULL,
            lastLocationProvider TEXT,
            lastLocationTime TEXT NOT NULL,
            lastLocationFixTime INTEGER NOT NULL,
            totalDistance TEXT NOT NULL,
            totalTime TEXT NOT NULL,
            highwayDistance TEXT NOT NULL,
            cityDistance TEXT NOT NULL,
            currentRoadType TEXT NOT NULL,
            unchargedDistance TEXT NOT NULL,
            emaSpeed TEXT NOT NULL,
            accuracy TEXT,
            highwayCostPerKm TEXT,
            cityCostPerKm TEXT,
            updatedAt INTEGER NOT NULL,
            PRIMARY KEY(id)
        )
    """
            )
            2 -> migrateToRoomSchema(db)
            else -> {
                // Keyed by file path, so each file has at most one row.
                db.execSQL(
                    """
        CREATE TABLE IF NOT EXISTS drive_log_part_table (
            filePath TEXT NOT NULL,
            groupId TEXT NOT NULL,
            logType TEXT NOT NULL,
            partNo INTEGER NOT NULL,
            fileName TEXT NOT NULL,
            sizeBytes INTEGER NOT NULL,
            lastModified INTEGER NOT NULL,
            isActive INTEGER NOT NULL,
            updatedAt INTEGER NOT NULL,
            PRIMARY KEY(filePath)
        )
    """
                )
                // The three single-column indexes follow the index_<table>_<column> naming pattern
                // Room uses, and IF NOT EXISTS keeps a rerun from failing.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_drive_log_part_table_groupId ON drive_log_part_table(groupId)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_drive_log_part_table_logType ON drive_log_part_table(logType)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_drive_log_part_table_lastModified ON drive_log_part_table(lastModified)")
            }
        }
    }

    // SQL expression turning a numeric or date-string column into epoch millis, NULL when it cannot be parsed.
    private fun dateTimeToMillisExpression(columnName: String): String {
        // A digits-only value is taken as milliseconds as is, so '1234' yields 1234; text strftime
        // can read becomes seconds times 1000, losing any sub-second part; '', 'abc' or NULL pass
        // neither test and yield NULL.
        return """
            CASE
                WHEN $columnName != '' AND $columnName NOT GLOB '*[^0-9]*'
                    THEN CAST($columnName AS INTEGER)
                WHEN strftime('%s', $columnName) IS NOT NULL
                    THEN CAST(strftime('%s', $columnName) AS INTEGER) * 1000
                ELSE NULL
            END
        """.trimIndent()
    }

    /**
     * Renames each old table aside, creates the new table, copies rows across with conversions,
     * and drops the renamed tables only after every copy has run, so the old rows stay readable
     * until all inserts have finished.
     */
    private fun migrateToRoomSchema(db: SupportSQLiteDatabase) {
        // An index stays attached to its table through a rename and keeps its name, so it must be
        // dropped first or the later CREATE UNIQUE INDEX IF NOT EXISTS would find the name taken
        // and skip the new table.
        db.execSQL("DROP INDEX IF EXISTS index_user_table_userId")
        // Each rename must come before the matching CREATE TABLE IF NOT EXISTS, which would
        // otherwise see the old table and do nothing.
        db.execSQL("ALTER TABLE user_table RENAME TO user_table_v3")
        db.execSQL("ALTER TABLE user_cost_setting_table RENAME TO user_cost_setting_table_v3")
        db.execSQL("ALTER TABLE daily_calendar_table RENAME TO daily_calendar_table_v3")
        db.execSQL("ALTER TABLE user_event_table RENAME TO user_event_table_v3")

        db.execSQL(
            """
        CREATE TABLE IF NOT EXISTS user_table (
            userId TEXT NOT NULL,
            token TEXT,
            username TEXT,
            memberExpireTime TEXT,
            amount TEXT,
            number TEXT,
            expireDay INTEGER,
            isVip INTEGER,
            isLifetimeMember INTEGER,
            memberType TEXT,
            memberStartTime TEXT,
            PRIMARY KEY(userId)
        )
    """
        )
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_user_table_userId ON user_table(userId)")
        // username falls back to phone when NULL, member_time becomes memberExpireTime, and the
        // seven newer columns start NULL; OR REPLACE keeps the last row copied for a repeated
        // userId.
        db.execSQL(
            """
                INSERT OR REPLACE INTO user_table (
                    userId, token, username, memberExpireTime, amount, number, expireDay,
                    isVip, isLifetimeMember, memberType, memberStartTime
                )
                SELECT
                    userId,
                    token,
                    COALESCE(username, phone),
                    member_time,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    NULL
                FROM user_table_v3
            """
        )

        db.execSQL(
            """
        CREATE TABLE IF NOT EXISTS user_cost_setting_table (
            userId TEXT NOT NULL,
            costHighwayPerKm TEXT,
            costCityPerKm TEXT,
            PRIMARY KEY(userId)
        )
    """
        )
        // Cost settings copy column for column; OR REPLACE resolves a duplicate userId by keeping
        // the later row.
        db.execSQL(
            """
                INSERT OR REPLACE INTO user_cost_setting_table (
                    userId, costHighwayPerKm, costCityPerKm
                )
                SELECT userId, costHighwayPerKm, costCityPerKm
                FROM user_cost_setting_table_v3
            """
        )

        // dateTime is now an INTEGER of epoch millis and the primary key, so two rows cannot share
        // a timestamp.
        db.execSQL(
            """
        CREATE TABLE IF NOT EXISTS daily_calendar_table (
            dateTime INTEGER NOT NULL,
            yi TEXT NOT NULL,
            ji TEXT NOT NULL,
            weather TEXT NOT NULL,
            temperature TEXT NOT NULL,
            PRIMARY KEY(dateTime)
        )
    """
        )
        // The WHERE clause drops rows whose dateTime cannot be converted, as the key is NOT NULL;
        // OR IGNORE then skips a row whose converted value repeats an earlier one, or whose yi,
        // ji, weather or temperature is NULL, instead of aborting the migration.
        db.execSQL(
            """
                INSERT OR IGNORE INTO daily_calendar_table (
                    dateTime, yi, ji, weather, temperature
                )
                SELECT
                    ${dateTimeToMillisExpression("dateTime")},
                    yi,
                    ji,
                    weather,
                    temperature
                FROM daily_calendar_table_v3
                WHERE ${dateTimeToMillisExpression("dateTime")} IS NOT NULL
            """
        )

        // AUTOINCREMENT keeps new ids above the largest ever used, and isReported is NOT NULL
        // without a default, so every insert must supply it.
        db.execSQL(
            """
        CREATE TABLE IF NOT EXISTS user_event_table (
            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            userId TEXT,
            startTime INTEGER,
            endTime INTEGER,
            eventType TEXT,
            startLongitude TEXT,
            startLatitude TEXT,
            endLongitude TEXT,
            endLatitude TEXT,
            highwayDistance TEXT,
            cityDistance TEXT,
            highwayCostPerKm TEXT,
            cityCostPerKm TEXT,
            gpsStrength TEXT,
            remark TEXT,
            amount TEXT,
            isReported INTEGER NOT NULL
        )
    """
        )
        // Ids are kept, times become millis or NULL, and coordinates, distances and per-km costs
        // start NULL; old location text is appended to remark, e.g. remark 'A', startLocation 'X',
        // endLocation NULL gives 'A legacyStartLocation=X legacyEndLocation=', while two empty
        // locations leave remark as it was; isReported starts at 0.
        db.execSQL(
            """
                INSERT OR REPLACE INTO user_event_table (
                    id, userId, startTime, endTime, eventType, startLongitude, startLatitude,
                    endLongitude, endLatitude, highwayDistance, cityDistance, highwayCostPerKm,
                    cityCostPerKm, gpsStrength, remark, amount, isReported
                )
                SELECT
                    id,
                    userId,
                    ${dateTimeToMillisExpression("startTime")},
                    ${dateTimeToMillisExpression("endTime")},
                    eventType,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    NULL,
                    gpsStrength,
                    CASE
                        WHEN COALESCE(startLocation, '') = '' AND COALESCE(endLocation, '') = ''
                            THEN remark
                        ELSE TRIM(
                            COALESCE(remark, '') ||
                            CASE WHEN COALESCE(remark, '') = '' THEN '' ELSE ' ' END ||
                            'legacyStartLocation=' || COALESCE(startLocation, '') ||
                            ' legacyEndLocation=' || COALESCE(endLocation, '')
                        )
                    END,
                    amount,
                    0
                FROM user_event_table_v3
            """
        )
        // Single-column and composite indexes on userId, times and event type; the composites lead
        // with userId so lookups filtered by user can use them.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_user_event_table_userId ON user_event_table(userId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_user_event_table_startTime ON user_event_table(startTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_user_event_table_endTime ON user_event_table(endTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_user_event_table_eventType ON user_event_table(eventType)")
        db.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_user_event_table_userId_startTime
                ON user_event_table(userId, startTime)
            """
        )
        db.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_user_event_table_userId_startTime_endTime_eventType
                ON user_event_table(userId, startTime, endTime, eventType)
            """
        )
        db.execSQL(
            """
                CREATE INDEX IF NOT EXISTS index_user_event_table_userId_eventType
                ON user_event_table(userId, eventType)
            """
        )

        // The renamed tables are dropped only after all four copies, since each INSERT reads from
        // them.
        db.execSQL("DROP TABLE user_table_v3")
        db.execSQL("DROP TABLE user_cost_setting_table_v3")
        db.execSQL("DROP TABLE daily_calendar_table_v3")
        db.execSQL("DROP TABLE user_event_table_v3")

        // Same definition as the version 1 step, so a database taking this path also ends up with
        // the checkpoint table.
        db.execSQL(
            """
        CREATE TABLE IF NOT EXISTS drive_session_checkpoint_table (
            id INTEGER NOT NULL,
            userId TEXT,
            isDriving INTEGER NOT NULL,
            hasSavedOutEvent INTEGER NOT NULL,
            driveStartTime INTEGER NOT NULL,
            startLatitude TEXT,
            startLongitude TEXT,
            startAccuracy TEXT,
            startSpeed REAL,
            startHasSpeed INTEGER NOT NULL,
            startLocationTime INTEGER NOT NULL,
            lastLatitude TEXT,
            lastLongitude TEXT,
            lastAccuracy TEXT,
            lastSpeed REAL,
            lastHasSpeed INTEGER NOT NULL,
            lastLocationProvider TEXT,
            lastLocationTime TEXT NOT NULL,
            lastLocationFixTime INTEGER NOT NULL,
            totalDistance TEXT NOT NULL,
            totalTime TEXT NOT NULL,
            highwayDistance TEXT NOT NULL,
            cityDistance TEXT NOT NULL,
            currentRoadType TEXT NOT NULL,
            unchargedDistance TEXT NOT NULL,
            emaSpeed TEXT NOT NULL,
            accuracy TEXT,
            highwayCostPerKm TEXT,
            cityCostPerKm TEXT,
            updatedAt INTEGER NOT NULL,
            PRIMARY KEY(id)
        )
    """
        )
    }
}
