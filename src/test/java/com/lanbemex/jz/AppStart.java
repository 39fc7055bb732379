/*
 * Robolectric run that launches MainActivity and waits until the home list has rows. It then draws
 * the window into a bitmap and overlays every dialog still showing, centred on a dimmed layer.
 * Finally it writes a PNG and prints the visible texts of the screen and each dialog. Nothing is
 * asserted, so it is only a way to see the first screen.
 */
package com.lanbemex.jz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbemex.jz.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): launches MainActivity against the server stand-in, waits for the home
 * tab's jobs, writes target/screen.png and prints the texts on screen. Run only when named.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h820dp-xxhdpi")
public class AppStart extends ServerTest {

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = activity.findViewById(R.id.recycler_view1);
        // Polls until the home list has child views, meaning the first job response has been
        // bound. The extra idle second then lets queued main-looper work run before drawing.
        waitUntil(() -> home.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size. With the xxhdpi qualifier (density 3),
        // 400 dp of width is 1200 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== screen ==");
        printTexts(screen);
        // The shown-dialogs list can include dialogs that were dismissed since, hence the
        // isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View window = dialog.getWindow().getDecorView();
            // Each showing dialog first darkens everything drawn so far with black at alpha 120 of
            // 255. It is then drawn centred, because its window has no place of its own in the
            // activity's bitmap.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            System.out.println("== dialog ==");
            printTexts(window);
        }
        // The path is relative, so the file lands in target under the working directory, and that
        // folder must exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    /**
     * Depth-first walk that prints the non-empty text of each TextView with newlines flattened to
     * spaces. A hidden view, or one with no visible rectangle, is skipped along with its whole
     * subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
