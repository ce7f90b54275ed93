/*
 * Holds a seller's payment account, numeric type and real name, each bound by Gson to the
 * same-named JSON key.
 */
package com.evsatro.msg.entity

import com.google.gson.annotations.SerializedName

data class SellerPaymentAccountEntity(
    @SerializedName("paymentAccount")
    val paymentAccount: String?,
    @SerializedName("paymentType")
    val paymentType: Int?,
    @SerializedName("realName")
    val realName: String?
)
