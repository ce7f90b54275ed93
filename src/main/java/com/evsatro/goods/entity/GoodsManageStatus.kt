/*
 * Holds goods-management status codes as string constants in a companion object. Each constant's
 * value equals its own name, so it can be compared directly with a status string; for example,
 * ON_STAND is "ON_STAND".
 */
package com.evsatro.goods.entity

interface GoodsManageStatus {

    companion object {

        /**
         * 待上架
         */
        const val WAIT_PUBLISH = "WAIT_PUBLISH"

        /**
         * 待审核
         */
        const val WAIT_VERIFY = "WAIT_VERIFY"

        /**
         * 审核失败
         */
        const val VERIFY_FAIL = "VERIFY_FAIL"

        /**
         * 待上架
         */
        const val WAIT_STAND = "WAIT_STAND"

        /**
         * 上架中
         */
        const val ON_STAND = "ON_STAND"

        /**
         * 自行下架
         */
        const val ONESELF_DOWN_STAND = "ONESELF_DOWN_STAND"

        /**
         * 强制下架
         */
        const val FORCE_DOWN_STAND = "FORCE_DOWN_STAND"
    }

}
