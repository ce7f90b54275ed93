/*
 * Feeds a ViewPager2 from a list of fragments that are built elsewhere and stored here, with
 * methods that insert, replace or clear entries and send the matching notifications.
 */
package com.evsatro.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeTabFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragmentList = arrayListOf<Fragment>()
    fun setDataList(fragmentList: MutableList<Fragment>?) {
        this.fragmentList.clear()
        fragmentList?.let { this.fragmentList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(index: Int, fragment: Fragment) {
        this.fragmentList.add(index, fragment)
        notifyItemInserted(index)
    }

    fun addData(index: Int, fragments: List<Fragment>) {
        this.fragmentList.addAll(index, fragments)
        notifyItemRangeInserted(index, fragments.size)
    }

    fun replaceData(index: Int, fragment: Fragment) {
        this.fragmentList[index] = fragment
        notifyItemChanged(index)
    }

    fun removeAll() {
        this.fragmentList.clear()
        notifyDataSetChanged()
    }

    fun getDataList(): List<Fragment> = this.fragmentList

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than creating a new fragment.
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from each fragment's hashCode, so replacing a fragment gives its page a new id
        // and ViewPager2 drops the old page. containsItem checks ids against the current list in
        // the same way, so the saved state of removed fragments is discarded.
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }
}
