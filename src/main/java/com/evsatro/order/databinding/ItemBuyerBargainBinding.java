/*
 * Holds typed references to the named views of the item_buyer_bargain layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.item_buyer_bargain, so the
 * object returned is the concrete binding the data binding library creates for that layout.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;

/**
 * Abstract, so instances come only from the static factories below, which return the concrete
 * subclass the library builds for this layout.
 */
public abstract class ItemBuyerBargainBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so a reference stays the same for
     * the binding's whole lifetime.
     */
    @NonNull
    public final TextView agreeToBargain;

    @NonNull
    public final TextView bargainAgain;

    @NonNull
    public final TextView bargainBuyerDetail;

    @NonNull
    public final LinearLayout bargainMiddleBack;

    @NonNull
    public final TextView buyNow;

    @NonNull
    public final TextView contactCustomerService;

    @NonNull
    public final ImageView copyImg;

    @NonNull
    public final TextView customerServiceBtn;

    @NonNull
    public final TextView gameDesc;

    @NonNull
    public final ShapeableImageView gameImg;

    @NonNull
    public final TextView gameTitle;

    @NonNull
    public final TextView giveUpBargaining;

    @NonNull
    public final LinearLayout goodContent;

    @NonNull
    public final TextView goodsId;

    @NonNull
    public final ImageView goodsImgStatus;

    @NonNull
    public final TextView goodsPrice;

    @NonNull
    public final LinearLayout lineaItem;

    @NonNull
    public final TextView lookOrder;

    @NonNull
    public final TextView lookOtherGoods;

    @NonNull
    public final LinearLayout mask;

    @NonNull
    public final TextView payStatus;

    @NonNull
    public final TextView reQuote;

    @NonNull
    public final TextView refuseToBargain;

    @NonNull
    public final TextView subStatusName;

    @NonNull
    public final TextView substatus;

    @NonNull
    public final TextView updateTime;

    @NonNull
    public final TextView userOffer;

    @NonNull
    public final TextView userStatus;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register. The views follow in the same order as the fields, and since most share the type
     * TextView, a swapped argument would still compile.
     */
    protected ItemBuyerBargainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView agreeToBargain, TextView bargainAgain, TextView bargainBuyerDetail,
            LinearLayout bargainMiddleBack, TextView buyNow, TextView contactCustomerService,
            ImageView copyImg, TextView customerServiceBtn, TextView gameDesc,
            ShapeableImageView gameImg, TextView gameTitle, TextView giveUpBargaining,
            LinearLayout goodContent, TextView goodsId, ImageView goodsImgStatus,
            TextView goodsPrice, LinearLayout lineaItem, TextView lookOrder,
            TextView lookOtherGoods, LinearLayout mask, TextView payStatus, TextView reQuote,
            TextView refuseToBargain, TextView subStatusName, TextView substatus,
            TextView updateTime, TextView userOffer, TextView userStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeToBargain = agreeToBargain;
        this.bargainAgain = bargainAgain;
        this.bargainBuyerDetail = bargainBuyerDetail;
        this.bargainMiddleBack = bargainMiddleBack;
        this.buyNow = buyNow;
        this.contactCustomerService = contactCustomerService;
        this.copyImg = copyImg;
        this.customerServiceBtn = customerServiceBtn;
        this.gameDesc = gameDesc;
        this.gameImg = gameImg;
        this.gameTitle = gameTitle;
        this.giveUpBargaining = giveUpBargaining;
        this.goodContent = goodContent;
        this.goodsId = goodsId;
        this.goodsImgStatus = goodsImgStatus;
        this.goodsPrice = goodsPrice;
        this.lineaItem = lineaItem;
        this.lookOrder = lookOrder;
        this.lookOtherGoods = lookOtherGoods;
        this.mask = mask;
        this.payStatus = payStatus;
        this.reQuote = reQuote;
        this.refuseToBargain = refuseToBargain;
        this.subStatusName = subStatusName;
        this.substatus = substatus;
        this.updateTime = updateTime;
        this.userOffer = userOffer;
        this.userStatus = userStatus;
    }

    @NonNull
    public static ItemBuyerBargainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only to build layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyerBargainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through unchanged to inflateInternal together with this layout's
        // id.
        return ViewDataBinding.<ItemBuyerBargainBinding>inflateInternal(inflater, R.layout.item_buyer_bargain, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBuyerBargainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and its layout_ attributes are
        // not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyerBargainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false flag here give the parentless behaviour described for the
        // single-argument overload.
        return ViewDataBinding.<ItemBuyerBargainBinding>inflateInternal(inflater, R.layout.item_buyer_bargain, null, false, component);
    }

    @NonNull
    public static ItemBuyerBargainBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_buyer_bargain rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyerBargainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns this layout's binding for the given layout id.
        return (ItemBuyerBargainBinding)bind(component, view, R.layout.item_buyer_bargain);
    }
}
