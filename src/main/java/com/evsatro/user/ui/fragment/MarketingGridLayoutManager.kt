/*
 * A GridLayoutManager that allows only four spans; any other spanCount throws
 * IllegalArgumentException while the object is being built, and layout is left entirely to the
 * parent class.
 */
package com.evsatro.user.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MarketingGridLayoutManager(context: Context, spanCount: Int = 4) : GridLayoutManager(context, spanCount) {

    init {
        if (spanCount != 4) throw IllegalArgumentException("spanCount 必须为 4，以实现四等分布局")
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }
}
