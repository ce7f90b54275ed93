/*
 * Reads and writes debug settings in SPUtils storage; getServerEnv returns defaultEnv until
 * saveServerEnv has stored a value.
 */
package com.evsatro.core.utils

object DebugHelper {
    private const val KEY_DEBUG_SERVER_ENV = "debug.server_env"

    @JvmStatic
    fun getH5HostCache(): String = SPUtils.getInstance().getString("h5HostCache", "")

    @JvmStatic
    fun saveServerEnv(env: Int) = SPUtils.getInstance().put(KEY_DEBUG_SERVER_ENV, env)

    @JvmStatic
    fun getServerEnv(defaultEnv: Int): Int = SPUtils.getInstance().getInt(KEY_DEBUG_SERVER_ENV, defaultEnv)
}
