/*
 * Gives typed access to the views of the seller goods-details layout together with a bindable
 * SellerGoodsDetailsViewModel. Static inflate and bind methods all resolve to
 * R.layout.activity_seller_goods_details through ViewDataBinding.inflateInternal or the inherited
 * bind. They use the default DataBindingComponent unless one is passed as an Object. The concrete
 * binding for the layout passes every view into the protected constructor in a fixed order, and
 * setViewModel, left abstract here, is the route by which a model reaches the layout.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.manage.SellerGoodsDetailsViewModel;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;
import com.evsatro.res.expandabletextview.ExpandableTextView;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivitySellerGoodsDetailsBinding extends ViewDataBinding {

    /**
     * Read by getViewModel without any check, so callers must expect null before a model has been
     * set.
     */
    @Bindable
    protected SellerGoodsDetailsViewModel mViewModel;

    public final LinearLayout buyWithRefund1;
    public final LinearLayout buyWithRefund2;
    public final ConstraintLayout clContent;
    public final TextView confidenceBuyBtn;
    public final TextView confidenceBuyPayTime;
    public final LinearLayout confidenceBuyRelative;
    public final TextView exposureFrequency;
    public final ImageView goodsDetailsSafeguard;
    /**
     * Typed as plain View rather than a specific widget, so reaching its children takes a cast or
     * a lookup; the same holds for layoutAlreadyPurchased, layoutDidnTBuy and
     * tempHeatCountRelativeSpace.
     */
    public final View includedLayout;
    public final ImageView ivBack;
    public final ImageView ivHotTag;
    public final ImageView ivHotTagNew;
    public final ImageView ivReferralTag;
    public final ImageView ivTeshuTag;
    public final ImageView ivTeshuTagNew;
    public final ImageView ivTuiTag;
    public final View layoutAlreadyPurchased;
    public final View layoutDidnTBuy;
    public final LinearLayout llContent;
    public final LinearLayout llCustomer;
    public final LinearLayout llShare;
    public final TextView referralText;
    public final TextView refreshText;
    public final TextView rmbSymbol;
    public final TextView safeBuyProtocol;
    public final RelativeLayout sellerGoodsDetailsBg;
    public final LinearLayout sellerGoodsDetailsBottomLayout;
    public final TextView sellerGoodsDetailsCount;
    public final TextView sellerGoodsDetailsCountCollect;
    public final RelativeLayout sellerGoodsDetailsDelete;
    public final ImageView sellerGoodsDetailsImageBg;
    public final ConsecutiveViewPager sellerGoodsDetailsPager;
    /**
     * The progress layout, scroller, pager, tab indicator and expandable title are held as their
     * own widget classes, so their specific methods are available without casting.
     */
    public final ProgressRelativeLayout sellerGoodsDetailsProgress;
    public final ConsecutiveScrollerLayout sellerGoodsDetailsScroller;
    public final TextView sellerGoodsDetailsService;
    public final TextView sellerGoodsDetailsStatusName;
    public final MagicIndicator sellerGoodsDetailsTab;
    public final LinearLayout sellerGoodsDetailsTabParent;
    public final TextView sellerGoodsDetailsTime;
    public final ExpandableTextView sellerGoodsDetailsTitle;
    /**
     * Both spacers use the androidx.legacy Space widget, not android.widget.Space, so code that
     * casts them must use that type.
     */
    public final Space spacer;
    public final Space spacer2;
    public final TextView succeedSoldText;
    public final LinearLayout tempHeatCountRelative;
    public final View tempHeatCountRelativeSpace;
    public final TextView tvExposureTipNumber;
    public final TextView tvQuanyi;

    /**
     * Copies each argument into its matching final field with no checks; because the parameters
     * are positional, a subclass that swaps two views of the same type would compile yet expose
     * the wrong widgets. _localFieldCount is forwarded to the base class, which sizes its table of
     * observable listeners from it.
     */
    protected ActivitySellerGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buyWithRefund1, LinearLayout buyWithRefund2, ConstraintLayout clContent, TextView confidenceBuyBtn, TextView confidenceBuyPayTime, LinearLayout confidenceBuyRelative, TextView exposureFrequency, ImageView goodsDetailsSafeguard, View includedLayout, ImageView ivBack, ImageView ivHotTag, ImageView ivHotTagNew, ImageView ivReferralTag, ImageView ivTeshuTag, ImageView ivTeshuTagNew, ImageView ivTuiTag, View layoutAlreadyPurchased, View layoutDidnTBuy, LinearLayout llContent, LinearLayout llCustomer, LinearLayout llShare, TextView referralText, TextView refreshText, TextView rmbSymbol, TextView safeBuyProtocol, RelativeLayout sellerGoodsDetailsBg, LinearLayout sellerGoodsDetailsBottomLayout, TextView sellerGoodsDetailsCount, TextView sellerGoodsDetailsCountCollect, RelativeLayout sellerGoodsDetailsDelete, ImageView sellerGoodsDetailsImageBg, ConsecutiveViewPager sellerGoodsDetailsPager, ProgressRelativeLayout sellerGoodsDetailsProgress, ConsecutiveScrollerLayout sellerGoodsDetailsScroller, TextView sellerGoodsDetailsService, TextView sellerGoodsDetailsStatusName, MagicIndicator sellerGoodsDetailsTab, LinearLayout sellerGoodsDetailsTabParent, TextView sellerGoodsDetailsTime, ExpandableTextView sellerGoodsDetailsTitle, Space spacer, Space spacer2, TextView succeedSoldText, LinearLayout tempHeatCountRelative, View tempHeatCountRelativeSpace, TextView tvExposureTipNumber, TextView tvQuanyi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyWithRefund1 = buyWithRefund1;
        this.buyWithRefund2 = buyWithRefund2;
        this.clContent = clContent;
        this.confidenceBuyBtn = confidenceBuyBtn;
        this.confidenceBuyPayTime = confidenceBuyPayTime;
        this.confidenceBuyRelative = confidenceBuyRelative;
        this.exposureFrequency = exposureFrequency;
        this.goodsDetailsSafeguard = goodsDetailsSafeguard;
        this.includedLayout = includedLayout;
        this.ivBack = ivBack;
        this.ivHotTag = ivHotTag;
        this.ivHotTagNew = ivHotTagNew;
        this.ivReferralTag = ivReferralTag;
        this.ivTeshuTag = ivTeshuTag;
        this.ivTeshuTagNew = ivTeshuTagNew;
        this.ivTuiTag = ivTuiTag;
        this.layoutAlreadyPurchased = layoutAlreadyPurchased;
        this.layoutDidnTBuy = layoutDidnTBuy;
        this.llContent = llContent;
        this.llCustomer = llCustomer;
        this.llShare = llShare;
        this.referralText = referralText;
        this.refreshText = refreshText;
        this.rmbSymbol = rmbSymbol;
        this.safeBuyProtocol = safeBuyProtocol;
        this.sellerGoodsDetailsBg = sellerGoodsDetailsBg;
        this.sellerGoodsDetailsBottomLayout = sellerGoodsDetailsBottomLayout;
        this.sellerGoodsDetailsCount = sellerGoodsDetailsCount;
        this.sellerGoodsDetailsCountCollect = sellerGoodsDetailsCountCollect;
        this.sellerGoodsDetailsDelete = sellerGoodsDetailsDelete;
        this.sellerGoodsDetailsImageBg = sellerGoodsDetailsImageBg;
        this.sellerGoodsDetailsPager = sellerGoodsDetailsPager;
        this.sellerGoodsDetailsProgress = sellerGoodsDetailsProgress;
        this.sellerGoodsDetailsScroller = sellerGoodsDetailsScroller;
        this.sellerGoodsDetailsService = sellerGoodsDetailsService;
        this.sellerGoodsDetailsStatusName = sellerGoodsDetailsStatusName;
        this.sellerGoodsDetailsTab = sellerGoodsDetailsTab;
        this.sellerGoodsDetailsTabParent = sellerGoodsDetailsTabParent;
        this.sellerGoodsDetailsTime = sellerGoodsDetailsTime;
        this.sellerGoodsDetailsTitle = sellerGoodsDetailsTitle;
        this.spacer = spacer;
        this.spacer2 = spacer2;
        this.succeedSoldText = succeedSoldText;
        this.tempHeatCountRelative = tempHeatCountRelative;
        this.tempHeatCountRelativeSpace = tempHeatCountRelativeSpace;
        this.tvExposureTipNumber = tvExposureTipNumber;
        this.tvQuanyi = tvQuanyi;
    }

    /**
     * Abstract, so a call reaches the concrete binding chosen for this layout; getViewModel below
     * only reads mViewModel and does no work of its own.
     */
    public abstract void setViewModel(@Nullable SellerGoodsDetailsViewModel viewModel);

    public SellerGoodsDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public static ActivitySellerGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent passed as Object.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_seller_goods_details, root, attachToRoot, component)
     */
    @Deprecated
    public static ActivitySellerGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id through the base class, which resolves the concrete binding type
        // for this layout.
        return ViewDataBinding.<ActivitySellerGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_seller_goods_details, root, attachToRoot, component);
    }

    /**
     * Uses no parent and does not attach, so the returned root is detached and gets no container
     * layout parameters.
     */
    public static ActivitySellerGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent passed as Object.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_seller_goods_details, null, false, component)
     */
    @Deprecated
    public static ActivitySellerGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Takes the same path as the four-argument overload, with root fixed to null and
        // attachToRoot to false.
        return ViewDataBinding.<ActivitySellerGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_seller_goods_details, null, false, component);
    }

    /**
     * Binds an existing hierarchy inflated from this layout instead of inflating a new one, using
     * the default component.
     */
    public static ActivitySellerGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent passed as Object.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivitySellerGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is keyed by the layout id and returns a ViewDataBinding, so the result is
        // cast to this type.
        return (ActivitySellerGoodsDetailsBinding)bind(component, view, R.layout.activity_seller_goods_details);
    }
}
