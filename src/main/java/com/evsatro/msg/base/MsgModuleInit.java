/*
 * Sets up the RongCloud instant-messaging stack for the message module at app start, and also
 * holds two small process-wide stores. onInitAhead runs initPush first, which starts the core
 * client and IMManager. It then runs initIm, which starts the kit, turns on the unread and
 * new-message indicators, and uses registerMessage to register every custom card and replaced
 * built-in provider. initIm also routes conversations to ConversationActivity, loads portraits
 * through Glide as circles and installs a notification interceptor. The static statusMap and
 * groupIds are created lazily and shared by all callers for the life of the process; their setters
 * only add or overwrite entries, never remove them.
 */
package com.evsatro.msg.base;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.base.base.IModuleInit;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.utils.MLog;
import com.evsatro.msg.config.IMManager;
import com.evsatro.msg.notification.CustomNotificationInterceptor;
import com.evsatro.msg.ui.activity.conversation.ConversationActivity;
import com.evsatro.msg.ui.card.AccountFromMessageContent;
import com.evsatro.msg.ui.card.AccountFromMessageProvider;
import com.evsatro.msg.ui.card.AccountMessageContent;
import com.evsatro.msg.ui.card.AccountMessageProvider;
import com.evsatro.msg.ui.card.AfterSaleEvaluateMessageContent;
import com.evsatro.msg.ui.card.AfterSaleEvaluateMessageProvider;
import com.evsatro.msg.ui.card.AfterSalesGroupCustomerMessageProvider;
import com.evsatro.msg.ui.card.AfterSalesGroupMessageContent;
import com.evsatro.msg.ui.card.AfterSalesGroupRecoverAnswerProvider;
import com.evsatro.msg.ui.card.AfterSalesGroupRecoverAskProvider;
import com.evsatro.msg.ui.card.AfterSalesGroupRecoverMessageAnswerContent;
import com.evsatro.msg.ui.card.AfterSalesGroupRecoverMessageAskContent;
import com.evsatro.msg.ui.card.AfterSalesGroupRecoverMessageContent;
import com.evsatro.msg.ui.card.AfterSalesGroupRecoverProvider;
import com.evsatro.msg.ui.card.AfterSalesNewEvalMessageContent;
import com.evsatro.msg.ui.card.AfterSalesNewEvalMessageProvider;
import com.evsatro.msg.ui.card.AfterSalesServiceCustomerMessageProvider;
import com.evsatro.msg.ui.card.AfterSalesServiceMessageContent;
import com.evsatro.msg.ui.card.AgentOrderMsgContent;
import com.evsatro.msg.ui.card.AgentOrderMsgProvider;
import com.evsatro.msg.ui.card.AiViolationMessageContent;
import com.evsatro.msg.ui.card.AiViolationMessageProvider;
import com.evsatro.msg.ui.card.AssessmentReportMessageContent;
import com.evsatro.msg.ui.card.AssessmentReportMessageProvider;
import com.evsatro.msg.ui.card.AutomaticCustomerMessageContent;
import com.evsatro.msg.ui.card.AutomaticCustomerMessageProvider;
import com.evsatro.msg.ui.card.BargainMessageContent;
import com.evsatro.msg.ui.card.BargainMessageProvider;
import com.evsatro.msg.ui.card.BuyerAccountMessageContent;
import com.evsatro.msg.ui.card.BuyerAccountMessageProvider;
import com.evsatro.msg.ui.card.BuyerInfoMessageContent;
import com.evsatro.msg.ui.card.BuyerInfoMessageProvider;
import com.evsatro.msg.ui.card.BuyerRateSellerMessageContent;
import com.evsatro.msg.ui.card.BuyerRateSellerMessageProvider;
import com.evsatro.msg.ui.card.BuyerSellerLinkContent;
import com.evsatro.msg.ui.card.BuyerSellerLinkProvider;
import com.evsatro.msg.ui.card.BuyerSellerPriceChangeContent;
import com.evsatro.msg.ui.card.BuyerSellerPriceChangeProvider;
import com.evsatro.msg.ui.card.ChangingProductPricesContent;
import com.evsatro.msg.ui.card.ChangingProductPricesProvider;
import com.evsatro.msg.ui.card.CoalitionReminderMessageContent;
import com.evsatro.msg.ui.card.CoalitionReminderProvider;
import com.evsatro.msg.ui.card.CommissionFeeInfoMessageContent;
import com.evsatro.msg.ui.card.CommissionFeeInfoMessageProvider;
import com.evsatro.msg.ui.card.CompensationMessageContent;
import com.evsatro.msg.ui.card.CompensationMessageProvider;
import com.evsatro.msg.ui.card.ComplaintTicketCardContent;
import com.evsatro.msg.ui.card.ComplaintTicketCardProvider;
import com.evsatro.msg.ui.card.ConfirmOrderInfoMessageContent;
import com.evsatro.msg.ui.card.ConfirmOrderInfoMessageProvider;
import com.evsatro.msg.ui.card.ConsultOrderMessageContent;
import com.evsatro.msg.ui.card.ConsultOrderMessageProvider;
import com.evsatro.msg.ui.card.ConsultProductMessageContent;
import com.evsatro.msg.ui.card.ConsultProductMessageProvider;
import com.evsatro.msg.ui.card.ContractMessageContent;
import com.evsatro.msg.ui.card.ContractMessageProvider;
import com.evsatro.msg.ui.card.CreateGroupMessageContent;
import com.evsatro.msg.ui.card.CreateGroupMessageProvider;
import com.evsatro.msg.ui.card.CreateOrderMessageContent;
import com.evsatro.msg.ui.card.CreateOrderMessageProvider;
import com.evsatro.msg.ui.card.CustomerServiceContent;
import com.evsatro.msg.ui.card.CustomerServiceProvider;
import com.evsatro.msg.ui.card.ExchangeBindMessageContent;
import com.evsatro.msg.ui.card.ExchangeBindMessageProvider;
import com.evsatro.msg.ui.card.FictitiousOrderMessageContent;
import com.evsatro.msg.ui.card.FictitiousOrderMessageProvider;
import com.evsatro.msg.ui.card.GoodsLabelMessageContent;
import com.evsatro.msg.ui.card.GoodsLabelMessageProvider;
import com.evsatro.msg.ui.card.GoodsNotForSaleMessageContent;
import com.evsatro.msg.ui.card.GoodsNotForSaleMessageProvider;
import com.evsatro.msg.ui.card.HotProblemMessageContent;
import com.evsatro.msg.ui.card.HotProblemMessageProvider;
import com.evsatro.msg.ui.card.InviteEvaluateMessageContent;
import com.evsatro.msg.ui.card.InviteEvaluateMessageProvider;
import com.evsatro.msg.ui.card.IssueReceiptsForGoodsContent;
import com.evsatro.msg.ui.card.IssueReceiptsForGoodsProvider;
import com.evsatro.msg.ui.card.ItemRecycleConfirmMsgContent;
import com.evsatro.msg.ui.card.ItemRecycleConfirmMsgProvider;
import com.evsatro.msg.ui.card.ItemRecycleDropshippingMsgContent;
import com.evsatro.msg.ui.card.ItemRecycleDropshippingMsgProvider;
import com.evsatro.msg.ui.card.ItemRecycleOrderMsgContent;
import com.evsatro.msg.ui.card.ItemRecycleOrderMsgProvider;
import com.evsatro.msg.ui.card.ItemRecycleOrderWaitPayMsgContent;
import com.evsatro.msg.ui.card.ItemRecycleOrderWaitPayMsgProvider;
import com.evsatro.msg.ui.card.JoinGroupMessageContent;
import com.evsatro.msg.ui.card.JoinGroupMessageProvider;
import com.evsatro.msg.ui.card.JumpToCustomerMessageContent;
import com.evsatro.msg.ui.card.JumpToCustomerMessageProvider;
import com.evsatro.msg.ui.card.LabelQuestionsMessageContent;
import com.evsatro.msg.ui.card.LabelQuestionsMessageProvider;
import com.evsatro.msg.ui.card.LiftTheBanMessageContent;
import com.evsatro.msg.ui.card.LiftTheBanMessageProvider;
import com.evsatro.msg.ui.card.ModifyOrderMessageContent;
import com.evsatro.msg.ui.card.ModifyOrderMessageProvider;
import com.evsatro.msg.ui.card.NewOfflineBankMessageContent;
import com.evsatro.msg.ui.card.NewOfflineBankMessageProvider;
import com.evsatro.msg.ui.card.OnLinePayFeeMessageContent;
import com.evsatro.msg.ui.card.OnLinePayFeeMessageProvider;
import com.evsatro.msg.ui.card.OrderInfoMessageContent;
import com.evsatro.msg.ui.card.OrderInfoMessageProvider;
import com.evsatro.msg.ui.card.OrderServeEvaluateMessageContent;
import com.evsatro.msg.ui.card.OrderServeEvaluateMessageProvider;
import com.evsatro.msg.ui.card.OrderUpdatePriceMessageContent;
import com.evsatro.msg.ui.card.OrderUpdatePriceMessageProvider;
import com.evsatro.msg.ui.card.PlaceOrderMessageContent;
import com.evsatro.msg.ui.card.PlaceOrderMessageProvider;
import com.evsatro.msg.ui.card.PriceReductionMessageContent;
import com.evsatro.msg.ui.card.PriceReductionMessageProvider;
import com.evsatro.msg.ui.card.QuickShortcutSpacerMessageContent;
import com.evsatro.msg.ui.card.QuickShortcutSpacerMessageProvider;
import com.evsatro.msg.ui.card.RecycleAgreeBargainMessageContent;
import com.evsatro.msg.ui.card.RecycleAgreeBargainMessageProvider;
import com.evsatro.msg.ui.card.RecycleBargainMessageContent;
import com.evsatro.msg.ui.card.RecycleBargainMessageProvider;
import com.evsatro.msg.ui.card.RecycleCreateOrderMessageContent;
import com.evsatro.msg.ui.card.RecycleCreateOrderMessageProvider;
import com.evsatro.msg.ui.card.RecycleGoodsContent;
import com.evsatro.msg.ui.card.RecycleGoodsProvider;
import com.evsatro.msg.ui.card.RecyclingMyGoodsMessageContent;
import com.evsatro.msg.ui.card.RecyclingMyGoodsMessageProvider;
import com.evsatro.msg.ui.card.RecyclingRepricingContent;
import com.evsatro.msg.ui.card.RecyclingRepricingProvider;
import com.evsatro.msg.ui.card.ReferenceMessageContent;
import com.evsatro.msg.ui.card.ReferenceMessageProvider;
import com.evsatro.msg.ui.card.RemitMessageContent;
import com.evsatro.msg.ui.card.RemitMessageProvider;
import com.evsatro.msg.ui.card.RichTextMessageContent;
import com.evsatro.msg.ui.card.RichTextMessageProvider;
import com.evsatro.msg.ui.card.RobotQuotesMessageContent;
import com.evsatro.msg.ui.card.RobotQuotesMessageProvider;
import com.evsatro.msg.ui.card.SellerAccountMessageContent;
import com.evsatro.msg.ui.card.SellerAccountMessageProvider;
import com.evsatro.msg.ui.card.SellerHelperMessageContent;
import com.evsatro.msg.ui.card.SellerHelperMessageProvider;
import com.evsatro.msg.ui.card.SellerInfoMessageContent;
import com.evsatro.msg.ui.card.SellerInfoMessageProvider;
import com.evsatro.msg.ui.card.SellerReplyQuestionMessageContent;
import com.evsatro.msg.ui.card.SellerReplyQuestionMessageProvider;
import com.evsatro.msg.ui.card.SellerSubmitInfoMessageContent;
import com.evsatro.msg.ui.card.SellerSubmitInfoMessageProvider;
import com.evsatro.msg.ui.card.ServeEvaluateMessageContent;
import com.evsatro.msg.ui.card.ServeEvaluateMessageProvider;
import com.evsatro.msg.ui.card.SubmitAPresentationMessageContent;
import com.evsatro.msg.ui.card.SubmitAPresentationMessageProvider;
import com.evsatro.msg.ui.card.SystemPromptMessageContent;
import com.evsatro.msg.ui.card.SystemPromptMessageProvider;
import com.evsatro.msg.ui.card.TextAndImageMessageContent;
import com.evsatro.msg.ui.card.TextAndImageMessageProvider;
import com.evsatro.msg.ui.card.TicketTextMessageContent;
import com.evsatro.msg.ui.card.TicketTextMessageProvider;
import com.evsatro.msg.ui.card.UpdateIndemnityMessageContent;
import com.evsatro.msg.ui.card.UpdateIndemnityMessageProvider;
import com.evsatro.msg.ui.card.UserInfoDisclosureMessageContent;
import com.evsatro.msg.ui.card.UserInfoDisclosureMessageProvider;
import com.evsatro.msg.ui.card.WorkOrderV3MessageContent;
import com.evsatro.msg.ui.card.WorkOrderV3MessageProvider;
import com.evsatro.msg.ui.card.bargainremind.BargainRemindMessageContent;
import com.evsatro.msg.ui.card.bargainremind.BargainRemindMessageProvider;
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMessageContent;
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMessageProvider;
import com.evsatro.msg.ui.custom.PZFileMessageItemProvider;
import com.evsatro.msg.ui.custom.PZImageMessageItemProvider;
import com.evsatro.msg.ui.custom.PZInfoNotifMsgProvider;
import com.evsatro.msg.ui.custom.PZReferenceMessageItemProvider;
import com.evsatro.msg.ui.custom.PZSightMessageItemProvider;
import com.evsatro.msg.ui.custom.emoji.CustomEmoticonTabExtModule;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Module entry hooks plus shared static state; the class has no instance fields, so every instance
 * behaves the same and all of them see the same static map and list.
 */
public class MsgModuleInit implements IModuleInit {
    /**
     * Early hook: the core client and IMManager are set up before the kit. It returns false on
     * every call, so the value carries no result from the init steps.
     */
    @Override
    public boolean onInitAhead(Application application) {
        MLog.d("消息业务模块初始化 -- onInitAhead");
        //预加载，尤其是组件化的情况需要优先加载的代码
        initPush(application);
        // Runs only after initPush returns; neither step catches exceptions, so anything thrown in
        // initPush skips the whole kit setup, including card registration.
        initIm(application);
        return false;
    }

    /**
     * Late hook; it does no work beyond the log line and returns false.
     */
    @Override
    public boolean onInitLow(Application application) {
        MLog.d("消息业务模块初始化 -- onInitLow");
        //比较耗时或较为次要的代码，建议使用性能优化，闲时加载等措施，根据实际需求开发
        return false;
    }

    /**
     * Starts the core RongCloud client with the app key, then initializes IMManager, so IMManager
     * runs against a client that is already initialized. The method is public, so a caller using
     * it outside onInitAhead should still run it before initIm to keep the same order.
     */
    public void initPush(Application application){
        //初始化推送
        RongCoreClient.init(application, UrlConstantConfig.imKey());
        IMManager.getInstance().init(application);
    }

    /**
     * Everything is configured right after RongIM.init within this one call. All providers, the
     * route, the image engine and the interceptor are therefore in place before this method
     * returns and before any conversation screen opened afterwards uses them.
     */
    public void initIm(Application application){
        RongIM.init(application, UrlConstantConfig.imKey());//配置项：需要配置融云应用的app key
        // Both flags are set on the instance created by the init call above; they switch on the
        // kit's unread-message and new-incoming-message indicators in the conversation screen.
        RongIM.getInstance().enableUnreadMessageIcon(true);
        RongIM.getInstance().enableNewComingMessageIcon(true);

        //注册消息类型，防止消息卡片等自定义消息收不到
        registerMessage();

        //注册会话页面跳转
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);

        //配置使用Glide加载会话头像
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            // Portrait inside a conversation: the base engine's load runs first, then a
            // circle-cropped Glide load targets the same view. Calling into() again on a view
            // makes Glide clear any earlier Glide request bound to it, so if the base engine also
            // loads through Glide, the circle-cropped image is the one that remains.
            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                super.loadConversationPortrait(context, url, imageView, message);
                loadConversationImage(context, url, imageView);
            }

            // Same two-step load for avatars in the conversation list; the Conversation argument
            // goes only to the base call, and the Glide load uses just the url.
            @Override
            public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
                super.loadConversationListPortrait(context, url, imageView, conversation);
                loadConversationImage(context, url, imageView);
            }

            // Shared by both overrides. A null url makes Glide fail the request, and since these
            // options set no placeholder, error or fallback drawable, nothing is shown. An
            // Activity context ties the request to that screen's lifecycle, while an application
            // context ties it to the whole app.
            private void loadConversationImage(Context context, String url, ImageView imageView){
                // bitmapTransform sets CircleCrop as the only transformation, cropping the decoded
                // bitmap to a centred circle; because a transformation is set, Glide does not add
                // the one it would otherwise pick from the ImageView's scaleType.
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }
        });
        // Set last, once the kit is up; it lets CustomNotificationInterceptor take part in the
        // kit's notification handling for incoming messages.
        RongConfigCenter.notificationConfig().setInterceptor(new CustomNotificationInterceptor());
    }

    /**
     * Two kinds of registration happen here. Built-in message types get their display provider
     * swapped through replaceMessageProvider, and each custom card adds its content class to
     * messageList and its provider to the conversation config right away. The content classes
     * reach the client only in the single registerMessageType call at the end, so a card whose
     * class is never added to messageList gets a provider but is never registered as a message
     * type.
     */
    private void registerMessage() {

        //替换图片、引用、通知类消息的展示
        RongConfigCenter.conversationConfig().replaceMessageProvider(io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider.class, new PZImageMessageItemProvider());
        // replaceMessageProvider is keyed by the kit's built-in provider class, so the replacement
        // takes its place. The image, reference, information-notification and file message types
        // are the kit's own and are not put into messageList.
        RongConfigCenter.conversationConfig().replaceMessageProvider(io.rong.imkit.feature.reference.ReferenceMessageItemProvider.class, new PZReferenceMessageItemProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider.class, new PZInfoNotifMsgProvider());
        RongConfigCenter.conversationConfig().replaceMessageProvider(io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider.class, new PZFileMessageItemProvider());
        // Adds the custom emoticon tab to the input extension; it has nothing to do with message
        // providers and just shares this setup pass.
        RongExtensionManager.getInstance().registerExtensionModule(new CustomEmoticonTabExtModule());

        //注册消息类型，防止消息卡片等自定义消息收不到
        ArrayList<Class<? extends MessageContent>> messageList = new ArrayList<>();

        //小视频消息
        messageList.add(SightMessage.class);
        // Sight is the only built-in type here that is both added to messageList and given a
        // replacement provider; the other replaced built-ins above stay out of the list.
        RongConfigCenter.conversationConfig().replaceMessageProvider(SightMessageItemProvider.class, new PZSightMessageItemProvider());
        //咨询商品卡片
        messageList.add(ConsultProductMessageContent.class);
        // From here on every card follows one pattern: content class into the list, then provider
        // into the config. To add a card, add both lines; addMessageProvider appends a new
        // provider, while replaceMessageProvider swaps an existing one.
        RongConfigCenter.conversationConfig().addMessageProvider(new ConsultProductMessageProvider());
        //添加测算结果卡片
        messageList.add(AssessmentReportMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AssessmentReportMessageProvider());
        //咨询订单卡片
        messageList.add(ConsultOrderMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ConsultOrderMessageProvider());
        //客服卡片
        messageList.add(CustomerServiceContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomerServiceProvider());
        //可快捷点击问题卡片
        messageList.add(HotProblemMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new HotProblemMessageProvider());
        //商品标签卡片
        messageList.add(GoodsLabelMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new GoodsLabelMessageProvider());
        //回收方-我的商品卡片
        messageList.add(RecyclingMyGoodsMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RecyclingMyGoodsMessageProvider());
        //改价卡片
        messageList.add(ChangingProductPricesContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ChangingProductPricesProvider());
        //自定义消息类型
        messageList.add(AccountMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AccountMessageProvider());
        //自定义消息类型
        messageList.add(BargainMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new BargainMessageProvider());
        //自定义消息类型
        messageList.add(CreateOrderMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CreateOrderMessageProvider());
        //创建群聊
        messageList.add(CreateGroupMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CreateGroupMessageProvider());
        //订单确认卡片消息
        messageList.add(ConfirmOrderInfoMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ConfirmOrderInfoMessageProvider());
        //订单信息卡片消息
        messageList.add(OrderInfoMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new OrderInfoMessageProvider());
        //补偿卡片
        messageList.add(CompensationMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CompensationMessageProvider());
        //账号变更卡片申请信息
        messageList.add(AccountFromMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AccountFromMessageProvider());
        //发送买号信息卡片
        messageList.add(BuyerInfoMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new BuyerInfoMessageProvider());
        //同意买号信息
        messageList.add(BuyerAccountMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new BuyerAccountMessageProvider());
        //发送卖号信息卡片
        messageList.add(SellerInfoMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SellerInfoMessageProvider());
        //同意卖号信息
        messageList.add(SellerAccountMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SellerAccountMessageProvider());
        //换绑卡片
        messageList.add(ExchangeBindMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ExchangeBindMessageProvider());

        //系统提示卡片
        messageList.add(SystemPromptMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SystemPromptMessageProvider());
        //合同卡片
        messageList.add(ContractMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ContractMessageProvider());

        //   转账卡片消息
        messageList.add(RemitMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RemitMessageProvider());
        // 发送售后评价/投诉
        messageList.add(AfterSaleEvaluateMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AfterSaleEvaluateMessageProvider());
        //在线支付卡片
        messageList.add(OnLinePayFeeMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new OnLinePayFeeMessageProvider());
        // 发送工单卡片
        messageList.add(WorkOrderV3MessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new WorkOrderV3MessageProvider());
        // 回收消息-议价消息
        messageList.add(RecycleBargainMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RecycleBargainMessageProvider());

        // 回收消息-同意议价
        messageList.add(RecycleAgreeBargainMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RecycleAgreeBargainMessageProvider());

        // 回收消息-创建订单消息
        messageList.add(RecycleCreateOrderMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RecycleCreateOrderMessageProvider());

        // 修改包赔
        messageList.add(UpdateIndemnityMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new UpdateIndemnityMessageProvider());

        // 佣金比例
        messageList.add(CommissionFeeInfoMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CommissionFeeInfoMessageProvider());

        // 服务评价卡片
        messageList.add(ServeEvaluateMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ServeEvaluateMessageProvider());

        //虚拟订单消息
        messageList.add(FictitiousOrderMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new FictitiousOrderMessageProvider());

        // An unlabelled pair that follows the same list-plus-provider pattern as its neighbours.
        messageList.add(AutomaticCustomerMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AutomaticCustomerMessageProvider());

        // 订单服务评价卡片
        messageList.add(OrderServeEvaluateMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new OrderServeEvaluateMessageProvider());

        // 机器人报价卡片
        messageList.add(RobotQuotesMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RobotQuotesMessageProvider());


        // 修改订单价格消息卡片
        messageList.add(OrderUpdatePriceMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new OrderUpdatePriceMessageProvider());

        //回收转售选品卡片
        messageList.add(RecycleGoodsContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RecycleGoodsProvider());
        //回收转售改价卡片
        messageList.add(RecyclingRepricingContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RecyclingRepricingProvider());

        //买卖房/卖卖房切换卡片
        messageList.add(BuyerSellerLinkContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new BuyerSellerLinkProvider());

        //买卖房/卖卖房改价卡片
        messageList.add(BuyerSellerPriceChangeContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new BuyerSellerPriceChangeProvider());

        //AI检测卡片
        messageList.add(AiViolationMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AiViolationMessageProvider());

        //解封卡片
        messageList.add(LiftTheBanMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new LiftTheBanMessageProvider());

        //协同提醒卡片
        messageList.add(CoalitionReminderMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new CoalitionReminderProvider());

        //售后-小组群聊消息
        messageList.add(AfterSalesGroupMessageContent.class);
        // The provider name does not follow the content class name here; the two are paired only
        // by sitting together, so keep them together when moving entries.
        RongConfigCenter.conversationConfig().addMessageProvider(new AfterSalesGroupCustomerMessageProvider());
        //售后-服务中
        messageList.add(AfterSalesServiceMessageContent.class);
        // Same naming split as the pair above: a Service content class goes with a ServiceCustomer
        // provider.
        RongConfigCenter.conversationConfig().addMessageProvider(new AfterSalesServiceCustomerMessageProvider());

        //售后新评价
        messageList.add(AfterSalesNewEvalMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AfterSalesNewEvalMessageProvider());

        //个人信息披露卡片
        messageList.add(UserInfoDisclosureMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new UserInfoDisclosureMessageProvider());

        //新线下银行卡卡片
        messageList.add(NewOfflineBankMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new NewOfflineBankMessageProvider());

        // 开票卡片
        messageList.add(TicketTextMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new TicketTextMessageProvider());

        //提交说明卡片
        messageList.add(SubmitAPresentationMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SubmitAPresentationMessageProvider());
        //卖号小助手
        messageList.add(SellerHelperMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SellerHelperMessageProvider());

        //消息订单修改（改单）卡片
        messageList.add(ModifyOrderMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ModifyOrderMessageProvider());

        //任务订单卡片
        messageList.add(TaskOrderMessageContent.class);
        // The task-order classes come from the taskordermsg subpackage, but they are registered in
        // exactly the same way as the classes in the card package.
        RongConfigCenter.conversationConfig().addMessageProvider(new TaskOrderMessageProvider());
        //是否成立工单
        messageList.add(ComplaintTicketCardContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ComplaintTicketCardProvider());
        //标签问题卡片
        messageList.add(LabelQuestionsMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new LabelQuestionsMessageProvider());

        // Bargain-remind classes from their own subpackage; an unlabelled pair registered like the
        // rest.
        messageList.add(BargainRemindMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new BargainRemindMessageProvider());

        messageList.add(JoinGroupMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new JoinGroupMessageProvider());

        // 提供资料自定义消息类型
        messageList.add(IssueReceiptsForGoodsContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new IssueReceiptsForGoodsProvider());

        // 服务评价
        messageList.add(InviteEvaluateMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new InviteEvaluateMessageProvider());
        // 代客下单
        messageList.add(AgentOrderMsgContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AgentOrderMsgProvider());


        // 恢复群聊
        messageList.add(AfterSalesGroupRecoverMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AfterSalesGroupRecoverProvider());

        //恢复消息-询问信息
        messageList.add(AfterSalesGroupRecoverMessageAskContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AfterSalesGroupRecoverAskProvider());

        //恢复消息-提交信息
        messageList.add(AfterSalesGroupRecoverMessageAnswerContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new AfterSalesGroupRecoverAnswerProvider());

        //跳转群聊卡片
        messageList.add(JumpToCustomerMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new JumpToCustomerMessageProvider());

        // 商品下架
        messageList.add(GoodsNotForSaleMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new GoodsNotForSaleMessageProvider());

        // 卖家回复问题卡片
        messageList.add(SellerReplyQuestionMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SellerReplyQuestionMessageProvider());

        // 卖家提交信息卡片
        messageList.add(SellerSubmitInfoMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new SellerSubmitInfoMessageProvider());

        // 引用回复消息
        messageList.add(ReferenceMessageContent.class);
        // This ReferenceMessageContent is the module's own card class; it is separate from the
        // kit's reference message, whose provider was swapped at the top of this method.
        RongConfigCenter.conversationConfig().addMessageProvider(new ReferenceMessageProvider());

        // 下单卡片
        messageList.add(PlaceOrderMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new PlaceOrderMessageProvider());


        // 降价消息
        messageList.add(PriceReductionMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new PriceReductionMessageProvider());

        // 富文本卡片
        messageList.add(RichTextMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new RichTextMessageProvider());

        // 图文卡片
        messageList.add(TextAndImageMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new TextAndImageMessageProvider());

        // 买家评价卖家卡片
        messageList.add(BuyerRateSellerMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new BuyerRateSellerMessageProvider());

        // 快捷短语页面占位卡片
        messageList.add(QuickShortcutSpacerMessageContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new QuickShortcutSpacerMessageProvider());

        //物品回收订单卡片
        messageList.add(ItemRecycleOrderMsgContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ItemRecycleOrderMsgProvider());
        //物品回收订单待支付卡片
        messageList.add(ItemRecycleOrderWaitPayMsgContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ItemRecycleOrderWaitPayMsgProvider());

        // Unlabelled item-recycle pair; like every pair, it has to sit above the
        // registerMessageType call to be included in that one batch.
        messageList.add(ItemRecycleDropshippingMsgContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ItemRecycleDropshippingMsgProvider());

        // Last pair before the batch registration below, so new cards go above this point.
        messageList.add(ItemRecycleConfirmMsgContent.class);
        RongConfigCenter.conversationConfig().addMessageProvider(new ItemRecycleConfirmMsgProvider());
        // 统一注册以上消息类型
        RongIMClient.registerMessageType(messageList);
    }

    /**
     * Maps a string key to an Integer status and is shared across the process; -1 is treated as an
     * initial value, which setStatusMap writes only when the key is absent.
     */
    private static HashMap<String, Integer> statusMap;

    /**
     * Creates the map on first call and returns the live instance, so callers that put into it or
     * remove from it through this getter change the shared state directly.
     */
    public static HashMap<String, Integer> getStatusMap() {
        if (statusMap == null) {
            statusMap = new HashMap<>();
        }
        return statusMap;
    }

    /**
     * Worked example: setStatusMap("g1", -1) on an empty map stores -1, then setStatusMap("g1", 2)
     * overwrites it with 2, and a later setStatusMap("g1", -1) leaves the 2 in place. Any value
     * other than -1 always overwrites.
     */
    public static void setStatusMap(String info, Integer type) {
        // A null key is ignored rather than stored, even though HashMap itself would accept one.
        if (null==info){
            return;
        }
        // -1 只在尚无记录时写入，不覆盖已有状态
        if (type==-1){
            // type is unboxed for the comparison with -1 above, so a null type throws
            // NullPointerException before this check is reached.
            if (!getStatusMap().containsKey(info)){
                getStatusMap().put(info,type);
            }
        }else {
            // Every type other than -1, including other negative values, replaces the existing
            // entry.
            getStatusMap().put(info, type);
        }
    }

    /**
     * Insertion-ordered list of group ids with no duplicates, kept for the life of the process.
     */
    private static List<String> groupIds;

    /**
     * Same lazy creation as getStatusMap; the returned list is the shared one, not a copy made
     * here.
     */
    public static List<String> getGroupIds() {
        if (groupIds == null) {
            groupIds = new ArrayList<>();
        }
        return groupIds;
    }

    /**
     * Adds info only if it is absent, so two calls with "a" leave one entry; the contains check
     * scans the whole list each time. Unlike setStatusMap there is no null guard, so a single null
     * can be stored.
     */
    public static void setGroupIds(String info) {
        if (!getGroupIds().contains(info))
            getGroupIds().add(info);
    }
}
