/*
 * Room table row for one mood diary entry, Serializable so it can be put in a Bundle. The day is
 * stored twice, as date millis and as separate year, month and day, and callers must keep both in
 * step.
 */
package com.prilania.mooda.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One diary: its day (millis plus year/month/day), the mood (name, preset res id or custom image
 * path, Gson JSON of the MoodEntity) and the rich-edit content JSON.
 */
@Entity
public class MoodDiaryEntity implements Serializable {
    /**
     * Room treats 0 as unset and assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long date;
    /**
     * Plain int columns a query can compare directly, unlike the millis in date.
     */
    private int year;
    private int month;
    private int day;
    private String moodName;
    private int moodResId;
    private String moodPath;
    private String moodJson;
    private String contentJson;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getMoodName() { return moodName; }
    public void setMoodName(String moodName) { this.moodName = moodName; }
    public int getMoodResId() { return moodResId; }
    public void setMoodResId(int moodResId) { this.moodResId = moodResId; }
    public String getMoodPath() { return moodPath; }
    public void setMoodPath(String moodPath) { this.moodPath = moodPath; }
    public String getMoodJson() { return moodJson; }
    public void setMoodJson(String moodJson) { this.moodJson = moodJson; }
    public String getContentJson() { return contentJson; }
    public void setContentJson(String contentJson) { this.contentJson = contentJson; }
}
