package com.evsatro.msg.utils

/**
 * 客服专员工作身份
 */
object WorkIdentityConstance {
    /**
     * 正式专员
     */
    const val FULL_TIME_SERVICE: Int = 1

    /**
     * 临时专员
     */
    const val PART_TIME_SERVICE: Int = 0

    /**
     * 评估专员
     */
    const val ESTIMATE_SERVICE: Int = 2

    /**
     * 标签回复专员
     */
    const val TAG_REPLY_SERVICE: Int = 3

    /**
     * FULU充值专员
     */
    const val FULU_RECHARGE_SERVICE: Int = 4

    /**
     * 外包专员
     */
    const val OUTSOURCE_SERVICE: Int = 5

    /**
     * 袋鼠专员
     */
    const val KANGAROO_SERVICE: Int = 6
}
