package io.app.utsav;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import io.app.utsav.presentation.ui.activities.SplashActivity;

/**
 * The start example (README's start command, not part of the test run): starts the backend
 * replacement, launches SplashActivity as the launcher would, runs the main looper until the splash
 * has routed, then prints the screen reached with its visible texts and saves it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash routes by starting another activity; that recorded intent is launched so the
        // screen reached is a live activity that can be drawn.
        Activity screen = launch(nextStarted(splash));
        // give the screen's first fetch time to answer, then let it post back
        Thread.sleep(1000);
        waitFor(() -> true);

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        printTexts(root);
        // This needs the decor view to be laid out, because a zero width or height makes
        // createBitmap throw. At xxhdpi (3 px per dp), the 411x731dp screen is about 1233x2193 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This path is relative to the working directory, and the stream throws if target/ does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /**
     * An invisible or gone view is skipped with all its children, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
