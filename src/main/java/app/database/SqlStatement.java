package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A pre-compiled SQL statement.
 */
public interface SqlStatement extends SupportSQLiteProgram {

    /**
     * Execute this SQL statement.
     */
    void execute();

    /**
     * Execute this SQL statement, for example UPDATE / DELETE SQL statements.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    int executeUpdateDelete();

    /**
     * Execute this SQL statement and return the ID of the row inserted due to this call.
     *
     * @return the row ID of the inserted row.
     */
    long executeInsert();

    /**
     * Execute a statement that returns a numeric value.
     *
     * @return The result of the query.
     */
    long simpleQueryForLong();

    /**
     * Execute a statement that returns a text value.
     *
     * @return The result of the query.
     */
    String simpleQueryForString();
}
