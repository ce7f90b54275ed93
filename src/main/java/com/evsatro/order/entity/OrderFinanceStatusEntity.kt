/*
 * Holds an order's compensation state as parsed by Gson, covering agreement signing, remittance,
 * payee account and face check.
 */
package com.evsatro.order.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null, and callers must handle null
 * alongside the listed codes.
 */
data class OrderFinanceStatusEntity(
    //补偿款生效标志，true-生效 false-未生效
    @SerializedName("compensationEffective")
    val compensationEffective: Boolean?,
    //补偿款协议签署状态:0-无需签约,1-待签约 2-已签约
    @SerializedName("contractStatus")
    val contractStatus: Int?,
    //补偿款汇款状态:0-待汇款,1-已汇款
    @SerializedName("financeRemitStatus")
    val financeRemitStatus: Int?,
    //是否需要签约 true-需要签署协议 false-无需签署协议
    @SerializedName("needSignContract")
    val needSignContract: Boolean?,
    //补偿款打款账户
    @SerializedName("paymentAccount")
    val paymentAccount: String?,
    //补偿款打款姓名
    @SerializedName("realName")
    val realName: String?,
    //补偿款打款账号类型：1-微信  2-支付宝 3-银行卡
    @SerializedName("paymentType")
    val paymentType: Int?,
    //是否已签人脸
    @SerializedName("isFaceCertified")
    val isFaceCertified: Boolean?
)
