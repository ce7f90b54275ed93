/*
 * Declares typed view references and inflate and bind entry points for the activity_sell_type
 * layout. A subclass casts each mapped view and passes it to the protected constructor, which
 * stores it in a public final field so callers reach views without lookups. mViewModel holds the
 * bound SellTypeViewModel; it is written through the abstract setViewModel and read through
 * getViewModel. The inflate overloads that take no component use DataBindingUtil's default
 * component and all end in inflateInternal, while the bind overloads go through the base bind
 * method. Every entry point casts its result to this type.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.isell.SellTypeViewModel;
import com.evsatro.res.marqueeview.MarqueeView;

public abstract class ActivitySellTypeBinding extends ViewDataBinding {

        /**
         * Every public view field is final, set once in the constructor, and named after its view
         * id in the layout.
         */
        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout clStepLayout;
      @NonNull
        public final FrameLayout flSold;
      @NonNull
        public final FrameLayout flValuationResale;
      @NonNull
        public final Guideline guideline;
      @NonNull
        public final ImageView imageView;
      @NonNull
        public final ImageView imageView2;
      @NonNull
        public final ImageView imageView3;
      @NonNull
        public final ImageView imageView4;
      @NonNull
        public final ImageView ivBg;
      @NonNull
        public final ImageView ivBgTitle;
      @NonNull
        public final ImageView ivSellFour;
      @NonNull
        public final ImageView ivSellOne;
      @NonNull
        public final ImageView ivSellThree;
      @NonNull
        public final ImageView ivSellTow;
      @NonNull
        public final ImageView ivSellerTypeBtnBg;
      @NonNull
        public final androidx.appcompat.widget.LinearLayoutCompat llSellerTipTextLayout;
      @NonNull
        public final TextView sellerTypeCount;
      @NonNull
        public final MarqueeView sellerTypeReportAmount;
      @NonNull
        public final ImageView sellerTypeReportIcon;
      @NonNull
        public final RelativeLayout sellerTypeReportLayout;
      @NonNull
        public final MarqueeView sellerTypeReportName;
      @NonNull
        public final TextView sellerTypeRuleContent;
      @NonNull
        public final LinearLayout sellerTypeSwitchLeftLayout;
      @NonNull
        public final TextView sellerTypeSwitchLeftText;
      @NonNull
        public final View sellerTypeSwitchLeftView;
      @NonNull
        public final LinearLayout sellerTypeSwitchRightLayout;
      @NonNull
        public final TextView sellerTypeSwitchRightText;
      @NonNull
        public final View sellerTypeSwitchRightView;
      @NonNull
        public final TextView tvRecycleNow;
      @NonNull
        public final TextView tvSellFour;
      @NonNull
        public final TextView tvSellOne;
      @NonNull
        public final TextView tvSellSubmit;
      @NonNull
        public final TextView tvSellThree;
      @NonNull
        public final TextView tvSellTow;
      @NonNull
        public final TextView tvSellerTipOne;
      @NonNull
        public final TextView tvSellerTipThree;
      @NonNull
        public final TextView tvSellerTipTow;
      @NonNull
        public final TextView tvSellerTypeReportText;
      @NonNull
        public final androidx.appcompat.widget.AppCompatTextView tvSold;
  /**
   * Marked bindable so that a subclass's setViewModel can report changes to it with
   * notifyPropertyChanged(BR.viewModel).
   */
  @Bindable
  protected SellTypeViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can register (1 in
   * ActivitySellTypeBindingImpl). The view parameters follow the alphabetical field order, which a
   * subclass's casts must match position by position, or views would land in the wrong fields.
   */
  protected ActivitySellTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clStepLayout,
        FrameLayout flSold,
        FrameLayout flValuationResale,
        Guideline guideline,
        ImageView imageView,
        ImageView imageView2,
        ImageView imageView3,
        ImageView imageView4,
        ImageView ivBg,
        ImageView ivBgTitle,
        ImageView ivSellFour,
        ImageView ivSellOne,
        ImageView ivSellThree,
        ImageView ivSellTow,
        ImageView ivSellerTypeBtnBg,
        androidx.appcompat.widget.LinearLayoutCompat llSellerTipTextLayout,
        TextView sellerTypeCount,
        MarqueeView sellerTypeReportAmount,
        ImageView sellerTypeReportIcon,
        RelativeLayout sellerTypeReportLayout,
        MarqueeView sellerTypeReportName,
        TextView sellerTypeRuleContent,
        LinearLayout sellerTypeSwitchLeftLayout,
        TextView sellerTypeSwitchLeftText,
        View sellerTypeSwitchLeftView,
        LinearLayout sellerTypeSwitchRightLayout,
        TextView sellerTypeSwitchRightText,
        View sellerTypeSwitchRightView,
        TextView tvRecycleNow,
        TextView tvSellFour,
        TextView tvSellOne,
        TextView tvSellSubmit,
        TextView tvSellThree,
        TextView tvSellTow,
        TextView tvSellerTipOne,
        TextView tvSellerTipThree,
        TextView tvSellerTipTow,
        TextView tvSellerTypeReportText,
        androidx.appcompat.widget.AppCompatTextView tvSold
  ) {
    // The base class receives the component, root and observable count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clStepLayout = clStepLayout;
    this.flSold = flSold;
    this.flValuationResale = flValuationResale;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivBg = ivBg;
    this.ivBgTitle = ivBgTitle;
    this.ivSellFour = ivSellFour;
    this.ivSellOne = ivSellOne;
    this.ivSellThree = ivSellThree;
    this.ivSellTow = ivSellTow;
    this.ivSellerTypeBtnBg = ivSellerTypeBtnBg;
    this.llSellerTipTextLayout = llSellerTipTextLayout;
    this.sellerTypeCount = sellerTypeCount;
    this.sellerTypeReportAmount = sellerTypeReportAmount;
    this.sellerTypeReportIcon = sellerTypeReportIcon;
    this.sellerTypeReportLayout = sellerTypeReportLayout;
    this.sellerTypeReportName = sellerTypeReportName;
    this.sellerTypeRuleContent = sellerTypeRuleContent;
    this.sellerTypeSwitchLeftLayout = sellerTypeSwitchLeftLayout;
    this.sellerTypeSwitchLeftText = sellerTypeSwitchLeftText;
    this.sellerTypeSwitchLeftView = sellerTypeSwitchLeftView;
    this.sellerTypeSwitchRightLayout = sellerTypeSwitchRightLayout;
    this.sellerTypeSwitchRightText = sellerTypeSwitchRightText;
    this.sellerTypeSwitchRightView = sellerTypeSwitchRightView;
    this.tvRecycleNow = tvRecycleNow;
    this.tvSellFour = tvSellFour;
    this.tvSellOne = tvSellOne;
    this.tvSellSubmit = tvSellSubmit;
    this.tvSellThree = tvSellThree;
    this.tvSellTow = tvSellTow;
    this.tvSellerTipOne = tvSellerTipOne;
    this.tvSellerTipThree = tvSellerTipThree;
    this.tvSellerTipTow = tvSellerTipTow;
    this.tvSellerTypeReportText = tvSellerTypeReportText;
    this.tvSold = tvSold;
  }

  /**
   * Abstract so that each subclass can also mark its dirty bits and request a rebind when the view
   * model changes.
   */
  public abstract void setViewModel(@Nullable SellTypeViewModel viewModel);

  @Nullable
  public SellTypeViewModel getViewModel() {
    // Returns null until a view model is set, and again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivitySellTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and leaves the inflated root detached from any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_sell_type and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<ActivitySellTypeBinding>inflateInternal(inflater, R.layout.activity_sell_type, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySellTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot set to false leave the inflated root detached.
    return ViewDataBinding.<ActivitySellTypeBinding>inflateInternal(inflater, R.layout.activity_sell_type, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySellTypeBinding bind(@NonNull View view) {
    // view is expected to be the root of an activity_sell_type layout; binding uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id to the base bind so that the binding created for that layout is
    // returned and cast.
    return (ActivitySellTypeBinding)bind(bindingComponent, view, R.layout.activity_sell_type);
  }
}
