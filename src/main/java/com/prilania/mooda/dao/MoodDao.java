/*
 * Mood rows: insert, delete by entity, and a list by status in ascending id order.
 */
package com.prilania.mooda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.prilania.mooda.entitys.MoodEntity;

import java.util.List;

@Dao
public interface MoodDao {
    @Insert
    void insert(MoodEntity entity);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    void delete(MoodEntity entity);

    @Query("SELECT * FROM MoodEntity WHERE status = :status ORDER BY id")
    List<MoodEntity> queryByStatus(int status);
}
