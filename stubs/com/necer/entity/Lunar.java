// Stand-in for NCalendar: the lunar part of a calendar date.
package com.necer.entity;

public class Lunar {
    public String lunarOnDrawStr;
}
