/*
 * Robolectric tests and shared helpers for starting the app. startAndAgree takes the launcher
 * through its agreement dialog and builds the MainActivity it launches; the other test classes
 * reuse it. idle, await and waitItems drain the main looper, with await also polling for work that
 * finishes on background threads. png measures the window at a fixed phone size and renders it
 * with native graphics to a file under target/screens. The test walks the four bottom tabs and
 * saves a screenshot of each.
 */
package com.prilania.mooda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.ui.mime.launcher.LauncherActivity;
import com.prilania.mooda.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The README's start command: launcher, agreement, main screen, a PNG of each tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Starts the app from LauncherActivity, agrees, and returns the started MainActivity. */
    static MainActivity startAndAgree() {
        // setup() runs the activity through create, start and resume, which is when the agreement
        // dialog appears.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_btn_agree).performClick();
        // Runs work the agree click posted to the main looper before the test reads which activity
        // was started.
        idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // Builds MainActivity from the launcher's own intent, so any extras the launcher set are
        // kept.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until done holds (the queries run on the io scheduler). */
    static void await(BooleanSupplier done) throws Exception {
        // Up to 1000 rounds of idling plus a 10 ms sleep, about 10 s in all. The sleep gives
        // background threads time to post their results, and the final assert fails the test if
        // the condition still does not hold.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void waitItems(RecyclerView rv, int n) throws Exception {
        await(() -> rv.getAdapter().getItemCount() == n);
        // One more idle lets the RecyclerView lay out the new items before callers read its
        // children.
        idle();
        assertEquals(n, rv.getAdapter().getItemCount());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 × 1920 exact measure and layout gives every screenshot the same size,
        // whatever size the test window has.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists; the result is not needed.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startsAgreesAndShowsEachTab() throws Exception {
        MainActivity main = startAndAgree();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // tabs and names are parallel arrays, and index i is also the page the pager is expected
        // to show.
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        String[] names = {"tab1_calendar", "tab2_notes", "tab3_schedules", "tab4_settings"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // Keeps dismissing the latest dialog while one is showing, so stacked dialogs are all
            // closed before the screenshot.
            for (Dialog d = ShadowDialog.getLatestDialog(); d != null && d.isShowing(); d = ShadowDialog.getLatestDialog()) {
                d.dismiss(); // the schedule tips shown on the first visit
            }
            idle();
            png(main, names[i]);
            assertTrue(new File("target/screens/" + names[i] + ".png").length() > 0);
        }
    }
}
