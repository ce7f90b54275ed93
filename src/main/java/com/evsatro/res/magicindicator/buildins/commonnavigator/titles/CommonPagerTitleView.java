/*
 * Wraps a caller-supplied content view as a navigator title and forwards every selection and
 * scroll callback unchanged to one optional listener, which does all the styling. setContentView
 * replaces whatever was shown before; without a listener the title never changes its appearance.
 */
package com.evsatro.res.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title made of any view; its page events go to the OnPagerTitleChangeListener, which styles it.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        // Inflated without a parent, so the layout root's own layout attributes are dropped and
        // the default params below make the view fill the title.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, null), null);
    }

    public void setContentView(View contentView, LayoutParams lp) {
        // Only one content view at a time; passing null leaves the title empty.
        removeAllViews();
        if (contentView != null) {
            // Missing layout params default to filling the frame in both directions.
            addView(contentView, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        // May be set or replaced at any time; null stops the forwarding.
        this.onPagerTitleChangeListener = onPagerTitleChangeListener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Each callback is dropped silently while no listener is set.
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
