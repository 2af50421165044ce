package com.velnoren.BLL;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps the service's {"Table":[{...},...]} rows onto the public fields of a model class, by field
 * name. Values arrive as strings; int, long and boolean fields are parsed, other field types and
 * keys with no matching field are skipped.
 */
public class JoH {

    /**
     * One object per row. Empty text, or a reply with no rows, gives an empty list.
     */
    public static <T> List<T> getObjList(Class<T> cls, String json) throws Exception {
        List<T> list = new ArrayList<>();
        JSONArray rows = getRows(json);
        for (int i = 0; i < rows.length(); i++) {
            list.add(getObj(cls.newInstance(), rows.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Fills obj from the first row. With no rows obj is returned unfilled.
     */
    public static <T> T getObj(T obj, String json) throws Exception {
        JSONArray rows = getRows(json);
        if (rows.length() > 0) {
            getObj(obj, rows.getJSONObject(0));
        }
        return obj;
    }

    public static <T> T getObj(T obj, JSONObject row) throws Exception {
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Field f;
            try {
                f = obj.getClass().getField(key);
            } catch (NoSuchFieldException e) {
                continue;
            }
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                continue;
            }
            Object v = row.isNull(key) ? null : row.get(key);
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(obj, v == null ? null : v.toString());
            } else if (v == null || v.toString().trim().equals("")) {
                continue;
            } else if (t == int.class || t == Integer.class) {
                f.set(obj, Integer.parseInt(v.toString().trim()));
            } else if (t == long.class || t == Long.class) {
                f.set(obj, Long.parseLong(v.toString().trim()));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(obj, Boolean.parseBoolean(v.toString().trim()));
            }
        }
        return obj;
    }

    /**
     * The "Table" array; empty text or a reply without it gives no rows.
     */
    private static JSONArray getRows(String json) throws Exception {
        if (json == null || json.trim().equals("")) {
            return new JSONArray();
        }
        JSONArray rows = new JSONObject(json).optJSONArray("Table");
        return rows == null ? new JSONArray() : rows;
    }
}
