/*
 * Holds the views of the fragment_bargain_buyer_new layout and the BuyerCenterViewModel given to
 * that layout. The views are a ProgressLinearLayout, a ConstraintLayout, an EditText, an
 * ImageView, a MagicIndicator, a ViewPager2 and two TextViews. Every static factory inflates or
 * binds that layout through ViewDataBinding, using the default component unless one is passed. The
 * subclass passes the located views to the constructor and keeps two further TextViews, which show
 * view model values, to itself.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.bargainNew.buyer.BuyerCenterViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.progressview.ProgressLinearLayout;

public abstract class FragmentBargainBuyerNewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressLinearLayout allFraProLinea;
    @NonNull
    public final TextView bargainOrderSearch;
    @NonNull
    public final ConstraintLayout clLook;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ViewPager2 myBargainPager;
    @NonNull
    public final MagicIndicator myBargainTab;
    @NonNull
    public final EditText orderSearchInput;
    @NonNull
    public final TextView textView3;
    /**
     * Stored by the subclass's setViewModel and returned by getViewModel; null until set.
     */
    @Bindable
    protected BuyerCenterViewModel mViewModel;

    /**
     * The views arrive by position from the subclass's casts; that subclass passes 1 local field,
     * which covers the remainder count.
     */
    protected FragmentBargainBuyerNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressLinearLayout allFraProLinea, TextView bargainOrderSearch,
        ConstraintLayout clLook, ImageView imageView, ViewPager2 myBargainPager,
        MagicIndicator myBargainTab, EditText orderSearchInput, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allFraProLinea = allFraProLinea;
        this.bargainOrderSearch = bargainOrderSearch;
        this.clLook = clLook;
        this.imageView = imageView;
        this.myBargainPager = myBargainPager;
        this.myBargainTab = myBargainTab;
        this.orderSearchInput = orderSearchInput;
        this.textView3 = textView3;
    }

    /**
     * In FragmentBargainBuyerNewBindingImpl this also schedules a rebind that refreshes the count
     * text and the click command.
     */
    public abstract void setViewModel(@Nullable BuyerCenterViewModel viewModel);

    @Nullable
    public BuyerCenterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBargainBuyerNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainBuyerNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent may be null, and the inflated root is attached to it only when attachToParent is
        // true.
        return ViewDataBinding.<FragmentBargainBuyerNewBinding>inflateInternal(inflater, R.layout.fragment_bargain_buyer_new, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBargainBuyerNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainBuyerNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.<FragmentBargainBuyerNewBinding>inflateInternal(inflater, R.layout.fragment_bargain_buyer_new, null, false, component);
    }
    @NonNull
    public static FragmentBargainBuyerNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainBuyerNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a hierarchy already inflated from fragment_bargain_buyer_new instead of inflating
        // a new one.
        return (FragmentBargainBuyerNewBinding)bind(component, view, R.layout.fragment_bargain_buyer_new);
    }
}
