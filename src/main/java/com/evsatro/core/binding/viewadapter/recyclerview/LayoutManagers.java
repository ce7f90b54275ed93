/*
 * Factories that build a RecyclerView layout manager from the target view's context, for the
 * layoutManager binding adapter. Each factory is a lambda, so a new manager is created every time
 * the adapter calls create.
 */
package com.evsatro.core.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers for the layoutManager binding; each factory makes a new one per RecyclerView.
 */
public final class LayoutManagers {

    private LayoutManagers() {
    }

    /**
     * The adapter calls create with the RecyclerView being bound, so the manager gets that view's
     * context.
     */
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    /**
     * orientation takes the LinearLayoutManager constants; reverseLayout true lays items out from
     * the end.
     */
    public static LayoutManagerFactory linear(int orientation, boolean reverseLayout) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    /**
     * spanCount is the number of columns in a vertical grid.
     */
    public static LayoutManagerFactory grid(int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
