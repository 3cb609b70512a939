/*
 * Renders each day cell of a month or week calendar with the day number and a lunar label. For
 * days that have a recorded mood, it shows the mood image in place of the cell background. The
 * calendar calls one of the three onBind methods per cell, depending on whether the date is in the
 * shown month, in an adjacent month, or is today. setYearMonth and setMoods supply the shared
 * state that showMood reads. Call setYearMonth before setMoods, because setYearMonth empties the
 * day set that setMoods fills.
 */
package com.prilania.mooda.ui.diary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.bumptech.glide.Glide;
import com.necer.painter.CalendarAdapter;
import com.necer.utils.CalendarUtil;
import com.prilania.mooda.entitys.MoodDiaryEntity;

import java.util.HashSet;
import java.util.List;

import org.joda.time.LocalDate;

public class MoodCalendarAdapter extends CalendarAdapter {

    private List<MoodDiaryEntity> moods;
    /**
     * Days of the month that have at least one mood entry, used as a quick check before scanning
     * moods; only setMoods fills it.
     */
    private HashSet<Integer> days = new HashSet<>();
    /**
     * The month whose moods are loaded; showMood draws moods only for dates in this year and
     * month, since entries are matched by day number alone.
     */
    private int year, month;

    private void showLunar(View view, LocalDate localDate) {
        String lunar = CalendarUtil.getCalendarDate(localDate).lunar.lunarOnDrawStr;
        ((TextView) view.findViewById(R.id.tv_lunar)).setText(lunar);
    }

    /**
     * 判断日期是否有心情日记，若有，显示心情表情
     *
     * @return 是否有心情日记
     */
    private boolean showMood(View view, LocalDate localDate) {
        // Cells are reused, so the background and image from an earlier binding are cleared first;
        // otherwise a day without a mood could keep another day's icon.
        view.setBackground(null);
        ImageView ivMood = view.findViewById(R.id.iv_mood);
        ivMood.setImageDrawable(null);
        // Example: after setYearMonth(y, 5) and a mood with day 12, the 12th of month 5 in year y
        // matches, while the 12th of month 6 does not, even though 12 is in days.
        if (localDate.getYear() == year && localDate.getMonthOfYear() == month && days.contains(localDate.getDayOfMonth())) {
            for (MoodDiaryEntity mood : moods) {
                // The first entry for that day with non-empty mood JSON wins; entries with empty
                // JSON are skipped, and if all entries for the day are empty the method returns
                // false.
                if (mood.getDay() == localDate.getDayOfMonth() && !TextUtils.isEmpty(mood.getMoodJson())) {
                    // A stored image path takes priority and is loaded asynchronously by Glide;
                    // otherwise the built-in resource id is used.
                    if (!TextUtils.isEmpty(mood.getMoodPath())) {
                        Glide.with(ivMood).load(mood.getMoodPath()).into(ivMood);
                    } else {
                        ivMood.setImageResource(mood.getMoodResId());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View getCalendarItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> list) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvSolar = view.findViewById(R.id.tv_item);
        tvSolar.setTextColor(0xFF4B3425);//底色，未选中的字体颜色
        tvSolar.setText(String.valueOf(localDate.getDayOfMonth()));
        showLunar(view, localDate);
        // A date in the given list gets the checked background.
        if (list.contains(localDate)) {//列表，点击的那个位置
            llContent.setBackgroundResource(R.drawable.bg_checked);
        } else {
            llContent.setBackgroundResource(R.drawable.bg_unchecked);
        }
        // When a mood icon is shown the cell background is removed, so the icon replaces the
        // checked highlight even on a date in the list.
        if (showMood(view, localDate)) {
            llContent.setBackground(null);
        }
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> list) {
        View llContent = view.findViewById(R.id.ll_content);
        // Days outside the shown month are hidden but still bound, so the cell keeps its layout
        // space; no mood is drawn for them.
        view.setVisibility(View.INVISIBLE);
        TextView tvSolar = view.findViewById(R.id.tv_item);
        tvSolar.setTextColor(Color.GRAY);//非本月日期显示色
        tvSolar.setText(String.valueOf(localDate.getDayOfMonth()));
        showLunar(view, localDate);
        if (list.contains(localDate)) {
            llContent.setBackgroundResource(R.drawable.bg_last_next_checked);
        } else {
            llContent.setBackgroundResource(R.drawable.bg_unchecked);
        }
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> list) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvSolar = view.findViewById(R.id.tv_item);
        tvSolar.setTextColor(Color.RED);//今日日期字体颜色
        tvSolar.setText(String.valueOf(localDate.getDayOfMonth()));
        showLunar(view, localDate);
        if (list.contains(localDate)) {
            llContent.setBackgroundResource(R.drawable.bg_today_checked);
        } else {
            llContent.setBackgroundResource(R.drawable.bg_unchecked);
        }
        // As with current-month cells, a mood icon on today replaces the background.
        if (showMood(view, localDate)) {
            llContent.setBackground(null);
        }
    }

    /**
     * 更新心情列表及有心情的日期
     */
    public void setMoods(List<MoodDiaryEntity> moods) {
        // The list is kept by reference and iterated both here and in showMood, so it must not be
        // null.
        this.moods = moods;
        days.clear();
        for (MoodDiaryEntity mood : moods) {
            days.add(mood.getDay());
        }
    }

    public void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
        // With days cleared, no moods show for the new month until setMoods is called with that
        // month's entries.
        days.clear();
    }

}
