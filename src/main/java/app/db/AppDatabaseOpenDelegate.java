/*
 * Sets up and checks the Room schema at version 5, covering six app tables plus Room's own
 * room_master_table. Room calls createAllTables on a fresh database and dropAllTables when it
 * discards one. It calls onPreMigrate and onPostMigrate around migrations, and onOpen once the
 * connection is ready. onValidateSchema compares the live schema with expectations built in code.
 * The CREATE statements and the TableInfo objects in onValidateSchema describe the same tables
 * twice, so any change to a column, type, nullability, key or index must be made in both places,
 * or validation fails.
 */
package app.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import com.renneTo.carlogbook.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.sqlite.SQLite;

/* Schema, Room metadata, and schema validation for AppDatabase. */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Database whose invalidation tracker is set up in onOpen; it is stored as given, with no null
     * check.
     */
    public final AppDatabase_Impl database;

    /**
     * Takes the database instance so that onOpen can reach its invalidation tracker.
     */
    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Passes schema version 5 and two hash strings to RoomOpenDelegate. The first string
        // matches the identity_hash that createAllTables writes into room_master_table, and Room
        // compares the stored value with it on open, so the two literals must stay equal.
        super(5, "be1d248d50e0421f94307173c272531c", "5e39e7f541c83ef4ce5b912b7953fe4d");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Each statement uses IF NOT EXISTS, so on a database that already has some of these
        // tables, those are skipped and only the rest are created; an existing table is not
        // altered to a new shape. Each index is created after its table, because CREATE INDEX
        // needs the table to exist.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_table` (`userId` TEXT NOT NULL, `token` TEXT, `username` TEXT, `memberExpireTime` TEXT, `amount` TEXT, `number` TEXT, `expireDay` INTEGER, `isVip` INTEGER, `isLifetimeMember` INTEGER, `memberType` TEXT, `memberStartTime` TEXT, PRIMARY KEY(`userId`))");
        // userId is already the primary key, but this unique index must still exist, because
        // onValidateSchema expects index_user_table_userId with unique set to true.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_table_userId` ON `user_table` (`userId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_cost_setting_table` (`userId` TEXT NOT NULL, `costHighwayPerKm` TEXT, `costCityPerKm` TEXT, PRIMARY KEY(`userId`))");
        // Keyed on the INTEGER dateTime column; all five columns are NOT NULL, which matches
        // notNull=true for each of them in validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `daily_calendar_table` (`dateTime` INTEGER NOT NULL, `yi` TEXT NOT NULL, `ji` TEXT NOT NULL, `weather` TEXT NOT NULL, `temperature` TEXT NOT NULL, PRIMARY KEY(`dateTime`))");
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite issue ids that are not reused,
        // even after the highest row is deleted. Apart from id, isReported is the only NOT NULL
        // column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_event_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `startTime` INTEGER, `endTime` INTEGER, `eventType` TEXT, `startLongitude` TEXT, `startLatitude` TEXT, `endLongitude` TEXT, `endLatitude` TEXT, `highwayDistance` TEXT, `cityDistance` TEXT, `highwayCostPerKm` TEXT, `cityCostPerKm` TEXT, `gpsStrength` TEXT, `remark` TEXT, `amount` TEXT, `isReported` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_event_table_userId` ON `user_event_table` (`userId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_event_table_startTime` ON `user_event_table` (`startTime`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_event_table_endTime` ON `user_event_table` (`endTime`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_event_table_eventType` ON `user_event_table` (`eventType`)");
        // Validation compares each index's column list and its parallel ASC list in order, so
        // reordering the columns here without doing the same in onValidateSchema makes validation
        // fail.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_event_table_userId_startTime` ON `user_event_table` (`userId`, `startTime`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_event_table_userId_startTime_endTime_eventType` ON `user_event_table` (`userId`, `startTime`, `endTime`, `eventType`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_event_table_userId_eventType` ON `user_event_table` (`userId`, `eventType`)");
        // id has no AUTOINCREMENT, so the caller supplies the key. Columns such as totalDistance
        // and lastLocationTime are TEXT, and startSpeed and lastSpeed are the only REAL columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drive_session_checkpoint_table` (`id` INTEGER NOT NULL, `userId` TEXT, `isDriving` INTEGER NOT NULL, `hasSavedOutEvent` INTEGER NOT NULL, `driveStartTime` INTEGER NOT NULL, `startLatitude` TEXT, `startLongitude` TEXT, `startAccuracy` TEXT, `startSpeed` REAL, `startHasSpeed` INTEGER NOT NULL, `startLocationTime` INTEGER NOT NULL, `lastLatitude` TEXT, `lastLongitude` TEXT, `lastAccuracy` TEXT, `lastSpeed` REAL, `lastHasSpeed` INTEGER NOT NULL, `lastLocationProvider` TEXT, `lastLocationTime` TEXT NOT NULL, `lastLocationFixTime` INTEGER NOT NULL, `totalDistance` TEXT NOT NULL, `totalTime` TEXT NOT NULL, `highwayDistance` TEXT NOT NULL, `cityDistance` TEXT NOT NULL, `currentRoadType` TEXT NOT NULL, `unchargedDistance` TEXT NOT NULL, `emaSpeed` TEXT NOT NULL, `accuracy` TEXT, `highwayCostPerKm` TEXT, `cityCostPerKm` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the filePath text, so inserting a second row with the same path conflicts
        // instead of adding a duplicate.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drive_log_part_table` (`filePath` TEXT NOT NULL, `groupId` TEXT NOT NULL, `logType` TEXT NOT NULL, `partNo` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_drive_log_part_table_groupId` ON `drive_log_part_table` (`groupId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_drive_log_part_table_logType` ON `drive_log_part_table` (`logType`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_drive_log_part_table_lastModified` ON `drive_log_part_table` (`lastModified`)");
        // Room's bookkeeping table is created here as well, and dropAllTables does not remove it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
        // again overwrites the stored hash instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be1d248d50e0421f94307173c272531c')");
    }

    /**
     * Drops the six app tables, and SQLite removes their indexes with them. room_master_table is
     * kept, so a following createAllTables replaces its hash row rather than adding another.
     */
    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // IF EXISTS lets this run on an empty or partly created database without raising an error.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_cost_setting_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `daily_calendar_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_event_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `drive_session_checkpoint_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `drive_log_part_table`");
    }

    /**
     * Left empty: the tables are created in createAllTables, and no starting rows are inserted.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Registers this connection with the database's invalidation tracker; Room's change
        // notifications for these tables depend on this call.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before any migration statement runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        /* No post-migration action is required. */
    }

    /**
     * Checks the tables in a fixed order and returns at the first mismatch, so the message names
     * only one table even when several differ. For each table it builds an expected TableInfo from
     * column, foreign key and index sets, then compares it with the live table read from the
     * connection. If all six match, it returns a valid result with no message.
     */
    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The initial capacity of 11 equals the number of columns put below. The map is keyed by
        // column name, so a repeated name would overwrite an entry rather than add one.
        HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are the name, the declared type, notNull, the position in the
        // primary key (1 for the only key column, 0 for the others), the expected default (null
        // for none) and where the definition came from.
        _columnsUserTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("memberExpireTime", new TableInfo.Column("memberExpireTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("expireDay", new TableInfo.Column("expireDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("isVip", new TableInfo.Column("isVip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("isLifetimeMember", new TableInfo.Column("isLifetimeMember", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("memberType", new TableInfo.Column("memberType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("memberStartTime", new TableInfo.Column("memberStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys, so every expected set is empty, and a live table with a
        // FOREIGN KEY clause would not compare equal.
        HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(1);
        // unique=true must match the CREATE UNIQUE INDEX statement; a non-unique index with the
        // same name would not compare equal.
        _indicesUserTable.add(new TableInfo.Index("index_user_table_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        // Reads the table as it exists on this connection, including its columns, foreign keys and
        // indexes.
        final TableInfo _existingUserTable = TableInfo.read(connection, "user_table");
        // The comparison covers the table name, columns, foreign keys and indices, and any
        // difference ends validation at this point.
        if (!_infoUserTable.equals(_existingUserTable)) {
            // The message gives the table name and its entity class, then the expected and the
            // found descriptions on separate lines, to show which side has drifted.
            return new RoomOpenDelegate.ValidationResult(false, "user_table(com.renneTo.carlogbook.bussiness.user.db.entity.UserEntity).\n Expected:\n" + _infoUserTable + "\n" + " Found:\n" + _existingUserTable);
        }
        // Expected shape of user_cost_setting_table: three columns keyed on userId, with no
        // indexes, so the capacity is 3.
        HashMap<String, TableInfo.Column> _columnsUserCostSettingTable = new HashMap<String, TableInfo.Column>(3);
        _columnsUserCostSettingTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCostSettingTable.put("costHighwayPerKm", new TableInfo.Column("costHighwayPerKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCostSettingTable.put("costCityPerKm", new TableInfo.Column("costCityPerKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysUserCostSettingTable = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesUserCostSettingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCostSettingTable = new TableInfo("user_cost_setting_table", _columnsUserCostSettingTable, _foreignKeysUserCostSettingTable, _indicesUserCostSettingTable);
        final TableInfo _existingUserCostSettingTable = TableInfo.read(connection, "user_cost_setting_table");
        if (!_infoUserCostSettingTable.equals(_existingUserCostSettingTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "user_cost_setting_table(com.renneTo.carlogbook.bussiness.main.db.entity.UserCostSettingEntity).\n Expected:\n" + _infoUserCostSettingTable + "\n" + " Found:\n" + _existingUserCostSettingTable);
        }
        // dateTime is the only key column, and every column here is notNull, which matches the NOT
        // NULL clauses in createAllTables.
        HashMap<String, TableInfo.Column> _columnsDailyCalendarTable = new HashMap<String, TableInfo.Column>(5);
        _columnsDailyCalendarTable.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Each of these four text columns is notNull with no default, so a live column that allows
        // NULL fails the comparison.
        _columnsDailyCalendarTable.put("yi", new TableInfo.Column("yi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCalendarTable.put("ji", new TableInfo.Column("ji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCalendarTable.put("weather", new TableInfo.Column("weather", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyCalendarTable.put("temperature", new TableInfo.Column("temperature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysDailyCalendarTable = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesDailyCalendarTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyCalendarTable = new TableInfo("daily_calendar_table", _columnsDailyCalendarTable, _foreignKeysDailyCalendarTable, _indicesDailyCalendarTable);
        final TableInfo _existingDailyCalendarTable = TableInfo.read(connection, "daily_calendar_table");
        if (!_infoDailyCalendarTable.equals(_existingDailyCalendarTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "daily_calendar_table(com.renneTo.carlogbook.bussiness.main.db.entity.DailyCalendarEntity).\n Expected:\n" + _infoDailyCalendarTable + "\n" + " Found:\n" + _existingDailyCalendarTable);
        }
        // Seventeen columns, so the capacity is 17; id is the key, and isReported is the only
        // other non-null column.
        HashMap<String, TableInfo.Column> _columnsUserEventTable = new HashMap<String, TableInfo.Column>(17);
        // id is declared with AUTOINCREMENT in the SQL, but the expected column records only
        // INTEGER, notNull and key position 1; AUTOINCREMENT is not part of what TableInfo.Column
        // describes.
        _columnsUserEventTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("startLongitude", new TableInfo.Column("startLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("startLatitude", new TableInfo.Column("startLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("endLongitude", new TableInfo.Column("endLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("endLatitude", new TableInfo.Column("endLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("highwayDistance", new TableInfo.Column("highwayDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("cityDistance", new TableInfo.Column("cityDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("highwayCostPerKm", new TableInfo.Column("highwayCostPerKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("cityCostPerKm", new TableInfo.Column("cityCostPerKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("gpsStrength", new TableInfo.Column("gpsStrength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEventTable.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull=true must match the NOT NULL on isReported in the CREATE statement; changing
        // only one side breaks validation.
        _columnsUserEventTable.put("isReported", new TableInfo.Column("isReported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysUserEventTable = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 7 for the seven indexes created in createAllTables; each single-column and
        // composite index needs a matching entry here.
        HashSet<TableInfo.Index> _indicesUserEventTable = new HashSet<TableInfo.Index>(7);
        _indicesUserEventTable.add(new TableInfo.Index("index_user_event_table_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesUserEventTable.add(new TableInfo.Index("index_user_event_table_startTime", false, Arrays.asList("startTime"), Arrays.asList("ASC")));
        _indicesUserEventTable.add(new TableInfo.Index("index_user_event_table_endTime", false, Arrays.asList("endTime"), Arrays.asList("ASC")));
        _indicesUserEventTable.add(new TableInfo.Index("index_user_event_table_eventType", false, Arrays.asList("eventType"), Arrays.asList("ASC")));
        // The column list and the order list run in parallel: two columns need two "ASC" entries,
        // and the four-column index below needs four.
        _indicesUserEventTable.add(new TableInfo.Index("index_user_event_table_userId_startTime", false, Arrays.asList("userId", "startTime"), Arrays.asList("ASC", "ASC")));
        _indicesUserEventTable.add(new TableInfo.Index("index_user_event_table_userId_startTime_endTime_eventType", false, Arrays.asList("userId", "startTime", "endTime", "eventType"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesUserEventTable.add(new TableInfo.Index("index_user_event_table_userId_eventType", false, Arrays.asList("userId", "eventType"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserEventTable = new TableInfo("user_event_table", _columnsUserEventTable, _foreignKeysUserEventTable, _indicesUserEventTable);
        final TableInfo _existingUserEventTable = TableInfo.read(connection, "user_event_table");
        if (!_infoUserEventTable.equals(_existingUserEventTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "user_event_table(com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity).\n Expected:\n" + _infoUserEventTable + "\n" + " Found:\n" + _existingUserEventTable);
        }
        // Thirty columns for the checkpoint table, so the capacity is 30; id is at key position 1,
        // and the table has no indexes or foreign keys.
        HashMap<String, TableInfo.Column> _columnsDriveSessionCheckpointTable = new HashMap<String, TableInfo.Column>(30);
        _columnsDriveSessionCheckpointTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("isDriving", new TableInfo.Column("isDriving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("hasSavedOutEvent", new TableInfo.Column("hasSavedOutEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("driveStartTime", new TableInfo.Column("driveStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("startLatitude", new TableInfo.Column("startLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("startLongitude", new TableInfo.Column("startLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("startAccuracy", new TableInfo.Column("startAccuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL here and for lastSpeed matches the SQL types, while emaSpeed is TEXT in both
        // places.
        _columnsDriveSessionCheckpointTable.put("startSpeed", new TableInfo.Column("startSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("startHasSpeed", new TableInfo.Column("startHasSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("startLocationTime", new TableInfo.Column("startLocationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("lastLatitude", new TableInfo.Column("lastLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("lastLongitude", new TableInfo.Column("lastLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("lastAccuracy", new TableInfo.Column("lastAccuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("lastSpeed", new TableInfo.Column("lastSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("lastHasSpeed", new TableInfo.Column("lastHasSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("lastLocationProvider", new TableInfo.Column("lastLocationProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastLocationTime is TEXT and notNull, while lastLocationFixTime is INTEGER. Each
        // declared type must agree with the CREATE statement, because the type is part of the
        // comparison.
        _columnsDriveSessionCheckpointTable.put("lastLocationTime", new TableInfo.Column("lastLocationTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("lastLocationFixTime", new TableInfo.Column("lastLocationFixTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("totalDistance", new TableInfo.Column("totalDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("totalTime", new TableInfo.Column("totalTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("highwayDistance", new TableInfo.Column("highwayDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("cityDistance", new TableInfo.Column("cityDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("currentRoadType", new TableInfo.Column("currentRoadType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("unchargedDistance", new TableInfo.Column("unchargedDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("emaSpeed", new TableInfo.Column("emaSpeed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("highwayCostPerKm", new TableInfo.Column("highwayCostPerKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("cityCostPerKm", new TableInfo.Column("cityCostPerKm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveSessionCheckpointTable.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysDriveSessionCheckpointTable = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesDriveSessionCheckpointTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriveSessionCheckpointTable = new TableInfo("drive_session_checkpoint_table", _columnsDriveSessionCheckpointTable, _foreignKeysDriveSessionCheckpointTable, _indicesDriveSessionCheckpointTable);
        final TableInfo _existingDriveSessionCheckpointTable = TableInfo.read(connection, "drive_session_checkpoint_table");
        if (!_infoDriveSessionCheckpointTable.equals(_existingDriveSessionCheckpointTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "drive_session_checkpoint_table(com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity).\n Expected:\n" + _infoDriveSessionCheckpointTable + "\n" + " Found:\n" + _existingDriveSessionCheckpointTable);
        }
        // filePath is the text primary key, and all nine columns are notNull, as in the SQL.
        HashMap<String, TableInfo.Column> _columnsDriveLogPartTable = new HashMap<String, TableInfo.Column>(9);
        _columnsDriveLogPartTable.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("logType", new TableInfo.Column("logType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("partNo", new TableInfo.Column("partNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("sizeBytes", new TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriveLogPartTable.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysDriveLogPartTable = new HashSet<TableInfo.ForeignKey>(0);
        // Three non-unique single-column indexes, on groupId, logType and lastModified, matching
        // the three CREATE INDEX statements for this table.
        HashSet<TableInfo.Index> _indicesDriveLogPartTable = new HashSet<TableInfo.Index>(3);
        _indicesDriveLogPartTable.add(new TableInfo.Index("index_drive_log_part_table_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
        _indicesDriveLogPartTable.add(new TableInfo.Index("index_drive_log_part_table_logType", false, Arrays.asList("logType"), Arrays.asList("ASC")));
        _indicesDriveLogPartTable.add(new TableInfo.Index("index_drive_log_part_table_lastModified", false, Arrays.asList("lastModified"), Arrays.asList("ASC")));
        final TableInfo _infoDriveLogPartTable = new TableInfo("drive_log_part_table", _columnsDriveLogPartTable, _foreignKeysDriveLogPartTable, _indicesDriveLogPartTable);
        final TableInfo _existingDriveLogPartTable = TableInfo.read(connection, "drive_log_part_table");
        if (!_infoDriveLogPartTable.equals(_existingDriveLogPartTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "drive_log_part_table(com.renneTo.carlogbook.bussiness.main.db.entity.DriveLogPartEntity).\n Expected:\n" + _infoDriveLogPartTable + "\n" + " Found:\n" + _existingDriveLogPartTable);
        }
        // Reached only after all six tables compare equal; no message is given on success.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

}
