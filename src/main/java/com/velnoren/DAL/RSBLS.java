/*
 * Stores SBLS rows locally. A row is identified by the pair SBZ_CODE and CREATE_TIME, not by one
 * code. The constructor opens a writable database through Dbhp. inser and up match on that pair.
 * searchobj maps the first match to an SBLS object, and searchobjs returns an open cursor without
 * any ordering.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnoren.MODELS.SBLS;

public class RSBLS {
    protected SQLiteDatabase md;

    public RSBLS(Context cte) {
        Dbhp dbhp = new Dbhp(cte);
        md = dbhp.getWritableDatabase();
    }

    public SBLS inser(SBLS sbls) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, sbls, "_id");
        // _id is removed so SQLite assigns the key on insert.
        cv.remove("_id");
        md.insert("SBLS", null, cv);
        // The row is read back by both SBZ_CODE and CREATE_TIME, so two records for the same code
        // at different times are told apart. String.valueOf turns a null time into the text
        // "null".
        SBLS nid = searchobj("SBZ_CODE=? and CREATE_TIME=?", sbls.SBZ_CODE, String.valueOf(sbls.CREATE_TIME));
        return nid;
    }

    public Boolean up(SBLS sbls) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, sbls, "_id");
        cv.remove("_id");
        // Matches on both key columns and returns true regardless of the number of rows updated.
        md.update("SBLS", cv, "SBZ_CODE=? and CREATE_TIME=?", new String[]{sbls.SBZ_CODE, sbls.CREATE_TIME});
        return true;
    }

    public SBLS searchobj(String strFilter, String... selectionArgs) {
        String sql = "select * from SBLS where " + strFilter;
        Cursor cr = md.rawQuery(sql, selectionArgs);
        try {
            if (cr != null && cr.getCount() > 0) {
                cr.moveToFirst();
                return (SBLS) SHp.getObj(new SBLS(), cr, "_id");
            } else return null;
        } finally {
            // Closing in finally frees the cursor even if mapping fails.
            if (cr != null) cr.close();
        }
    }

    public Boolean del(String strFiter, String... selects) {
        // True only if some row was deleted.
        if (md.delete("SBLS", strFiter, selects) > 0) {
            return true;
        } else return false;
    }

    public Cursor searchobjs(String strFilter, String... selects) {
        strFilter = strFilter != "" ? " where " + strFilter : strFilter;
        // This query takes no ordering argument, so row order is whatever SQLite returns.
        String sql = "select *  from SBLS " + strFilter;
        Cursor cr = md.rawQuery(sql, selects);
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            // Returns the open cursor positioned on its first row for the caller to close, or null
            // when no rows match.
            return cr;
        } else {
            if (cr != null) cr.close();
            return null;
        }
    }
}
