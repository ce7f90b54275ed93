/*
 * A RelativeLayout that owns a ViewPager filling it and, optionally, a HintView pinned to its
 * bottom. Auto-play is a Runnable on a main-thread Handler that advances one page and reposts
 * itself. restartPlay removes any pending post before posting, so one turn at most is queued;
 * pause, detaching and a playDelay of 0 or less stop it. Page positions are reduced modulo the
 * real page count for the hint. With a LoopPagerAdapter, onDataChanged starts on a multiple of the
 * real count near Integer.MAX_VALUE / 2.
 */
package com.evsatro.res.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.res.banner.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

/**
 * Banner: a ViewPager that turns to the next page every playDelay ms (0 stops it) with an
 * optional hint view (the page indicator) over its bottom edge. With a LoopPagerAdapter the pages
 * wrap around and the hint shows the real page.
 */
public class BannerView extends RelativeLayout {
    private final BannerPager viewPager;
    private HintView hintView;
    private int playDelay;
    private boolean paused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run rechecks the conditions, so clearing the adapter, pausing or setting playDelay to 0
     * ends the chain without a removeCallbacks.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            // A single real page never turns.
            if (playDelay > 0 && !paused && adapter != null && realCount() > 1) {
                // Without a LoopPagerAdapter, one past the last page is beyond the end; ViewPager
                // clamps it, so play stays on the last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, playDelay);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerPager(context);
        // A unique id lets the pager's saved state be restored.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int real = realCount();
                if (hintView != null && real > 0) {
                    // Position 10 with 3 real pages shows hint 1.
                    hintView.setCurrent(position % real);
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // The new adapter may change the real count, so the position, hint and play timer are all
        // reset.
        onDataChanged();
    }

    /** Milliseconds between pages; 0 or less stops the play. */
    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        restartPlay();
    }

    /** Milliseconds that turning a page takes. */
    public void setAnimationDurtion(final int duration) {
        try {
            // Reaches ViewPager's private scroller by reflection; if the field is not found, the
            // catch leaves the default speed.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) t -> {
                t -= 1.0f;
                // Quintic ease-out: t = 0.5 becomes (-0.5)^5 + 1 = 0.96875, so most of the
                // movement happens early.
                return t * t * t * t * t + 1.0f;
            }) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // the pager keeps its own duration
        }
    }

    /** The page indicator, or null for none. */
    public void setHintView(HintView hintView) {
        // Only a previous hint that is a View was added as a child, so only that kind is removed.
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = Util.dip2px(getContext(), 8f);
            addView((View) hintView, lp);
            initHint();
        }
    }

    public void setScrollable(boolean scrollable) {
        // Read by BannerPager's touch handlers; auto-play and setCurrentItem are unaffected.
        viewPager.scrollable = scrollable;
    }

    public void pause() {
        paused = true;
        // Drops the queued turn; the flag also stops a run already executing from reposting.
        handler.removeCallbacks(next);
    }

    public void resume() {
        paused = false;
        restartPlay();
    }

    /** Called when the adapter's data changed: back to the first page, the hint and play anew. */
    public void onDataChanged() {
        int real = realCount();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter && real > 1) {
            int half = Integer.MAX_VALUE / 2;
            // Integer.MAX_VALUE / 2 is 1073741823; with 5 real pages this gives 1073741820, a
            // multiple of 5, so the banner starts on page 0.
            viewPager.setCurrentItem(half - half % real, false);
        }
        initHint();
        restartPlay();
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        // Counts the pages the user sees, not the positions a loop adapter exposes.
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private void initHint() {
        if (hintView != null) {
            int real = realCount();
            hintView.initView(real, 1);
            if (real > 0) {
                // Skipped when there are no pages, which would otherwise be a modulo by zero.
                hintView.setCurrent(viewPager.getCurrentItem() % real);
            }
        }
    }

    private void restartPlay() {
        // Removing first stops a second Runnable from being queued, which would double the play
        // speed.
        handler.removeCallbacks(next);
        if (playDelay > 0 && !paused) {
            handler.postDelayed(next, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the callback, so play starts again when the view returns to a window.
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A queued turn would otherwise keep the Handler referring to this view and keep turning
        // pages while it is off screen.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private static class BannerPager extends ViewPager {
        boolean scrollable = true;

        BannerPager(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When scrollable is false the pager neither intercepts nor consumes drags, so swiping
            // does nothing while setCurrentItem still works.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
