/*
 * Shows a horizontally scrolling, endlessly looping image carousel with a row of dot indicators
 * and an overlay layer. setImageUrls stores the URLs, refreshes the adapter and rebuilds one dot
 * per image. After that, it jumps to a mid-range position that maps to the first image. The
 * adapter reports Integer.MAX_VALUE items and folds each position back with position % realCount,
 * and the scroll listener uses the same modulo to pick the lit dot. A main-thread Handler advances
 * currentPosition by one every scrollDelay milliseconds, and onResume, onPause and onDestroy start
 * or stop that loop.
 */
package com.evsatro.res.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evsatro.core.utils.MLog;
import com.evsatro.res.R;

import java.util.ArrayList;
import java.util.List;

public class BannerReclyView extends FrameLayout {
    private RecyclerView rvBanner;
    private LinearLayout llIndicator;
    private View overlayView;

    /**
     * Holds the URLs from the last setImageUrls call; realCount mirrors its size.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * One dot per image, in image order; empty when there are zero or one images.
     */
    private List<ImageView> indicators = new ArrayList<>();

    private Handler autoScrollHandler;
    /**
     * The scheduled self-reposting scroll step; null when no auto scroll is pending, which
     * stopAutoScroll checks.
     */
    private Runnable autoScrollRunnable;

    // 样式配置
    private int selectedIndicatorRes = R.drawable.style_ffffff_round_200;
    private int unselectedIndicatorRes = R.drawable.style_ffffff_round_200;
    private int scrollDelay = 3000;
    private boolean autoPlay = true;
    private int indicatorGravity = 81;
    private int indicatorMargin = 4;
    private int indicatorSize = 8;

    /**
     * Adapter position of the shown page, not an image index; reduce it with % realCount to get
     * the image.
     */
    private int currentPosition = 0;
    private int realCount = 0;

    private OnBannerClickListener bannerClickListener;
    private BannerAdapter bannerAdapter;

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public BannerReclyView(@NonNull Context context) {
        this(context, null);
    }

    public BannerReclyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerReclyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 读取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerViewNew);

        // Attribute values override the field initializers; when an attribute is absent the
        // fallback given here applies, so gravity becomes 0, not the initializer's value.
        scrollDelay = a.getInt(R.styleable.BannerViewNew_bannerScrollDelay, 3000);
        autoPlay = a.getBoolean(R.styleable.BannerViewNew_bannerAutoPlay, true);
        selectedIndicatorRes = a.getResourceId(R.styleable.BannerViewNew_bannerIndicatorSelected, R.drawable.style_ffffff_round_200);
        unselectedIndicatorRes = a.getResourceId(R.styleable.BannerViewNew_bannerIndicatorUnselected, R.drawable.style_ffffff_round_200);
        indicatorGravity = a.getInt(R.styleable.BannerViewNew_bannerIndicatorGravity, 0);
        indicatorMargin = a.getDimensionPixelSize(R.styleable.BannerViewNew_bannerIndicatorMargin, dpToPx(16));
        indicatorSize = a.getDimensionPixelSize(R.styleable.BannerViewNew_bannerIndicatorSize, dpToPx(8));

        // The TypedArray is returned to the pool once all attributes are read and must not be
        // touched afterwards.
        a.recycle();
        // The indicators list is still empty at this point, so these calls only store the resource
        // ids.
        setIndicatorResources(selectedIndicatorRes, unselectedIndicatorRes);
        setIndicatorResources(selectedIndicatorRes, unselectedIndicatorRes);
        // Inflating with attachToRoot makes the layout's views children of this FrameLayout, which
        // the findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_banner, this, true);

        rvBanner = findViewById(R.id.rv_banner);
        llIndicator = findViewById(R.id.ll_indicator);
        overlayView = findViewById(R.id.overlay_view);
        initRecyclerView();

        // Bound to the main looper so each scroll step touches the RecyclerView on the UI thread.
        autoScrollHandler = new Handler(Looper.getMainLooper());
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvBanner.setLayoutManager(layoutManager);

        bannerAdapter = new BannerAdapter();
        rvBanner.setAdapter(bannerAdapter);

        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Tracks swipes as well as programmatic scrolls, so the next auto step continues
                // from the page the user left.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, so
                    // negative values are skipped.
                    if (firstVisibleItem >= 0) {
                        currentPosition = firstVisibleItem;
                        updateIndicator(currentPosition % realCount);
                    }
                }
            }
        });
    }

    public void setImageUrls(List<String> urls) {
        // Cancelling the pending step first keeps it from scrolling while the data is being
        // replaced.
        stopAutoScroll();
        // Null or empty input clears the list, so getItemCount returns 0 and no dots are shown.
        if (urls == null || urls.isEmpty()) {
            imageUrls.clear();
            realCount = 0;
            bannerAdapter.notifyDataSetChanged();
            llIndicator.setVisibility(GONE);
            return;
        }

        imageUrls.clear();
        // The URLs are copied into this view's own list, so later edits to the caller's list have
        // no effect until the next call.
        imageUrls.addAll(urls);
        realCount = urls.size();

        bannerAdapter.notifyDataSetChanged();
        initIndicators();

        // 设置初始位置为中间，这样可以向左右两个方向滚动
        rvBanner.post(() -> {
            if (realCount > 0) {
                // Starting mid-range leaves room to swipe both ways. Rounding down to a multiple of
                // realCount shows the first image.
                currentPosition = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % realCount;
                // With 4 images, MAX_VALUE / 2 is 1073741823 with remainder 3, so the start is
                // 1073741820, which maps to image 0.
                rvBanner.scrollToPosition(currentPosition);
                updateIndicator(0);
            }
        });

        // Only more than one image scrolls automatically; a single image stays still.
        if (autoPlay && realCount > 1) {
            startAutoScroll();
        }
    }

    private void initIndicators() {
        llIndicator.removeAllViews();
        indicators.clear();

        // With zero or one image the dot row is hidden and no dots are built.
        if (realCount <= 1) {
            llIndicator.setVisibility(GONE);
            return;
        }

        llIndicator.setVisibility(VISIBLE);

        for (int i = 0; i < realCount; i++) {
            ImageView indicator = new ImageView(getContext());
            // Each dot is 8dp square with 4dp on either side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
            params.setMargins(dpToPx(4), 0, dpToPx(4), 0);
            indicator.setLayoutParams(params);
            indicator.setImageResource(unselectedIndicatorRes);
            llIndicator.addView(indicator);
            indicators.add(indicator);
        }

        updateIndicator(0);
    }

    private void updateIndicator(int selectedPosition) {
        if (realCount <= 0 || indicators.isEmpty()) {
            return;
        }

        // Lights only the dot at selectedPosition; a value outside 0..size-1 leaves every dot
        // unselected.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == selectedPosition ?
                    selectedIndicatorRes : unselectedIndicatorRes);
        }
    }

    public void setIndicatorResources(int selectedRes, int unselectedRes) {
        this.selectedIndicatorRes = selectedRes;
        this.unselectedIndicatorRes = unselectedRes;

        if (!indicators.isEmpty()) {
            // Re-applies the new drawables to existing dots, keeping the current image's dot
            // selected.
            updateIndicator(currentPosition % realCount);
        }
    }

    public void startAutoScroll() {
        // Cancelling first means repeated calls never leave two runnables posting at once.
        stopAutoScroll();

        if (realCount <= 1) {
            return;
        }

        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                // 直接滚动到下一个位置
                currentPosition++;
                rvBanner.smoothScrollToPosition(currentPosition);
                // Reposts itself, so the loop runs until stopAutoScroll removes it.
                autoScrollHandler.postDelayed(this, scrollDelay);
            }
        };

        // The first move also waits a full delay: with 3000 ms it comes 3 s after this call.
        autoScrollHandler.postDelayed(autoScrollRunnable, scrollDelay);
    }

    public void stopAutoScroll() {
        if (autoScrollHandler != null && autoScrollRunnable != null) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
            // Clearing the reference marks the loop as stopped, so a second stopAutoScroll does
            // nothing.
            autoScrollRunnable = null;
        }
    }

    public void setScrollDelay(int delay) {
        this.scrollDelay = delay;
        // Restarting applies the new delay to the next step instead of after the one already
        // queued.
        if (autoPlay) {
            stopAutoScroll();
            startAutoScroll();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    public void setOverlayColor(int color) {
        overlayView.setBackgroundColor(color);
    }

    public void setOverlayAlpha(float alpha) {
        overlayView.setAlpha(alpha);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    /**
     * Rounds to the nearest pixel: 8dp at density 2.75 gives 22 + 0.5 = 22.5, cast down to 22.
     */
    private int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

        @NonNull
        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            if (imageUrls.isEmpty()) {
                return;
            }

            // Maps the virtual position onto the URL list: with 4 images, position 1073741821
            // shows image 1.
            int realPosition = position % realCount;
            String url = imageUrls.get(realPosition);
            MLog.e("url======" + url);
            Glide.with(holder.itemView.getContext())
                    .load(url)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivBanner);

            // The listener receives the image index, not the large adapter position.
            holder.itemView.setOnClickListener(v -> {
                if (bannerClickListener != null) {
                    bannerClickListener.onBannerClick(position % realCount);
                }
            });
        }

        @Override
        public int getItemCount() {
            // 返回一个很大的数字，实现"无限"循环
            return imageUrls.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView ivBanner;

            BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                ivBanner = itemView.findViewById(R.id.iv_banner);
            }
        }
    }

    /**
     * Restarts the loop only under the same conditions setImageUrls uses.
     */
    public void onResume() {
        if (autoPlay && realCount > 1) {
            startAutoScroll();
        }
    }

    public void onPause() {
        stopAutoScroll();
    }

    public void onDestroy() {
        stopAutoScroll();
        if (autoScrollHandler != null) {
            // Passing null clears every pending callback and message on this handler, not only the
            // scroll step.
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
    }
}
