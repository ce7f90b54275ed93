/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks that report the
 * adapter position and, optionally, which inner view was hit. attach and attachLongClick each
 * register an OnItemTouchListener whose onInterceptTouchEvent passes every event to its own
 * GestureDetector. The shared gesture listener finds the item view under the touch and maps it to
 * an adapter position. It then picks the first listed child id whose visible view contains the
 * touch point, falling back to the whole item. detach removes either kind of listener, given the
 * object the attach call returned.
 */
package com.evsatro.core.utils;

import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;

/**
 * Item 点击与非 Item 点击判断
 */
public class RecyclerViewListenerUtils {

    /**
     * Returns null without registering anything when no listener is given; keep the returned
     * object to pass to detach later.
     */
    public static OnItemTouchListener attach(@NonNull RecyclerView recyclerView,  @Nullable int[] children, ItemClickListener itemClickListener) {
        if (itemClickListener == null) {
            return null;
        }
        OnItemTouchListenerForRecyclerView itemTouchListener = new OnItemTouchListenerForRecyclerView(recyclerView, children, itemClickListener);
        recyclerView.addOnItemTouchListener(itemTouchListener);
        return itemTouchListener;
    }

    public static void detach(@NonNull RecyclerView recyclerView, OnItemTouchListener itemTouchListener) {
        if (itemTouchListener == null) {
            return;
        }
        recyclerView.removeOnItemTouchListener(itemTouchListener);
    }

    /**
     * Convenience form with no child ids, so the callback always receives the whole item view; the
     * registered listener is not returned.
     */
    public static void attach(@NonNull RecyclerView recyclerView, ItemClickListener itemClickListener) {
        attach(recyclerView, null, itemClickListener);
    }

    private static class OnGestureDetectorListenerForRecyclerView implements OnGestureListener {

        @NonNull
        private final RecyclerView mRecyclerView;
        @Nullable
        private final int[] mIds;
        @Nullable
        private final ItemClickListener mItemClickListener;
        @Nullable
        private final ItemLongClickListener itemLongClickListener;

        private OnGestureDetectorListenerForRecyclerView(@NonNull RecyclerView recyclerView, @Nullable int[] ids, @Nullable ItemClickListener itemClickListener, @Nullable ItemLongClickListener itemLongClickListener) {
            mRecyclerView = recyclerView;
            mIds = ids;
            mItemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
            // Touch coordinates here are relative to the RecyclerView, which is what
            // findChildViewUnder expects; a tap outside every child finds nothing and is ignored.
            View child = mRecyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (child == null) {
                return false;
            }
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            if (null != mItemClickListener) {
                // The callback's return value flows through GestureDetector back out of
                // onInterceptTouchEvent on the finger-up event. Returning true makes the
                // RecyclerView intercept that event, so the touched child receives a cancel
                // instead of completing its own click.
                return mItemClickListener.onItemClick(mRecyclerView, position, getViewForEvent(child, mIds, motionEvent));
            }
            return false;
        }

        @Override
        public void onShowPress(@NonNull MotionEvent motionEvent) {

        }

        @Override
        public boolean onDown(@NonNull MotionEvent motionEvent) {
            // Returning false does not stop GestureDetector from tracking the gesture; it only
            // keeps the down event from being intercepted, so children still receive it.
            return false;
        }

        @Override
        public boolean onFling(@NonNull MotionEvent motionEvent, @NonNull MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent motionEvent) {
            // Runs when the detector's long-press timeout fires while the finger is still down.
            // The callback's result is ignored, so a long press never causes an intercept.
            View child = mRecyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (null == child) {
                return;
            }
            int position = mRecyclerView.getChildAdapterPosition(child);
            // NO_POSITION: the item is being removed or its position is not laid out yet.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (null != itemLongClickListener) {
                View view = getViewForEvent(child, mIds, motionEvent);
                itemLongClickListener.onItemLongClick(mRecyclerView, position, view);
            }
        }

        @Override
        public boolean onScroll(@NonNull MotionEvent motionEvent, @NonNull MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        /**
         * Ids are checked in array order, and the first found view that contains the touch and is
         * shown wins. findViewById also matches the item view itself when it carries one of the
         * ids.
         */
        private View getViewForEvent(View child, @Nullable int[] ids, @NonNull MotionEvent event) {
            if (ids != null) {
                // 优先返回触摸点所在且可见的指定子 View
                for (int id : ids) {
                    View targetView = child.findViewById(id);
                    if (targetView != null) {
                        // Raw screen coordinates are used because inViewInside compares them with
                        // getLocationOnScreen, so nested offsets and scrolling need no conversion.
                        if (inViewInside(targetView, event.getRawX(), event.getRawY()) && targetView.isShown()) {
                            return targetView;
                        }
                    }
                }
            }
            return child;
        }

        // 判断点击范围
        private boolean inViewInside(View mInfoView, float mDownx, float mDowny) {
            int[] mListenedItemLocation = new int[2];
            mInfoView.getLocationOnScreen(mListenedItemLocation);

            // Left and top edges are inclusive, right and bottom exclusive: a view at screen x 100
            // with width 50 accepts raw x from 100 up to, but not including, 150.
            return
                    (mDownx >= mListenedItemLocation[0]
                            && mDownx < mListenedItemLocation[0] + mInfoView.getWidth()
                            && mDowny >= mListenedItemLocation[1]
                            && mDowny < mListenedItemLocation[1] + mInfoView.getHeight());
        }
    }

    private static class OnItemTouchListenerForRecyclerView implements OnItemTouchListener {

        private final GestureDetector mGestureDetector;

        private OnItemTouchListenerForRecyclerView(@NonNull RecyclerView recyclerView, @Nullable int[] ids, ItemClickListener itemClickListener) {
            // The shared gesture listener gets only the tap callback, so long presses detected by
            // this detector do nothing.
            mGestureDetector = new GestureDetector(recyclerView.getContext(), new OnGestureDetectorListenerForRecyclerView(recyclerView, ids, itemClickListener, null));
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            // Events reach the detector here because this method sees the whole gesture before any
            // child does; onTouchEvent is only called after an intercept and is left empty.
            return mGestureDetector.onTouchEvent(motionEvent);
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }
    }

    /**
     * Return true to consume the tap, which makes the RecyclerView intercept the release event as
     * described in onSingleTapUp.
     */
    public interface ItemClickListener {

        boolean onItemClick(@NonNull RecyclerView recyclerView, int position, @NonNull View view);

    }

    public interface ItemLongClickListener {

        /**
         * The gesture listener does not read this return value.
         */
        boolean onItemLongClick(@NonNull RecyclerView recyclerView, int position, @NonNull View view);

    }

    /**
     * Registers a separate listener with its own detector, so tap and long-press listeners on the
     * same RecyclerView track gestures independently. A null listener registers nothing and
     * returns null.
     */
    public static OnItemTouchListener attachLongClick(@NonNull RecyclerView recyclerView, @Nullable int[] children, ItemLongClickListener itemLongClickListener) {
        if (itemLongClickListener == null) {
            return null;
        }

        OnItemLongTouchListenerForRecyclerView longTouchListener = new OnItemLongTouchListenerForRecyclerView(recyclerView, children, itemLongClickListener);
        recyclerView.addOnItemTouchListener(longTouchListener);
        return longTouchListener;
    }

    private static class OnItemLongTouchListenerForRecyclerView implements OnItemTouchListener {

        private final GestureDetector mGestureDetector;


        private OnItemLongTouchListenerForRecyclerView(@NonNull RecyclerView recyclerView, @Nullable int[] ids, ItemLongClickListener longTouchListener) {
            // Only the long-press callback is set, so taps seen by this detector report nothing.
            mGestureDetector = new GestureDetector(recyclerView.getContext(), new OnGestureDetectorListenerForRecyclerView(recyclerView, ids, null, longTouchListener));

        }


        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            // The detector's result is returned, but onLongPress returns nothing and onSingleTapUp
            // finds no tap callback, so this listener does not intercept the gesture.
            return mGestureDetector.onTouchEvent(motionEvent);
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }
    }

}
