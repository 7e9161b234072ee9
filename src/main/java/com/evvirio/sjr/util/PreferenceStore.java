/*
 * Keeps one process-wide wrapper over the private "common_data" SharedPreferences file, used to
 * store and read long, String and boolean values by key.
 */
package com.evvirio.sjr.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>模块：公共数据存取类</p>
 * <p>描述：采用最简单的SharedPreferences进行存取</p> 
 * <p>注意：所有的数据存储采用统一的SharedPreferences名称为common_data</p>
 */
public class PreferenceStore {
	
	private static PreferenceStore hps = null;
	/**
	 * Static and set in the constructor, so it stays null until getInstance has been called once.
	 */
	private static SharedPreferences sp = null;
	
	/**
	 * 属性初始化
	 */
	private PreferenceStore(Context cxt) {
		sp = cxt.getSharedPreferences("common_data", Context.MODE_PRIVATE);
	}
	
	/**
	 * 获取PreferenceStore实例
	 */
	public static PreferenceStore getInstance(Context cxt) {
		if (hps == null) {
			// Only the first caller's Context is used to open the file, and later Contexts are
			// ignored.
			hps = new PreferenceStore(cxt);
		}
		return hps;
	}
	
	/**
	 * 存取 Long
	 */
	public void saveLong(String key, long value) {
		// commit() writes to disk synchronously on the calling thread, and its success result is
		// discarded.
		sp.edit().putLong(key, value).commit();
	}
	
	/**
	 * 存取 String
	 */
	public void saveString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	/**
	 * 存取 Boolean
	 */
	public void saveBoolean(String key,boolean flag){
		sp.edit().putBoolean(key,flag).commit();
	}
	
	
	
	/**
	 * 读取 Long
	 */
	public long getLong(String key, long def) {
		return sp.getLong(key, def);
	}
	
	/**
	 * 读取String
	 */
	public String getString(String key, String def) {
		return sp.getString(key, def);
	}
	
	/**
	 * 读取Boolean
	 */
	public boolean getBoolean(String key,boolean def){
		return sp.getBoolean(key, def);
	}
}
