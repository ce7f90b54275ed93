package com.evsatro.base.track

/**
 * 埋点常量
 */
object TrackConstants {
    /**
     * 页面
     */
    //商品管理页
    const val PAGE_GOODS_MANAGE = "商品管理页"
    //安全中心页
    const val PAGE_SAFE_CENTER = "安全中心"
    //帮助中心
    const val PAGE_HELP_CENTER = "帮助中心"
    //我的页面 - 联系客服
    const val PAGE_ME_CONTACT_CS = "我的-联系客服"
    //我的
    const val PAGE_ME = "我的"
    //砍价卡片
    const val PAGE_BARGAIN_CARD = "砍价卡片"
    //砍价页面
    const val PAGE_BARGAIN = "砍价页面"
    //首页-客服
    const val PAGE_HOME_CS = "首页-客服"
    //首页-安心服务
    const val PAGE_HOME_SAFE_SERVICE = "首页-安心服务"
    //开屏广告
    const val OPEN_SCREEN_ADS = "开屏广告"

    /**
     * 服务类型
     */
    const val SERVICE_TYPE_PRODUCT_CONSULT = "商品咨询"
    /**
     * Each constant's text is the value callers use, so changing a string changes the recorded
     * value. Renaming a constant changes only the source. The three service types are distinct
     * strings, kept apart from the numeric CONSULT_LABEL_* codes below.
     */
    const val SERVICE_TYPE_SELLER_CONSULT = "卖家咨询"
    const val SERVICE_TYPE_CS_CONSULT = "客服咨询"


    /**
     * 咨询类型
     */
    //群咨询
    const val CONSULT_LABEL_GROUP = 1
    //客服
    const val CONSULT_LABEL_CS = 2
    //卖家
    const val CONSULT_LABEL_SELLER = 3

    /**
     * 日志
     */
    //代售咨询
    const val CONSULT_TYPE_PROXY_SALE = "代售咨询"
    //IM会话-客服
    const val CONSULT_TYPE_IM_SERVICE = "IM会话-客服"
    //IM会话-用户
    const val CONSULT_TYPE_IM_USER = "IM会话-用户"
    //快速转卖
    const val FROM_QUICK_RESALE = "快速转卖"
    //号博士
    const val FROM_ACCOUNT_DR = "号博士"
    //浏览记录
    const val FROM_BROWSE_RECORD = "浏览记录"

    /**
     * 跳转登录页面
     */
    //游戏装修页
    const val JUMP_FROM_GAME_DECORATION_PAGE = "游戏装修页"
    //搜索页
    const val JUMP_FROM_SEARCH_PAGE = "搜索页"
    //商品列表
    const val JUMP_FROM_PRODUCT_LIST = "商品列表"
    //咨询详情
    const val JUMP_FROM_GAME_INFO_DETAIL = "咨询详情"
    //首页
    const val JUMP_FROM_HOME = "首页"
    //昨日成交榜
    const val JUMP_FROM_LEADER_BOARD = "昨日成交榜"
    //我要卖页
    const val JUMP_FROM_SELL_PAGE = "我要卖"
    //注册登录页
    const val JUMP_FROM_REGISTER = "注册登录页"
    //激活注册页
    const val JUMP_FROM_FIRST_ACTIVE = "激活注册页"
    //账号回收
    const val JUMP_FROM_ACCOUNT_RECYCLE = "账号回收"
    //我的券包页面
    const val JUMP_FROM_MY_COUPON_PAGE = "我的券包"
}
