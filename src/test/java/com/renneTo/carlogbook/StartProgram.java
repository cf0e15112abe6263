package com.renneTo.carlogbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): launches the launcher activity against the stub server, follows each screen the app
 * opens, prints its title and visible texts and writes a screenshot to target/screens/; on the login screen it logs in
 * with the code the stub server sends. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {
    @Test
    public void start() throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = launch();
        for (int n = 1; activity != null && n <= 10; n++) {
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
            texts(activity).forEach(t -> System.out.println("   " + t));
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + png);
            if (activity.getClass().getSimpleName().equals("LoginActivity")) logIn(activity);
            Activity following = null;
            for (int i = 0; i < 50 && (following = next()) == null; i++) pass(100);
            activity = following;
        }
    }

    /** Phone, the SMS code the stub server sends, the agreement box, login; waits for the screen it opens. */
    private static void logIn(Activity login) {
        String phone = "13800138000";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_get_sms).performClick();
        waitFor(() -> SERVER.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_msg)).setText(SERVER.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        pass(600);  // past the buttons' 500 ms click throttle
        login.findViewById(R.id.cl_login).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }
}
