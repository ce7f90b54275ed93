/*
 * Holds the channel name read from the app's manifest metadata and checks it against a
 * comma-separated blacklist from MemoryManagerUtils. init must run before getChannel or
 * checkInBlacklist; until then the channel stays empty and the blacklist check returns false.
 */
package com.evsatro.core.utils

import android.content.Context
import android.content.pm.PackageManager

object PZChannelUtils {

    private var mPZChannelValue = ""

    @JvmStatic
    fun init(context: Context) {
        // 获取metadata配置管道标识
        val info = context.packageManager
            .getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        mPZChannelValue = info.metaData.getString("PZ_CHANNEL") ?: ""
    }

    @JvmStatic
    fun getChannel() : String {
        return mPZChannelValue
    }

    /**
     * 当前渠道是否在黑名单内
     */
    @JvmStatic
    fun checkInBlacklist() : Boolean {
        try{
            val currentChannel = getChannel()
            if (currentChannel.isEmpty()) {
                return false
            }
            val channelBlacklist = MemoryManagerUtils.getInstance().getChannelBlacklist() ?: return false
            // Matching ignores case and the spaces around entries, so " Foo , bar" blacklists the
            // channel BAR.
            val blacklist = channelBlacklist.lowercase().split(",").map { it.trim() }
            return blacklist.contains(currentChannel.lowercase())
        }catch (e:Exception){
            return false
        }
    }
}
