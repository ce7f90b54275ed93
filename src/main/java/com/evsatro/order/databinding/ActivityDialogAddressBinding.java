/*
 * Holds typed references to the views of the activity_dialog_address layout, all inside
 * relaDialog. These are a title, a close icon, three tab headers for provinces, city and area
 * (each a RelativeLayout with a TextView and an ImageView line) and one RecyclerView per tab.
 * Callers get instances through the static inflate and bind methods, which fix the layout resource
 * and leave construction to the data binding runtime.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;

public abstract class ActivityDialogAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView areaLine;

  @NonNull
  public final RecyclerView areaRecycler;

  @NonNull
  public final RelativeLayout areaRela;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final ImageView cityLine;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final RelativeLayout cityRela;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView dialogPickerClose;

  @NonNull
  public final TextView dialogPickerTitle;

  @NonNull
  public final ImageView provicesLine;

  @NonNull
  public final RecyclerView provicesRecycler;

  @NonNull
  public final RelativeLayout provicesRela;

  @NonNull
  public final TextView provicesText;

  @NonNull
  public final RelativeLayout relaDialog;

  /**
   * Subclasses pass views already cast from their bindings array. The parameters follow the
   * alphabetical order of the field names, not the layout's slot numbers.
   */
  protected ActivityDialogAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView areaLine, RecyclerView areaRecycler, RelativeLayout areaRela, TextView areaText,
      ImageView cityLine, RecyclerView cityRecycler, RelativeLayout cityRela, TextView cityText,
      ImageView dialogPickerClose, TextView dialogPickerTitle, ImageView provicesLine,
      RecyclerView provicesRecycler, RelativeLayout provicesRela, TextView provicesText,
      RelativeLayout relaDialog) {
    // _localFieldCount is the number of observed fields; the Impl subclass in this document passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLine = areaLine;
    this.areaRecycler = areaRecycler;
    this.areaRela = areaRela;
    this.areaText = areaText;
    this.cityLine = cityLine;
    this.cityRecycler = cityRecycler;
    this.cityRela = cityRela;
    this.cityText = cityText;
    this.dialogPickerClose = dialogPickerClose;
    this.dialogPickerTitle = dialogPickerTitle;
    this.provicesLine = provicesLine;
    this.provicesRecycler = provicesRecycler;
    this.provicesRela = provicesRela;
    this.provicesText = provicesText;
    this.relaDialog = relaDialog;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogAddressBinding>inflateInternal(inflater, R.layout.activity_dialog_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ActivityDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogAddressBinding>inflateInternal(inflater, R.layout.activity_dialog_address, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_dialog_address; the cast in the overload below
   * assumes the view came from that layout.
   */
  public static ActivityDialogAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDialogAddressBinding)bind(component, view, R.layout.activity_dialog_address);
  }
}
