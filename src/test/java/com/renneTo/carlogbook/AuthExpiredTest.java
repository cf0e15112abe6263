/*
 * Robolectric test that walks a login expiry from start to end. It logs in through the stub
 * server, marks that login expired, and opens the settings screen so that its first request fails.
 * It then accepts the prompt, waits until the stored user row is gone, and checks that a fresh
 * launch lands on the login activity.
 */
package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.renneTo.carlogbook.bussiness.setting.view.activity.SettingMainActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The network layer's code 1002: an expired login ends the session, prompts, and logs out to the login screen. */
public class AuthExpiredTest extends AppTest {

    @Test
    public void expiredLoginPromptsLogoutAndNextStartLogsIn() {
        logIn("13900000131");
        // From this point on, the stub treats the token of this phone as expired.
        SERVER.expireLogin("13900000131");
        start(new Intent(app(), SettingMainActivity.class));  // asks user/info with the expired token
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The database is opened read-only just to count rows. It stays open while waitFor gives
        // the logout time to run off the main thread.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("carlogbook_db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY)) {
            waitFor(() -> DatabaseUtils.queryNumEntries(db, "user_table") == 0);
        }
        launch();
        Activity login = null;
        // This tries up to 50 rounds of 100 ms until the launcher starts its next activity.
        for (int i = 0; i < 50 && (login = next()) == null; i++) pass(100);
        assertEquals("LoginActivity", login.getClass().getSimpleName());
    }
}
