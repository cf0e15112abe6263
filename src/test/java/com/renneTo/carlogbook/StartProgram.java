package com.renneTo.carlogbook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): launches the launcher activity against the stub server, follows each screen the app
 * opens, prints its title and visible texts and writes a screenshot to target/screens/. Not part of the test run.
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
            Activity following = null;
            for (int i = 0; i < 50 && (following = next()) == null; i++) pass(100);
            activity = following;
        }
    }
}
