/*
 * Note editor that either creates a note or edits one passed in under the "data" extra, writes it
 * to the note table and hands it back to the caller. initView fixes the mode once, from whether
 * that extra is present, and loads the existing content into the rich editor. The same noteEntity
 * field later decides between update and insert in save. Saving starts from the editor's own save
 * action or, through the title bar's right icon, only after an interstitial ad has closed.
 */
package com.prilania.mooda.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.dao.NoteDao;
import com.prilania.mooda.databinding.ActivityNoteEditBinding;
import com.prilania.mooda.entitys.NoteEntity;

import java.util.Calendar;

public class NoteEditActivity extends BaseActivity<ActivityNoteEditBinding, BasePresenter> {


    /**
     * Set once in initView; null means create mode, and otherwise it is the object that save edits
     * and writes back.
     */
    private NoteEntity noteEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_note_edit);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitle.setOnClickListener(this::onClickCallback);
        binding.includeTitle.ivTitleRight.setImageResource(R.mipmap.ic_svae);
        binding.richEditView.setSavaClickListener(this::save);
    }

    @Override
    public void initView() {
        // Null when the screen is opened without the extra; that null picks the "new" title here
        // and the insert path in save.
        noteEntity = (NoteEntity) getIntent().getSerializableExtra("data");
        binding.includeTitle.setTitleStr(getString(noteEntity == null ? R.string.title_04 : R.string.title_05));
        if (noteEntity != null) {
            binding.richEditView.setJson(noteEntity.getContentJson());
        }
        binding.richEditView.setHint(getString(R.string.hint_01));
        binding.richEditView.setEditNoteMode();

        AdManager.getInstance().showBanner(this, binding.container);
    }

    //保存
    private void save() {
        // An empty editor ends the save with a toast; nothing is written and the screen stays
        // open.
        if (!binding.richEditView.hasContent()) {
            ToastUtils.showShort(getString(R.string.toast_01));
            return;
        }

        // Reusing the passed object, rather than a copy, keeps its identity, so update in the edit
        // case targets the note that was opened.
        NoteEntity saveEntity = noteEntity == null ? new NoteEntity() : noteEntity;
        Calendar calendar = Calendar.getInstance();
        saveEntity.setDate(calendar.getTimeInMillis());
        // Calendar months are zero-based, so a save in March reads 2 and stores 3; the same
        // instant is also stored in milliseconds on the line above.
        saveEntity.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        saveEntity.setContentJson(binding.richEditView.getContentJson());

        NoteDao noteDao = DatabaseManager.getInstance(getApplicationContext()).getNoteDao();
        if (noteEntity != null) {
            noteDao.update(saveEntity);
        } else {
            noteDao.insert(saveEntity);
        }
        ToastUtils.showShort(getString(R.string.toast_02));
        Intent data = new Intent();
        // The caller gets the entity just saved, new or edited, under the same "data" key it used
        // to pass one in.
        data.putExtra("data", saveEntity);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.iv_title_right) {
            // save is called only from the ad's close callback, so nothing is stored until the
            // interstitial is dismissed.
            AdManager.getInstance().showInterstitial(NoteEditActivity.this, new AdManager.OnAdCloseListener() {
                @Override
                public void onAdClosed() {
                    save();
                }
            });
        }
    }
}
