/*
 * Declares the typed handle for item_merchant_list_view. Public final fields give direct access to
 * eight views found by id, among them the ShapeableImageView icon, the three tag TextViews and the
 * online status TextView. A @Bindable slot holds the MerchantListItemViewModel that the generated
 * subclass binds. Callers get an instance from inflate, which creates the views, or from bind,
 * which wraps an existing one, and every path without a component uses DataBindingUtil's default
 * component. setViewModel is abstract, so the subclass decides which views react to the model.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for item_merchant_list_view.
 */
public abstract class ItemMerchantListViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemMerchantListBtn;
    @NonNull
    public final android.widget.LinearLayout itemMerchantListContent;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView itemMerchantListIcon;
    @NonNull
    public final android.widget.LinearLayout llMerchantGoldenTags;
    @NonNull
    public final android.widget.TextView tvGoldenTag1;
    @NonNull
    public final android.widget.TextView tvGoldenTag2;
    @NonNull
    public final android.widget.TextView tvGoldenTag3;
    @NonNull
    public final android.widget.TextView tvMerchantOnlineStatus;
    /**
     * Read through getViewModel and written only by the subclass's setViewModel. It stays null
     * until that call.
     */
    @Bindable
    protected com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel mViewModel;

    protected ItemMerchantListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemMerchantListBtn
        , android.widget.LinearLayout itemMerchantListContent
        , com.google.android.material.imageview.ShapeableImageView itemMerchantListIcon
        , android.widget.LinearLayout llMerchantGoldenTags
        , android.widget.TextView tvGoldenTag1
        , android.widget.TextView tvGoldenTag2
        , android.widget.TextView tvGoldenTag3
        , android.widget.TextView tvMerchantOnlineStatus
        ) {
        // The eight views arrive already found by the subclass. Because the fields are final, each
        // one points at the same view for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMerchantListBtn = itemMerchantListBtn;
        this.itemMerchantListContent = itemMerchantListContent;
        this.itemMerchantListIcon = itemMerchantListIcon;
        this.llMerchantGoldenTags = llMerchantGoldenTags;
        this.tvGoldenTag1 = tvGoldenTag1;
        this.tvGoldenTag2 = tvGoldenTag2;
        this.tvGoldenTag3 = tvGoldenTag3;
        this.tvMerchantOnlineStatus = tvMerchantOnlineStatus;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMerchantListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater: with true, the row is added to root at
        // once. A RecyclerView adapter must pass false because the list adds the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMerchantListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMerchantListViewBinding>inflateInternal(inflater, R.layout.item_merchant_list_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMerchantListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMerchantListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters on the layout's root element are not applied to
        // the returned view.
        return ViewDataBinding.<ItemMerchantListViewBinding>inflateInternal(inflater, R.layout.item_merchant_list_view, null, false, component);
    }

    public static ItemMerchantListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMerchantListViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMerchantListViewBinding)bind(component, view, R.layout.item_merchant_list_view);
    }
}
