/*
 * Generic message wrapper pairing typed content with optional extra text and mention info.
 */
package com.evsatro.msg.entity

data class BasicMsgContent<T>(
    val extra: String?,
    val mentionedInfo: MentionedInfo?,
    val content: T,
)
