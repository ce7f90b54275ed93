/*
 * Shows recommended games as swipeable pages with a dot indicator, then leaves for the main page
 * when the user closes the guide or picks a game. initUi wires the close button, indicator, pager
 * and error view before initData requests games from the view model. The observer set in
 * subscribeData either shows the error view on null or hands the pages to the adapter and rebuilds
 * the indicator. Picking a game has the view model store it, records tracking events, then opens
 * the main page with index 1 and that game's id.
 */
package com.evsatro.launch.ui.guide.v2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.evsatro.base.base.mvvm.BaseActivity
import com.evsatro.base.track.GoodsListEventUtils
import com.evsatro.base.track.TDHelper
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.launch.BR
import com.evsatro.launch.R
import com.evsatro.launch.databinding.ActivityGuideSelectGameBinding
import com.evsatro.launch.ui.adapter.GuideSelectGamePagerAdapter
import com.evsatro.res.banner.hintview.CustomColorPointHintView
import unnamed.getDp

/**
 * 选择感兴趣的游戏
 */
class GuideSelectGameActivity :
    BaseActivity<ActivityGuideSelectGameBinding, GuideSelectGameViewModel>() {
    /**
     * Created in initUi; addDotView does nothing while this is null, so it must exist before data
     * arrives.
     */
    private var mColorDotView: CustomColorPointHintView? = null

    /**
     * Built on first access, which only happens on the main thread, so no locking mode is needed.
     */
    private val mPagerAdapter: GuideSelectGamePagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GuideSelectGamePagerAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        MemoryManagerUtils.getInstance()
            .setGlobalId(MemoryManagerUtils.getInstance().homeGlobalId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the click lambda set in initGamesViewPager, which captures this activity and its
        // view model.
        mPagerAdapter.addOnItemClickListener(null)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_guide_select_game
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initUi() {
        super.initUi()
        binding.tvClose.setOnClickListener { openMainPage() }
        initColorDotView()
        initGamesViewPager()
        initErrorView()
    }

    override fun initData() {
        super.initData()
        getRecommendedGames()
        //埋点
        TDHelper.enterChooseGameEvent("激活注册页")
    }

    override fun subscribeData() {
        super.subscribeData()
        viewModel.mRecommendedGamesLiveData.observe(this, androidx.lifecycle.Observer {
            // Null is posted only by the view model's onError; an empty or non-list result posts
            // nothing, so the error view keeps its current state.
            binding.viewError.visibility = if (it == null) View.VISIBLE else View.GONE
            if (it == null) return@Observer
            mPagerAdapter.addDataList(it)
            // One dot per page with the first selected: 40 games are chunked into pages of 16, 16
            // and 8, giving 3 dots.
            addDotView(0, it.size)
        })
    }

    private fun getRecommendedGames() {
        viewModel.getRecommendedGames()
    }

    private fun initErrorView() {
        binding.viewError.apply {
            findViewById<ImageView>(R.id.image_icon)?.setImageResource(R.mipmap.img_load_error)
            findViewById<TextView>(R.id.text_title)?.text = "网络超时了~"
            // Retry reissues the request; on success the observer hides this view again.
            findViewById<TextView>(R.id.button_retry)?.setOnClickListener { getRecommendedGames() }
        }
    }

    private fun initColorDotView() {
        mColorDotView = CustomColorPointHintView(
            this,
            ContextCompat.getColor(this, R.color.colorE60F0F),
            ContextCompat.getColor(this, R.color.colorCCCCCC),
            4, 4, 4, 4, 12, 4
        ).apply {
            // Margins are given in dp and converted to pixels by getDp.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 3.getDp()
                marginEnd = 3.getDp()
            }
        }
    }

    private fun initGamesViewPager() {
        binding.vpGames.apply {
            adapter = mPagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

                override fun onPageSelected(position: Int) {
                    // Keeps the highlighted dot in step with the visible page.
                    mColorDotView?.setCurrent(position)
                }
                override fun onPageScrollStateChanged(state: Int) { }
            })
        }
        // Order matters: the game is saved and tracked before openMainPage navigates and finishes
        // the activity.
        mPagerAdapter.addOnItemClickListener {
            viewModel.bindGame(it)
            it.apply {
                val id = id
                val name = name
                //埋点
                TDHelper.chooseGameEvent("激活注册页",id, name)
            }
            GoodsListEventUtils.goodListClickLocation = "激活注册页"
            // Passing the id also sets isFromGuideSelectedGameId, which is true for any id other
            // than 0.
            openMainPage(1,it.id)
        }
    }

    private fun addDotView(index: Int, size: Int) {
        if (mColorDotView == null) return
        binding.flIndicatorContainer.run {
            // A view can have only one parent, so a second load, such as after a retry, would
            // throw when re-adding the indicator without this removal.
            if (indexOfChild(mColorDotView) != -1) {
                removeView(mColorDotView)
            }
            mColorDotView?.run {
                // size is the page count, not the game count.
                initView(size, 1)
                setCurrent(index)
                binding.flIndicatorContainer.addView(this)
            }
        }
    }

    /**
     * The defaults of index 0 and id 0 are used by the close button and mean no game was chosen.
     */
    private fun openMainPage(index: Int = 0,selectedGameId:Long = 0) {
        SPUtils.getInstance().put("SHOW_GUIDE_SELECT_GAME", false)
        ARouter.getInstance()
            .build("/main/Main")
            .withInt("index", index)
            .withLong("gameId", selectedGameId)
            .withBoolean("isFromGuideSelectedGameId",selectedGameId != 0L)
            .greenChannel()
            .navigation()
        // Finishing removes this screen from the back stack, so back from the main page does not
        // return here.
        finish()
    }
}
