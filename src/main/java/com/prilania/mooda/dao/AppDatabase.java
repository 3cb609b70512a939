/*
 * Room database over the four entity tables, with one DAO accessor for each; the schema is version
 * 1 and is not exported.
 */
package com.prilania.mooda.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.prilania.mooda.entitys.MoodDiaryEntity;
import com.prilania.mooda.entitys.MoodEntity;
import com.prilania.mooda.entitys.NoteEntity;
import com.prilania.mooda.entitys.ScheduleEntity;

@Database(entities = {MoodEntity.class, MoodDiaryEntity.class, NoteEntity.class, ScheduleEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Room supplies these implementations; call them on a built database.
    public abstract MoodDao moodDao();

    public abstract MoodDiaryDao moodDiaryDao();

    public abstract NoteDao noteDao();

    public abstract ScheduleDao scheduleDao();
}
