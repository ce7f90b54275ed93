/*
 * Holds one case record parsed by Gson. Every field is nullable, so a key missing from the JSON
 * leaves that field null.
 */
package com.evsatro.main.entity

import com.google.gson.annotations.SerializedName

data class HomeRetrieveCaseEntity(
    @SerializedName(value = "id")
    val id: Long?,

    @SerializedName(value = "caseId")
    val caseId: String?,

    @SerializedName(value = "compensateAmount")
    val compensateAmount: String?,

    @SerializedName(value = "defendant")
    val defendant: String?,

    @SerializedName(value = "sentenceImage")
    val sentenceImage: String?,
)
