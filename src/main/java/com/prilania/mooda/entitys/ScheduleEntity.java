package com.prilania.mooda.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A schedule: title, type 1..5 (its icon), status 0 open / 1 done, creation time in millis.
 */
@Entity
public class ScheduleEntity implements Serializable {
    /**
     * Zero until Room inserts the row and assigns a key, so a freshly built item has no identity
     * yet.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private int type;
    private int status;
    private long date;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
}
