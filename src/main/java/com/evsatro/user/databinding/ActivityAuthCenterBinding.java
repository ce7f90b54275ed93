/*
 * Binds the activity_auth_center layout to an AuthCenterViewModel through Android data binding. It
 * keeps final references to the layout's views that have ids, plus the bound view model, which
 * subclasses set and observe. Callers get an instance only through the static inflate or bind
 * factories. These hand the layout id to ViewDataBinding and get back the concrete subclass for
 * that layout, ActivityAuthCenterBindingImpl.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.user.R;
import com.evsatro.user.ui.activity.auth.AuthCenterViewModel;

public abstract class ActivityAuthCenterBinding extends ViewDataBinding {

    public final TitleBar authCenterBar;
    public final TextView authCenterCompensateBtn;
    public final ImageView authCenterCompensateIcon;
    public final TextView authCenterFaceBtn;
    public final ProgressLinearLayout authCenterProgress;
    public final TextView authCenterRelName;
    public final TextView ganmeAuthCenterFaceBtn;
    public final LinearLayout llAuthCenter;
    public final RelativeLayout relaCompensateCertification;
    public final RelativeLayout relaGameCertification;
    public final TextView toChangeTv;
    public final TextView tvRealNameAuthenticationStatus;
    public final TextView tvRealNameSuccessId;
    public final TextView tvRealNameSuccessName;
    public final LinearLayout updateAuthLl;
    @Bindable
    protected AuthCenterViewModel mViewModel;

    /**
     * Only subclasses construct this. _localFieldCount tells ViewDataBinding how many observable
     * fields to track, and each view argument must be the matching instance found in the inflated
     * layout.
     */
    protected ActivityAuthCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBar authCenterBar, TextView authCenterCompensateBtn, ImageView authCenterCompensateIcon, TextView authCenterFaceBtn, ProgressLinearLayout authCenterProgress, TextView authCenterRelName, TextView ganmeAuthCenterFaceBtn, LinearLayout llAuthCenter, RelativeLayout relaCompensateCertification, RelativeLayout relaGameCertification, TextView toChangeTv, TextView tvRealNameAuthenticationStatus, TextView tvRealNameSuccessId, TextView tvRealNameSuccessName, LinearLayout updateAuthLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authCenterBar = authCenterBar;
        this.authCenterCompensateBtn = authCenterCompensateBtn;
        this.authCenterCompensateIcon = authCenterCompensateIcon;
        this.authCenterFaceBtn = authCenterFaceBtn;
        this.authCenterProgress = authCenterProgress;
        this.authCenterRelName = authCenterRelName;
        this.ganmeAuthCenterFaceBtn = ganmeAuthCenterFaceBtn;
        this.llAuthCenter = llAuthCenter;
        this.relaCompensateCertification = relaCompensateCertification;
        this.relaGameCertification = relaGameCertification;
        this.toChangeTv = toChangeTv;
        this.tvRealNameAuthenticationStatus = tvRealNameAuthenticationStatus;
        this.tvRealNameSuccessId = tvRealNameSuccessId;
        this.tvRealNameSuccessName = tvRealNameSuccessName;
        this.updateAuthLl = updateAuthLl;
    }
    /**
     * Implementations store the model and schedule a rebind, so views update on the next binding
     * pass rather than at once; null is accepted and leaves the click commands null.
     */
    public abstract void setViewModel(@Nullable AuthCenterViewModel viewModel);

    @Nullable
    public AuthCenterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so this overload and the deprecated one
        // behave the same when no component has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and passes
        // the component along for the binding adapters.
        return ViewDataBinding.<ActivityAuthCenterBinding>inflateInternal(inflater, R.layout.activity_auth_center, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated root's layout parameters are not resolved against any
        // container and nothing is attached, so the caller must add the root view itself.
        return ViewDataBinding.<ActivityAuthCenterBinding>inflateInternal(inflater, R.layout.activity_auth_center, null, false, component);
    }
    public static ActivityAuthCenterBinding bind(@NonNull View view) {
        // Wraps a view that already exists; the lookup is keyed on activity_auth_center, so the
        // view must come from that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthCenterBinding)bind(component, view, R.layout.activity_auth_center);
    }
}
