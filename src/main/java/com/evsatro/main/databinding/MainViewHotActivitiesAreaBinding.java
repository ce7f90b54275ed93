/*
 * Gives typed access to the views of the hot-activities area: a horizontal scroller, the
 * activities list, the title row, the more-activities text and a skeleton placeholder. inflate
 * attaches the layout's views to a caller-supplied parent and binds against that parent, so the
 * parent becomes the root. bind finds the five views in declaration order and stops at the first
 * one that is absent. It either returns a fully populated instance or throws a
 * NullPointerException naming that id.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainViewHotActivitiesAreaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llHotActivities;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tvMoreActivities;

  @NonNull
  public final LinearLayout viewHotActivitiesSkeleton;

  private MainViewHotActivitiesAreaBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llHotActivities, @NonNull LinearLayout llTitle,
      @NonNull AppCompatTextView tvMoreActivities,
      @NonNull LinearLayout viewHotActivitiesSkeleton) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llHotActivities = llHotActivities;
    this.llTitle = llTitle;
    this.tvMoreActivities = tvMoreActivities;
    this.viewHotActivitiesSkeleton = viewHotActivitiesSkeleton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewHotActivitiesAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, and this call returns parent
    // itself, so bind has to search parent's children rather than a new view.
    inflater.inflate(R.layout.main_view_hot_activities_area, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewHotActivitiesAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // The return at its end runs only when all five views exist.
    missingId: {
      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_hot_activities;
      LinearLayout llHotActivities = ViewBindings.findChildViewById(rootView, id);
      if (llHotActivities == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_activities;
      AppCompatTextView tvMoreActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreActivities == null) {
        break missingId;
      }

      id = R.id.view_hot_activities_skeleton;
      LinearLayout viewHotActivitiesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (viewHotActivitiesSkeleton == null) {
        break missingId;
      }

      return new MainViewHotActivitiesAreaBinding(rootView, horizontalScrollView, llHotActivities,
          llTitle, tvMoreActivities, viewHotActivitiesSkeleton);
    }
    // For example, if only tv_more_activities is missing, the first three lookups succeed, id
    // stays at R.id.tv_more_activities, and the skeleton lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
