/*
 * Exposes the hot-problem layout's title bar and rich text view, plus its HotProblemViewModel
 * variable. Static factories inflate activity_hot_problem or bind an existing view from it. Each
 * overload ends in the library's inflateInternal or bind with that layout id, and the concrete
 * subclass fills the two fields and implements setViewModel.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.web.HotProblemViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.xrichtext.RichTextView;

public abstract class ActivityHotProblemBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar hotProblemBar;

  @NonNull
  public final RichTextView hotProblemContent;

  @Bindable
  protected HotProblemViewModel mViewModel;

  /**
   * Both views are assigned once here and never replaced.
   */
  protected ActivityHotProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar hotProblemBar,
      RichTextView hotProblemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotProblemBar = hotProblemBar;
    this.hotProblemContent = hotProblemContent;
  }

  public abstract void setViewModel(@Nullable HotProblemViewModel viewModel);

  @Nullable
  public HotProblemViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityHotProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<ActivityHotProblemBinding>inflateInternal(inflater, R.layout.activity_hot_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent.
    return ViewDataBinding.<ActivityHotProblemBinding>inflateInternal(inflater, R.layout.activity_hot_problem, null, false, component);
  }

  public static ActivityHotProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_hot_problem.
    return (ActivityHotProblemBinding)bind(component, view, R.layout.activity_hot_problem);
  }
}
