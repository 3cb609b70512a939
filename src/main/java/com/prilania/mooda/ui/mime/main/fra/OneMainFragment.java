/*
 * Calendar page for mood diaries. The calendar callback records the selected day and the shown
 * month, then loads that day's diary into the card below. When the month changes, it also reloads
 * that month's diaries into the calendar adapter. Database reads run on the io scheduler, and
 * results are applied on the main thread. Creating a diary goes from the mood dialog, through an
 * optional custom mood list, to the edit screen, and each result launcher then re-queries the day
 * and, when needed, the month. The year, month and localDate fields are shared state read by every
 * query and launch.
 */
package com.prilania.mooda.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarefen.basecore.PagePosition;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.databinding.FraMainOneBinding;
import com.prilania.mooda.dialog.MoodSelectorDialog;
import com.prilania.mooda.entitys.MoodDiaryEntity;
import com.prilania.mooda.entitys.MoodEntity;
import com.prilania.mooda.ui.diary.MoodDiaryDetailActivity;
import com.prilania.mooda.ui.diary.MoodDiaryEditActivity;
import com.prilania.mooda.ui.diary.MoodListActivity;
import com.prilania.mooda.ui.diary.MoodTagCloudActivity;
import com.prilania.mooda.ui.diary.adapter.MoodCalendarAdapter;
import com.prilania.mooda.utils.VTBTimeUtils;
import com.yuruiyin.richeditor.sample.model.DraftEditorBlock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    private static final String TAG = "OneMainFragment";
    /**
     * Year and month of the calendar page last loaded. Both start at 0, so the first callback that
     * has a date always triggers a month load.
     */
    private int year;
    private int month;
    /**
     * The selected day. It is null when the calendar reports no selection; then refresh queries
     * nothing and getDate falls back to the current time.
     */
    private LocalDate localDate;
    private MoodCalendarAdapter calendarAdapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * The launchers are registered as fields because registerForActivityResult must be called
     * before the fragment is created. This one serves the detail and tag cloud screens and
     * refreshes on RESULT_OK.
     */
    private ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        refresh();
                    }
                }
            });

    private void queryDiary(int year, int month, int day) {
        // Emits one list and never completes. Errors are ignored, so a failed read leaves the card
        // as it was.
        Observable.create(new ObservableOnSubscribe<List<MoodDiaryEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<MoodDiaryEntity>> emitter) throws Throwable {
                emitter.onNext(DatabaseManager.getInstance(requireContext().getApplicationContext()).getMoodDiaryDao().queryByDate(year, month, day));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MoodDiaryEntity>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<MoodDiaryEntity> moodDiaries) {
                setDiaryData(moodDiaries);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void queryMonthDiary(int year, int month) {
        // Fetches all diaries of one month for the calendar marks. The calendar is redrawn after
        // the adapter receives the new list.
        Observable.create(new ObservableOnSubscribe<List<MoodDiaryEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<MoodDiaryEntity>> emitter) throws Throwable {
                emitter.onNext(DatabaseManager.getInstance(requireContext().getApplicationContext()).getMoodDiaryDao().queryByMonth(year, month));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MoodDiaryEntity>>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<MoodDiaryEntity> moodDiaries) {
                calendarAdapter.setMoods(moodDiaries);
                binding.calendar.notifyCalendar();
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reloads the selected day and the loaded month. With no selection, nothing is queried.
     */
    private void refresh() {
        if (localDate != null) {
            queryDiary(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
            queryMonthDiary(year, month);
        }
    }


    private void setDiaryData(List<MoodDiaryEntity> moodDiaries) {
        // Only the first diary of the day is shown, and an empty list hides the card.
        binding.layoutMood.setVisibility(moodDiaries.size() > 0 ? View.VISIBLE : View.GONE);
        if (moodDiaries.size() > 0) {
            MoodDiaryEntity moodDiaryEntity = moodDiaries.get(0);
            // The mood image comes from a file path when one is set, otherwise from a built-in
            // resource id.
            if (!TextUtils.isEmpty(moodDiaryEntity.getMoodPath())) {
                Glide.with(binding.ivMood).load(moodDiaryEntity.getMoodPath()).into(binding.ivMood);
            } else {
                binding.ivMood.setImageResource(moodDiaryEntity.getMoodResId());
            }
            binding.tvMoodName.setText(moodDiaryEntity.getMoodName());
            binding.tvMoodDate.setText(VTBTimeUtils.formatDateTime(moodDiaryEntity.getDate(), "yyyy年MM月dd日"));
            String contentJson = moodDiaryEntity.getContentJson();
            Log.d(TAG, "setDiaryData: " + contentJson);
            Gson gson = new Gson();
            Type type = new TypeToken<List<DraftEditorBlock>>() {
            }.getType();
            // contentJson is a JSON array of DraftEditorBlock. Gson returns null for empty content,
            // which counts as no blocks.
            List<DraftEditorBlock> draftBlocks = gson.fromJson(contentJson, type);
            if (draftBlocks == null) draftBlocks = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            String imagePath = "";
            // Joins the text of all normal text blocks and keeps only the first image path. For
            // example, blocks text a, image p1, text b, image p2 give content ab and image p1.
            for (DraftEditorBlock draftEditorBlock : draftBlocks) {
                if (TextUtils.equals("block_normal_text", draftEditorBlock.getBlockType())) {
                    builder.append(draftEditorBlock.getText());
                } else if (TextUtils.equals("image", draftEditorBlock.getBlockType())
                        && draftEditorBlock.getImage() != null && TextUtils.isEmpty(imagePath)) {
                    imagePath = draftEditorBlock.getImage().getPath();
                }
            }
            binding.tvMoodContent.setText(builder.toString());
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(this).load(imagePath).into(binding.ivMoodImg);
                binding.ivMoodImg.setVisibility(View.VISIBLE);
            } else {
                binding.ivMoodImg.setVisibility(View.GONE);
            }
            // The listener captures this entity, so each load replaces it with the diary now
            // shown.
            binding.layoutMood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, MoodDiaryDetailActivity.class);
                    i.putExtra("data", moodDiaryEntity);
                    launcher.launch(i);
                }
            });
        } else {
            // The listener is cleared so a hidden card cannot open a diary from an earlier day.
            binding.layoutMood.setOnClickListener(null);
        }
    }

    /**
     * Handles the result of the custom mood list. A MoodEntity in the data extra continues to the
     * edit screen; missing data or a null entity ends the flow.
     */
    private ActivityResultLauncher moodListLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        MoodEntity moodEntity = (MoodEntity) result.getData().getSerializableExtra("data");
                        if (moodEntity != null) {
                            skipMoodDiary(moodEntity);
                        }
                    }
                }
            });
    /**
     * When the edit screen returns RESULT_OK, refreshes based on the saved diary it returns.
     */
    private ActivityResultLauncher diaryEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        refreshAfterPublication(result);
                    }
                }
            });

    /**
     * Always re-queries the selected day. The month is re-queried only when the returned diary
     * falls in the loaded year and month; for example, a diary saved for month 4 while month 5 is
     * loaded skips the month query. With no data extra, the month is not reloaded.
     */
    public void refreshAfterPublication(ActivityResult result) {
        if (localDate != null) {
            queryDiary(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());

            if (result.getData() != null && result.getData().getSerializableExtra("data") != null) {
                MoodDiaryEntity moodDiaryEntity = (MoodDiaryEntity) result.getData().getSerializableExtra("data");

                if (moodDiaryEntity.getYear() == year && moodDiaryEntity.getMonth() == month) {
                    queryMonthDiary(year, month);
                }
            }
        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        calendarAdapter = new MoodCalendarAdapter();
        binding.calendar.setCalendarAdapter(calendarAdapter);
        // Fires for page turns and for day selections. year and month describe the calendar page,
        // and localDate is the selected day or null.
        binding.calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> {
            OneMainFragment.this.localDate = localDate;
            binding.tvYear.setText(MessageFormat.format("{0}年", String.valueOf(year)));
            if (localDate != null) {
                // The month label follows the selected day, not the page's month argument.
                binding.tvDate.setText(MessageFormat.format("{0}月",localDate.getMonthOfYear()));
                queryDiary(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                // Month data is reloaded only when the page's year or month differs from the last
                // one loaded, so tapping days within one month queries just the day.
                if (OneMainFragment.this.year != year || OneMainFragment.this.month != month) {
                    OneMainFragment.this.year = year;
                    OneMainFragment.this.month = month;
                    // The adapter gets the new year and month before the query result arrives
                    // through setMoods.
                    calendarAdapter.setYearMonth(year, month);
                    queryMonthDiary(year, month);
                }
            } else {
                binding.tvDate.setText("");
            }
        });
        com.brarefen.basecore.CoreManager.getInstance().attachToContainer(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow_left:
                binding.calendar.toLastPager();
                break;
            case R.id.iv_arrow_right:
                binding.calendar.toNextPager();
                break;
            case R.id.iv_tag_entrance://标签云入口
                Intent i = new Intent(requireContext(), MoodTagCloudActivity.class);
                // Passes the loaded page's year and month. A RESULT_OK return through launcher
                // refreshes both the day and the month.
                i.putExtra("year", year);
                i.putExtra("month", month);
                launcher.launch(i);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.brarefen.basecore.CoreManager.getInstance()
                .onPageResume(getActivity(), PagePosition.MAIN_ONE);
    }

    /**
     * Called by MainActivity's add button. Both paths out of the dialog end in skipMoodDiary.
     */
    public void createMoodDiary() {
        MoodSelectorDialog dialog = new MoodSelectorDialog(mContext, new MoodSelectorDialog.Listener() {
            @Override
            public void onDiyClick() {
                // The custom mood path goes through moodListLauncher. A preset mood goes directly
                // to skipMoodDiary.
                moodListLauncher.launch(new Intent(mContext, MoodListActivity.class));
            }

            @Override
            public void onMoodSelected(MoodEntity moodEntity) {
                skipMoodDiary(moodEntity);
            }
        });
        dialog.show();
    }

    private void skipMoodDiary(MoodEntity moodEntity) {
        // The edit screen receives the date from getDate and the chosen mood, and its result comes
        // back through diaryEditLauncher.
        Intent i = new Intent(requireContext(), MoodDiaryEditActivity.class);
        i.putExtra("date", getDate());
        i.putExtra("mood", moodEntity);
        diaryEditLauncher.launch(i);
    }

    /**
     * Returns the start of the selected day in the phone's time zone, in millis.
     * Without a selection it returns the current time instead.
     */
    public long getDate() {
        if (localDate != null) {
            return localDate.toDateTimeAtStartOfDay().getMillis();
        }
        return TimeUtils.getNowMills();
    }
}
