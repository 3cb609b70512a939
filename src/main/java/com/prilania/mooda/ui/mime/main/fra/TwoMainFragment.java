/*
 * Lists all notes in a two-column staggered grid and lets the user open, create or bulk-delete
 * them. Notes load from the note DAO on an IO thread and reach the adapter on the main thread,
 * while the editor screen is started through a result launcher whose RESULT_OK return triggers a
 * reload. A single isEdit flag drives the title, both title icons and the adapter's selection mode
 * through setEditStatus. Each reload resets that flag to false, so the grid leaves edit mode after
 * any save or delete.
 */
package com.prilania.mooda.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basecore.PageKey;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BasePresenter;
import com.prilania.mooda.dialog.ConfirmDialog;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.databinding.FraMainTwoBinding;
import com.prilania.mooda.entitys.NoteEntity;
import com.prilania.mooda.ui.note.NoteEditActivity;
import com.prilania.mooda.ui.note.adapter.NoteAdapter;
import com.prilania.mooda.widget.view.StaggeredItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    private NoteAdapter adapter;
    /**
     * True while the grid is in multi-select delete mode; changed only alongside a call to
     * setEditStatus so the UI matches it.
     */
    private boolean isEdit = false;

    /**
     * Shared by item taps and createNote; only a RESULT_OK return reloads, so backing out of the
     * editor keeps the current list and edit state.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                getNotes();
            }
        }
    });

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Tapping a note opens the editor with the note under the "data" extra; createNote
        // launches the same screen without that extra.
        adapter.setItemClickLitener(new BaseRecylerAdapter.ItemClickListener<NoteEntity>() {
            @Override
            public void onItemClick(View v, int position, NoteEntity item) {
                Intent intent = new Intent(requireContext(), NoteEditActivity.class);
                intent.putExtra("data", item);
                launcher.launch(intent);
            }
        });
    }

    @Override
    public void initView() {
        // Runs before the adapter exists, so only the title views are set here; the null check in
        // setEditStatus covers this call.
        setEditStatus();

        adapter = new NoteAdapter(requireContext(), null, R.layout.layout_item_note);
        binding.rv.setHasFixedSize(true);
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rv.addItemDecoration(new StaggeredItemDecoration(SizeUtils.dp2px(6)));
        binding.rv.setAdapter(adapter);

        getNotes();

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Left icon toggles edit mode, showing the close icon while editing and the edit icon
            // otherwise.
            case R.id.iv_title_left://编辑状态切换
                isEdit = !isEdit;
                setEditStatus();
                break;
            case R.id.iv_title_right://删除已选的项目
                if (adapter != null) {
                    // With at least one selected note, deletion waits for the confirm dialog; with
                    // none, the button just leaves edit mode.
                    List<NoteEntity> datas = adapter.getSelectedData();
                    if (datas.size() > 0) {
                        new ConfirmDialog(requireContext(), getString(R.string.text_07), () -> deleteNote(datas)).show();
                    } else {
                        isEdit = false;
                        setEditStatus();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        CoreManager.getInstance().showOnResume(getActivity(), PageKey.PAGE_NOTE);
    }

    private void getNotes() {
        // Resetting here means any reload, including after a delete or an editor save, drops the
        // grid out of edit mode.
        isEdit = false;

        setEditStatus();

        Observable.create(new ObservableOnSubscribe<List<NoteEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<NoteEntity>> emitter) throws Throwable {
                        // Loads every note with no filter; the IO thread keeps the database read
                        // off the main thread.
                        emitter.onNext(DatabaseManager.getInstance(requireContext().getApplicationContext()).getNoteDao().queryAll());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NoteEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<NoteEntity> noteEntities) {
                        adapter.addAllAndClear(noteEntities);

                        // Empty label is INVISIBLE for one or more notes and VISIBLE for none.
                        binding.tvEmpty.setVisibility(noteEntities.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void createNote() {
        Intent intent = new Intent(requireContext(), NoteEditActivity.class);
        launcher.launch(intent);
    }

    private void setEditStatus() {
        // Edit mode shows the edit title, a close icon on the left and the delete icon on the
        // right; normal mode hides the delete icon with GONE.
        binding.tvTitle.setText(isEdit ? getString(R.string.text_edit) : getString(R.string.title_02));
        binding.ivTitleLeft.setImageResource(isEdit ? R.mipmap.ic_close_2 : R.mipmap.ic_edit);
        binding.ivTitleRight.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        // Also tells the adapter whether items should act as selectable for deletion.
        if (adapter != null) adapter.setEditStatus(isEdit);
    }

    /**
     * Deletes the given notes in one DAO call on the calling thread, then reloads, which also
     * exits edit mode.
     */
    private void deleteNote(List<NoteEntity> list) {
        DatabaseManager.getInstance(requireContext().getApplicationContext()).getNoteDao().delete(list);
        ToastUtils.showShort(getString(R.string.toast_03));
        getNotes();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
