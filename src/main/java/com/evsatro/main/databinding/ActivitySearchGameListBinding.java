/*
 * Declares the typed binding for the search game list layout. Public final fields give direct
 * access to its views, and a bindable mViewModel holds the SearchGameListViewModel. The static
 * inflate and bind methods obtain a concrete subclass through DataBindingUtil, and that subclass
 * hands these views to the constructor. Assigning a view model goes through the abstract
 * setViewModel, which the subclass implements to schedule a rebind.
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
import com.evsatro.main.ui.activity.search.SearchGameListViewModel;
import com.evsatro.main.ui.widget.RecommendedSearchTextSwitcher;
import com.evsatro.res.labels.LabelsView;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class ActivitySearchGameListBinding extends ViewDataBinding {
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
    public final ImageView searchBack;
    @NonNull
    public final MediumFontTextView searchBtnTv;
    @NonNull
    public final RecyclerView searchGameRecycler;
    @NonNull
    public final LabelsView searchHistoryLabel;
    @NonNull
    public final LabelsView searchHotLabel;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final LinearLayout searchLabelLayout;
    @NonNull
    public final ProgressRelativeLayout searchSearchLayout;
    @NonNull
    public final RecommendedSearchTextSwitcher textSwitcher;
    /**
     * Null until setViewModel is called. Read by the subclass's bindings and returned by
     * getViewModel.
     */
    @Bindable
    protected SearchGameListViewModel mViewModel;

    /**
     * The subclass passes the views it collected from the inflated layout. _localFieldCount is the
     * number of observable fields that subclass tracks for rebinds.
     */
    protected ActivitySearchGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView cleanHis, ImageView iconChange, TextView iconClean, ImageView iconDelete,
                                            RelativeLayout relaHis, ImageView searchBack, MediumFontTextView searchBtnTv,
                                            RecyclerView searchGameRecycler, LabelsView searchHistoryLabel,
                                            LabelsView searchHotLabel, AppCompatEditText searchInput, LinearLayout searchLabelLayout, ProgressRelativeLayout searchSearchLayout, RecommendedSearchTextSwitcher textSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanHis = cleanHis;
        this.iconChange = iconChange;
        this.iconClean = iconClean;
        this.iconDelete = iconDelete;
        this.relaHis = relaHis;
        this.searchBack = searchBack;
        this.searchBtnTv = searchBtnTv;
        this.searchGameRecycler = searchGameRecycler;
        this.searchHistoryLabel = searchHistoryLabel;
        this.searchHotLabel = searchHotLabel;
        this.searchInput = searchInput;
        this.searchLabelLayout = searchLabelLayout;
        this.searchSearchLayout = searchSearchLayout;
        this.textSwitcher = textSwitcher;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    public static ActivitySearchGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_search_game_list layout and returns the binding
        // DataBindingUtil creates for it, typed to this class.
        return ViewDataBinding.<ActivitySearchGameListBinding>inflateInternal(inflater, R.layout.activity_search_game_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchGameListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, for callers that place the root view
        // themselves, such as with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchGameListBinding>inflateInternal(inflater, R.layout.activity_search_game_list, null, false, component);
    }

    /**
     * Binds a view that is already inflated. It should be the root of the
     * activity_search_game_list layout for the cast to this class to hold.
     */
    public static ActivitySearchGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchGameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchGameListBinding) bind(component, view, R.layout.activity_search_game_list);
    }

    /**
     * Implementations store the model in mViewModel and mark the binding dirty so the next pass
     * reads the new model.
     */
    public abstract void setViewModel(@Nullable SearchGameListViewModel viewModel);

    @Nullable
    public SearchGameListViewModel getViewModel() {
        return mViewModel;
    }
}
