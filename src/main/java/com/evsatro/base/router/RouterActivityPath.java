/*
 * Central table of route path strings for full-screen pages, grouped into static nested classes by
 * feature area. Each group keeps a private prefix such as /goods and builds its public paths by
 * string concatenation, so /goods plus /GoodsList yields /goods/GoodsList. Every public path is a
 * compile-time constant, so javac copies its text into each class that reads it, and callers in
 * other modules must be recompiled after a value changes. The classes hold no state and need no
 * instance or call order; code names a destination by reading a field such as
 * RouterActivityPath.Goods.PAGER_GOODS_LIST.
 */
package com.evsatro.base.router;

/**
 * Acts only as a namespace: it declares no fields of its own, and every path lives in one of the
 * static nested classes, which are used without creating any object.
 */
public class RouterActivityPath {

    /**
     * Paths under /launch: PAGER_LAUNCH resolves to /launch/Launch and PAGER_GUIDE to
     * /launch/Guide.
     */
    public static class Launch {
        /**
         * The prefix is private, so outside code sees only finished paths; editing it here moves
         * every path in this group at once, and the same pattern holds in each group below except
         * User.
         */
        private final static String LAUNCH = "/launch";

        public final static String PAGER_LAUNCH = LAUNCH + "/Launch";
        public final static String PAGER_GUIDE = LAUNCH + "/Guide";
    }

    /**
     * Paths under /sign. /sign/BindPhone here and /user/BindPhone in User are different strings,
     * so pick the constant from the group that owns the target page.
     */
    public static class Sign {
        private final static String SIGN = "/sign";
        public final static String PAGER_LOGIN = SIGN + "/Login";
        public final static String PAGER_LOGIN_BIND_PHONE = SIGN + "/BindPhone";
        public final static String PAGER_FORGET_PASSWORD = SIGN + "/ForgetPassword";
    }

    /**
     * Paths under /main. PAGER_MAIN is /main/Main, a different string from the fragment path
     * /main/Home kept in RouterFragmentPath.Main.
     */
    public static class Main {
        private final static String MAIN = "/main";

        public final static String PAGER_MAIN = MAIN + "/Main";
        public final static String PAGER_SEARCH = MAIN + "/Search";
        public final static String PAGER_SEARCH_GAME_LIST = MAIN + "/SearchList";
        /**
         * The full value is /main/Tradetail, so a text search for the constant name will not find
         * places that use the literal.
         */
        public final static String PAGER_TRAD_DETAIL = MAIN + "/Tradetail";
        /**
         * Value is /main/reportBlackNumber with a lower-case first letter; Java string equality is
         * case-sensitive, so the case must be copied exactly.
         */
        public final static String REPORT_BLACk_NUMBER = MAIN + "/reportBlackNumber";
        public final static String PAGER_LEADER_BOARD = MAIN + "/LeaderBoard";
        public final static String PAGER_SAFE_CENTER = MAIN + "/SafeCenter";
        public final static String PAGER_RECOVERY_CENTER = MAIN + "/RecoveryCenter";
        public final static String PAGER_BARGAIN_WAS_SUCCESSFUL = MAIN + "/BargainWasSuccessful";

        /**
         * Declared with static final instead of final static; the order of modifiers has no
         * effect, and this is a constant like the rest.
         */
        public static final String PAGER_MARKETING_PLAN_COUPON = MAIN + "/MarketingPlanCoupon";

    }

    /**
     * Paths under /goods. Segments mix styles, from /GoodsList to /gamePicker and
     * /siamese_number_config, so copy a value exactly instead of deriving it from the constant
     * name.
     */
    public static class Goods {

        private final static String GOODS = "/goods";

        public final static String PAGER_GOODS_LIST = GOODS + "/GoodsList";
        public final static String PAGER_BARGAIN = GOODS + "/Bargain";
        public final static String PAGER_BARGAIN_NEW = GOODS + "/BargainNew";
        public final static String PAGER_BARGAIN_PAY_SUCCESS = GOODS + "/BargainPaySuccess";
        public final static String PAGER_GOODS_DETAILS = GOODS + "/GoodsDetails";
        public final static String PAGER_SELLER_GOODS_DETAILS = GOODS + "/SellerGoodsDetails";
        public final static String PAGER_WAIT_RELEASE_DETAILS = GOODS + "/WaitReleaseDetails";
        public final static String PAGER_CREATE_ORDER = GOODS + "/CreateOrder";
        /**
         * /goods/CreateOrder3 is a separate string from /goods/CreateOrder, so each names its own
         * destination.
         */
        public final static String PAGER_CREATE_ORDER_3 = GOODS + "/CreateOrder3";
        public final static String PAGER_AGENT_ORDER_TIP = GOODS + "/AgentOrderTip";
        public final static String PAGER_ORDER_PAY_SUCCESS = GOODS + "/OrderPaySuccess";
        public final static String PAGER_RELEASE_GOODS = GOODS + "/ReleaseGoods";
        public final static String PAGER_RE_RELEASE_GOODS = GOODS + "/ReReleaseGoods";
        public final static String PAGER_EDIT_GOODS = GOODS + "/EditGoods";
        public final static String PAGER_GAME_PICKER = GOODS + "/gamePicker";
        public final static String PAGER_GAME_PICKER_SELECT = GOODS + "/gamePickerSelect";
        public final static String PAGER_XIAOMI_RELEASE_GOODS = GOODS + "/XiaomiReleaseGoods";
        public final static String PAGER_RELEASE_GOODS_RESULT = GOODS + "/ReleaseGoodsResult";
        public final static String PAGER_MERCHANT_INFO = GOODS + "/MerchantInfo";
        public final static String PAGER_CREATE_ORDER_BARGAIN = GOODS + "/CreateOrderBargain";
        public final static String PAGER_RECYCLE_GOODS = GOODS + "/RecycleGoods";
        public final static String PAGER_RECYCLE_GOODS_RESULT = GOODS + "/RecycleGoodsResult";
        public final static String PAGER_SERVER_REGION_PICKER = GOODS + "/ServerRegionPicker";
        public final static String PAGER_RECYCLE_ACCOUNT = GOODS + "/RecycleAccount";
        public final static String PAGER_GOODS_STOCK_MANAGE = GOODS + "/StockManage";
        public final static String PAGER_SELLER_TYPE = GOODS + "/SellerType";
        /**
         * Name and value differ: PAGER_GOODS_MANAGE holds /goods/SellerCenter.
         */
        public final static String PAGER_GOODS_MANAGE = GOODS + "/SellerCenter";
        public final static String PAGER_GAME_CENTER = GOODS + "/GameCenter";
        public final static String PAGER_SELECT_GOODS_CATEGORY = GOODS + "/SelectGoodsCategory";


        public final static String PAGER_SIAMESE_NUMBER_CONFIG = GOODS + "/siamese_number_config";

        /**
         * Holds /goods/recycleGamePicker, distinct from both /goods/gamePicker and
         * /goods/gamePickerSelect.
         */
        public static final String PAGER_RECYCLE_GAME_PICKER = GOODS + "/recycleGamePicker";

    }

    /**
     * Paths under /order. The _1 and _V2 detail constants map to their own segments, such as
     * /order/OrderDetailsBuyer1, so each is a separate destination from the unsuffixed path.
     */
    public static class Order {
        private final static String ORDER = "/order";

        public final static String PAGER_ORDER_DETAILS_BUYER = ORDER + "/OrderDetailsBuyer";
        public final static String PAGER_ORDER_DETAILS_SELLER = ORDER + "/OrderDetailsSeller";
        public final static String PAGER_ORDER_DETAILS_BUYER_1 = ORDER + "/OrderDetailsBuyer1";
        public final static String PAGER_ORDER_DETAILS_SELLER_1 = ORDER + "/OrderDetailsSeller1";
        public final static String PAGER_ORDER_DETAILS_SELLER_V2 = ORDER + "/OrderDetailsSellerV2";
        public final static String PAGER_SELLER_ORDER_LIST = ORDER + "/SellerOrderList";
        public final static String PAGER_ORDER_CENTER = ORDER + "/OrderCenter";
        public final static String PAGER_BARGAIN_CENTER = ORDER + "/BargainCenter";
        /**
         * Holds /order/BargainCenternNew, a different string from /order/BargainCenter above.
         */
        public final static String PAGER_BARGAIN_CENTER_NEW = ORDER + "/BargainCenternNew";
        /**
         * The segment itself begins with Pager: the value is /order/PagerBargainCenterBuyerDetail.
         */
        public final static String PAGER_BARGAIN_CENTER_BUYER_DETAIL = ORDER + "/PagerBargainCenterBuyerDetail";
        /**
         * Name and value differ: the seller detail path is /order/SellerBargainingDetails.
         */
        public final static String PAGER_BARGAIN_CENTER_SELLER_DETAIL = ORDER + "/SellerBargainingDetails";
        public final static String PAGER_AFTER_SALE = ORDER + "/AfterSale";
        public final static String PAGER_AFTER_SALE_DETAILS = ORDER + "/AfterSaleDetails";
        public final static String PAGER_AFTER_SALE_APPLY = ORDER + "/AfterSaleApply";
        public final static String PAGER_AFTER_SALE_APPLY_SUCCESS = ORDER + "/AfterSaleApplySuccess";
        public final static String PAGER_AFTER_SALE_ADDRESS_DIALOG = ORDER + "/AfterSaleAddress";
        public final static String PAGER_AFTER_SALE_COMMENT = ORDER + "/AfterSaleComment";
        public final static String PAGER_AFTER_SALE_COMMENT_DETAILS = ORDER + "/AfterSaleCommentDetails";
        public final static String PAGER_RECYCLING_CENTER = ORDER + "/RecyclingCenter";
        public final static String PAGER_RECYCLING_CENTER_DETAIL = ORDER + "/RecyclingCenterDetail";
        public final static String PAGER_QR_CODE_PAY = ORDER + "/QrCodePay";

        public static final String PAGER_SERVICE_ORDER = ORDER + "/ServiceOrderList";
        public static final String PAGER_SERVICE_ORDER_DETAIL = ORDER + "/ServiceOrderDetail";


        /**
         * /order/AfterSaleOrderDetails is distinct from PAGER_AFTER_SALE_DETAILS, which holds
         * /order/AfterSaleDetails.
         */
        public static final String PAGER_AFTER_SALE_ORDER_DETAIL = ORDER + "/AfterSaleOrderDetails";

    }

    /**
     * Paths under /msg. Msg.PAGER_BARGAIN_CENTER is /msg/bargainCenter while
     * Order.PAGER_BARGAIN_CENTER is /order/BargainCenter, so two constants with the same simple
     * name lead to different pages; always qualify them by group.
     */
    public static class Msg {
        private final static String MSG = "/msg";

        public final static String PAGER_COMPLAINT = MSG + "/ComplaintCs";
        public final static String PAGER_COMPLAINT_SELECT_CS = MSG + "/ComplaintSelectCs";
        public final static String PAGER_CREATE_GROUP = MSG + "/CreateGroup";
        public final static String PAGER_COMPLAINT_LIST = MSG + "/ComplaintList";
        public final static String PAGER_COMPLAINT_DETAILS = MSG + "/ComplaintDetails";
        public final static String PAGER_COMPLAINT_CHAT_HISTORY = MSG + "/ComplaintChatHistory";
        public final static String PAGER_COMPLAINT_SELECT_CHAT = MSG + "/ComplaintSelectChat";
        public final static String PAGER_COMPLAINT_DETAILS_ITEM = MSG + "/ComplaintDetailsItem";
        public final static String PAGER_COMPLAINT_SUBMIT_RESULT = MSG + "/ComplaintSubmitResult";
        public final static String PAGER_CONFIRM_ORDER_INFO = MSG + "/ConfirmOrderInfo";
        public final static String PAGER_CUSTOMER_SERVICE_INFO = MSG + "/CustomerServiceInfo";
        public final static String PAGER_SELLER_INFO_GATHER = MSG + "/SellerInfoGather";
        public final static String PAGER_BUYER_INFO_GATHER = MSG + "/BuyerInfoGather";
        public final static String PAGER_ACCOUNT_FROM_GATHER = MSG + "/AccountFromGather";
        public final static String PAGER_CANCEL_ORDER_ACCOUNT_GATHER = MSG + "/CancelOrderAccountGather";
        public final static String PAGER_GAME_CS_LIST = MSG + "/GameCsList";
        /**
         * Name and value differ: PAGER_GAME_MERCHANT_LIST holds /msg/MerchantGameCsList.
         */
        public final static String PAGER_GAME_MERCHANT_LIST = MSG + "/MerchantGameCsList";
        public final static String PAGER_GAME_INFORMATION = MSG + "/GameInformation";
        public final static String PAGER_GAME_INFORMATION_DETAIL = MSG + "/GameInformationDetail";
        public final static String PAGER_GROUP_INFO = MSG + "/GroupInfo";
        public final static String PAGER_MESSAGE = MSG + "/message";
        public final static String PAGER_NEW_MESSAGE = MSG + "/newsMessage";
        /**
         * /msg/systemMessage differs only in letter case from
         * RouterFragmentPath.Msg.SYSTEM_MESSAGE, which is /msg/SystemMessage; Java compares them
         * as two different strings.
         */
        public final static String PAGER_SYSTEM_MESSAGE = MSG + "/systemMessage";
        public final static String PAGER_TRANSACTION_NEWS = MSG + "/transationNews";
        /**
         * /msg/newsystemMessage and PAGER_OTHER_SYSTEM_MESSAGE below, /msg/othersystemMessage, are
         * separate from /msg/systemMessage.
         */
        public final static String PAGER_NEW_SYSTEM_MESSAGE = MSG + "/newsystemMessage";
        public final static String PAGER_OTHER_SYSTEM_MESSAGE = MSG + "/othersystemMessage";
        public final static String PAGER_MSG_SEARCH = MSG + "/msgSearch";
        public final static String PAGER_MSG_ASSIGN_SEARCH = MSG + "/assignSearch";
        public final static String PAGER_MSG_MORE_LIST = MSG + "/moreMsgList";

        //改价二次确认页面
        public final static String PAGER_PRICE_CHANGE_CONFIRM = MSG + "/PriceChangeConfirm";

        //讨价还价页面
        public static final String PAGER_BARGAIN_CENTER = MSG + "/bargainCenter";

    }

    /**
     * Paths under /other. PAGER_WEB, PAGER_HTML_WEB, PAGER_H5_WEB and PAGER_WEB_PAY are four
     * separate strings: /other/Web, /other/HtmlWeb, /other/H5Web and /other/WebPay.
     */
    public static class Other {
        private final static String OTHER = "/other";

        public final static String PAGER_WEB = OTHER + "/Web";
        /**
         * Name and value differ: the value is /other/HotProblem.
         */
        public final static String PAGER_HOT_PROBLEM_DETAILS = OTHER + "/HotProblem";

        public final static String PAGER_RICH_TEXT_DETAILS = OTHER + "/RichText";
        public final static String PAGER_RICH_TEXT_AND_IMG = OTHER + "/RichTextAndImg";

        public final static String PAGER_HTML_WEB = OTHER + "/HtmlWeb";
        public final static String PAGER_WEB_ARTICLE_INFO = OTHER + "/WebArticleInfo";
        public final static String PAGER_OTHER_APPLY_FOR_WITHDRAW = OTHER + "/ApplyFor";
        /**
         * The value is exactly /other/ApplyForrResult; it pairs by name with /other/ApplyFor
         * above.
         */
        public final static String PAGER_OTHER_APPLY_FOR_WITHDRAW_RESULT = OTHER + "/ApplyForrResult";
        public final static String PAGER_OTHER_BILL_DETAIL = OTHER + "/BillDetail";
        public final static String PAGER_OTHER_BROWSE_RECORD = OTHER + "/BrowseRecord";
        public final static String PAGER_OTHER_CHECK = OTHER + "/Check";
        public final static String PAGER_OTHER_COLLECTION = OTHER + "/Collection";
        /**
         * Name and value differ: PAGER_OTHER_COMPLAINT holds /other/ComplaintFeedBack.
         */
        public final static String PAGER_OTHER_COMPLAINT = OTHER + "/ComplaintFeedBack";
        public final static String PAGER_OTHER_CONSULT = OTHER + "/Consult";
        public final static String PAGER_OTHER_HELP_CENTER = OTHER + "/HelpCenter";
        public final static String PAGER_OTHER_INTERMEDIARY_GUARANTEE = OTHER + "/IntermediaryGuarantee";
        public final static String PAGER_OTHER_JOB_SEARCH_DETAIL = OTHER + "/JobSearchDetail";
        public final static String PAGER_OTHER_JOB_SEARCH_LIST = OTHER + "/JobSearchList";
        public final static String PAGER_OTHER_MY_WALLET = OTHER + "/MyWallet";
        public final static String PAGER_OTHER_PAN_ZHI = OTHER + "/PanZhi";
        public final static String PAGER_OTHER_PAY_PASSWORD = OTHER + "/PayPassword";
        public final static String PAGER_OTHER_PREVIEW_IMAGE = OTHER + "/PreviewImage";
        public final static String PAGER_OTHER_PROBLEM = OTHER + "/ProblemFeedback";
        /**
         * Name and value differ: PAGER_OTHER_PROBLEM_RESULT holds /other/FeedbackResult, while
         * PAGER_OTHER_PROBLEM holds /other/ProblemFeedback.
         */
        public final static String PAGER_OTHER_PROBLEM_RESULT = OTHER + "/FeedbackResult";
        public final static String PAGER_OTHER_SIMILAR_GOODS = OTHER + "/SimilarGoods";
        public final static String PAGER_OTHER_VIDEO_PLAY = OTHER + "/VideoPlay";
        public final static String PAGER_OTHER_WITHDRAWAL_ACOUNT = OTHER + "/WithdrawAcount";
        public final static String PAGER_OTHER_WITHDRAWAL_DETAIL = OTHER + "/WithdrawalDetail";
        public final static String PAGER_OTHER_WITHDRAWAL_RECORD = OTHER + "/WithdrawalRecord";
        public final static String PAGER_OTHER_MY_COUPON = OTHER + "/coupon";
        public final static String PAGER_OTHER_SELECT_COUPON = OTHER + "/selectCoupon";
        /**
         * Holds /other/select_exposure_Coupon, distinct from /other/selectCoupon on the line
         * above.
         */
        public final static String PAGER_OTHER_SELECT_EXPOSURE_COUPON = OTHER + "/select_exposure_Coupon";

        public final static String PAGER_OTHER_RN_DEV_CONFIG = OTHER + "/rn_dev_config";

        public final static String PAGER_OTHER_ADD_BANK = OTHER + "/AddBank";
        public final static String PAGER_OTHER_ADD_ZFB = OTHER + "/AddZfb";

        public final static String PAGER_CONSULTATION_ME_DETAIL = OTHER + "/consultation_me_detail";
        public final static String PAGER_MY_CONSULTATION_DETAIL = OTHER + "/my_consultation_detail";

        public final static String PAGER_CONSULTATION_RESPONE = OTHER + "/consultationRespone";

        public final static String PAGER_OTHER_CONFIDENCE_RIGHTS = OTHER + "/confidence_rights";

        public final static String PAGER_IMAGE = OTHER + "/Image";

        /*h5页面*/
        public final static String PAGER_H5_WEB = OTHER + "/H5Web";

        /*权益兑换中心*/
        public final static String PAGE_OTHER_RIGHTS_EXCHANGE = OTHER + "/rightsExchange";

        /*订单担保包赔*/
        public final static String PAGER_GUARANTEE_GAME_CS_LIST = OTHER + "/GuaranteeGameCsList";

        /**
         * /other/PZH5Activity is distinct from the dialog path /other/PZH5DialogActivity below and
         * from the fragment path /other/PZH5 in RouterFragmentPath.Other.
         */
        public final static String PAGER_PZ_H5 = OTHER + "/PZH5Activity";

        public final static String PAGER_OTHER_TD_TRACK_TEST = OTHER + "/td_track_test";

        public final static String PAGER_PZ_H5_DIALOG = OTHER + "/PZH5DialogActivity";
        
        public final static String PAGER_WEB_PAY = OTHER + "/WebPay";
    }

    /**
     * Paths here are written as full literals starting with /user instead of being built from
     * USER, so changing that prefix alone leaves every path unchanged; each literal must be
     * edited.
     */
    public static class User {
        private final static String USER = "/user";

        public final static String PAGER_USER_SETTING = "/user/Setting";
        public final static String PAGER_AUTH_OCR = "/user/Ocr";
        public final static String PAGER_AUTH_OCR_RESULT = "/user/OcrResult";
        public final static String PAGER_AUTH_CENTER = "/user/AuthCenter";
        public final static String PAGER_REAL_NAME = "/user/RealName";

        public final static String PAGER_USER_SET_NICK_NAME = "/user/SetNickName";
        public final static String PAGER_REAL_NAME_SUCCESS = "/user/RealNameSuccess";
        public final static String PAGER_REAL_NAME_ERROR = "/user/RealNameError";
        public final static String PAGER_USER_ACCREDIT_MANAGE = "/user/Accredit";
        public final static String PAGER_USER_DATA_MANAGE = "/user/DataManage";
        public final static String PAGER_USER_PASSWORD_MANAGE = "/user/PasswordManage";
        public final static String PAGER_USER_CANCELLATION = "/user/Cancellation";
        /**
         * Holds /user/BingZFBAccount, while PAGER_USER_BING_OTHER_ACCOUNT holds
         * /user/BindOtherAccount, so the two segments start differently.
         */
        public final static String PAGER_USER_BING_ACCOUNT = "/user/BingZFBAccount";
        public final static String PAGER_USER_BING_OTHER_ACCOUNT = "/user/BindOtherAccount";
        /**
         * CHANGE_BIND_PHONE and PHONE_IDENTITY_VERIFY lack the PAGER_ prefix in their names but
         * are route paths like the rest: /user/ChangeBindPhone and /user/PhoneIdentityVerify.
         */
        public final static String CHANGE_BIND_PHONE = "/user/ChangeBindPhone";
        public final static String PHONE_IDENTITY_VERIFY = "/user/PhoneIdentityVerify";

        public final static String PAGER_CONTACT_LIST = "/user/ContactList";

        public final static String PAGER_REAL_GAME = "/user/RealGame";
        public final static String PAGER_REAL_GAME_SUCCESS = "/user/RealGameSuccess";
        public final static String PAGER_SYSTEM_PERMISSION = "/user/SystemPermission";

        public final static String PAGER_COMPENSATION_SUBMIT = "/user/CompensationSubmit";
        public final static String PAGER_COMPENSATION_DETAILS = "/user/CompensationDetails";
        public final static String PAGER_COMPENSATION_UPDATE = "/user/CompensationUpdate";

        public final static String PAGER_USER_SET_CONTACT_INFO = "/user/ContactInfo";
        /**
         * /user/BindPhone, a different string from Sign.PAGER_LOGIN_BIND_PHONE at /sign/BindPhone.
         */
        public final static String PAGER_USER_BING_PHONE = "/user/BindPhone";

        public final static String CLOCK_IN = "/user/ClockIn";

        public final static String PAGER_SDK_INFO = "/user/SdkInfo";

        public final static String PAGER_PERMISSION_RULE = "/user/PermissionRule";

        /*测试H5*/
        public final static String PAGER_DEBUG_H5 = "/user/RoutingView";

    }
    
    /**
     * Inside this class the bare name GH in GH + "/Main" means the private field, because Java
     * picks a variable over a type of the same name in an expression, so the result is /GH/Main
     * and the other paths follow as /GH/History and so on.
     */
    public static class GH {
        private final static String GH = "/GH";
        public final static String PAGER_GH_MAIN = GH + "/Main";
        public final static String PAGER_GH_HISTORY = GH + "/History";
        public final static String PAGER_GH_SELECT_GAME = GH + "/selectGame";
        public final static String PAGER_GH_VALUE_INPUT_MESSAGE = GH + "/valueInputMessage";
        public final static String PAGER_GH_PURCHASING_NOTICE = GH + "/notice";
        public final static String PAGER_GH_INTRODUCTION = GH + "/introduction";
        public final static String PAGER_GH_ARTIFICIAL_VALUATION = GH + "/artificialValuation";
        public final static String PAGER_GH_AI_VALUATION = GH + "/aiValuation";
        public final static String PAGER_GH_PAY_RESULT = GH + "/payResult";
    }

    /**
     * The field Auction shares the class name and, by the same rule as in GH, resolves to
     * "/Auction", giving for example /Auction/AuctionDetail; SELECT_THE_GAME holds
     * /Auction/SelectTheGame.
     */
    public static class Auction {
        private final static String Auction = "/Auction";
        public final static String PAGER_AUCTION_DETAIL = Auction + "/AuctionDetail";
        public final static String PAGER_AUCTION_LIST = Auction + "/AuctionList";
        public final static String SELECT_THE_GAME = Auction + "/SelectTheGame";

    }

    /**
     * The field Recharge resolves to "/Recharge" within this class, so the paths are
     * /Recharge/TopUpCenter, /Recharge/RechargeDetail, /Recharge/RechargeRecord and
     * /Recharge/RechargeSucceed.
     */
    public static class Recharge {
        private final static String Recharge = "/Recharge";
        public final static String PAGER_TOP_UP_CENTER = Recharge + "/TopUpCenter";
        public final static String PAGER_RECHARGE_DETAIL = Recharge + "/RechargeDetail";
        public final static String PAGER_RECHARGE_RECORD = Recharge + "/RechargeRecord";
        public final static String PAGER_RECHARGE_SUCCEED = Recharge + "/RechargeSucceed";

        
    }
}
