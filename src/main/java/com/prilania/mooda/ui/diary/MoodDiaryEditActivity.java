/*
 * Lets the user write a mood diary in the rich editor, starting from the "date" and "mood" extras,
 * with the current time used when the date extra is missing. Tapping the title bar's right icon
 * saves: it rejects blank text, copies the editor's date, mood and content JSON into a new diary
 * row, inserts it and returns it as "data" with RESULT_OK. The back icon closes without saving.
 */
package com.prilania.mooda.ui.diary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.google.gson.Gson;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.databinding.ActivityMoodDiaryEditBinding;
import com.prilania.mooda.entitys.MoodDiaryEntity;
import com.prilania.mooda.entitys.MoodEntity;
import com.prilania.mooda.widget.richEdit.RichEditView;

import java.util.Calendar;

/**
 * Writes a mood diary for the "date" extra (day start) and the "mood" extra; both can be changed
 * in the editor header. Saving returns RESULT_OK with the stored entity as "data".
 */
public class MoodDiaryEditActivity extends BaseActivity<ActivityMoodDiaryEditBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mood_diary_edit);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.rich_title_diary));
        binding.includeTitle.ivTitleRight.setImageResource(R.mipmap.ic_svae);
        binding.richEditView.setHint(getString(R.string.rich_hint_diary));
        // Switches the editor into diary mode, which shows the date and mood header and seeds it
        // with these values.
        binding.richEditView.setEditDiaryMode(getIntent().getLongExtra("date", System.currentTimeMillis()),
                (MoodEntity) getIntent().getSerializableExtra("mood"));
    }

    @Override
    public void bindEvent() {
        binding.includeTitle.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        } else if (view.getId() == R.id.iv_title_right) {
            save();
        }
    }

    private void save() {
        RichEditView editView = binding.richEditView;
        // Text made only of whitespace counts as empty, so nothing is stored for it.
        if (!editView.hasContent()) {
            ToastUtils.showShort(getString(R.string.rich_toast_empty));
            return;
        }
        // The date and mood are read from the editor, because the user may have changed them in
        // its header.
        MoodEntity mood = editView.getMood();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(editView.getDate());
        MoodDiaryEntity diary = new MoodDiaryEntity();
        diary.setDate(editView.getDate());
        diary.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so May is stored as 5, not 4.
        diary.setMonth(calendar.get(Calendar.MONTH) + 1);
        diary.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        diary.setMoodName(mood.getName());
        diary.setMoodResId(mood.getResId());
        diary.setMoodPath(mood.getImgPath());
        // The full mood is also kept as JSON next to the separate name, resource id and path
        // columns.
        diary.setMoodJson(new Gson().toJson(mood));
        diary.setContentJson(editView.getContentJson());
        // The insert is a direct DAO call on the calling thread before the result is set.
        DatabaseManager.getInstance(getApplicationContext()).getMoodDiaryDao().insert(diary);
        // The returned entity is the one just inserted, so a Room-generated id is not reflected in
        // it.
        setResult(RESULT_OK, new Intent().putExtra("data", diary));
        finish();
    }
}
