/*
 * Stores DJS rows locally, keyed for lookups by CODE. It opens the database through Dbhp and
 * follows the same pattern as the other repositories. inser writes a row and then fetches it by
 * CODE so the returned object carries the database-assigned _id. searchobjs hands back an open
 * cursor for list views.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnoren.MODELS.DJS;

public class RDJS {
    protected SQLiteDatabase md;

    public RDJS(Context cte) {
        Dbhp dbhp = new Dbhp(cte);
        md = dbhp.getWritableDatabase();
    }

    public DJS inser(DJS djs) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, djs, "_id");
        // _id is dropped from the values so SQLite assigns it on insert.
        cv.remove("_id");
        md.insert("DJS", null, cv);
        DJS nid = searchobj("CODE=?", djs.CODE);
        return nid;
    }

    public Boolean up(DJS djs) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, djs, "_id");
        cv.remove("_id");
        // Matches rows by CODE only and returns true even when no row was changed.
        md.update("DJS", cv, "CODE=?", new String[]{djs.CODE});
        return true;
    }

    public DJS searchobj(String strFilter, String... selectionArgs) {
        String sql = "select * from DJS where " + strFilter;
        Cursor cr = md.rawQuery(sql, selectionArgs);
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            DJS obj = (DJS) SHp.getObj(new DJS(), cr, "_id");
            // The cursor is closed before returning the mapped object, and in the empty branch
            // too, so no cursor is left open on either path.
            cr.close();
            return obj;
        } else {
            if (cr != null) cr.close();
            return null;
        }
    }

    public Boolean del(String strFiter, String... selects) {
        // True only when at least one row was removed.
        if (md.delete("DJS", strFiter, selects) > 0) {
            return true;
        } else return false;
    }

    public Cursor searchobjs(String strFilter, String orderby, String... selects) {
        strFilter = strFilter != "" ? " where " + strFilter : strFilter;
        orderby = orderby != "" ? " order by " + orderby : orderby;
        // This table's key column is already named _id, so no alias is needed for cursor adapters.
        String sql = "select *  from DJS " + strFilter + orderby;
        Cursor cr = md.rawQuery(sql, selects);
        if (cr != null && cr.getCount() > 0) {
            cr.moveToFirst();
            // An open cursor on the first row is returned for the caller to close; no match gives
            // null with the cursor already closed.
            return cr;
        } else {
            if (cr != null) cr.close();
            return null;
        }
    }
}
