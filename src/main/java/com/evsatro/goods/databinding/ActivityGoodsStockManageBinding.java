/*
 * Declares the binding type for the goods stock management screen. It exposes a public, non-null
 * reference to each view that has an ID, including the search field, a refresh layout wrapping a
 * recycler list, and the filter and sort controls. Unlike the management binding, it declares no
 * bindable view model, so it only gives typed access to views. Callers get an instance through the
 * static inflate or bind methods. Each of these passes the activity_goods_stock_manage layout to
 * the data binding library, which creates the implementation and calls the constructor to fill the
 * fields.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evsatro.goods.R;

public abstract class ActivityGoodsStockManageBinding extends androidx.databinding.ViewDataBinding {

	@NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintBottom;
	@NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;
	@NonNull
    public final android.widget.ImageView iconBackBlack;
	@NonNull
    public final android.widget.ImageView imgArrow;
	@NonNull
    public final android.widget.ImageView imgSearch;
	@NonNull
    public final android.widget.ImageView imgStockFilter;
	@NonNull
    public final android.widget.ImageView imgStockFilterTime;
	@NonNull
    public final android.view.View line1;
	@NonNull
    public final android.view.View line2;
	@NonNull
    public final android.view.View line3;
	@NonNull
    public final android.widget.LinearLayout linearCanUsedTitle;
	@NonNull
    public final android.widget.LinearLayout linearContent;
	@NonNull
    public final android.widget.LinearLayout linearWarehousingTime;
	/**
	 * A pull-to-refresh container from the SmartRefreshLayout library. In this layout it holds
	 * views such as stockRecycler.
	 */
	@NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
	@NonNull
    public final androidx.recyclerview.widget.RecyclerView stockRecycler;
	@NonNull
    public final android.widget.TextView tvAddCdk;
	@NonNull
    public final android.widget.TextView tvAllStock;
	/**
	 * Its name starts with tv, but it is an EditText, so it takes user input rather than only
	 * displaying text.
	 */
	@NonNull
    public final android.widget.EditText tvSearch;
	@NonNull
    public final android.widget.TextView tvStockCanUsed;
	@NonNull
    public final android.widget.TextView tvStockCanUsedTitle;
	@NonNull
    public final android.widget.TextView tvStockName;
	@NonNull
    public final android.widget.TextView tvStockPrice;
	@NonNull
    public final android.widget.TextView tvStockTitle;
	@NonNull
    public final android.widget.TextView tvStockUsed;
	@NonNull
    public final android.widget.TextView tvTitle;
	@NonNull
    public final android.widget.TextView tvWarehousingTime;

    /**
     * The library passes the views in this exact parameter order. The implementing subclass must
     * cast each bindings slot to the type expected at that position.
     */
    protected ActivityGoodsStockManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintBottom
        , androidx.constraintlayout.widget.ConstraintLayout constraintTop
        , android.widget.ImageView iconBackBlack
        , android.widget.ImageView imgArrow
        , android.widget.ImageView imgSearch
        , android.widget.ImageView imgStockFilter
        , android.widget.ImageView imgStockFilterTime
        , android.view.View line1
        , android.view.View line2
        , android.view.View line3
        , android.widget.LinearLayout linearCanUsedTitle
        , android.widget.LinearLayout linearContent
        , android.widget.LinearLayout linearWarehousingTime
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView stockRecycler
        , android.widget.TextView tvAddCdk
        , android.widget.TextView tvAllStock
        , android.widget.EditText tvSearch
        , android.widget.TextView tvStockCanUsed
        , android.widget.TextView tvStockCanUsedTitle
        , android.widget.TextView tvStockName
        , android.widget.TextView tvStockPrice
        , android.widget.TextView tvStockTitle
        , android.widget.TextView tvStockUsed
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWarehousingTime
    ) {
        // _localFieldCount sizes the base class's table of observable-field listeners. The
        // subclass chooses the value.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintBottom = constraintBottom;
        this.constraintTop = constraintTop;
        this.iconBackBlack = iconBackBlack;
        this.imgArrow = imgArrow;
        this.imgSearch = imgSearch;
        this.imgStockFilter = imgStockFilter;
        this.imgStockFilterTime = imgStockFilterTime;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.linearCanUsedTitle = linearCanUsedTitle;
        this.linearContent = linearContent;
        this.linearWarehousingTime = linearWarehousingTime;
        this.refreshLayout = refreshLayout;
        this.stockRecycler = stockRecycler;
        this.tvAddCdk = tvAddCdk;
        this.tvAllStock = tvAllStock;
        this.tvSearch = tvSearch;
        this.tvStockCanUsed = tvStockCanUsed;
        this.tvStockCanUsedTitle = tvStockCanUsedTitle;
        this.tvStockName = tvStockName;
        this.tvStockPrice = tvStockPrice;
        this.tvStockTitle = tvStockTitle;
        this.tvStockUsed = tvStockUsed;
        this.tvTitle = tvTitle;
        this.tvWarehousingTime = tvWarehousingTime;
    }

    /**
     * Uses the default DataBindingComponent. A non-null root with attachToRoot false still
     * supplies layout parameters, as in LayoutInflater.
     */
    @NonNull
    public static ActivityGoodsStockManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as a plain Object.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodsStockManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with the fixed activity_goods_stock_manage layout. The cast
        // holds because the library creates the implementation that matches that layout.
        return (ActivityGoodsStockManageBinding)inflateInternal(inflater, R.layout.activity_goods_stock_manage, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityGoodsStockManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as a plain Object.
     */
    @NonNull
    @Deprecated
    public static ActivityGoodsStockManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent passed is null, so the root's layout parameters are not resolved against any
        // container.
        return (ActivityGoodsStockManageBinding)inflateInternal(inflater, R.layout.activity_goods_stock_manage, null, false, component);
    }

    /**
     * For a view already inflated from activity_goods_stock_manage. Any other layout makes the
     * cast in bind fail.
     */
    @NonNull
    public static ActivityGoodsStockManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent as a plain Object.
     */
    @Deprecated
    public static ActivityGoodsStockManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the library's bind, which maps the existing view tree into a new binding
        // instance of the implementing class.
        return (ActivityGoodsStockManageBinding)bind(component, view, R.layout.activity_goods_stock_manage);
    }
}
