/*
 * Wraps SharedPreferences so writes accumulate on one shared Editor and reach storage only when
 * flush commits them. Reads go straight to SharedPreferences, so they do not see pending puts
 * until flush.
 */
package com.norrolio.arad;

import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单包装：put 之后调用 flush 才会保存
 */
public class Preferences {

	private final SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public Preferences(SharedPreferences sp) {
		this.sp = sp;
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	/** 没有该键时返回 null */
	public String getString(String key) {
		return sp.getString(key, null);
	}

	public void putString(String key, String value) {
		edit().putString(key, value);
	}

	public void putBoolean(String key, boolean value) {
		edit().putBoolean(key, value);
	}

	public void flush() {
		if (editor != null) {
			// commit writes synchronously, and clearing the editor makes the next put start a
			// fresh batch.
			editor.commit();
			editor = null;
		}
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) {
			editor = sp.edit();
		}
		return editor;
	}
}
