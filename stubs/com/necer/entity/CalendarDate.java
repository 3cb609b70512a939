// Stand-in for NCalendar: a calendar date with its lunar data.
package com.necer.entity;

public class CalendarDate {
    public Lunar lunar;
}
