package app.database;

/**
 * A base sql statement contract
 */
public interface BindableStatement {
    String getSql();
    /**
     * Writes this statement's arguments into the given compiled program.
     */
    void bindTo(SupportProgram statement);
    int getArgCount();
}
