/*
 * Builds a scrolling screen with a video player, gradient-coloured headings and a four-page
 * timeline pager. The pager is driven by a tab indicator, left and right arrow buttons and swipes.
 * All three paths share the field postion as the current page index. A scroll listener swaps the
 * root background once the scroll offset passes the pixel threshold height. That threshold is
 * measured on window focus, after layout has given the views their sizes.
 */
package com.evsatro.other.ui.activity.panzhi;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.view.PageAdapter;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityPanZhiBinding;
import com.evsatro.res.badgeview.DisplayUtil;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.magicindicator.ViewPagerHelper;
import com.evsatro.res.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.evsatro.res.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.evsatro.res.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.evsatro.res.magicindicator.indicator.TextTypefaceTitleView;
import com.evsatro.res.textView.GradientColorTextView;

public class PanZhiActivity extends BaseActivity<ActivityPanZhiBinding, PanZhiViewModel> {
    /**
     * Current page index. The arrows, the tab clicks and onPageScrolled all write it, so the
     * arrows always step from the page being shown.
     */
    private int postion;
    private ObservableList<Fragment> fragments = new ObservableArrayList<>();
    private ObservableList<String> titles = new ObservableArrayList<>();
    /**
     * Scroll threshold in pixels. It stays 0 until the window first gains focus, so until then
     * every scroll offset counts as past it.
     */
    private int height;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pan_zhi;
    }

    @Override
    public int initVariableId() {
        return com.evsatro.other.BR.viewModel;
    }

    @Override
    public void initUi() {
        // The top bar acts as a back button that simply finishes the activity.
        binding.panZhiBar.setOnClickListener(v -> finish());

        // The player is configured before initView, so it is ready before the pager and listeners
        // are wired.
        iniPlayerView();

        initView();
    }

    /**
     * Gives the player its video source with an empty title, then puts a local cover image on it
     * so something shows before playback starts.
     */
    private void iniPlayerView() {
        //增加封面
        binding.panZhiPlayer.setUp(
                "https://media.example/%20goods/cover/%E5%AE%A3%E4%BC%A0%E8%A7%86%E9%A2%91%E4%BF%AE%E6%94%B9111.mp4",
                "");
        binding.panZhiPlayer.posterImageView.setImageResource(R.mipmap.img_video);
   }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player when the activity leaves the foreground, so audio and
        // decoding stop instead of running in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, the activity stays open; only an
        // unconsumed press reaches the default handler.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // View heights are 0 before layout, so they are read once the window has focus. The
        // threshold is the sum of the player, three linear layouts and two relative layouts, plus
        // 115dp. For example, views totalling 1500px plus 115dp at density 3 (345px) give 1845.
        if (hasFocus) {
            height = binding.panZhiPlayer.getHeight() + binding.linearLayout2.getHeight()
                    + binding.linearLayout3.getHeight()+ binding.linearLayout4.getHeight()+
                    binding.relative1.getHeight()+binding.relative3.getHeight()+DisplayUtil.dp2px(this, 115.0F);
        }
    }

    private void initView() {
        setRedGradient(binding.topTitle);

        setRedGradient(binding.totalTitle);

        setBlueGradient(binding.developTitle);

        setBlueGradient(binding.startTitle);

        setBlueGradient(binding.lineDefenseTitle);

        setRedGradient(binding.attitudeTitle);

        setRedGradient(binding.considerTitle);

        setRedGradient(binding.beliveTitle);

        // Titles and fragments are added in the same order, so tab i shows the page built with
        // newInstance(i). The size of titles also sets the tab count and the right arrow's upper
        // bound.
        titles.add("2017");
        titles.add("2018");
        titles.add("2020");
        titles.add("2023");

        fragments.add(PanZhiTimeFragment.newInstance(0));
        fragments.add(PanZhiTimeFragment.newInstance(1));
        fragments.add(PanZhiTimeFragment.newInstance(2));
        fragments.add(PanZhiTimeFragment.newInstance(3));

        binding.viewpager.setAdapter(new PageAdapter(getSupportFragmentManager(),fragments));
        // The limit equals the page count, so all four pages stay created and none is rebuilt when
        // switching.
        binding.viewpager.setOffscreenPageLimit(fragments.size());

        initMagicIndicator(binding.timeTab, binding.viewpager);


        // The pager starts on the first page, matching postion's initial 0.
        binding.viewpager.setCurrentItem(0);

        // Initial arrow styling: the right arrow is highlighted and the left one greyed.
        binding.rightRela.setBackgroundResource(R.drawable.style_blue_back);
        binding.leftRela.setBackgroundResource(R.drawable.style_transparent_blue);
        binding.rightImg.setImageResource(R.mipmap.understand_right_white);
        binding.leftImg.setImageResource(R.mipmap.understand_left_gray);
        // Each arrow click highlights the arrow pressed and greys the other, then moves one page
        // without animation.
        binding.leftRela.setOnClickListener(view -> {
            binding.leftRela.setBackgroundResource(R.drawable.style_blue_back);
            binding.rightRela.setBackgroundResource(R.drawable.style_transparent_blue);
            binding.rightImg.setImageResource(R.mipmap.understand_right_gray);
            binding.leftImg.setImageResource(R.mipmap.understand_left_white);
            // Steps back and clamps at 0; from page 0 the value goes to -1 and is reset to 0.
            postion--;
            if (postion<=0){
                postion = 0;
                binding.viewpager.setCurrentItem(postion,false);
            }
            binding.viewpager.setCurrentItem(postion,false);
        });
        binding.rightRela.setOnClickListener(view -> {
            binding.rightRela.setBackgroundResource(R.drawable.style_blue_back);
            binding.leftRela.setBackgroundResource(R.drawable.style_transparent_blue);
            binding.rightImg.setImageResource(R.mipmap.understand_right_white);
            binding.leftImg.setImageResource(R.mipmap.understand_left_gray);
            // Steps forward and clamps at the last index; from page 3, 4 reaches titles.size() and
            // is set back to 3.
            postion++;
            if (postion>=titles.size()){
                postion = titles.size()-1;
            }
            binding.viewpager.setCurrentItem(postion,false);
        });

        binding.textInstructions1.getPaint().setFakeBoldText(true);
        binding.textInstructions2.getPaint().setFakeBoldText(true);
        binding.scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
                // The background is blue at or past the measured threshold and red above it.
                if (y>=height) {
                    binding.rootLayout.setBackgroundResource(R.mipmap.understand_blue_back);
                }else {
                    binding.rootLayout.setBackgroundResource(R.mipmap.understand_red_back);
                }
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reports the left page of the pair being scrolled. This keeps postion equal to
                // the page a swipe lands on, so a later arrow click continues from there.
                postion = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initMagicIndicator(MagicIndicator magicIndicator , ViewPager viewPager) {
        // Adjust mode makes the titles share the indicator's width rather than scroll.
        CommonNavigator   commonNavigator = new CommonNavigator(Utils.getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles; a null list yields no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                TextTypefaceTitleView typefaceTitleView = new TextTypefaceTitleView(context);
                typefaceTitleView.setText(titles.get(index));
                typefaceTitleView.setNormalColor(ContextCompat.getColor(Utils.getContext(), R.color.colorCFCFCF));
                typefaceTitleView.setSelectedColor(ContextCompat.getColor(Utils.getContext(),R.color.color0082FF));
                typefaceTitleView.setSize(16);
                // A tab click records the index in postion before jumping, so the arrows continue
                // from the chosen tab.
                typefaceTitleView.setOnClickListener(v -> {
                    postion = index;
                    viewPager.setCurrentItem(index,false);
                });
                return typefaceTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The line is 5dp wide and 4dp high, offset 4dp from the bottom. The 10dp radius
                // rounds its ends.
                indicator.setYOffset(ConvertUtils.dp2px(4f));
                indicator.setLineHeight(ConvertUtils.dp2px(4f));
                indicator.setLineWidth(ConvertUtils.dp2px(5f));
                indicator.setRoundRadius(ConvertUtils.dp2px(10f));
                // Separate interpolators for the line's start and end make it stretch and shrink
                // as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(6.0f));
                indicator.setColors(getResources().getColor(R.color.color0082FF));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Applies the dark red gradient pair. setBlueGradient applies the blue one.
     */
    private void setRedGradient(GradientColorTextView textView){
        textView.setGradientColor(getResources().getColor(R.color.color8E1705),getResources().getColor(R.color.color530603));

    }

    private void setBlueGradient(GradientColorTextView textView){
        textView.setGradientColor(getResources().getColor(R.color.color0847C0),getResources().getColor(R.color.color0231A8));

    }

}
