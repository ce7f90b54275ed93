/*
 * Declares the binding type for the PanZhiViewModel screen's layout. Twenty-seven views are
 * exposed as public final fields, among them a scroll container, a video player, a tab indicator,
 * a view pager and many gradient-colour titles, alongside a @Bindable view model. The constructor
 * only stores the views it is given. Callers get an instance from the inflate overloads, which
 * inflate R.layout.activity_pan_zhi through inflateInternal with DataBindingUtil's default
 * component unless one is passed, or from bind for a view that is already inflated.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.panzhi.PanZhiViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.textView.GradientColorTextView;

public abstract class ActivityPanZhiBinding extends ViewDataBinding {
    // views
    @NonNull
    public final GradientColorTextView attitudeTitle;
    @NonNull
    public final GradientColorTextView beliveTitle;
    @NonNull
    public final GradientColorTextView considerTitle;
    @NonNull
    public final GradientColorTextView developTitle;
    @NonNull
    public final ImageView leftImg;
    @NonNull
    public final RelativeLayout leftRela;
    @NonNull
    public final GradientColorTextView lineDefenseTitle;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final RelativeLayout panZhiBar;
    /**
     * The JzvdStd video player is exposed as a plain field. Nothing in this binding sets data on
     * it or on any other field, so callers configure these views directly.
     */
    @NonNull
    public final JzvdStd panZhiPlayer;
    @NonNull
    public final ImageView point1;
    @NonNull
    public final ImageView point2;
    @NonNull
    public final RelativeLayout relative1;
    @NonNull
    public final RelativeLayout relative3;
    @NonNull
    public final ImageView rightImg;
    @NonNull
    public final RelativeLayout rightRela;
    /**
     * rootLayout is the layout's root view; the concrete binding fills it from slot 0 and clears
     * its tag.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final GradientColorTextView startTitle;
    @NonNull
    public final TextView textInstructions1;
    @NonNull
    public final TextView textInstructions2;
    @NonNull
    public final MagicIndicator timeTab;
    @NonNull
    public final GradientColorTextView topTitle;
    @NonNull
    public final GradientColorTextView totalTitle;
    @NonNull
    public final ViewPager viewpager;
    // variables
    @Bindable
    protected PanZhiViewModel mViewModel;

    /**
     * Parameters are ordered by field name, matching the field declarations, so the concrete
     * binding must pass the views in exactly this sequence. Two views of the same type, such as
     * two GradientColorTextViews, could be swapped without a compile error and end up in the wrong
     * fields.
     */
    protected ActivityPanZhiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GradientColorTextView attitudeTitle
        , GradientColorTextView beliveTitle
        , GradientColorTextView considerTitle
        , GradientColorTextView developTitle
        , ImageView leftImg
        , RelativeLayout leftRela
        , GradientColorTextView lineDefenseTitle
        , LinearLayout linearLayout2
        , LinearLayout linearLayout3
        , LinearLayout linearLayout4
        , RelativeLayout panZhiBar
        , JzvdStd panZhiPlayer
        , ImageView point1
        , ImageView point2
        , RelativeLayout relative1
        , RelativeLayout relative3
        , ImageView rightImg
        , RelativeLayout rightRela
        , LinearLayout rootLayout
        , NestedScrollView scroll
        , GradientColorTextView startTitle
        , TextView textInstructions1
        , TextView textInstructions2
        , MagicIndicator timeTab
        , GradientColorTextView topTitle
        , GradientColorTextView totalTitle
        , ViewPager viewpager
    ) {
        // The concrete binding passes 0 here because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.attitudeTitle = attitudeTitle;
        this.beliveTitle = beliveTitle;
        this.considerTitle = considerTitle;
        this.developTitle = developTitle;
        this.leftImg = leftImg;
        this.leftRela = leftRela;
        this.lineDefenseTitle = lineDefenseTitle;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.panZhiBar = panZhiBar;
        this.panZhiPlayer = panZhiPlayer;
        this.point1 = point1;
        this.point2 = point2;
        this.relative1 = relative1;
        this.relative3 = relative3;
        this.rightImg = rightImg;
        this.rightRela = rightRela;
        this.rootLayout = rootLayout;
        this.scroll = scroll;
        this.startTitle = startTitle;
        this.textInstructions1 = textInstructions1;
        this.textInstructions2 = textInstructions2;
        this.timeTab = timeTab;
        this.topTitle = topTitle;
        this.totalTitle = totalTitle;
        this.viewpager = viewpager;
    }
    /**
     * The implementation only stores the model; no view is refreshed from it.
     */
    public abstract void setViewModel(@Nullable PanZhiViewModel ViewModel);
    @Nullable
    public PanZhiViewModel getViewModel() {
        // Null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityPanZhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPanZhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPanZhiBinding>inflateInternal(inflater, R.layout.activity_pan_zhi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPanZhiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPanZhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent means the returned view is not attached to anything.
        return ViewDataBinding.<ActivityPanZhiBinding>inflateInternal(inflater, R.layout.activity_pan_zhi, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPanZhiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPanZhiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.activity_pan_zhi resolving to this binding type.
        return (ActivityPanZhiBinding)bind(bindingComponent, view, R.layout.activity_pan_zhi);
    }
}
