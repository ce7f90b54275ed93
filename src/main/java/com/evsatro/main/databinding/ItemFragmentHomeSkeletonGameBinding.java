package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.fragment.home.HomeGameSkeletonItemViewModel;

/**
 * Binding for the skeleton game row of the home screen; it holds a HomeGameSkeletonItemViewModel.
 */
public abstract class ItemFragmentHomeSkeletonGameBinding extends ViewDataBinding {

  @Bindable
  protected HomeGameSkeletonItemViewModel mViewModel;

  protected ItemFragmentHomeSkeletonGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public HomeGameSkeletonItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by ItemFragmentHomeSkeletonGameBindingImpl, which only stores the value.
   */
  public abstract void setViewModel(@Nullable HomeGameSkeletonItemViewModel viewModel);

  /**
   * Inflates the layout with the default DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root     The root view for the binding layout. This will be needed to properly inflate
   *                 the layout, but may be ignored if the layout is for a &lt;merge&gt;.
   * @param attachToRoot True if the inflated binding should be attached to the root; false if the root will be
   *                     attached elsewhere.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static ItemFragmentHomeSkeletonGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; the parent is used for layout
    // params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root     The root view for the binding layout. This will be needed to properly inflate
   *                 the layout, but may be ignored if the layout is for a &lt;merge&gt;.
   * @param attachToRoot True if the inflated binding should be attached to the root; false if the root will be
   *                     attached elsewhere.
   * @param component The DataBindingComponent to use or null for the default component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ItemFragmentHomeSkeletonGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding type is fixed by the layout id; a different layout here fails the cast to this
    // type.
    return ViewDataBinding.<ItemFragmentHomeSkeletonGameBinding>inflateInternal(inflater, R.layout.item_fragment_home_skeleton_game, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent, with the default DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static ItemFragmentHomeSkeletonGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent to use or null for the default component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ItemFragmentHomeSkeletonGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout params declared on the root of the layout are not applied, so the
    // caller must set them when adding the view.
    return ViewDataBinding.<ItemFragmentHomeSkeletonGameBinding>inflateInternal(inflater, R.layout.item_fragment_home_skeleton_game, null, false, component);
  }

  /**
   * Binds an already inflated view, with the default DataBindingComponent.
   *
   * @param view The root View returned when inflating the binding's layout.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static ItemFragmentHomeSkeletonGameBinding bind(@NonNull View view) {
    // Use this for a view inflated without data binding, such as in a list adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, with the given binding component.
   *
   * @param view The root View returned when inflating the binding's layout.
   * @param component The DataBindingComponent to use or null for the default component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ItemFragmentHomeSkeletonGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_fragment_home_skeleton_game; its tag decides
    // which binding class is built.
    return (ItemFragmentHomeSkeletonGameBinding)bind(component, view, R.layout.item_fragment_home_skeleton_game);
  }
}
