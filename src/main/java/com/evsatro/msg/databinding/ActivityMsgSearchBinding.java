/*
 * Declares the message search screen's view references and its MsgSearchViewModel slot, and offers
 * static inflate and bind entry points for the activity_msg_search layout. Each inflate overload
 * ends in ViewDataBinding.inflateInternal, and bind goes through the base bind method. Those
 * helpers create the concrete subclass, which passes the found views to this constructor and
 * implements setViewModel.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.search.MsgSearchViewModel;
import com.evsatro.res.labels.LabelsView;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class ActivityMsgSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGroupList;
    @NonNull
    public final LinearLayout llPrivateList;
    @NonNull
    public final LabelsView msgSearchAssignLabel;
    @NonNull
    public final ImageView msgSearchBack;
    @NonNull
    public final MediumFontTextView msgSearchBtnTv;
    @NonNull
    public final ProgressLinearLayout msgSearchContentLayout;
    @NonNull
    public final RecyclerView msgSearchGroupRv;
    @NonNull
    public final LabelsView msgSearchHistoryLabel;
    @NonNull
    public final EditText msgSearchInput;
    @NonNull
    public final LinearLayout msgSearchLabelLayout;
    @NonNull
    public final RecyclerView msgSearchPrivateRv;
    @NonNull
    public final TextView tvMoreGroupList;
    @NonNull
    public final TextView tvMorePrivateList;
    @Bindable
    protected MsgSearchViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass listens to. The view
     * arguments are stored as passed.
     */
    protected ActivityMsgSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llGroupList, LinearLayout llPrivateList, LabelsView msgSearchAssignLabel,
        ImageView msgSearchBack, MediumFontTextView msgSearchBtnTv,
        ProgressLinearLayout msgSearchContentLayout, RecyclerView msgSearchGroupRv,
        LabelsView msgSearchHistoryLabel, EditText msgSearchInput, LinearLayout msgSearchLabelLayout,
        RecyclerView msgSearchPrivateRv, TextView tvMoreGroupList, TextView tvMorePrivateList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGroupList = llGroupList;
        this.llPrivateList = llPrivateList;
        this.msgSearchAssignLabel = msgSearchAssignLabel;
        this.msgSearchBack = msgSearchBack;
        this.msgSearchBtnTv = msgSearchBtnTv;
        this.msgSearchContentLayout = msgSearchContentLayout;
        this.msgSearchGroupRv = msgSearchGroupRv;
        this.msgSearchHistoryLabel = msgSearchHistoryLabel;
        this.msgSearchInput = msgSearchInput;
        this.msgSearchLabelLayout = msgSearchLabelLayout;
        this.msgSearchPrivateRv = msgSearchPrivateRv;
        this.tvMoreGroupList = tvMoreGroupList;
        this.tvMorePrivateList = tvMorePrivateList;
    }

    /**
     * The implementation stores the model, marks the view model as changed, notifies BR.viewModel
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MsgSearchViewModel viewModel);

    @Nullable
    public MsgSearchViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    @NonNull
    public static ActivityMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal along with this screen's layout id.
        return ViewDataBinding.<ActivityMsgSearchBinding>inflateInternal(inflater, com.evsatro.msg.R.layout.activity_msg_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated with a null root and attachToRoot false, so it is
        // not added to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMsgSearchBinding>inflateInternal(inflater, com.evsatro.msg.R.layout.activity_msg_search, null, false, component);
    }

    public static ActivityMsgSearchBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from activity_msg_search, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMsgSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this type.
        return (ActivityMsgSearchBinding)bind(component, view, com.evsatro.msg.R.layout.activity_msg_search);
    }
}
