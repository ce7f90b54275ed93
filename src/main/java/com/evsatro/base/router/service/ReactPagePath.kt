package com.evsatro.base.router.service

/**
 * ReactNative 页面路由路径常量，供 ARouter 路由注册与调用统一使用，避免硬编码。
 * 仅存放路径，不依赖具体路由库。
 */
object ReactPagePath {
    /** 实名认证页面 */
    const val IDENTITY_AUTH = "/pz_rn_setting/IdentityAuthPage"

    /** 身份证 OCR 页面 */
    const val IDENTITY_OCR = "/pz_rn_setting/IdentityOcrPage"

    /** 实名信息页面 */
    const val REAL_NAME = "/pz_rn_setting/RealNamePage"

    /** 批量砍价设置页面 */
    const val BARGAIN_BATCH_SETTING = "/pz_rn_setting/BargainBatchSettingPage"
}
