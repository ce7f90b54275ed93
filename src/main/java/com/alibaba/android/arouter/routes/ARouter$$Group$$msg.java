/*
 * Fills ARouter's route map for the group "msg". loadInto puts one RouteMeta per path, naming the
 * activity, fragment or provider class that the path opens. Each entry also holds the path in
 * lower case, the group name, a map from declared parameter names to numeric type codes, and two
 * trailing values (-1 and Integer.MIN_VALUE) that every entry here shares. The class name carries
 * $$Group$$, which ARouterRegister's filter (Root, Providers or Interceptors only) does not match,
 * so that tool does not register this table by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evsatro.msg.base.IMessageServiceImp;
import com.evsatro.msg.ui.activity.MessageActivity;
import com.evsatro.msg.ui.activity.bargaincenter.BargainCenterActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintCsActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintDetailsActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintDetailsItemActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintListActivity;
import com.evsatro.msg.ui.activity.complaint.ComplaintSubmitResultActivity;
import com.evsatro.msg.ui.activity.complaint.SelectChatHistoryActivity;
import com.evsatro.msg.ui.activity.complaint.SelectCsActivity;
import com.evsatro.msg.ui.activity.confirm.ConfirmOrderInfoActivity;
import com.evsatro.msg.ui.activity.create.CreateGroupActivity;
import com.evsatro.msg.ui.activity.cs.GameCsListActivity;
import com.evsatro.msg.ui.activity.cs.MerchantListActivity;
import com.evsatro.msg.ui.activity.gameInformation.GameInformationManagerActivity;
import com.evsatro.msg.ui.activity.gameInformation.informationDetail.InformationDetailActivity;
import com.evsatro.msg.ui.activity.gather.AccountFromGatherActivity;
import com.evsatro.msg.ui.activity.gather.BuyerInfoGatherActivity;
import com.evsatro.msg.ui.activity.gather.CancelAccountGatherActivity;
import com.evsatro.msg.ui.activity.gather.SellerInfoGatherActivity;
import com.evsatro.msg.ui.activity.info.CustomerServiceInfoActivity;
import com.evsatro.msg.ui.activity.info.GroupInfoActivity;
import com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceActivity;
import com.evsatro.msg.ui.activity.newsBulletin.NewNewsBulletionFragment;
import com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionActivity;
import com.evsatro.msg.ui.activity.search.AssignSearchActivity;
import com.evsatro.msg.ui.activity.search.MoreMsgListActivity;
import com.evsatro.msg.ui.activity.search.MsgSearchActivity;
import com.evsatro.msg.ui.activity.systemMessage.MessageDetailsActivity;
import com.evsatro.msg.ui.activity.systemMessage.SystemMessageActivity;
import com.evsatro.msg.ui.activity.systemMessage.SystemMessageFragment;
import com.evsatro.msg.ui.activity.transactionNews.TransactionNewsActivity;
import com.evsatro.msg.ui.fragment.MsgFragment;
import com.evsatro.msg.ui.fragment.newMsg.NewMsgFragment;

import java.util.Map;

/**
 * ARouter route group "msg", written as arouter-compiler writes it.
 */
public class ARouter$$Group$$msg implements IRouteGroup {
  /**
   * Only writes into the given map, one put per route, so entries are added or replaced by key.
   * Every key here is distinct, so none overwrites another. The distinctness is case-sensitive:
   * two keys differ only in letter case.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its case while the third argument is the same path in lower case, e.g.
    // "/msg/AccountFromGather" is stored with "/msg/accountfromgather". Each parameter map is a
    // double-brace HashMap, an anonymous subclass filled in its initializer. It maps each name to
    // the code the library reads for that parameter.
    atlas.put("/msg/AccountFromGather", RouteMeta.build(RouteType.ACTIVITY, AccountFromGatherActivity.class, "/msg/accountfromgather", "msg", new java.util.HashMap<String, Integer>(){{put("orderId", 8); put("idToken", 8);}}, -1, -2147483648));
    // Codes differ within one route: jumpStatus has 0 while orderId and idToken have 8, so the
    // three parameters are not declared with one type.
    atlas.put("/msg/BuyerInfoGather", RouteMeta.build(RouteType.ACTIVITY, BuyerInfoGatherActivity.class, "/msg/buyerinfogather", "msg", new java.util.HashMap<String, Integer>(){{put("jumpStatus", 0); put("orderId", 8); put("idToken", 8);}}, -1, -2147483648));
    // Key and class differ: the path says CancelOrderAccountGather but the target is
    // CancelAccountGatherActivity. Lookup goes by the key, so callers must use the path, not a
    // name derived from the class.
    atlas.put("/msg/CancelOrderAccountGather", RouteMeta.build(RouteType.ACTIVITY, CancelAccountGatherActivity.class, "/msg/cancelorderaccountgather", "msg", new java.util.HashMap<String, Integer>(){{put("title", 8); put("orderId", 8); put("idToken", 8);}}, -1, -2147483648));
    atlas.put("/msg/SellerInfoGather", RouteMeta.build(RouteType.ACTIVITY, SellerInfoGatherActivity.class, "/msg/sellerinfogather", "msg", new java.util.HashMap<String, Integer>(){{put("orderId", 8); put("idToken", 8);}}, -1, -2147483648));
    // targetId and chatType share code 8 while user has 9; a route's map may mix codes freely.
    atlas.put("/msg/ComplaintCs", RouteMeta.build(RouteType.ACTIVITY, ComplaintCsActivity.class, "/msg/complaintcs", "msg", new java.util.HashMap<String, Integer>(){{put("targetId", 8); put("chatType", 8); put("user", 9);}}, -1, -2147483648));
    atlas.put("/msg/ComplaintDetails", RouteMeta.build(RouteType.ACTIVITY, ComplaintDetailsActivity.class, "/msg/complaintdetails", "msg", new java.util.HashMap<String, Integer>(){{put("complainId", 8);}}, -1, -2147483648));
    atlas.put("/msg/ComplaintDetailsItem", RouteMeta.build(RouteType.ACTIVITY, ComplaintDetailsItemActivity.class, "/msg/complaintdetailsitem", "msg", new java.util.HashMap<String, Integer>(){{put("complaintDetailsEntity", 9); put("recordIndex", 3);}}, -1, -2147483648));
    // A null map means the route declares no parameters. The other null entries are message,
    // newsMessage, transationNews, msgSearch, both system-message activities and three of the four
    // fragments.
    atlas.put("/msg/ComplaintList", RouteMeta.build(RouteType.ACTIVITY, ComplaintListActivity.class, "/msg/complaintlist", "msg", null, -1, -2147483648));
    // Five parameters with codes 8, 8, 8, 4 and 0; MerchantGameCsList and bargainCenter are the
    // other five-parameter routes.
    atlas.put("/msg/ComplaintSelectChat", RouteMeta.build(RouteType.ACTIVITY, SelectChatHistoryActivity.class, "/msg/complaintselectchat", "msg", new java.util.HashMap<String, Integer>(){{put("targetId", 8); put("conversationTypeName", 8); put("complaintDetailsId", 8); put("recordId", 4); put("isFromComplaintDetails", 0);}}, -1, -2147483648));
    atlas.put("/msg/ComplaintSelectCs", RouteMeta.build(RouteType.ACTIVITY, SelectCsActivity.class, "/msg/complaintselectcs", "msg", new java.util.HashMap<String, Integer>(){{put("selectUserId", 8); put("user", 9);}}, -1, -2147483648));
    atlas.put("/msg/ComplaintSubmitResult", RouteMeta.build(RouteType.ACTIVITY, ComplaintSubmitResultActivity.class, "/msg/complaintsubmitresult", "msg", new java.util.HashMap<String, Integer>(){{put("complainId", 8);}}, -1, -2147483648));
    atlas.put("/msg/ConfirmOrderInfo", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderInfoActivity.class, "/msg/confirmorderinfo", "msg", new java.util.HashMap<String, Integer>(){{put("conversationType", 3); put("targetId", 8); put("orderNo", 8);}}, -1, -2147483648));
    atlas.put("/msg/CreateGroup", RouteMeta.build(RouteType.ACTIVITY, CreateGroupActivity.class, "/msg/creategroup", "msg", new java.util.HashMap<String, Integer>(){{put("customerServiceId", 4); put("customerServiceName", 8); put("customerServiceImg", 8);}}, -1, -2147483648));
    atlas.put("/msg/CustomerServiceInfo", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceInfoActivity.class, "/msg/customerserviceinfo", "msg", new java.util.HashMap<String, Integer>(){{put("targetId", 8);}}, -1, -2147483648));
    atlas.put("/msg/GroupInfo", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/msg/groupinfo", "msg", new java.util.HashMap<String, Integer>(){{put("targetId", 8);}}, -1, -2147483648));
    atlas.put("/msg/GameCsList", RouteMeta.build(RouteType.ACTIVITY, GameCsListActivity.class, "/msg/gamecslist", "msg", new java.util.HashMap<String, Integer>(){{put("gameEntity", 9);}}, -1, -2147483648));
    // MerchantGameCsList opens MerchantListActivity and GameCsList opens GameCsListActivity. Both
    // routes declare gameEntity with code 9, but this one adds four more parameters.
    atlas.put("/msg/MerchantGameCsList", RouteMeta.build(RouteType.ACTIVITY, MerchantListActivity.class, "/msg/merchantgamecslist", "msg", new java.util.HashMap<String, Integer>(){{put("gameEntity", 9); put("goodsDetailsEntity", 9); put("showGoodList", 0); put("pageAccessSource", 3); put("pageSourceName", 8);}}, -1, -2147483648));
    atlas.put("/msg/GameInformation", RouteMeta.build(RouteType.ACTIVITY, GameInformationManagerActivity.class, "/msg/gameinformation", "msg", new java.util.HashMap<String, Integer>(){{put("articleTypeId", 8);}}, -1, -2147483648));
    atlas.put("/msg/GameInformationDetail", RouteMeta.build(RouteType.ACTIVITY, InformationDetailActivity.class, "/msg/gameinformationdetail", "msg", new java.util.HashMap<String, Integer>(){{put("id", 8);}}, -1, -2147483648));
    atlas.put("/msg/PriceChangeConfirm", RouteMeta.build(RouteType.ACTIVITY, ModifyThePriceActivity.class, "/msg/pricechangeconfirm", "msg", new java.util.HashMap<String, Integer>(){{put("PriceChangeBean", 9);}}, -1, -2147483648));
    // Some keys begin their last segment in lower case, others in upper case. The stored third
    // argument is lower case either way, but the key must be matched exactly.
    atlas.put("/msg/bargainCenter", RouteMeta.build(RouteType.ACTIVITY, BargainCenterActivity.class, "/msg/bargaincenter", "msg", new java.util.HashMap<String, Integer>(){{put("sessionId", 8); put("goodsNo", 8); put("createBargain", 0); put("buyerPrice", 8); put("bargainSourceName", 8);}}, -1, -2147483648));
    atlas.put("/msg/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/msg/message", "msg", null, -1, -2147483648));
    atlas.put("/msg/newsMessage", RouteMeta.build(RouteType.ACTIVITY, NewsBulletionActivity.class, "/msg/newsmessage", "msg", null, -1, -2147483648));
    // The key is spelled transationNews; map lookup is exact, so callers must use this spelling
    // and case.
    atlas.put("/msg/transationNews", RouteMeta.build(RouteType.ACTIVITY, TransactionNewsActivity.class, "/msg/transationnews", "msg", null, -1, -2147483648));
    atlas.put("/msg/msgSearch", RouteMeta.build(RouteType.ACTIVITY, MsgSearchActivity.class, "/msg/msgsearch", "msg", null, -1, -2147483648));
    atlas.put("/msg/assignSearch", RouteMeta.build(RouteType.ACTIVITY, AssignSearchActivity.class, "/msg/assignsearch", "msg", new java.util.HashMap<String, Integer>(){{put("searchText", 8); put("type", 3); put("typeName", 8);}}, -1, -2147483648));
    atlas.put("/msg/moreMsgList", RouteMeta.build(RouteType.ACTIVITY, MoreMsgListActivity.class, "/msg/moremsglist", "msg", new java.util.HashMap<String, Integer>(){{put("targetId", 8); put("searchText", 8); put("title", 8); put("conversationType", 3);}}, -1, -2147483648));
    // Here id has code 3, while GameInformationDetail declares id with code 8. Codes belong to
    // each route, not to the parameter name.
    atlas.put("/msg/othersystemMessage", RouteMeta.build(RouteType.ACTIVITY, MessageDetailsActivity.class, "/msg/othersystemmessage", "msg", new java.util.HashMap<String, Integer>(){{put("id", 3);}}, -1, -2147483648));
    // This key and newsystemMessage both open SystemMessageActivity. Each builds its own RouteMeta
    // with its own lowercase path, so editing one entry leaves the other unchanged.
    atlas.put("/msg/systemMessage", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/msg/systemmessage", "msg", null, -1, -2147483648));
    atlas.put("/msg/newsystemMessage", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/msg/newsystemmessage", "msg", null, -1, -2147483648));
    // From here the routes are of FRAGMENT type. /msg/SystemMessage below differs from the
    // activity key /msg/systemMessage only in case. They stay separate map entries, though both
    // record "/msg/systemmessage" as their path.
    atlas.put("/msg/Msg", RouteMeta.build(RouteType.FRAGMENT, MsgFragment.class, "/msg/msg", "msg", null, -1, -2147483648));
    // NewMsg is the only fragment with parameters: showBack with code 0.
    atlas.put("/msg/NewMsg", RouteMeta.build(RouteType.FRAGMENT, NewMsgFragment.class, "/msg/newmsg", "msg", new java.util.HashMap<String, Integer>(){{put("showBack", 0);}}, -1, -2147483648));
    atlas.put("/msg/SystemMessage", RouteMeta.build(RouteType.FRAGMENT, SystemMessageFragment.class, "/msg/systemmessage", "msg", null, -1, -2147483648));
    atlas.put("/msg/News_Announcement", RouteMeta.build(RouteType.FRAGMENT, NewNewsBulletionFragment.class, "/msg/news_announcement", "msg", null, -1, -2147483648));
    // The only PROVIDER route. The key /msg/service names IMessageServiceImp and declares no
    // parameters; it uses the same -1 and Integer.MIN_VALUE as the other routes.
    atlas.put("/msg/service", RouteMeta.build(RouteType.PROVIDER, IMessageServiceImp.class, "/msg/service", "msg", null, -1, -2147483648));
  }
}
