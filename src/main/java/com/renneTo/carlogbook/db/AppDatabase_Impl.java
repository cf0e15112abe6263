/*
 * Implements the Room database for six DAOs and six tables. Each DAO accessor builds its
 * implementation lazily on first call and caches it in a volatile field behind double-checked
 * locking. The invalidation tracker and clearAllTables name the same six tables. The open delegate
 * is built in a separate class and receives this database so it can reach initInvalidationTracker.
 * No DAO declares required type converters, and no auto-migration specs or auto migrations are
 * registered.
 */
package com.renneTo.carlogbook.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import com.renneTo.carlogbook.bussiness.main.db.dao.DailyCalendarDao;
import com.renneTo.carlogbook.bussiness.main.db.dao.DriveLogPartDao;
import com.renneTo.carlogbook.bussiness.main.db.dao.DriveSessionCheckpointDao;
import com.renneTo.carlogbook.bussiness.main.db.dao.UserCostSettingDao;
import com.renneTo.carlogbook.bussiness.main.db.dao.UserEventDao;
import com.renneTo.carlogbook.bussiness.user.db.dao.UserDao;

import app.db.userevent.DailyCalendarDaoImpl;
import app.db.userevent.DriveLogPartDaoImpl;
import app.db.userevent.DriveSessionCheckpointDaoImpl;
import app.db.userevent.UserCostSettingDaoImpl;
import app.db.userevent.UserEventDaoImpl;
import app.user.db.UserDaoImpl;

import app.db.AppDatabaseOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is null until its accessor first runs; volatile makes a DAO built under the
   * lock visible to threads that read the field without locking.
   */
  private volatile UserDao _userDao;

  private volatile UserCostSettingDao _userCostSettingDao;

  private volatile DailyCalendarDao _dailyCalendarDao;

  private volatile UserEventDao _userEventDao;

  private volatile DriveSessionCheckpointDao _driveSessionCheckpointDao;

  private volatile DriveLogPartDao _driveLogPartDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Room asks for this delegate when opening the database; passing this gives the delegate
    // access to the tracker hook below.
    return new AppDatabaseOpenDelegate(this);
  }

  /**
   * The open delegate lives outside this class, so it starts the invalidation tracker through this.
   */
  public void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so there are no shadow tables or views to map onto real tables, and the
    // tracker watches only the six names given directly.
    final Map<String, String> shadowTablesMap = new HashMap<>(0);
    final Map<String, Set<String>> viewTables = new HashMap<>(0);
    // These names must match the entity tables; a table left off this list would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "user_table", "user_cost_setting_table", "daily_calendar_table", "user_event_table", "drive_session_checkpoint_table", "drive_log_part_table");
  }

  @Override
  public void clearAllTables() {
    // Keep this list in step with the tracker list above so that a clear empties every tracked
    // table.
    super.performClear(false, "user_table", "user_cost_setting_table", "daily_calendar_table", "user_event_table", "drive_session_checkpoint_table", "drive_log_part_table");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them requires a type converter instance.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserCostSettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DailyCalendarDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserEventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DriveSessionCheckpointDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DriveLogPartDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration spec classes must be supplied when the database is
    // built.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are returned, so the spec map passed in is not consulted.
    final List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // The fast path reads the volatile field without locking; once a DAO exists, later calls never
    // synchronize.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // A second check inside the lock stops two racing threads from each building a
        // UserDaoImpl; the loser returns the instance the winner stored.
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserCostSettingDao userCostSettingDao() {
    if (_userCostSettingDao != null) {
      return _userCostSettingDao;
    } else {
      synchronized(this) {
        // Same double-checked creation as userDao, locking on this database instance.
        if(_userCostSettingDao == null) {
          _userCostSettingDao = new UserCostSettingDaoImpl(this);
        }
        return _userCostSettingDao;
      }
    }
  }

  @Override
  public DailyCalendarDao dailyCalendarDao() {
    if (_dailyCalendarDao != null) {
      return _dailyCalendarDao;
    } else {
      synchronized(this) {
        // The lock is shared by all six accessors, so creating one DAO briefly blocks first-time
        // creation of the others.
        if(_dailyCalendarDao == null) {
          _dailyCalendarDao = new DailyCalendarDaoImpl(this);
        }
        return _dailyCalendarDao;
      }
    }
  }

  @Override
  public UserEventDao userEventDao() {
    if (_userEventDao != null) {
      return _userEventDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so only one UserEventDaoImpl is ever stored.
        if(_userEventDao == null) {
          _userEventDao = new UserEventDaoImpl(this);
        }
        return _userEventDao;
      }
    }
  }

  @Override
  public DriveSessionCheckpointDao driveSessionCheckpointDao() {
    if (_driveSessionCheckpointDao != null) {
      return _driveSessionCheckpointDao;
    } else {
      synchronized(this) {
        // Same lazy pattern; the DAO receives this database for its queries.
        if(_driveSessionCheckpointDao == null) {
          _driveSessionCheckpointDao = new DriveSessionCheckpointDaoImpl(this);
        }
        return _driveSessionCheckpointDao;
      }
    }
  }

  @Override
  public DriveLogPartDao driveLogPartDao() {
    if (_driveLogPartDao != null) {
      return _driveLogPartDao;
    } else {
      synchronized(this) {
        // Last of the six lazily created DAOs, built with the same double-checked locking.
        if(_driveLogPartDao == null) {
          _driveLogPartDao = new DriveLogPartDaoImpl(this);
        }
        return _driveLogPartDao;
      }
    }
  }
}
