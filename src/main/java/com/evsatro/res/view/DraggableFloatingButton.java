/*
 * Image view the user can drag across the screen, which snaps to the nearer side edge when
 * released and draws a close icon in its top-right corner. A touch listener set in init sends
 * every event to handleTouch, which first checks the close-icon rectangle, then tells a tap from a
 * drag by a 10 px threshold and either moves the view, animates it to an edge, or calls the stored
 * click listener. The close rectangle is rebuilt from the view size by updateCloseButtonRect and
 * read by onDraw and handleTouch; until the view has a size it is null and the icon is neither
 * drawn nor hit.
 */
package com.evsatro.res.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evsatro.res.R;

/**
 * 可拖拽浮动按钮
 */
public class DraggableFloatingButton extends AppCompatImageView {
    /**
     * Offset from the finger's raw screen position to the view's X/Y at ACTION_DOWN, so the view
     * keeps the same grab point while dragging instead of jumping its corner under the finger.
     */
    private float dX, dY; // 坐标点
    private OnClickListener onClickListener; // 监听回调
    private int screenWidth, screenHeight; // 屏幕长宽
    /**
     * Gap from the screen edge after snapping; used directly as pixels, not converted from dp, and
     * the same holds for values passed to setMargin.
     */
    private int margin = 16; // 边距
    private boolean isDragging = false; // 是否在拖拽锁
    private float startX, startY; // 起始坐标点
    private VectorDrawableCompat closeIcon; // 关闭图标矢量图对象
    private Paint circlePaint; // 画笔
    private RectF closeButtonRect; // 关闭按钮区域
    private boolean closeButtonVisible = true; // 是否允许关闭
    /**
     * Given in dp here and converted to pixels once in init; at density 3 the size 16 becomes 48
     * px and the margin 4 becomes 12 px.
     */
    private int closeButtonSize = 16; // 关闭按钮大小
    private int closeButtonMargin = 4; // 边距
    private OnCloseListener onCloseListener; // 关闭监听
    /**
     * -1 means no layout has run yet; onLayout records the first laid-out position here for
     * resetPosition.
     */
    private float initialX = -1; // 出始的x点
    private float initialY = -1;// 出始的y点

    public DraggableFloatingButton(Context context) {
        super(context);
        init();
    }

    public DraggableFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 获取屏幕信息
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Full display size in pixels, read once at construction; drag clamping and edge snapping
        // treat it as the area the view moves in.
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // If the icon cannot be created, closeIcon stays null and onDraw skips the icon, but the
        // close hit area still works once the rect exists.
        try {
            // 矢量图标
            closeIcon = VectorDrawableCompat.create(getResources(), R.drawable.icon_close_acitivty_tip, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 绘制背景画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#00000000"));
        circlePaint.setStyle(Paint.Style.FILL);

        // 计算限制大小
        closeButtonSize = (int) (closeButtonSize * getResources().getDisplayMetrics().density);
        closeButtonMargin = (int) (closeButtonMargin * getResources().getDisplayMetrics().density);

        // 切换为自定义触摸处理
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clicks are not delivered by View's own click handling; handleTouch calls the
                // stored listener. A later outside call to setOnTouchListener would replace this
                // listener and end both dragging and clicks.
                return handleTouch(event);
            }
        });

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 设置初始位置
        if (initialX == -1) {
            // Only the first layout is recorded; later layouts and the setX/setY calls from
            // dragging leave the saved home position unchanged.
            initialX = getX();
            initialY = getY();
        }
        updateCloseButtonRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制关闭按钮
        if (closeButtonVisible && closeIcon != null && closeButtonRect != null) {
            canvas.drawOval(closeButtonRect, circlePaint);
            // The icon is inset by a quarter of the button size on every side, so a 48 px button
            // area holds a 24 px icon.
            closeIcon.setBounds((int) closeButtonRect.left + closeButtonSize / 4, (int) closeButtonRect.top + closeButtonSize / 4,
                    (int) closeButtonRect.right - closeButtonSize / 4, (int) closeButtonRect.bottom - closeButtonSize / 4);
            closeIcon.draw(canvas);
        }
    }

    private boolean handleTouch(MotionEvent event) {
        // View-local coordinates, the same space closeButtonRect is built in, while dragging below
        // uses raw screen coordinates.
        float x = event.getX();
        float y = event.getY();
        // 触摸关闭按钮检测
        if (closeButtonVisible && closeButtonRect != null && closeButtonRect.contains(x, y)) {
            // Every event inside the rect is consumed, so it never starts a drag or a click;
            // onClose fires only on the ACTION_UP that lands inside it.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 如果触摸的是按钮本身，而不是关闭按钮
                dX = event.getRawX() - getX();
                dY = event.getRawY() - getY();
                // Each new gesture starts as a tap until it moves far enough from the start point
                // recorded here.
                isDragging = false;
                startX = event.getRawX();
                startY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 判断是否产生明显移动
                float deltaX = event.getRawX() - startX;
                float deltaY = event.getRawY() - startY;
                // A move of more than 10 px from the start counts as a drag: a 6 by 8 px move is
                // exactly 10 and still ends as a tap. The view follows the finger even below the
                // threshold.
                if (Math.sqrt(deltaX * deltaX + deltaY * deltaY) > 10) {
                    isDragging = true;
                }
                // 按触摸点偏移计算新位置
                float newX = event.getRawX() - dX;
                float newY = event.getRawY() - dY;
                // 边界限制逻辑
                if (newX < 0) newX = 0;
                // Keeps the view fully on screen: with screen width 1080 and view width 150, X is
                // clamped to 0..930.
                if (newX > screenWidth - getWidth()) newX = screenWidth - getWidth();
                if (newY < 0) newY = 0;
                if (newY > screenHeight - getHeight()) newY = screenHeight - getHeight();
                // 更新位置
                setX(newX);
                setY(newY);
                return true;
            case MotionEvent.ACTION_UP:
                // The view's center is compared with the screen's center: X 600 and width 150 give
                // center 675 > 540, so it snaps right to 1080 - 150 - 16 = 914.
                if (isDragging) {
                    // 贴边动画
                    if (getX() + getWidth() / 2 > screenWidth / 2) {
                        animateToRight();
                    } else {
                        animateToLeft();
                    }
                    return true;
                } else {
                    if (onClickListener != null) {
                        onClickListener.onClick(this);
                    }
                    return false;
                }
        }
        // Other actions, such as ACTION_CANCEL, fall through here, so a cancelled drag does not
        // snap to an edge.
        return false;
    }

    private void animateToRight() {
        animateToPosition(screenWidth - getWidth() - margin, getY());
    }

    private void animateToLeft() {
        animateToPosition(margin, getY());
    }

    private void animateToPosition(float endX, float endY) {
        // X and Y run as two separate 300 ms decelerating animators started together; both callers
        // pass the current Y, so only X visibly changes.
        ValueAnimator xAnimator = ValueAnimator.ofFloat(getX(), endX);
        ValueAnimator yAnimator = ValueAnimator.ofFloat(getY(), endY);
        xAnimator.setDuration(300);
        xAnimator.setInterpolator(new DecelerateInterpolator());
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setX(value);
            }
        });
        yAnimator.setDuration(300);
        yAnimator.setInterpolator(new DecelerateInterpolator());
        yAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setY(value);
            }
        });
        xAnimator.start();
        yAnimator.start();
    }

    @Override
    public void setOnClickListener(OnClickListener editOnClickListener) {
        // Stores the listener instead of passing it to View, so it is invoked only from
        // handleTouch when a touch ends without a drag.
        this.onClickListener = editOnClickListener;
    }

    /**
     * 关闭事件
     *
     * @param onCloseListener
     */
    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }

    // 设置关闭按钮可见性
    public void setCloseButtonVisible(boolean visible) {
        // Besides redrawing, this flag also turns the close hit area in handleTouch on or off.
        closeButtonVisible = visible;
        invalidate();
    }

    // 获取关闭按钮可见性
    public boolean isCloseButtonVisible() {
        return closeButtonVisible;
    }

    // 设置关闭按钮尺寸
    public void setCloseButtonSize(int sizeDp) {
        closeButtonSize = (int) (sizeDp * getResources().getDisplayMetrics().density);
        // Takes dp; the rect is rebuilt at once, but if the view has no size yet it stays as it
        // was and onSizeChanged builds it later.
        updateCloseButtonRect();
        invalidate();
    }

    // 设置关闭按钮边距
    public void setCloseButtonMargin(int marginDp) {
        closeButtonMargin = (int) (marginDp * getResources().getDisplayMetrics().density);
        updateCloseButtonRect();
        invalidate();
    }

    private void updateCloseButtonRect() {
        // The rect sits in the top-right corner in view coordinates: width 150, size 48 and margin
        // 12 give left 90, top 12, right 138, bottom 60.
        if (getWidth() > 0 && getHeight() > 0) {
            closeButtonRect = new RectF(
                    getWidth() - closeButtonSize - closeButtonMargin,
                    closeButtonMargin,
                    getWidth() - closeButtonMargin,
                    closeButtonSize + closeButtonMargin
            );
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCloseButtonRect();
    }

    /**
     * 重置位置
     */
    public void resetPosition() {
        // Does nothing before the first layout; otherwise jumps back to the recorded position
        // without animation.
        if (initialX != -1 && initialY != -1) {
            setX(initialX);
            setY(initialY);
        }
    }

    // 关闭监听器接口
    public interface OnCloseListener {
        void onClose();
    }
}
