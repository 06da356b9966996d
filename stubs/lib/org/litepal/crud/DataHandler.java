// Stand-in for LitePal (org.litepal.crud.DataHandler): the SQLite work behind LitePal and
// LitePalSupport. Each stored class gets a table named after the class, with an "id" primary key and
// a column per declared non-static, non-transient field of a simple type (numbers, boolean, char,
// String, Date, byte[]). Tables are made, and missing columns added, when needed. Values always go
// to SQLite as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataHandler {

    private static final String ID = "id";

    private DataHandler() {
    }

    /**
     * Every stored object of the class, in the order they were saved.
     */
    public static <T> List<T> findAll(SQLiteDatabase db, Class<T> modelClass) {
        String table = ensureTable(db, modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(table), null, null, null, null, null, ID + " ASC")) {
            List<Field> fields = columnFields(modelClass);
            while (cursor.moveToNext()) {
                T object = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        readField(cursor, index, field, object);
                    }
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                if (object instanceof LitePalSupport) {
                    assignId((LitePalSupport) object, id);
                }
                result.add(object);
            }
        }
        return result;
    }

    /**
     * Deletes the rows of the class's table matching conditions[0] (a where clause with ?
     * placeholders, the rest of conditions being their values), or every row without conditions.
     *
     * @return the number of rows deleted
     */
    public static int deleteAll(SQLiteDatabase db, Class<?> modelClass, String... conditions) {
        String table = ensureTable(db, modelClass);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return db.delete(quote(table), where, args);
    }

    /**
     * Inserts the object's row, or updates it when the object was saved before.
     *
     * @return false when SQLite refused the row
     */
    static boolean save(SQLiteDatabase db, LitePalSupport object) {
        String table = ensureTable(db, object.getClass());
        ContentValues values = toValues(object);
        if (object.baseObjId > 0) {
            int rows = db.update(quote(table), values, ID + " = ?", new String[]{String.valueOf(object.baseObjId)});
            if (rows > 0) {
                return true;
            }
        }
        long id = db.insert(quote(table), null, values);
        if (id == -1) {
            return false;
        }
        assignId(object, id);
        return true;
    }

    /**
     * LitePal builds and upgrades tables from the classes and the version listed in litepal.xml.
     * This stub instead makes a class's table on each use and adds any new field as a column. It
     * never drops or retypes a column.
     */
    private static String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        List<Field> fields = columnFields(modelClass);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            create.append(", ").append(quote(field.getName())).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(create.append(')').toString());

        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName())
                        + ' ' + columnType(field.getType()));
            }
        }
        return table;
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    /**
     * Fields stored as columns: declared in the class and its superclasses below LitePalSupport,
     * not static, not transient, of a supported type, other than the id.
     */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || isIdField(field) || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isIdField(Field field) {
        Class<?> type = field.getType();
        return ID.equalsIgnoreCase(field.getName())
                && (type == int.class || type == Integer.class || type == long.class || type == Long.class);
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static ContentValues toValues(Object object) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(object.getClass())) {
                String name = quote(field.getName());
                Object value = field.get(object);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Character) {
                    values.put(name, value.toString());
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void readField(Cursor cursor, int index, Field field, Object object) {
        Class<?> type = field.getType();
        try {
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(object, null);
                }
                return;
            }
            if (type == int.class || type == Integer.class) {
                field.set(object, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(object, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(object, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(object, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(object, cursor.getInt(index) != 0);
            } else if (type == Date.class) {
                field.set(object, new Date(cursor.getLong(index)));
            } else if (type == float.class || type == Float.class) {
                field.set(object, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(object, cursor.getDouble(index));
            } else if (type == char.class || type == Character.class) {
                String text = cursor.getString(index);
                field.set(object, text.isEmpty() ? '\0' : text.charAt(0));
            } else if (type == String.class) {
                field.set(object, cursor.getString(index));
            } else if (type == byte[].class) {
                field.set(object, cursor.getBlob(index));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            // This stub needs a no-argument constructor. LitePal can instead pick a constructor
            // that takes arguments and pass default values to it.
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a no-argument constructor", e);
        }
    }

    /**
     * Records the row id on the object, in its own id field too when it has one.
     */
    private static void assignId(LitePalSupport object, long id) {
        object.baseObjId = id;
        for (Class<?> c = object.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == int.class || field.getType() == Integer.class) {
                            field.set(object, (int) id);
                        } else {
                            field.set(object, id);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }
}
