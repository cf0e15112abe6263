package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A base sql statement contract
 */
public interface BindableStatement {
    String getSql();
    /**
     * Writes this statement's arguments into the given compiled program.
     */
    void bindTo(SupportSQLiteProgram statement);
    int getArgCount();
}
