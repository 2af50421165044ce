/*
 * Stores DEVICES rows locally, keyed for lookups by SBZ_CODE. The constructor opens a writable
 * database through Dbhp, and every method uses that handle. inser writes a row and reads it back
 * by code. up rewrites a row by code. searchobj maps the first match to a DEVICES object.
 * searchobjs returns a live cursor that the caller must close.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnoren.MODELS.DEVICES;

public class RDEVICES {
    protected SQLiteDatabase md;

    public RDEVICES(Context cte) {
        Dbhp dbhp = new Dbhp(cte);
        md = dbhp.getWritableDatabase();
    }

    public DEVICES inser(DEVICES device) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, device, "DV_ID");
        // The DV_ID key is removed from the values so that SQLite assigns it on insert.
        cv.remove("DV_ID");
        md.insert("DEVICES", null, cv);
        // The row is read back by SBZ_CODE so the caller receives the database-assigned DV_ID. If
        // several rows share the code, the first one the query returns is the one given back.
        DEVICES nid = searchobj("SBZ_CODE=?", device.SBZ_CODE);
        return nid;
    }


    public Boolean up(DEVICES device) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, device, "DV_ID");
        cv.remove("DV_ID");
        md.update("DEVICES", cv, "SBZ_CODE=?", new String[]{device.SBZ_CODE});
        // Returns true whether or not any row matched the code.
        return true;
    }

    public DEVICES searchobj(String strFilter, String... selectionArgs) {
        String sql = "select * from DEVICES where " + strFilter;
        Cursor cr = md.rawQuery(sql, selectionArgs);
        try {
            if (cr != null && cr.getCount() > 0) {
                cr.moveToFirst();
                return (DEVICES) SHp.getObj(new DEVICES(), cr, "DV_ID");
            } else return null;
        } finally {
            // The cursor is closed in finally, so it is released even when mapping the row throws.
            if (cr != null) cr.close();
        }
    }

    public Boolean del(String strFiter, String... selects) {
        // Returns true only if at least one row was deleted.
        if (md.delete("DEVICES", strFiter, selects) > 0) {
            return true;
        } else return false;
    }

    public Cursor searchobjs(String strFilter, String orderby, String[] selects) {
        strFilter = strFilter != "" ? " where " + strFilter : strFilter;
        orderby = orderby != "" ? " order by " + orderby : orderby;
        // DV_ID is also exposed under the alias _id, the column name Android's CursorAdapter
        // requires.
        String sql = "select *,DV_ID as _id from DEVICES " + strFilter + orderby;
        Cursor cr = md.rawQuery(sql, selects);
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            // The cursor stays open and sits on its first row; the caller owns it and must close
            // it. When no rows match, the cursor is closed and null is returned.
            return cr;
        } else {
            if (cr != null) cr.close();
            return null;
        }
    }
}
