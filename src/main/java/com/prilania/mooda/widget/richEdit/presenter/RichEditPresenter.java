/*
 * Drives the rich-edit toolbar: it fills the colour list, wires the audio recorder, and routes
 * each toolbar click through onClick, which either changes local panel state or passes a result to
 * the PresenterCallback. init must be called once before use, because it registers the
 * activity-result launcher that the drawing-board button needs. Images arrive by two paths, the
 * photo album and the drawing board, and both end in onAddImage. Recording state lives in
 * recordStatus, recordFilePath and recordFileDuration. The recorder listener and the record
 * buttons update these fields, and showRecordView renders them into the bottom panel.
 */
package com.prilania.mooda.widget.richEdit.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SizeUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brarefen.board.adapter.PaintColorAdapter;
import com.brarefen.board.ui.BoardActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.utils.PermissionHelper;
import com.prilania.mooda.callback.OnConfirmListener;
import com.prilania.mooda.dialog.ConfirmDialog;
import com.prilania.mooda.databinding.LayoutRichEditViewBinding;
import com.prilania.mooda.ui.diary.AudioPlayActivity;
import com.prilania.mooda.utils.GlideEngine;
import com.prilania.mooda.utils.VTBTimeUtils;
import com.prilania.mooda.widget.recorder.view.MP3RecordView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichEditPresenter implements View.OnClickListener {

    /**
     * Must be an AppCompatActivity, since it is cast to Activity for permission and album calls
     * and to AppCompatActivity for registering the launcher.
     */
    private Context context;

    private LayoutRichEditViewBinding binding;

    /**
     * May be null; every call on it is guarded, so results are silently dropped when none is set.
     */
    private PresenterCallback callback;

    /**
     * Null until initActivityResultLauncher runs inside init; the iv_add_paint click launches
     * through it.
     */
    private ActivityResultLauncher launcher;

    /**
     * Moves to 1 on onRecordStart, to 2 on onComplete, and back to 0 on cancel, reset or insert.
     */
    private int recordStatus = 0; // 0 未开始录制 1 录制中 2 录制结束

    // 对齐方式 0左对齐 1居中 2右对齐
    private int align = 0;

    // 录音文件路径及时长
    private String recordFilePath;
    /**
     * Kept in milliseconds; it is divided by 1000 before formatting.
     */
    private long recordFileDuration;

    /**
     * Only stores the arguments; nothing is wired until init is called.
     */
    public RichEditPresenter(Context context, LayoutRichEditViewBinding binding, PresenterCallback callback) {
        this.context = context;
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * 检查录音权限
     */
    private void checkRecordPermission() {
        // When the permission is already granted, the panel opens at once; otherwise the user must
        // first accept the explanation dialog.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            new ConfirmDialog(context, context.getString(R.string.text_17), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The panel opens only if the permission request reports success; a refusal
                    // leaves it closed.
                    PermissionHelper.requestPermissions((Activity) context, true, true, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void requestResult(boolean result) {
                            if (result) {
                                showRecordView();
                            }
                        }
                    }, Manifest.permission.RECORD_AUDIO);
                }
            }).show();
        } else {
            showRecordView();
        }
    }

    /**
     * 初始化ActivityResultLauncher
     */
    private void initActivityResultLauncher() {
        // AndroidX requires this registration before the activity reaches STARTED, which is why
        // init has to run early, for example during activity creation.
        launcher = ((AppCompatActivity) context).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled board or a result without an Intent is ignored.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String savePath = result.getData().getStringExtra("savePath");
                    // 画板保存后回调图片路径
                    if (!TextUtils.isEmpty(savePath) && callback != null) {
                        // A drawn picture goes through the same callback as an album pick, so the
                        // editor handles both alike.
                        callback.onAddImage(savePath);
                    }
                }
            }
        });
    }

    /**
     * 初始化颜色面板
     */
    private void initColorAdapter() {
        // Twelve fully opaque ARGB colours; the list position equals the adapter position passed
        // back on click.
        List<Integer> colorList = new ArrayList<>();
        colorList.add(0xFF000000);    // 黑
        colorList.add(0xFF555555);    // 灰
        colorList.add(0xFFED3646);    // 红
        colorList.add(0xFF0E67A7);    // 蓝
        colorList.add(0xFF0EAA75);    // 绿
        colorList.add(0xFFFFCA46);    // 黄
        colorList.add(0xFFF6AA4D);    // 橙
        colorList.add(0xFF9D82D8);    // 浅紫
        colorList.add(0xFF6AD8CD);    // 青
        colorList.add(0xFFF28787);    // 粉
        colorList.add(0xFFF2EC9B);    // 浅黄
        colorList.add(0xFFF26D90);    // 玫红

        binding.layoutBottomTools.rvColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.layoutBottomTools.rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 20dp right gap, and only the first also gets a 20dp left gap.
                // The row therefore starts and ends with 20dp, with 20dp between neighbours.
                if (binding.layoutBottomTools.rvColor.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(20);
                }
                outRect.right = SizeUtils.dp2px(20);
            }
        });
        PaintColorAdapter colorAdapter = new PaintColorAdapter(context, colorList, R.layout.layout_paint_color_item);
        colorAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position, Object object) {
                // notifyDataSetChanged rebinds every item, so the old selection is redrawn as
                // unselected as well as the new one shown as selected.
                colorAdapter.setSelectedIndex(position);
                colorAdapter.notifyDataSetChanged();
                if (callback != null) {
                    // The clicked item object is unboxed to an int colour, for example 0xFFED3646
                    // for position 2.
                    callback.onColorChange((Integer) object);
                }
            }
        });
        binding.layoutBottomTools.rvColor.setAdapter(colorAdapter);
    }

    /**
     * 录音控件初始化
     */
    private void initRecordView() {
        binding.viewRecord.setRootView(binding.layoutBottomTools.ivRecord);
        binding.viewRecord.setOnRecordListener(new MP3RecordView.OnRecordListener() {

            @Override
            public void onRecordStart() {
                // The panel is rerendered for state 1, which swaps the icon to stop and hides
                // reset and insert.
                recordStatus = 1;
                showRecordView();
            }

            @Override
            public void onRecordDurationCallback(long duration) {
                // Ticks that arrive after completion or cancel are ignored, so they cannot
                // overwrite the final or reset time text.
                if (recordStatus == 1) {
                    // Milliseconds are cut to whole seconds before formatting; 65400 becomes 65.
                    binding.layoutBottomTools.tvRecordTime.setText(VTBTimeUtils.secondToHHmm((int) (duration / 1000L)));
                }
            }

            @Override
            public void onComplete(String filePath, int duration) {
                // The path and duration are kept so that insert can hand them to the callback and
                // a click can play the file.
                recordStatus = 2;
                recordFilePath = filePath;
                recordFileDuration = duration;
                showRecordView();
            }

            @Override
            public void onRecordCancel() {
                // Cancelling discards any path and duration, and the panel returns to its idle
                // look.
                recordStatus = 0;
                recordFilePath = "";
                recordFileDuration = 0;
                showRecordView();
            }
        });
    }

    /**
     * Any align value outside 0 to 2 leaves the current icon unchanged.
     */
    private void setAlignIcon() {
        if (this.align == 0) {
            binding.layoutBottomTools.ivAlign.setImageResource(R.mipmap.ic_align_left);
        } else if (this.align == 1) {
            binding.layoutBottomTools.ivAlign.setImageResource(R.mipmap.ic_align_center);
        } else if (this.align == 2) {
            binding.layoutBottomTools.ivAlign.setImageResource(R.mipmap.ic_align_right);
        }
    }

    /**
     * 显示录音控件
     */
    private void showRecordView() {
        // Opening the record panel always hides the colour list, because both share the same
        // container.
        binding.layoutBottomTools.flContainer.setVisibility(View.VISIBLE);
        binding.layoutBottomTools.rvColor.setVisibility(View.GONE);
        binding.layoutBottomTools.clRecord.setVisibility(View.VISIBLE);
        // State 0 re-enables recording and removes the presenter click listener from the record
        // view.
        if (recordStatus == 0) {
            binding.viewRecord.setRecordEnabled(true);
            binding.viewRecord.setOnClickListener(null);
            binding.layoutBottomTools.ivRecordReset.setVisibility(View.GONE);
            binding.layoutBottomTools.ivRecordInsert.setVisibility(View.GONE);
            binding.layoutBottomTools.tvRecordTime.setText("00:00");
            binding.layoutBottomTools.tvRecordText.setText(context.getString(R.string.text_record_04));
            binding.layoutBottomTools.ivRecord.setImageResource(R.mipmap.ic_record_start);
        } else if (recordStatus == 1) {
            binding.layoutBottomTools.ivRecordReset.setVisibility(View.GONE);
            binding.layoutBottomTools.ivRecordInsert.setVisibility(View.GONE);
            binding.layoutBottomTools.tvRecordText.setText(context.getString(R.string.text_record_05));
            binding.layoutBottomTools.ivRecord.setImageResource(R.mipmap.ic_record_stop);
        } else if (recordStatus == 2) {
            // Once a recording is finished, further recording is disabled and clicks on the record
            // view are routed to onClick.
            binding.viewRecord.setRecordEnabled(false);
            binding.viewRecord.setOnClickListener(this);
            binding.layoutBottomTools.ivRecordReset.setVisibility(View.VISIBLE);
            binding.layoutBottomTools.ivRecordInsert.setVisibility(View.VISIBLE);
            // Shows the saved length, for example 5000 ms as 5 seconds before formatting.
            binding.layoutBottomTools.tvRecordTime.setText(VTBTimeUtils.secondToHHmm((int) (recordFileDuration / 1000L)));
            binding.layoutBottomTools.tvRecordText.setText(context.getString(R.string.text_record_06));
            binding.layoutBottomTools.ivRecord.setImageResource(R.mipmap.ic_record_play);
        }
    }

    /**
     * 处理点击添加图片
     */
    public void handleAddImage() {
        // Asks for MANAGE_EXTERNAL_STORAGE first; the album opens only if the request succeeds.
        PermissionHelper.requestPermissions((Activity) context, true, true, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestResult(boolean result) {
                if (result) {
                    EasyPhotos.createAlbum((Activity) context, false, true, new GlideEngine())
                            .setCount(1)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                    // setCount(1) limits the pick to one photo, so only the first
                                    // entry is read.
                                    String photoPath = resultPhotos.get(0).path;
                                    if (callback != null) {
                                        callback.onAddImage(photoPath);
                                    }
                                }

                                // Cancelling the album does nothing, and no image is added.
                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Order matters only in that the launcher must exist before any iv_add_paint click and before
     * the activity starts.
     */
    public void init() {
        initColorAdapter();
        initRecordView();
        initActivityResultLauncher();
        setAlignIcon();
        // The toolbar binding hands this listener on to each of its tool buttons.
        binding.layoutBottomTools.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Every click first closes the panel; only the branches that reopen it (colour, reset,
        // insert, or a granted audio request) leave it visible.
        binding.layoutBottomTools.flContainer.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.iv_record_insert: {
                // The callback runs before the fields are cleared, because it needs the current
                // path and duration.
                if (callback != null) {
                    callback.onAddAudio(recordFilePath, recordFileDuration);
                }
                recordStatus = 0;
                recordFilePath = "";
                recordFileDuration = 0;
                showRecordView();
                break;
            }
            case R.id.iv_record_reset: {
                recordStatus = 0;
                recordFilePath = "";
                recordFileDuration = 0;
                showRecordView();
                break;
            }
            case R.id.iv_record: {
                // Playback opens only for a finished recording whose file still exists on disk; in
                // other states the click just closes the panel.
                if (recordStatus == 2) {
                    if (!TextUtils.isEmpty(recordFilePath) && new File(recordFilePath).exists()) {
                        Intent intent = new Intent(context, AudioPlayActivity.class);
                        intent.putExtra("audio_path", recordFilePath);
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case R.id.iv_color_2:
            case R.id.iv_color: {
                binding.layoutBottomTools.flContainer.setVisibility(View.VISIBLE);
                binding.layoutBottomTools.rvColor.setVisibility(View.VISIBLE);
                binding.layoutBottomTools.clRecord.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_align: {
                // Cycles left to centre to right and back to left; for example, align 1 becomes 2
                // with TOP|END. Any other value resets the gravity to START|TOP without changing
                // align.
                int gravity = Gravity.START | Gravity.TOP;
                if (align == 0) {
                    align = 1;
                    gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else if (align == 1) {
                    align = 2;
                    gravity = Gravity.TOP | Gravity.END;
                } else if (align == 2) {
                    align = 0;
                    gravity = Gravity.START | Gravity.TOP;
                }
                binding.richEditText.setGravity(gravity);
                setAlignIcon();
                break;
            }
            case R.id.iv_add_paint: {
                Intent intent = new Intent(context, BoardActivity.class);
                intent.putExtra("draw_type", 1);
                // The result returns through the launcher callback, which passes the saved path to
                // onAddImage.
                launcher.launch(intent);
                break;
            }
            case R.id.iv_add_audio: {
                // Opening the recorder may be deferred until the user accepts the dialog and the
                // permission is granted.
                checkRecordPermission();
                break;
            }
            case R.id.iv_add_date: {
                String date = VTBTimeUtils.getCurrentTime();
                if (callback != null) {
                    callback.onAddDate(date);
                }
                break;
            }
            case R.id.iv_add_time_2:
            case R.id.iv_add_time: {
                String time = VTBTimeUtils.getCurrentDateHHMM();
                if (callback != null) {
                    callback.onAddTime(time);
                }
                break;
            }
            case R.id.iv_add_image_2:
            case R.id.iv_add_image: {
                handleAddImage();
                break;
            }
            case R.id.iv_undo: {
                // Returns early without undoing when undo/redo is turned off; the panel has
                // already been closed above.
                if (!binding.richEditText.isUndoRedoEnable()) {
                    return;
                }
                binding.richEditText.undo();
                break;
            }
            case R.id.iv_redo:
            case R.id.ivRedo: {
                // Same guard as undo: no redo and an early return when undo/redo is turned off.
                if (!binding.richEditText.isUndoRedoEnable()) {
                    return;
                }
                binding.richEditText.redo();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Receives each toolbar result; onAddImage is called for both album picks and drawing-board
     * saves, and onAddAudio passes the recording length in milliseconds.
     */
    public interface PresenterCallback {
        void onAddTime(String time);

        void onAddDate(String date);

        void onAddImage(String imagePath);

        void onAddAudio(String audioPath, long duration);

        void onColorChange(int selectColor);
    }
}
