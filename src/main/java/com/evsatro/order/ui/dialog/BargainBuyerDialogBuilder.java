/*
 * Builds a non-cancelable bargaining dialog for the buyer side from a preinflated layout, filling
 * its labels from the order entity and the title it was given. Callers chain the setters and then
 * call build, which reads the stored fields and matches the title text to choose which price and
 * remaining-count rows to fill. It then wires the two buttons and sizes the window. A separate
 * method asks the server for the remaining bargain count and writes it into a TextView the caller
 * supplies.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Setters only store values and return this, so nothing appears until build runs, and changing a
 * field after build does not alter a dialog already built.
 */
public class BargainBuyerDialogBuilder {

    private Context context;
    private int themeResId;
    private CharSequence title;
    private CharSequence price;
    private CharSequence message;
    private CharSequence sureText;
    private CharSequence cancelText;
    /**
     * Holds a color resource id, not a color value; build resolves it through
     * getResources().getColor.
     */
    private int sureTextColor = R.color.colorFFFFFF;//默认颜色为白色
    private int cancelTextColor = R.color.colorE60F0F;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    /**
     * Must contain every view id that build looks up, because build calls methods on each view it
     * finds.
     */
    private View contentView;
    /**
     * Only the entity constructor sets this; with the other constructors it stays null and build
     * skips all goods and price rows.
     */
    private BuyerOrderDetailsEntity entity;

    private SpannableStringBuilder ssb;

    public BargainBuyerDialogBuilder setSsb(SpannableStringBuilder ssb) {
        this.ssb = ssb;
        return this;
    }

    /**
     * Chains through the theme constructor, so the default theme and layout are in place before
     * the entity is stored.
     */
    public BargainBuyerDialogBuilder(Context context, BuyerOrderDetailsEntity entity) {
        this(context, R.style.DialogStyle);
        this.entity = entity;
    }


    public BargainBuyerDialogBuilder(Context context, int themeResId) {
        // Inflates with a null parent, so the root gets no layout params from a parent; build
        // supplies MATCH_PARENT width and WRAP_CONTENT height when it adds the view to the dialog.
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_bargain_buyer_layout, null));
    }

    public BargainBuyerDialogBuilder(Context context, int themeResId, View contentView) {
        this.context = context;
        this.themeResId = themeResId;
        this.contentView = contentView;
    }


    public BargainBuyerDialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public BargainBuyerDialogBuilder price(CharSequence price) {
        this.price = price;
        return this;
    }

    public BargainBuyerDialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public BargainBuyerDialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public BargainBuyerDialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BargainBuyerDialogBuilder setSureOnClickListener(View.OnClickListener listener) {
        sureClickListener = listener;
        return this;
    }

    public BargainBuyerDialogBuilder setCancelOnClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public BargainBuyerDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public BargainBuyerDialogBuilder setSureTextColor(int sureTextColor) {
        this.sureTextColor = sureTextColor;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);

        // Back presses and outside taps do not close the dialog, so the two buttons are the only
        // way out that this class provides.
        dialog.setCancelable(false);
        dialog.addContentView(contentView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        TextView titleTv = contentView.findViewById(R.id.custom_bargain_dialog_title);
        TextView title_msg_Tv =contentView.findViewById(R.id.custom_bargain_dialog_good_message);


        final TextView sureButton = contentView.findViewById(R.id.custom_two_right_button);
        final TextView cancelButton = contentView.findViewById(R.id.custom_two_left_button);
        TextView addressView = contentView.findViewById(R.id.custom_bargain_dialog_good_address);
        TextView buyer_offer =contentView.findViewById(R.id.buyer_offer);
        TextView buyer_offer_price =contentView.findViewById(R.id.buyer_offer_price);
        TextView bargain_count = contentView.findViewById(R.id.bargain_count);
        LinearLayout bargain_count_linear = contentView.findViewById(R.id.bargain_count_linear);


        // A null or empty title hides the title row; the same title also drives the switch below.
        if (this.title != null && !StringUtils.isEmpty(this.title.toString())) {
            titleTv.setText(this.title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if(entity != null){

            // An empty goods title or summary leaves the layout's own text in place rather than
            // clearing it.
            if (!TextUtils.isEmpty(entity.getTitle())) {
                title_msg_Tv.setText(entity.getTitle());
            }
            if (!TextUtils.isEmpty(entity.getSimpleMessage())) {
                addressView.setText(entity.getSimpleMessage());
            }

            if(!TextUtils.isEmpty(title)){
                // Matching is on the exact title text, so only these four strings fill the offer
                // row and any other title leaves it untouched. Three cases also reveal the
                // remaining-count row; the agree case shows only the seller's counter price.
                switch (title.toString()){
                    case "再次报价":
                        bargain_count_linear.setVisibility(View.VISIBLE);
                        // Appending "" turns the count into text; a bare int passed to setText
                        // would be taken as a string resource id.
                        bargain_count.setText(entity.getGoodsRemainderCount() + "");//剩余议价次数
                        buyer_offer.setText("您当前报价:");//买家最新报价
                        // This case shows the price set on the builder rather than one from the
                        // entity, and leaves the price view unchanged when none was given.
                        if(price != null && !TextUtils.isEmpty(price)){
                            buyer_offer_price.setText("¥"+ AmountUtils.getAmount(price.toString()));//买家最新报价
                        }
                        break;
                    case "同意还价":
                        buyer_offer.setText("卖家当前还价:");//卖家最新还价
                        buyer_offer_price.setText("¥"+AmountUtils.getAmount(entity.getSellerPrice()));//卖家最新还价
                        break;
                    case "拒绝还价":
                        bargain_count_linear.setVisibility(View.VISIBLE);
                        bargain_count.setText(entity.getGoodsRemainderCount() + "");//剩余议价次数

                        buyer_offer.setText("卖家当前还价:");//卖家最新还价

                        buyer_offer_price.setText("¥"+AmountUtils.getAmount(entity.getSellerPrice()));//卖家最新还价
                        break;
                    case "放弃砍价":
                        bargain_count_linear.setVisibility(View.VISIBLE);
                        bargain_count.setText(entity.getGoodsRemainderCount() + "");//剩余议价次数

                        buyer_offer.setText("您当前报价:");//买家最新报价
                        buyer_offer_price.setText("¥"+AmountUtils.getAmount(entity.getBuyerPrice()));//买家最新报价
                        break;
                }
            }

        }


        // A null button text is passed straight through, so the button then shows no label.
        sureButton.setText(this.sureText);
        cancelButton.setText(this.cancelText);
        sureButton.setTextColor(context.getResources().getColor(this.sureTextColor));
        cancelButton.setTextColor(context.getResources().getColor(this.cancelTextColor));

        // The dialog is dismissed only after the listener runs, and only when one is set; with no
        // listener a tap does nothing and the dialog stays open.
        sureButton.setOnClickListener(view -> {
            if(sureClickListener != null){
                sureClickListener.onClick(view);
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(view -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view);
                dialog.dismiss();
            }
        });

        // The attributes are read, changed and written back, and setAttributes is what applies the
        // new width to the window; for example, a 1080-pixel-wide screen gives (int)(1080 * 0.85)
        // = 918 pixels.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //宽度为屏幕宽度的0.85
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(layoutParams);

        return dialog;


    }

    //再次报价的时候获取商品当前可报价次数
    public void bargainInfoNewPub(String goodsNo, TextView bargain_count){
        // The request carries only goodsNo inside the action map.
        CommonRequest<Map<String, String>> request = new CommonRequest<>();
        Map<String, String> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        request.setAction(map);
        // The call is composed with the RxUtils lifecycle, scheduler and exception transformers,
        // in that order, before subscribing.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .bargainInfoNewPub(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity entity) {
                        // The parameter named entity hides the builder's entity field inside this
                        // callback, so only the server response is read here; a null response
                        // leaves the TextView unchanged.
                        if(entity != null){
                            bargain_count.setText( entity.getGoodsRemainderCount()+"");//剩余议价次数

                        }
                    }
                });


    }
}
