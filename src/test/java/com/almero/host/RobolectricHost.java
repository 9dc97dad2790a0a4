package com.almero.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Host side of the start commands: Robolectric has no entry point outside JUnit, so a start class
 * runs its Robolectric class through JUnitCore and saves what it shows as a PNG. It ends the JVM
 * itself, since Robolectric leaves non-daemon threads behind.
 */
public final class RobolectricHost {

    public static void run(Class<?> hosted) {
        // Must be set before JUnitCore starts. Robolectric then instruments the Android jars
        // itself instead of using preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(hosted);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static Bitmap render(View view) {
        // createBitmap rejects a zero width or height, so the view must already be measured and
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File savePng(View view, String name) throws IOException {
        Bitmap bitmap = render(view);
        // The target directory must already exist, because FileOutputStream does not create it.
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
