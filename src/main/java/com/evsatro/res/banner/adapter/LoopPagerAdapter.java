package com.evsatro.res.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evsatro.res.banner.BannerView;

/**
 * Pages of a BannerView that wrap around: with two or more real pages the pager counts without
 * end and page p shows real page p % getRealCount(); the banner starts in the middle, so it scrolls
 * both ways.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private final BannerView bannerView;

    public LoopPagerAdapter(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    /** The number of real pages. */
    public abstract int getRealCount();

    /** The view of real page position, 0 <= position < getRealCount(). */
    public abstract View getView(ViewGroup container, int position);

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on every data change, as their content may have moved.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        bannerView.onDataChanged();
    }
}
