/*
 * Gives typed, final access to the three ImageViews of item_item_select_img, with ids iv_img,
 * iv_add_img and iv_delete, which the generated subclass constructor sets once. The static inflate
 * and bind methods go through DataBindingUtil's default component to ViewDataBinding, which builds
 * the subclass that matches this layout.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for item_item_select_img.
 */
public abstract class ItemItemSelectImgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.ImageView ivAddImg;
    @NonNull
    public final android.widget.ImageView ivDelete;

    protected ItemItemSelectImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImg
        , android.widget.ImageView ivAddImg
        , android.widget.ImageView ivDelete
        ) {
        // Java requires the super call to come first. The fields are final, so these views cannot
        // be swapped after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivAddImg = ivAddImg;
        this.ivDelete = ivDelete;
    }

    @NonNull
    public static ItemItemSelectImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemSelectImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemItemSelectImgBinding>inflateInternal(inflater, R.layout.item_item_select_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemItemSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemSelectImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view comes back unattached and the
        // layout parameters on its root element are not resolved against any parent.
        return ViewDataBinding.<ItemItemSelectImgBinding>inflateInternal(inflater, R.layout.item_item_select_img, null, false, component);
    }

    public static ItemItemSelectImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemItemSelectImgBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike inflate, this wraps a view already inflated from item_item_select_img instead of
        // creating a new one.
        return (ItemItemSelectImgBinding)bind(component, view, R.layout.item_item_select_img);
    }
}
