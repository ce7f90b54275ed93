/*
 * Declares typed fields for the thirteen views of the add-stock dialog layout, plus static
 * factories that inflate that layout or bind an existing view to it. Each factory without a
 * component argument passes DataBindingUtil's default component to its counterpart that takes one.
 * Those counterparts go through ViewDataBinding, which returns a binding for dialog_add_stock cast
 * to this type. A subclass passes the views it locates to the constructor, which stores each one
 * once in a final field.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: only the view fields and factories live here, and a concrete subclass does the view
 * lookup.
 */
public abstract class DialogAddStockBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintBottom;
    @NonNull
    public final android.widget.TextView dialogCardPassword;
    @NonNull
    public final android.widget.ImageView dialogCloseImg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogConstraintContent;
    @NonNull
    public final android.widget.TextView dialogEndTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogEndTimeLayout;
    @NonNull
    public final android.widget.TextView dialogEndTimeValue;
    @NonNull
    public final android.widget.EditText dialogInputCdk;
    @NonNull
    public final android.widget.ImageView dialogSelectTime;
    @NonNull
    public final android.widget.TextView dialogTextExplain;
    @NonNull
    public final android.widget.TextView dialogTitle;
    @NonNull
    public final android.widget.TextView dialogWords;
    @NonNull
    public final android.widget.TextView tvSureAddCdk;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may listen to.
     * The views are assigned once and never replaced.
     */
    protected DialogAddStockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintBottom
        , android.widget.TextView dialogCardPassword
        , android.widget.ImageView dialogCloseImg
        , androidx.constraintlayout.widget.ConstraintLayout dialogConstraintContent
        , android.widget.TextView dialogEndTime
        , androidx.constraintlayout.widget.ConstraintLayout dialogEndTimeLayout
        , android.widget.TextView dialogEndTimeValue
        , android.widget.EditText dialogInputCdk
        , android.widget.ImageView dialogSelectTime
        , android.widget.TextView dialogTextExplain
        , android.widget.TextView dialogTitle
        , android.widget.TextView dialogWords
        , android.widget.TextView tvSureAddCdk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintBottom = constraintBottom;
        this.dialogCardPassword = dialogCardPassword;
        this.dialogCloseImg = dialogCloseImg;
        this.dialogConstraintContent = dialogConstraintContent;
        this.dialogEndTime = dialogEndTime;
        this.dialogEndTimeLayout = dialogEndTimeLayout;
        this.dialogEndTimeValue = dialogEndTimeValue;
        this.dialogInputCdk = dialogInputCdk;
        this.dialogSelectTime = dialogSelectTime;
        this.dialogTextExplain = dialogTextExplain;
        this.dialogTitle = dialogTitle;
        this.dialogWords = dialogWords;
        this.tvSureAddCdk = tvSureAddCdk;
    }

    /**
     * The view is attached to root only when attachToRoot is true, and root may be null.
     */
    @NonNull
    public static DialogAddStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is passed straight into inflateInternal together with the
     * dialog_add_stock layout id.
     */
    @NonNull
    @Deprecated
    public static DialogAddStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAddStockBinding) ViewDataBinding.<DialogAddStockBinding>inflateInternal(inflater, com.evsatro.goods.R.layout.dialog_add_stock, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is never attached.
     */
    @NonNull
    public static DialogAddStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, with the parent fixed to null and attachToRoot fixed to
     * false.
     */
    @NonNull
    @Deprecated
    public static DialogAddStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogAddStockBinding) ViewDataBinding.<DialogAddStockBinding>inflateInternal(inflater, com.evsatro.goods.R.layout.dialog_add_stock, null, false, component);
    }

    /**
     * For a view that is already inflated; the default component is supplied here.
     */
    public static DialogAddStockBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddStockBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed explicitly, so the view is expected to be the root of a
        // dialog_add_stock layout.
        return (DialogAddStockBinding)bind(component, view, com.evsatro.goods.R.layout.dialog_add_stock);
    }
}
