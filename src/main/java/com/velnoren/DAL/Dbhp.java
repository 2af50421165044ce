/*
 * Builds and versions the local SQLite schema. Each of the eight model classes gets a table whose
 * CREATE and DROP statements SHp generates from the class, with the key column named here. Every
 * repository in this package opens its database through this helper.
 */
package com.velnoren.DAL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.DJS;
import com.velnoren.MODELS.FJ;
import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.SBLS;
import com.velnoren.MODELS.Users;
import com.velnoren.MODELS.WEATHER;
import com.velnoren.MODELS.kt_wifi;

public class Dbhp extends SQLiteOpenHelper {
    public Dbhp(Context cte) {
        // The database file is db_Project at schema version 29. Raising this number makes Android
        // call onUpgrade on existing installs.
        super(cte, "db_Project", null, 29);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SHp.getCTb(Users.class, "GUS_ID"));
        db.execSQL(SHp.getCTb(DEVICES.class, "DV_ID"));
        db.execSQL(SHp.getCTb(Place.class, "_id"));
        db.execSQL(SHp.getCTb(WEATHER.class, "WR_ID"));
        db.execSQL(SHp.getCTb(SBLS.class, "_id"));
        db.execSQL(SHp.getCTb(FJ.class, "_id"));
        db.execSQL(SHp.getCTb(DJS.class, "_id"));
        db.execSQL(SHp.getCTb(kt_wifi.class, "_id"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade drops all eight tables and recreates them through onCreate, so any version
        // change erases all locally stored rows.
        db.execSQL(SHp.getDTb(Users.class));
        db.execSQL(SHp.getDTb(DEVICES.class));
        db.execSQL(SHp.getDTb(WEATHER.class));
        db.execSQL(SHp.getDTb(SBLS.class));
        db.execSQL(SHp.getDTb(Place.class));
        db.execSQL(SHp.getDTb(FJ.class));
        db.execSQL(SHp.getDTb(DJS.class));
        db.execSQL(SHp.getDTb(kt_wifi.class));
        onCreate(db);
    }
}
