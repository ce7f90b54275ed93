/*
 * Carries the links for a seller's signing task: an embeddable URL, a plain URL, and a path with
 * wxOriginalId, all nullable.
 */
package com.evsatro.order.entity

import com.google.gson.annotations.SerializedName

data class SellerOrderActorInfoEntity(

    @SerializedName("actorSignTaskEmbedUrl")
    val actorSignTaskEmbedUrl: String?,

    @SerializedName("actorSignTaskUrl")
    val actorSignTaskUrl: String?,

    @SerializedName("path")
    val path: String?,

    @SerializedName("wxOriginalId")
    val wxOriginalId: String?,

)
