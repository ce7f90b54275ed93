/*
 * Holds the message type strings that custom RongCloud message classes put in their @MessageTag
 * annotation, as ModifyOrderMessageContent does with MODIFY_ORDER_MSG. The SDK matches a received
 * message to its content class by this string, so a value used by two classes would make them
 * impossible to tell apart. Every value here is distinct and begins with "panzhi:". Constant names
 * and their string values do not always read alike, so search for the value when tracing which
 * class handles a wire type.
 */
package com.evsatro.msg.ui.card;

/**
 * 功能：消息分类所用标签
 */
public class MessageTags {
    /**
     * 售后协助请求
     */
    public final static String AFTER_SALES_GROUP_RECOVER = "panzhi:afterSalesRecoverInfoMsg";

    /**
     * 售后协助请求回复
     */
    public final static String AFTER_SALES_GROUP_RECOVER_ANSWER = "panzhi:afterSalesRecoverAnsMsg";

    /**
     * 售后协助咨询(询单)
     */
    public final static String AFTER_SALES_GROUP_RECOVER_ASK = "panzhi:afterSalesRecoverAskMsg";

    /**
     * Value has the same wording as the name, in camel case, with the Msg suffix used by most tags
     * here.
     */
    public final static String AI_VIOLATION = "panzhi:aiViolationMsg";

    /**
     * 卖家助手
     */
    public final static String SELLER_ASSISTANT = "panzhi:sellerHelperCardMsg";

    /**
     * 快捷指令分隔符 消息分隔符
     */
    public final static String QUICK_SHORTCUT_SPACER_MSG = "panzhi:quickShortcutSpacerMsg";

    /**
     * Value carries an afterSales prefix, unlike the name, and is a different string from
     * JOIN_GROUP further down.
     */
    public final static String GROUP_JOIN_MSG = "panzhi:afterSalesGroupJoinMsg";

    /**
     * 售后评价
     */
    public final static String AFTER_SALES_NEW_EVAL_MSG = "panzhi:afterSalesNewEvalMsg";

    /**
     * Value is distinct from LABEL_QUESTIONS_MSG and ROBOT_QUOTES_MSG, which also start with
     * "panzhi:label" or end in Label.
     */
    public final static String GOODS_LABEL_MSG = "panzhi:goodsLabelMsg";

    /**
     * Value "afterSalesEvaluationMsg" differs from AFTER_SALES_NEW_EVAL_MSG and
     * AFTER_SALE_EVALUATE, although their comments read alike.
     */
    public final static String SERVICE_EVALUATION_MSG = "panzhi:afterSalesEvaluationMsg";

    /**
     * 创单发货
     */
    public final static String CREATE_ORDER_MSG = "panzhi:createOrderMsg";

    /**
     * The value says "Link" where the name says CONNECT, so search by "buyerSellerLinkMsg" when
     * tracing it.
     */
    public final static String BUYER_SELLER_CONNECT = "panzhi:buyerSellerLinkMsg";

    /**
     * 卖家修改价格通知
     */
    public final static String BUYER_SELLER_CHANGE_PRICE = "panzhi:linkPriceChangeMsg";

    /**
     * Value follows the name word for word in camel case.
     */
    public final static String JUMP_TO_CUSTOMER_MSG = "panzhi:jumpToCustomerMsg";

    /**
     * One of several consult tags; the others are consultLabelMsg, consultProductMsg and
     * consultEvaluateMsg, each a separate type.
     */
    public final static String CONSULT_ORDER_MSG = "panzhi:consultOrderMsg";

    /**
     * Value follows the name word for word in camel case.
     */
    public final static String GOODS_NOT_FOR_SALE_MSG = "panzhi:goodsNotForSaleMsg";

    /**
     * Differs from CREATE_ORDER_MSG only in the middle word, so take care when choosing between
     * them.
     */
    public final static String CREATE_GROUP_MSG = "panzhi:createGroupMsg";

    /**
     * Value follows the name word for word in camel case.
     */
    public final static String REFERENCE_MSG = "panzhi:referenceMsg";

    /**
     * Value follows the name word for word in camel case.
     */
    public final static String SELLER_REPLY_QUESTION_MSG = "panzhi:sellerReplyQuestionMsg";

    /**
     * 补充提问表单
     */
    public final static String LABEL_QUESTIONS_MSG = "panzhi:labelQuestionsMsg";

    /**
     * 自动回复效果评价on-line  robot
     */
    public final static String AUTO_REPLY_CUSTOMER_SERVICE_MSG = "panzhi:consultLabelMsg";

    /**
     * 货接收群
     */
    public final static String ISSUE_RECEIPTS_FOR_GOODS_MSG = "panzhi:goodsReceptionGroupMsg";

    /**
     * 机器人报价on-line
     */
    public final static String ROBOT_QUOTES_MSG = "panzhi:labelOrderMsg";

    /**
     * 完成开单,修改单
     */
    public final static String MODIFY_ORDER_MSG = "panzhi:modifyOrderMsg";

    /**
     * 询单自定义消息类型
     */
    public final static String CONSULT_PRODUCT_MSG = "panzhi:consultProductMsg";

    /**
     * 邀请评价消息
     */
    public final static String INVITE_EVALUATE = "panzhi:consultEvaluateMsg";

    /**
     * 被流转订单客服评价消息
     */
    public final static String RATE_CUSTOMER_SERVICE = "panzhi:orderEvaluateMsg";

    /**
     *投诉评价
     */
    public final static String COMPLAINT_ORDER_MSG = "panzhi:complaintEvaluateMsg";

    /**
     * 售后评价
     */
    public final static String AFTER_SALE_EVALUATE = "panzhi:orderAfterSaleEvaluation";

    /**
     * 邀请评价
     */
    public final static String SERVE_EVALUATE = "panzhi:questionnaire";

    /**
     * A separate type from CREATE_ORDER_MSG and MODIFY_ORDER_MSG, although all three concern
     * orders.
     */
    public final static String PLACE_ORDER_MSG = "panzhi:placeOrderMsg";

    /**
     * 卖家提交信息消息类型
     */
    public final static String SELLER_SUBMIT_INFO_MSG = "panzhi:sellerSubmitInfoMsg";

    /**
     * 卖家资料收集消息类型
     */
    public final static String SELLER_INFO_GATHER = "panzhi:sellerInfoGather";

    /**
     * 卖家账号收集消息类型
     */
    public final static String SELLER_ACCOUNT_GATHER = "panzhi:sellerAccountGather";

    /**
     * 买家资料收集消息类型
     */
    public final static String BUYER_INFO_GATHER = "panzhi:buyerInfoGather";

    /**
     * 买家账号收集消息类型
     */
    public final static String BUYER_ACCOUNT_GATHER = "panzhi:buyerAccountGather";

    /**
     * 买方客服评价消息（售后评价）
     */
    public final static String BUYER_RATE_SELLER_MSG = "panzhi:generalGoodsEvaluationMsg";

    /**
     * AI卡片消息
     */
    public final static String IM_CARD_MSG = "panzhi:imCardMsg";

    /**
     * AI卡片回复消息
     */
    public final static String IM_CARD_MSG_REPLY = "panzhi:imCardMsgReply";

    /**
     * 系统提示消息类型
     */
    public final static String SYSTEM_PROMPT_MSG = "panzhi:systemPromptMsg";

    /**
     * 用户信息披露消息类型
     */
    public final static String USER_INFO_DISCLOSURE_MSG = "panzhi:userInfoDisclosureMsg";

    /**
     * 评估报告消息
     */
    public final static String ASSESSMENT_REPORT_MSG = "panzhi:assessmentReportMsg";

    /**
     * Value follows the name word for word in camel case.
     */
    public final static String HOT_PROBLEM_MSG = "panzhi:hotProblemMsg";

    /**
     * The value uses "recycle" where the name says RECYCLING, unlike the recycling tags just
     * below.
     */
    public final static String RECYCLING_PRICE_CHANGE = "panzhi:recyclePriceChangeMsg";

    /**
     * Spelled "recyclingBargainingMsg"; ORDER_UPDATE_PRICE_PAY holds the similar but different
     * "recycleBargainingMsg".
     */
    public final static String RECYCLING_BARGAINING_MSG = "panzhi:recyclingBargainingMsg";

    /**
     * 付尾款消息
     */
    public final static String RECYCLING_PAY_MSG = "panzhi:recyclingPayMsg";

    /**
     * 买家砍价链接后 买家同意卖家报的价
     */
    public final static String RECYCLING_AGREE_MSG = "panzhi:recyclingAgreeQuoteMsg";

    /**
     * 回收商品引导
     */
    public final static String RECYCLING_MY_GOODS_MSG = "panzhi:recycleGoodsGuideMsg";

    /**
     * 砍价提醒，消息类型
     */
    public final static String BARGAIN_REMIND = "panzhi:bargainRemind";

    /**
     * 砍价留言内容，消息类型
     */
    public final static String ONE_KEY_BARGAIN_MSG = "panzhi:bargainMessage";

    /**
     * 砍价诉求凑单
     */
    public final static String COALITION_REMINDER_MSG = "panzhi:coalitionReminderMsg";

    /**
     * 付线上费用提醒，消息类型
     */
    public final static String ONLINE_PAY_FEE_MSG = "panzhi:payOnlineMsg";

    /**
     * Value follows the name word for word in camel case.
     */
    public final static String PRICE_REDUCTION_MSG = "panzhi:priceReductionMsg";

    /**
     * 标品卖竞品后弹窗提醒更改商品价格
     */
    public final static String CHANGING_PRODUCT_PRICES_MSG = "panzhi:recycleGuideChangePriceMsg";

    /**
     * 请上交帐号
     */
    public final static String ACCOUNT_MSG = "panzhi:accountMsg";

    /**
     * 请上交帐号确认收货
     */
    public final static String ACCOUNT_FROM = "panzhi:accountFrom";

    /**
     * 额外佣金类型会提示
     */
    public final static String COMMISSION_FEE_INFO = "panzhi:commissionfeeInfoMsg";

    /**
     * The value "agency35Msg" shares no wording with the name, so look it up by value.
     */
    public final static String AGENT_ORDER = "panzhi:agency35Msg";

    /**
     * 富文本类型
     */
    public final static String RICH_TEXT_MSG = "panzhi:richTextMsg";

    /**
     * Value follows the name word for word in camel case.
     */
    public final static String BUSINESS_CARD_MSG = "panzhi:businessCardMsg";

    /**
     * 合同消息
     */
    public final static String CONTRACT_MSG = "panzhi:contractMsg";

    /**
     * 打款消息
     */
    public final static String REMIT_MSG = "panzhi:remitMsg";

    /**
     * 任务订单消息
     */
    public final static String TASK_ORDER_MSG = "panzhi:taskOrderMsg";

    /**
     * 代充流程-创建虚拟订单消息{小二确认代充商品信息}
     */
    public final static String FICTITIOUS_ORDER = "panzhi:fictitiousOrderCreateMsg";

    /**
     * 收尾款成功以后打款成功卡片流程
     */
    public final static String NEW_OFFLINE_BANK_INFO_MSG = "panzhi:newOfflineBankInfo";

    /**
     * 操作补偿指令
     */
    public final static String COMPENSATION_MSG = "panzhi:compensationMsg";
    /**
     * 邀请加入群聊消息类型
     */
    public final static String JOIN_GROUP = "panzhi:joinGroup";

    /**
     * 禁言群组消息类型
     */
    public final static String GROUP_BAN_MSG = "panzhi:groupBanMsg";

    /**
     * 机器人报价on-line 物理回收
     */
    public final static String ITEM_RECYCLE_ORDER_MSG = "panzhi:itemRecycleOrder";

    /**
     * 机器人报价on-line 物理回收
     */
    public final static String ITEM_RECYCLE_CONFIRM_MSG = "panzhi:itemRecycleConfirm";

    /**
     * 物理回收代发
     */
    public final static String ITEM_RECYCLE_DROPSHIPPING_MSG = "panzhi:itemRecycleDropshipping";

    /**
     * The value is "recycleBargainingMsg", not a pay string; the "orderUpdatePricePay" string sits
     * on the next constant instead.
     */
    public final static String ORDER_UPDATE_PRICE_PAY = "panzhi:recycleBargainingMsg";

    /**
     * Holds "orderUpdatePricePay", whose wording matches the previous constant's name rather than
     * this one's.
     */
    public final static String ORDER_UPDATE_PRICE_MSG = "panzhi:orderUpdatePricePay";

    /**
     * Distinct from ITEM_RECYCLE_ORDER_MSG; only the WaitPay suffix tells the two apart.
     */
    public final static String ITEM_RECYCLE_ORDER_WAIT_PAY_MSG = "panzhi:itemRecycleOrderWaitPay";

    /**
     * Ends in "Message" rather than the "Msg" most tags here use, so match the full spelling.
     */
    public final static String TEXT_AND_IMAGE_MSG = "panzhi:textAndImageMessage";

    /**
     * 托管代发消息
     */
    public final static String AGENCY_ORDER_INFO_CONFIRM = "panzhi:agencyOrderInfoConfirm";

    /**
     * 托管代发-补全定金讯息give发送自定义消息
     */
    public final static String EARNEST_ORDER_INFO = "panzhi:earnestOrderInfoMsg";

    /**
     * 托管代发-兑换码码绑定成功通知结单
     */
    public final static String EXCHANGE_BINDING_MSG = "panzhi:exchangeBindMsg";

    /**
     * 更新买方责保
     */
    public final static String UPDATE_INDEMNITY_MSG = "panzhi:indemnityUpdateMsg";
    /**
     * The value has no version suffix even though the name ends in V3.
     */
    public final static String WORK_ORDER_V3 = "panzhi:workOrderMsg";


}
