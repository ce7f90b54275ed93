/*
 * Checks through the PackageManager whether the Alipay app is installed, looked up by its package
 * name.
 */
package com.evsatro.sign.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 支付宝
 */
public class AlipayUtils {

    private volatile static AlipayUtils instance;


    private AlipayUtils() {
    }

    /**
     * Lazily created shared instance. The class holds no state, so the instance only gives access
     * to the checks.
     */
    public static AlipayUtils getInstance() {
        /*
         * 双重检查锁单例，确保单例的唯一性
         * */
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 工具类
     * 获取是否安装支付宝包
     * @return true：  安装   false： 未安装
     */
    public boolean isAlipayInstalled(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws when the package is not installed, and that or any other
            // exception turns into false.
            pm.getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same check as the Context overload. An Activity argument selects this overload because it is
     * the more specific type.
     */
    public boolean isAlipayInstalled(Activity context) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
