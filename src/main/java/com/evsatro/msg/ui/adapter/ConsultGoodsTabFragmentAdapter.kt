package com.evsatro.msg.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ConsultGoodsTabFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * setList And notifyDataSetChanged()
     *
     * @param fragments
     */
    fun setDataList(fragments: List<Fragment>?) {
        fragmentList.clear()
        fragments?.let {
            fragmentList.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Insert the fragment at index And notifyItemInserted
     *
     * @param index
     * @param fragment
     */
    fun addData(index: Int, fragment: Fragment) {
        fragmentList.add(index, fragment)
        notifyItemInserted(index)
    }

    fun addData(index: Int, fragments: List<Fragment>) {
        fragmentList.addAll(index, fragments)
        notifyItemRangeInserted(index, fragments.size)
    }

    /**
     * Replace the fragment at index And notifyItemChanged
     *
     * @param index
     * @param fragment
     */
    fun replaceData(index: Int, fragment: Fragment) {
        fragmentList[index] = fragment
        notifyItemChanged(index)
    }

    /**
     * Remove all fragments from the data list And notifyDataSetChanged.
     *
     */
    fun removeAll() {
        fragmentList.clear()
        notifyDataSetChanged()
    }

    fun getDataList(): List<Fragment> {
        // This returns the backing list itself, so later set, add or replace calls show up in what
        // the caller holds.
        return fragmentList
    }

    /**
     * 总数
     */
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * item
     *
     * @param position
     */
    override fun createFragment(position: Int): Fragment {
        // The stored instance is handed out as is, not a newly built fragment.
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the fragment instance. Replacing the fragment at a position changes its
        // id, so the old page is dropped and the new one shown.
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Must use the same hashCode-to-Long mapping as getItemId. This is a linear scan over all
        // pages.
        return fragmentList.find {
            return@find it.hashCode().toLong() == itemId
        } != null
    }
}
