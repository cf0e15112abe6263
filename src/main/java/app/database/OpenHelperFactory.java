package app.database;

/** Creates a {@link DatabaseHelper} to access a database. */
public interface OpenHelperFactory {

    /**
     * Creates a new instance of {@link DatabaseHelper} that will use given {@code configuration} to
     * start working with it.
     *
     * @param configuration The configuration to use while creating the open helper.
     * @return A new {@link DatabaseHelper} instance.
     */
    DatabaseHelper create(OpenConfig configuration);
}
