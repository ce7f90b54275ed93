/*
 * Binds the system-message list row layout (item_systm_message) to typed view references and a
 * SystemMessageItemViewModel variable, using the AndroidX data binding library. Each static
 * inflate and bind method ends in ViewDataBinding, which creates the concrete subclass for that
 * layout and passes its views to the protected constructor. The subclass implements setViewModel
 * and pushes model values into the views, and callers read the view fields directly.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.systemMessage.SystemMessageItemViewModel;

public abstract class ItemSystmMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIsRead;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final View viewLine;

  @Bindable
  protected SystemMessageItemViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass can listen to, and ViewDataBinding uses it to size its listener slots.
   */
  protected ItemSystmMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivIsRead, ImageView ivJump, TextView tvContent, TextView tvJump,
      TextView tvTime, TextView tvTitle, TextView tvTitleType, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIsRead = ivIsRead;
    this.ivJump = ivJump;
    this.tvContent = tvContent;
    this.tvJump = tvJump;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views change
   * later rather than inside this call.
   */
  public abstract void setViewModel(@Nullable SystemMessageItemViewModel viewModel);

  @Nullable
  public SystemMessageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSystmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystmMessageBinding>inflateInternal(inflater, R.layout.item_systm_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemSystmMessageBinding>inflateInternal(inflater, R.layout.item_systm_message, null, false, component);
  }

  public static ItemSystmMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystmMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through DataBindingUtil. The cast holds only for a
    // view inflated from item_systm_message.
    return (ItemSystmMessageBinding)bind(component, view, R.layout.item_systm_message);
  }
}
