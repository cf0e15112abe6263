/*
 * Runs as a function over a SQLiteConnection. It prepares the lookup and binds the id, then
 * resolves all thirty column indices by name and steps once. It maps that single row into a
 * DriveSessionCheckpointEntity. The statement is closed on every exit.
 */
package app.db.userevent;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.renneTo.carlogbook.bussiness.main.db.entity.DriveSessionCheckpointEntity;

import converter.Converters;

import kotlin.jvm.functions.Function1;

/**
 * Reads the checkpoint row with the given id, or null if there is none. isDriving is not checked.
 */
public final class ActiveCheckpointQuery implements Function1 {
    /**
     * The id is bound as a long parameter.
     */
    public final int id;

    public ActiveCheckpointQuery(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a SQLiteConnection throws ClassCastException.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM drive_session_checkpoint_table WHERE id = ? LIMIT 1");
        try {
            statement.bindLong(1, this.id);
            // The positions in this array are the c[] indices used in the constructor call below,
            // so the two must change together.
            String[] names = {"id", "userId", "isDriving", "hasSavedOutEvent", "driveStartTime", "startLatitude", "startLongitude", "startAccuracy", "startSpeed", "startHasSpeed", "startLocationTime", "lastLatitude", "lastLongitude", "lastAccuracy", "lastSpeed", "lastHasSpeed", "lastLocationProvider", "lastLocationTime", "lastLocationFixTime", "totalDistance", "totalTime", "highwayDistance", "cityDistance", "currentRoadType", "unchargedDistance", "emaSpeed", "accuracy", "highwayCostPerKm", "cityCostPerKm", "updatedAt"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                // A renamed or dropped column throws here, before any row is read.
                c[i] = SQLiteStatementUtil.getColumnIndexOrThrow(statement, names[i]);
            }
            // When no row matches, the result is null rather than an empty entity.
            if (!statement.step()) {
                return null;
            }
            // Flag columns map nonzero to true, so a stored 2 reads as true. Speeds keep NULL as
            // null and are otherwise narrowed from double to float. Plain long columns read a NULL
            // as 0. The long id is narrowed to int. Decimal columns are read as text and passed to
            // Converters.
            return new DriveSessionCheckpointEntity((int) statement.getLong(c[0]), text(statement, c[1]), statement.getLong(c[2]) != 0, statement.getLong(c[3]) != 0, statement.getLong(c[4]),
                    Converters.toBigDecimal(text(statement, c[5])), Converters.toBigDecimal(text(statement, c[6])), Converters.toBigDecimal(text(statement, c[7])),
                    statement.isNull(c[8]) ? null : (float) statement.getDouble(c[8]), statement.getLong(c[9]) != 0, statement.getLong(c[10]),
                    Converters.toBigDecimal(text(statement, c[11])), Converters.toBigDecimal(text(statement, c[12])), Converters.toBigDecimal(text(statement, c[13])),
                    statement.isNull(c[14]) ? null : (float) statement.getDouble(c[14]), statement.getLong(c[15]) != 0, text(statement, c[16]),
                    Converters.toBigDecimal(text(statement, c[17])), statement.getLong(c[18]),
                    Converters.toBigDecimal(text(statement, c[19])), Converters.toBigDecimal(text(statement, c[20])), Converters.toBigDecimal(text(statement, c[21])),
                    Converters.toBigDecimal(text(statement, c[22])), text(statement, c[23]), Converters.toBigDecimal(text(statement, c[24])), Converters.toBigDecimal(text(statement, c[25])),
                    Converters.toBigDecimal(text(statement, c[26])), Converters.toBigDecimal(text(statement, c[27])), Converters.toBigDecimal(text(statement, c[28])),
                    statement.getLong(c[29]));
        } finally {
            // The close also runs when a column lookup or a conversion throws.
            statement.close();
        }
    }

    /**
     * This helper keeps a NULL column as null instead of reading it as text.
     */
    private static String text(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
