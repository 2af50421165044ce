/*
 * Opens a local SQLite database whose tables are built from model classes by SHp.getCTb, each with
 * the key column named beside it. onUpgrade drops all seven tables and then calls onCreate, so
 * every stored row is lost whenever the schema version changes.
 */
package youdao.haira.smarthome.DAL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.DJS;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.MODELS.SBLS;
import youdao.haira.smarthome.MODELS.Users;
import youdao.haira.smarthome.MODELS.WEATHER;

public class Dbhp extends SQLiteOpenHelper {
    public Dbhp(Context context) {
        // The database file name and schema version 25 are fixed here. Opening a file with a lower
        // version runs onUpgrade, which wipes the data.
        super(context, "db_Project", null, 25);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The second argument names each table's key column: Users uses GUS_ID, DEVICES uses
        // DV_ID, WEATHER uses WR_ID, and the rest use _id.
        String DATABASE_CREATE = SHp.getCTb(Users.class, "GUS_ID");
        db.execSQL(DATABASE_CREATE);
        DATABASE_CREATE = SHp.getCTb(DEVICES.class, "DV_ID");
        db.execSQL(DATABASE_CREATE);
        DATABASE_CREATE = SHp.getCTb(Place.class, "_id");
        db.execSQL(DATABASE_CREATE);
        DATABASE_CREATE = SHp.getCTb(WEATHER.class, "WR_ID");
        db.execSQL(DATABASE_CREATE);
        DATABASE_CREATE = SHp.getCTb(SBLS.class, "_id");
        db.execSQL(DATABASE_CREATE);
        DATABASE_CREATE = SHp.getCTb(FJ.class, "_id");
        db.execSQL(DATABASE_CREATE);
        DATABASE_CREATE = SHp.getCTb(DJS.class, "_id");
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String DropStr = SHp.getDTb(Users.class);
        db.execSQL(DropStr);
        DropStr = SHp.getDTb(DEVICES.class);
        db.execSQL(DropStr);
        DropStr = SHp.getDTb(WEATHER.class);
        db.execSQL(DropStr);
        DropStr = SHp.getDTb(SBLS.class);
        db.execSQL(DropStr);
        DropStr = SHp.getDTb(Place.class);
        db.execSQL(DropStr);
        DropStr = SHp.getDTb(FJ.class);
        db.execSQL(DropStr);
        DropStr = SHp.getDTb(DJS.class);
        db.execSQL(DropStr);

        // Rebuilds the tables right after the drops, so the database is never left without its
        // tables.
        onCreate(db);
    }
}
