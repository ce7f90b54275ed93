/*
 * Holds the views of the fragment_bargain_all_new layout and the BuyerAllNewViewModel given to
 * that layout. The views are a RecyclerView, a SmartRefreshLayout, a ProgressLinearLayout, a
 * LinearLayout, three RelativeLayouts and three TextViews. Every static inflate and bind method
 * resolves to that layout id through ViewDataBinding.inflateInternal or bind, using the default
 * component when none is passed. The subclass locates each view in the inflated hierarchy and
 * passes it to the constructor; callers then use the public fields directly.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.bargainNew.buyer.BuyerAllNewViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBargainAllNewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView AllRecycle;
    @NonNull
    public final ProgressLinearLayout arentLinea;
    @NonNull
    public final LinearLayout linearPayStatus;
    @NonNull
    public final SmartRefreshLayout rcRefresh;
    @NonNull
    public final RelativeLayout rela1;
    @NonNull
    public final RelativeLayout rela2;
    @NonNull
    public final RelativeLayout rela3;
    @NonNull
    public final TextView textAlreadyCancel;
    @NonNull
    public final TextView textAlreadyPay;
    @NonNull
    public final TextView textWaitPay;
    /**
     * Stored by the subclass's setViewModel and returned by getViewModel; null until set.
     */
    @Bindable
    protected BuyerAllNewViewModel mViewModel;

    /**
     * The subclass passes the views by position, so adding a view means changing this signature
     * and the subclass's matching cast list together.
     */
    protected FragmentBargainAllNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView AllRecycle, ProgressLinearLayout arentLinea,
        LinearLayout linearPayStatus, SmartRefreshLayout rcRefresh, RelativeLayout rela1,
        RelativeLayout rela2, RelativeLayout rela3, TextView textAlreadyCancel,
        TextView textAlreadyPay, TextView textWaitPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AllRecycle = AllRecycle;
        this.arentLinea = arentLinea;
        this.linearPayStatus = linearPayStatus;
        this.rcRefresh = rcRefresh;
        this.rela1 = rela1;
        this.rela2 = rela2;
        this.rela3 = rela3;
        this.textAlreadyCancel = textAlreadyCancel;
        this.textAlreadyPay = textAlreadyPay;
        this.textWaitPay = textWaitPay;
    }

    /**
     * In FragmentBargainAllNewBindingImpl this only stores the value and schedules no rebind.
     */
    public abstract void setViewModel(@Nullable BuyerAllNewViewModel viewModel);

    @Nullable
    public BuyerAllNewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBargainAllNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainAllNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent may be null, and the inflated root is attached to it only when attachToParent is
        // true.
        return ViewDataBinding.<FragmentBargainAllNewBinding>inflateInternal(inflater, R.layout.fragment_bargain_all_new, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBargainAllNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainAllNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.<FragmentBargainAllNewBinding>inflateInternal(inflater, R.layout.fragment_bargain_all_new, null, false, component);
    }
    @NonNull
    public static FragmentBargainAllNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainAllNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a hierarchy already inflated from fragment_bargain_all_new instead of inflating a
        // new one.
        return (FragmentBargainAllNewBinding)bind(component, view, R.layout.fragment_bargain_all_new);
    }
}
