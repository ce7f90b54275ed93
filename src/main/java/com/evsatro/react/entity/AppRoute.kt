/*
 * Holds a parsed route: schema, path, optional Bundle params and the source URL.
 */
package com.evsatro.react.entity

import android.os.Bundle

data class AppRoute(
        val schema: String,
        val path: String,
        val params: Bundle?,
        val originalUrl: String
)
