/*
 * Wraps one non-null token string; equality and hashCode compare only that token.
 */
package com.evsatro.base.common

data class OppoAccountAuthData(val opBuyToken: String)
