// Stand-in for the RichEditor library's RichEditText: an EditText with undo/redo and image/audio blocks.
package com.yuruiyin.richeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.yuruiyin.richeditor.sample.model.AudioVm;
import com.yuruiyin.richeditor.sample.model.DraftEditorBlock;
import com.yuruiyin.richeditor.sample.model.ImageVm;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class RichEditText extends AppCompatEditText {
    private static final int MAX_HISTORY = 50;
    private static final String TEXT = "block_normal_text", IMAGE = "image", AUDIO = "audio";

    private final LinkedList<Snapshot> undoList = new LinkedList<>(), redoList = new LinkedList<>();
    private boolean restoring;
    private OnAudioClickListener audioClickListener;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (restoring) return;
                undoList.push(new Snapshot(s, getSelectionStart()));
                if (undoList.size() > MAX_HISTORY) undoList.removeLast();
                redoList.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public boolean isUndoRedoEnable() {
        return true;
    }

    public void undo() {
        if (!undoList.isEmpty()) restore(undoList, redoList);
    }

    public void redo() {
        if (!redoList.isEmpty()) restore(redoList, undoList);
    }

    private void restore(LinkedList<Snapshot> from, LinkedList<Snapshot> to) {
        to.push(new Snapshot(getText(), getSelectionStart()));
        Snapshot s = from.pop();
        restoring = true;
        setText(s.text);
        restoring = false;
        setSelection(Math.max(0, Math.min(s.selection, length())));
    }

    public void setOnAudioClickListener(OnAudioClickListener l) {
        audioClickListener = l;
    }

    public void insertBlockImage(String path) {
        DraftEditorBlock b = new DraftEditorBlock(IMAGE);
        b.setImage(new ImageVm(path));
        insertBlock(b);
    }

    public void insertBlockAudio(String path, long duration) {
        DraftEditorBlock b = new DraftEditorBlock(AUDIO);
        b.setAudio(new AudioVm(path, duration));
        insertBlock(b);
    }

    /** A block is a placeholder char on its own line carrying a BlockSpan (plus a ClickableSpan for audio). */
    private void insertBlock(DraftEditorBlock b) {
        Editable e = getText();
        int at = Math.max(getSelectionStart(), 0);
        SpannableStringBuilder s = new SpannableStringBuilder(at > 0 && e.charAt(at - 1) != '\n' ? "\n" : "");
        appendBlock(s, b);
        e.insert(at, s.append('\n'));
    }

    private void appendBlock(SpannableStringBuilder s, DraftEditorBlock b) {
        int p = s.length();
        s.append('\uFFFC');
        boolean audio = AUDIO.equals(b.getBlockType());
        Drawable d = audio ? audioDrawable(b.getAudio().getDuration()) : imageDrawable(b.getImage().getPath());
        s.setSpan(new BlockSpan(d, b), p, p + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (audio) {
            String path = b.getAudio().getPath();
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (audioClickListener != null) audioClickListener.onAudioClick(path);
                }
            }, p, p + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Drawable imageDrawable(String path) {
        int max = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : getResources().getDisplayMetrics().widthPixels * 3 / 4;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(path, o);
        o.inSampleSize = Math.max(1, o.outWidth / max);
        o.inJustDecodeBounds = false;
        Bitmap bmp = decode(path, o);
        Drawable d = bmp == null ? new ColorDrawable(0xFFDDDDDD) : new BitmapDrawable(getResources(), bmp);
        d.setBounds(0, 0, max, bmp == null ? max / 2 : bmp.getHeight() * max / bmp.getWidth());
        return d;
    }

    private static Bitmap decode(String path, BitmapFactory.Options o) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            return null;
        }
    }

    private Drawable audioDrawable(long duration) {
        float dp = getResources().getDisplayMetrics().density;
        Bitmap bmp = Bitmap.createBitmap((int) (120 * dp), (int) (36 * dp), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xFFFFE1C4);
        c.drawRoundRect(new RectF(0, 0, bmp.getWidth(), bmp.getHeight()), 18 * dp, 18 * dp, p);
        p.setColor(0xFF333333);
        p.setTextSize(14 * dp);
        long sec = duration / 1000;
        c.drawText(String.format(Locale.US, "\u25B6  %02d:%02d", sec / 60, sec % 60), 16 * dp, 23 * dp, p);
        Drawable d = new BitmapDrawable(getResources(), bmp);
        d.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
        return d;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int off = getOffsetForPosition(event.getX(), event.getY());
            ClickableSpan[] spans = off < 0 ? new ClickableSpan[0] : getText().getSpans(off, off, ClickableSpan.class);
            if (spans.length > 0) spans[0].onClick(this);
        }
        return super.onTouchEvent(event);
    }

    /** The content as ordered blocks; the line breaks that keep a block on its own line are dropped. */
    public List<DraftEditorBlock> getBlocks() {
        Editable e = getText();
        BlockSpan[] spans = e.getSpans(0, e.length(), BlockSpan.class);
        Arrays.sort(spans, (a, b) -> e.getSpanStart(a) - e.getSpanStart(b));
        List<DraftEditorBlock> list = new ArrayList<>();
        int pos = 0;
        for (BlockSpan span : spans) {
            int start = e.getSpanStart(span);
            if (start == e.getSpanEnd(span)) continue;
            addText(list, e.subSequence(pos, start).toString(), pos > 0, true);
            list.add(span.block);
            pos = e.getSpanEnd(span);
        }
        addText(list, e.subSequence(pos, e.length()).toString(), pos > 0, false);
        return list;
    }

    private static void addText(List<DraftEditorBlock> list, String t, boolean afterBlock, boolean beforeBlock) {
        if (afterBlock && t.startsWith("\n")) t = t.substring(1);
        if (beforeBlock && t.endsWith("\n")) t = t.substring(0, t.length() - 1);
        if (t.isEmpty()) return;
        DraftEditorBlock b = new DraftEditorBlock(TEXT);
        b.setText(t);
        list.add(b);
    }

    /** Replaces the content with the blocks (one line break between blocks) and clears the history. */
    public void setBlocks(List<DraftEditorBlock> blocks) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        boolean lastBlock = false;
        for (DraftEditorBlock b : blocks) {
            String type = b.getBlockType();
            boolean text = TEXT.equals(type);
            if (!text && !(IMAGE.equals(type) && b.getImage() != null || AUDIO.equals(type) && b.getAudio() != null)) continue;
            if (s.length() > 0) s.append('\n');
            if (text) s.append(b.getText() == null ? "" : b.getText());
            else appendBlock(s, b);
            lastBlock = !text;
        }
        if (lastBlock) s.append('\n'); // a last block keeps its own line
        restoring = true;
        setText(s);
        restoring = false;
        undoList.clear();
        redoList.clear();
        setSelection(length());
    }

    public interface OnAudioClickListener {
        void onAudioClick(String path);
    }

    public static class BlockSpan extends ImageSpan {
        public final DraftEditorBlock block;

        BlockSpan(Drawable d, DraftEditorBlock block) {
            super(d);
            this.block = block;
        }
    }

    /** Text plus the block spans (editor-internal spans are not copied). */
    private static class Snapshot {
        final SpannableStringBuilder text;
        final int selection;

        Snapshot(CharSequence s, int selection) {
            text = new SpannableStringBuilder(s.toString());
            Spanned sp = (Spanned) s;
            for (Object o : sp.getSpans(0, s.length(), Object.class)) {
                if (o instanceof BlockSpan || o instanceof ClickableSpan) {
                    text.setSpan(o, sp.getSpanStart(o), sp.getSpanEnd(o), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            this.selection = selection;
        }
    }
}
