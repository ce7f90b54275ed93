/*
 * Base pager adapter that builds each page through the abstract getView and adds it to the
 * container. The returned view also serves as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view. getItemPosition keeps the PagerAdapter default.
 */
package com.evsatro.res.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class DynamicPagerAdapter extends PagerAdapter {

    // 获取要放入ViewPager中的View实例
    public abstract View getView(ViewGroup container, int position);

    // 判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Subclasses must return a new, unattached view, because it is added to the container
        // right away.
        View view = getView(container, position); // 获取要填充的View
        container.addView(view);
        return view;
    }

}
