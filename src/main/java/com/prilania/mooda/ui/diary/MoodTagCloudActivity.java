/*
 * Shows the mood diary entries of one month as a tag cloud and lets the user step back and forward
 * by month. initView takes the year and month from the intent, or the current month when both are
 * 0, then labels the date, builds the tag adapter and queries. getMoodList reads that month's
 * entries on an IO thread and, on the main thread, either fills the cloud or shows a hint that
 * depends on whether the month lies after the current one. Tapping a tag opens the diary detail
 * screen; when it returns RESULT_OK the month is reloaded and RESULT_OK is passed on to this
 * screen's caller.
 */
package com.prilania.mooda.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.wpfmemo.mnfkj.R;

import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.databinding.ActivityMoodTagCloudBinding;
import com.prilania.mooda.entitys.MoodDiaryEntity;
import com.prilania.mooda.ui.diary.adapter.MoodTagAdapter;
import com.prilania.mooda.widget.tagcloud.TagAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class MoodTagCloudActivity extends BaseActivity<ActivityMoodTagCloudBinding, BasePresenter> {
    /**
     * Viewed year and month, with month in the range 1 to 12; the arrows change them and every
     * query reads them.
     */
    private int year;
    private int month;
    /**
     * Current year and month, captured once in initView and used only to pick the empty-month
     * hint.
     */
    private int curYear;
    private int curMonth;
    /**
     * Follows the viewed year and month as the arrows change them; Calendar months are zero-based,
     * hence the month - 1 when setting it.
     */
    Calendar calendar;

    private MoodTagAdapter tagsAdapter;
    // Queries still running when the screen is destroyed are disposed, so none touches its views.
    private final CompositeDisposable disposables = new CompositeDisposable();

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                getMoodList();
                // Marks this screen's own result as OK, so whoever opened it learns that an entry
                // changed once it finishes.
                setResult(Activity.RESULT_OK);
            }
        }
    });

    private void getMoodList() {
        Observable.create(new ObservableOnSubscribe<List<MoodDiaryEntity>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<MoodDiaryEntity>> emitter) throws Throwable {
                        emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getMoodDiaryDao().queryByMonth(year, month));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoodDiaryEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Each query's subscription is collected here so onDestroy can cancel it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<MoodDiaryEntity> moodDiaries) {
                        // INVISIBLE, not GONE, so the cloud and the hint keep their layout space
                        // while swapping.
                        binding.flContainer.setVisibility(moodDiaries.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                        binding.tvHint.setVisibility(moodDiaries.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                        binding.tvMonthMoodCount.setText(getString(R.string.text_04, moodDiaries.size()));
                        if (moodDiaries.size() > 0) {
                            // The adapter is set on the cloud again after its moods change.
                            tagsAdapter.setMoods(moodDiaries);
                            binding.tagCloud.setAdapter(tagsAdapter);
                        } else {
                            // Different hint for months after the current one
                            if (year > curYear || (year == curYear && month > curMonth)) {
                                binding.tvHint.setText(getString(R.string.text_03));
                            } else {
                                binding.tvHint.setText(getString(R.string.text_date, year, month));
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initTagsAdapter() {
        tagsAdapter = new MoodTagAdapter();
        tagsAdapter.setOnTagClickListener(new TagAdapter.OnTagClickListener<MoodDiaryEntity>() {
            @Override
            public void onItemClick(View v, int position, MoodDiaryEntity data) {
                Intent intent = new Intent(mContext, MoodDiaryDetailActivity.class);
                intent.putExtra("data", data);
                launcher.launch(intent);
            }
        });
    }


    private void setDate() {
        binding.tvDate.setText(getString(R.string.text_date, year, month));

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Missing extras read as 0.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Converts Calendar's zero-based month to the 1 to 12 range used everywhere else here.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        // The fallback applies only when both values are 0.
        if (year == 0 && month == 0) {
            year = curYear;
            month = curMonth;
        }
        setDate();
        initTagsAdapter();
        getMoodList();
        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_last_month:
                // Wraps across the year: from month 1 of year Y the view moves to month 12 of Y -
                // 1, and the calendar month is set to 11.
                if (month == 1) {
                    month = 12;
                    year = year - 1;
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month - 1);
                } else {
                    month = month - 1;
                    calendar.set(Calendar.MONTH, month - 1);
                }
                // The label is updated before the query, so it shows the new month while the data
                // loads.
                setDate();
                getMoodList();
                break;
            case R.id.iv_next_month:
                // From month 12 of year Y the view moves to month 1 of Y + 1, with the calendar
                // month set to 0.
                if (month == 12) {
                    month = 1;
                    year = year + 1;
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month - 1);
                } else {
                    month = month + 1;
                    calendar.set(Calendar.MONTH, month - 1);
                }
                setDate();
                getMoodList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mood_tag_cloud);
        // Light status bar text for this screen's header.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any query still in flight, so its onNext never writes to the views of a
        // destroyed screen.
        disposables.dispose();
    }
}
