/*
 * Declares the binding type for the activity_system_message layout. It exposes the tab indicator,
 * the RelativeLayout content root, the title bar and the ViewPager as public final fields that a
 * concrete subclass fills through the protected constructor. Every inflate and bind factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_system_message. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The layout declares no variables, so there is no setter
 * or getter.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.msg.R;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivitySystemMessageBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator fragmentSystemMsgTab;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager vpFragment;

    /**
     * Only stores the view references; the subclass passes them in this parameter order.
     */
    protected ActivitySystemMessageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, MagicIndicator fragmentSystemMsgTab, RelativeLayout rlContent,
        TitleBar titleBar, ViewPager vpFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentSystemMsgTab = fragmentSystemMsgTab;
        this.rlContent = rlContent;
        this.titleBar = titleBar;
        this.vpFragment = vpFragment;
    }

    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivitySystemMessageBinding>inflateInternal(inflater, R.layout.activity_system_message, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_system_message layout for the cast in the
     * component overload to hold.
     */
    public static ActivitySystemMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySystemMessageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (ActivitySystemMessageBinding)bind(component, view, R.layout.activity_system_message);
    }
}
