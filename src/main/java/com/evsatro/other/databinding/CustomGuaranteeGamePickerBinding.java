/*
 * Wraps an inflated game-picker layout whose root is a LinearLayout and exposes five of its
 * descendants as typed final fields: a progress layout, a RecyclerView, a side TextView, a side
 * bar and a TabLayout. Both inflate methods end in bind, and bind is the only caller of the
 * private constructor. As a result, getRoot and every field come from the same view tree.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evsatro.other.R;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sidebar.SideBarLayout;

public final class CustomGuaranteeGamePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressLinearLayout customGamePickerProgress;

  @NonNull
  public final RecyclerView customGamePickerRecycler;

  @NonNull
  public final TextView customGamePickerSideText;

  @NonNull
  public final SideBarLayout customGamePickerSidebar;

  @NonNull
  public final TabLayout customGamePickerTab;

  private CustomGuaranteeGamePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressLinearLayout customGamePickerProgress,
      @NonNull RecyclerView customGamePickerRecycler, @NonNull TextView customGamePickerSideText,
      @NonNull SideBarLayout customGamePickerSidebar, @NonNull TabLayout customGamePickerTab) {
    this.rootView = rootView;
    this.customGamePickerProgress = customGamePickerProgress;
    this.customGamePickerRecycler = customGamePickerRecycler;
    this.customGamePickerSideText = customGamePickerSideText;
    this.customGamePickerSidebar = customGamePickerSidebar;
    this.customGamePickerTab = customGamePickerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGuaranteeGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGuaranteeGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while returning the layout's own root. Attaching is done separately below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_guarantee_game_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGuaranteeGamePickerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The children are checked in this fixed order, and the first absent one decides the
      // message. If only the tab is missing, the four earlier lookups succeed and id still holds
      // R.id.custom_game_picker_tab when the block is left.
      id = R.id.custom_game_picker_progress;
      // findChildViewById searches the root's descendants. A view that has this id but is of
      // another class fails with ClassCastException at this assignment instead of being reported
      // as missing.
      ProgressLinearLayout customGamePickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (customGamePickerProgress == null) {
        break missingId;
      }

      id = R.id.custom_game_picker_recycler;
      RecyclerView customGamePickerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customGamePickerRecycler == null) {
        break missingId;
      }

      id = R.id.custom_game_picker_side_text;
      TextView customGamePickerSideText = ViewBindings.findChildViewById(rootView, id);
      if (customGamePickerSideText == null) {
        break missingId;
      }

      id = R.id.custom_game_picker_sidebar;
      SideBarLayout customGamePickerSidebar = ViewBindings.findChildViewById(rootView, id);
      if (customGamePickerSidebar == null) {
        break missingId;
      }

      id = R.id.custom_game_picker_tab;
      TabLayout customGamePickerTab = ViewBindings.findChildViewById(rootView, id);
      if (customGamePickerTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new CustomGuaranteeGamePickerBinding((LinearLayout) rootView,
          customGamePickerProgress, customGamePickerRecycler, customGamePickerSideText,
          customGamePickerSidebar, customGamePickerTab);
    }
    // This line is reached only through a break, so id names the first child that was not found.
    // getResourceName turns that id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
