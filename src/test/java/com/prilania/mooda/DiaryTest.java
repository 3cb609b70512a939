/*
 * Robolectric tests for the diary features: the mood calendar on the main screen, the diary
 * editor, the diary detail screen and the monthly tag cloud. Helpers find a day's cell in the
 * calendar grid, tap views inside the latest dialog, and write a diary through the add dialog and
 * editor. write forwards the editor's result to the main screen and returns the saved entity. Some
 * tests insert diaries through the DAO and check the calendar and its preview card. One test runs
 * the whole flow in a time zone west of UTC and checks that every screen shows the same day.
 */
package com.prilania.mooda;

import static com.prilania.mooda.AppStartTest.await;
import static com.prilania.mooda.AppStartTest.idle;
import static com.prilania.mooda.AppStartTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.dao.DatabaseManager;
import com.prilania.mooda.entitys.MoodDiaryEntity;
import com.prilania.mooda.entitys.MoodEntity;
import com.prilania.mooda.ui.diary.MoodDiaryDetailActivity;
import com.prilania.mooda.ui.diary.MoodDiaryEditActivity;
import com.prilania.mooda.ui.diary.MoodListActivity;
import com.prilania.mooda.ui.diary.MoodTagCloudActivity;
import com.prilania.mooda.ui.diary.adapter.MoodCalendarAdapter;
import com.prilania.mooda.ui.mime.main.MainActivity;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.TimeZone;
import java.util.function.Consumer;

/** The mood calendar, writing a diary, its detail and the monthly tag cloud. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    static String header(Activity a) {
        // The editor's header as one string of date, weekday and mood name, separated by spaces.
        return text(a, R.id.tv_date) + " " + text(a, R.id.tv_week) + " " + text(a, R.id.tv_mood_name);
    }

    /** The shown month's cell of a day. */
    static View cell(Activity a, int day) {
        ViewGroup cal = a.findViewById(R.id.calendar);
        // The grid has 6 rows of 7 cells; i / 7 picks the row and i % 7 the column. Only visible
        // cells are matched, so the day returned belongs to the shown month.
        for (int i = 0; i < 42; i++) {
            View c = ((ViewGroup) cal.getChildAt(i / 7)).getChildAt(i % 7);
            if (c.getVisibility() == View.VISIBLE && text(c, R.id.tv_item).equals("" + day)) return c;
        }
        throw new AssertionError(day);
    }

    static void tap(int id, int child) {
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        (child < 0 ? v : ((ViewGroup) v).getChildAt(child)).performClick();
    }

    static boolean hasMood(Activity a, int day) {
        // A day has a mood icon when its cell's iv_mood has a drawable.
        return ((ImageView) cell(a, day).findViewById(R.id.iv_mood)).getDrawable() != null;
    }

    /** Add, preset mood, text, save; the result goes back to the main screen. */
    static MoodDiaryEntity write(MainActivity main, int mood, String text) {
        return write(main, mood, text, e -> { });
    }

    /** As write, with a look at the opened editor before it saves. */
    static MoodDiaryEntity write(MainActivity main, int mood, String text, Consumer<Activity> editor) {
        main.findViewById(R.id.iv_add).performClick();
        // Picks the preset mood at that index in the grid of the dialog opened by the add click.
        tap(R.id.grid_mood, mood);
        idle();
        Intent in = shadowOf(main).getNextStartedActivityForResult().intent;
        var e = Robolectric.buildActivity(MoodDiaryEditActivity.class, in).setup().get();
        editor.accept(e);
        ((EditText) e.findViewById(R.id.richEditText)).setText(text);
        e.findViewById(R.id.iv_title_right).performClick();
        // Hands the editor's result to the main screen as its activity result.
        shadowOf(main).receiveResult(in, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        idle();
        // The saved diary comes back in the data extra.
        return (MoodDiaryEntity) shadowOf(e).getResultIntent().getSerializableExtra("data");
    }

    static String mood(int i) {
        // Mood names by index, in the same order as the preset grid.
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.app_moods)[i];
    }

    @Test
    public void diariesWrittenOnTheCalendarShowInCellsAndPreview() throws Exception {
        var main = AppStartTest.startAndAgree();
        LocalDate now = LocalDate.now();
        int y = now.getYear(), m = now.getMonthOfYear();
        // Today's day number is drawn in red.
        assertEquals(Color.RED, ((TextView) cell(main, now.getDayOfMonth()).findViewById(R.id.tv_item)).getCurrentTextColor());
        cell(main, 3).performClick();
        MoodDiaryEntity d = write(main, 0, "sunny day");
        // The diary takes the day selected on the calendar, day 3 of the current month.
        assertEquals(y + "/" + m + "/3", d.getYear() + "/" + d.getMonth() + "/" + d.getDay());
        cell(main, 10).performClick();
        write(main, 1, "rain");
        main.findViewById(R.id.iv_arrow_left).performClick();
        // January wraps to 12; the month header ends with 月.
        assertEquals((m == 1 ? 12 : m - 1) + "月", text(main, R.id.tv_date));
        write(main, 2, "last month");
        // In the previous month only day 10 shows a mood, so the diary written there went to that
        // day, not to day 3.
        await(() -> hasMood(main, 10) && !hasMood(main, 3));
        main.findViewById(R.id.iv_arrow_right).performClick();
        await(() -> hasMood(main, 3) && hasMood(main, 10) && !hasMood(main, 4));
        View card = main.findViewById(R.id.layout_mood);
        cell(main, 3).performClick();
        // Selecting a day that has a diary shows the preview card with that diary's text.
        await(() -> card.getVisibility() == View.VISIBLE && text(card, R.id.tv_mood_content).equals("sunny day"));
        assertEquals(mood(0), text(card, R.id.tv_mood_name));
        card.performClick();
        assertEquals(MoodDiaryDetailActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        cell(main, 4).performClick();
        // Selecting a day with no diary hides the card.
        await(() -> card.getVisibility() == View.GONE);
    }

    @Test
    public void tagCloudOpensDetailThatDeletesAfterConfirm() throws Exception {
        var main = AppStartTest.startAndAgree();
        write(main, 0, "first");
        write(main, 3, "second");
        main.findViewById(R.id.iv_tag_entrance).performClick();
        var toCloud = shadowOf(main).getNextStartedActivityForResult().intent;
        var cloud = Robolectric.buildActivity(MoodTagCloudActivity.class, toCloud).setup().get();
        ViewGroup tags = cloud.findViewById(R.id.tag_cloud);
        // text_04 formatted with the month's diary count, before and after the delete.
        String n = cloud.getString(R.string.text_04, 2), n1 = cloud.getString(R.string.text_04, 1);
        await(() -> text(cloud, R.id.tv_month_mood_count).equals(n) && tags.getChildCount() == 2);
        assertTrue(tags.getChildAt(1).getScaleX() > tags.getChildAt(0).getScaleX());
        assertEquals(mood(3), text(tags.getChildAt(1), R.id.tv_name));
        tags.getChildAt(1).performClick();
        var toDetail = shadowOf(cloud).getNextStartedActivityForResult().intent;
        var detail = Robolectric.buildActivity(MoodDiaryDetailActivity.class, toDetail).setup().get();
        assertEquals(mood(3), text(detail, R.id.media_tv_mood_name));
        assertEquals("second", ((TextView) ((ViewGroup) detail.findViewById(R.id.media_ll_content)).getChildAt(0)).getText().toString());
        detail.findViewById(R.id.media_iv_delete).performClick();
        // Confirms the delete dialog opened by the delete icon.
        tap(R.id.btn_confirm, -1);
        assertTrue(detail.isFinishing());
        // The detail result is handed back with no data; the cloud must then reload to one diary
        // and report RESULT_OK to its caller.
        shadowOf(cloud).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        await(() -> text(cloud, R.id.tv_month_mood_count).equals(n1) && tags.getChildCount() == 1);
        assertEquals(Activity.RESULT_OK, shadowOf(cloud).getResultCode());
        cloud.findViewById(R.id.iv_last_month).performClick();
        LocalDate p = LocalDate.now().minusMonths(1);
        // The hint switches to the previous month's year and month.
        await(() -> text(cloud, R.id.tv_hint).equals(cloud.getString(R.string.text_date, p.getYear(), p.getMonthOfYear())));
    }

    /**
     * Every test diary uses the same preset mood id and an empty mood JSON, and differs only in
     * date and content.
     */
    static MoodDiaryEntity diary(int y, int m, int d, String json) {
        MoodDiaryEntity e = new MoodDiaryEntity();
        e.setYear(y);
        e.setMonth(m);
        e.setDay(d);
        e.setMoodResId(R.mipmap.app_mood_01);
        e.setMoodJson("{}");
        e.setContentJson(json);
        return e;
    }

    @Test
    public void monthQueryAndPreviewTakeTheFirstDiaryTextAndImage() throws Exception {
        var dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMoodDiaryDao();
        LocalDate now = LocalDate.now();
        int y = now.getYear(), m = now.getMonthOfYear();
        // Content JSON is a list of blocks, either text or image, written with single quotes.
        String t = "{'blockType':'block_normal_text','text':'%s'}", img = "{'blockType':'image','image':{'path':'/p.png'}}";
        dao.insert(diary(y, m, 5, "[" + String.format(t, "a") + "," + img + "," + String.format(t, "b") + "," + img + "]"));
        dao.insert(diary(y, m, 5, "[" + String.format(t, "later") + "]"));
        dao.insert(diary(y, m, 6, "[" + String.format(t, "c") + "]"));
        dao.insert(diary(y, m, 7, ""));
        // The diaries a year earlier in the same month and in the next month must not be counted.
        // For December, m % 12 + 1 gives 1 and the year advances.
        dao.insert(diary(y - 1, m, 5, "[]"));
        dao.insert(diary(m == 12 ? y + 1 : y, m % 12 + 1, 5, "[]"));
        // Only the four diaries dated y/m are returned: two on day 5, one on day 6 and one on day
        // 7.
        assertEquals(4, dao.queryByMonth(y, m).size());
        var main = AppStartTest.startAndAgree();
        View card = main.findViewById(R.id.layout_mood);
        cell(main, 5).performClick();
        // The preview joins the text blocks of the first diary of day 5, "a" + "b", and ignores
        // the later "later" diary.
        await(() -> text(card, R.id.tv_mood_content).equals("ab"));
        // That diary has an image block, so the image view is shown; day 6 has none, so it is
        // hidden.
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_mood_img).getVisibility());
        cell(main, 6).performClick();
        await(() -> text(card, R.id.tv_mood_content).equals("c"));
        assertEquals(View.GONE, card.findViewById(R.id.iv_mood_img).getVisibility());
        cell(main, 7).performClick(); // a diary with empty content shows an empty card
        await(() -> text(card, R.id.tv_mood_content).isEmpty());
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void editorRefusesEmptyDiaryAndHeaderChangesMoodAndDate() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        MoodEntity custom = new MoodEntity();
        custom.setName("calm");
        custom.setImgPath("/m.png");
        // The date is passed as epoch millis at the start of the day, and the mood as a custom
        // entity.
        Intent in = new Intent(app, MoodDiaryEditActivity.class).putExtra("date", new LocalDate(2024, 2, 10).toDateTimeAtStartOfDay().getMillis()).putExtra("mood", custom);
        var e = Robolectric.buildActivity(MoodDiaryEditActivity.class, in).setup().get();
        // Header format: date, weekday, custom mood name; 10 February 2024 was a Saturday.
        assertEquals("2024年02月10日 星期六 calm", header(e));
        e.findViewById(R.id.iv_title_right).performClick();
        idle();
        // Saving with no text is refused with a toast, and the editor stays open.
        assertEquals(app.getString(R.string.rich_toast_empty), text(ShadowToast.getLatestToast().getView(), android.R.id.message));
        assertFalse(e.isFinishing());
        e.findViewById(R.id.iv_mood).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_diy).performClick();
        Intent list = shadowOf(e).getNextStartedActivity();
        assertEquals(MoodListActivity.class.getName(), list.getComponent().getClassName());
        custom.setName("joy");
        // The list's result carries the picked mood in the data extra; the renamed entity stands
        // in for a new pick.
        shadowOf(e).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("data", custom));
        assertEquals("2024年02月10日 星期六 joy", header(e));
        e.findViewById(R.id.iv_mood).performClick();
        tap(R.id.grid_mood, 4);
        e.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January and the date is 2025-01-31.
        picker.updateDate(2025, 0, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2025年01月31日 星期五 " + mood(4), header(e));
        ((EditText) e.findViewById(R.id.richEditText)).setText("tired");
        e.findViewById(R.id.iv_title_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        var d = DatabaseManager.getInstance(app).getMoodDiaryDao().queryByDate(2025, 1, 31).get(0);
        // A preset mood stores its name and resource id; its path is null, which concatenates as
        // the text "null".
        assertEquals(mood(4) + R.mipmap.app_mood_05 + null, d.getMoodName() + d.getMoodResId() + d.getMoodPath());
        assertTrue(d.getContentJson().contains("tired") && d.getMoodJson().contains(mood(4)));
    }

    @Test
    public void lunarTextsMoodCellsAndTagCloudYearWrap() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        // The calendar adapter is driven directly, without an activity.
        var adapter = new MoodCalendarAdapter();
        var none = Collections.<LocalDate>emptyList();
        View v = adapter.getCalendarItemView(app);
        adapter.onBindCurrentMonthOrWeekView(v, new LocalDate(2024, 2, 10), none);
        // 10 February 2024 is the first day of the lunar year, so the cell shows the month name;
        // the next day shows the day name.
        assertEquals("正月", text(v, R.id.tv_lunar));
        adapter.setYearMonth(2024, 2);
        adapter.setMoods(Collections.singletonList(diary(2024, 2, 11, "[]")));
        adapter.onBindCurrentMonthOrWeekView(v, new LocalDate(2024, 2, 11), none);
        assertEquals("初二", text(v, R.id.tv_lunar));
        assertNotNull(((ImageView) v.findViewById(R.id.iv_mood)).getDrawable());
        // Day 11 in March lies outside the set year and month, so no mood icon is shown even
        // though the day number matches.
        adapter.onBindCurrentMonthOrWeekView(v, new LocalDate(2024, 3, 11), none);
        assertNull(((ImageView) v.findViewById(R.id.iv_mood)).getDrawable());

        Intent in = new Intent(app, MoodTagCloudActivity.class).putExtra("year", 3000).putExtra("month", 12);
        var cloud = Robolectric.buildActivity(MoodTagCloudActivity.class, in).setup().get();
        cloud.findViewById(R.id.iv_next_month).performClick();
        // Moving forward from December 3000 wraps to January 3001, and moving back returns to
        // December 3000.
        assertEquals("3001年1月", text(cloud, R.id.tv_date));
        await(() -> text(cloud, R.id.tv_hint).equals(app.getString(R.string.text_03)));
        cloud.findViewById(R.id.iv_last_month).performClick();
        assertEquals("3000年12月", text(cloud, R.id.tv_date));
    }

    @Test
    public void aDiaryKeepsItsDayInThePhonesZoneWestOfUtc() throws Exception {
        // Both Java and Joda defaults are saved and restored in finally, so later tests run in the
        // original zone.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        // New York has a negative UTC offset, so every screen is checked to show day 8 and not a
        // neighbouring day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
        try {
            var main = AppStartTest.startAndAgree();
            LocalDate day = LocalDate.now().withDayOfMonth(8);
            String shown = day.toString("yyyy年MM月dd日");
            cell(main, 8).performClick();
            // The editor's date is checked before the diary is saved.
            write(main, 0, "east wind", e -> assertEquals(shown, text(e, R.id.tv_date)));
            View card = main.findViewById(R.id.layout_mood);
            await(() -> hasMood(main, 8) && !hasMood(main, 7) && card.getVisibility() == View.VISIBLE);
            assertEquals(shown, text(card, R.id.tv_mood_date));
            card.performClick();
            var detail = Robolectric.buildActivity(MoodDiaryDetailActivity.class,
                    shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
            assertEquals(shown, text(detail, R.id.media_tv_date));
            main.findViewById(R.id.iv_tag_entrance).performClick();
            var cloud = Robolectric.buildActivity(MoodTagCloudActivity.class,
                    shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
            ViewGroup tags = cloud.findViewById(R.id.tag_cloud);
            await(() -> tags.getChildCount() == 1);
            // The tag shows the same day in dotted form.
            assertEquals(day.toString("yyyy.MM.dd"), text(tags.getChildAt(0), R.id.tv_date));
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }
}
