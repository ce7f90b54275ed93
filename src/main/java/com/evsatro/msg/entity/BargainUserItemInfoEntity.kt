/*
 * Maps a bargain record from JSON through Gson and decrypts its AES-ECB encrypted uid into a
 * numeric user id.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName
import com.evsatro.base.utils.Aes
import com.evsatro.pzlibrary.utils.PZBaseUtils

data class BargainUserItemInfoEntity(
    @SerializedName("uid") val uid: String?,
    @SerializedName("bargainId") val bargainId: Long?,
    //true 求购方 false 有货方
    @SerializedName("buyer") val buyer: Boolean?,
    //买家信息
    @SerializedName("buyerInfo") val buyerInfo: BargainUserInfo?,
    //卖家信息
    @SerializedName("sellerInfo") val sellerInfo: BargainUserInfo?,
){
    /** 解密当前用户id*/
    fun decryptUid(): Long {
        if (uid.isNullOrEmpty()) return 0
        val decryptedUid = Aes.decryptWithECB(uid, PZBaseUtils.getDecryptUidSecret())
        // Like a null or empty uid, decrypted text that is not a valid Long yields 0.
        return decryptedUid.toLongOrNull() ?: 0
    }
}
