/*
 * Binding adapters that hand a RecyclerView its layout manager, divider decoration and item
 * animator, each built or given by the bound expression.
 */
package com.evsatro.core.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters for RecyclerView.
 */
public final class ViewAdapter {

    private ViewAdapter() {
    }

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        // Each run of the binding replaces the layout manager with a newly built one.
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    @BindingAdapter("lineManager")
    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory factory) {
        // Decorations are added, not replaced: every run of this binding adds one more to those
        // already on the view.
        recyclerView.addItemDecoration(factory.create(recyclerView));
    }

    /**
     * null turns item animations off.
     */
    @BindingAdapter("itemAnimator")
    public static void setItemAnimator(RecyclerView recyclerView, RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }
}
