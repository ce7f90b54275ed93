/*
 * Collects typed references to the views of the king-kong area: two RecyclerViews, five text
 * entries and two skeleton placeholders. inflate adds the layout's views into the supplied parent,
 * and that parent is passed to bind as the root. bind resolves the nine ids one after another
 * under that root. The first lookup that returns null ends the search, and the error message
 * reports that id. Callers therefore either get a binding with every reference set or an
 * exception, never a partly filled object.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainViewKingKongAreaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final RecyclerView rvHotGames;

  @NonNull
  public final AppCompatTextView tvAccountGh;

  @NonNull
  public final AppCompatTextView tvAccountPurchase;

  @NonNull
  public final AppCompatTextView tvBlackAccount;

  @NonNull
  public final AppCompatTextView tvIntermediaryGuarantees;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final View viewGamesSkeleton;

  @NonNull
  public final View viewKingkongSkeleton;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found
   * before construction.
   */
  private MainViewKingKongAreaBinding(@NonNull View rootView, @NonNull RecyclerView rvActions,
      @NonNull RecyclerView rvHotGames, @NonNull AppCompatTextView tvAccountGh,
      @NonNull AppCompatTextView tvAccountPurchase, @NonNull AppCompatTextView tvBlackAccount,
      @NonNull AppCompatTextView tvIntermediaryGuarantees, @NonNull AppCompatTextView tvRecharge,
      @NonNull View viewGamesSkeleton, @NonNull View viewKingkongSkeleton) {
    this.rootView = rootView;
    this.rvActions = rvActions;
    this.rvHotGames = rvHotGames;
    this.tvAccountGh = tvAccountGh;
    this.tvAccountPurchase = tvAccountPurchase;
    this.tvBlackAccount = tvBlackAccount;
    this.tvIntermediaryGuarantees = tvIntermediaryGuarantees;
    this.tvRecharge = tvRecharge;
    this.viewGamesSkeleton = viewGamesSkeleton;
    this.viewKingkongSkeleton = viewKingkongSkeleton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container the views were found under; after inflate this is the caller's parent,
    // not a view created here.
    return rootView;
  }

  @NonNull
  public static MainViewKingKongAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without a parent there is nothing to attach the views to, and bind would then have no root
    // to search, so the null check above must run first.
    inflater.inflate(R.layout.main_view_king_kong_area, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewKingKongAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The lookups run in the order the fields are declared. If rv_actions exists but rv_hot_games
    // does not, the break leaves id at R.id.rv_hot_games, and the seven lookups after it are
    // skipped.
    missingId: {
      id = R.id.rv_actions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.rv_hot_games;
      RecyclerView rvHotGames = ViewBindings.findChildViewById(rootView, id);
      if (rvHotGames == null) {
        break missingId;
      }

      id = R.id.tv_account_gh;
      AppCompatTextView tvAccountGh = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountGh == null) {
        break missingId;
      }

      id = R.id.tv_account_purchase;
      AppCompatTextView tvAccountPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPurchase == null) {
        break missingId;
      }

      id = R.id.tv_black_account;
      AppCompatTextView tvBlackAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackAccount == null) {
        break missingId;
      }

      id = R.id.tv_intermediary_guarantees;
      AppCompatTextView tvIntermediaryGuarantees = ViewBindings.findChildViewById(rootView, id);
      if (tvIntermediaryGuarantees == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view_games_skeleton;
      View viewGamesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (viewGamesSkeleton == null) {
        break missingId;
      }

      id = R.id.view_kingkong_skeleton;
      View viewKingkongSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (viewKingkongSkeleton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Two adjacent TextView or
      // RecyclerView arguments could be swapped without any compile error.
      return new MainViewKingKongAreaBinding(rootView, rvActions, rvHotGames, tvAccountGh,
          tvAccountPurchase, tvBlackAccount, tvIntermediaryGuarantees, tvRecharge,
          viewGamesSkeleton, viewKingkongSkeleton);
    }
    // Runs only after a break; the resource name is looked up from the same root's Resources, so
    // the id must belong to this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
