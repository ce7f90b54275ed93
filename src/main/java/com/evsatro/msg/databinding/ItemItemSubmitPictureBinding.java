/*
 * Holds the single ImageView, iv_img, of item_item_submit_picture and offers factories that
 * inflate the layout or bind to an existing view of it. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id.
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
 * Base binding for item_item_submit_picture.
 */
public abstract class ItemItemSubmitPictureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImg;

    protected ItemItemSubmitPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and set once, so it stays the view found when the binding was built.
        this.ivImg = ivImg;
    }

    @NonNull
    public static ItemItemSubmitPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegating keeps the default-component lookup in one place, while the deprecated
        // overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemSubmitPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemItemSubmitPictureBinding>inflateInternal(inflater, R.layout.item_item_submit_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ItemItemSubmitPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, which inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemSubmitPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemItemSubmitPictureBinding>inflateInternal(inflater, R.layout.item_item_submit_picture, null, false, component);
    }

    public static ItemItemSubmitPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemItemSubmitPictureBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemItemSubmitPictureBinding)bind(component, view, R.layout.item_item_submit_picture);
    }
}
