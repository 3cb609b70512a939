/*
 * Room table row for a note, Serializable; the day lives both in date millis and in year, month
 * and day.
 */
package com.prilania.mooda.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A note: save time in millis, its year/month/day and the rich-edit content JSON.
 */
@Entity
public class NoteEntity implements Serializable {
    /**
     * Room assigns the id on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long date;
    private int year;
    private int month;
    private int day;
    private String contentJson;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }

    /**
     * Sets only year, month and day; date keeps its old value, so callers set it with
     * setDate(long) as well.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getContentJson() { return contentJson; }
    public void setContentJson(String contentJson) { this.contentJson = contentJson; }
}
