/*
 * Declares the binding type for the after-sale application success layout. It exposes the message
 * TextView and the title bar and holds the AfterSaleApplySuccessViewModel. Its static inflate and
 * bind factories produce a binding for R.layout.activity_apply_after_sale_success. The
 * non-deprecated factories pass DataBindingUtil's default component to the deprecated ones, which
 * do the work.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.aftersale.AfterSaleApplySuccessViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityApplyAfterSaleSuccessBinding extends androidx.databinding.ViewDataBinding {

	public final TextView applyAfterSaleSuccessMsg;

	public final TitleBar applySuccessBar;

	/**
	 * Written by the concrete subclass's setViewModel; null until a model is set.
	 */
	@Bindable
	protected AfterSaleApplySuccessViewModel mViewModel;

	/**
	 * The subclass passes views already resolved from the layout. _localFieldCount is how many
	 * observable fields the subclass may register.
	 */
	protected ActivityApplyAfterSaleSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView applyAfterSaleSuccessMsg, TitleBar applySuccessBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.applyAfterSaleSuccessMsg = applyAfterSaleSuccessMsg;
		this.applySuccessBar = applySuccessBar;
	}

	public abstract void setViewModel(@Nullable AfterSaleApplySuccessViewModel viewModel);

	/**
	 * Returns the last model stored, or null if none was set.
	 */
	@Nullable
	public AfterSaleApplySuccessViewModel getViewModel() {
		return mViewModel;
	}

  	/**
  	 * Inflates without a parent and without attaching, using the default binding component.
  	 */
  	public static @NonNull ActivityApplyAfterSaleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static @NonNull ActivityApplyAfterSaleSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ActivityApplyAfterSaleSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_after_sale_success, null, false, bindingComponent);
	}

	/**
	 * With attachToRoot true the new layout is added to root; the default component is used.
	 */
	public static @NonNull ActivityApplyAfterSaleSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static @NonNull ActivityApplyAfterSaleSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivityApplyAfterSaleSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_after_sale_success, root, attachToRoot, bindingComponent);
	}

	/**
	 * Wraps a view already inflated from this layout, using the default component.
	 */
	public static ActivityApplyAfterSaleSuccessBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityApplyAfterSaleSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ActivityApplyAfterSaleSuccessBinding)bind(bindingComponent, view, R.layout.activity_apply_after_sale_success);
	}
}
