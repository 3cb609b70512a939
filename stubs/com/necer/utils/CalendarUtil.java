// Stand-in for NCalendar: calendar helpers (lunar text from cn.6tail lunar).
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

public class CalendarUtil {
    public static CalendarDate getCalendarDate(LocalDate localDate) {
        com.nlf.calendar.Lunar l = Solar.fromYmd(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth()).getLunar();
        CalendarDate date = new CalendarDate();
        date.lunar = new Lunar();
        // The month name on the first lunar day (e.g. 正月), else the day (e.g. 初五).
        date.lunar.lunarOnDrawStr = l.getDay() == 1 ? l.getMonthInChinese() + "月" : l.getDayInChinese();
        return date;
    }
}
