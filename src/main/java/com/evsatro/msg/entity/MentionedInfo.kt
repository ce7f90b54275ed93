/*
 * Holds mention text, the mentioned user IDs and a numeric type, all nullable.
 */
package com.evsatro.msg.entity

data class MentionedInfo(
    val mentionedContent: String?,
    val userIdList: List<String>?,
    val type: Int?,
)
