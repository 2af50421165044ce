/*
 * Stores and looks up kt_wifi rows in a local SQLite table, using one writable database opened in
 * the constructor for every call. Writes copy the model's fields into ContentValues through
 * SHp.SetValue. Reads fill a new model from the first cursor row through SHp.getObj. inser adds a
 * row and then re-reads it by SSID, and up rewrites the row whose SSID matches the object.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnoren.MODELS.kt_wifi;

public class RWifi {
	protected SQLiteDatabase md;

	public RWifi(Context context) {
		md = new Dbhp(context).getWritableDatabase();
	}

	public kt_wifi inser(kt_wifi obj) {
		ContentValues values = new ContentValues();

		SHp.SetValue(values, obj, "_id");
		// _id is dropped so SQLite assigns the autoincrement key on insert, and so an update never
		// overwrites an existing key.
		values.remove("_id");
		md.insert("kt_wifi", null, values);
		return searchobj("SSID=?", obj.SSID);
	}

	public Boolean up(kt_wifi obj) {
		ContentValues values = new ContentValues();

		SHp.SetValue(values, obj, "_id");
		values.remove("_id");
		md.update("kt_wifi", values, "SSID=?",
				new String[] { obj.SSID });
		return true;
	}

	public kt_wifi searchobj(String where, String... args) {
		String sql = "select * from kt_wifi  "
				+ (!"".equals(where) ? (" where " + where) : where);
		Cursor cursor = md.rawQuery(sql, args);
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				return (kt_wifi) SHp.getObj(new kt_wifi(), cursor,
						"_id");
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}

	public Boolean del(String where, String... args) {
		int rows = md.delete("kt_wifi", where, args);
		if (rows > 0) {
			return true;
		}
		return false;
	}

	public Cursor searchobjs(String where, String order, String... args) {
		String sql = "select *  from kt_wifi "
				+ (!"".equals(where) ? (" where " + where) : where)
				+ (!"".equals(order) ? (" order by " + order) : order);

		Cursor cursor = md.rawQuery(sql, args);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// The cursor stays open on its first row and the caller must close it; null means no
			// rows matched.
			return cursor;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}
}
