/*
 * Opens or creates the step counter's SQLite database at schema version 1 and defines its three
 * tables. onCreate builds history, comments and parameters on first open; onUpgrade builds the
 * same tables when the old version is 0 and otherwise does nothing.
 */
package com.sylenor.stepcounter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBSQLiteHelper extends SQLiteOpenHelper {
    public static final String CREATE_TABLE_COMMENTS = "CREATE TABLE IF NOT EXISTS  comments ( id INTEGER PRIMARY KEY AUTOINCREMENT,  comment TEXT)";
    public static final String CREATE_TABLE_HISTORY = "CREATE TABLE IF NOT EXISTS  history ( id INTEGER PRIMARY KEY AUTOINCREMENT,  date INTEGER,  steps INTEGER, meters REAL, comment TEXT)";
    /**
     * The name is the primary key, so each parameter has at most one row; DBHelper.setParameter
     * relies on this for its update by name.
     */
    public static final String CREATE_TABLE_PARAMETERS = "CREATE TABLE IF NOT EXISTS  parameters ( name TEXT PRIMARY KEY,  value TEXT)";
    public static final String DATABASE_NAME = "sample_database";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME_COMMENTS = "comments";
    public static final String TABLE_NAME_HISTORY = "history";
    public static final String TABLE_NAME_PARAMETERS = "parameters";

    public DBSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_HISTORY);
        db.execSQL(CREATE_TABLE_COMMENTS);
        db.execSQL(CREATE_TABLE_PARAMETERS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS in each statement makes running these again on existing tables harmless.
        if (oldVersion == 0) {
            db.execSQL(CREATE_TABLE_HISTORY);
            db.execSQL(CREATE_TABLE_COMMENTS);
            db.execSQL(CREATE_TABLE_PARAMETERS);
        }
    }
}
