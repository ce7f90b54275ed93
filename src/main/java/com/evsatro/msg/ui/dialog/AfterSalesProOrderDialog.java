/*
 * Shows a bottom sheet at 80% of screen height that pages through the buyer's completed orders, 20
 * per request, and starts an after-sales application when one is tapped. Tapping a row runs a
 * chain of requests: order details, then the question types for the goods catalogue, then an
 * ApplyforAfterDialog. The question type picked there is submitted by v2Apply, which opens the
 * returned group conversation or shows a toast. page, total and orderListEntities are shared by
 * the paging callbacks, refreshUIChange and the inner adapter, which reads orderListEntities
 * directly. Pull-to-refresh and load-more stay disabled until the first response or error arrives.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BaseOrderDetailEntity;
import com.evsatro.base.common.BuyerOrderListEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.dialog.ApplyforAfterDialog;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class AfterSalesProOrderDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener {
    private Context context;
    private SmartRefreshLayout dialog_send_order_refresh;
    private ProgressRelativeLayout dialog_send_order_progress;
    private RecyclerView dialog_send_order_recycler;
    private SendOrderDialogAdapter adapter;
    /**
     * The 1-based page to request next. onLoadMore raises it before the request, and onError rolls
     * it back when a later page fails.
     */
    private Integer page = 1;
    /**
     * The total count from the last successful response; refreshUIChange compares it with the
     * loaded row count to decide whether load-more is offered.
     */
    private Integer total = 0;
    /**
     * The adapter's backing list. It is cleared only when a page-1 response arrives, so during a
     * refresh the old rows stay visible until new data replaces them.
     */
    public ObservableList<BuyerOrderListEntity> orderListEntities = new ObservableArrayList<>();

    public AfterSalesProOrderDialog(@NonNull Context context) {
        super(context, R.style.BaseBottomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_order);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a 2000 px tall screen gives a 1600 px tall sheet.
            attributes.height = (int) (ScreenUtils.getScreenHeight() * 0.8);
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.PickerAnim);
        }
        findViewById(R.id.dialog_send_order_close).setOnClickListener(v -> {
            this.cancel();
        });
        dialog_send_order_refresh = findViewById(R.id.dialog_send_order_refresh);
        dialog_send_order_refresh.setOnRefreshListener(this);
        dialog_send_order_refresh.setOnLoadMoreListener(this);
        // Both gestures start off so that no second request can start during the initial load;
        // refreshUIChange turns them on.
        dialog_send_order_refresh.setEnableRefresh(false);
        dialog_send_order_refresh.setEnableLoadMore(false);
        dialog_send_order_progress = findViewById(R.id.dialog_send_order_progress);
        // The loading state stays until orderList's callbacks switch the view to content, empty or
        // error.
        dialog_send_order_progress.showLoading();
        dialog_send_order_recycler = findViewById(R.id.dialog_send_order_recycler);
        dialog_send_order_recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter  = new SendOrderDialogAdapter();
        dialog_send_order_recycler.setAdapter(adapter);
        orderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onResult clear the list before adding the new records.
        page = 1;
        orderList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page number is set before the request; onError restores the previous value if
        // it fails.
        page = page + 1;
        orderList();
    }



    /**
     * Requests the current page of COMPLETE orders, 20 per page, in ascending order with no sort
     * field. A page-1 result replaces the list and later pages append to it; both outcomes end in
     * refreshUIChange.
     */
    private void orderList() {
        Map<String, Object> param = new HashMap<>();
        param.put("orderStatus", "COMPLETE");
        PageRequest request = new PageRequest();
        request.setOrder("ASC");
        request.setSort(null);
        request.setPageSize(20);
        request.setPage(page);
        request.setAction(param);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .buyerOrderPage(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderListEntity>>() {

                    @Override
                    public void onResult(PageResponse<BuyerOrderListEntity> responseList) {
                        // total is updated on every success, so load-more follows the latest count
                        // the server reports.
                        total = responseList.getTotal();
                        if (page == 1) {
                            orderListEntities.clear();
                        }
                        for (BuyerOrderListEntity responseListList : responseList.getRecords()) {
                            orderListEntities.add(responseListList);
                        }
                        // Each record is appended one by one, then all rows are rebound at once.
                        adapter.notifyDataSetChanged();
                        // An empty result shows the empty image and message rather than a blank
                        // list.
                        if (orderListEntities.size() > 0) {
                            dialog_send_order_progress.showContent();
                        } else {
                            dialog_send_order_progress.showEmpty(R.mipmap.img_order_empty, "未查询到已完成的订单");
                        }
                        refreshUIChange();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is read before the rollback because page-- can change the test:
                        // a failed page 2 becomes page 1, and checking afterwards would wrongly
                        // treat it as a first-page failure.
                        boolean loadMoreFailed = page != 1;
                        if (page != 1) {
                            page--;
                        }
                        String errorResponse = "网络异常，请检查网络连接后重试！";
                        // A ResponseThrowable supplies its own message; any other error keeps the
                        // generic network message.
                        if (e instanceof ResponseThrowable) {
                            errorResponse = ((ResponseThrowable) e).message;
                        }
                        String finalErrorResponse = errorResponse;
                        // A failed load-more keeps the loaded list and only shows the message. The
                        // retry button appears for a failed first page, which is cleared and reloaded.
                        if (loadMoreFailed) {
                            Toaster.show(finalErrorResponse);
                        } else {
                            // The retry button shows loading again and repeats the request with
                            // page still at 1, so a success clears and refills the list.
                            dialog_send_order_progress.showError(finalErrorResponse, "刷新", v -> {
                                dialog_send_order_progress.showLoading();
                                orderList();
                            });
                        }
                        refreshUIChange();
                    }
                });
    }

    /**
     * Stops any refresh or load-more animation, always enables refresh, and enables load-more only
     * while fewer rows are loaded than total. For example, with total 45, two pages give 40 rows
     * and load-more stays on; the third page brings 45 rows and turns it off. After an error, the
     * previous total is used.
     */
    private void refreshUIChange() {
        if (dialog_send_order_refresh.isRefreshing()) {
            dialog_send_order_refresh.finishRefresh();
        }
        if (dialog_send_order_refresh.isLoading()) {
            dialog_send_order_refresh.finishLoadMore();
        }
        dialog_send_order_refresh.setEnableRefresh(true);
        if (orderListEntities.size() < total) {
            dialog_send_order_refresh.setEnableLoadMore(true);
        } else {
            dialog_send_order_refresh.setEnableLoadMore(false);
        }
    }
    /**
     * Holds no data of its own. It reads the outer orderListEntities, so every change to that list
     * must be followed by a notify call.
     */
    public class SendOrderDialogAdapter extends RecyclerView.Adapter<SendOrderDialogAdapter.ViewHolder> {
        @Override
        public SendOrderDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.evsatro.msg.R.layout.item_after_sales, parent, false);
            return new SendOrderDialogAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SendOrderDialogAdapter.ViewHolder holder, int position) {
            final BuyerOrderListEntity entity = orderListEntities.get(position);
            Glide.with(context)
                    .load(entity.getGoodsImage())
                    .error(com.evsatro.core.R.drawable.img_load_error)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.item_send_order_img);
            String title;
            String subtitle;
            // The "AGENCY" type shows the goods number and game name. Any other type shows the
            // goods title and simple message, with each "-" turned into " | "; for example, "A-B"
            // becomes "A | B". Null or empty messages are left unchanged.
            switch (entity.getOrderType()) {
                default: {
                    title = entity.getGoodsTitle();
                    subtitle = entity.getGoodsSimpleMessage();
                    if (!StringUtils.isEmpty(subtitle)) {
                        subtitle = subtitle.replace("-", " | ");
                    }
                    break;
                }
                case "AGENCY": {
                    //代练类
                    title = "商品编号：" + entity.getGoodsNo();
                    subtitle = entity.getGameName();
                    break;
                }
            }
            holder.item_send_order_title.setText(title);
            holder.item_send_order_subtitle.setText(subtitle);
            // The price is the total fee formatted by AmountUtils, with a yuan sign in front.
            holder.item_send_order_price.setText("￥" + AmountUtils.getAmount(entity.getTotalFee()));
            // Tracks the click, starts the orderInfo chain and dismisses this sheet without
            // waiting. The later callbacks still use the holder and context captured here, and
            // their results appear in a separate dialog.
            holder.item_send_order_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickEventTracker.trackClickEvent(view, "ConversationActivity", null);
                    orderInfo(holder,entity.getOrderNo());
                    if (isShowing()) {
                        dismiss();
                    }
                }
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
            private TextView item_send_order_price;
            private TextView item_send_order_send;

            public ViewHolder(View itemView) {
                super(itemView);
                item_send_order_img = itemView.findViewById(R.id.item_send_order_img);
                item_send_order_title = itemView.findViewById(R.id.item_send_order_title);
                item_send_order_subtitle = itemView.findViewById(R.id.item_send_order_subtitle);
                item_send_order_price = itemView.findViewById(R.id.item_send_order_price);
                item_send_order_send = itemView.findViewById(R.id.item_send_order_send);

            }
        }
    }

    /**
     * Fetches the order's details by order number. Only a non-null result moves on to
     * questionList; errors go to the default handling in ApiDisposableObserver.
     */
    public void orderInfo(SendOrderDialogAdapter.ViewHolder holder, String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .newBuyerOrderDetails(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BaseOrderDetailEntity>() {

                    @Override
                    public void onResult(BaseOrderDetailEntity detailEntity) {
                        if (detailEntity != null) {
                            questionList(holder,detailEntity, orderNo);
                        }
                    }

                });
    }
    /**
     * Shows a loading indicator and requests the question types for the order's goods catalogue
     * id, passed as a string. Loading is stopped on both success and error.
     */
    public void questionList(SendOrderDialogAdapter.ViewHolder holder, BaseOrderDetailEntity detailEntity, String orderNo) {
        if (context != null) {
            Loading.showLoading(context);
        }
        RetrofitClient.getInstance().create(BaseApiService.class)
                .questionList(detailEntity.getGoodsCatalogueId() + "")
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyForAfterQuestionEntity>() {

                    @Override
                    public void onResult(ApplyForAfterQuestionEntity result) {
                        Loading.stopLoading();
                        if (result != null) {
                            // The after-sales dialog is filled from the detail's image,
                            // transaction price and catalogue id, plus the title and subtitle text
                            // read back from the tapped row's views.
                            dialog = new ApplyforAfterDialog(getContext(),result);
                            dialog.bindGoodsInfo(detailEntity.getGoodsImage(), detailEntity.getTransactionPrice(), holder.item_send_order_title.getText().toString(), holder.item_send_order_subtitle.getText().toString(),
                                    detailEntity.getGoodsCatalogueId(), 0L, "");
                            dialog.setTitle("申请售后");
                            // A null selection is ignored; a non-null one is tracked and submitted
                            // with its question type id.
                            dialog.setOnPickerListener(options -> {
                                if (options != null) {
                                    ClickEventTracker.trackClickEvent("确定售后", "TextView", "ConversationActivity", null);
                                    v2Apply(options.getQuestionTypeId(),orderNo);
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
     * Holds the most recent after-sales dialog; each successful questionList call replaces it.
     */
    ApplyforAfterDialog dialog;
    /**
     * Submits the order number and question type id after showing a loading indicator. Success
     * with a non-empty group id opens that group conversation; any other success shows a toast
     * instead. Loading is stopped on both outcomes.
     */
    public void v2Apply(int questionTypeId,String orderNo){
        if (context != null) {
            Loading.showLoading(context);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("questionTypeId", questionTypeId);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .v2Apply(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyV2Entity>() {

                    @Override
                    public void onResult(ApplyV2Entity applyV2Entity) {
                        Loading.stopLoading();

                        if (applyV2Entity != null && StringUtils.isNotEmpty(applyV2Entity.getBuyerAfterSalesGroupId())) {
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, applyV2Entity.getBuyerAfterSalesGroupId(), null);
                        } else
                            Toaster.show("提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        super.onError(e);
                    }
                });
    }

}
