/*
 * Exposes the views of the activity_goods_list layout as public final fields and holds the
 * GoodsListViewModel bound to them. The static inflate and bind factories hand the layout id and a
 * binding component to ViewDataBinding, and the concrete subclass for this layout fills the view
 * fields through the protected constructor. The view model is supplied afterwards through
 * setViewModel and read back through getViewModel.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.list.GoodsListMenuViewTow;
import com.evsatro.goods.ui.activity.list.GoodsListViewModel;

public abstract class ActivityGoodsListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout abl;
    @NonNull
    public final CoordinatorLayout clBg;
    @NonNull
    public final ConstraintLayout clMsgData;
    @NonNull
    public final ConstraintLayout clMsgTip;
    @NonNull
    public final ConstraintLayout clNumber;
    @NonNull
    public final ConstraintLayout clYesterdaySDeal;
    @NonNull
    public final ImageView goodsListBack;
    @NonNull
    public final TextView goodsListBtnTv;
    @NonNull
    public final GoodsListMenuViewTow goodsListContentView;
    @NonNull
    public final RelativeLayout goodsListIconLayout;
    @NonNull
    public final EditText goodsListInput;
    @NonNull
    public final TextView goodsListMore;
    @NonNull
    public final ImageView goodsMenuContentViewBackTop;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivFloatMessage;
    @NonNull
    public final ImageView ivFolded;
    @NonNull
    public final ImageView ivUnfoldBlack;
    @NonNull
    public final LinearLayoutCompat llMsgNumber;
    @NonNull
    public final RecyclerView rcOptions;
    @NonNull
    public final ShapeableImageView shapeableImg;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvMsgNumber;
    @NonNull
    public final TextView tvYesterdaySDeal;
    /**
     * Typed as plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View vShadow;
    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected GoodsListViewModel mViewModel;

    /**
     * After _localFieldCount, the arguments follow field-name order. Several runs share a type,
     * such as four ConstraintLayout parameters from clMsgData to clYesterdaySDeal and four
     * ImageView parameters from ivCover to ivUnfoldBlack. Passing any of these out of order still
     * compiles but wires the wrong views to the fields.
     */
    protected ActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout abl, CoordinatorLayout clBg, ConstraintLayout clMsgData, ConstraintLayout clMsgTip,
        ConstraintLayout clNumber, ConstraintLayout clYesterdaySDeal, ImageView goodsListBack,
        TextView goodsListBtnTv, GoodsListMenuViewTow goodsListContentView,
        RelativeLayout goodsListIconLayout, EditText goodsListInput, TextView goodsListMore,
        ImageView goodsMenuContentViewBackTop, Guideline guideline2, ImageView ivCover,
        ImageView ivFloatMessage, ImageView ivFolded, ImageView ivUnfoldBlack,
        LinearLayoutCompat llMsgNumber, RecyclerView rcOptions, ShapeableImageView shapeableImg,
        TextView tvMsg, TextView tvMsgNumber, TextView tvYesterdaySDeal, View vShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abl = abl;
        this.clBg = clBg;
        this.clMsgData = clMsgData;
        this.clMsgTip = clMsgTip;
        this.clNumber = clNumber;
        this.clYesterdaySDeal = clYesterdaySDeal;
        this.goodsListBack = goodsListBack;
        this.goodsListBtnTv = goodsListBtnTv;
        this.goodsListContentView = goodsListContentView;
        this.goodsListIconLayout = goodsListIconLayout;
        this.goodsListInput = goodsListInput;
        this.goodsListMore = goodsListMore;
        this.goodsMenuContentViewBackTop = goodsMenuContentViewBackTop;
        this.guideline2 = guideline2;
        this.ivCover = ivCover;
        this.ivFloatMessage = ivFloatMessage;
        this.ivFolded = ivFolded;
        this.ivUnfoldBlack = ivUnfoldBlack;
        this.llMsgNumber = llMsgNumber;
        this.rcOptions = rcOptions;
        this.shapeableImg = shapeableImg;
        this.tvMsg = tvMsg;
        this.tvMsgNumber = tvMsgNumber;
        this.tvYesterdaySDeal = tvYesterdaySDeal;
        this.vShadow = vShadow;
    }

    /**
     * Implemented by the concrete subclass, and null is accepted.
     */
    public abstract void setViewModel(@Nullable GoodsListViewModel viewModel);

    @Nullable
    public GoodsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component from DataBindingUtil and forwards to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether LayoutInflater adds the inflated hierarchy to root or only
        // uses root for layout parameters.
        return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no parent layout parameters until it
        // is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the one-argument form, with root null and attachToRoot false, but uses the
        // component the caller passes.
        return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, null, false, component);
    }

    public static ActivityGoodsListBinding bind(@NonNull View view) {
        // Binds an already inflated activity_goods_list hierarchy instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast back to this type.
        return (ActivityGoodsListBinding)bind(component, view, R.layout.activity_goods_list);
    }
}
