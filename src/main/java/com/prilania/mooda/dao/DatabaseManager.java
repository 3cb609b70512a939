package com.prilania.mooda.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database. Main-thread queries are allowed: the screens write on the main thread.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final Context context;
    private final AppDatabase db;

    private DatabaseManager(Context context) {
        this.context = context;
        // Without allowMainThreadQueries, Room throws on any query made from the main thread.
        db = Room.databaseBuilder(context, AppDatabase.class, "mooda.db").allowMainThreadQueries().build();
    }

    /**
     * Synchronized so two threads cannot each build a database. Only the application context is
     * kept, never the caller's activity.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application (e.g. a fresh test run) gets a database of its own.
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public MoodDao getMoodDao() {
        return db.moodDao();
    }

    public MoodDiaryDao getMoodDiaryDao() {
        return db.moodDiaryDao();
    }

    public NoteDao getNoteDao() {
        return db.noteDao();
    }

    public ScheduleDao getScheduleDao() {
        return db.scheduleDao();
    }
}
