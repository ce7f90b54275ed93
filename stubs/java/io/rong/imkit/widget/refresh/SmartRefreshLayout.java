// Stand-in for the IM kit's own copy of SmartRefreshLayout: wraps one scrolling child; pulling it down past the
// header's height (when it is at its top) refreshes, pulling it up at its bottom loads more (when enabled); the
// owner ends each with finishRefresh / finishLoadMore.
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout layout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout layout);
    }

    private final int touchSlop;
    private final int triggerDistance;
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /** The view shown above the content while pulling and refreshing. */
    public void setRefreshHeader(View refreshHeader) {
        if (header != null) removeView(header);
        header = refreshHeader;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) return getChildAt(i);
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) dragging = true;
                if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) dragging = true;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !dragging) return super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.max(-triggerDistance, Math.min(triggerDistance, dy / 2)));
                if (header != null) header.setVisibility(dy > 0 ? VISIBLE : GONE);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (dy / 2 >= triggerDistance && refreshListener != null) {
                    refreshing = true;
                    content.setTranslationY(triggerDistance);
                    refreshListener.onRefresh(this);
                } else if (-dy / 2 >= triggerDistance && loadMoreListener != null) {
                    // Here the content springs back as soon as load more starts and no footer view
                    // is ever shown, unlike SmartRefreshLayout, which keeps a footer in view until
                    // finishLoadMore is called.
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                    settle();
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        View content = content();
        if (content != null) content.animate().translationY(0).setDuration(200).start();
        if (header != null) header.setVisibility(GONE);
    }

    public void finishRefresh() {
        refreshing = false;
        settle();
    }

    public void finishLoadMore() {
        loading = false;
        settle();
    }
}
