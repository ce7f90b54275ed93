/*
 * Declares the binding type for the bargain center layout. It holds public references to a
 * MagicIndicator, two TextViews, three ImageViews, a FrameLayout and three RelativeLayouts, plus
 * the BargainCenterViewModel. Its static factories inflate or bind
 * R.layout.activity_bargain_center. The non-deprecated factories pass DataBindingUtil's default
 * component. A concrete subclass supplies the views and implements setViewModel.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.bargainCenter.BargainCenterViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityBargainCenterBinding extends androidx.databinding.ViewDataBinding {

	public final MagicIndicator bargainTab;

	public final TextView buyerOffer;

	public final ImageView buyerOfferLine;

	public final ImageView closeImg;

	public final FrameLayout frameLayout;

	public final TextView myOffer;

	public final ImageView myOfferLine;

	public final RelativeLayout relaBuyerOffer;

	public final RelativeLayout relaMyOffer;

	public final RelativeLayout tabParent;

	/**
	 * Assigned through the subclass's setViewModel; null until then.
	 */
	@Bindable
	protected BargainCenterViewModel mViewModel;

	/**
	 * Stores the ten views in the same order as the fields. _localFieldCount tells the base class
	 * how many observable fields the subclass may listen to.
	 */
	protected ActivityBargainCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator bargainTab, TextView buyerOffer, ImageView buyerOfferLine, ImageView closeImg, FrameLayout frameLayout, TextView myOffer, ImageView myOfferLine, RelativeLayout relaBuyerOffer, RelativeLayout relaMyOffer, RelativeLayout tabParent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bargainTab = bargainTab;
		this.buyerOffer = buyerOffer;
		this.buyerOfferLine = buyerOfferLine;
		this.closeImg = closeImg;
		this.frameLayout = frameLayout;
		this.myOffer = myOffer;
		this.myOfferLine = myOfferLine;
		this.relaBuyerOffer = relaBuyerOffer;
		this.relaMyOffer = relaMyOffer;
		this.tabParent = tabParent;
	}

	/**
	 * Abstract: the concrete binding decides how a new model reaches the views.
	 */
	public abstract void setViewModel(@Nullable BargainCenterViewModel viewModel);

	/**
	 * Returns whatever was last stored in mViewModel, possibly null.
	 */
	@Nullable
	public BargainCenterViewModel getViewModel() {
		return mViewModel;
	}

  	/**
  	 * Inflates detached from any parent, with the default binding component.
  	 */
  	public static @NonNull ActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static @NonNull ActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (ActivityBargainCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bargain_center, null, false, bindingComponent);
	}

	/**
	 * attachToRoot decides whether the new layout is added to root; the default component is used.
	 */
	public static @NonNull ActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static @NonNull ActivityBargainCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivityBargainCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bargain_center, root, attachToRoot, bindingComponent);
	}

	/**
	 * Wraps a view already inflated from this layout, using the default component.
	 */
	public static ActivityBargainCenterBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityBargainCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ActivityBargainCenterBinding)bind(bindingComponent, view, R.layout.activity_bargain_center);
	}
}
