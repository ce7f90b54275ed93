/*
 * Typed view holder for the activity_search layout, with one final field per view that has an id
 * and a bindable SearchViewModel slot. All inflate and bind factories finish in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_search, so the subclass
 * for that layout locates the views and passes them to the protected constructor. View-model data
 * is supplied through the abstract setViewModel, which a subclass implements, and getViewModel
 * returns whatever was last stored in mViewModel.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.search.SearchViewModel;
import com.evsatro.main.ui.widget.RecommendedSearchTextSwitcher;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.labels.LabelsView;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * Abstract so that only the layout-specific subclass, which maps views to binding slots, can be
 * created; each view field is final and assigned once in the constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerViewSearch;

  @NonNull
  public final ImageView cleanHis;

  @NonNull
  public final ImageView iconChange;

  @NonNull
  public final TextView iconClean;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final RelativeLayout relaHis;

  @NonNull
  public final RelativeLayout rlSearchHotTitle;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final MediumFontTextView searchBtnTv;

  @NonNull
  public final RecyclerView searchGameRecycler;

  @NonNull
  public final LabelsView searchHistoryLabel;

  @NonNull
  public final LabelsView searchHotLabel;

  /**
   * Search text entry; how it is bound to the view model is up to the implementing subclass.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final LinearLayout searchLabelLayout;

  /**
   * Search area container of type ProgressRelativeLayout.
   */
  @NonNull
  public final ProgressRelativeLayout searchSearchLayout;

  @NonNull
  public final RecommendedSearchTextSwitcher textSwitcher;

  @NonNull
  public final View viewSBg;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables, and the view arguments
   * arrive in the subclass's slot order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerViewSearch, ImageView cleanHis, ImageView iconChange, TextView iconClean,
      ImageView iconDelete, RelativeLayout relaHis, RelativeLayout rlSearchHotTitle,
      ImageView searchBack, MediumFontTextView searchBtnTv, RecyclerView searchGameRecycler,
      LabelsView searchHistoryLabel, LabelsView searchHotLabel, AppCompatEditText searchInput,
      LinearLayout searchLabelLayout, ProgressRelativeLayout searchSearchLayout,
      RecommendedSearchTextSwitcher textSwitcher, View viewSBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewSearch = bannerViewSearch;
    this.cleanHis = cleanHis;
    this.iconChange = iconChange;
    this.iconClean = iconClean;
    this.iconDelete = iconDelete;
    this.relaHis = relaHis;
    this.rlSearchHotTitle = rlSearchHotTitle;
    this.searchBack = searchBack;
    this.searchBtnTv = searchBtnTv;
    this.searchGameRecycler = searchGameRecycler;
    this.searchHistoryLabel = searchHistoryLabel;
    this.searchHotLabel = searchHotLabel;
    this.searchInput = searchInput;
    this.searchLabelLayout = searchLabelLayout;
    this.searchSearchLayout = searchSearchLayout;
    this.textSwitcher = textSwitcher;
    this.viewSBg = viewSBg;
  }

  /**
   * Implementations decide how the view model's values reach the views; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply to the root.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, as the single-argument inflate does.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * For a view already inflated from activity_search, using the default binding component.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind receives the expected layout id, and its result is cast to this type.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
