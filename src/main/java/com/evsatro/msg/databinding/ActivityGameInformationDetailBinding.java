/*
 * Declares the binding for the game information detail layout, exposing a RichTextView
 * detalContent, a TextView haveSee, the RecyclerView hotRecyclerView and the title bar, plus a
 * GameInformationDetailViewModel for subclasses to bind. Instances come from the static inflate
 * and bind methods, which create or attach R.layout.activity_game_information_detail. The plain
 * overloads pass DataBindingUtil's default component to the deprecated ones that take a component
 * explicitly.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationDetailViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.xrichtext.RichTextView;

public abstract class ActivityGameInformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final RichTextView detalContent;

  @NonNull
  public final TextView haveSee;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final TitleBar informationBar;

  @Bindable
  protected GameInformationDetailViewModel mViewModel;

  /**
   * Each view is kept as a final, non-null field, so callers reach views without findViewById.
   */
  protected ActivityGameInformationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RichTextView detalContent, TextView haveSee,
      RecyclerView hotRecyclerView, TitleBar informationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detalContent = detalContent;
    this.haveSee = haveSee;
    this.hotRecyclerView = hotRecyclerView;
    this.informationBar = informationBar;
  }

  public abstract void setViewModel(@Nullable GameInformationDetailViewModel viewModel);

  @Nullable
  public GameInformationDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGameInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityGameInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; attachToRoot decides whether the inflated
    // layout is also added to it.
    return ViewDataBinding.<ActivityGameInformationDetailBinding>inflateInternal(inflater, R.layout.activity_game_information_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityGameInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the root view to a view tree itself.
    return ViewDataBinding.<ActivityGameInformationDetailBinding>inflateInternal(inflater, R.layout.activity_game_information_detail, null, false, component);
  }

  @NonNull
  public static ActivityGameInformationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityGameInformationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from
    // activity_game_information_detail.
    return (ActivityGameInformationDetailBinding)bind(component, view, R.layout.activity_game_information_detail);
  }
}
