/*
 * Gives typed access to the fifteen identified views of the activity_collection layout and holds a
 * nullable GoodsCollectionViewModel. Instances come either from the inflate overloads, which
 * inflate that layout, or from bind, which wraps a view already inflated from it. The subclass
 * locates the views and supplies them through the constructor. It also implements setViewModel,
 * while getViewModel reads the protected mViewModel field shared with it.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.collection.GoodsCollectionViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.refreshHeader.CustomefreshHeader;
import com.evsatro.res.sideslip.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is non-null and assigned once in the constructor, so it can
   * be used right after inflation or bind without a null check.
   */
  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RelativeLayout clearLapseGoodsRela;

  @NonNull
  public final TextView clearText;

  /**
   * Typed as CustomefreshHeader, so the header's own methods are reachable without a cast.
   */
  @NonNull
  public final CustomefreshHeader crHeader;

  @NonNull
  public final LinearLayout imgNoData;

  @NonNull
  public final LinearLayout linearRecommend;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final NestedScrollView nsData;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Typed as SlideRecyclerView, while recyclerRecommend below is a plain RecyclerView, so the two
   * lists are not interchangeable where the subtype is needed.
   */
  @NonNull
  public final SlideRecyclerView recycle;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final ProgressLinearLayout rela;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  /**
   * Bindable, which gives it the BR id that the subclass's setVariable checks. It stays null until
   * a model is set.
   */
  @Bindable
  protected GoodsCollectionViewModel mViewModel;

  /**
   * The fifteen view parameters are sorted by field name, from bottomLine to tvSelectAll. The
   * subclass must pass its mapped views in this same order, or a cast will fail or a field will
   * point at the wrong view.
   */
  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLine, Button btnDelete, RelativeLayout clearLapseGoodsRela,
      TextView clearText, CustomefreshHeader crHeader, LinearLayout imgNoData,
      LinearLayout linearRecommend, LinearLayout llData, NestedScrollView nsData,
      SmartRefreshLayout rcRefresh, SlideRecyclerView recycle, RecyclerView recyclerRecommend,
      ProgressLinearLayout rela, TitleBar titleBar, AppCompatTextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.btnDelete = btnDelete;
    this.clearLapseGoodsRela = clearLapseGoodsRela;
    this.clearText = clearText;
    this.crHeader = crHeader;
    this.imgNoData = imgNoData;
    this.linearRecommend = linearRecommend;
    this.llData = llData;
    this.nsData = nsData;
    this.rcRefresh = rcRefresh;
    this.recycle = recycle;
    this.recyclerRecommend = recyclerRecommend;
    this.rela = rela;
    this.titleBar = titleBar;
    this.tvSelectAll = tvSelectAll;
  }

  public abstract void setViewModel(@Nullable GoodsCollectionViewModel viewModel);

  /**
   * Returns null until a model has been stored.
   */
  @Nullable
  public GoodsCollectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component, which can be null. The view is attached to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  /**
   * Wraps an existing view from activity_collection and narrows the library's generic result to
   * this class.
   */
  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
