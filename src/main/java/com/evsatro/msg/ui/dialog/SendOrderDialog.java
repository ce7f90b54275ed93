/*
 * A bottom dialog, 80% of the screen tall, that pages through the buyer's orders so the user can
 * send one into the current chat as a ConsultOrderMessageContent message, or start an after-sales
 * request for a completed order. The paging state (page and total) and the observable list
 * orderListEntities are shared by orderList, the refresh and load-more callbacks, the inner
 * adapter and refreshUIChange. The first load starts in onCreate with both pull gestures off. Only
 * after its response or error does refreshUIChange turn refresh on, and turn load more on while
 * fewer items than total are held. After-sales runs questionList, then ApplyforAfterDialog, then
 * v2Apply, which either opens the after-sales group conversation or shows a toast.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BuyerOrderListEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.ConsultOrderMessageContent;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.dialog.ApplyforAfterDialog;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Map;

public class SendOrderDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener {


    private RecyclerView dialog_send_order_recycler;

    private SendOrderDialogAdapter adapter;

    private SmartRefreshLayout dialog_send_order_refresh;

    /**
     * The 1-based page most recently requested. onLoadMore raises it before the request, and
     * onError lowers it again, so a failed load more asks for the same page next time.
     */
    private Integer page = 1;

    /**
     * Record count reported by the server. It is compared with the list size to decide whether
     * load more stays enabled, and it stays 0 until the first successful response.
     */
    private Integer total = 0;

    /**
     * Collects records across pages. It is cleared only when a response for page 1 arrives, and
     * the adapter reads its rows straight from it.
     */
    public ObservableList<BuyerOrderListEntity> orderListEntities = new ObservableArrayList<BuyerOrderListEntity>();

    private ProgressRelativeLayout dialog_send_order_progress;

    private Context context;
    /**
     * targetId and conversationType together name the conversation that a chosen order is sent to.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    public SendOrderDialog(Context context, Conversation.ConversationType conversationType, String targetId) {
        super(context, R.style.BaseBottomDialogStyle);
        this.context = context;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_order);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is 80% of the screen, truncated by the int cast; for example, a 2000 px
            // screen gives 1600 px.
            attr.height = (int) (ScreenUtils.getScreenHeight() * 0.8);
            window.setAttributes(attr);
            window.setWindowAnimations(R.style.PickerAnim);
        }

        findViewById(R.id.dialog_send_order_close).setOnClickListener(v -> {
            cancel();
        });


        dialog_send_order_refresh = findViewById(R.id.dialog_send_order_refresh);
        dialog_send_order_refresh.setOnRefreshListener(this);
        dialog_send_order_refresh.setOnLoadMoreListener(this);
        // Both gestures stay off until the first load finishes, so a pull cannot start a second
        // request alongside the one begun below. refreshUIChange turns them on.
        dialog_send_order_refresh.setEnableRefresh(false);
        dialog_send_order_refresh.setEnableLoadMore(false);

        dialog_send_order_progress = findViewById(R.id.dialog_send_order_progress);
        // Stays on the loading view until onResult switches to the content or empty view, or
        // onError switches to the error view.
        dialog_send_order_progress.showLoading();
        dialog_send_order_recycler = findViewById(R.id.dialog_send_order_recycler);
        dialog_send_order_recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SendOrderDialogAdapter();
        dialog_send_order_recycler.setAdapter(adapter);
        orderList();
    }


    public class SendOrderDialogAdapter extends RecyclerView.Adapter<SendOrderDialogAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BuyerOrderListEntity entity = orderListEntities.get(position);
            Glide.with(context).load(entity.getGoodsImage()).error(com.evsatro.core.R.drawable.img_load_error)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(holder.item_send_order_img);

            // The after-sales button is shown only for COMPLETE orders and hidden for every other
            // status, including an empty one. Both branches set the visibility because row holders
            // are reused for other orders.
            if (StringUtils.isNotEmpty(entity.getOrderStatus()) && "COMPLETE".equals(entity.getOrderStatus())) {
                holder.item_after_sales.setVisibility(View.VISIBLE);
            } else {
                holder.item_after_sales.setVisibility(View.GONE);
            }

            // Set again on every bind so the listener holds this row's entity. The holder is
            // passed along so the after-sales dialog can reuse the title and subtitle text shown
            // in this row.
            holder.item_after_sales.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickEventTracker.trackClickEvent(v, "ConversationActivity", null);
                    questionList(holder, entity, entity.getOrderNo());
                }
            });


            String goodsdetail = "";
            String name = "";
            // AGENCY orders show the goods number and the game name. Every other type shows the
            // goods title and the simple message, with each "-" replaced by " | ", so "A-B-C"
            // becomes "A | B | C".
            switch (entity.getOrderType()) {

                case "AGENCY":
                    name =  "商品编号：" + entity.getGoodsNo();
                    goodsdetail = entity.getGameName();
                    break;
                default:
                    name = entity.getGoodsTitle();
                    goodsdetail = entity.getGoodsSimpleMessage();
                    if (!StringUtils.isEmpty(goodsdetail)) {
                        goodsdetail = goodsdetail.replace("-", " | ");
                    }
            }
            holder.item_send_order_title.setText(name);
            holder.item_send_order_subtitle.setText(goodsdetail);
            holder.item_send_order_status.setText(entity.getOrderStatusName());
            // The amount is formatted by AmountUtils and prefixed with the yuan sign.
            holder.item_send_order_price.setText("￥" + AmountUtils.getAmount(entity.getTransactionPrice()));
            holder.item_send_order_send.setOnClickListener(v -> {
                sendMessage(entity);
            });
        }

        @Override
        public int getItemCount() {
            return orderListEntities.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private ShapeableImageView item_send_order_img;

            private TextView item_send_order_title;

            private TextView item_send_order_subtitle;

            private TextView item_send_order_status;

            private TextView item_send_order_price;

            private TextView item_send_order_send;
            private TextView item_after_sales;

            public ViewHolder(View itemView) {
                super(itemView);

                item_send_order_img = itemView.findViewById(R.id.item_send_order_img);
                item_send_order_title = itemView.findViewById(R.id.item_send_order_title);
                item_send_order_subtitle = itemView.findViewById(R.id.item_send_order_subtitle);
                item_send_order_status = itemView.findViewById(R.id.item_send_order_status);
                item_send_order_price = itemView.findViewById(R.id.item_send_order_price);
                item_send_order_send = itemView.findViewById(R.id.item_send_order_send);
                item_after_sales = itemView.findViewById(R.id.item_after_sales);
            }
        }
    }


    /**
     * Builds a JSON object with "content" (the order entity) and "user" (the current user's id,
     * nickname and avatar), then wraps its bytes as the message content. The dialog closes before
     * the send starts.
     */
    private void sendMessage(BuyerOrderListEntity entity) {
        JSONObject userObject = new JSONObject();
        userObject.put("id", PanZhiUtils.getUserId());
        userObject.put("name", PanZhiUtils.getNickName());
        userObject.put("portrait", PanZhiUtils.getHeadImg());

        JSONObject contentObject = new JSONObject();
        // Serialising to a string and parsing it back turns the entity into a JSONObject, so it
        // nests as an object in contentObject rather than as a quoted string.
        contentObject.put("content", JSONObject.parseObject(JSON.toJSONString(entity)));
        contentObject.put("user", userObject);

        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        ConsultOrderMessageContent content = new ConsultOrderMessageContent(contentObject.toString().getBytes());
        content.setUserInfo(RongUserInfoManager.getInstance().getCurrentUserInfo());
        Message message = Message.obtain(targetId, conversationType, content);
        cancel();
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onSuccess(Message message) {
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response clear the list before it adds the new records.
        page = 1;
        orderList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        orderList();
    }


    /**
     * Requests the current page in ascending order, with no sort field and fixed orderStatus and
     * goodsCatalogueId values in the action map. The response either replaces or extends the list,
     * depending on page.
     */
    private void orderList() {
        Map<String, Object> action = new HashMap<>();
        action.put("orderStatus", "CANCEL");
        action.put("goodsCatalogueId", 6);
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class).buyerOrderPage(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderListEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderListEntity> response) {
                        total = response.getTotal();
                        // The list is cleared when the response arrives rather than when the
                        // request is sent, so the old rows stay visible during a refresh.
                        if (page == 1) {
                            orderListEntities.clear();
                        }

                        for (BuyerOrderListEntity entity : response.getRecords()) {
                            orderListEntities.add(entity);
                        }
                        adapter.notifyDataSetChanged();

                        // The empty view appears only when no orders are held after this page has
                        // been merged.
                        if (orderListEntities.size() > 0) {
                            dialog_send_order_progress.showContent();

                        } else {
                            dialog_send_order_progress.showEmpty(R.mipmap.img_order_empty, "暂无订单");
                        }
                        refreshUIChange();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Undoes the increment from onLoadMore; page 1 is never lowered. For
                        // example, if load more raised page to 3 and the request failed, page
                        // returns to 2, and the next load more asks for 3 again.
                        if (page != 1) {
                            page -= 1;
                        }
                        String errmsg = (e instanceof ResponseThrowable) ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";

                        // The error view replaces the list for a failure on any page. Its retry
                        // button shows the loading view again and requests the current page.
                        dialog_send_order_progress.showError(errmsg, "刷新", (view) -> {
                            dialog_send_order_progress.showLoading();
                            orderList();
                        });
                        refreshUIChange();
                    }


                });
    }


    /**
     * Ends whichever pull animation is running, turns refresh on and turns load more on only while
     * size < total. For example, 20 held of 25 keeps it on, and 25 of 25 turns it off. After an
     * error before any result, 0 < 0 is false, so it stays off.
     */
    private void refreshUIChange() {
        if (dialog_send_order_refresh.isRefreshing()) {
            dialog_send_order_refresh.finishRefresh();
        }
        if (dialog_send_order_refresh.isLoading()) {
            dialog_send_order_refresh.finishLoadMore();
        }
        dialog_send_order_refresh.setEnableRefresh(true);
        dialog_send_order_refresh.setEnableLoadMore(orderListEntities.size() < total);
    }






    /**
     * The after-sales dialog from the latest successful questionList response; each such response
     * replaces it.
     */
    ApplyforAfterDialog dialog;

    /**
     * Fetches the after-sales questions for the order's goods catalogue id, turned into a string
     * by concatenation. A null response only stops the loading, and no dialog is shown.
     */
    public void questionList(@NonNull SendOrderDialogAdapter.ViewHolder holder, @NonNull BuyerOrderListEntity entity, @NonNull String orderNo) {
        if (context != null) {
            Loading.showLoading(context);
        }
        RetrofitClient.getInstance().create(BaseApiService.class).questionList(entity.getGoodsCatalogueId() + "")
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<ApplyForAfterQuestionEntity>() {
                    @Override
                    public void onResult(ApplyForAfterQuestionEntity response) {
                        Loading.stopLoading();
                        if (response != null) {
                            dialog = new ApplyforAfterDialog(getContext(), response);
                            // Passes the order image and price, the title and subtitle text
                            // exactly as shown in the row, and the catalogue id, followed by two
                            // fixed values.
                            dialog.bindGoodsInfo(entity.getGoodsImage(),
                                    entity.getTransactionPrice(),
                                    holder.item_send_order_title.getText().toString(),
                                    holder.item_send_order_subtitle.getText().toString(),
                                    entity.getGoodsCatalogueId(),
                                    0L,
                                    "");

                            dialog.setTitle("申请售后");
                            // A non-null choice confirmed in that dialog starts v2Apply with the
                            // chosen question type for this order.
                            dialog.setOnPickerListener(model -> {
                                if (model != null) {
                                    ClickEventTracker.trackClickEvent("确定售后", "TextView", "ConversationActivity", null);
                                    v2Apply(model.getQuestionTypeId(), orderNo);
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        super.onError(e);
                    }


                });
    }


    /**
     * Posts orderNo and questionTypeId. If the response carries an after-sales group id, this
     * dialog closes and that group conversation opens. Otherwise a toast is shown and the dialog
     * stays open.
     */
    public void v2Apply(int questionTypeId, @NonNull String orderNo) {
        if (context != null) {
            Loading.showLoading(context);
        }

        Map data = new HashMap();
        data.put("orderNo", orderNo);
        data.put("questionTypeId", questionTypeId);
        RetrofitClient.getInstance().create(BaseApiService.class).v2Apply(data)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<ApplyV2Entity>() {
                    @Override
                    public void onResult(ApplyV2Entity response) {
                        Loading.stopLoading();
                        if (response != null && StringUtils.isNotEmpty(response.getBuyerAfterSalesGroupId())) {
                            dismiss();
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, response.getBuyerAfterSalesGroupId(), null);
                        } else {
                            Toaster.show("提交成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        super.onError(e);
                    }
                });
    }


}
