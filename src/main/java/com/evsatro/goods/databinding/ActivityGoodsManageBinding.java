/*
 * Declares the base binding type for the goods management screen. It holds a public reference to
 * each view that has an ID and a bindable GoodsManageViewModel. Callers get an instance through
 * inflate or bind. Each overload passes the fixed activity_goods_manage layout to the data binding
 * library, which creates the matching implementation class and fills these fields. setViewModel is
 * left to that implementation.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.evsatro.goods.R;

/**
 * Callers receive this type. The concrete subclass is created by the data binding library when one
 * of the static factories below runs.
 */
public abstract class ActivityGoodsManageBinding extends androidx.databinding.ViewDataBinding {

	@NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout baseOfficialAccountFollow;
	@NonNull
    public final com.evsatro.res.view.CheckableTextView checkableOnlyMe;
	@NonNull
    public final androidx.viewpager.widget.ViewPager goodsManagePager;
	@NonNull
    public final com.evsatro.res.magicindicator.MagicIndicator goodsManageTab;
	@NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
	@NonNull
    public final android.widget.ImageView iconBackBlack;
	@NonNull
    public final android.widget.ImageView iconDelete;
	@NonNull
    public final android.widget.ImageView ivArrow;
	@NonNull
    public final android.widget.ImageView ivClose;
	@NonNull
    public final android.widget.ImageView ivWechat;
	@NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llTurnOnPush;
	@NonNull
    public final com.evsatro.res.textView.MediumFontTextView orderSearch;
	@NonNull
    public final android.widget.EditText orderSearchInput;
	@NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleGoodsCategory;
	@NonNull
    public final android.widget.TextView tv3;
	@NonNull
    public final android.widget.TextView tvWechatFollow;
	@NonNull
    public final android.widget.TextView tvWechatTitle;
    /**
     * Bindable and protected so that only the implementation's setViewModel assigns it, while
     * getViewModel exposes it for reading.
     */
    @Bindable
    protected com.evsatro.goods.ui.activity.manage.GoodsManageViewModel mViewModel;

    /**
     * The library passes every view in a fixed parameter order. The implementation's super call
     * must list its casts in the same order, or views end up in the wrong fields.
     */
    protected ActivityGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout baseOfficialAccountFollow
        , com.evsatro.res.view.CheckableTextView checkableOnlyMe
        , androidx.viewpager.widget.ViewPager goodsManagePager
        , com.evsatro.res.magicindicator.MagicIndicator goodsManageTab
        , androidx.constraintlayout.widget.Guideline guideline5
        , android.widget.ImageView iconBackBlack
        , android.widget.ImageView iconDelete
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivWechat
        , androidx.appcompat.widget.LinearLayoutCompat llTurnOnPush
        , com.evsatro.res.textView.MediumFontTextView orderSearch
        , android.widget.EditText orderSearchInput
        , androidx.recyclerview.widget.RecyclerView recycleGoodsCategory
        , android.widget.TextView tv3
        , android.widget.TextView tvWechatFollow
        , android.widget.TextView tvWechatTitle
    ) {
        // _localFieldCount is the number of observable fields the implementation tracks, which
        // sizes the base class's listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseOfficialAccountFollow = baseOfficialAccountFollow;
        this.checkableOnlyMe = checkableOnlyMe;
        this.goodsManagePager = goodsManagePager;
        this.goodsManageTab = goodsManageTab;
        this.guideline5 = guideline5;
        this.iconBackBlack = iconBackBlack;
        this.iconDelete = iconDelete;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.ivWechat = ivWechat;
        this.llTurnOnPush = llTurnOnPush;
        this.orderSearch = orderSearch;
        this.orderSearchInput = orderSearchInput;
        this.recycleGoodsCategory = recycleGoodsCategory;
        this.tv3 = tv3;
        this.tvWechatFollow = tvWechatFollow;
        this.tvWechatTitle = tvWechatTitle;
    }

    /**
     * The implementation decides whether setting the view model marks anything dirty or schedules
     * a rebind.
     */
    public abstract void setViewModel(@Nullable com.evsatro.goods.ui.activity.manage.GoodsManageViewModel viewModel);
    public com.evsatro.goods.ui.activity.manage.GoodsManageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default DataBindingComponent. attachToRoot works as it does in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as a plain Object.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, fixing the layout to activity_goods_manage, so the
        // returned object always matches that layout.
        return (ActivityGoodsManageBinding)inflateInternal(inflater, R.layout.activity_goods_manage, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as a plain Object.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGoodsManageBinding)inflateInternal(inflater, R.layout.activity_goods_manage, null, false, component);
    }

    /**
     * Binds to a view that is already inflated. That view must come from activity_goods_manage,
     * otherwise the cast inside bind fails.
     */
    @NonNull
    public static ActivityGoodsManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as a plain Object.
     */
    @Deprecated
    public static ActivityGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoodsManageBinding)bind(component, view, R.layout.activity_goods_manage);
    }
}
