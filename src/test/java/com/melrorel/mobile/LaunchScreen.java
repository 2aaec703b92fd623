/*
 * Starts the app under Robolectric through AppRunner, either as a returning user or fresh,
 * optionally with a device location, and waits for MainActivity. It then lays the window's view
 * tree out at the configured screen size, prints it recursively through dump and paints it into a
 * bitmap saved as PNG. Layout has to come before both dump and the draw, since both use each
 * view's position and size.
 */
package com.melrorel.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire skips the name): what {@link Launcher} runs. Launches the app as a returning
 * user (-Dlaunch.firstRun=true: as on its first run), with the deep link -Dlaunch.deeplink if any, on a device whose
 * GPS has the fix -Dlaunch.location=lat,lng if given,
 * follows it to the main screen, prints the view tree and draws it to a PNG (-Dlaunch.png, default
 * target/launch.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        // Boolean.getBoolean is true only when the property is the text "true" in any case, so an
        // unset or other value sets up a returning user.
        if (!Boolean.getBoolean("launch.firstRun")) {
            AppRunner.returningUser();
        }
        String at = System.getProperty("launch.location", "");
        if (!at.isEmpty()) {
            // Expects "lat,lng": "44.6,-110.5" splits into 44.6 and -110.5. A value with no comma,
            // or with a number that does not parse, throws and stops the run before launch.
            AppRunner.deviceAt(Double.parseDouble(at.split(",")[0]), Double.parseDouble(at.split(",")[1]));
        }
        // The deep link is null when its property is unset, and Long.getLong falls back to
        // AppRunner.WAIT when launch.timeout is unset or not a number.
        Activity activity = AppRunner.run(System.getProperty("launch.deeplink"), "com.melrorel.activity.MainActivity",
                Long.getLong("launch.timeout", AppRunner.WAIT));
        View root = activity.getWindow().getDecorView();
        // Under the w360dp-h640dp-xhdpi qualifiers the density is 2, so the width and height come
        // to 720 by 1280 pixels.
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        System.out.println("[launch] " + activity.getClass().getName());
        dump(root, "");

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("launch.png", "target/launch.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launch] drawn to " + png + " (" + w + "x" + h + ")");
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // A view id made at runtime has no resource entry, so the lookup throws
                // Resources.NotFoundException, a RuntimeException, and the raw number is printed
                // instead.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A RecyclerView is not a TextView, so its text starts out empty and becomes the adapter's
        // item count, which includes rows that are off screen.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            text = " items=" + ((RecyclerView) v).getAdapter().getItemCount();
        }
        System.out.println(indent + v.getClass().getName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
