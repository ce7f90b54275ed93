/*
 * Declares the typed view fields for the msg_fragment_consult_goods_list layout as an abstract
 * data binding: a no-data LinearLayout, a SmartRefreshLayout and a RecyclerView. Every inflate and
 * bind overload ends in the library's ViewDataBinding helpers, keyed by this layout id, and casts
 * the result to this type. The subclass that fills the fields therefore comes from the library's
 * layout-to-binding mapping.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MsgFragmentConsultGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Subclasses pass the views in this order; the local field count tells the base class how many
   * observable fields it tracks.
   */
  protected MsgFragmentConsultGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoData, SmartRefreshLayout refreshLayout,
      RecyclerView rvGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rvGoods = rvGoods;
  }

  @NonNull
  public static MsgFragmentConsultGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default component and forward to
    // the deprecated ones, so both paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgFragmentConsultGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgFragmentConsultGoodsListBinding>inflateInternal(inflater, R.layout.msg_fragment_consult_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static MsgFragmentConsultGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgFragmentConsultGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgFragmentConsultGoodsListBinding>inflateInternal(inflater, R.layout.msg_fragment_consult_goods_list, null, false, component);
  }

  @NonNull
  public static MsgFragmentConsultGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgFragmentConsultGoodsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the given view.
    return (MsgFragmentConsultGoodsListBinding)bind(component, view, R.layout.msg_fragment_consult_goods_list);
  }
}
