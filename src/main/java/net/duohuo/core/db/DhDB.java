/*
 * Maps plain beans to SQLite rows by reflection. Each public method finds its table through
 * table(), which creates the table on first use in this instance. Only the non-static int, long,
 * boolean, double and String fields declared on the class itself are read or written, as listed by
 * fields(). save and update key rows by the int field named id. Booleans are stored as 0 and 1,
 * and query arguments are turned into strings the same way.
 */
package net.duohuo.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores beans in SQLite: one table per bean class (its simple name), one column per int, long,
 * boolean, double or String field; an int field "id" is the autoincrement primary key.
 */
public class DhDB {
    private final SQLiteDatabase db;
    /**
     * Classes whose create statement already ran on this instance; a new DhDB runs it again, which
     * "if not exists" turns into a no-op.
     */
    private final Set<Class<?>> tables = new HashSet<>();

    public DhDB(Context context) {
        // onCreate and onUpgrade do nothing, because tables are made lazily. An existing table
        // keeps its columns when fields are added later.
        db = new SQLiteOpenHelper(context, "dhdb.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * The first row matching where (which may carry its own order by / limit), or null.
     */
    public synchronized <T> T queryFrist(Class<T> clazz, String where, Object... args) {
        // Reads every match before taking the first, so put "limit 1" in where to read just one
        // row.
        List<T> list = queryList(clazz, where, args);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * where is pasted after "where" as is and cannot be empty; use "1=1" for all rows. args bind
     * to the ? marks in order.
     */
    public synchronized <T> List<T> queryList(Class<T> clazz, String where, Object... args) {
        String[] selectionArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Booleans become "1" or "0" to match how values() stores them. A null arg becomes the
            // text "null", not SQL NULL.
            selectionArgs[i] = args[i] instanceof Boolean ? ((Boolean) args[i] ? "1" : "0") : String.valueOf(args[i]);
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("select * from " + table(clazz) + " where " + where, selectionArgs)) {
            while (cursor.moveToNext()) {
                // The bean class needs a no-arg constructor.
                T bean = clazz.getDeclaredConstructor().newInstance();
                for (Field f : fields(clazz)) {
                    int i = cursor.getColumnIndex(f.getName());
                    Class<?> type = f.getType();
                    // A missing column or a SQL NULL leaves the field at its constructor value.
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    if (type == int.class) {
                        f.setInt(bean, cursor.getInt(i));
                    } else if (type == long.class) {
                        f.setLong(bean, cursor.getLong(i));
                    } else if (type == boolean.class) {
                        f.setBoolean(bean, cursor.getInt(i) != 0);
                    } else if (type == double.class) {
                        f.setDouble(bean, cursor.getDouble(i));
                    } else {
                        // Only String fields reach here, since fields() admits no other type.
                        f.set(bean, cursor.getString(i));
                    }
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /**
     * Inserts the bean (and sets its new id), or updates it when its id is already set.
     */
    public synchronized void save(Object bean) {
        try {
            Field id = idField(bean.getClass());
            // An id above 0 means the row exists; 0 or a negative id inserts.
            if (id != null && id.getInt(bean) > 0) {
                update(bean);
                return;
            }
            // values() leaves id out, so SQLite assigns it. For example, a new bean with id 0 is
            // inserted as row 7 and gets id 7, and a second save updates row 7. On failure insert
            // returns -1, which becomes the id.
            long rowId = db.insert(table(bean.getClass()), null, values(bean));
            if (id != null) {
                id.setInt(bean, (int) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized void update(Object bean) {
        try {
            // Needs an int id field. The row is matched by its value, and every other column is
            // overwritten.
            db.update(table(bean.getClass()), values(bean), "id = ?", new String[]{String.valueOf(idField(bean.getClass()).getInt(bean))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private String table(Class<?> clazz) {
        // Tables are named by simple name, so two classes with the same simple name share one
        // table.
        String name = clazz.getSimpleName();
        if (tables.add(clazz)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + name + " (");
            for (Field f : fields(clazz)) {
                Class<?> type = f.getType();
                // An int id is the key; String maps to text, double to real, and int, long and
                // boolean to integer. For example, class Note { int id; String title; boolean
                // done; } gives create table if not exists Note (id integer primary key
                // autoincrement,title text,done integer).
                sql.append(f.getName()).append(f.getName().equals("id") && type == int.class ? " integer primary key autoincrement"
                        : type == String.class ? " text" : type == double.class ? " real" : " integer").append(',');
            }
            // Turns the trailing comma into the closing parenthesis.
            sql.setCharAt(sql.length() - 1, ')');
            db.execSQL(sql.toString());
        }
        return name;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        // Declared fields only, so inherited fields and boxed types such as Integer are not
        // stored.
        for (Field f : clazz.getDeclaredFields()) {
            Class<?> type = f.getType();
            if (!Modifier.isStatic(f.getModifiers()) && (type == int.class || type == long.class || type == boolean.class || type == double.class || type == String.class)) {
                // Lets private fields be read and written.
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field idField(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals("id") && f.getType() == int.class) {
                return f;
            }
        }
        return null;
    }

    private static ContentValues values(Object bean) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(bean.getClass())) {
            Object value = f.get(bean);
            if (f.getName().equals("id") && f.getType() == int.class) {
                // id is never written, so inserts get an autoincrement value and updates keep the
                // key.
                continue;
            }
            if (value instanceof Boolean) {
                values.put(f.getName(), (Boolean) value ? 1 : 0);
            } else {
                // Numbers are passed as text; SQLite's integer and real column affinity stores
                // them as numbers.
                values.put(f.getName(), value == null ? null : value.toString());
            }
        }
        return values;
    }
}
