/*
 * Exposes SharedPreferences-style storage to React Native through SPUtils. Every method first
 * picks an SPUtils instance through getSpUtils, then delegates a single put, get, remove or
 * contains call. JS numbers arrive as doubles: put methods narrow them to int, long or float, and
 * get methods widen the stored value back to double.
 */
package com.evsatro.pzds.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.pzds.react.NativeStorageSpec;

/**
 * 通用持久化存储 RN Module
 * <p>
 * 底层使用 {@link SPUtils}。
 * <p>
 * 入参 {@code name} 可选：
 * <ul>
 *     <li>为空：使用 SPUtils 全局默认实例</li>
 *     <li>非空：使用指定名字的独立 SP 文件，便于与其他模块隔离</li>
 * </ul>
 */
@ReactModule(name = "NativeStorage")
public class NativeStorageModule extends NativeStorageSpec {

    public NativeStorageModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * A null name and an empty name both select the default instance.
     */
    private SPUtils getSpUtils(String name) {
        if (name == null || name.isEmpty()) {
            return SPUtils.getInstance();
        }
        return SPUtils.getInstance(name);
    }

    // ==================== String ====================

    @Override
    public void putString(String key, String value, String name) {
        getSpUtils(name).put(key, value);
    }

    @Override
    public void putStringCommit(String key, String value, String name) {
        // The Commit variants call SPUtils.putCommit, while the other put methods call put.
        getSpUtils(name).putCommit(key, value);
    }

    @Override
    public String getString(String key, String name) {
        return getSpUtils(name).getString(key);
    }

    // ==================== Int / Long / Float ====================

    @Override
    public void putInt(String key, double value, String name) {
        // The Java narrowing cast truncates toward zero and saturates at the int limits. For
        // example, 3.9 is stored as 3, -3.9 as -3, and 1e12 as 2147483647.
        getSpUtils(name).put(key, (int) value);
    }

    @Override
    public double getInt(String key, String name) {
        // The stored int widens to double exactly.
        return getSpUtils(name).getInt(key);
    }

    @Override
    public void putLong(String key, double value, String name) {
        // Doubles hold integers exactly only up to 2^53, so larger JS values may already be
        // rounded before the long cast.
        getSpUtils(name).put(key, (long) value);
    }

    @Override
    public double getLong(String key, String name) {
        return getSpUtils(name).getLong(key);
    }

    @Override
    public void putFloat(String key, double value, String name) {
        // Narrowing to float loses precision. For example, 0.1 is stored as a float and reads back
        // through getFloat as 0.10000000149011612.
        getSpUtils(name).put(key, (float) value);
    }

    @Override
    public double getFloat(String key, String name) {
        return getSpUtils(name).getFloat(key);
    }

    // ==================== Boolean ====================

    @Override
    public void putBool(String key, boolean value, String name) {
        getSpUtils(name).put(key, value);
    }

    @Override
    public void putBoolCommit(String key, boolean value, String name) {
        getSpUtils(name).putCommit(key, value);
    }

    @Override
    public boolean getBool(String key, String name) {
        return getSpUtils(name).getBoolean(key);
    }

    // ==================== 通用 ====================

    @Override
    public void remove(String key, String name) {
        getSpUtils(name).remove(key);
    }

    @Override
    public boolean contains(String key, String name) {
        return getSpUtils(name).contains(key);
    }

}
