package com.alvedex.gpsairnavigator;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Starts the app in Robolectric, its host here, as README.md shows; not part of the test run.
 * The files of the folder named by -Dfiles are copied into the app's files folder first, -Dtap
 * taps the files list's row of that name, and the screen is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        String folder = System.getProperty("files");
        if (folder != null)
            for (File file : new File(folder).listFiles())
                if (file.isFile())
                    Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tap = System.getProperty("tap");
        if (tap != null)
            FilesAndMapTest.tapRow(activity, tap);
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A first drawing asks for the map's tiles, which are rendered off the main thread: give
        // them a few seconds to arrive, then draw again.
        root.draw(new Canvas(screen));
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
