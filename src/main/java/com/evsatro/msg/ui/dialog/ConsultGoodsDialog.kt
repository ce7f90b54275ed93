/*
 * Shows a bottom sheet sized to 80% of screen height that holds two ConsultGoodsListFragment
 * pages, created with arguments 0 and 1, in a ViewPager2 linked to a TabLayout. onCreate inflates
 * the binding, sizes the window, then wires the close button and builds the tabs. The fragments
 * exist only after that step, so callbacks passed to addOnSendGoodsCallback reach them only once
 * the dialog has been created. The selected tab shows its label through a bold custom text view,
 * which is removed again when the tab loses selection.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogConsultGoodsBinding
import com.evsatro.msg.ui.activity.consultgoods.ConsultGoodsListFragment
import com.evsatro.msg.ui.adapter.ConsultGoodsTabFragmentAdapter
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.setTextBold
import com.evsatro.res.textView.SansSerifMediumTextView

class ConsultGoodsDialog(val fragment: Fragment) : Dialog(fragment.requireContext(), R.style.BaseBottomDialogStyle) {

    private lateinit var mViewBinding: MsgDialogConsultGoodsBinding

    private var mFragments: List<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogConsultGoodsBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
    }


    private fun adjustWindowSize() {
        val window = window ?: return
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        // Height is a fraction of the full screen height, e.g. a 2000 px screen gives 1600 px; the
        // width fills the screen and the gravity pins the sheet to the bottom.
        params.height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setWindowAnimations(R.style.PickerAnim)
    }

    private fun initView() {
        mViewBinding.ivClose.expendTouchArea(100)
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        initTabLayout()
    }

    private fun initTabLayout() {
        // The order of this list fixes the tab order: index 0 gets the first label in the mediator
        // below and index 1 the second.
        mFragments = mutableListOf<Fragment>(
            ConsultGoodsListFragment.newInstance(0),
            ConsultGoodsListFragment.newInstance(1)
        )
        val tabFragmentAdapter = ConsultGoodsTabFragmentAdapter(fragment)
        tabFragmentAdapter.setDataList(mFragments!!)
        mViewBinding.viewPager2.adapter = tabFragmentAdapter

        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager2) { tab: TabLayout.Tab, position: Int ->
            tab.text = if (position == 0) "我的浏览" else "我的收藏"
        }.attach()

        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab that already carries a custom view is left as it is, so its styled view is
                // not rebuilt.
                if (tab.customView != null) return
                setOnTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clearing the custom view returns the tab to its default text rendering, so only
                // the selected tab is bold.
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The listener was added after the mediator had already selected the first tab, so that
        // tab is styled directly here.
        setOnTabSelected(mViewBinding.tabLayout.getTabAt(0))
    }

    /**
     * Copies the tab's current text into a new medium-weight bold view with a fixed dark color and
     * installs it as the tab's custom view; a null tab is ignored.
     */
    private fun setOnTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        val mediumFontTextView = SansSerifMediumTextView(context)
        mediumFontTextView.setTextBold()
        mediumFontTextView.setTextColor(ContextCompat.getColor(mediumFontTextView.context, R.color.color333333))
        mediumFontTextView.text = tab.text
        tab.customView = mediumFontTextView
    }

    /**
     * Forwards the action to each list fragment; before onCreate has run, mFragments is still null
     * and nothing is registered.
     */
    fun addOnSendGoodsCallback(action: (goodsNo: String) -> Unit) {
        mFragments?.forEach {
            if (it is ConsultGoodsListFragment)
                it.addOnSendGoodsCallback(action)
        }
    }

}
