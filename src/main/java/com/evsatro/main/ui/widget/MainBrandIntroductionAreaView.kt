/*
 * A vertical LinearLayout on the home screen that inflates one layout holding three
 * brand-introduction sections, each bound through an included binding. Callers fill the sections
 * through the public setters. Most setters remove the old children and build new ones, so calling
 * a setter again replaces what it showed before. Part one rotates a card through the top three
 * entries of yesterday's deal list: a main-thread Handler re-posts the rotation every five
 * seconds, and detaching from the window cancels it. Part two switches between two horizontal
 * lists using a selection flag. Every tap that leaves this view calls onBrandSubPageEnterListener
 * first, then routes through ARouter or RouterActivityNavigation.
 */
package com.evsatro.main.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.base.common.YesterdayDealEntity
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.core.utils.convertToWebp
import com.evsatro.main.R
import com.evsatro.main.databinding.MainViewBrandIntroductionAreaBinding
import com.evsatro.main.databinding.MainViewBrandIntroductionPartOneBinding
import com.evsatro.main.databinding.MainViewBrandIntroductionPartThreeBinding
import com.evsatro.main.databinding.MainViewBrandIntroductionPartTwoBinding
import com.evsatro.main.entity.CertificationInfo
import com.evsatro.main.entity.HomeCompensationCaseEntity
import com.evsatro.main.entity.HomeHotRetrieveVideoEntity
import com.evsatro.main.entity.HomeRetrieveCaseEntity
import com.evsatro.main.entity.HomeRetrieveLiveEntity
import com.evsatro.main.ui.adapter.FeedbackBannerPagerAdapter
import com.evsatro.main.ui.adapter.PzPlatformAdapter
import com.evsatro.main.ui.adapter.RecentlyCompensationCaseAdapter
import com.evsatro.res.banner.hintview.ColorPointHintView
import com.evsatro.res.extension.tintFirstTarget
import com.evsatro.res.view.SimpleSpaceItemDecoration
import androidx.core.content.ContextCompat
import unnamed.dp
import kotlin.math.ceil

class MainBrandIntroductionAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with this view as parent attaches the layout's children here and returns this
     * view, so bind() finds the included sections inside it. The first access happens in initView
     * during init, so the layout exists before any setter runs.
     */
    private val mViewBinding by lazy {
        val itemView = inflate(context, R.layout.main_view_brand_introduction_area, this)
        MainViewBrandIntroductionAreaBinding.bind(itemView)
    }
    /**
     * Uses the main looper because the posted runnable changes views and starts Glide loads.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the index of the game shown on the deal card, from 0 to 2. The card's click listener
     * reads it to open the same game that is on screen, and setYesterdayDealData sets it back to
     * 0.
     */
    private var mCurrentLooperIndex = 0
    private var mYesterdayDealEntity: YesterdayDealEntity? = null
    /**
     * Cycles the index through 0, 1, 2 and back to 0. If the list has fewer than three games,
     * the index stays on the last shown game when the next one is missing, and the rotation
     * stops.
     */
    private val mLooperRunnable = Runnable {
        val nextIndex = if (mCurrentLooperIndex >= 2) 0 else mCurrentLooperIndex + 1
        if (mYesterdayDealEntity?.games?.getOrNull(nextIndex) == null) {
            return@Runnable
        }
        mCurrentLooperIndex = nextIndex
        showYesterdayDealView()
    }
    /**
     * Tracks which part-two tab is selected. The "more" link uses it to pick its route, and
     * setNationalRecallData uses it to decide whether it may change that link's visibility.
     */
    private var mIsSelectedNationalRecallItem = true
    /**
     * Called before every navigation that starts from this view, including card, list-item, "more"
     * and live-link taps.
     */
    var onBrandSubPageEnterListener: OnBrandSubPageEnterListener? = null

    interface OnBrandSubPageEnterListener {
        fun onBrandSubPageEnter()
    }

    init {
        orientation = VERTICAL
        initView()
    }

    /**
     * Removes the pending rotation and stops a running slide-in. Nothing restarts the rotation
     * when the view is attached again; only a later setYesterdayDealData call does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        try {
            mHandler.removeCallbacks(mLooperRunnable)
            getPartOneViewBinding().clYesterdayTradeGame.animate().cancel()
        } catch (_: Exception) {}
    }

    private fun getPartOneViewBinding(): MainViewBrandIntroductionPartOneBinding {
        return mViewBinding.includePartOne
    }

    private fun getPartTwoViewBinding(): MainViewBrandIntroductionPartTwoBinding {
        return mViewBinding.includePartTwo
    }

    private fun getPartThreeViewBinding(): MainViewBrandIntroductionPartThreeBinding {
        return mViewBinding.includePartThree
    }

    /**
     * Sets up the static text and the click listeners once from init. Data-dependent content is
     * left to the setters.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val partOneView = getPartOneViewBinding()

        // Only the first "360%" in the string is tinted; the rest keeps the default color.
        partOneView.tvHighestCompensationRate.text =
            "最高赔付360%".tintFirstTarget("360%", ContextCompat.getColor(context, R.color.color995C3D))

        // Opens the detail route for the game at mCurrentLooperIndex, so a tap during rotation
        // opens the entry currently on the card. Nothing happens if the data or the entry is
        // missing.
        partOneView.clYesterdayTradeGame.setOnClickListener {
            onBrandSubPageEnterListener?.onBrandSubPageEnter()

            (mYesterdayDealEntity?.games?.getOrNull(mCurrentLooperIndex))?.also {
                ARouter.getInstance().build("/main/Tradetail")
                    .withSerializable("enity",it)
                    .withBoolean("isFinish",false)
                    .navigation()
            }
        }

        partOneView.tvCommonProblemsMore.setOnClickListener {
            onBrandSubPageEnterListener?.onBrandSubPageEnter()

            // Any exception from building or starting the help-center navigation is swallowed, so
            // the tap then does nothing.
            try {
                RouterActivityNavigation.navigatePZH5Page("home/single/helpCenter?trackerSource=home")
            } catch (ex: Exception) { }
        }

        val partTwoView = getPartTwoViewBinding()

        // Selecting this tab sets the flag, swaps the text colors, indicators and visible
        // scroller, then shows the "more" link only if setNationalRecallData has added at least
        // one child.
        partTwoView.tvItemNationalRecall.setOnClickListener {
            mIsSelectedNationalRecallItem = true

            partTwoView.tvItemNationalRecall.setTextColor(ContextCompat.getColor(context, R.color.colorE01B28))
            partTwoView.tvItemOnlineLitigation.setTextColor(ContextCompat.getColor(context, R.color.color333333))

            partTwoView.hsViewNationalRecall.visibility = View.VISIBLE
            partTwoView.hsViewOnlineLitigation.visibility = View.GONE

            partTwoView.viewItemNationalRecallIndex.visibility = View.VISIBLE
            partTwoView.viewItemOnlineLitigationIndex.visibility = View.GONE

            partTwoView.tvMoreVideoLitigation.visibility =
                if (partTwoView.llNationalRecall.childCount == 0) View.GONE else View.VISIBLE
        }

        // This is the mirror of the other tab. The link's visibility follows the child count of
        // the online-litigation list.
        partTwoView.tvItemOnlineLitigation.setOnClickListener {
            mIsSelectedNationalRecallItem = false

            partTwoView.tvItemNationalRecall.setTextColor(ContextCompat.getColor(context, R.color.color333333))
            partTwoView.tvItemOnlineLitigation.setTextColor(ContextCompat.getColor(context, R.color.colorE01B28))

            partTwoView.hsViewNationalRecall.visibility = View.GONE
            partTwoView.hsViewOnlineLitigation.visibility = View.VISIBLE

            partTwoView.viewItemNationalRecallIndex.visibility = View.GONE
            partTwoView.viewItemOnlineLitigationIndex.visibility = View.VISIBLE

            partTwoView.tvMoreVideoLitigation.visibility =
                if (partTwoView.llOnlineLitigation.childCount == 0) View.GONE else View.VISIBLE
        }

        // Picks the route from the selected tab at the moment of the tap, not from the tab that
        // was selected when the view was built.
        partTwoView.tvMoreVideoLitigation.setOnClickListener {
            onBrandSubPageEnterListener?.onBrandSubPageEnter()

            RouterActivityNavigation.navigatePZH5Page(if (mIsSelectedNationalRecallItem) {
                "home/hotvideo" } else { "home/suit" })
        }

    }

    /**
     * Glide cannot start a load for a destroyed Activity, so the method leaves early in that case.
     * It also leaves early when there is no game at the index, without posting again, which ends
     * the rotation.
     */
    private fun showYesterdayDealView() {
        val context = this.context

        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        val itemGameEntity = mYesterdayDealEntity?.games?.getOrNull(mCurrentLooperIndex) ?: return

        // Index 0 and 1 get the first and second rank badges; any other index gets the third.
        val ivIconResId = when(mCurrentLooperIndex) {

            0 -> { R.mipmap.main_icon_trade_rank_top1 }

            1 -> { R.mipmap.main_icon_trade_rank_top2 }

            else -> { R.mipmap.main_icon_trade_rank_top3 }
        }
        val partOneView = getPartOneViewBinding()

        Glide.with(context)
            .load(itemGameEntity.moveIconUrl)
            .transform(RoundedCorners(8.dp))
            .into(partOneView.ivGameIcon)

        partOneView.ivYesterdayTradeRankTag.setImageResource(ivIconResId)
        partOneView.tvGameOrderNum.text = "${itemGameEntity.yesterdayTransaction}笔"

        // Each display starts the card 24dp lower and fully transparent, then slides it up and
        // fades it in over 300 ms.
        partOneView.clYesterdayTradeGame.run {
            translationY = 24.dp.toFloat()
            alpha = 0f
            animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .start()
        }

        // Removing before posting keeps at most one rotation pending, so repeated
        // setYesterdayDealData calls do not stack timers. Each shown game schedules the next one
        // five seconds later.
        mHandler.removeCallbacks(mLooperRunnable)
        mHandler.postDelayed(mLooperRunnable, 5000)
    }

    /**
     * Forwards to the banner. The host chooses when to call this and pauseFeedbackBanner, for
     * example together with its own visibility.
     */
    fun resumeFeedbackBanner() {
        val partOneView = getPartOneViewBinding()

        partOneView.feedbackBannerView.resume()
    }

    fun pauseFeedbackBanner() {
        val partOneView = getPartOneViewBinding()

        partOneView.feedbackBannerView.pause()
    }

    /**
     * Non-numeric text parses to 0 and falls through to the else branch, so the original string is
     * shown unchanged, as are "0" and negative numbers. Counts of 10,000 or more are rounded up,
     * never down.
     */
    fun setSafeTradingNum(num: String) {
        val bigNum = num.toLongOrNull() ?: 0L
        val partOneView = getPartOneViewBinding()

        partOneView.tvTotalOrderNum.text = when {
            bigNum >= 1_0000_0000 -> {
                // Rounds up to one decimal place in units of 100,000,000. For 123456789:
                // 1.23456789 × 10 = 12.35, ceil gives 13.0, divided by 10 gives 1.3, so "1.3亿+" is
                // shown. The result is a Double, so 200000000 shows as "2.0亿+".
                val ceilValue = ceil(bigNum / 1_0000_0000.0 * 10).div(10)

                "${ceilValue}亿+"
            }

            // For 12345: 12345 / 10000 = 1.2345, ceil gives 2, so "2w+" is shown.
            bigNum >= 1_0000 -> {
                "${ceil(bigNum / 1_0000.0).toInt()}w+"
            }

            bigNum > 0 -> {
                "$bigNum"
            }

            else -> {
                num
            }
        }
    }

    /**
     * Starting again at index 0 shows the first game right away. With null data or no games,
     * showYesterdayDealView returns before touching the card, so the last shown game stays. Any
     * pending runnable then finds nothing and stops.
     */
    fun setYesterdayDealData(yesterdayDealEntity: YesterdayDealEntity?) {
        mCurrentLooperIndex = 0
        mYesterdayDealEntity = yesterdayDealEntity

        showYesterdayDealView()
    }

    /**
     * With more than one entry the banner plays every five seconds and shows a dot indicator. With
     * zero or one entry the indicator is removed. A new adapter is set on every call.
     */
    fun setFeedbackBannerData(list: List<Pair<Int, String>>) {
        val partOneView = getPartOneViewBinding()

        partOneView.feedbackBannerView.run {
            if (list.size > 1) {
                setPlayDelay(5000)
                setHintView(ColorPointHintView(context,
                    ContextCompat.getColor(context, R.color.colorE01B28),
                    ContextCompat.getColor(context, R.color.colorE0E0E0))
                )
            } else {
                setHintView(null)
            }

            setAdapter(FeedbackBannerPagerAdapter(list))
        }
    }

    /**
     * Null or empty data hides the whole block and leaves the previous adapter in place. Otherwise
     * a fresh adapter receives the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRecentlyCompensationCaseData(list: List<HomeCompensationCaseEntity>?) {
        val partTwoView = getPartTwoViewBinding()

        partTwoView.clRecentlyCompensationCase.visibility =
            if (list.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }

        if (list.isNullOrEmpty()) {
            return
        }

        val carouselAdapter = RecentlyCompensationCaseAdapter()

        carouselAdapter.addDataList(list)

        val rvRecentlyCompensationCase = getPartTwoViewBinding().rvRecentlyCompensationCase

        rvRecentlyCompensationCase.adapter = carouselAdapter
        // Clears the old decorations before adding one, so repeated calls do not stack the
        // spacing.
        while (rvRecentlyCompensationCase.itemDecorationCount > 0) {
            rvRecentlyCompensationCase.removeItemDecorationAt(0)
        }
        rvRecentlyCompensationCase.addItemDecoration(SimpleSpaceItemDecoration(
            0, 0, 12.dp, 0
        ))
    }

    /**
     * The "more" link changes here only while this tab is selected. If the other tab is selected,
     * the tab's click listener recomputes it from the child count.
     */
    fun setNationalRecallData(list: List<HomeHotRetrieveVideoEntity>?) {
        val partTwoView = getPartTwoViewBinding()

        if (mIsSelectedNationalRecallItem) {
            partTwoView.tvMoreVideoLitigation.visibility =
                if (list.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
        }

        val parentLinearLayout = getPartTwoViewBinding().llNationalRecall
        // Each card is 43% of the screen width. The last card has no end margin, so the row ends
        // flush.
        val itemViewWidth = (ScreenUtils.getPhoneWidthPixels() * 0.43).toInt()

        parentLinearLayout.removeAllViews()

        list?.forEachIndexed { index, itemData ->

            val childView = LayoutInflater.from(parentLinearLayout.context)
                .inflate(R.layout.main_item_national_recall, null)
            val layoutParams = LinearLayout.LayoutParams(itemViewWidth, WRAP_CONTENT)

            layoutParams.marginEnd = if (index == list.size - 1) 0 else 8.dp

            parentLinearLayout.addView(childView, layoutParams)

            Glide.with(parentLinearLayout.context)
                .load(itemData.coverImgUrl?.convertToWebp())
                .transform(CenterCrop(), RoundedCorners(8.dp))
                .into(childView.findViewById<ImageView>(R.id.iv_item_video_cover))

            childView.findViewById<TextView>(R.id.tv_item_video_views)
                .text = "${itemData.viewNum ?: 0}"

            childView.findViewById<TextView>(R.id.tv_item_video_duration)
                .text = itemData.videoTime ?: ""

            childView.findViewById<TextView>(R.id.tv_item_video_title)
                .text = itemData.title ?: ""

            // Notifies the listener, records the click with this video's id and title, then opens
            // the video page for that id.
            childView.setOnClickListener {
                onBrandSubPageEnterListener?.onBrandSubPageEnter()

                ClickEventTracker.trackClickEventNew("进入视频页", "AspectRatioImageView", "MainActivity", hashMapOf(
                    "enter_video" to "进入视频页",
                    "video_id" to itemData.id,
                    "video_name" to itemData.title,
                    "page_id" to null,
                    "page_name" to null,
                ))

                RouterActivityNavigation.navigatePZH5Page(
                    "home/hotvideo?videoId=${itemData.id}")
            }
        }

    }

    /**
     * Cards are 80% of the screen width. Unlike setNationalRecallData, this method leaves the
     * "more" link alone; the link updates when this tab is tapped.
     */
    fun setOnlineLitigationData(list: List<HomeRetrieveCaseEntity>?) {
        val parentLinearLayout = getPartTwoViewBinding().llOnlineLitigation
        val itemViewWidth = (ScreenUtils.getPhoneWidthPixels() * 0.8).toInt()

        parentLinearLayout.removeAllViews()

        list?.forEachIndexed { index, itemData ->

            val childView = LayoutInflater.from(parentLinearLayout.context)
                .inflate(R.layout.main_item_online_litigation, null)
            val layoutParams = LinearLayout.LayoutParams(itemViewWidth, WRAP_CONTENT)

            layoutParams.marginEnd = if (index == list.size - 1) 0 else 8.dp

            parentLinearLayout.addView(childView, layoutParams)

            // sentenceImage is a comma-separated list of URLs. For "a,b", the cover loads "a", and
            // a preview tap shows both, starting at the first.
            val itemJudgeList = itemData.sentenceImage?.split(",")

            Glide.with(parentLinearLayout.context)
                .load(itemJudgeList?.getOrNull(0)?.convertToWebp())
                .transform(CenterCrop(), RoundedCorners(4.dp))
                .into(childView.findViewById<ImageView>(R.id.iv_item_cover))

            childView.findViewById<TextView>(R.id.tv_item_title)
                .text = "诉讼案件号：${itemData.caseId ?: ""}"

            childView.findViewById<TextView>(R.id.tv_item_defendant)
                .text = itemData.defendant ?: ""

            childView.findViewById<TextView>(R.id.tv_item_claim_amount)
                .text = "¥${AmountUtils.getAmount(itemData.compensateAmount)}"

            // Shared by the cover and the judgment label. When the list is null or empty, nothing
            // happens.
            val previewImageClick = {

                if (itemJudgeList.isNullOrEmpty()) {
                    Unit

                } else {
                    PreviewImageUtils.previewImage(parentLinearLayout.context, 0, ArrayList(itemJudgeList))
                }

            }

            childView.findViewById<ImageView>(R.id.iv_item_cover)
                .setOnClickListener { previewImageClick() }

            childView.findViewById<TextView>(R.id.tv_item_judgment)
                .setOnClickListener { previewImageClick() }

        }

    }

    fun setRecallLiveData(liveEntities: List<HomeRetrieveLiveEntity>?) {

        // Looks for the first entry whose button name matches and hides the row if none exists.
        // The listener is set either way; a tap with no entry passes null, which becomes an empty
        // url.
        liveEntities?.firstOrNull { it.buttonName == "看直播" }.run {
            val partTwoView = getPartTwoViewBinding()

            partTwoView.llDouyinRecallLive.visibility =
                if (this != null) { View.VISIBLE } else { View.GONE }

            partTwoView.llDouyinRecallLive.setOnClickListener {
                // Inside run, this is the matching entity, which may be null. The qualified this
                // reaches this view's method.
                this@MainBrandIntroductionAreaView.openOuterLink(this?.linkAddress)
            }

        }

        liveEntities?.firstOrNull { it.buttonName == "看动态" }.run {
            val partTwoView = getPartTwoViewBinding()

            partTwoView.llBilibiliRecallLive.visibility =
                if (this != null) { View.VISIBLE } else { View.GONE }

            partTwoView.llBilibiliRecallLive.setOnClickListener {
                this@MainBrandIntroductionAreaView.openOuterLink(this?.linkAddress)
            }

        }

    }

    /**
     * Notifies the listener, then opens the web route flagged as an outer link. A null url becomes
     * an empty string.
     */
    private fun openOuterLink(url: String?) {
        onBrandSubPageEnterListener?.onBrandSubPageEnter()

        ARouter.getInstance().build("/other/Web")
            .withBoolean("isOuterLink",true)
            .withString("url", url ?: "")
            .navigation()
    }

    /**
     * Each Triple holds an icon resource id and two Strings. Despite their names, the second and
     * third values are set straight as text. Each entry becomes one full-width row, and the rows
     * are rebuilt on every call.
     */
    fun setCompanyIntroductionData(list: List<Triple<Int, String, String>>) {
        val parentLinearLayout = getPartOneViewBinding().llCompanyFourIntroductions

        parentLinearLayout.removeAllViews()

        list.forEach { itemData ->
            val iconResId = itemData.first
            val titleResId = itemData.second
            val descResId = itemData.third

            val childView = LayoutInflater.from(parentLinearLayout.context)
                .inflate(R.layout.main_item_brand_company_introduction, null)
            val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            parentLinearLayout.addView(childView, layoutParams)

            childView.findViewById<ImageView>(R.id.iv_item_icon).setImageResource(iconResId)

            childView.findViewById<TextView>(R.id.tv_item_title).text = titleResId

            childView.findViewById<TextView>(R.id.tv_item_desc).text = descResId

        }

    }

    fun setPlatformData(list: List<Pair<Int, String>>) {

        val rvPzPlatform = getPartThreeViewBinding().rvPzPlatform

        rvPzPlatform.adapter = PzPlatformAdapter(list)

        // Divides the width left over after 327dp into four gaps, using integer division. On a
        // 1080px screen at density 3: (1080 − 981) / 4 = 24px.
        val spaceWidth = (ScreenUtils.getPhoneWidthPixels() - 327.dp) / 4

        while (rvPzPlatform.itemDecorationCount > 0) {
            rvPzPlatform.removeItemDecorationAt(0)
        }
        rvPzPlatform.addItemDecoration(SimpleSpaceItemDecoration(
            0, 0, 12.dp, spaceWidth
        ))

    }

    /**
     * Each inner list becomes one card 70% of the screen wide. Only the first card gets the first
     * title; every later card gets the second. The first card has a 16dp start margin, the last a
     * 16dp end margin, and the others 8dp between them.
     */
    fun setQualificationRecognitionData(list: List<List<CertificationInfo>>?) {
        val parentLinearLayout = getPartThreeViewBinding().llQualificationRecognition
        parentLinearLayout.removeAllViews()

        val itemViewWidth = (ScreenUtils.getPhoneWidthPixels() * 0.7).toInt()

        list?.forEachIndexed { index, itemData ->
            val itemTitle = if (index == 0) {
                "权威认证，为您的信任盖章"
            } else {
                "用户的认可，是我们最高的荣誉"
            }

            val childView = LayoutInflater.from(parentLinearLayout.context)
                .inflate(R.layout.main_item_qualification_recognition, null)
            val layoutParams = LinearLayout.LayoutParams(itemViewWidth, WRAP_CONTENT)
            layoutParams.marginStart = if (index == 0) 16.dp else 0

            layoutParams.marginEnd = if (index == list.size - 1) 16.dp else 8.dp

            parentLinearLayout.addView(childView, layoutParams)

            childView.findViewById<TextView>(R.id.tv_item_qualification_recognition_title)
                .text = itemTitle

            childView.findViewById<LinearLayout>(R.id.ll_item_qualification_recognition_image).run {
                setQualificationRecognitionImageData(itemViewWidth, this, itemData)
            }

        }

    }

    /**
     * Lays out square thumbnails, each 34% of the card width. For a 756px card that is 257px per
     * thumbnail, with 8dp between them and none after the last. Glide loads only when the inflated
     * root is an ImageView.
     */
    private fun setQualificationRecognitionImageData(parentItemWidth: Int, llImage: LinearLayout, list: List<CertificationInfo>?) {
        llImage.removeAllViews()

        val itemViewWidth = (parentItemWidth * 0.34).toInt()

        list?.forEachIndexed { index, itemData ->

            val imageView = LayoutInflater.from(llImage.context)
                .inflate(R.layout.main_item_qualification_recognition_image, null)
            val layoutParams = LinearLayout.LayoutParams(itemViewWidth, itemViewWidth)

            layoutParams.marginEnd = if (index == list.size - 1) 0 else 8.dp

            llImage.addView(imageView, layoutParams)

            if (imageView is ImageView) {

                Glide.with(llImage.context)
                    .load(itemData.imgUrl?.convertToWebp())
                    .transform(CenterCrop(), RoundedCorners(8.dp))
                    .into(imageView)

            }

            // A tap previews every image of this card, starting at the tapped one. Entries without
            // a URL remain in the list as nulls, so the indexes still line up.
            imageView.setOnClickListener {
                val previewImageUrlList = list
                    .map { it.imgUrl?.convertToWebp() }

                if (previewImageUrlList.isEmpty()) {
                    return@setOnClickListener
                }

                PreviewImageUtils.previewImage(llImage.context, index, ArrayList(previewImageUrlList))
            }

        }

    }

    /**
     * These six getters give callers each section's root and title view, taken from the binding
     * that init already inflated.
     */
    fun getPartOneRootView(): View {
        return mViewBinding.includePartOne.root
    }

    fun getPartOneTitleView(): View {
        return mViewBinding.includePartOne.tvPartOneTitle
    }

    fun getPartTwoRootView(): View {
        return mViewBinding.includePartTwo.root
    }

    fun getPartTwoTitleView(): View {
        return mViewBinding.includePartTwo.tvPartTwoTitle
    }

    fun getPartThreeRootView(): View {
        return mViewBinding.includePartThree.root
    }

    fun getPartThreeTitleView(): View {
        return mViewBinding.includePartThree.tvPartThreeTitle
    }

}
