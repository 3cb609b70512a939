/*
 * Shows one stored mood diary passed as the "data" extra: the mood icon and name, the date, then
 * the saved content. The content JSON is decoded into editor blocks and each block becomes a view
 * appended to the content column. Audio rows open the player screen. Delete asks for confirmation,
 * removes the row through the DAO and returns RESULT_OK so the caller can refresh its list.
 */
package com.prilania.mooda.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.databinding.ActivityMoodDiaryDetailBinding;
import com.prilania.mooda.dialog.ConfirmDialog;
import com.prilania.mooda.entitys.MoodDiaryEntity;
import com.prilania.mooda.utils.VTBTimeUtils;
import com.yuruiyin.richeditor.sample.model.DraftEditorBlock;

import java.util.List;

/**
 * Shows one diary read only (mood, date, text / image / audio blocks) and deletes it on request.
 */
public class MoodDiaryDetailActivity extends BaseActivity<ActivityMoodDiaryDetailBinding, BasePresenter> {
    /**
     * Taken from the Intent in initView and reused by the delete handler, so delete acts on
     * exactly the diary shown.
     */
    private MoodDiaryEntity entity;

    @Override
    public void initView() {
        entity = (MoodDiaryEntity) getIntent().getSerializableExtra("data");
        // A custom mood picture path wins; the built-in resource id is used only when no path is
        // stored.
        if (!TextUtils.isEmpty(entity.getMoodPath())) {
            Glide.with(this).load(entity.getMoodPath()).into(binding.ivMood);
        } else {
            binding.ivMood.setImageResource(entity.getMoodResId());
        }
        binding.tvMoodName.setText(entity.getMoodName());
        // Diary dates are stored as epoch millis, so formatting here gives, e.g., "2023年05月01日" in
        // the default locale's calendar.
        binding.tvDate.setText(VTBTimeUtils.formatDateTime(entity.getDate(), "yyyy年MM月dd日"));
        // Gson decodes the stored JSON array into a typed list; a null or empty string yields
        // null, which the check below skips.
        List<DraftEditorBlock> blocks = new Gson().fromJson(entity.getContentJson(), new TypeToken<List<DraftEditorBlock>>() {
        }.getType());
        if (blocks != null) {
            for (DraftEditorBlock block : blocks) {
                addBlock(block);
            }
        }
    }

    /**
     * Builds one view per block and appends it to the content column with an 8 dp top margin. Text
     * blocks fill the width. Image blocks fill the width and keep their aspect ratio. Audio blocks
     * wrap their content and open the player. Blocks of any other type, or image and audio blocks
     * without their payload, add nothing.
     */
    private void addBlock(DraftEditorBlock block) {
        View view;
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        if (TextUtils.equals("block_normal_text", block.getBlockType())) {
            TextView tv = new TextView(this);
            tv.setText(block.getText());
            tv.setTextSize(16);
            tv.setTextColor(getColor(R.color.base_text_color));
            tv.setLineSpacing(0, 1.3f);
            view = tv;
        } else if (TextUtils.equals("image", block.getBlockType()) && block.getImage() != null) {
            ImageView iv = new ImageView(this);
            iv.setAdjustViewBounds(true);
            Glide.with(this).load(block.getImage().getPath()).into(iv);
            view = iv;
        } else if (TextUtils.equals("audio", block.getBlockType()) && block.getAudio() != null) {
            // The path is captured once so the click listener does not have to keep the block
            // around.
            String path = block.getAudio().getPath();
            TextView tv = new TextView(this);
            // Audio duration is stored in milliseconds; for example 95000 becomes 95 seconds and
            // is shown as "01:35".
            tv.setText(getString(R.string.media_audio_item, VTBTimeUtils.secondToHHmm((int) (block.getAudio().getDuration() / 1000))));
            tv.setTextColor(getColor(R.color.base_text_color));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.media_ic_audio, 0, 0, 0);
            tv.setCompoundDrawablePadding(SizeUtils.dp2px(8));
            tv.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(6), SizeUtils.dp2px(16), SizeUtils.dp2px(6));
            tv.setBackgroundColor(getColor(R.color.media_audio_bg));
            tv.setOnClickListener(v -> startActivity(new Intent(this, AudioPlayActivity.class).putExtra("audio_path", path)));
            view = tv;
            // Audio rows are the only blocks that do not span the full width.
            width = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // Skipped blocks return before any layout params are built, so nothing is added for
            // them.
            return;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = SizeUtils.dp2px(8);
        binding.llContent.addView(view, lp);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.media_iv_back:
                finish();
                break;
            case R.id.media_iv_delete:
                new ConfirmDialog(mContext, getString(R.string.media_delete_diary), () -> {
                    // The delete runs only after the user confirms in the dialog; RESULT_OK then
                    // tells the opener that the list has changed.
                    DatabaseManager.getInstance(getApplicationContext()).getMoodDiaryDao().delete(entity);
                    setResult(Activity.RESULT_OK);
                    finish();
                }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is supplied to the base activity here, in onCreate.
        setDataBindingLayout(R.layout.activity_mood_diary_detail);
    }
}
