/*
 * Builds a non-cancelable bargaining dialog for the seller side that also fetches a service fee
 * and shows the fee and the amount the seller would receive. Build fills the goods and offer rows
 * by matching the title, and decides whether the seller must choose between two mutually exclusive
 * options about changing the listed price. It then calls serviceFee, whose network result writes
 * into views that build looked up and stored in fields. The sure listener receives the chosen
 * option, and when a choice is required the sure button will not proceed until one is recorded.
 */
package com.evsatro.order.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.CommonEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Setters store values and return this; build must run before serviceFee, because serviceFee
 * writes into views that only build assigns.
 */
public class BargainSellerDialogBuilder {

    private Context context;
    private int themeResId;
    private CharSequence title;
    private CharSequence price;
    private CharSequence message;
    private CharSequence sureText;
    private CharSequence cancelText;
    private int sureTextColor = R.color.colorFFFFFF;//默认颜色为白色
    private int cancelTextColor = R.color.colorE60F0F;
    private View.OnClickListener cancelClickListener;
    /**
     * Public, so it can also be assigned directly; it receives true only when
     * synchronous_select_img was the last image tapped.
     */
    public OnSureClickListener sureClickListener;
    public interface OnSureClickListener{
        void onBtnSure(boolean isSynchronous);
    }
    /**
     * Defaults to false, so confirming without tapping either image reports false.
     */
    private boolean synchronousSelect;//是否同步修改价格
    /**
     * Gates the sure button: false means a choice is still required. Build sets it for each title
     * case, and a tap on either image sets it true.
     */
    private boolean btnSelect;//是否选择
    private View contentView;
    private BuyerOrderDetailsEntity entity;
    /**
     * These four view fields are filled by build and read later, including inside the serviceFee
     * callback; before build they are null.
     */
    private LinearLayout synchronouslyLinear;
    private TextView sellingFee;//代售费
    private TextView receivedPrice;//到手价
    private TextView modifyPriceSynchronously;//是否同步修改商品售价



    private SpannableStringBuilder ssb;

    public BargainSellerDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }


    /**
     * Chains through the theme constructor to the default theme and the inflated seller layout,
     * then stores the entity that build and serviceFee read.
     */
    public BargainSellerDialogBuilder(Context context, BuyerOrderDetailsEntity entity) {
        this(context, R.style.DialogStyle);
        this.entity = entity;
    }


    public BargainSellerDialogBuilder(Context context, int themeResId) {
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_bargain_seller_layout, null));
    }

    public BargainSellerDialogBuilder(Context context, int themeResId, View contentView) {
        this.context = context;
        this.themeResId = themeResId;
        this.contentView = contentView;
    }


    public BargainSellerDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public BargainSellerDialogBuilder price(CharSequence price) {
        // A null price is stored as "0", which build later treats as non-positive and replaces
        // with the entity's goods price.
        if (price == null) {
            this.price = "0";
        } else {
            this.price = price;
        }

        return this;
    }

    public BargainSellerDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public BargainSellerDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public BargainSellerDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BargainSellerDialogBuilder setSureOnClickListener(OnSureClickListener listener) {
        sureClickListener = listener;
        return this;
    }

    public BargainSellerDialogBuilder setCancelOnClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public BargainSellerDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public BargainSellerDialogBuilder setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);

        dialog.setCancelable(false);
        dialog.addContentView(contentView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        TextView titleTv = contentView.findViewById(R.id.custom_bargain_dialog_title);
        TextView title_msg_Tv = contentView.findViewById(R.id.custom_bargain_dialog_good_message);
        sellingFee = contentView.findViewById(R.id.sellingFee);//代售费
        receivedPrice = contentView.findViewById(R.id.received_price);//到手价
        modifyPriceSynchronously = contentView.findViewById(R.id.modify_price_synchronously);//是否同步修改商品售价
        synchronouslyLinear = contentView.findViewById(R.id.synchronously_linear);

        final TextView sureButton = contentView.findViewById(R.id.custom_two_right_button);
        final TextView cancelButton = contentView.findViewById(R.id.custom_two_left_button);
        TextView addressView = contentView.findViewById(R.id.custom_bargain_dialog_good_address);
        TextView buyer_offer = contentView.findViewById(R.id.buyer_offer);
        TextView buyer_offer_price = contentView.findViewById(R.id.buyer_offer_price);
        final ImageView synchronous_select_img = contentView.findViewById(R.id.synchronous_select_img);
        final ImageView cancel_select_img = contentView.findViewById(R.id.cancel_select_img);

        // Both images start unchecked on every build; tapping one checks it and unchecks the
        // other, so the pair works like a two-option radio group backed by synchronousSelect.
        synchronous_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
        cancel_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
        synchronous_select_img.setOnClickListener(v -> {
            synchronous_select_img.setBackgroundResource(R.mipmap.icon_checked);
            cancel_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
            // Either tap records that a choice was made, but only this image sets
            // synchronousSelect to true.
            synchronousSelect = true;
            btnSelect =true;
        });

        cancel_select_img.setOnClickListener(v -> {
            cancel_select_img.setBackgroundResource(R.mipmap.icon_checked);
            synchronous_select_img.setBackgroundResource(R.mipmap.icon_checked_normal);
            btnSelect =true;
            synchronousSelect = false;
        });


        // A null or empty title hides the title row; the same title selects the case below.
        if (this.title != null && !StringUtils.isEmpty(this.title.toString())) {
            titleTv.setText(this.title);
        } else {
            titleTv.setVisibility(View.GONE);
        }


        if (entity != null) {

            if (!TextUtils.isEmpty(entity.getTitle())) {
                title_msg_Tv.setText(entity.getTitle());
            }
            if (!TextUtils.isEmpty(entity.getSimpleMessage())) {
                addressView.setText(entity.getSimpleMessage());
            }


            if (!TextUtils.isEmpty(title)) {
                switch (title.toString()) {
                    // Matching is on the exact title text. The two cases that reveal the sync row
                    // reset btnSelect to false so the seller must choose, and the other two set it
                    // true so confirming needs no choice. With no entity or an unmatched title,
                    // btnSelect keeps its current value, which is false on a fresh builder.
                    case "还价":
                        synchronouslyLinear.setVisibility(View.VISIBLE);
                        buyer_offer.setText("您当前还价:");//卖家最新还价
                        // Shows the counter price set on the builder, formatted by AmountUtils,
                        // and offers the same amount as the new listed price.
                        buyer_offer_price.setText("¥" + AmountUtils.getAmount(price.toString()));//卖家最新还价
                        modifyPriceSynchronously.setText("是否同步修改商品售价为 ¥" +
                                         AmountUtils.getAmount(price.toString())+"?");

                        btnSelect = false;
                        break;
                    case "结束砍价":
                        btnSelect =true;
                        buyer_offer.setText("您当前还价:");//卖家最新还价
                        buyer_offer_price.setText("¥" + AmountUtils.getAmount(entity.getSellerPrice()));//卖家最新还价
                        break;
                    case "同意报价":
                        // Offers the buyer's price from the entity as the new listed price, so the
                        // seller again has to choose.
                        synchronouslyLinear.setVisibility(View.VISIBLE);
                        buyer_offer.setText("买家当前报价:");//买家最新报价
                        buyer_offer_price.setText("¥" + AmountUtils.getAmount(entity.getBuyerPrice()));//买家最新报价
                        modifyPriceSynchronously.setText("是否同步修改商品售价为 ¥" +
                                 AmountUtils.getAmount(entity.getBuyerPrice())+"?");

                        btnSelect = false;

                        break;
                    case "拒绝报价":
                        buyer_offer.setText("买家当前报价:");//买家最新报价
                        buyer_offer_price.setText("¥" + AmountUtils.getAmount(entity.getBuyerPrice()));//买家最新报价
                        btnSelect =true;
                        break;
                }
            }


        }

        // A missing or non-numeric price is left for serviceFee to handle; a zero or negative one
        // needs a non-null entity. For example, a price of "0" is
        // replaced by entity.getGoodsPrice(), so the fee is computed on the listed price.
        try {
            if(price != null && new BigDecimal(price.toString()).doubleValue() <= 0){
                price = entity.getGoodsPrice();
            }
        } catch (NumberFormatException e) {
            // serviceFee shows the toast for a non-numeric price
        }
        //代售费
        serviceFee();
        sureButton.setText(this.sureText);
        cancelButton.setText(this.cancelText);
        // The colors are resource ids that are resolved here.
        sureButton.setTextColor(context.getResources().getColor(this.sureTextColor));
        cancelButton.setTextColor(context.getResources().getColor(this.cancelTextColor));

        // Nothing happens unless a listener is set. If a choice is still required, a toast asks
        // the seller to choose whether to sync the price and the dialog stays open; otherwise the
        // listener gets synchronousSelect and the dialog closes.
        sureButton.setOnClickListener(view -> {
            if (sureClickListener != null) {
                if (!btnSelect){
                    Toaster.show("请选择是否同步修改价格");
                }else{
                    sureClickListener.onBtnSure(synchronousSelect);
                    dialog.dismiss();
                }
            }
        });

        // Cancel dismisses the dialog only when its listener is set, and only after calling it.
        cancelButton.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view);
                dialog.dismiss();
            }
        });


        // The same width rule as the buyer dialog: a 1080-pixel-wide screen gives (int)(1080 *
        // 0.85) = 918 pixels.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //宽度为屏幕宽度的0.85
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(layoutParams);

        return dialog;


    }


    //服务费（手续费）
    public void serviceFee() {
        // An empty price skips the fee request entirely and leaves the fee and received-price
        // views showing their layout text.
        if (TextUtils.isEmpty(this.price) || TextUtils.isEmpty(this.price.toString())) {
            return;
        }
        // Both the price and the entity's goods price must parse as decimals, and the parsed
        // values are thrown away. Because the catch takes any Exception, a null entity or a null
        // goods price also ends in the toast, and no request is sent.
        try {
            new BigDecimal(this.price.toString());
            new BigDecimal(entity.getGoodsPrice());
        } catch (Exception e) {
            Toaster.show("请输入正确的价格");
            return;
        }


        String goodsNo = entity.getGoodsNo();

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        // gameId, goodsCatalogueId and goodsPrice are always sent, while goodsNo is added only
        // when it is non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", entity.getGameId());
        map.put("goodsCatalogueId", entity.getGoodsCatalogueId());
        map.put("goodsPrice", this.price);
        if (StringUtils.isNotEmpty(goodsNo)) {
            map.put("goodsNo", goodsNo);
        }

        request.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .serviceFee(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        if (commonEntity != null) {
                            // The received amount is the formatted price minus the returned fee,
                            // formatted again; for example, a price of 100 and a fee of 5 gives 95
                            // before formatting. The price is read from the field when the
                            // response arrives, so it includes any replacement build made.
                            String inPrice = AmountUtils.getAmount(new BigDecimal(AmountUtils.getAmount(price.toString())).subtract(new BigDecimal(commonEntity.getServiceFee())).toString());//实收的
                            sellingFee.setText("代售费￥" + AmountUtils.getAmount(commonEntity.getServiceFee()));
                            receivedPrice.setText("￥" + inPrice);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

}
