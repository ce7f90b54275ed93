/*
 * Renders label-question cards in a Rong IM conversation list. Binding parses the message's
 * "content" object. If it has neither goods problems nor hot problems, the card shows a goods
 * block with a details link and a consult-other button. Otherwise it shows two tabs of questions,
 * paged four at a time. The chosen tab per message id sits in a static map so a rebind restores
 * it. Each tab view keeps its own page number as a view tag, and the refresh button's Boolean tag,
 * set by changeUi, records which tab is active. Tapping a goods question sends its title as a text
 * message; after the send succeeds, a backend call follows one second later.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.ui.custom.HotProblemAdapter;
import com.evsatro.res.extension.TextViewExtKt;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelQuestionsMessageProvider extends BaseMessageItemProvider<LabelQuestionsMessageContent> {
    private static final String TAG = LabelQuestionsMessageProvider.class.getSimpleName();
    /**
     * Any "auto" value other than this one, including a missing one, shows the greeting icon and
     * text.
     */
    public static final String HIDE_GREETING = "1";
    //消息id -> 选中的tab（0 商品问题，1 常见问题）
    private static final SparseIntArray messageTabStateMap = new SparseIntArray();

    /**
     * The map is static and shared by every provider instance, so entries stay until this is
     * called.
     */
    public static void clearStateMap() {
        messageTabStateMap.clear();
    }

    /**
     * The card draws its own layout, so the default bubble and portrait are turned off.
     */
    public LabelQuestionsMessageProvider() {
        mConfig.showContentBubble = false;
        mConfig.showPortrait = false;
        mConfig.updateContentViewWidth = false;

    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_label_questions, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LabelQuestionsMessageContent content, UiMessage item, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        final RecyclerView recyclerView = holder.getView(R.id.custom_msg_hot_problem_recycler);
        final TextView tv_item_goods_questions = holder.getView(R.id.tv_item_goods_questions);
        final TextView tv_item_common_questions = holder.getView(R.id.tv_item_common_questions);
        // A null payload, invalid JSON or a missing "content" object throws here, and the catch at
        // the end of the method swallows it, leaving the views as they were.
        byte[] bytes = content.encode();
        try {
            String jsonStr = new String(bytes, "UTF-8");
            JSONObject contentObj = JSONObject.parseObject(jsonStr).getJSONObject("content");
            //智能客服推荐语
            String auto = contentObj.getString("auto");
            holder.setVisible(R.id.iv_item_smart_customer_service,!TextUtils.equals(auto,HIDE_GREETING));
            holder.setVisible(R.id.tv_item_smart_customer_service_greeting,!TextUtils.equals(auto,HIDE_GREETING));
            //常见问题和商品问题
            JSONArray goodsProblems ;
            // A missing array counts as empty, so the no-questions branch below also covers
            // payloads without these keys.
            if(contentObj.getJSONArray("goodsProblems")!=null){
                goodsProblems = contentObj.getJSONArray("goodsProblems");
            }else {
                goodsProblems = new JSONArray();
            }
            final JSONArray hotProblems ;
            if(contentObj.getJSONArray("hotProblems")!=null){
                hotProblems = contentObj.getJSONArray("hotProblems");
            }else {
                hotProblems = new JSONArray();
            }

            // This branch returns early, so the tab and refresh listeners below are never attached
            // for goods-only cards.
            if(goodsProblems.isEmpty() && hotProblems.isEmpty()){
                //没有问题时展示商品信息
                holder.setVisible(R.id.ll_item_goods_info,true);
                holder.setVisible(R.id.tv_item_consult_other_goods,true);
                holder.setVisible(R.id.cl_item_questions,false);
                //显示商品信息
                ((TextView) holder.getView(R.id.custom_msg_consult_product_goods_title)).setText(contentObj.getString("title"));
                String price = contentObj.getString("price");
                // The price is cleared explicitly when empty, because a reused holder could still
                // show an earlier card's price.
                if (!TextUtils.isEmpty(price)) {
                    ((TextView) holder.getView(R.id.custom_msg_consult_product_price)).setText("¥" + AmountUtils.getAmount(price));
                } else {
                    ((TextView) holder.getView(R.id.custom_msg_consult_product_price)).setText("");
                }
                Glide.with(holder.getContext())
                        .load(contentObj.getString("goodsImg"))
                        .into(((ImageView) holder.getView(R.id.custom_msg_consult_product_icon)));
                // 商品跳转
                holder.getView(R.id.ll_item_goods_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/goods/GoodsDetails").withString("goodsNo", contentObj.getString("goodsNo")).navigation();
                    }
                });
                // 咨询其他商品
                holder.getView(R.id.tv_item_consult_other_goods).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(iViewProviderListener!=null){
                            // Sends code -11 with this item to the listener; the code's handling
                            // is left to the listener.
                            iViewProviderListener.onViewClick(-11,item);
                        }
                    }
                });
                return;
            }
            holder.setVisible(R.id.ll_item_goods_info,false);
            holder.setVisible(R.id.tv_item_consult_other_goods,false);
            holder.setVisible(R.id.cl_item_questions,true);
            //默认显示商品问题，如果没有则显示常见问题。
            boolean showGoods;
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            // On the first bind of a message, the goods tab is chosen if goods problems exist,
            // otherwise the common tab. For example, goods=[] and hot=[5 items] store 1. Later
            // binds reuse the stored choice.
            int id = item.getMessageId();
            int index = messageTabStateMap.indexOfKey(id);
            if (index >= 0) {
                showGoods = messageTabStateMap.valueAt(index) == 0;
            } else {
                showGoods = !goodsProblems.isEmpty();
                messageTabStateMap.put(id, showGoods ? 0 : 1);
            }
            // Must stay equal to the page size hard-coded in getPageData, or the refresh button
            // and paging disagree.
            int pageSize = 4;
            // The tap callback tracks a goods or FAQ event only when goodsNo is non-empty, with an
            // empty tag id if the question is null. Only goods questions with a known sender go on
            // to send a message.
            HotProblemAdapter adapter = new HotProblemAdapter(showGoods ? goodsProblems : hotProblems, holder.getContext(), false, pageSize, (question, clicked, goodsProblem) -> {
                String tagId = question != null ? question.getString("questionId") : "";
                String goodsNo = contentObj.getString("goodsNo");
                if (!TextUtils.isEmpty(goodsNo)) {
                    Map<String, Object> customServiceProperties = new ArrayMap<>();
                    if (!goodsProblem) {
                        customServiceProperties.put("goodsNo", goodsNo);
                        customServiceProperties.put("faqID", tagId);
                        IMCustomerServiceUtils.onTrackClickEvent("咨询-常见问题", "会话窗口", customServiceProperties);
                    } else {
                        customServiceProperties.put("goodsNo", goodsNo);
                        customServiceProperties.put("gameId", contentObj.getString("gameId"));
                        customServiceProperties.put("tagId", tagId);
                        IMCustomerServiceUtils.onTrackClickEvent("咨询-商品问题", "会话窗口", customServiceProperties);
                    }
                }
                if (question != null && item.getUserInfo() != null) {
                    if (goodsProblem) {
                        String imUserId = item.getUserInfo().getUserId();
                        // In an intelligent group, the customer-service id replaces the sender's
                        // user id when it is non-null and non-zero.
                        if (item.isIntelligentGroup()) {
                            Long csId = IMCustomerServiceUtils.getCsId();
                            if (csId != null && csId != 0) {
                                imUserId = String.valueOf(csId);
                            }
                        }
                        sendGoodsProblemMsg(item.getTargetId(), imUserId, item.getConversationType().getValue(), contentObj.getString("goodsNo"), question.getString("title"), question.getString("questionId"),iViewProviderListener);
                    }
                }
            });

            adapter.setGoodsProblems(showGoods);
            recyclerView.setAdapter(adapter);
            // Refresh only appears when the active list spans more than one page, e.g. 5 items
            // with pageSize 4.
            holder.setVisible(R.id.ll_item_refresh_questions, (showGoods ? goodsProblems : hotProblems).size() > pageSize);
            changeUi(holder, tv_item_goods_questions, tv_item_common_questions, showGoods);
            //问题按钮显示或隐藏
            holder.setVisible(R.id.view_item_line, !goodsProblems.isEmpty() && !hotProblems.isEmpty());
            holder.setVisible(R.id.cl_item_goods_questions, !goodsProblems.isEmpty() && !hotProblems.isEmpty());
            // Each tab view's tag holds that tab's current page, reset to 1 on every bind.
            holder.getView(R.id.cl_item_goods_questions).setTag(1);
            //商品问题
            holder.getView(R.id.cl_item_goods_questions).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tabs are only visible when both lists have items; this guard returns early
                    // when the other list is empty.
                    if (hotProblems.isEmpty()) {
                        return;
                    }
                    int id = item.getMessageId();
                    // Stores the choice so a later rebind of this message opens on the same tab.
                    messageTabStateMap.put(id, 0);
                    changeUi(holder, tv_item_goods_questions, tv_item_common_questions, true);
                    adapter.setGoodsProblems(true);
                    // Resumes the page this tab last showed instead of restarting at page 1.
                    int page = getPage(holder.getView(R.id.cl_item_goods_questions));
                    adapter.setDatas(getPageData(page, goodsProblems));
                    holder.setVisible(R.id.ll_item_refresh_questions, goodsProblems.size() > pageSize);
                }
            });
            //通用问题
            holder.setVisible(R.id.cl_item_common_questions, !goodsProblems.isEmpty() && !hotProblems.isEmpty()?true:false);
            holder.getView(R.id.cl_item_common_questions).setTag(1);
            View commonQuestions = holder.getView(R.id.cl_item_common_questions);
            commonQuestions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsProblems.isEmpty()) {
                        return;
                    }
                    int id = item.getMessageId();
                    messageTabStateMap.put(id, 1);
                    changeUi(holder, tv_item_goods_questions, tv_item_common_questions, false);
                    adapter.setGoodsProblems(false);
                    int page = getPage(holder.getView(R.id.cl_item_common_questions));
                    adapter.setDatas(getPageData(page, hotProblems));
                    holder.setVisible(R.id.ll_item_refresh_questions, hotProblems.size() > pageSize);
                }
            });
            //刷新
            holder.getView(R.id.ll_item_refresh_questions).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // changeUi sets this tag to the active tab, so refresh pages the list that is
                    // on screen.
                    if (v.getTag() instanceof Boolean) {
                        boolean showGoods = (boolean) v.getTag();
                        if (showGoods) {
                            int pageNo = 1;
                            int page = getPage(holder.getView(R.id.cl_item_goods_questions));
                            // Pages wrap around. With 10 items there are 2 full pages plus a
                            // remainder, so 3 pages: page 2 moves to 3, and page 3 is not below 3,
                            // so it goes back to 1.
                            int pageCount = goodsProblems.size() / pageSize;
                            if (page < (goodsProblems.size() % pageSize > 0 ? pageCount + 1 : pageCount)) {
                                pageNo = page + 1;
                            }
                            holder.getView(R.id.cl_item_goods_questions).setTag(pageNo);
                            adapter.setDatas(getPageData(pageNo, goodsProblems));
                        } else {
                            int pageNo = 1;
                            int page = getPage(holder.getView(R.id.cl_item_common_questions));
                            int pageCount = hotProblems.size() / pageSize;
                            if (page < (hotProblems.size() % pageSize > 0 ? pageCount + 1 : pageCount)) {
                                pageNo = page + 1;
                            }
                            holder.getView(R.id.cl_item_common_questions).setTag(pageNo);
                            adapter.setDatas(getPageData(pageNo, hotProblems));
                        }
                    }
                    // Tracking fires on every refresh tap, even when no page change happened.
                    IMCustomerServiceUtils.onTrackClickEvent("咨询-换一换", "会话窗口", null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages are 1-based; a view without an Integer tag counts as page 1.
     */
    private int getPage(View view) {
        int page = 1;
        if (view.getTag() instanceof Integer) {
            page = (int) view.getTag();
        }
        return page;
    }

    /**
     * Returns a new array with one page of items. For example, page 3 of 10 items gives start 8,
     * end 12 clipped to 10, so items 8 and 9. Pages at or below zero, or past the end, give an
     * empty array.
     */
    private JSONArray getPageData(int page, JSONArray data) {
        JSONArray datas = new JSONArray();
        if (data == null || data.isEmpty() || page <= 0) {
            return datas;
        }
        int pageSize = 4;
        int start = (page - 1) * pageSize;
        int end = page * pageSize;
        if (start >= data.size()) {
            return datas;
        }
        if (end > data.size()) {
            end = data.size();
        }
        for (int i = start; i < end; i++) {
            datas.add(data.get(i));
        }
        return datas;
    }

    private void changeUi(ViewHolder holder, TextView tv_goods_questions, TextView tv_common_questions, boolean showGoods) {
        // The Boolean tag on the refresh view is the only record of the active tab for the refresh
        // listener. Every tab change must go through this method.
        holder.getView(R.id.ll_item_refresh_questions).setTag(showGoods);
        if (showGoods) {
            holder.setVisible(R.id.view_item_goods_questions_indicator, true);
            holder.setVisible(R.id.view_item_common_questions_indicator, false);
            TextViewExtKt.setTextBold(tv_goods_questions);
            TextViewExtKt.setTextNormal(tv_common_questions);
            tv_goods_questions.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color333333));
            tv_common_questions.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color666666));
        } else {
            holder.setVisible(R.id.view_item_goods_questions_indicator, false);
            holder.setVisible(R.id.view_item_common_questions_indicator, true);
            TextViewExtKt.setTextNormal(tv_goods_questions);
            TextViewExtKt.setTextBold(tv_common_questions);
            tv_goods_questions.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color666666));
            tv_common_questions.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color333333));
        }
    }

    /**
     * Finds the ConversationType whose value matches the int; with no match, nothing is sent. The
     * question title is sent as a plain text message.
     */
    private void sendGoodsProblemMsg(String groupId, String imUserId, int conversationType, String goodsNo, String content, String labelId, IViewProviderListener<UiMessage> iViewProviderListener) {
        Message message = null;
        TextMessage textMessage = TextMessage.obtain(content);
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getValue() == conversationType) {
                message = Message.obtain(groupId, type, textMessage);
                break;
            }
        }
        if (message == null) {
            return;
        }
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if(iViewProviderListener!=null){
                    // After a successful send, code -12 goes to the listener with a null item.
                    iViewProviderListener.onViewClick(-12,null);
                }
                Handler mHandler = new Handler(Looper.getMainLooper());
                // Waits 1000 ms on the main looper before the backend call; onError does nothing,
                // so a failed send never triggers that call.
                mHandler.postDelayed(() -> sendAutoLabelMessage(conversationType, groupId, imUserId, goodsNo, labelId), 1000L);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void sendAutoLabelMessage(int conversationType, String groupId, String imUserId, String goodsNo, String labelId) {
        CommonRequest request = new CommonRequest();
        HashMap<String, String> map = new HashMap<>();
        map.put("buyerId", PanZhiUtils.getUserId());
        map.put("goodsNo", goodsNo);
        map.put("imUserId", imUserId);
        // groupId is sent only for group conversations; other types omit the key.
        if (conversationType == Conversation.ConversationType.GROUP.getValue()) {
            map.put("groupId", groupId);
        }
        map.put("labelId", labelId);
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .sendAutoLabelMessage(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {

                    }
                });
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LabelQuestionsMessageContent content, UiMessage item, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Item-level clicks are not consumed here; all interaction goes through the child-view
        // listeners set while binding.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LabelQuestionsMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LabelQuestionsMessageContent content) {
        // The list summary is this fixed label, whatever the payload holds.
        return new SpannableString("[咨询卡片]");
    }
}
