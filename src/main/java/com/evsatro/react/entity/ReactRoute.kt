package com.evsatro.react.entity

/**
 * Data class, so routes with equal module and page compare equal.
 */
data class ReactRoute(
        val module: String,
        val page: String
)
