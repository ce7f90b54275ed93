/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent and not a view of its own. bind finds three included sections by id, in the order
 * one, three, two, hands each to its own binding class's bind, and stores the three nested
 * bindings. A missing section ends bind with a NullPointerException naming its id, and any
 * exception from a nested bind passes up unchanged.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainViewBrandIntroductionAreaBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given, typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MainViewBrandIntroductionPartOneBinding includePartOne;

  @NonNull
  public final MainViewBrandIntroductionPartThreeBinding includePartThree;

  @NonNull
  public final MainViewBrandIntroductionPartTwoBinding includePartTwo;

  private MainViewBrandIntroductionAreaBinding(@NonNull View rootView,
      @NonNull MainViewBrandIntroductionPartOneBinding includePartOne,
      @NonNull MainViewBrandIntroductionPartThreeBinding includePartThree,
      @NonNull MainViewBrandIntroductionPartTwoBinding includePartTwo) {
    this.rootView = rootView;
    this.includePartOne = includePartOne;
    this.includePartThree = includePartThree;
    this.includePartTwo = includePartTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewBrandIntroductionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails with the message parent
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the new views become parent's
    // children and bind then searches parent itself.
    inflater.inflate(R.layout.main_view_brand_introduction_area, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewBrandIntroductionAreaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_part_one;
      View includePartOne = ViewBindings.findChildViewById(rootView, id);
      if (includePartOne == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so a failure inside a nested bind surfaces
      // before the later sections are looked up.
      MainViewBrandIntroductionPartOneBinding binding_includePartOne = MainViewBrandIntroductionPartOneBinding.bind(includePartOne);

      id = R.id.include_part_three;
      View includePartThree = ViewBindings.findChildViewById(rootView, id);
      if (includePartThree == null) {
        break missingId;
      }
      MainViewBrandIntroductionPartThreeBinding binding_includePartThree = MainViewBrandIntroductionPartThreeBinding.bind(includePartThree);

      id = R.id.include_part_two;
      View includePartTwo = ViewBindings.findChildViewById(rootView, id);
      if (includePartTwo == null) {
        break missingId;
      }
      MainViewBrandIntroductionPartTwoBinding binding_includePartTwo = MainViewBrandIntroductionPartTwoBinding.bind(includePartTwo);

      // rootView is stored without a cast, so any View is accepted as the root.
      return new MainViewBrandIntroductionAreaBinding(rootView, binding_includePartOne,
          binding_includePartThree, binding_includePartTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
