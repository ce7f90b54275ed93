package com.evsatro.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by file name, one instance a file. put writes in the background (apply),
 * putCommit writes before it returns (commit). Missing keys read as "", -1 or false unless a
 * default is given.
 */
public final class SPUtils {

    /**
     * A file of its own for device identity, which clear() on the default file leaves alone.
     */
    public static final String STORE_DEVICE_ID = "store_device_id";

    private static final String DEFAULT_NAME = "spUtils";

    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();

    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        context = Utils.getContext();
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * A blank name means the default file, of the application Utils holds (a new one, as each test
     * under Robolectric has, gets its own instances).
     */
    public static synchronized SPUtils getInstance(String spName) {
        if (spName == null || spName.trim().isEmpty()) {
            spName = DEFAULT_NAME;
        }
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null || spUtils.context != Utils.getContext()) {
            spUtils = new SPUtils(spName);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putCommit(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void putCommit(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void putCommit(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return sp.getFloat(key, -1f);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    public void clearCommit() {
        sp.edit().clear().commit();
    }
}
