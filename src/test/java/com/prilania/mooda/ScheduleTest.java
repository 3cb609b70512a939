/*
 * Tests the schedules on tab three. A tips dialog appears on the first visit only, tracked by an
 * SPUtils flag that is cleared before each test. The create dialog takes a title and a type from 1
 * to 5 chosen on a seek bar, and the icon follows the type. Rows show in two columns, and a
 * schedule is completed by two taps, not one. Completed schedules move to ScheduleListActivity,
 * where a menu item deletes them. Helpers open tab three and the create dialog, tap the seek bar
 * at a computed position, and find laid-out rows and views by their text.
 */
package com.prilania.mooda;

import static com.prilania.mooda.AppStartTest.idle;
import static com.prilania.mooda.AppStartTest.waitItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SPUtils;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.dao.ScheduleDao;
import com.prilania.mooda.dialog.ScheduleCreateDialog;
import com.prilania.mooda.dialog.ScheduleTipsDialog;
import com.prilania.mooda.entitys.ScheduleEntity;
import com.prilania.mooda.ui.mime.main.MainActivity;
import com.prilania.mooda.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.mooda.ui.schedule.ScheduleListActivity;
import com.prilania.mooda.widget.view.bubble.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Schedules on tab three, the create and tips dialogs, the done records with the swipe menu. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /** SPUtils keeps its preferences in a static map, which outlives each test's application. */
    @Before
    public void forgetTheTipsFlag() {
        // Without this, a tips flag set by an earlier test would stop the dialog from showing, and
        // tests that dismiss it first would act on the wrong dialog.
        SPUtils.getInstance().clear();
    }

    /** ToastUtils puts the text into its own toast view. */
    private static String toast() {
        // Runs posted work first so that a queued toast is shown; returns null when no toast was
        // shown.
        idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static ScheduleDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getScheduleDao();
    }

    /** Checks tab three and returns its page view. */
    private static View tabThree(MainActivity main) {
        main.findViewById(R.id.rb_three).performClick();
        idle();
        // The page is found by fragment type; the test fails if tab three has no such fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreeMainFragment) return f.requireView();
        }
        throw new AssertionError("no ThreeMainFragment");
    }

    private static ScheduleCreateDialog openCreate(MainActivity main) {
        main.findViewById(R.id.iv_add).performClick();
        idle();
        // The cast fails if the add button opened some other dialog, for example while the tips
        // dialog is the latest one.
        return (ScheduleCreateDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the seek bar where the thumb of value stands. */
    private static void touch(BubbleSeekBar bar, int value) {
        // The thumb's track is inset by 14 dp on each side, and values 1 to 5 are spread over four
        // equal gaps.
        float inset = 14 * bar.getResources().getDisplayMetrics().density;
        // For example, at a width of 300 px and density 1: x = 14 + 272 × (3 − 1) / 4 = 150 for
        // value 3.
        float x = inset + (bar.getWidth() - 2 * inset) * (value - 1) / 4f;
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0);
        // Only a down event is sent; the bar is expected to settle on the touched value from it
        // alone.
        bar.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void create(MainActivity main, String title, int type) {
        Dialog d = openCreate(main);
        ((EditText) d.findViewById(R.id.et_content)).setText(title);
        touch(d.findViewById(R.id.seek_bar), type);
        d.findViewById(R.id.iv_confirm).performClick();
        idle();
        // A valid title and type close the dialog.
        assertFalse(d.isShowing());
    }

    /** The laid-out row whose text view shows title. */
    private static View row(RecyclerView rv, String title) {
        // Measures and lays out at 1080 × 1600, so children exist to search; returns null when no
        // row shows the title, which is how a removed row is checked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (title.equals(((TextView) v.findViewById(R.id.tv)).getText().toString())) return v;
        }
        return null;
    }

    private static int icon(ImageView iv) {
        // Compares icons by the resource id the drawable was created from.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void createCompleteAndDeleteFromTheRecords() throws Exception {
        MainActivity main = AppStartTest.startAndAgree();
        View three = tabThree(main);
        // The first visit shows the tips dialog, so it is confirmed before the create dialog
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        create(main, "Run", 2);
        create(main, "Read", 4);
        RecyclerView rv = three.findViewById(R.id.rv);
        waitItems(rv, 2);
        View read = row(rv, "Read"), run = row(rv, "Run");
        // Both rows share a top edge but differ in left edge, so they sit side by side in two
        // columns.
        assertEquals(read.getTop(), run.getTop()); // two columns
        assertTrue(read.getLeft() != run.getLeft());
        // Each row's icon follows its type: "Read" has type 4 and "Run" has type 2.
        assertEquals(R.mipmap.ic_sch_b_04, icon(read.findViewById(R.id.iv)));
        assertEquals(R.mipmap.ic_sch_b_02, icon(run.findViewById(R.id.iv)));

        // Two taps complete the schedule; the single-tap test shows that one tap is not enough.
        run.performClick();
        run.performClick();
        idle();
        assertEquals(main.getString(R.string.toast_05), toast());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNull(row(rv, "Run"));
        // The completed schedule is stored with status 1.
        List<ScheduleEntity> done = dao().queryByStatus(1);
        assertEquals(1, done.size());
        assertEquals("Run", done.get(0).getTitle());

        // The title's right button opens the records list.
        three.findViewById(R.id.iv_title_right).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleListActivity.class.getName(), next.getComponent().getClassName());
        ScheduleListActivity records = Robolectric.buildActivity(ScheduleListActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv);
        waitItems(list, 1);
        View record = row(list, "Run");
        // A done record uses the ic_sch_ set of icons rather than ic_sch_b_, here ic_sch_02 for
        // type 2, on a background tinted 0xFF99AE68.
        assertEquals(0xFF99AE68, record.findViewById(R.id.root_view).getBackgroundTintList().getDefaultColor());
        assertEquals(R.mipmap.ic_sch_02, icon(record.findViewById(R.id.iv)));

        ((View) withText(record, "删除").getParent()).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(dao().queryByStatus(1).isEmpty());
        // Deleting a record leaves the pending schedule and the main list untouched.
        assertEquals("Read", dao().queryByStatus(0).get(0).getTitle());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void tipsShowOnTheFirstVisitOnly() {
        MainActivity main = AppStartTest.startAndAgree();
        // Starting the app shows no tips until tab three is visited.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ScheduleTipsDialog);
        tabThree(main);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof ScheduleTipsDialog);
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.btn_confirm).performClick();
        assertFalse(tips.isShowing());

        main.findViewById(R.id.rb_one).performClick();
        tabThree(main);
        // Coming back to the tab shows no new dialog; the latest dialog is still the same tips
        // instance.
        assertSame(tips, ShadowDialog.getLatestDialog());

        // A fresh MainActivity also skips the tips, because the flag was stored.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabThree(again);
        assertSame(tips, ShadowDialog.getLatestDialog());
    }

    @Test
    public void createDialogIconFollowsTheSeekBarAndAnEmptyTitleIsRefused() {
        MainActivity main = AppStartTest.startAndAgree();
        tabThree(main);
        ShadowDialog.getLatestDialog().dismiss();
        Dialog d = openCreate(main);
        BubbleSeekBar bar = d.findViewById(R.id.seek_bar);
        ImageView iv = d.findViewById(R.id.iv);
        // The bar starts at type 1 with icon b_01.
        assertEquals(1, bar.getProgress());
        assertEquals(R.mipmap.ic_sch_b_01, icon(iv));
        int[] icons = {R.mipmap.ic_sch_b_01, R.mipmap.ic_sch_b_02, R.mipmap.ic_sch_b_03, R.mipmap.ic_sch_b_04, R.mipmap.ic_sch_b_05};
        // Each touch sets the progress to the type and the icon to icons[type - 1].
        for (int type : new int[]{3, 5, 2, 1}) {
            touch(bar, type);
            assertEquals(type, bar.getProgress());
            assertEquals(icons[type - 1], icon(iv));
        }

        ((EditText) d.findViewById(R.id.et_content)).setText("   ");
        d.findViewById(R.id.iv_confirm).performClick();
        idle();
        assertEquals(main.getString(R.string.app_schedule_hint), toast());
        assertTrue(d.isShowing());
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
        // Closing the dialog saves nothing.
        assertTrue(dao().queryByStatus(0).isEmpty());
    }

    @Test
    public void singleTapsDoNotComplete() throws Exception {
        MainActivity main = AppStartTest.startAndAgree();
        View three = tabThree(main);
        ShadowDialog.getLatestDialog().dismiss();
        create(main, "A", 1);
        create(main, "B", 3);
        RecyclerView rv = three.findViewById(R.id.rv);
        waitItems(rv, 2);
        // One tap on each row completes neither: both stay pending and none is marked done.
        row(rv, "A").performClick();
        row(rv, "B").performClick();
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, dao().queryByStatus(0).size());
        assertTrue(dao().queryByStatus(1).isEmpty());
    }
}
