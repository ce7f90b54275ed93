/*
 * Holds typed references to the views of the main_view_brand_introduction_part_two layout, rooted
 * at a LinearLayout. Among them are two horizontal scrollers, several LinearLayouts and text
 * views, two plain View fields, and a RecentlyCompensationCaseRecyclerView. Either inflate
 * overload creates the tree, optionally attaches it, and hands its root to bind. bind resolves the
 * ids one after another under the root and calls the private constructor only when each is found.
 * The first missing id aborts with a NullPointerException carrying its resource name.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.main.ui.widget.RecentlyCompensationCaseRecyclerView;

/**
 * Instances exist only through bind because the constructor is private, and all fields are final,
 * so the references cannot be swapped after binding.
 */
public final class MainViewBrandIntroductionPartTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRecentlyCompensationCase;

  @NonNull
  public final HorizontalScrollView hsViewNationalRecall;

  @NonNull
  public final HorizontalScrollView hsViewOnlineLitigation;

  @NonNull
  public final LinearLayout llBilibiliRecallLive;

  @NonNull
  public final LinearLayout llDouyinRecallLive;

  @NonNull
  public final LinearLayout llNationalRecall;

  @NonNull
  public final LinearLayout llOnlineLitigation;

  /**
   * The field is typed as the project's RecyclerView subclass, so the layout must use that class
   * or a subclass of it at this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecentlyCompensationCaseRecyclerView rvRecentlyCompensationCase;

  @NonNull
  public final AppCompatTextView tvBilibiliRecallLive;

  @NonNull
  public final AppCompatTextView tvDouyinRecallLive;

  @NonNull
  public final TextView tvItemNationalRecall;

  @NonNull
  public final TextView tvItemOnlineLitigation;

  @NonNull
  public final AppCompatTextView tvMoreVideoLitigation;

  @NonNull
  public final TextView tvPartTwoTitle;

  @NonNull
  public final TextView tvRecentlyCompensationCaseTitle;

  /**
   * The field is declared as plain View, so any view class at this id satisfies bind, but only
   * View methods are available without a cast.
   */
  @NonNull
  public final View viewItemNationalRecallIndex;

  @NonNull
  public final View viewItemOnlineLitigationIndex;

  /**
   * The constructor only assigns. Its argument order must match the call at the end of bind, and
   * because many parameters share a type, a swapped pair would compile and mix up views.
   */
  private MainViewBrandIntroductionPartTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRecentlyCompensationCase,
      @NonNull HorizontalScrollView hsViewNationalRecall,
      @NonNull HorizontalScrollView hsViewOnlineLitigation,
      @NonNull LinearLayout llBilibiliRecallLive, @NonNull LinearLayout llDouyinRecallLive,
      @NonNull LinearLayout llNationalRecall, @NonNull LinearLayout llOnlineLitigation,
      @NonNull RecentlyCompensationCaseRecyclerView rvRecentlyCompensationCase,
      @NonNull AppCompatTextView tvBilibiliRecallLive, @NonNull AppCompatTextView tvDouyinRecallLive,
      @NonNull TextView tvItemNationalRecall, @NonNull TextView tvItemOnlineLitigation,
      @NonNull AppCompatTextView tvMoreVideoLitigation, @NonNull TextView tvPartTwoTitle,
      @NonNull TextView tvRecentlyCompensationCaseTitle,
      @NonNull View viewItemNationalRecallIndex, @NonNull View viewItemOnlineLitigationIndex) {
    this.rootView = rootView;
    this.clRecentlyCompensationCase = clRecentlyCompensationCase;
    this.hsViewNationalRecall = hsViewNationalRecall;
    this.hsViewOnlineLitigation = hsViewOnlineLitigation;
    this.llBilibiliRecallLive = llBilibiliRecallLive;
    this.llDouyinRecallLive = llDouyinRecallLive;
    this.llNationalRecall = llNationalRecall;
    this.llOnlineLitigation = llOnlineLitigation;
    this.rvRecentlyCompensationCase = rvRecentlyCompensationCase;
    this.tvBilibiliRecallLive = tvBilibiliRecallLive;
    this.tvDouyinRecallLive = tvDouyinRecallLive;
    this.tvItemNationalRecall = tvItemNationalRecall;
    this.tvItemOnlineLitigation = tvItemOnlineLitigation;
    this.tvMoreVideoLitigation = tvMoreVideoLitigation;
    this.tvPartTwoTitle = tvPartTwoTitle;
    this.tvRecentlyCompensationCaseTitle = tvRecentlyCompensationCaseTitle;
    this.viewItemNationalRecallIndex = viewItemNationalRecallIndex;
    this.viewItemOnlineLitigationIndex = viewItemOnlineLitigationIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewBrandIntroductionPartTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams; the
    // caller supplies them when adding the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewBrandIntroductionPartTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching would make LayoutInflater return the
    // parent instead of the new root that bind must receive.
    View root = inflater.inflate(R.layout.main_view_brand_introduction_part_two, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already inflated tree. It neither inflates nor attaches, and leaves the tree
   * unchanged whether it returns or throws.
   */
  @NonNull
  public static MainViewBrandIntroductionPartTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was not found.
    int id;
    missingId: {
      id = R.id.cl_recently_compensation_case;
      // The child search covers the root's descendants but not the root itself. Because the result
      // type is inferred from the variable, a view of another class at this id throws
      // ClassCastException rather than reaching the null check.
      ConstraintLayout clRecentlyCompensationCase = ViewBindings.findChildViewById(rootView, id);
      if (clRecentlyCompensationCase == null) {
        break missingId;
      }

      id = R.id.hs_view_national_recall;
      HorizontalScrollView hsViewNationalRecall = ViewBindings.findChildViewById(rootView, id);
      if (hsViewNationalRecall == null) {
        break missingId;
      }

      id = R.id.hs_view_online_litigation;
      HorizontalScrollView hsViewOnlineLitigation = ViewBindings.findChildViewById(rootView, id);
      if (hsViewOnlineLitigation == null) {
        break missingId;
      }

      id = R.id.ll_bilibili_recall_live;
      LinearLayout llBilibiliRecallLive = ViewBindings.findChildViewById(rootView, id);
      if (llBilibiliRecallLive == null) {
        break missingId;
      }

      id = R.id.ll_douyin_recall_live;
      LinearLayout llDouyinRecallLive = ViewBindings.findChildViewById(rootView, id);
      if (llDouyinRecallLive == null) {
        break missingId;
      }

      id = R.id.ll_national_recall;
      LinearLayout llNationalRecall = ViewBindings.findChildViewById(rootView, id);
      if (llNationalRecall == null) {
        break missingId;
      }

      id = R.id.ll_online_litigation;
      LinearLayout llOnlineLitigation = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineLitigation == null) {
        break missingId;
      }

      id = R.id.rv_recently_compensation_case;
      RecentlyCompensationCaseRecyclerView rvRecentlyCompensationCase = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyCompensationCase == null) {
        break missingId;
      }

      id = R.id.tv_bilibili_recall_live;
      AppCompatTextView tvBilibiliRecallLive = ViewBindings.findChildViewById(rootView, id);
      if (tvBilibiliRecallLive == null) {
        break missingId;
      }

      id = R.id.tv_douyin_recall_live;
      AppCompatTextView tvDouyinRecallLive = ViewBindings.findChildViewById(rootView, id);
      if (tvDouyinRecallLive == null) {
        break missingId;
      }

      id = R.id.tv_item_national_recall;
      TextView tvItemNationalRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNationalRecall == null) {
        break missingId;
      }

      id = R.id.tv_item_online_litigation;
      TextView tvItemOnlineLitigation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOnlineLitigation == null) {
        break missingId;
      }

      id = R.id.tv_more_video_litigation;
      AppCompatTextView tvMoreVideoLitigation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVideoLitigation == null) {
        break missingId;
      }

      id = R.id.tv_part_two_title;
      TextView tvPartTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_recently_compensation_case_title;
      TextView tvRecentlyCompensationCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyCompensationCaseTitle == null) {
        break missingId;
      }

      id = R.id.view_item_national_recall_index;
      // A null here still reports view_item_national_recall_index even though every earlier view
      // was found; nothing from the earlier lookups is kept.
      View viewItemNationalRecallIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewItemNationalRecallIndex == null) {
        break missingId;
      }

      id = R.id.view_item_online_litigation_index;
      View viewItemOnlineLitigationIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewItemOnlineLitigationIndex == null) {
        break missingId;
      }

      // This point is reached only when all lookups found a view. The root is cast to LinearLayout
      // here, so a root of another class fails only after the whole search.
      return new MainViewBrandIntroductionPartTwoBinding((LinearLayout) rootView,
          clRecentlyCompensationCase, hsViewNationalRecall, hsViewOnlineLitigation,
          llBilibiliRecallLive, llDouyinRecallLive, llNationalRecall, llOnlineLitigation,
          rvRecentlyCompensationCase, tvBilibiliRecallLive, tvDouyinRecallLive,
          tvItemNationalRecall, tvItemOnlineLitigation, tvMoreVideoLitigation, tvPartTwoTitle,
          tvRecentlyCompensationCaseTitle, viewItemNationalRecallIndex,
          viewItemOnlineLitigationIndex);
    }
    // id still holds the value set just before the failed lookup. getResourceName gives
    // package:type/entry, so a missing tv_part_two_title yields a name ending in
    // :id/tv_part_two_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller that wants to recover from a
    // layout lacking these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
