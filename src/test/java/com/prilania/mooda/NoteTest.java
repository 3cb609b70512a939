/*
 * Drives the notes tab and NoteEditActivity end to end: the editor is opened from the add button
 * or a card, and saving returns a result that is handed back to the main screen before the list is
 * polled for the expected count. The fields main, rv and toEditor are shared state set by notesTab
 * and editor. notesTab must run before editor, card or waitNotes, and save relies on the intent
 * that the most recent editor call captured. The recording tests step the main-looper clock and
 * also sleep in real time, because the recorder works off the main thread. Persistence is checked
 * through the DAO as well as through the UI.
 */
package com.prilania.mooda;

import static com.prilania.mooda.AppStartTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import cn.wpfmemo.mnfkj.R;

import com.google.gson.*;
import com.prilania.mooda.dao.*;
import com.prilania.mooda.entitys.NoteEntity;
import com.prilania.mooda.ui.diary.AudioPlayActivity;
import com.prilania.mooda.ui.mime.main.MainActivity;
import com.prilania.mooda.ui.note.NoteEditActivity;
import com.prilania.mooda.ui.note.adapter.NoteAdapter;
import com.prilania.mooda.widget.richEdit.RichEditView;
import com.yuruiyin.richeditor.sample.model.DraftEditorBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;

/** Notes and the rich editor's tools. */
@RunWith(RobolectricTestRunner.class)
public class NoteTest {
    /**
     * IDLE is the value that state returns for the recorder before any recording, with the status
     * text and the time joined by a space.
     */
    private static final String MIC = Manifest.permission.RECORD_AUDIO, IDLE = "点击录音 00:00";
    private MainActivity main;
    private RecyclerView rv;
    private Intent toEditor;

    /**
     * Gives the application shadow used to grant and deny permissions.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads the database directly, so stored content can be checked apart from what the list
     * shows.
     */
    private static NoteDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getNoteDao();
    }

    /**
     * Clicks, then runs posted main-looper work so that dialogs, starts and UI updates are visible
     * to the next assertion.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static EditText text(Activity a) {
        return a.findViewById(R.id.richEditText);
    }

    /**
     * Parses stored or live content JSON into its blocks, so each test can index text, image and
     * audio blocks.
     */
    private static DraftEditorBlock[] blocks(String json) {
        return new Gson().fromJson(json, DraftEditorBlock[].class);
    }

    private static DraftEditorBlock[] blocks(Activity a) {
        return blocks(((RichEditView) a.findViewById(R.id.rich_edit_view)).getContentJson());
    }

    /**
     * Builds an editor with no intent and no link to main, for tests that don't need the notes
     * list or a returned result.
     */
    private static Activity newEditor() {
        return Robolectric.buildActivity(NoteEditActivity.class).setup().get();
    }

    private static String state(Activity a) {
        return ((TextView) a.findViewById(R.id.rich_tv_record_text)).getText() + " " + ((TextView) a.findViewById(R.id.rich_tv_record_time)).getText();
    }

    /**
     * Sets main and rv, which editor, card, waitNotes and save all read.
     */
    private void notesTab() {
        main = AppStartTest.startAndAgree();
        tap(main, R.id.rb_two);
        rv = main.findViewById(R.id.rv);
    }

    /** Opens the editor from the add button (card -1) or a card. */
    private Activity editor(int card) {
        // A negative card uses the add button; any other value clicks that list position.
        if (card < 0) main.findViewById(R.id.iv_add).performClick();
        else card(card);
        idle();
        // Keeps the intent so that save can deliver the result to main, and builds the editor from
        // the same intent so an opened card carries its note.
        toEditor = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(NoteEditActivity.class, toEditor).setup().get();
    }

    private void card(int i) {
        // The row must already be laid out, or no view holder is found for that position.
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private void waitNotes(int n) throws Exception {
        // Polls up to 100 times with 20 ms sleeps, giving background loading real time to finish,
        // then asserts the exact count so a timeout fails with the count it got.
        for (int i = 0; i < 100 && rv.getAdapter().getItemCount() != n; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(n, rv.getAdapter().getItemCount());
    }

    private void save(Activity ed, int notes) throws Exception {
        // The title's right button saves and finishes the editor.
        tap(ed, R.id.iv_title_right);
        assertTrue(ed.isFinishing());
        // The result is passed back to main by hand because the two activities were built
        // separately; main then reloads its list.
        shadowOf(main).receiveResult(toEditor, shadowOf(ed).getResultCode(), shadowOf(ed).getResultIntent());
        waitNotes(notes);
    }

    /** Steps the clock, giving the recording thread real time to keep up. */
    private static void advance(long ms) throws Exception {
        // Uses 100 ms looper steps with a 30 ms real sleep after each; for example, advance(2000)
        // takes 20 steps and sleeps about 600 ms in real time.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Returns the clock span recorded. */
    private static long record(Activity a, long ms) throws Exception {
        tap(a, R.id.iv_record);
        // The SystemClock span around the steps and the extra wait is returned, and the saved
        // audio duration is later checked against it.
        long t = SystemClock.uptimeMillis();
        advance(ms);
        Thread.sleep(200);
        t = SystemClock.uptimeMillis() - t;
        stop(a);
        return t;
    }

    private static void stop(Activity a) throws Exception {
        tap(a, R.id.iv_record);
        // Polls until the insert button is visible (visibility 0), up to 200 tries of 20 ms,
        // because stopping finishes on the recording thread.
        for (int i = 0; i < 200 && a.findViewById(R.id.iv_record_insert).getVisibility() != 0; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void noteWithImageAndRecordingSavesAndReopens() throws Exception {
        // Both the microphone and storage permissions are granted up front, so neither the image
        // picker nor the recorder stops at a permission dialog.
        app().grantPermissions(MIC, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        notesTab();
        Activity ed = editor(-1);
        text(ed).append("line 1\nline 2");
        ShadowEnvironment.addExternalDir("sdcard"); // isExternalStorageManager reads it
        // Tapping the image tool starts a picker for result; the picked uri is then served as
        // three bytes by the shadow content resolver.
        tap(ed, R.id.iv_add_image);
        Uri uri = Uri.parse("content://media/1");
        shadowOf(ed.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(ed).receiveResult(shadowOf(ed).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        tap(ed, R.id.iv_add_audio);
        long ms = record(ed, 2000);
        tap(ed, R.id.iv_record_insert);
        save(ed, 1);
        // The first card's preview holds the text view first and the image after it.
        ViewGroup preview = rv.getChildAt(0).findViewById(R.id.ll_content);
        // The preview text ends with a newline that the stored text block does not have.
        assertEquals("line 1\nline 2\n", ((TextView) preview.getChildAt(0)).getText().toString());
        assertTrue(preview.getChildAt(1) instanceof ImageView);
        Activity re = editor(0);
        DraftEditorBlock[] b = blocks(re);
        // The reopened note holds three blocks in order: text, image and audio.
        assertEquals(3, b.length);
        assertEquals("line 1\nline 2", b[0].getText());
        // The image block points to a file holding the three picked bytes, so the editor stored a
        // copy of the content.
        assertEquals(3, new File(b[1].getImage().getPath()).length());
        // The saved duration must be within 60 ms of the span that record measured.
        assertEquals(ms, b[2].getAudio().getDuration(), 60);
        // the audio block plays when tapped
        Editable t = text(re).getText();
        // The first clickable span in the editor text belongs to the audio block.
        t.getSpans(0, t.length(), ClickableSpan.class)[0].onClick(text(re));
        Intent play = shadowOf(re).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(b[2].getAudio().getPath(), play.getStringExtra("audio_path"));
    }

    @Test
    public void editANoteThenDeleteTwoInEditMode() throws Exception {
        notesTab();
        // Each save adds one note, so the count after note i is i.
        for (int i = 1; i <= 3; i++) {
            Activity ed = editor(-1);
            text(ed).append("note " + i);
            save(ed, i);
        }
        // Card 0 is the newest note, "note 3"; saving the edit keeps the count at 3, so an
        // existing note is updated rather than a new one added.
        Activity ed = editor(0);
        text(ed).append(" edited");
        save(ed, 3);
        assertEquals("note 3 edited", blocks(dao().queryAll().get(0).getContentJson())[0].getText());
        // The title's left button enters edit mode, where card taps toggle selection: cards 0 and
        // 2 end up selected and card 1 ends up unselected, so deleting leaves only "note 2".
        tap(main, R.id.iv_title_left);
        card(0);
        card(1);
        card(1); // unselect
        card(2);
        tap(main, R.id.iv_title_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitNotes(1);
        assertEquals("note 2", blocks(dao().queryAll().get(0).getContentJson())[0].getText());
    }

    @Test
    public void rowsBelowARemovedNoteKeepTheirNoteAndSelection() throws Exception {
        // The rows are inserted straight through the DAO, and the first insert is expected to get
        // id 1.
        for (String json : new String[]{"[{'blockType':'block_normal_text','text':'b'}]", "", "[]"}) {
            NoteEntity n = new NoteEntity();
            n.setContentJson(json); // empty content lists as a card with no text
            dao().insert(n);
        }
        notesTab();
        waitNotes(3); // newest first: "[]", "", b
        NoteAdapter adapter = (NoteAdapter) rv.getAdapter();
        // Removing position 0 drops the "[]" row, which leaves "" at 0 and b at 1; the card at
        // position 1 must still open note b with id 1.
        adapter.removeItem(0);
        idle();
        card(1);
        NoteEntity b = (NoteEntity) shadowOf(main).getNextStartedActivityForResult().intent.getSerializableExtra("data");
        assertEquals(1, b.getId());
        // In edit mode b is selected at position 1, then the row above it is removed; the
        // selection must still hold b.
        tap(main, R.id.iv_title_left);
        card(1);
        adapter.removeItem(0);
        assertEquals(1, adapter.getSelectedData().get(0).getId());
    }

    @Test
    public void emptyNoteRefusedAndBlocksRoundTrip() {
        Activity ed = newEditor();
        // Whitespace-only text counts as empty: the save is refused with toast_01, the editor
        // stays open and nothing is stored.
        text(ed).append(" \n ");
        tap(ed, R.id.iv_title_right);
        View toast = ShadowToast.getLatestToast().getView(); // ToastUtils' own toast view
        assertEquals(ed.getString(R.string.toast_01), ((TextView) toast.findViewById(android.R.id.message)).getText());
        assertFalse(ed.isFinishing());
        assertTrue(dao().queryAll().isEmpty());
        // Covers each block type, including a text block after the audio block; the stored JSON is
        // compared with it as parsed trees, so quoting and spacing don't matter.
        String json = "[{'blockType':'block_normal_text','text':'a\\nb'},{'blockType':'image','image':{'path':'/p/1.png'}},"
                + "{'blockType':'audio','audio':{'path':'/p/2.mp3','duration':3500}},{'blockType':'block_normal_text','text':'c'}]";
        ((RichEditView) ed.findViewById(R.id.rich_edit_view)).setJson(json);
        // This editor was built without main, so the save is checked only through the DAO.
        tap(ed, R.id.iv_title_right);
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(dao().queryAll().get(0).getContentJson()));
    }

    @Test
    public void undoRedoDrawingDateTimeAlignColour() {
        Activity ed = newEditor();
        text(ed).append("one");
        // The paint tool opens the drawing board with draw_type 1, and the returned savePath
        // becomes an image block after the text.
        tap(ed, R.id.iv_add_paint);
        Intent toBoard = shadowOf(ed).getNextStartedActivityForResult().intent;
        assertEquals(1, toBoard.getIntExtra("draw_type", 0));
        shadowOf(ed).receiveResult(toBoard, Activity.RESULT_OK, new Intent().putExtra("savePath", "/d/b.png"));
        idle();
        assertEquals("/d/b.png", blocks(ed)[1].getImage().getPath());
        // The first undo removes the drawing and the second removes the typed text; two redos
        // bring back both.
        tap(ed, R.id.iv_undo);
        assertEquals(1, blocks(ed).length);
        tap(ed, R.id.iv_undo);
        assertEquals("", text(ed).getText().toString());
        tap(ed, R.id.iv_redo);
        tap(ed, R.id.iv_redo);
        assertEquals("/d/b.png", blocks(ed)[1].getImage().getPath());
        tap(ed, R.id.iv_undo);
        text(ed).setText("");
        tap(ed, R.id.iv_redo); // a new edit drops the redo history
        // The text was emptied, so date then time append with nothing between them, such as a date
        // of the form 2000-01-02 followed at once by 10:30.
        tap(ed, R.id.iv_add_date);
        tap(ed, R.id.iv_add_time);
        assertTrue(text(ed).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d\\d\\d:\\d\\d"));
        // Each align tap moves one step through the cycle: centre, then end, then back to start.
        for (int g : new int[]{Gravity.CENTER_HORIZONTAL, Gravity.END, Gravity.START}) {
            tap(ed, R.id.iv_align);
            assertEquals(g, text(ed).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
        // The third swatch in the colour list sets the text colour to 0xFFED3646.
        tap(ed, R.id.iv_color);
        ((RecyclerView) ed.findViewById(R.id.rich_rv_color)).getChildAt(2).performClick();
        assertEquals(0xFFED3646, text(ed).getCurrentTextColor());
    }

    @Test
    public void recordPlayResetInsertAndCancels() throws Exception {
        Activity ed = newEditor();
        tap(ed, R.id.iv_add_audio);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // asks for the microphone
        app().grantPermissions(MIC);
        // Once the permission is granted, the same tool opens the recorder in its idle state.
        tap(ed, R.id.iv_add_audio);
        assertEquals(IDLE, state(ed));
        tap(ed, R.id.iv_record);
        // Steps up to 30 times by 100 ms until the timer reaches one second.
        for (int i = 0; i < 30 && !state(ed).endsWith("01"); i++) advance(100);
        assertEquals("录音中… 00:01", state(ed));
        stop(ed);
        assertEquals("点击播放 00:01", state(ed));
        tap(ed, R.id.iv_record); // disabled recorder: the tap plays the file
        Intent play = shadowOf(ed).getNextStartedActivity();
        String path = play.getStringExtra("audio_path");
        byte[] mp3 = Files.readAllBytes(new File(path).toPath());
        assertTrue(mp3.length > 1000 && (mp3[0] & 0xFF) == 0xFF && (mp3[1] & 0xE0) == 0xE0); // an MPEG frame
        // Registers a 3000 ms duration for the file, so the shadow player can prepare it; the time
        // label shows elapsed and total.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity player = Robolectric.buildActivity(AudioPlayActivity.class, play).setup().get();
        TextView time = player.findViewById(R.id.media_tv_time);
        advance(1100);
        assertEquals("00:01 / 00:03", time.getText().toString());
        // After pausing, another 1.1 s passes and the label still shows one second.
        tap(player, R.id.media_iv_play); // pause
        advance(1100);
        assertEquals("00:01 / 00:03", time.getText().toString());
        tap(ed, R.id.iv_add_audio);
        // Reset returns the recorder from its played state to idle.
        tap(ed, R.id.iv_record_reset);
        assertEquals(IDLE, state(ed));
        record(ed, 1500);
        tap(ed, R.id.iv_record_insert);
        // Inserting adds the recording as the editor's only block and puts the recorder back to
        // idle.
        assertEquals(1, blocks(ed).length);
        assertEquals(IDLE, state(ed));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int n, boolean blocking) {
                return -3; // a microphone that gives nothing
            }
        });
        // With a source that only returns an error, the recording falls back to idle.
        tap(ed, R.id.iv_record);
        advance(300);
        assertEquals(IDLE, state(ed));
        // The two files left in the folder are the two earlier recordings.
        assertEquals(2, new File(path).getParentFile().list().length); // the empty file is gone
        app().denyPermissions(MIC);
        // With the microphone denied, a tap on record leaves the recorder idle.
        tap(ed, R.id.iv_record);
        assertEquals(IDLE, state(ed));
    }
}
