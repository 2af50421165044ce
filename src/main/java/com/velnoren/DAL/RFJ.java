/*
 * Stores FJ rows locally, keyed for lookups by ROO_CODE. The constructor opens a writable database
 * through Dbhp. inser and up work by ROO_CODE. searchobj maps one row to an FJ object, and
 * searchobjs returns an open cursor that the caller must close.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnoren.MODELS.FJ;

public class RFJ {
    protected SQLiteDatabase md;

    public RFJ(Context cte) {
        Dbhp dbhp = new Dbhp(cte);
        md = dbhp.getWritableDatabase();
    }

    public FJ inser(FJ fj) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, fj, "_id");
        // _id is removed so the database assigns it; the object passed in is not updated with the
        // new key.
        cv.remove("_id");
        md.insert("FJ", null, cv);
        // Re-reading by ROO_CODE returns the stored row with its _id. With duplicate codes, it
        // returns the first row the query yields.
        FJ nid = searchobj("ROO_CODE=?", fj.ROO_CODE);
        return nid;
    }

    public Boolean up(FJ fj) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, fj, "_id");
        cv.remove("_id");
        md.update("FJ", cv, "ROO_CODE=?", new String[]{fj.ROO_CODE});
        // Reports true regardless of how many rows the update touched.
        return true;
    }

    public FJ searchobj(String strFilter, String... selectionArgs) {
        String sql = "select * from FJ where " + strFilter;
        Cursor cr = md.rawQuery(sql, selectionArgs);
        try {
            if (cr != null && cr.getCount() > 0) {
                cr.moveToFirst();
                return (FJ) SHp.getObj(new FJ(), cr, "_id");
            } else return null;
        } finally {
            // finally closes the cursor after mapping, including when the mapping throws.
            if (cr != null) cr.close();
        }
    }

    public Boolean del(String strFiter, String... selects) {
        // True only if the delete removed a row.
        if (md.delete("FJ", strFiter, selects) > 0) {
            return true;
        } else return false;
    }

    public Cursor searchobjs(String strFilter, String orderby, String... selects) {
        strFilter = strFilter != "" ? " where " + strFilter : strFilter;
        orderby = orderby != "" ? " order by " + orderby : orderby;
        String sql = "select *  from FJ " + strFilter + orderby;
        Cursor cr = md.rawQuery(sql, selects);
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            // Returns the cursor open on its first row for the caller to close. When nothing
            // matches, the cursor is closed and null is returned.
            return cr;
        } else {
            if (cr != null) cr.close();
            return null;
        }
    }
}
