/*
 * Maps plain objects to SQLite by reflection. Each class gets a table named after its simple name,
 * with one untyped column per non-static, non-transient field declared on the class itself;
 * inherited fields are not included. table creates the table the first time this Db instance meets
 * a class, values turns a bean into column values, and query rebuilds beans through a no-arg
 * constructor. update and findById need the bean to have an id field.
 */
package com.norrolio.arad.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存 bean 的小型 SQLite 存储：一个类一张表（表名是类名），每个非静态字段一列，id 字段是主键
 */
public class Db {

	private final SQLiteDatabase db;
	/**
	 * Classes whose CREATE TABLE has already run in this instance, so the statement runs once per
	 * class.
	 */
	private final List<Class<?>> created = new ArrayList<Class<?>>();

	public Db(Context context, String name) {
		db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
	}

	public void save(Object bean) {
		// A duplicate id violates the primary key; SQLiteDatabase.insert then returns -1 instead
		// of throwing, and no row is written.
		db.insert(table(bean.getClass()), null, values(bean));
	}

	/** 按 id 更新 */
	public void update(Object bean) {
		// The where clause targets the row whose id equals the bean's current id value, passed as
		// String.valueOf text.
		db.update(table(bean.getClass()), values(bean), "id=?", new String[]{String.valueOf(get(field(bean.getClass(), "id"), bean))});
	}

	/** 没有时返回 null */
	public <T> T findById(Class<T> type, Object id) {
		List<T> list = query(type, "id=?", new String[]{String.valueOf(id)});
		// Only the first matching row, in rowid order, is returned.
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findAll(Class<T> type) {
		return query(type, null, null);
	}

	public void deleteByWhere(Class<?> type, String where) {
		db.delete(table(type), where, null);
	}

	private <T> List<T> query(Class<T> type, String where, String[] args) {
		List<T> list = new ArrayList<T>();
		// Ordering by rowid returns rows in insertion order.
		Cursor cursor = db.query(table(type), null, where, args, null, null, "rowid");
		try {
			while (cursor.moveToNext()) {
				T bean = type.newInstance();
				for (Field f : fields(type)) {
					int i = cursor.getColumnIndex(f.getName());
					Class<?> c = f.getType();
					// A column missing from the table, or holding NULL, leaves the field at its
					// constructor default.
					if (i < 0 || cursor.isNull(i)) {
						continue;
					} else if (c == String.class) {
						f.set(bean, cursor.getString(i));
					} else if (c == double.class || c == Double.class) {
						f.set(bean, cursor.getDouble(i));
					} else if (c == float.class || c == Float.class) {
						f.set(bean, cursor.getFloat(i));
					} else if (c == long.class || c == Long.class) {
						f.set(bean, cursor.getLong(i));
					} else if (c == boolean.class || c == Boolean.class) {
						// values stores booleans as 1 or 0, so any nonzero value reads back as
						// true.
						f.set(bean, cursor.getInt(i) != 0);
					} else {
						// Any other field type is read as an int.
						f.set(bean, cursor.getInt(i));
					}
				}
				list.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures, such as a class with no accessible no-arg constructor, surface
			// as IllegalStateException.
			throw new IllegalStateException(e);
		} finally {
			// The cursor is closed in finally so it is released even when bean creation fails.
			cursor.close();
		}
		return list;
	}

	/** 表名，第一次用到时建表 */
	private String table(Class<?> type) {
		String name = type.getSimpleName();
		if (!created.contains(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
			for (Field f : fields(type)) {
				// Columns have no declared type, and only id gets PRIMARY KEY. For example, fields
				// id and name give CREATE TABLE IF NOT EXISTS User (id PRIMARY KEY, name).
				sql.append(f.getName()).append(f.getName().equals("id") ? " PRIMARY KEY, " : ", ");
			}
			// The trailing ", " is cut before the closing parenthesis is added.
			db.execSQL(sql.substring(0, sql.length() - 2) + ")");
			created.add(type);
		}
		return name;
	}

	private ContentValues values(Object bean) {
		ContentValues values = new ContentValues();
		for (Field f : fields(bean.getClass())) {
			Object v = get(f, bean);
			if (v == null) {
				values.putNull(f.getName());
			} else if (v instanceof Boolean) {
				values.put(f.getName(), (Boolean) v ? 1 : 0);
			} else if (v instanceof Number) {
				// Every number, including ints and longs, is stored through doubleValue.
				values.put(f.getName(), ((Number) v).doubleValue());
			} else {
				// Any other type is stored as its toString text.
				values.put(f.getName(), v.toString());
			}
		}
		return values;
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : type.getDeclaredFields()) {
			// Static and transient fields are left out of both the table and the values.
			if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static Field field(Class<?> type, String name) {
		for (Field f : fields(type)) {
			if (f.getName().equals(name)) {
				return f;
			}
		}
		// update reaches this when the bean has no id field.
		throw new IllegalArgumentException(type + " has no " + name);
	}

	private static Object get(Field f, Object bean) {
		try {
			return f.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
