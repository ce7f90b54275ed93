/*
 * Plain holder pairing a route schema with its path, without params.
 */
package com.evsatro.react.entity

class BaseRoute(
        val schema: String,
        val path: String
)
