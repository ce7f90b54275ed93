/*
 * Base binding for the game information fragment. It holds the progress container, the refresh
 * layout and the item list as public final fields, set once by the subclass constructor. It also
 * keeps a bindable slot for the fragment's view model, whose setter the subclass supplies. Static
 * factories inflate R.layout.fragment_game_information or bind a view that already exists. The
 * undeprecated forms fill in DataBindingUtil's default component and delegate to the deprecated
 * forms.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for fragment_game_information.
 */
public abstract class FragmentGameInformationBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout fragmentGameInformationProgress;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout fragmentGameInformationRefresh;
    /**
     * The binding layer fills this list with its adapter and a linear layout manager, so callers
     * should not replace them directly.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentServiceOrderRecycler;
    @Bindable
    protected com.evsatro.msg.ui.activity.gameInformation.GameInformationFragmentViewModel mViewModel;

    protected FragmentGameInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.progressview.ProgressLinearLayout fragmentGameInformationProgress
        , com.scwang.smart.refresh.layout.SmartRefreshLayout fragmentGameInformationRefresh
        , androidx.recyclerview.widget.RecyclerView fragmentServiceOrderRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentGameInformationProgress = fragmentGameInformationProgress;
        this.fragmentGameInformationRefresh = fragmentGameInformationRefresh;
        this.fragmentServiceOrderRecycler = fragmentServiceOrderRecycler;
    }

    /**
     * Implementations mark the model dirty and request a rebind, so the list's adapter is rebuilt
     * from the new model. A null model is accepted.
     */
    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.gameInformation.GameInformationFragmentViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.gameInformation.GameInformationFragmentViewModel getViewModel() {
        // Null until a model is set, or after null is set.
        return mViewModel;
    }

    @NonNull
    public static FragmentGameInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params. attachToRoot decides whether the inflated view
        // is also added to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameInformationBinding>inflateInternal(inflater, R.layout.fragment_game_information, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGameInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameInformationBinding>inflateInternal(inflater, R.layout.fragment_game_information, null, false, component);
    }

    public static FragmentGameInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets or creates the binding for this view under the fragment_game_information layout id
        // and casts it to this type.
        return (FragmentGameInformationBinding)bind(component, view, R.layout.fragment_game_information);
    }
}
