/*
 * Carries one raw JSON string, unparsed; equality compares the exact text.
 */
package com.evsatro.base.common

data class OppoBuyerAccountAuthEvent(val json: String)
