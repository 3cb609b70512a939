/*
 * Schedule rows: insert, update, delete, and per-status lists with the newest date first and ties
 * broken by descending id.
 */
package com.prilania.mooda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.mooda.entitys.ScheduleEntity;

import java.util.List;

@Dao
public interface ScheduleDao {
    @Insert
    void insert(ScheduleEntity entity);

    /**
     * Room finds the row by primary key and overwrites all of its columns.
     */
    @Update
    void update(ScheduleEntity entity);

    @Delete
    void delete(ScheduleEntity entity);

    @Query("SELECT * FROM ScheduleEntity WHERE status = :status ORDER BY date DESC, id DESC")
    List<ScheduleEntity> queryByStatus(int status);
}
