// Stand-in for LitePal's DataSupport (org.litepal), which no registry here serves: a real store on
// android.database.sqlite. Each model class gets one table, named after the class, with one
// column per field (String, int, long, boolean, List<String> as a JSON array). Rows come back in
// the order they were saved. As in LitePal, updateAll writes only the fields that hold a value
// other than their type's default.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static final Set<String> created = new HashSet<>();
    private static SQLiteDatabase createdIn;

    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = db(modelClass);
        return db.delete(table(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    public boolean save() {
        ContentValues values = values(false);
        SQLiteDatabase db = db(getClass());
        if (baseObjId > 0 && db.update(table(getClass()), values, "id=?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        baseObjId = db.insert(table(getClass()), null, values);
        return baseObjId > 0;
    }

    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        if (values.size() == 0) return 0;
        return db(getClass()).update(table(getClass()), values, whereClause(conditions), whereArgs(conditions));
    }

    public static class ClusterQuery {
        String[] conditions;

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, conditions);
        }
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class || type == short.class) return "INTEGER";
        if (type == float.class || type == double.class) return "REAL";
        return "TEXT";
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != createdIn) {
            created.clear();
            createdIn = db;
        }
        // Each model's table is created on its first use in this database and is never altered
        // after that, so a field added later gets no column; LitePal builds its tables from the
        // classes listed in litepal.xml.
        if (created.add(modelClass.getName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(columnType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private ContentValues values(boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                Object value = f.get(this);
                String column = f.getName().toLowerCase();
                if (skipDefaults && isDefault(value)) continue;
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer || value instanceof Long || value instanceof Short) {
                    values.put(column, ((Number) value).longValue());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof List) {
                    // Lists go into one JSON text column here; LitePal keeps a generic
                    // List<String> field in a separate table of its own.
                    values.put(column, new JSONArray((List<?>) value).toString());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static boolean isDefault(Object value) {
        if (value == null) return true;
        if (value instanceof Boolean) return !(Boolean) value;
        if (value instanceof Number) return ((Number) value).doubleValue() == 0;
        return false;
    }

    private static <T> List<T> query(Class<T> modelClass, String[] conditions) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db(modelClass).query(table(modelClass), null, whereClause(conditions), whereArgs(conditions),
                null, null, "id")) {
            List<Field> fields = fields(modelClass);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    int index = cursor.getColumnIndexOrThrow(f.getName().toLowerCase());
                    if (cursor.isNull(index)) continue;
                    Class<?> type = f.getType();
                    if (type == int.class) f.setInt(model, cursor.getInt(index));
                    else if (type == long.class) f.setLong(model, cursor.getLong(index));
                    else if (type == short.class) f.setShort(model, cursor.getShort(index));
                    else if (type == boolean.class) f.setBoolean(model, cursor.getInt(index) != 0);
                    else if (type == float.class) f.setFloat(model, cursor.getFloat(index));
                    else if (type == double.class) f.setDouble(model, cursor.getDouble(index));
                    else if (List.class.isAssignableFrom(type)) f.set(model, toList(cursor.getString(index)));
                    else f.set(model, cursor.getString(index));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static List<String> toList(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        return list;
    }
}
