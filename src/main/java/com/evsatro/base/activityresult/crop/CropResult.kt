/*
 * Carries a crop's cancelled flag and, on success, its output file path.
 */
package com.evsatro.base.activityresult.crop

data class CropResult(
    val cancelled: Boolean,
    val filePath: String? = null
)
