/*
 * Title and body of a bargain IM article. Since every field defaults to null, Kotlin also
 * generates a no-argument constructor.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class BargainImArticleEntity(
    @SerializedName("articleTitle")
    val articleTitle: String? = null,
    @SerializedName("articleBody")
    val articleBody: String? = null,
)
