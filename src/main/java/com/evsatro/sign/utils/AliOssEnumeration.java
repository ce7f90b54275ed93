package com.evsatro.sign.utils;

/*
* 阿里云存储文件 编号 + 用途说明 + path 枚举类
* */

public enum AliOssEnumeration {

    /**
     * Codes starting with 1 map to paths under /c/2/ and codes starting with 2 map to paths under
     * /p/2/. Keep any new entry in the block that matches its prefix.
     */
    PUBLIC_USER_AVATAR("101" , "公库 用户头像","/c/2/user/head/"),
    PUBLIC_QRCODE_API("102" , "公库 二维码api","/c/2/qrcode/"),
    PUBLIC_GOODS_COVER("103" , "公库 商品封面","/c/2/goods/cover/"),
    PUBLIC_GOODS_DETAIL("104" , "公库 商品详情","/c/2/goods/detail/"),
    PUBLIC_GAME_ICON("105" , "公库 游戏图标","/c/2/game/icon/"),
    PUBLIC_SERVICE_FILES("106" , "公库 黑号举报、售后、投诉客服等附属业务","/c/2/service/"),
    PUBLIC_IM_MESSAGE_FILES("107" , "公库 im聊天消息、 图片视频文件、自动回复","/c/2/im/message/"),
    PUBLIC_IM_CONVERSATION_INFO("108" , "公库 im会话信息 头像","/c/2/im/conversationInfo/"),
    PUBLIC_APP_DISPLAY_IMAGES("109" , "公库 app展示图片： banner 游戏资讯文章 等","/c/2/app/display/"),
    PUBLIC_APP_INSTALL_PACKAGE("110" , "公库 App安装包", "/c/2/version/app/android"),
    PUBLIC_OTHER_FILES("111" , "公库 其他、富文本","/c/2/other/"),
    PUBLIC_IM_UPDATE_PACKAGE("112" , "公库 im升级包", "/c/2/im/update/"),
    PUBLIC_CERTIFICATES("113" , "公库 各种凭证、证明", "/c/2/certificate/"),
    PUBLIC_PRICE_EVALUATION("114" , "公库 用户估号场景，c端用户上传", "/c/2/priceEvaluation/"),

    PRIVATE_USER_ID_CARD("201" , "私库 用户身份证","/p/2/user/idcard/"),
    PRIVATE_USER_COMPENSATION("202" , "私库 用户包资料","/p/2/user/compensation/"),
    PRIVATE_COMPENSATION_CONTRACT("203" , "私库 包赔合同","/p/2/order/compensation/"),
    PRIVATE_DASHBOARD_REPORTS("204" , "私库 dashboard报表文件-后端","/p/2/report/center/"),
    PRIVATE_COMPENSATION_PROOF("205" , "私库 示例包赔证明","/p/2/compensation/"),
    PRIVATE_PAYMENT_VOUCHERS("206" , "私库 上传支付凭证","/p/2/im/payment/"),
    PRIVATE_FINANCIAL_REPORTS("207" , "私库 财务上传文件","/p/2/finance/report/");

    /*
    code     说明
    公库
    101      公库 用户头像
    102      公库 二维码api
    103      公库 商品封面
    104      公库 商品详情
    105      公库 游戏图标
    106      公库 黑号举报、售后、投诉客服等附属业务
    107      公库 im聊天消息、 图片视频文件、自动回复
    108      公库 im会话信息 头像
    109      公库 app展示图片： banner  游戏资讯文章 等
    110      公库 App安装包
    111      公库 其他、富文本

    私库
    201      私库 用户身份证
    202      私库 用户包赔资料
    203      私库 包赔合同
    204      私库 dashboard报表文件-后端
    205      私库 包赔证明
    206      私库 上传支付凭证
    207      私库 财务上传文件
    * */
    //编号
    private final String code;
    /*用途说明*/
    private final String description;
    /*路径*/
    private final String path;

    /**
     * All three values are fixed per constant and nothing in this enum changes them after
     * construction.
     */
    AliOssEnumeration(String code, String description , String path){
        this.code = code;
        this.description = description;
        this.path = path;
    }

    //获取枚举编号
    public String getCode() {
        return code;
    }
    //获取枚举的用途说明
    public String getDescription() {
        return description;
    }

    //获取枚举的 路径path
    public String getPath() {
        return path;
    }

    //作用在于获取编号时 可以直接通过编号来获取枚举
    public static AliOssEnumeration fromCode(String code) {
        // values() runs in declaration order and the first equal code wins, so codes must stay
        // unique. Matching is exact and case-sensitive.
        for (AliOssEnumeration event : AliOssEnumeration.values()) {
            if (event.getCode().equals(code)) {
                return event;
            }
        }
        // An unknown or null code throws instead of returning null, so callers passing server or
        // user input must handle IllegalArgumentException.
        throw new IllegalArgumentException("Unknown code: " + code);
    }

}
