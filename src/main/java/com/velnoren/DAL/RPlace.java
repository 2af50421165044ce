/*
 * Stores Place rows locally, keyed for lookups by PLA_CODE. Each instance opens its own writable
 * database through Dbhp. inser writes a row and fetches it back by PLA_CODE so the returned object
 * carries the generated _id. up rewrites matching rows, del removes rows by any filter, and the
 * two search methods read rows back.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnoren.MODELS.Place;

public class RPlace {
    protected SQLiteDatabase md;

    public RPlace(Context cte) {
        Dbhp dbhp = new Dbhp(cte);
        md = dbhp.getWritableDatabase();
    }

    public Place inser(Place device) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, device, "_id");
        // _id is removed from the values so SQLite generates the key.
        cv.remove("_id");
        md.insert("Place", null, cv);
        // Fetching by PLA_CODE gives the caller the stored row with its _id. If several rows share
        // the code, the first one returned wins.
        Place nid = searchobj("PLA_CODE=?", device.PLA_CODE);
        return nid;
    }

    public Boolean up(Place Place) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, Place, "_id");
        cv.remove("_id");
        md.update("Place", cv, "PLA_CODE=?", new String[]{Place.PLA_CODE});
        // Returns true even when no row has this PLA_CODE.
        return true;
    }

    public Place searchobj(String strFilter, String... selectionArgs) {
        String sql = "select * from Place where " + strFilter;
        Cursor cr = md.rawQuery(sql, selectionArgs);
        try {
            if (cr != null && cr.getCount() > 0) {
                cr.moveToFirst();
                return (Place) SHp.getObj(new Place(), cr, "_id");
            } else return null;
        } finally {
            // The cursor is released in finally, on both the found and the not-found path.
            if (cr != null) cr.close();
        }
    }

    public Boolean del(String strFiter, String... selects) {
        // True only when the delete affected at least one row.
        if (md.delete("Place", strFiter, selects) > 0) {
            return true;
        } else return false;
    }

    public Cursor searchobjs(String strFilter, String orderby, String... selects) {
        strFilter = strFilter != "" ? " where " + strFilter : strFilter;
        orderby = orderby != "" ? " order by " + orderby : orderby;
        String sql = "select *  from Place " + strFilter + orderby;
        Cursor cr = md.rawQuery(sql, selects);
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            // Hands over the cursor open on its first row, and the caller must close it. With no
            // rows, the cursor is closed here and null is returned.
            return cr;
        } else {
            if (cr != null) cr.close();
            return null;
        }
    }
}
