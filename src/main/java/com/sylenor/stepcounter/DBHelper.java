/*
 * Reads and writes the step counter's SQLite data: a name/value parameters table, a history table
 * of step and distance increments, and a comments table. saveHistory reads the last saved totals
 * from parameters, stores only the growth since then and writes the new totals back, so those
 * totals and the history rows must stay in step. readHistory and readHistoryStatistic sum history
 * rows over time windows into ResultRow and StatisticPackage objects. Each Context method opens
 * its own DBSQLiteHelper; the SQLiteDatabase overloads let callers share one handle, as inside a
 * transaction.
 */
package com.sylenor.stepcounter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DBHelper {
    public static final String LAST_DISTANCE = "last_distance";
    public static final String LAST_STEPS = "last_steps";

    static boolean setParameter(Context context, String name, String value) {
        DBSQLiteHelper mDBHelper = new DBSQLiteHelper(context);
        return setParameter(mDBHelper.getWritableDatabase(), name, value);
    }

    /**
     * Works as an upsert: an existing value means update by name, otherwise a new row with the
     * name is inserted. Insert returns -1 on failure, hence the n <= 0 check; update returns the
     * count of changed rows, so zero matching rows still reports true.
     */
    static boolean setParameter(SQLiteDatabase db, String name, String value) {
        long n;
        String olderValue = getParameter(db, name);
        ContentValues cv = new ContentValues();
        cv.put("value", value);
        if (olderValue == null) {
            cv.put("name", name);
            n = db.insert(DBSQLiteHelper.TABLE_NAME_PARAMETERS, null, cv);
            if (n <= 0) {
                return false;
            }
        } else {
            String andWhere = "name=?";
            n = (long) db.update(DBSQLiteHelper.TABLE_NAME_PARAMETERS, cv, andWhere, new String[]{name});
            if (n < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Numbers are stored as text and parsed back by getIntParameter and getFloatParameter.
     */
    static boolean setParameter(SQLiteDatabase db, String name, int value) {
        return setParameter(db, name, String.valueOf(value));
    }

    static boolean setParameter(SQLiteDatabase db, String name, float value) {
        return setParameter(db, name, String.valueOf(value));
    }

    static String getParameter(Context context, String name) {
        DBSQLiteHelper mDBHelper = new DBSQLiteHelper(context);
        return getParameter(mDBHelper.getWritableDatabase(), name);
    }

    /**
     * Returns the first matching row's value, or null when the name has no row.
     */
    static String getParameter(SQLiteDatabase db, String name) {
        String ret = null;
        Cursor rawQuery = db.rawQuery("SELECT value FROM " + DBSQLiteHelper.TABLE_NAME_PARAMETERS + " WHERE name=?", new String[]{String.valueOf(name)});
        if (rawQuery.moveToNext()) {
            ret = rawQuery.getString(0);
        }
        rawQuery.close();
        return ret;
    }

    /**
     * A missing parameter yields null, parseInt throws, and the catch leaves 0, so before any save
     * the last totals read as 0.
     */
    static int getIntParameter(SQLiteDatabase db, String name) {
        int ret = 0;
        try {
            ret = Integer.parseInt(getParameter(db, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    static float getFloatParameter(SQLiteDatabase db, String name) {
        float ret = 0.0f;
        try {
            ret = Float.parseFloat(getParameter(db, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Runs in one transaction so the history row and the updated last totals are committed
     * together or not at all.
     */
    static void saveHistory(Context context, long time, int steps, float metres) {
        DBSQLiteHelper mDBHelper = new DBSQLiteHelper(context);
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            long n;
            int last_steps = getIntParameter(db, LAST_STEPS);
            float last_distance = getFloatParameter(db, LAST_DISTANCE);
            ContentValues cv = new ContentValues();
            cv.put("date", Long.valueOf(time));
            // store the increase since the last saved totals; a smaller total is stored as it is
            if (last_steps > steps) {
                cv.put("steps", Integer.valueOf(steps));
            } else {
                cv.put("steps", Integer.valueOf(steps - last_steps));
            }
            // Distance follows the same rule with a 0.001 tolerance; otherwise the growth is
            // truncated to two decimals, e.g. last 100.0, metres 152.348: 52.348 * 100 = 5234.8,
            // cast to 5234, stored as 52.34.
            if (((double) (last_distance - metres)) > 0.001d) {
                cv.put("meters", Float.valueOf(metres));
            } else {
                cv.put("meters", Float.valueOf(((float) ((int) ((metres - last_distance) * 100.0f))) / 100.0f));
            }
            n = db.insert(DBSQLiteHelper.TABLE_NAME_HISTORY, null, cv);
            // The totals move forward only when the insert gave a row id, so a failed insert
            // leaves the next call measuring from the old totals.
            if (n > 0) {
                setParameter(db, LAST_STEPS, steps);
                setParameter(db, LAST_DISTANCE, metres);
            }
            db.setTransactionSuccessful();
        } finally {
            // If anything throws before setTransactionSuccessful, ending here rolls back the whole
            // save.
            db.endTransaction();
        }
    }

    /**
     * Parameters are deleted too, so the next saveHistory reads totals of 0 and stores the full
     * counts as its increment.
     */
    static void clearHistory(Context context) {
        DBSQLiteHelper mDBHelper = new DBSQLiteHelper(context);
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        db.delete(DBSQLiteHelper.TABLE_NAME_HISTORY, null, null);
        db.delete(DBSQLiteHelper.TABLE_NAME_COMMENTS, null, null);
        db.delete(DBSQLiteHelper.TABLE_NAME_PARAMETERS, null, null);
    }

    /**
     * Builds one line per history row with no ORDER BY; distance is cut to whole metres, and zero
     * steps or under one metre leave that part out. An empty table gives an empty string.
     */
    static String readHistory(Context context) {
        Cursor c = new DBSQLiteHelper(context).getReadableDatabase().query(DBSQLiteHelper.TABLE_NAME_HISTORY, new String[]{"date", "steps", "meters"}, null, null, null, null, null);
        StringBuilder ret = new StringBuilder("");
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (c.moveToFirst()) {
            do {
                ret.append(dt.format(Long.valueOf(c.getLong(0))));
                int steps = c.getInt(1);
                int distance = (int) c.getFloat(2);
                if (steps > 0) {
                    ret.append(" s:").append(steps);
                }
                if (distance > 0) {
                    ret.append(" d:").append(distance).append("m");
                }
                ret.append("\n");
            } while (c.moveToNext());
        }
        c.close();
        return ret.toString();
    }

    /**
     * Both bounds are inclusive and a bound of 0 or less is dropped, e.g. from 0 and to 1700 gives
     * "... from history where  date <= 1700".
     */
    static ResultRow readHistory(SQLiteDatabase db, long fromTime, long toTime) {
        boolean add_and = false;
        ResultRow ret = new ResultRow();
        String q = "select count(*), sum(steps), sum(meters) from history";
        if (fromTime > 0) {
            q = "select count(*), sum(steps), sum(meters) from history where  date >= " + fromTime;
            add_and = true;
        }
        if (toTime > 0) {
            q = q + (add_and ? " and " : " where ") + " date <= " + toTime;
        }
        Cursor c = db.rawQuery(q, null);
        try {
            // Checking count(*) keeps the ResultRow as constructed when no row falls in the
            // window, instead of reading the null sums.
            if (c.moveToNext() && c.getInt(0) > 0) {
                ret.setSteps(c.getInt(1));
                ret.setDistance(c.getFloat(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.close();
        return ret;
    }

    static StatisticPackage readHistoryStatistic(Context context) {
        return readHistoryStatistic(context, 0);
    }

    /**
     * Each window ends now and starts at the later of its own start and fromTime, so no total
     * reaches before fromTime; 86400000 and 604800000 are 24 hours and 7 days in milliseconds.
     */
    static StatisticPackage readHistoryStatistic(Context context, long fromTime) {
        StatisticPackage ret = new StatisticPackage();
        SQLiteDatabase db = new DBSQLiteHelper(context).getWritableDatabase();
        Calendar cal = Calendar.getInstance();
        long toTime = cal.getTimeInMillis();
        ret.setAll(readHistory(db, fromTime, toTime));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // Seconds and milliseconds are not cleared, so "today" starts a few seconds into midnight.
        cal.set(Calendar.MINUTE, 0);
        ret.setToday(readHistory(db, Math.max(cal.getTimeInMillis(), fromTime), toTime));
        ret.setLast_day(readHistory(db, Math.max(toTime - 86400000, fromTime), toTime));
        ret.setLast_week(readHistory(db, Math.max(toTime - 604800000, fromTime), toTime));
        Calendar monthAgo = Calendar.getInstance();
        // One calendar month back from now.
        monthAgo.add(Calendar.MONTH, -1);
        ret.setLast_month(readHistory(db, Math.max(monthAgo.getTimeInMillis(), fromTime), toTime));
        return ret;
    }

    /**
     * Stores only the comment text; the id comes from AUTOINCREMENT.
     */
    static void saveComment(Context context, String comment) {
        new Date().getTime();
        ContentValues cv = new ContentValues();
        cv.put("comment", comment);
        new DBSQLiteHelper(context).getWritableDatabase().insert(DBSQLiteHelper.TABLE_NAME_COMMENTS, null, cv);
    }

    static void clearComments(Context context) {
        new DBSQLiteHelper(context).getWritableDatabase().delete(DBSQLiteHelper.TABLE_NAME_COMMENTS, null, null);
    }

    /**
     * Each comment is followed by a newline; no comments give an empty string.
     */
    static String readComments(Context context) {
        Cursor c = new DBSQLiteHelper(context).getReadableDatabase().query(DBSQLiteHelper.TABLE_NAME_COMMENTS, new String[]{"comment"}, null, null, null, null, null);
        StringBuilder ret = new StringBuilder("");
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (c.moveToFirst()) {
            do {
                ret.append(c.getString(0));
                ret.append("\n");
            } while (c.moveToNext());
        }
        c.close();
        return ret.toString();
    }
}
