/*
 * Lists schedules of status 1 and lets the user delete one by swiping it. getData loads the list
 * from the schedule DAO on an IO thread and delivers it on the main thread to the adapter, also
 * switching the empty label. Each row gets one right-side swipe menu item; tapping it closes the
 * menu, deletes the row's schedule from the database, removes it from the adapter and rechecks the
 * empty label. Query subscriptions are collected so onDestroy can dispose them.
 */
package com.prilania.mooda.ui.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.widget.view.SimplePaddingDecoration;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.databinding.ActivityScheduleListBinding;
import com.prilania.mooda.entitys.ScheduleEntity;
import com.prilania.mooda.ui.schedule.adapter.ScheduleListAdapter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ScheduleListActivity extends BaseActivity<ActivityScheduleListBinding, BasePresenter> {

    /**
     * Created with no data in initView; filled by getData and shrunk by delete.
     */
    private ScheduleListAdapter adapter;
    // Queries still running when the screen is destroyed are disposed, so none touches its views.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_schedule_list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing also stops a query that is still running, so onNext never updates views after
        // the screen is gone.
        disposables.dispose();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.ivTitleLeft.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        adapter = new ScheduleListAdapter(this, null, R.layout.layout_item_schedule_list);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(this, SizeUtils.dp2px(20)));
        // The menu creator and click listener are set before the adapter, alongside the other list
        // setup.
        binding.rv.setSwipeMenuCreator(swipeMenuCreator);
        binding.rv.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.rv.setAdapter(adapter);
        getData();
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Every row, whatever its view type, gets the same single right menu item, 80dp wide
            // and as tall as the row.
            int width = SizeUtils.dp2px(80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(0xFFF21B2D)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);//添加右侧
        }
    };

    //侧滑删除事件
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();//先关闭
            //获取方向，左或右
            int direction = menuBridge.getDirection();
            // Only direction -1 deletes; the existing comment marks it as the right side, where
            // swipeMenuCreator puts the only item.
            if (direction == -1) {//右
                delete(adapterPosition);
            }
        }
    };

    /**
     * Runs on the main thread: the database delete here is not moved to a background scheduler as
     * getData's query is.
     */
    private void delete(int adapterPosition) {
        // The item must be read from the adapter before removeItem, because afterwards that
        // position holds the next schedule or nothing.
        DatabaseManager.getInstance(mContext.getApplicationContext()).getScheduleDao().delete(adapter.getItem(adapterPosition));
        ToastUtils.showShort(getString(R.string.toast_03));
        adapter.removeItem(adapterPosition);
        // The label is shown once the last row is deleted; with rows left it is made invisible but
        // still takes up its space.
        binding.tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
    }


    private void getData() {
        // The query runs on an IO thread and the result is delivered on the main thread, where the
        // adapter and label are updated.
        Observable
                .create(new ObservableOnSubscribe<List<ScheduleEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<ScheduleEntity>> emitter) throws Throwable {
                        // Emits the single list from the query; the observer acts only on this
                        // onNext.
                        emitter.onNext(
                                DatabaseManager.getInstance(getApplicationContext()).getScheduleDao().queryByStatus(1)
                        );
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ScheduleEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<ScheduleEntity> schedules) {
                        // Replaces whatever the adapter held, so calling getData again does not
                        // duplicate rows.
                        adapter.addAllAndClear(schedules);
                        binding.tvEmpty.setVisibility(
                                schedules.size() > 0 ? View.INVISIBLE : View.VISIBLE
                        );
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
    public void onClickCallback(View view) {
        int id = view.getId();
        // The title's left icon closes the screen; clicks on other views are ignored.
        if (id == R.id.iv_title_left) {
            finish();
        }
    }
}
