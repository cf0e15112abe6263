/*
 * Lists Room migrations that move the schema up one version at a time, from 1 to 5.
 */
package app.db;

import androidx.room.migration.Migration;

public abstract class DatabaseMigrations {

    public static final Migration[] MIGRATIONS = {
            new SchemaMigration(1, 2, 0),
            new SchemaMigration(2, 3, 1),
            new SchemaMigration(3, 4, 2),
            new SchemaMigration(4, 5, 3)
    };
}
