/*
 * Shows pending schedule entries (status 0) in a two-column staggered grid, read from the schedule
 * DAO on an IO thread and handed to the adapter on the main thread. A double-click on an entry
 * sets its status to 1, saves it and removes it from the grid; the create dialog inserts an entry
 * and reloads the list. After each load or removal an empty label is shown or hidden, and a tips
 * dialog appears on the first resume only, tracked by a preference flag.
 */
package com.prilania.mooda.ui.mime.main.fra;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basecore.PageKey;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.prilania.mooda.callback.OnItemClickListener;
import com.prilania.mooda.dialog.ScheduleCreateDialog;
import com.prilania.mooda.dialog.ScheduleTipsDialog;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.dao.ScheduleDao;
import com.prilania.mooda.databinding.FraMainThreeBinding;
import com.prilania.mooda.entitys.ScheduleEntity;
import com.prilania.mooda.ui.schedule.ScheduleListActivity;
import com.prilania.mooda.ui.schedule.adapter.ScheduleAdapter;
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

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    /**
     * Created in initView, so initView must run before bindEvent or the listener registration
     * there would hit a null adapter.
     */
    private ScheduleAdapter adapter;
    /**
     * Reloads the pending list only when the launched screen returns RESULT_OK; a cancelled result
     * leaves the grid as it is.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                getData();
            }
        }
    });

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // A double-click, not a single tap, completes an entry, which makes an accidental
        // completion less likely.
        adapter.setDoubleClickLitener(new OnItemClickListener<ScheduleEntity>() {
            @Override
            public void onItemClick(View view, int pos, ScheduleEntity data) {
                completeSchedule(data, pos);
            }
        });
    }

    @Override
    public void initView() {
        // Starts with no data; getData below fills it once the query finishes.
        adapter = new ScheduleAdapter(requireContext(), null, R.layout.layout_item_schedule);
        binding.rv.setHasFixedSize(true);
        // Two vertical columns, with 6dp spacing from the decoration applied between items.
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rv.addItemDecoration(new StaggeredItemDecoration(SizeUtils.dp2px(6)));
        binding.rv.setAdapter(adapter);

        getData();

        // The container in the layout is passed to CoreManager, which fills it.
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_right) {//显示记录
            skipAct(ScheduleListActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing key reads as false, so the dialog shows the first time; the flag is written
        // before showing so later resumes skip it.
        if (!SPUtils.getInstance().getBoolean("is_show_schedule_tips")) {
            SPUtils.getInstance().put("is_show_schedule_tips", true);
            new ScheduleTipsDialog(requireContext(), null).show();
        }

        CoreManager.getInstance().showOnResume(getActivity(), PageKey.PAGE_SCHEDULE);
    }

    private void getData() {
        // The DAO query runs on an IO thread and results are delivered on the main thread so the
        // adapter and empty label can be touched safely; only status 0 entries are fetched, so
        // completed ones never reappear after a reload.
        Observable.create(new ObservableOnSubscribe<List<ScheduleEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<ScheduleEntity>> emitter) throws Throwable {
                        emitter.onNext(DatabaseManager.getInstance(requireContext().getApplicationContext()).getScheduleDao().queryByStatus(0));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ScheduleEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ScheduleEntity> scheduleEntities) {
                        adapter.addAllAndClear(scheduleEntities);

                        // Empty label logic: 0 rows gives VISIBLE, 3 rows gives INVISIBLE, which
                        // keeps its layout space.
                        binding.tvEmpty.setVisibility(scheduleEntities.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void showCreateDialog() {
        new ScheduleCreateDialog(requireContext(), new ScheduleCreateDialog.Listener() {
            @Override
            public void onScheduleCreated(ScheduleEntity scheduleEntity) {
                // The insert runs synchronously before getData, so the reload already sees the new
                // row.
                DatabaseManager.getInstance(requireContext().getApplicationContext()).getScheduleDao().insert(scheduleEntity);
                ToastUtils.showShort(getString(R.string.toast_04));
                getData();
            }
        }).show();
    }

    /**
     * Completes one entry without a full reload: the database row gets status 1 and the item is
     * removed from the adapter at pos.
     */
    private void completeSchedule(ScheduleEntity data, int pos) {
        ScheduleDao dao = DatabaseManager.getInstance(requireContext().getApplicationContext()).getScheduleDao();
        data.setStatus(1);
        dao.update(data);

        ToastUtils.showShort(getString(R.string.toast_05));
        // pos must still match the adapter position; removing locally avoids requerying the whole
        // table.
        adapter.removeItem(pos);
        // Uses the adapter count after removal, e.g. removing the last of 1 entry leaves 0 and
        // shows the empty label.
        binding.tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }
}
