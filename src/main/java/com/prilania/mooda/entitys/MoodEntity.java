/*
 * Room row and Serializable value for a mood, used both for presets built in memory and for stored
 * custom moods.
 */
package com.prilania.mooda.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A mood: a preset (resId set, status 0) or a custom drawn one (imgPath set, status 1).
 */
@Entity
public class MoodEntity implements Serializable {
    /**
     * Zero until Room inserts the row; the presets built in MoodSelectorDialog keep 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String imgPath;
    private int resId;
    private int status;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
