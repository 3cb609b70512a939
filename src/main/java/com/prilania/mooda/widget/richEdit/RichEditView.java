/*
 * Compound view that hosts the rich text editor, its tool bars and an optional diary header with
 * the date and mood. Toolbar clicks go to RichEditPresenter, which reports back through the
 * PresenterCallback methods to insert text, images or audio and to change the text color. In diary
 * mode, the header date is changed with a date picker and the mood with a selector dialog or the
 * mood list screen. getDate and getMood expose the current choices to the host. Content is saved
 * and loaded as Gson JSON of the editor's blocks.
 */
package com.prilania.mooda.widget.richEdit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.mooda.databinding.LayoutRichEditViewBinding;
import com.prilania.mooda.dialog.MoodSelectorDialog;
import com.prilania.mooda.entitys.MoodEntity;
import com.prilania.mooda.ui.diary.AudioPlayActivity;
import com.prilania.mooda.ui.diary.MoodListActivity;
import com.prilania.mooda.widget.richEdit.presenter.RichEditPresenter;
import com.yuruiyin.richeditor.sample.model.DraftEditorBlock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rich editor: text with image and audio blocks, the tool bars (RichEditPresenter) and, in diary
 * mode, the date and mood header.
 */
public class RichEditView extends FrameLayout implements RichEditPresenter.PresenterCallback {

    private final LayoutRichEditViewBinding binding;
    private final RichEditPresenter presenter;
    private OnSaveClickListener saveClickListener;
    private long date;
    private MoodEntity mood;
    private final ActivityResultLauncher<Intent> moodLauncher;

    public RichEditView(Context context) {
        this(context, null);
    }

    public RichEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without attaching and then added, so it becomes the frame's only
        // child.
        binding = LayoutRichEditViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // init registers an activity-result launcher, so it runs here, during the host's onCreate
        Context host = activityOf(context);
        presenter = new RichEditPresenter(host, binding, this);
        presenter.init();
        // The cast requires the host to be an AppCompatActivity; the launcher is registered while
        // the host is still being created, as activity-result registration must be.
        moodLauncher = ((AppCompatActivity) host).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result carrying a MoodEntity replaces the mood; a cancel or an empty
            // result leaves the header unchanged.
            MoodEntity picked = result.getData() == null ? null : (MoodEntity) result.getData().getSerializableExtra("data");
            if (result.getResultCode() == Activity.RESULT_OK && picked != null) {
                mood = picked;
                showHeader();
            }
        });
        binding.setOnClickListener(this::onClick);
        binding.btnSaveDraft.setOnClickListener(v -> {
            if (saveClickListener != null) saveClickListener.onSave();
        });
        // Tapping an audio block inside the editor opens the same player screen used by the diary
        // detail.
        binding.richEditText.setOnAudioClickListener(path -> {
            Intent intent = new Intent(getContext(), AudioPlayActivity.class);
            intent.putExtra("audio_path", path);
            getContext().startActivity(intent);
        });
    }

    /**
     * Unwraps ContextWrapper layers, such as a themed wrapper, until it reaches the Activity; a
     * context that is neither is returned as is.
     */
    private static Context activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    private void onClick(View v) {
        if (v == binding.tvDate) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(date);
            // The picker opens on the current header date; Calendar and DatePicker both count
            // months from 0, so no conversion is needed.
            new DatePickerDialog(getContext(), (view, year, month, day) -> {
                Calendar n = Calendar.getInstance();
                // clear() zeroes the time fields, so the stored date is midnight at the start of
                // the picked day in the device time zone.
                n.clear();
                n.set(year, month, day);
                date = n.getTimeInMillis();
                showHeader();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == binding.ivMood) {
            new MoodSelectorDialog(getContext(), new MoodSelectorDialog.Listener() {
                @Override
                public void onDiyClick() {
                    // Custom moods come back through moodLauncher instead of this listener.
                    moodLauncher.launch(new Intent(getContext(), MoodListActivity.class));
                }

                @Override
                public void onMoodSelected(MoodEntity moodEntity) {
                    mood = moodEntity;
                    showHeader();
                }
            }).show();
        } else {
            // Every other view in the binding is treated as a toolbar control and handled by the
            // presenter.
            presenter.onClick(v);
        }
    }

    private void insertText(String text) {
        // getSelectionStart() is -1 when the field has no cursor, so the text is then inserted at
        // the start.
        binding.richEditText.getText().insert(Math.max(binding.richEditText.getSelectionStart(), 0), text);
    }

    @Override
    public void onAddTime(String time) {
        insertText(time);
    }

    @Override
    public void onAddDate(String date) {
        insertText(date);
    }

    @Override
    public void onAddImage(String imagePath) {
        binding.richEditText.insertBlockImage(imagePath);
    }

    @Override
    public void onAddAudio(String audioPath, long duration) {
        // An empty path means nothing was recorded, so no block is inserted.
        if (!TextUtils.isEmpty(audioPath)) binding.richEditText.insertBlockAudio(audioPath, duration);
    }

    @Override
    public void onColorChange(int selectColor) {
        // The color applies to the whole edit field.
        binding.richEditText.setTextColor(selectColor);
    }

    public void setSavaClickListener(OnSaveClickListener listener) {
        saveClickListener = listener;
    }

    /**
     * The reverse of getContentJson; null or empty JSON decodes to null and leaves the editor as
     * it is.
     */
    public void setJson(String json) {
        List<DraftEditorBlock> blocks = new Gson().fromJson(json, new TypeToken<List<DraftEditorBlock>>() {
        }.getType());
        if (blocks != null) binding.richEditText.setBlocks(blocks);
    }

    public String getContentJson() {
        // Serializes the editor's current blocks; setJson can read this string back in.
        return new Gson().toJson(binding.richEditText.getBlocks());
    }

    public boolean hasContent() {
        // Only non-whitespace text counts, which is the check MoodDiaryEditActivity uses before
        // saving.
        return binding.richEditText.getText().toString().trim().length() > 0;
    }

    public void setHint(String hint) {
        binding.richEditText.setHint(hint);
    }

    public void setEditNoteMode() {
        // Note mode hides the diary header, so date and mood stay at their defaults.
        binding.layoutMood.setVisibility(View.GONE);
    }

    public void setEditDiaryMode(long date, MoodEntity mood) {
        this.date = date;
        this.mood = mood;
        binding.layoutMood.setVisibility(View.VISIBLE);
        // Draws the header at once with the values passed in.
        showHeader();
    }

    private void showHeader() {
        binding.tvDate.setText(format("yyyy年MM月dd日"));
        binding.tvWeek.setText(format("EEEE"));
        // The date and weekday are drawn even without a mood; the mood parts are left untouched
        // while none is set.
        if (mood == null) return;
        if (!TextUtils.isEmpty(mood.getImgPath())) {
            Glide.with(binding.ivMood).load(mood.getImgPath()).into(binding.ivMood);
        } else {
            binding.ivMood.setImageResource(mood.getResId());
        }
        binding.tvMoodName.setText(mood.getName());
    }

    private String format(String pattern) {
        // Uses the Chinese locale so "EEEE" gives a Chinese weekday name whatever the device
        // language.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        return f.format(new Date(date));
    }

    public long getDate() {
        return date;
    }

    public MoodEntity getMood() {
        return mood;
    }

    public interface OnSaveClickListener {
        void onSave();
    }
}
