/*
 * Robolectric tests for the drawing board and for custom moods made with it. Helpers build a
 * BoardActivity, draw horizontal finger strokes across its layer frame, save it with a name, and
 * decode the saved PNG so tests can assert single pixels. The pixel checks sample x = 70, which
 * lies inside every stroke drawn from x = 20 to 120. One test follows a custom mood from the main
 * screen through the mood list and the board into the diary editor. Another covers the list's
 * hiding and deleting of stored moods.
 */
package com.prilania.mooda;

import static com.prilania.mooda.AppStartTest.idle;
import static com.prilania.mooda.AppStartTest.waitItems;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.board.ui.BoardActivity;
import com.brarefen.board.widget.paint.StrokeSettings;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.dao.MoodDao;
import com.prilania.mooda.entitys.MoodEntity;
import com.prilania.mooda.ui.diary.MoodDiaryEditActivity;
import com.prilania.mooda.ui.diary.MoodListActivity;
import com.prilania.mooda.ui.diary.adapter.MoodListAdapter;
import com.prilania.mooda.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The drawing board and custom moods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardTest {
    /**
     * ARGB values compared with Bitmap.getPixel results.
     */
    static final int BLACK = 0xFF000000, WHITE = 0xFFFFFFFF;

    private static BoardActivity board(Intent in) {
        // A static setting shared by all boards, so it is reset before each board to make stroke
        // widths predictable between tests.
        StrokeSettings.paintWidth = 8; // shared by every board
        BoardActivity a = Robolectric.buildActivity(BoardActivity.class, in).setup().get();
        idle();
        return a;
    }

    private static BoardActivity moodBoard() {
        // An image id extra opens a board with a background image that needs a name to save; the
        // test at the end opens the other kind, with draw_type 1.
        return board(new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("extra_image_id", R.mipmap.ic_board_bg_01));
    }

    /** A horizontal finger stroke at y across the board's layer frame. */
    private static void stroke(Activity a, float y) {
        ViewGroup fl = a.findViewById(R.id.fl_board_layer);
        // All three events share the same down time, forming one gesture from x = 20 to x = 120 at
        // height y.
        long t = SystemClock.uptimeMillis();
        fl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        fl.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 70, y, 0));
        fl.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, y, 0));
    }

    private static Intent save(Activity a, String name) {
        ((EditText) a.findViewById(R.id.board_et_name)).setText(name);
        a.findViewById(R.id.board_tv_save).performClick();
        // The result code is checked before the intent is read, so a refused save fails here
        // rather than on a null intent.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    private static Bitmap png(Intent result) throws Exception {
        // The board returns the PNG's file path in the savePath extra.
        byte[] d = Files.readAllBytes(new File(result.getStringExtra("savePath")).toPath());
        return BitmapFactory.decodeByteArray(d, 0, d.length);
    }

    @Test
    public void drawTwoStrokesUndoOneAndSave() throws Exception {
        BoardActivity a = moodBoard();
        a.findViewById(R.id.rb_paint_color).performClick();
        ((RecyclerView) a.findViewById(R.id.rv_paint_color)).getChildAt(2).performClick();
        stroke(a, 20);
        stroke(a, 60);
        // Undo removes the later stroke at y = 60, so that pixel must match the background sampled
        // at y = 100, away from both strokes.
        a.findViewById(R.id.board_tv_undo).performClick();
        Intent r = save(a, "joy");
        assertTrue(a.isFinishing());
        assertEquals("joy", r.getStringExtra("name"));
        Bitmap b = png(r);
        int bg = b.getPixel(70, 100);
        assertEquals(0xFFED3646, b.getPixel(70, 20));
        assertEquals(bg, b.getPixel(70, 60));
        // Shows that the background is the image, not plain white.
        assertNotEquals(WHITE, bg);
    }

    @Test
    public void customMoodFromBoardIsAddedAndPicked() throws Exception {
        MainActivity main = AppStartTest.startAndAgree();
        main.findViewById(R.id.iv_add).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_diy).performClick();
        idle();
        // The diy button on the add dialog opens the mood list for a result.
        Intent toList = shadowOf(main).getNextStartedActivityForResult().intent;
        MoodListActivity list = Robolectric.buildActivity(MoodListActivity.class, toList).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list starts with one cell, the add cell, which comes before any stored moods.
        waitItems(rv, 1);
        // Clicking the add cell opens the board for a result.
        rv.getChildAt(0).performClick();
        Intent toBoard = shadowOf(list).getNextStartedActivityForResult().intent;
        BoardActivity b = board(toBoard);
        stroke(b, 20);
        Intent r = save(b, "calm");
        // Hands the board's result back to the list, which must then show the new mood after the
        // add cell.
        shadowOf(list).receiveResult(toBoard, Activity.RESULT_OK, r);
        waitItems(rv, 2);
        rv.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        // Forwards the list's pick to the main screen, which opens the diary editor with the
        // chosen mood.
        shadowOf(main).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle();
        Intent toEdit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MoodDiaryEditActivity.class.getName(), toEdit.getComponent().getClassName());
        MoodEntity m = (MoodEntity) toEdit.getSerializableExtra("mood");
        assertEquals("calm", m.getName());
        assertEquals(r.getStringExtra("savePath"), m.getImgPath());
        // Status 1 is the same value the other test stores and queries its custom moods with.
        assertEquals(1, m.getStatus());
    }

    /** Drags the shown slider of the tools panel to its middle (width 30). */
    private static void slideToMiddle(Activity a, int sliderId) {
        // The slider container's first child is the bar that takes touches.
        View bar = ((ViewGroup) a.findViewById(sliderId)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Pressing and releasing at the bar's centre picks the middle value, which the doc comment
        // says is width 30.
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void slidersSetWidthsAndEraserClearsPixels() throws Exception {
        BoardActivity a = moodBoard();
        a.findViewById(R.id.rb_paint).performClick();
        slideToMiddle(a, R.id.seekbar_paint);
        stroke(a, 20);
        stroke(a, 70);
        a.findViewById(R.id.rb_paint_eraser).performClick();
        stroke(a, 20);
        Bitmap b = png(save(a, "e"));
        int bg = b.getPixel(70, 100);
        // With a 30 px stroke, y = 32 is 12 px from the centre line, so it lies inside both the
        // drawn stroke and the erased one; both pixels must be back to background.
        assertEquals(bg, b.getPixel(70, 20));
        assertEquals(bg, b.getPixel(70, 32));
        // The stroke at y = 70 was never erased, so it stays black through its width.
        assertEquals(BLACK, b.getPixel(70, 70));
        assertEquals(BLACK, b.getPixel(70, 82));
    }

    @Test
    public void layersPanelSelectsAndHidesLayers() throws Exception {
        BoardActivity a = moodBoard();
        ViewGroup items = a.findViewById(R.id.board_ll_layers);
        assertEquals(3, items.getChildCount()); // background, the layout's layer, the added top layer
        stroke(a, 20); // on the top layer
        // Selects the layer below the top one, so the next stroke goes there.
        items.getChildAt(1).performClick();
        stroke(a, 60); // on the layer below
        // Hides the top layer, which holds the y = 20 stroke, and the background layer, which is
        // index 0.
        items.getChildAt(2).findViewById(R.id.board_cb_visible).performClick();
        items.getChildAt(0).findViewById(R.id.board_cb_visible).performClick();
        Bitmap b = png(save(a, "l"));
        // With the top layer and the background hidden, only the y = 60 stroke remains; every
        // other sampled pixel must be white.
        assertEquals(WHITE, b.getPixel(70, 20));
        assertEquals(BLACK, b.getPixel(70, 60));
        assertEquals(WHITE, b.getPixel(70, 100));
    }

    @Test
    public void freeDrawingNeedsNoNameButMoodBoardDoes() throws Exception {
        BoardActivity mood = moodBoard();
        // No name has been typed, so the mood board must refuse to save, stay open and show the
        // empty-name toast.
        mood.findViewById(R.id.board_tv_save).performClick();
        assertFalse(mood.isFinishing());
        assertEquals(mood.getString(R.string.board_name_empty), ShadowToast.getTextOfLatestToast());
        BoardActivity free = board(new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("draw_type", 1));
        stroke(free, 20);
        free.findViewById(R.id.board_tv_save).performClick();
        Intent r = shadowOf(free).getResultIntent();
        // A free drawing saves without a name extra.
        assertNull(r.getStringExtra("name"));
        Bitmap b = png(r);
        assertEquals(BLACK, b.getPixel(70, 20));
        assertEquals(WHITE, b.getPixel(70, 60));
    }

    @Test
    public void listHidesMoodsWithoutFileAndLongPressDeletesAfterConfirm() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MoodDao dao = DatabaseManager.getInstance(app).getMoodDao();
        File img = new File(app.getFilesDir(), "m.png");
        assertTrue(img.createNewFile());
        // The first mood points at a file that exists and the second at a path with no file.
        for (String path : new String[]{img.getPath(), img.getPath() + ".gone"}) {
            MoodEntity m = new MoodEntity();
            m.setName(path);
            m.setImgPath(path);
            m.setStatus(1);
            dao.insert(m);
        }
        MoodListActivity list = Robolectric.buildActivity(MoodListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Two cells means the add cell plus the mood whose file exists; the mood with no file is
        // not shown.
        waitItems(rv, 2);
        rv.getChildAt(1).performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog must leave both stored moods in place.
        d.findViewById(R.id.btn_cancel).performClick();
        assertEquals(2, dao.queryByStatus(1).size());
        rv.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // After confirming, only the add cell remains; the database keeps just the mood without a
        // file.
        waitItems(rv, 1);
        assertEquals(1, dao.queryByStatus(1).size());
        assertEquals(img.getPath() + ".gone", dao.queryByStatus(1).get(0).getImgPath());
        MoodEntity first = new MoodEntity(), second = new MoodEntity();
        // The adapter is built directly to check how it maps positions, with no activity involved.
        MoodListAdapter adapter = new MoodListAdapter(app, new ArrayList<>(List.of(first, second)), R.layout.layout_item_mood_list);
        adapter.removeItem(1); // the adapter position of the first mood, behind the "add" cell
        // Removing position 1 drops the first mood, so the second becomes item 0.
        assertSame(second, adapter.getItem(0));
    }
}
