/*
 * Walks the app screen by screen, up to eight screens. Each activity runs on the simulated clock
 * until it starts another activity, and the new one is built from that same intent. Every screen's
 * window is captured after one second of clock.
 */
package run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tools.magiceffects.voicechanger.ui.component.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -B -Prun verify): runs the app in its host, Robolectric. The application
 * comes from the manifest; the launcher activity starts; the main looper and the clock run; each
 * activity the app starts by itself is followed. Prints each activity's name and writes a PNG of
 * each screen to target/screens/. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup().visible();
        for (int screen = 1; screen <= 8 && controller != null; screen++) {
            Activity activity = controller.get();
            System.out.println("Activity: " + activity.getClass().getName());
            Intent next = null;
            // Let the screen run for up to 10 s of clock, half a second at a time.
            for (int step = 0; step < 20 && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // Starts made through the application context are checked before the activity's
                // own.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) next = shadowOf(activity).getNextStartedActivity();
                // Taken once, at step 1, after one second of clock; a screen that moves on at step
                // 0 gets no picture.
                if (step == 1) save(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            }
            // A start with no component, such as an implicit intent, ends the walk.
            if (next == null || next.getComponent() == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The same intent is passed on, so the next screen sees its extras and action.
            controller = Robolectric.buildActivity(cls, next).setup().visible();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1, because a window not yet measured has zero size and createBitmap
        // rejects that.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
