/*
 * Nullable channel code and activation time of an attribution report result.
 */
package com.evsatro.base.common

data class AttributionReportResultEntity(
    val channelCode: String?,
    val activateTime: Long?,
)
