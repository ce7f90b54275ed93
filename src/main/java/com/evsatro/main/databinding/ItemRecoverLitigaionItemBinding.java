/*
 * Declares the typed view holder for the item_recover_litigaion_item layout. It exposes six views
 * and the bound LitigationDftItemViewModel. The static inflate and bind factories all pass that
 * layout id to ViewDataBinding. Overloads without a component fill in DataBindingUtil's default.
 * The concrete subclass supplies setViewModel and the logic that fills the views.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.LitigationDftItemViewModel;

public abstract class ItemRecoverLitigaionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView claimantMoneyText;

  @NonNull
  public final TextView defendantText;

  @NonNull
  public final ShapeableImageView judgmentHeadImg;

  @NonNull
  public final TextView judgmentLook;

  @NonNull
  public final TextView judgmentText;

  @NonNull
  public final TextView userId;

  @Bindable
  protected LitigationDftItemViewModel mViewModel;

  /**
   * Subclasses pass views already cast from their bindings array in this parameter order. Swapping
   * two TextView arguments would still compile but would expose the wrong views.
   */
  protected ItemRecoverLitigaionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView claimantMoneyText, TextView defendantText,
      ShapeableImageView judgmentHeadImg, TextView judgmentLook, TextView judgmentText,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimantMoneyText = claimantMoneyText;
    this.defendantText = defendantText;
    this.judgmentHeadImg = judgmentHeadImg;
    this.judgmentLook = judgmentLook;
    this.judgmentText = judgmentText;
    this.userId = userId;
  }

  public abstract void setViewModel(@Nullable LitigationDftItemViewModel viewModel);

  @Nullable
  public LitigationDftItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecoverLitigaionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recover_litigaion_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecoverLitigaionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverLitigaionItemBinding>inflateInternal(inflater, R.layout.item_recover_litigaion_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecoverLitigaionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recover_litigaion_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecoverLitigaionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverLitigaionItemBinding>inflateInternal(inflater, R.layout.item_recover_litigaion_item, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one. The view must come from
   * item_recover_litigaion_item so that it matches the layout id passed below.
   */
  public static ItemRecoverLitigaionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRecoverLitigaionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to an ItemRecoverLitigaionItemBinding
    // subclass.
    return (ItemRecoverLitigaionItemBinding)bind(component, view, R.layout.item_recover_litigaion_item);
  }
}
