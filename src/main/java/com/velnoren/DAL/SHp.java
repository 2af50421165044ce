/*
 * Reflection helpers that map a model class onto an SQLite table: one builds CREATE and DROP
 * statements from the declared fields, one copies field values into ContentValues, and one fills
 * an object from the current cursor row. All three skip fields whose name contains "change". They
 * treat the field named by Key as the integer column and every other field as TEXT or String, so
 * one table must use the same Key in each call.
 */
package com.velnoren.DAL;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

public class SHp {

	public static String getDTb(Class<?> cls) {
		return "DROP TABLE IF EXISTS " + cls.getSimpleName();
	}

	/**
	 * create table if not exists
	 */
	public static String getCTb(Class<?> cls, String Key) {
		String sql = "";
		StringBuilder motions = new StringBuilder();
		Field[] fields = cls.getDeclaredFields();
		if (fields != null) {
			String tbname = cls.getSimpleName();
			for (Field f : fields) {
				if (f.getName().indexOf("change") != -1) {
					continue;
				}

				String fn = "";
				if (Key.equals(f.getName())) {
					fn = Key + " INTEGER  PRIMARY KEY  autoincrement";
				} else {
					fn = f.getName() + " TEXT";
				}

				motions.append(",").append(fn);
			}
			// Every column was prefixed with a comma, so dropping the first one yields a list such
			// as "_id INTEGER PRIMARY KEY autoincrement,SSID TEXT" for fields _id and SSID with
			// Key "_id".
			String sql1 = motions.toString().replaceFirst(",", "");
			sql = "CREATE TABLE if not exists " + tbname + "(" + sql1 + ")";
		}
		return sql;

	}

	public static void SetValue(ContentValues values, Object obj, String Key) {
		Field[] fields = obj.getClass().getDeclaredFields();
		if (fields != null) {
			for (Field field : fields) {
				// 跳过名称含 change 的字段
				if (field.getName().indexOf("change") != -1) {
					continue;
				}


				try {
					Object value = field.get(obj);
					// 设置数据
					if (Key.equalsIgnoreCase(field.getName())) {
						values.put(field.getName(), (int) value);
					} else {
						values.put(field.getName(), (String) value);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 通过反射技术填充类
	 */
	public static Object getObj(Object obj, Cursor cursor, String Key) {
		try {

			Field[] fields = obj.getClass().getDeclaredFields();
			// 跳过名称含 change 的字段
			for (Field field : fields) {
				if (field.getName().indexOf("change") != -1) {
					continue;
				}

				// getColumnIndexOrThrow throws when a field has no matching column; the catch
				// below then ends the loop, so later fields stay unset and the partly filled
				// object is still returned.
				int index = cursor.getColumnIndexOrThrow(field.getName());
				if (Key.equalsIgnoreCase(field.getName())) {
					field.set(obj, (int) cursor.getInt(index));
				} else {
					field.set(obj, (String) cursor.getString(index));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
