/*
 * Collects a schedule title and type, previews the type's icon as the seek bar moves, and passes a
 * new ScheduleEntity to the Listener.
 */
package com.prilania.mooda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.ToastUtils;
import com.prilania.mooda.databinding.LayoutDialogScheduleCreateBinding;
import com.prilania.mooda.entitys.ScheduleEntity;

/**
 * New schedule: a title and a type 1..5 picked on the seek bar, shown by its icon.
 */
public class ScheduleCreateDialog extends Dialog {
    /**
     * Indexed by progress minus 1, so the seek bar must stay within 1 to 5; progress 3 shows
     * ic_sch_b_03.
     */
    private static final int[] ICONS = {R.mipmap.ic_sch_b_01, R.mipmap.ic_sch_b_02, R.mipmap.ic_sch_b_03,
            R.mipmap.ic_sch_b_04, R.mipmap.ic_sch_b_05};

    public ScheduleCreateDialog(Context context, Listener listener) {
        super(context, R.style.app_dialog);
        LayoutDialogScheduleCreateBinding binding = LayoutDialogScheduleCreateBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Shows the icon for the starting progress before any change event fires.
        binding.iv.setImageResource(ICONS[binding.seekBar.getProgress() - 1]);
        binding.seekBar.setOnProgressChangedListener(progress -> binding.iv.setImageResource(ICONS[progress - 1]));
        binding.setOnClickListener(v -> {
            if (v.getId() == R.id.iv_confirm) {
                String title = binding.etContent.getText().toString().trim();
                // Blank or whitespace-only titles stop here with a toast, and the dialog stays
                // open.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShort(R.string.app_schedule_hint);
                    return;
                }
                ScheduleEntity entity = new ScheduleEntity();
                entity.setTitle(title);
                // The saved type is the raw progress, 1 to 5, not the array index.
                entity.setType(binding.seekBar.getProgress());
                entity.setStatus(0);
                // Stamped with the current time, with status 0 set just above.
                entity.setDate(System.currentTimeMillis());
                listener.onScheduleCreated(entity);
            }
            // Any other clicked view just closes the dialog without creating anything.
            dismiss();
        });
    }

    public interface Listener {
        void onScheduleCreated(ScheduleEntity scheduleEntity);
    }
}
