/*
 * Diary rows are stored with separate year, month and day columns; both queries filter on these
 * and sort by date, with id breaking ties.
 */
package com.prilania.mooda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.prilania.mooda.entitys.MoodDiaryEntity;

import java.util.List;

@Dao
public interface MoodDiaryDao {
    @Insert
    void insert(MoodDiaryEntity entity);

    @Delete
    void delete(MoodDiaryEntity entity);

    @Query("SELECT * FROM MoodDiaryEntity WHERE year = :year AND month = :month ORDER BY date, id")
    List<MoodDiaryEntity> queryByMonth(int year, int month);

    /**
     * Adds the day to the month filter; the values must use the same numbering the rows were saved
     * with.
     */
    @Query("SELECT * FROM MoodDiaryEntity WHERE year = :year AND month = :month AND day = :day ORDER BY date, id")
    List<MoodDiaryEntity> queryByDate(int year, int month, int day);
}
