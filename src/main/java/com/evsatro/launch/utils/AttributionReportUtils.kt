/*
 * Remembers, per report type, the day an attribution report was last saved, kept in shared
 * preferences under a key derived from the type, so isNeedReport stays true until saveReportDate
 * stores today's date.
 */
package com.evsatro.launch.utils

import com.evsatro.core.utils.DateUtils
import com.evsatro.core.utils.SPUtils

object AttributionReportUtils {

    fun getReportKey(type: String): String {
        return "attribution_report_key_" + type

    }

    fun getReportDate(type: String): String {
        val key = getReportKey(type)
        return SPUtils.getInstance().getString(key);
    }


    @JvmStatic
    fun saveReportDate(type: String) {
        val date = DateUtils.currentDateToYearMonthDay()
        val key = getReportKey(type)
        SPUtils.getInstance().put(key, date)
    }

    @JvmStatic
    fun isNeedReport(type: String): Boolean {
        val nowDate = DateUtils.currentDateToYearMonthDay()
        val savedDate = getReportDate(type)
        // A plain string comparison, so any stored value other than today's formatted date, such
        // as yesterday's, means a report is due.
        return nowDate != savedDate
    }
}
