package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

/**
 * This interface provides access to a database either in read or write mode.
 */

public interface DatabaseHelper extends Closeable {
    /**
     * Returns the name of the database.
     *
     * @return The database name.
     */
    String getDatabaseName();

    /**
     * Enables or disables the use of write-ahead logging for the database.
     *
     * @param enabled True if write-ahead logging should be enabled, false if it
     *                should be disabled.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);

    /** Create and/or open a database that will be used for reading and writing. */
    SupportSQLiteDatabase getWritableDatabase();

    /** Create and/or open a database for reading. */
    SupportSQLiteDatabase getReadableDatabase();

}
