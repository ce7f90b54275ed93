/*
 * Lets a vertical drag be shared between this scroll view and a RecyclerView found inside the
 * current page of the ViewPager2 given through setTargetViewPager. The tracked RecyclerView is
 * looked up again on page selection, when it starts a nested scroll, when a drag begins with no
 * usable list, and through refreshState; each check caches whether it sits at its top or bottom.
 * On the first vertical move past the touch slop, onInterceptTouchEvent picks this view or the
 * list and keeps that choice in isParentHandling for the rest of the gesture. dispatchTouchEvent,
 * onTouchEvent and onNestedPreScroll act on that flag, and the nested-scroll callbacks can flip
 * it. Up or cancel resets the choice, and flings are capped and slowed to 70%.
 */
package com.evsatro.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class SmartNestedScrollView extends NestedScrollView {

    private static final String TAG = "SmartScrollView";
    private static final boolean DEBUG = false;
    private RecyclerView currentRecyclerView;
    private ViewPager2 targetViewPager;
    /**
     * Distance in pixels a move must exceed before it counts as a drag.
     */
    private int touchSlop;
    /**
     * True only when the last check found currentRecyclerView attached and its scroll queries did
     * not throw.
     */
    private boolean isRecyclerViewValid = false;
    /**
     * Cached from the last canScrollVertically check: true means the list cannot scroll further
     * toward its top, or toward its bottom for the next field.
     */
    private boolean wasRecyclerViewAtTop = false;
    private boolean wasRecyclerViewAtBottom = false;
    /**
     * Keeps onInterceptTouchEvent from running again while it is already handling an event.
     */
    private boolean isProcessingTouch = false;
    private long lastTouchTime = 0;
    private float lastY;
    private float lastX;
    private float downX, downY;
    private boolean isDragging = false;
    /**
     * True means this view scrolls the drag; false leaves it to currentRecyclerView.
     */
    private boolean isParentHandling = true;

    public SmartNestedScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SmartNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    /**
     * The callback only fires on later page selections, so the current page's list is not picked
     * up here; refreshState or the first drag finds it.
     */
    public void setTargetViewPager(ViewPager2 viewPager) {
        this.targetViewPager = viewPager;
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    safeUpdateCurrentRecyclerView();
                }
            });
        }
    }

    private void safeUpdateCurrentRecyclerView() {
        if (targetViewPager == null) return;
        // Runs the lookup later on the view's message queue rather than inside the selection
        // callback; any failure clears the tracked list.
        post(() -> {
            try {
                RecyclerView newRecyclerView = findCurrentPageRecyclerView();
                currentRecyclerView = newRecyclerView;
                safeUpdateRecyclerViewScrollState();
            } catch (Exception e) {
                currentRecyclerView = null;
                isRecyclerViewValid = false;
            }
        });
    }

    private void safeUpdateRecyclerViewScrollState() {
        if (currentRecyclerView == null || !currentRecyclerView.isAttachedToWindow()) {
            isRecyclerViewValid = false;
            return;
        }
        try {
            // -1 asks about scrolling toward the top and 1 toward the bottom; a list whose content
            // fits entirely counts as being at both ends.
            boolean canScrollUp = currentRecyclerView.canScrollVertically(-1);
            boolean canScrollDown = currentRecyclerView.canScrollVertically(1);
            wasRecyclerViewAtTop = !canScrollUp;
            wasRecyclerViewAtBottom = !canScrollDown;
            isRecyclerViewValid = true;
        } catch (Exception e) {
            isRecyclerViewValid = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        long currentTime = System.currentTimeMillis();
        // Non-down events within 50 ms of the last handled one skip the logic below and leave
        // lastX and lastY alone, so the next handled move is measured against an older position; a
        // down event is always handled.
        if (currentTime - lastTouchTime < 50 && ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(ev);
        }
        lastTouchTime = currentTime;

        if (isProcessingTouch) {
            return super.onInterceptTouchEvent(ev);
        }
        isProcessingTouch = true;

        try {
            // getAction is not masked, so secondary-pointer events match no case and only refresh
            // lastX and lastY.
            int action = ev.getAction();
            float x = ev.getX();
            float y = ev.getY();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = x;
                    downY = lastY = y;
                    isDragging = false;
                    isParentHandling = true;
                    safeUpdateRecyclerViewScrollState();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isDragging) {
                        // After the first decision, every later move in the gesture repeats it
                        // without measuring again.
                        return isParentHandling;
                    }

                    // Deltas are taken from the last handled position, not from the down point.
                    float xDiff = Math.abs(x - lastX);
                    float yDiff = Math.abs(y - lastY);

                    // 判断是否划动超过阈值
                    if (yDiff > touchSlop && yDiff > xDiff) {
                        // With a 24px slop, a move of 30px down and 10px across starts a drag;
                        // 20px down, or 30px down with 40px across, does not.
                        isDragging = true;

                        // 检查是否在ViewPager2区域内
                        if (isTouchInViewPager(x, y)) {
                            // No usable list yet, so search the current page synchronously before
                            // deciding.
                            if (!isRecyclerViewValid || currentRecyclerView == null) {
                                currentRecyclerView = findCurrentPageRecyclerView();
                                safeUpdateRecyclerViewScrollState();
                            }

                            if (isRecyclerViewValid && currentRecyclerView != null) {
                                // 确定是否应该由父View处理滚动
                                float deltaY = y - lastY;
                                boolean shouldParentHandle = safeShouldParentHandleScroll(deltaY);
                                isParentHandling = shouldParentHandle;
                                return shouldParentHandle;
                            }
                        }

                        // 默认由父View处理
                        isParentHandling = true;
                        // Reached when the touch is outside the pager or no list is available, so
                        // this view takes the drag.
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isDragging = false;
                    break;
            }

            // Only events that did not return early update the reference point.
            lastX = x;
            lastY = y;
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // On any exception the event falls back to NestedScrollView's own interception.
            return super.onInterceptTouchEvent(ev);
        } finally {
            isProcessingTouch = false;
        }
    }

    /**
     * Returns true when this view should take the drag, refreshing the cached top and bottom flags
     * on the way; a missing list or an exception also gives true. From onInterceptTouchEvent,
     * deltaY always exceeds the slop in size, so the final return true is not reached from there.
     */
    private boolean safeShouldParentHandleScroll(float deltaY) {
        if (!isRecyclerViewValid || currentRecyclerView == null) {
            return true; // RecyclerView不可用，由父View处理
        }

        try {
            boolean canScrollUp = currentRecyclerView.canScrollVertically(-1);
            boolean canScrollDown = currentRecyclerView.canScrollVertically(1);
            wasRecyclerViewAtTop = !canScrollUp;
            wasRecyclerViewAtBottom = !canScrollDown;

            // 向下滑动(手指向下移动)
            if (deltaY > 0) {
                // 如果RecyclerView在顶部，让父View处理滚动
                // 只有当滑动速度非常快时，才让子View处理
                if (!canScrollUp) {
                    return true;
                }
                // Moving down while the list can still scroll up: this view keeps moves shorter
                // than three slops; with a 24px slop, 30px returns true and 80px returns false.
                return Math.abs(deltaY) < touchSlop * 3;
            }
            // 向上滑动(手指向上移动)
            else if (deltaY < 0) {
                // 如果RecyclerView在底部，让父View处理滚动
                if (!canScrollDown) {
                    // Moving up: if the list cannot scroll down, this view takes the drag;
                    // otherwise it keeps moves up to two slops, so with a 24px slop -40px returns
                    // true and -60px returns false.
                    return true;
                }
                // 如果RecyclerView可以继续滚动，则让子View处理
                return !(Math.abs(deltaY) > touchSlop * 2);
            }

            // 默认由父View处理
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // 当不是由父View处理滚动且RecyclerView可用时，不要消费事件
            if (isDragging && !isParentHandling && isRecyclerViewValid) {
                // Returning false while the list owns the drag keeps this view from scrolling on
                // that event.
                return false;
            }
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            // A failure counts the event as consumed.
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            switch (action) {
                // Clearing any earlier disallow at the start of each gesture lets this view's
                // parent intercept again.
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN确保由父View接收，以便后续可以拦截
                    safeRequestDisallowInterceptTouchEvent(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Acts only after a drag has been judged and a list is tracked.
                    if (isDragging && isRecyclerViewValid) {
                        // 决定是否由我们处理滚动
                        if (!isParentHandling) {
                            safeRequestDisallowInterceptTouchEvent(true);
                        } else {
                            safeRequestDisallowInterceptTouchEvent(false);
                        }

                        // 特殊情况: 向下滑动且RecyclerView在顶部，让父View处理
                        float deltaY = ev.getY() - lastY;
                        // Dispatch runs before interception for this event, so lastY still holds
                        // the previous handled position; moving down with the list cached at its
                        // top overrides the disallow set just above.
                        if (deltaY > 0 && wasRecyclerViewAtTop) {
                            safeRequestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ends the gesture: releases the parent and gives the next drag to this view
                    // by default.
                    safeResetState();
                    break;
            }
            // Every event still goes through NestedScrollView's normal dispatch once the flags are
            // set.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception e2) {
                return true;
            }
        }
    }

    /**
     * A null parent is skipped and any exception is ignored.
     */
    private void safeRequestDisallowInterceptTouchEvent(boolean disallow) {
        try {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(disallow);
            }
        } catch (Exception e) {
        }
    }

    private void safeResetState() {
        try {
            safeRequestDisallowInterceptTouchEvent(false);
            isDragging = false;
            isParentHandling = true;
        } catch (Exception e) {
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The cached top and bottom flags are refreshed on every pre-scroll from a nested child.
        try {
            // 更新RecyclerView状态
            safeUpdateRecyclerViewScrollState();

            // 如果由父View处理滚动
            if (isParentHandling) {
                // 向下滑动
                if (dy > 0 && canScrollVertically(1)) {
                    // Caps what this view takes per call at a quarter of its height, at least
                    // 50px: with an 800px height and dy 300, it scrolls 200, reports 200 consumed
                    // and leaves 100 for the child.
                    int maxConsume = Math.max(getHeight() / 4, 50);
                    int consumeY = Math.min(dy, maxConsume);
                    scrollBy(0, consumeY);
                    consumed[1] = consumeY;
                }
                // 向上滑动
                else if (dy < 0 && canScrollVertically(-1)) {
                    int maxConsume = Math.max(getHeight() / 4, 50);
                    // Same cap for negative dy: dy -300 with an 800px height scrolls -200.
                    int consumeY = Math.max(dy, -maxConsume);
                    scrollBy(0, consumeY);
                    consumed[1] = consumeY;
                }
            }
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        } catch (Exception e) {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        try {
            super.onNestedScrollAccepted(child, target, axes, type);

            // Any RecyclerView that starts a nested scroll becomes the tracked list, whether or
            // not it belongs to the pager.
            if (target instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) target;
                currentRecyclerView = recyclerView; // 更新当前RecyclerView
                safeUpdateRecyclerViewScrollState();

                // 如果RecyclerView可以滚动，让它处理滚动事件
                if (isRecyclerViewValid && (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1))) {
                    // A list that can move either way takes over the drag; one that cannot scroll
                    // at all leaves isParentHandling as it was.
                    isParentHandling = false;
                    safeRequestDisallowInterceptTouchEvent(true);
                }
            }
        } catch (Exception e) {
            super.onNestedScrollAccepted(child, target, axes, type);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        try {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            safeUpdateRecyclerViewScrollState();

            // 如果RecyclerView不能滚动且正在向上滚动(dyConsumed < 0)，让父View接管
            if (dyConsumed != 0 && isRecyclerViewValid && wasRecyclerViewAtTop && dyConsumed < 0) {
                // Reached when the list has just scrolled toward its top (dyConsumed below 0) and
                // now sits there, for example a -30 step that reaches the first item; control then
                // returns to this view.
                isParentHandling = true;
                safeRequestDisallowInterceptTouchEvent(false);
            }
        } catch (Exception e) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void fling(int velocityY) {
        try {
            int maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
            // With a maximum of 8000, -12000 is clamped to -8000 and passed on as -5600, while
            // 4000 becomes 2800.
            if (Math.abs(velocityY) > maxFlingVelocity) {
                velocityY = velocityY > 0 ? maxFlingVelocity : -maxFlingVelocity;
            }
            int newVelocityY = (int) (velocityY * 0.7f);
            super.fling(newVelocityY);
        } catch (Exception e) {
        }
    }

    private boolean isTouchInViewPager(float x, float y) {
        if (targetViewPager == null || !targetViewPager.isAttachedToWindow()) return false;
        try {
            int[] selfLocation = new int[2];
            getLocationOnScreen(selfLocation);
            int[] location = new int[2];
            targetViewPager.getLocationOnScreen(location);
            // Event coordinates are relative to this view, so both rectangles are compared in
            // screen coordinates; points on the edges count as inside.
            float screenX = x + selfLocation[0];
            float screenY = y + selfLocation[1];
            return screenX >= location[0] &&
                    screenX <= location[0] + targetViewPager.getWidth() &&
                    screenY >= location[1] &&
                    screenY <= location[1] + targetViewPager.getHeight();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first
     * attached RecyclerView among its descendants in child order; detached views and exceptions
     * give null.
     */
    private RecyclerView safeFindRecyclerView(View view) {
        if (view == null || !view.isAttachedToWindow()) {
            return null;
        }
        try {
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child == null || !child.isAttachedToWindow()) {
                        continue;
                    }
                    RecyclerView result = safeFindRecyclerView(child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Searches the current page's view, not the pager's own internal list.
     */
    private RecyclerView findCurrentPageRecyclerView() {
        if (targetViewPager == null || targetViewPager.getChildCount() == 0) return null;
        // ViewPager2's first child is its internal RecyclerView, whose layout manager maps the
        // current item to that page's view.
        View inner = targetViewPager.getChildAt(0);
        if (!(inner instanceof RecyclerView)) return null;
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) inner).getLayoutManager();
        if (layoutManager == null) return null;
        // A page not yet laid out gives a null view, and the search then returns null.
        return safeFindRecyclerView(layoutManager.findViewByPosition(targetViewPager.getCurrentItem()));
    }

    /**
     * Looks the list up again asynchronously, lets the ancestor intercept again and gives the next
     * drag to this view.
     */
    public void refreshState() {
        safeUpdateCurrentRecyclerView();
        safeRequestDisallowInterceptTouchEvent(false);
        isParentHandling = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the tracked list, so the next gesture has to find it again.
        currentRecyclerView = null;
        isRecyclerViewValid = false;
    }

}
