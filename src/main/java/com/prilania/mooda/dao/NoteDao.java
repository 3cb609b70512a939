/*
 * Note rows: insert, update, batch delete, and a full list with the newest date first and ties
 * broken by higher id.
 */
package com.prilania.mooda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.mooda.entitys.NoteEntity;

import java.util.List;

@Dao
public interface NoteDao {
    @Insert
    void insert(NoteEntity entity);

    @Update
    void update(NoteEntity entity);

    /**
     * Deletes every listed row in one call, each matched by primary key.
     */
    @Delete
    void delete(List<NoteEntity> list);

    @Query("SELECT * FROM NoteEntity ORDER BY date DESC, id DESC")
    List<NoteEntity> queryAll();
}
