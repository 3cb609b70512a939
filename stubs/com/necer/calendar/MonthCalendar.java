// Stand-in for NCalendar: a month calendar, a 6x7 grid (weeks start on Sunday) of the adapter's cells.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one month as a fixed 6x7 grid of adapter cells in this stub and redraws that same grid
 * when paging, unlike NCalendar, whose month calendar is a ViewPager that pages between months.
 */
public class MonthCalendar extends BaseCalendar {
    private final View[] mCells = new View[42];
    private final LocalDate[] mDates = new LocalDate[42];
    private final List<LocalDate> mSelected = new ArrayList<>();
    private LocalDate mMonth = LocalDate.now().withDayOfMonth(1);
    private CalendarAdapter mAdapter;
    private OnCalendarChangedListener mListener;
    private boolean mInitialized;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(getContext());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int c = 0; c < 7; c++) {
                int i = r * 7 + c;
                mCells[i] = adapter.getCalendarItemView(getContext());
                mCells[i].setOnClickListener(v -> select(mDates[i], DateChangeBehavior.CLICK));
                row.addView(mCells[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        notifyCalendar();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mInitialized) {
            mInitialized = true;
            select(LocalDate.now(), DateChangeBehavior.INITIALIZE);
        }
    }

    public void toLastPager() {
        toPage(-1);
    }

    public void toNextPager() {
        toPage(1);
    }

    // Keeps the selected day of month, clamped to the new month's length.
    private void toPage(int months) {
        LocalDate month = mMonth.plusMonths(months);
        int day = mSelected.isEmpty() ? 1 : Math.min(mSelected.get(0).getDayOfMonth(), month.dayOfMonth().getMaximumValue());
        select(month.withDayOfMonth(day), DateChangeBehavior.PAGE);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        mSelected.clear();
        mSelected.add(date);
        mMonth = date.withDayOfMonth(1);
        notifyCalendar();
        if (mListener != null) {
            mListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    public void notifyCalendar() {
        if (mAdapter == null) {
            return;
        }
        LocalDate today = LocalDate.now();
        LocalDate date = mMonth.minusDays(mMonth.getDayOfWeek() % 7); // joda: Monday 1 .. Sunday 7
        for (int i = 0; i < 42; i++, date = date.plusDays(1)) {
            View cell = mCells[i];
            mDates[i] = date;
            cell.setVisibility(VISIBLE);
            if (date.getMonthOfYear() != mMonth.getMonthOfYear()) {
                mAdapter.onBindLastOrNextMonthView(cell, date, mSelected);
            } else if (date.equals(today)) {
                mAdapter.onBindToadyView(cell, date, mSelected);
            } else {
                mAdapter.onBindCurrentMonthOrWeekView(cell, date, mSelected);
            }
        }
    }
}
