// Part of the LitePal stand-in (no LitePal counterpart): the SQLite storage behind LitePal, FluentQuery and
// LitePalSupport. One database file through the Context given to LitePal.initialize. A bean class's table is named
// after its simple name in lower case and created on first use: `id INTEGER PRIMARY KEY AUTOINCREMENT` plus one
// column per declared non-static, non-transient field of a stored type (String, integers, boolean, float, double,
// boxed forms, byte[]), named by the lower-cased field name. A bean field named `id` mirrors the row id.
// Every call is serialised on this class.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.litepal.annotation.Column;

public final class Store {

    public static final String DEFAULT_NAME = "litepal.db";

    private static Context context;
    private static String dbName = DEFAULT_NAME;
    private static SQLiteDatabase db;
    private static final Set<String> createdTables = new HashSet<>();
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private Store() {
    }

    /** A bean class's table: its name, its column fields and its `id` field (may be null). */
    private static final class Table {
        final String name;
        final List<Field> columns = new ArrayList<>();
        Field idField;

        Table(Class<?> cls) {
            name = cls.getSimpleName().toLowerCase(Locale.ROOT);
            for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f) == null) continue;
                    f.setAccessible(true);
                    if (f.getName().equalsIgnoreCase("id")) idField = f;
                    else columns.add(f);
                }
            }
        }
    }

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // A new application context (a new process) opens its database afresh.
        if (db != null) db.close();
        db = null;
    }

    /** Switches to the named database file; the next call opens it. */
    public static synchronized void use(String name) {
        if (name.equals(dbName)) return;
        if (db != null) db.close();
        db = null;
        dbName = name;
    }

    public static synchronized <T> List<T> find(Class<T> cls, String[] conditions, String order, String limit) {
        Table t = table(cls);
        List<T> rows = new ArrayList<>();
        try (Cursor c = database(t).query('"' + t.name + '"', null, where(conditions), args(conditions), null, null, order, limit)) {
            int idIndex = c.getColumnIndexOrThrow("id");
            while (c.moveToNext()) {
                T bean = newInstance(cls);
                for (Field f : t.columns) {
                    int i = c.getColumnIndex(column(f));
                    if (i >= 0) read(c, i, bean, f);
                }
                if (t.idField != null) read(c, idIndex, bean, t.idField);
                if (bean instanceof LitePalSupport) ((LitePalSupport) bean).baseObjId = c.getLong(idIndex);
                rows.add(bean);
            }
        }
        return rows;
    }

    static synchronized boolean save(LitePalSupport bean) {
        Table t = table(bean.getClass());
        SQLiteDatabase d = database(t);
        ContentValues values = new ContentValues();
        try {
            for (Field f : t.columns) put(values, column(f), f.get(bean));
            long id = bean.baseObjId;
            if (id > 0) {
                if (d.update('"' + t.name + '"', values, "id = ?", new String[]{String.valueOf(id)}) == 0) return false;
            } else if ((id = d.insert('"' + t.name + '"', null, values)) == -1) {
                return false;
            }
            bean.baseObjId = id;
            if (t.idField != null) {
                Class<?> type = t.idField.getType();
                t.idField.set(bean, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
            }
            return true;
        } catch (SQLException e) {
            return false;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized int update(Class<?> cls, ContentValues values, String... conditions) {
        Table t = table(cls);
        return database(t).update('"' + t.name + '"', values, where(conditions), args(conditions));
    }

    public static synchronized int delete(Class<?> cls, long id) {
        Table t = table(cls);
        return database(t).delete('"' + t.name + '"', "id = ?", new String[]{String.valueOf(id)});
    }

    private static Table table(Class<?> cls) {
        Table t = tables.get(cls);
        if (t == null) tables.put(cls, t = new Table(cls));
        return t;
    }

    /** The open database, with the table of t created if it is not there yet. */
    private static SQLiteDatabase database(Table t) {
        if (db == null || !db.isOpen()) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
            db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        if (createdTables.add(t.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(t.name)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : t.columns) {
                sql.append(", \"").append(column(f)).append("\" ").append(sqlType(f));
                Column col = f.getAnnotation(Column.class);
                if (col != null && col.unique()) sql.append(" UNIQUE");
            }
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to a
            // bean later gets no column, and find skips it. LitePal instead changes its tables
            // when the version in litepal.xml goes up.
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Field f) {
        Class<?> c = f.getType();
        if (c == String.class) return "TEXT";
        if (c == int.class || c == long.class || c == short.class || c == boolean.class
                || c == Integer.class || c == Long.class || c == Short.class || c == Boolean.class) return "INTEGER";
        if (c == float.class || c == double.class || c == Float.class || c == Double.class) return "REAL";
        if (c == byte[].class) return "BLOB";
        return null;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof String) values.put(key, (String) v);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) values.put(key, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(key, ((Number) v).longValue());
        else values.put(key, (byte[]) v);
    }

    private static void read(Cursor c, int i, Object bean, Field f) {
        Class<?> type = f.getType();
        Object v;
        if (c.isNull(i)) {
            if (type.isPrimitive()) return;
            v = null;
        } else if (type == String.class) v = c.getString(i);
        else if (type == boolean.class || type == Boolean.class) v = c.getLong(i) != 0;
        else if (type == int.class || type == Integer.class) v = c.getInt(i);
        else if (type == long.class || type == Long.class) v = c.getLong(i);
        else if (type == short.class || type == Short.class) v = c.getShort(i);
        else if (type == float.class || type == Float.class) v = c.getFloat(i);
        else if (type == double.class || type == Double.class) v = c.getDouble(i);
        else v = c.getBlob(i);
        try {
            f.set(bean, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds a bean through its shortest constructor, given "" for String, zero/false for primitives, else null. */
    private static <T> T newInstance(Class<T> cls) {
        Constructor<?> best = null;
        for (Constructor<?> k : cls.getDeclaredConstructors()) {
            if (!k.isSynthetic() && (best == null || k.getParameterTypes().length < best.getParameterTypes().length)) best = k;
        }
        if (best == null) throw new IllegalStateException("no constructor for " + cls);
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == String.class) args[i] = "";
            else if (types[i].isPrimitive()) args[i] = Array.get(Array.newInstance(types[i], 1), 0);
        }
        try {
            best.setAccessible(true);
            return cls.cast(best.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
