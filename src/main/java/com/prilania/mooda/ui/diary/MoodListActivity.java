/*
 * Lists the saved moods with status 1 in a four-column grid and lets the user pick one, draw a new
 * one or delete one. getData reads the moods on an IO thread, drops entries with no usable image
 * file, and gives the rest to the adapter on the main thread. Adding or deleting a mood calls
 * getData again, so the grid follows the database. Tapping the first cell opens the drawing board
 * through boardLauncher, and its result is stored by addMood. Tapping any other cell returns that
 * mood to the caller and closes the screen.
 */
package com.prilania.mooda.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basecore.CoreManager;
import com.brarefen.board.ui.BoardActivity;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.widget.view.GridSpacesItemDecoration;
import com.prilania.mooda.callback.OnConfirmListener;
import com.prilania.mooda.dialog.ConfirmDialog;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.databinding.ActivityMoodListBinding;
import com.prilania.mooda.entitys.MoodEntity;
import com.prilania.mooda.ui.diary.adapter.MoodListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoodListActivity extends BaseActivity<ActivityMoodListBinding, BasePresenter> {

    /**
     * Created in initView with no items and filled by getData, so bindEvent, which attaches
     * listeners to it, needs initView to have run first.
     */
    private MoodListAdapter adapter;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. A mood is added only when the board returns RESULT_OK with
     * data and a non-empty savePath; name may still be null.
     */
    private ActivityResultLauncher boardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    String savePath = result.getData().getStringExtra("savePath");
                    String name = result.getData().getStringExtra("name");
                    if (!TextUtils.isEmpty(savePath)) {
                        addMood(savePath, name);
                    }
                }
            }
        }
    });

    /**
     * Status 1 is the value getData queries by, so the new mood appears in the grid on the refresh
     * that follows. The insert runs on the thread of the result callback, which is the main
     * thread.
     */
    private void addMood(String savePath, String name) {
        MoodEntity mood = new MoodEntity();
        mood.setImgPath(savePath);
        mood.setName(name);
        mood.setStatus(1);
        DatabaseManager.getInstance(getApplicationContext()).getMoodDao().insert(mood);
        ToastUtils.showShort(getString(R.string.toast_06));
        getData();
    }

    /**
     * Each call runs a fresh query and replaces the adapter's contents, so repeated calls after
     * inserts and deletes do not pile up duplicate items.
     */
    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<MoodEntity>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<MoodEntity>> emitter) throws Throwable {
                        emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getMoodDao().queryByStatus(1));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoodEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<MoodEntity> moodEntities) {
                        // Drop moods whose image file is missing
                        List<MoodEntity> moodList = new ArrayList<>();
                        for (MoodEntity moodEntity : moodEntities) {
                            // The empty check comes first so a null path never reaches new File,
                            // which would throw. For example, a mood with path "" or with a path
                            // whose file was deleted is collected here.
                            if (TextUtils.isEmpty(moodEntity.getImgPath()) || !new File(moodEntity.getImgPath()).exists()) {
                                moodList.add(moodEntity);
                            }
                        }
                        // Removal happens after the loop, because removing from moodEntities while
                        // iterating it would throw ConcurrentModificationException.
                        if (moodList.size() > 0) {
                            moodEntities.removeAll(moodList);
                        }
                        adapter.addAllAndClear(moodEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.ivTitleLeft.setOnClickListener(this::onClickCallback);
        adapter.setItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MoodEntity>() {
            @Override
            public void onItemClick(View view, int position, MoodEntity data) {
                // Position 0 is handled as the custom-mood entry, and the other positions as
                // stored moods.
                if (position == 0) {
                    //自定义心情
                    Intent intent = new Intent(mContext, BoardActivity.class);
                    // Tells the board which background image to start from.
                    intent.putExtra("extra_image_id", R.mipmap.ic_board_bg_01);
                    boardLauncher.launch(intent);
                } else {
                    //返回数据
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.setItemLongClickLitener(new BaseRecylerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The pressed position is shifted down by one before the adapter lookup, and the
                // resulting mood is offered for deletion.
                MoodEntity data = adapter.getItem(position - 1);
                showDeleteDialog(data);
            }
        });
    }

    /**
     * Nothing is deleted unless the user confirms. After a confirmed delete the grid is reloaded
     * so the removed mood disappears.
     */
    private void showDeleteDialog(MoodEntity data) {
        ConfirmDialog dialog = new ConfirmDialog(MoodListActivity.this, getString(R.string.text_delete), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                DatabaseManager.getInstance(getApplicationContext()).getMoodDao().delete(data);
                ToastUtils.showShort(getString(R.string.toast_03));
                getData();
            }
        });
        dialog.show();
    }

    @Override
    public void initView() {
        adapter = new MoodListAdapter(this, null, R.layout.layout_item_mood_list);
        // Four columns, matching the column count given to the spacing decoration on the next
        // line.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(4, SizeUtils.dp2px(16), true));
        binding.rv.setAdapter(adapter);
        getData();
        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        // The back icon is the only view this handler reacts to.
        if (v.getId() == R.id.iv_title_left) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mood_list);
    }
}
