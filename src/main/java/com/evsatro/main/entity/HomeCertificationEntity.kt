/*
 * Gson-mapped home certification data: two nullable lists of CertificationInfo, whose elements may
 * themselves be null.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HomeCertificationEntity(
    @SerializedName("certification")
    val certification: List<CertificationInfo?>?,
    @SerializedName("userCommend")
    val userCommend: List<CertificationInfo?>?
)
