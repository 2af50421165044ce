/*
 * Stores Users rows locally, keyed by GUS_CODE for reads and writes. The constructor opens a
 * writable database through Dbhp. inser writes a user and reads it back by GUS_CODE to return the
 * row with its generated GUS_ID. up rewrites by code, del removes by any filter, and search maps
 * the first matching row to a Users object.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnoren.MODELS.Users;

public class RUSERS {

    protected SQLiteDatabase md;

    public RUSERS(Context cte) {
        Dbhp dbhp = new Dbhp(cte);
        md = dbhp.getWritableDatabase();
    }

    public Users inser(Users user) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, user, "GUS_ID");
        // GUS_ID is removed from the values so that SQLite assigns it.
        cv.remove("GUS_ID");
        md.insert("Users", null, cv);
        Users nid = search("GUS_CODE=?", user.GUS_CODE);
        return nid;
    }

    public Boolean up(Users user) {
        ContentValues cv = new ContentValues();
        SHp.SetValue(cv, user, "GUS_ID");
        cv.remove("GUS_ID");
        md.update("Users", cv, "GUS_CODE=?", new String[]{user.GUS_CODE});
        // Returns true even when no stored user has this GUS_CODE.
        return true;
    }

    public Boolean del(String strFiter, String... selects) {
        if (md.delete("Users", strFiter, selects) > 0) {
            // True only when at least one row was deleted.
            return true;
        } else return false;
    }

    public Users search(String strFilter, String... selectionArgs) {
        // Unlike the other repositories, this search adds the where keyword itself, so the filter
        // can be omitted.
        strFilter = strFilter != "" ? " where " + strFilter : strFilter;
        String sql = "select * from Users " + strFilter;
        Cursor cr = md.rawQuery(sql, selectionArgs);
        try {
            if (cr != null && cr.getCount() > 0) {
                cr.moveToFirst();
                return (Users) SHp.getObj(new Users(), cr, "GUS_ID");
            } else return null;
        } finally {
            // The cursor is closed in finally on every path out of the method.
            if (cr != null) cr.close();
        }
    }
}
