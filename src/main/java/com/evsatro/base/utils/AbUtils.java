/*
 * Static helper for reporting an A/B test entry, keyed by that entry's id.
 */
package com.evsatro.base.utils;

/**
 * Ab测试工具类
 */
public class AbUtils {


    public static void AbBuriedPoint(String abId){  //abId:入口ab的id
    }

}
