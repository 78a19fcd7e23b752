/*
 * Follows the app's chain of screens. It resolves the launcher intent to an activity, builds and
 * resumes it, and saves its window as a PNG. It then lets the main looper run for 10 seconds and
 * repeats with whatever intent that activity started, stopping once none was started.
 */
package com.cyroro.vpn_cyroro.app_cyroro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import java.time.Duration;

/**
 * Starts the app in Robolectric as a phone's launcher does and saves a screenshot of each screen under target/.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Limiting the intent to this package makes resolveActivity return the app's own launcher
        // activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            String name = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            View root = activity.getWindow().getDecorView();
            // setup() has already laid out the decor view, so its size sets the screenshot's size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws
            // FileNotFoundException.
            File file = new File("target", activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
            // Ten seconds lets delayed hand-offs, such as the splash screen's, start the next
            // activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // getNextStartedActivity consumes the intent; null ends the loop, so a screen that
            // starts nothing is the last one.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
