/*
 * Reads and writes Place rows through a writable database from Dbhp, copying between Place fields
 * and columns with SHp. Insert and update match rows by PLA_CODE, and the _id key is always left
 * to SQLite.
 */
package youdao.haira.smarthome.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import youdao.haira.smarthome.MODELS.Place;

public class RPlace {
    protected SQLiteDatabase md;

    public RPlace(Context context) {
        Dbhp dbhp = new Dbhp(context);
        this.md = dbhp.getWritableDatabase();
    }

    public Place inser(Place u) {
        ContentValues v = new ContentValues();
        SHp.SetValue(v, u, "_id");
        // _id is removed so SQLite assigns it on insert and the update does not overwrite the
        // stored key.
        v.remove("_id");
        md.insert("Place", null, v);
        String c = u.PLA_CODE;
        // Re-reads the row by PLA_CODE so the caller gets the assigned _id. If several rows share
        // the code, the first one the query returns is given back, and null comes back when no row
        // matches.
        return searchobj("PLA_CODE=?", c);
    }

    public Boolean up(Place u) {
        ContentValues v = new ContentValues();
        SHp.SetValue(v, u, "_id");
        v.remove("_id");
        md.update("Place", v, "PLA_CODE=?",
                new String[] { u.PLA_CODE});
        // Returns true whatever number of rows was updated, zero included.
        return true;
    }

    /**
     * ws is a raw SQL condition whose ? marks are bound in order from sa. The cursor is closed on
     * both paths, and no match gives null.
     */
    public Place searchobj(String ws, String... sa) {
        String s = "select * from Place where " + ws;
        Cursor c = md.rawQuery(s, sa);
        Place obj = null;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            obj = (Place) SHp.getObj(new Place(), c, "_id");
            c.close();
        }else {
            if (c != null)
                c.close();
            return null;
        }
        return obj;
    }

    public Boolean del(String ws, String... sa) {
        int c = md.delete("Place", ws, sa);
        return (c > 0) ? true : false;
    }

    /**
     * An empty ws or order adds no clause. The result is either a cursor already on its first row
     * or null when there are no rows, and the caller must close a non-null cursor.
     */
    public Cursor searchobjs(String ws, String order, String... sa) {
        String s = "select *  from Place " + ((!"".equals(ws)) ? (" where " + ws) : ws)
                + ((!"".equals(order)) ? (" order by " + order) : order);
        Cursor c = md.rawQuery(s, sa);
        if (c != null && c.getCount() > 0)
            c.moveToFirst();
        else {
            if (c != null)
                c.close();
            c = null;
        }
        return c;
    }
}
