/*
 * Backs a ViewPager2 with a given list of fragments. Each position shows the list's fragment at
 * that index, and a null list gives no pages.
 */
package com.evsatro.base.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of a ViewPager2, one fragment each, in the order of the list.
 */
public class PageAdapter2 extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public PageAdapter2(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the listed instance itself rather than a new one, so each position needs its
        // own fragment in the list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
