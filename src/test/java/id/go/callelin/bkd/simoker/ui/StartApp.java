/*
 * Opens MainActivity with the stub server running and reports on it rather than asserting. It
 * waits for the banner image, walks the decor view's tree printing every visible, non-empty text,
 * and draws the same view into a bitmap saved as a PNG. It then waits until either an activity has
 * been started or the flash news view becomes visible, and prints which of the two happened. If
 * neither occurs within waitFor's ten seconds, waitFor's assertion fails the test.
 */
package id.go.callelin.bkd.simoker.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (see README): the launcher activity as a new user opens it, with the texts it
 * shows printed, a screenshot in target/main-activity.png, and where the server's answer leads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waiting for the banner makes the printed texts and the screenshot reflect the screen
        // after the image has loaded.
        server.waitFor(() -> activity.welcomeBanner.getDrawable() != null);
        View screen = activity.getWindow().getDecorView();
        System.out.println("MainActivity shows:");
        print(screen);
        // The bitmap takes the decor view's laid-out size; GraphicsMode NATIVE is what lets
        // Robolectric render the draw call into real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so target/ must already exist under the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-activity.png");
        // Either outcome ends the wait; peek rather than get leaves the started intent queued, so
        // the line below can still read it.
        server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || activity.findViewById(id.go.callelin.bkd.simoker.R.id.tv_flash_news).getVisibility() == View.VISIBLE);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        System.out.println(next == null ? "Flash news shown" : "The server's answer opens " + next.getComponent().getClassName());
    }

    private static void print(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden containers
        // are skipped along with empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first in child order, so the texts print in the order of the layout tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
