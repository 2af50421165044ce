/*
 * Keeps a single DBManager per application context, backed by a SQLiteOpenHelper that creates the
 * alarm table the first time the database file is opened. insertAlarmInfo copies every AlarmInfo
 * field into one new row.
 */
package com.velnoren.gwellui.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velnoren.gwellui.entity.AlarmInfo;

/**
 * Stores device alarms in the SQLite database gwell.db, table alarm.
 */
public class DBManager {
    private static DBManager instance;
    private final Context mContext;
    private final SQLiteOpenHelper mHelper;

    private DBManager(Context context) {
        mContext = context;
        // Schema version 1. onCreate runs only when the file does not exist yet, and onUpgrade
        // does nothing.
        mHelper = new SQLiteOpenHelper(context, "gwell.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE alarm (id INTEGER PRIMARY KEY AUTOINCREMENT, contactId TEXT, alarmType INTEGER,"
                        + " channel INTEGER, status INTEGER, logHigh INTEGER, logLow INTEGER, oriPicName TEXT, dstPicName TEXT,"
                        + " displayText1 TEXT, displayText2 TEXT, differentFlag INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * One manager per application context.
     */
    public static synchronized DBManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is rebuilt only if a different application context arrives. Otherwise
        // callers share one helper and its open database.
        if (instance == null || instance.mContext != app) {
            instance = new DBManager(app);
        }
        return instance;
    }

    public void insertAlarmInfo(AlarmInfo alarm) {
        ContentValues values = new ContentValues();
        values.put("contactId", alarm.contactId);
        values.put("alarmType", alarm.alarmType);
        values.put("channel", alarm.channel);
        values.put("status", alarm.status);
        values.put("logHigh", alarm.logHigh);
        values.put("logLow", alarm.logLow);
        values.put("oriPicName", alarm.oriPicName);
        values.put("dstPicName", alarm.dstPicName);
        values.put("displayText1", alarm.displayText1);
        values.put("displayText2", alarm.displayText2);
        values.put("differentFlag", alarm.differentFlag);
        // The id column is left out of the values, so SQLite assigns it. getWritableDatabase opens
        // the file, creating it on first use.
        mHelper.getWritableDatabase().insert("alarm", null, values);
    }
}
