/*
 * Binds recharge orders to list rows: setData copies the orders into the adapter's own list and
 * redraws, and onBindViewHolder fills each row with image, category path, status, name and
 * amounts, then shows only the action buttons that the order's status fields call for. Every bind
 * first hides all five buttons and resets the payment label and status colour, so a recycled row
 * never keeps the state of an order it showed before. Taps on the row and its buttons go to one
 * OnItemClickListener, which is read at tap time and so may be set or replaced at any point.
 */
package com.evsatro.recharge.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.R;
import com.evsatro.recharge.databinding.ItemRechargeOrderListBinding;
import com.evsatro.recharge.entity.RechargeOrderListBean;
import com.evsatro.res.glide.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class RechargeOrderAdapter extends RecyclerView.Adapter<RechargeOrderAdapter.RechargeOrderItemViewHolder> {

    /**
     * Rows are read from this list by position; it is private, never returned, and only refilled
     * through setData.
     */
    private List<RechargeOrderListBean> mData = new ArrayList<>();

    /**
     * May stay null; every click handler checks it when the tap happens, so taps before a listener
     * is set do nothing.
     */
    private OnItemClickListener onItemClickListener;

    
    @Override
    public RechargeOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row root's layout params are resolved against it.
        return new RechargeOrderItemViewHolder(ItemRechargeOrderListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public RechargeOrderAdapter() {
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RechargeOrderItemViewHolder holder,  int position) {
        // Every click lambda below captures this bean and this position, so a tap reports the
        // order and position from the latest bind of this holder.
        RechargeOrderListBean rechargeOrderListBean = mData.get(position);

       //圆角
        CornerTransform cornerTransform = new CornerTransform(holder.itemView.getContext(), ConvertUtils.dp2px(8));
        // All four corners are rounded with the dp2px(8) radius; CenterCrop runs first in the
        // MultiTransformation, so the image is cropped to fill the view before the corners are
        // cut. An empty URL is handed to Glide as an empty string, not null.
        cornerTransform.setNeedCorner(true, true, true, true);
        //加载图片
        Glide.with(holder.itemView.getContext()).load(StringUtils.isNotEmpty(rechargeOrderListBean.getCategoryUrl())?rechargeOrderListBean.getCategoryUrl():"").apply(new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), cornerTransform)))
                .into(holder.binding.orderDetailsGoodsImg);
        StringBuilder stringBuilder = new StringBuilder();
        // 绑定其他数据到ViewHolder
//        业务标签
        if (CollectionUtil.isNotEmpty(rechargeOrderListBean.getCategoryName())){
            stringBuilder = new StringBuilder();
            // Joins the names with "-" and no leading separator: names A, B, C give "A-B-C" and a
            // single name gives just that name; when the list is empty the else branch clears the
            // label.
            for (int i = 0; i < rechargeOrderListBean.getCategoryName().size(); i++) {
                if (i==0){
                    stringBuilder.append(rechargeOrderListBean.getCategoryName().get(i));
                }else {
                    stringBuilder.append("-");
                    stringBuilder.append(rechargeOrderListBean.getCategoryName().get(i));
                }
            }
            holder.binding.orderTitleExplain.setText(stringBuilder);
        }else {
            holder.binding.orderTitleExplain.setText("");
        }
//        订单状态
        holder.binding.orderTitleStatus.setText(StringUtils.isNotEmpty(rechargeOrderListBean.getOrderStatusName())?rechargeOrderListBean.getOrderStatusName():"");
//        商品名称
        holder.binding.orderDetailsStamps.setText(StringUtils.isNotEmpty(rechargeOrderListBean.getName())?rechargeOrderListBean.getName():"");
//        价格
        holder.binding.orderDetailsPrice.setText("￥"+(StringUtils.isNotEmpty(rechargeOrderListBean.getOrderAmount())?rechargeOrderListBean.getOrderAmount():"0"));
        // Both price views start from orderAmount with "0" as fallback, e.g. an empty amount shows
        // "￥0"; only PAY_SUCCESS later overwrites this second view with payAmount.
        holder.binding.orderDetailsPriceReal.setText("￥"+(StringUtils.isNotEmpty(rechargeOrderListBean.getOrderAmount())?rechargeOrderListBean.getOrderAmount():"0"));
         //隐藏按钮
        holder.binding.tvBuyAgain.setVisibility(View.GONE);
        // Buttons, payment label and status colour are reset here because holders are reused; the
        // switch below then only sets what differs, and a status it does not match, or an empty
        // one, leaves the row with no buttons.
        holder.binding.tvContactCustomerService.setVisibility(View.GONE);
        holder.binding.tvPay.setVisibility(View.GONE);
        holder.binding.tvConfirm.setVisibility(View.GONE);
        holder.binding.tvContactCustomerServiceAgain.setVisibility(View.GONE);
        holder.binding.orderPaymentStatus.setText("");
        holder.binding.orderTitleStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color333333));
        if (StringUtils.isNotEmpty(rechargeOrderListBean.getOrderStatus())){
            switch (rechargeOrderListBean.getOrderStatus()){
                // Pending payment: only the pay button, the status in the red colour and the
                // amount-due label.
                case "PAY_PENDING":
//                    待支付
                    //待支付显示按钮
                    holder.binding.tvPay.setVisibility(View.VISIBLE);
                    holder.binding.orderTitleStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorE60F0F));
                    holder.binding.orderPaymentStatus.setText("应付款");
                    break;
                case "PAY_SUCCESS":
                    //已支付 第二步 判断是什么类型商品
//                    实付款
                    holder.binding.orderPaymentStatus.setText("实付款");
                    // Paid orders show payAmount here, e.g. orderAmount 50 and payAmount 45 give
                    // "￥50" in the first view and "￥45" in this one.
                    holder.binding.orderDetailsPriceReal.setText("￥"+(StringUtils.isNotEmpty(rechargeOrderListBean.getPayAmount())?rechargeOrderListBean.getPayAmount():"0"));
                    holder.binding.orderTitleStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color333333));
                    if (StringUtils.isNotEmpty(rechargeOrderListBean.getServiceType())){
                            // RECHARGE and SN_CARD orders choose buttons from receiptStatus alone,
                            // and each of its three matched values shows buy-again and customer
                            // service; any other receipt value shows none. Every other service
                            // type goes by rechargeStatus instead, and an empty service type adds
                            // no buttons.
                            if (rechargeOrderListBean.getServiceType().equals("RECHARGE") || rechargeOrderListBean.getServiceType().equals("SN_CARD")){
                                if (StringUtils.isNotEmpty(rechargeOrderListBean.getReceiptStatus())){
                                    switch (rechargeOrderListBean.getReceiptStatus()){
                                        case "WAIT_RECEIPT":
//                                            待收回
                                            holder.binding.tvBuyAgain.setVisibility(View.VISIBLE);
//                                            联系客服
                                            holder.binding.tvContactCustomerService.setVisibility(View.VISIBLE);
                                            break;
                                        case "USER_RECEIPT":
                                            //用户收回
                                            holder.binding.tvBuyAgain.setVisibility(View.VISIBLE);
//                                            联系客服
                                            holder.binding.tvContactCustomerService.setVisibility(View.VISIBLE);
                                            break;
                                        case "SYSTEM_RECEIPT":
                                            //系统收回
                                            holder.binding.tvBuyAgain.setVisibility(View.VISIBLE);
//                                            联系客服
                                            holder.binding.tvContactCustomerService.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }

                            }else if (StringUtils.isNotEmpty(rechargeOrderListBean.getRechargeStatus())){
                                //查看交付
                                switch (rechargeOrderListBean.getRechargeStatus()){
                                    // A successful recharge shows buy-again and the delivery
                                    // button, plus customer service only while receiptStatus is
                                    // WAIT_RECEIPT; putting the constant first makes a null
                                    // receiptStatus simply not match.
                                    case "SUCCESS":
                                        //充值成功
//                                            再次购买
                                        holder.binding.tvBuyAgain.setVisibility(View.VISIBLE);
//                                            查看交付
                                        holder.binding.tvConfirm.setVisibility(View.VISIBLE);
//                                            联系客服
                                        if ("WAIT_RECEIPT".equals(rechargeOrderListBean.getReceiptStatus())){
                                            holder.binding.tvContactCustomerService.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    // A failed recharge adds no buttons.
                                    case "FAIL":
                                        //充值失败
                                        break;
                                    // While recharging, the second customer service button is
                                    // shown instead of the first; both report through
                                    // onContactCustomerServiceClick.
                                    case "WAIT":
                                        //充值中
//                                            联系客服
                                        holder.binding.tvContactCustomerServiceAgain.setVisibility(View.VISIBLE);
                                        break;
                                }



                            }
                    }
                    break;
                // Closed orders keep the amount-due label, use the grey status colour, and offer
                // customer service and buy-again.
                case "ORDER_CLOSE":
                    holder.binding.orderPaymentStatus.setText("应付款");
                    //订单关闭
                    holder.binding.orderTitleStatus.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color999999));
                    holder.binding.tvContactCustomerService.setVisibility(View.VISIBLE);
                    holder.binding.tvBuyAgain.setVisibility(View.VISIBLE);
                    break;

            }
        }


        // 设置点击事件
        holder.binding.getRoot().setOnClickListener(v -> {
            // The row itself, the delivery button and the pay button all call onItemClick, so the
            // listener has to tell them apart by the view it receives.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, rechargeOrderListBean, position);
            }
        });
//        再次购买
        holder.binding.tvBuyAgain.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onBuyAgainClick(v, rechargeOrderListBean, position);
            }
        });
//        查看交付
        holder.binding.tvConfirm.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, rechargeOrderListBean, position);
            }
        });
//        去支付
        holder.binding.tvPay.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, rechargeOrderListBean, position);
            }
        });
//        联系客服
        holder.binding.tvContactCustomerService.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Both customer service buttons share this one callback.
                onItemClickListener.onContactCustomerServiceClick(v, rechargeOrderListBean, position);
            }
        });
//        联系客服
        holder.binding.tvContactCustomerServiceAgain.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onContactCustomerServiceClick(v, rechargeOrderListBean, position);
            }
        });

    }

    // 设置点击事件的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The click lambdas read this field when tapped, so a new listener also applies to rows
        // that are already bound.
        this.onItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Copies the given orders into the adapter's own list, so later changes to the caller's list
     * are not shown until setData runs again; a null list makes addAll throw.
     */
    public void setData(List<RechargeOrderListBean> rechargeOrderListBeans) {
        mData.clear();
        mData.addAll(rechargeOrderListBeans);
        // Redraws every row, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    //    订单列表item
    class RechargeOrderItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated view binding for one order row; all view access in onBindViewHolder goes
         * through it.
         */
        private ItemRechargeOrderListBinding binding;

        public RechargeOrderItemViewHolder(ItemRechargeOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
//    自定义接口 点击事件
public interface OnItemClickListener {
    /**
     * onItemClick covers the row, pay and delivery taps, onBuyAgainClick the buy-again button and
     * onContactCustomerServiceClick both customer service buttons; each receives the bind-time
     * order and position.
     */
    void onItemClick(View view, RechargeOrderListBean rechargeOrderListBean, int position);
    void onBuyAgainClick(View view, RechargeOrderListBean rechargeOrderListBean, int position);
    void onContactCustomerServiceClick(View view, RechargeOrderListBean rechargeOrderListBean, int position);

}
}
