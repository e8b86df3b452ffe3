/*
 * A single test that acts as a launcher. It resolves the class named by a system property and
 * drives that screen's lifecycle by hand. It then runs the main looper for three seconds with
 * runUiThread and measures and lays out the decor view at display size, so that print and the
 * picture see real bounds. A failure while starting is reported with only this app's stack frames
 * and ends the test without failing it.
 */
package com.dalvenor.legacytour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts one screen of the app under Robolectric, as the README says: -Dactivity=NAME (MainActivity by default),
 * -Dfirebase.database=FILE for the database stand-in. It lets the UI thread run a few seconds, prints the views on
 * screen with their ids and texts and the next activity started, and saves a picture under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        // A wrong name fails with ClassNotFoundException, and a class that is not an Activity
        // fails with ClassCastException, before anything starts.
        Class<? extends Activity> screen = Class.forName("com.dalvenor.legacytour." + name).asSubclass(Activity.class);
        Activity activity;
        try {
            // create, start and resume without the controller's own runs of the UI thread, which would never end
            // while the launcher's request keeps failing and being sent again
            activity = Robolectric.buildActivity(screen, new Intent()).create().start().postCreate(null).resume().get();
        } catch (RuntimeException e) {
            // Only RuntimeException is caught, and the method then returns normally, so a screen
            // that crashes on start still counts as a passing test.
            System.out.println(name + " stopped while starting: " + e);
            // Only frames from this app's package are printed, leaving out framework and
            // Robolectric frames.
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("com.dalvenor")) System.out.println("    at " + frame);
            }
            return;
        }
        runUiThread(3000);
        View root = activity.getWindow().getDecorView();
        DisplayMetrics screenSize = activity.getResources().getDisplayMetrics();
        // EXACTLY specs force the root to the full display size, so child views get real sizes and
        // positions before printing and drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(screenSize.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenSize.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screenSize.widthPixels, screenSize.heightPixels);
        // A screen that closed itself, for example through finishAffinity, is still printed but
        // marked as finishing.
        System.out.println("Screen " + name + (activity.isFinishing() ? " (finishing)" : ""));
        print(root, "  ");
        // getNextStartedActivity takes the first recorded intent, so only one started activity is
        // reported.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Next activity started: " + (next == null || next.getComponent() == null ? "none" : next.getComponent().getShortClassName()));
        // FileOutputStream does not create directories, so target/ must already exist.
        File png = new File("target/screen-" + name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(screenSize.widthPixels, screenSize.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Runs the UI thread's tasks for a span of time; a queue that never empties is cut off there. */
    private static void runUiThread(long millis) throws InterruptedException {
        // The deadline uses wall-clock time, so 3000 means three real seconds; the looper's own
        // clock moves only through idleFor.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Running one task at a time lets the loop check the deadline even when tasks keep
            // posting more.
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                // When idle, moving the looper's clock 10 ms releases delayed tasks, and the sleep
                // keeps the loop from spinning; 3000 ms allows roughly 300 such steps at most.
                looper.idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view with no id returns View.NO_ID, which is -1, so no id is printed for it.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither id nor text prints nothing, but its children are still visited one
        // indent deeper.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
