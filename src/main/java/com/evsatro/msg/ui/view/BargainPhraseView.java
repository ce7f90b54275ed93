/*
 * Shows one buyer bargaining phrase at a time from a list, stays hidden until setPhrasesList
 * supplies usable data, and lets the user cycle through the list with vertical flings or report a
 * tap. Touches go through onTouchEvent into a GestureDetector. A fling that passes the checks
 * calls switchToNextPhrase or switchToPreviousPhrase, which find the current entry by script id
 * and hand its neighbour to animatePhraseChange. A single tap calls performClick, whose listener
 * passes the list and the selection to OnPhraseClickListener. mPhrasesList, mSelectedPhrase and
 * isAnimating are the state these paths share.
 */
package com.evsatro.msg.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity;

import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * 砍价话术展示组件
 * 包含话术标题、话术内容
 * 支持点击、上下滑动切换话术
 */
public class BargainPhraseView extends ConstraintLayout {
    
    /**
     * Length of each half of the swap animation, so one switch takes 400 ms: 200 to slide the old
     * text out and 200 to slide the new text in.
     */
    private static final int ANIMATION_DURATION = 200; // 动画持续时间（毫秒）
    /**
     * Minimum vertical fling speed, in pixels per second as GestureDetector reports it. It is
     * compared with the absolute value, so either direction counts.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;
    /**
     * Minimum vertical travel in pixels between the down and up events of a fling; shorter flings
     * are ignored.
     */
    private static final int SWIPE_MIN_DISTANCE = 50;

    // UI组件
    private TextView tvPhrase;
    /**
     * Only set when the new layout is inflated and null otherwise, which makes setPhraseTitle do
     * nothing.
     */
    private TextView tvPhraseTitle;
    // 数据
    private List<BargainCenterBuyerPhraseEntity> mPhrasesList; // 话术列表
    /**
     * Null while the hint text is shown; flings are ignored then because there is no current index
     * to step from.
     */
    private BargainCenterBuyerPhraseEntity mSelectedPhrase; // 当前选中的话术
    // 手势识别
    private GestureDetector mGestureDetector;
    // 点击事件监听器
    private OnPhraseClickListener mClickListener;

    /**
     * Receives the whole list and the current selection, which is null while the hint is showing,
     * each time the view is tapped.
     */
    public interface OnPhraseClickListener {
        void onPhraseClick(List<BargainCenterBuyerPhraseEntity> phrasesList, BargainCenterBuyerPhraseEntity selectedPhrase);
    }

    public BargainPhraseView(Context context) {
        this(context, null);
    }

    public BargainPhraseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads newComponent, which defaults to false when the attribute or attrs is absent, and
     * recycles the TypedArray before init.
     */
    public BargainPhraseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // 读取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BargainPhraseView);
        boolean isNewComponent = typedArray.getBoolean(R.styleable.BargainPhraseView_newComponent, false);
        typedArray.recycle();
        
        init(context, isNewComponent);
    }



    private void init(Context context, boolean isNewComponent) {
        // 根据组件类型选择不同的布局文件
        int layoutId = isNewComponent ? R.layout.view_bargain_phrase_new : R.layout.view_bargain_phrase;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        // 初始化UI组件
        tvPhrase = findViewById(R.id.tv_phrase);
        if (isNewComponent) {
            // 话术标题
            tvPhraseTitle = findViewById(R.id.tv_phrase_title);
        }
        // Starts hidden; only setPhrasesList makes the view visible.
        setVisibility(View.GONE);
        // 初始化手势识别
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 检查Y方向滑动
                if (e1 == null || e2 == null || mPhrasesList == null || mPhrasesList.isEmpty() || mSelectedPhrase == null) {
                    return false;
                }
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // Only mostly-vertical flings count: diffY -80 with diffX 30 passes, while diffX
                // 100 would be ignored.
                if (Math.abs(diffY) > Math.abs(diffX)) {
                    // Y方向滑动距离和速度满足条件
                    if (Math.abs(diffY) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                        // A negative diffY means the finger moved up the screen.
                        if (diffY < 0) {
                            // 向上滑动：显示下一个话术
                            switchToNextPhrase();
                        } else {
                            // 向下滑动：显示上一个话术
                            switchToPreviousPhrase();
                        }
                        return true;
                    }
                }
                return false;
            }
            
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 处理点击事件
                performClick();
                // Consuming the tap keeps its ACTION_UP away from super.onTouchEvent, so the click
                // fires once, through performClick here.
                return true;
            }
        });
        
        // 设置点击监听器
        setOnClickListener(v -> {
            if (mClickListener != null) {
                // The listener gets a null selection in the hint state.
                mClickListener.onPhraseClick(mPhrasesList, mSelectedPhrase);
            }
        });
    }

    /**
     * 重写触摸事件处理，使用手势识别器
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event goes to the detector first; only events it does not consume fall through to
        // normal View handling.
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (!handled) {
            return super.onTouchEvent(event);
        }
        return handled;
    }

    /**
     * 设置话术标题
     */
    public void setPhraseTitle(CharSequence title) {
        // Null when the classic layout is in use, which has no title view.
        if (tvPhraseTitle != null) {
            tvPhraseTitle.setText(title);
        }
    }

    /**
     * 设置话术列表，自动随机选择一条
     */
    public void setPhrasesList(List<BargainCenterBuyerPhraseEntity> phrasesList) {
        // Same as passing true: a random entry is picked and shown.
        setPhrasesList(phrasesList, true);
    }

    /**
     * 设置话术列表，可指定是否随机选择
     * @param phrasesList 话术列表
     * @param autoSelectRandom 是否自动随机选择一条
     */
    public void setPhrasesList(List<BargainCenterBuyerPhraseEntity> phrasesList, boolean autoSelectRandom) {
        // Stored even when null or empty, so later flings find no list and do nothing.
        mPhrasesList = phrasesList;
        if (phrasesList != null && !phrasesList.isEmpty()) {
            if (autoSelectRandom) {
                // 随机选择一条话术
                Random random = new Random();
                // nextInt(size) gives an index from 0 to size-1, e.g. 0, 1 or 2 for three entries.
                int randomIndex = random.nextInt(phrasesList.size());
                BargainCenterBuyerPhraseEntity selectedPhrase = phrasesList.get(randomIndex);

                // 判断选中的话术内容是否为空
                if (selectedPhrase != null && !StringUtils.isEmpty(selectedPhrase.getScriptContent())) {
                    updateSelectedPhrase(selectedPhrase);
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            } else {
                // 不选中任何话术，显示默认状态
                resetToHint();
                setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 更新选中的话术
     */
    public void updateSelectedPhrase(BargainCenterBuyerPhraseEntity phrase) {
        // Null phrases and phrases with empty content are ignored, leaving the current text and
        // selection in place.
        if (phrase != null && !StringUtils.isEmpty(phrase.getScriptContent())) {
            mSelectedPhrase = phrase;
            tvPhrase.setText(phrase.getScriptContent());
            // Dark text marks a real phrase, as opposed to the grey hint color set by resetToHint.
            tvPhrase.setTextColor(ContextCompat.getColor(getContext(), R.color.color0A0A0A));
        }
    }

    /**
     * 重置为提示文本
     */
    public void resetToHint() {
        // Clearing the selection disables fling switching and makes click callbacks report null.
        mSelectedPhrase = null;
        tvPhrase.setText("捎句话，更好谈");
        tvPhrase.setTextColor(ContextCompat.getColor(getContext(), R.color.colorCCCCCC));
    }

    /**
     * 获取当前选中话术的索引
     */
    private int getCurrentPhraseIndex() {
        // Entries are compared by script id, not by object, so an entry in a new list with the
        // same id still matches.
        if (mPhrasesList == null || mSelectedPhrase == null) {
            return -1;
        }
        
        // Linear scan that returns the first match; with duplicate ids the first one wins.
        for (int i = 0; i < mPhrasesList.size(); i++) {
            if (Objects.equals(mPhrasesList.get(i).getScriptId(), mSelectedPhrase.getScriptId())) {
                return i;
            }
        }
        // -1 when the selection's id is not in the list; callers then skip the switch.
        return -1;
    }

    /**
     * 切换到下一个话术
     */
    private void switchToNextPhrase() {
        // Ignored while an animation runs, so a fling during the 400 ms swap is dropped rather
        // than queued.
        if (mPhrasesList == null || mPhrasesList.isEmpty() || isAnimating) {
            return;
        }
        
        int currentIndex = getCurrentPhraseIndex();
        if (currentIndex == -1) {
            return;
        }

        // Wraps from the last entry to the first: with 3 entries, index 2 goes to (2+1)%3 = 0.
        int nextIndex = (currentIndex + 1) % mPhrasesList.size();
        BargainCenterBuyerPhraseEntity nextPhrase = mPhrasesList.get(nextIndex);
        animatePhraseChange(nextPhrase, true);
    }

    /**
     * 切换到上一个话术
     */
    private void switchToPreviousPhrase() {
        if (mPhrasesList == null || mPhrasesList.isEmpty() || isAnimating) {
            return;
        }
        
        int currentIndex = getCurrentPhraseIndex();
        if (currentIndex == -1) {
            return;
        }

        // Adding size before the modulo keeps the result non-negative: index 0 of 3 gives
        // (0-1+3)%3 = 2.
        int previousIndex = (currentIndex - 1 + mPhrasesList.size()) % mPhrasesList.size();
        BargainCenterBuyerPhraseEntity previousPhrase = mPhrasesList.get(previousIndex);
        animatePhraseChange(previousPhrase, false);
    }

    // 动画标志
    private boolean isAnimating = false;

    /**
     * 执行话术切换动画
     */
    private void animatePhraseChange(BargainCenterBuyerPhraseEntity newPhrase, boolean isScrollUp) {
        if (newPhrase == null || isAnimating) {
            return;
        }
        
        // Set before the animation starts, so the switch methods reject any fling that arrives
        // mid-animation.
        isAnimating = true;
        // 获取文本高度用于动画
        float textHeight = tvPhrase.getHeight();
        // 创建文本切换动画
        tvPhrase.animate()
                .translationY(isScrollUp ? -textHeight : textHeight)
                .alpha(0f)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    // Runs after the exit animation, while the old text is transparent and off to
                    // one side, so the swap itself is not seen.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 更新文本内容
                        mSelectedPhrase = newPhrase;
                        // With a height of 40, an upward swipe moves the text from 0 to -40, jumps
                        // it to +40, then slides it back to 0, so it reads as scrolling up.
                        tvPhrase.setText(newPhrase.getScriptContent());
                        tvPhrase.setTextColor(ContextCompat.getColor(getContext(), R.color.color000000));
                        // 重置位置（从另一侧进入）
                        tvPhrase.setTranslationY(isScrollUp ? textHeight : -textHeight);
                        // 进入动画
                        tvPhrase.animate()
                                .translationY(0f)
                                .alpha(1f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new DecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Switching is allowed again only once the new text is
                                        // fully in place.
                                        isAnimating = false;
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * 获取当前选中的话术
     */
    public BargainCenterBuyerPhraseEntity getSelectedPhrase() {
        return mSelectedPhrase;
    }

    /**
     * 获取话术列表
     */
    public List<BargainCenterBuyerPhraseEntity> getPhrasesList() {
        // Returns the same list instance that was passed in, not a copy.
        return mPhrasesList;
    }

    /**
     * 设置点击监听器
     */
    public void setOnPhraseClickListener(OnPhraseClickListener listener) {
        // Replaces any earlier listener; null removes it.
        mClickListener = listener;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清理动画
        if (tvPhrase != null) {
            // Stops any swap that is still running before the view leaves the window.
            tvPhrase.animate().cancel();
            tvPhrase.clearAnimation();
        }
        // 清理监听器
        mClickListener = null;
        // 清理数据
        mPhrasesList = null;
        // After detach the list and listener are gone, so a reattached view keeps its old text but
        // ignores flings and taps until setPhrasesList and setOnPhraseClickListener are called
        // again.
        mSelectedPhrase = null;
    }
}
