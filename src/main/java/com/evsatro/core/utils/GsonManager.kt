/*
 * Holds two lazily built Gson instances that share a date format and serialize nulls; prettyGson
 * also indents its output.
 */
package com.evsatro.core.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonManager {
    val defaultGson: Gson by lazy { GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create() }

    val prettyGson: Gson by lazy { GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().setPrettyPrinting().create() }
}
