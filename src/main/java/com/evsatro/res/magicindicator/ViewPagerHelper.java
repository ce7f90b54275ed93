/*
 * Forwards page scroll and selection events from a ViewPager or ViewPager2 to a MagicIndicator;
 * scroll-state changes are not passed on.
 */
package com.evsatro.res.magicindicator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Ties a MagicIndicator to the pager whose pages it names.
 */
public class ViewPagerHelper {

    /**
     * Adds a listener that is not removed here, so binding the same pair twice forwards every
     * event twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            // Drag and settle states have no counterpart on MagicIndicator, so they are ignored.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Does the same forwarding through a ViewPager2 callback; each call registers one more
     * callback.
     */
    public static void bindViewPager2(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
