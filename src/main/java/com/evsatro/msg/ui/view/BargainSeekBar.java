/*
 * Draws a horizontal bargaining slider whose positions are indexes into a list of integer prices.
 * The prices run from the ceiling of 70% of an original price up to the ceiling of that price, in
 * steps whose size grows with the price. setupPriceRange must run first, because it builds
 * priceSteps and sets max, and every draw, hit test and conversion reads them. Each onDraw lays
 * out the track, the scale strip, the thumb and up to five labels, and records the thumb centre
 * and the label hit boxes that onTouchEvent later tests. A touch drags the thumb, animates it to a
 * tapped track point, or animates it to a tapped label and then reports that label; animator
 * callbacks finish each move, vibrate and run any pending callback.
 */
package com.evsatro.msg.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.msg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价SeekBar自定义控件
 */
public class BargainSeekBar extends View {
    
    // 动画时长（毫秒）
    private static final int ANIMATION_DURATION = 300;
    // 震动最小间隔（毫秒）
    private static final long VIBRATION_THROTTLE_MS = 100;
    
    // 图片资源
    private Bitmap trackBitmap;  // 轨道背景图片
    private Bitmap thumbBitmap;  // 滑块图片
    private Bitmap scaleBitmap;  // 刻度图片
    /**
     * Paint used only for the thumb, with anti-aliasing turned on in init; the track and scale
     * bitmaps are drawn with no paint.
     */
    private Paint thumbPaint;  // 滑块绘制画笔
    
    // 轨道相关
    private float trackTop = 0;
    private float trackBottom = 0;
    /**
     * Height of the track strip in pixels; onDraw centres it vertically inside the thumb's height,
     * so the thumb bitmap is drawn over the middle of it.
     */
    private static final int TRACK_HEIGHT = ConvertUtils.dp2px(8);
    
    // 刻度图片相关
    private static final int SCALE_IMAGE_MARGIN_TOP = ConvertUtils.dp2px(12);  // 刻度图片与轨道的间距
    
    // 文字相关
    private TextPaint discountTextPaint;  // 折扣文字画笔
    private TextPaint priceTextPaint;  // 价格文字画笔
    private static final int TEXT_SIZE = ConvertUtils.sp2px(11);  // 文字大小 11sp
    private static final int TEXT_MARGIN_TOP = ConvertUtils.dp2px(4);  // 文字与刻度的间距
    /**
     * Padding added on the left and right of a label's measured text box when its hit box is
     * recorded, so taps just outside the glyphs still count.
     */
    private static final int LABEL_CLICK_PADDING = ConvertUtils.dp2px(4);  // 点击区域扩展范围
    /**
     * Extends a label's hit box below its text, further than LABEL_CLICK_PADDING does, reaching
     * into the bottom padding that onMeasure reserves.
     */
    private static final int LABEL_CLICK_PADDING_BOTTOM = ConvertUtils.dp2px(12);  // 文字标签点击区域底部扩展范围（更大）
    /**
     * Added to the thumb's half width and half height in isPointInThumb, so a touch up to this far
     * outside the bitmap still starts a drag.
     */
    private static final int THUMB_TOUCH_PADDING = ConvertUtils.dp2px(8);  // 滑块触摸区域扩展范围
    
    // 文字颜色
    private static final int DISCOUNT_TEXT_COLOR_LEFT = Color.parseColor("#999999");  // 左侧文字颜色
    /**
     * Used for the max price and for the 9 and 9.5 discount labels; the left colour is used for
     * the min price and the 8.5 label.
     */
    private static final int DISCOUNT_TEXT_COLOR_RIGHT = Color.parseColor("#0A0A0A");  // 右侧文字颜色
    
    /**
     * Track edges, recomputed in every onDraw to span the full view width; isPointOnTrack reads
     * the values left by the last draw.
     */
    private float trackLeft = 0;
    private float trackRight = 0;
    
    // 变量
    private double originalPrice = 0;  // 原价
    /**
     * Holds an integer value in a double: setupPriceRange stores the ceiling of 70% of the
     * original price here, and that value becomes the first step.
     */
    private double minPrice = 0;  // 最小价格（原价的70%）
    /**
     * Ceiling of the original price and the last step; setPrice clamps requests into the range
     * from minPrice to maxPrice.
     */
    private double maxPrice = 0;  // 最大价格（原价）
    /**
     * Step size chosen by getUnit from the original price; findClosestPrice also uses half of it
     * as its matching tolerance.
     */
    private int unit;  // 阶梯单位（元）
    /**
     * Index into priceSteps, not a price; getCurrentPrice maps it back through
     * getPriceFromProgress.
     */
    private int progress = 0;  // 进度值（索引）
    /**
     * Fractional index written by the animator's update listener; onDraw uses it instead of
     * progress only while progressAnimator is running, so the thumb glides between steps.
     */
    private float animatedProgress = 0;  // 动画中的进度值（用于平滑动画）
    /**
     * Ascending step prices built by generateSteps; index 0 holds the min price and the last index
     * holds the max price.
     */
    private List<Integer> priceSteps = new ArrayList<>();  // 价格阶梯列表（包含起点和终点）
    /**
     * Highest valid index, set to priceSteps.size() - 1 by setupPriceRange; at 0 the thumb stays
     * at the left end, and updateProgress and animateToPosition do nothing.
     */
    private int max = 100;  // 最大进度（阶梯数量-1）
    private OnSeekBarChangeListener listener;
    private OnLabelClickListener labelClickListener;  // 点击回调
    /**
     * True only between an ACTION_DOWN on the thumb and the following ACTION_UP or ACTION_CANCEL;
     * while it is set, moves go to updateProgress.
     */
    private boolean isDragging = false;
    /**
     * Half the scaled thumb width; the thumb centre ranges from thumbHalfWidth to width -
     * thumbHalfWidth, so the bitmap stays inside the view.
     */
    private float thumbHalfWidth;
    /**
     * Written by onDraw and read by isPointInThumb, so thumb hit tests use the position from the
     * last draw.
     */
    private float thumbX;  // 滑块中心X坐标
    private float thumbY;  // 滑块中心Y坐标
    
    // 动画相关
    private ValueAnimator progressAnimator;  // 进度动画
    /**
     * Label-click callback armed on ACTION_UP and run once by onAnimationEnd; it is cleared when
     * the animation is cancelled, when the view detaches, or when the finger lifts outside the
     * touched label.
     */
    private Runnable pendingLabelClickCallback;  // 待执行的点击回调
    
    // 点击区域信息
    private static class LabelClickArea {
        /**
         * Hit box in view coordinates; findClickedLabelArea treats all four edges as inclusive.
         */
        float left, right, top, bottom;
        /**
         * Step price the label stands for; for a discount label this is the nearest step, not the
         * exact discounted price.
         */
        int price;
        String type; // "MIN", "MAX", "DISCOUNT_85", "DISCOUNT_90", "DISCOUNT_95"
    }
    /**
     * Label hit on ACTION_DOWN; while it is non-null the gesture counts as a label tap, and either
     * a move or the final up clears it.
     */
    private LabelClickArea clickedLabelArea = null;  // 当前点击的标签区域
    
    /**
     * Last index that triggered a vibration while dragging; setupPriceRange, setProgress and
     * finished animations reset it, so each new index is felt only once.
     */
    private int lastProgress = -1;
    private Vibrator vibrator;
    /**
     * Time in milliseconds of the last successful vibration, compared against
     * VIBRATION_THROTTLE_MS.
     */
    private long lastVibrationTime = 0;
    /**
     * Rebuilt from scratch on each onDraw in drawing order: min, max, then the discount labels.
     * findClickedLabelArea returns the first box that contains the point, so overlapping boxes
     * resolve in this order.
     */
    private List<LabelClickArea> labelClickAreas = new ArrayList<>();
    
    /**
     * 砍价SeekBar进度改变监听器
     */
    public interface OnSeekBarChangeListener {
        /**
         * Called from updateProgress on each index change while dragging, and once when an
         * animation started by a track or label tap ends.
         */
        void onProgressChanged(BargainSeekBar seekBar, int progress);
        /**
         * Called on ACTION_DOWN on the thumb, after the first updateProgress has already moved the
         * index.
         */
        void onStartTrackingTouch(BargainSeekBar seekBar);
        /**
         * Called when a thumb drag ends with ACTION_UP or ACTION_CANCEL.
         */
        void onStopTrackingTouch(BargainSeekBar seekBar);
    }
    
    /**
     * 刻度点击监听器
     */
    public interface OnLabelClickListener {
        /**
         * Receives the label's step price and its type string, which is MIN, MAX or a DISCOUNT_
         * value; it fires at once if the thumb is already at that index, otherwise when the move
         * animation ends.
         */
        void onLabelClick(int price, String type);
    }
    
    /**
     * Every constructor ends with init, which loads the bitmaps and paints that measuring and
     * drawing need.
     */
    public BargainSeekBar(Context context) {
        super(context);
        init();
    }
    
    public BargainSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public BargainSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    /**
     * Also called from onAttachedToWindow after a detach has recycled the bitmaps, so it must
     * rebuild everything onDetachedFromWindow releases; it leaves the progress and price state
     * untouched.
     */
    private void init() {
        // 加载轨道背景图片
        trackBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bargain_seekbar);
        
        // 加载并缩放滑块图片（42dp）
        Bitmap originalThumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bargain_circle);
        // The thumb is scaled to a square 42dp box whatever the resource's own size, and
        // thumbHalfWidth below is taken from this scaled bitmap.
        int thumbSize = ConvertUtils.dp2px(42);
        thumbBitmap = Bitmap.createScaledBitmap(originalThumbBitmap, thumbSize, thumbSize, true);
        // 如果原始 Bitmap 和缩放后的 Bitmap 不同，需要回收原始 Bitmap
        if (originalThumbBitmap != thumbBitmap) {
            originalThumbBitmap.recycle();
        }
        thumbHalfWidth = thumbBitmap.getWidth() / 2.0f;
        
        // 加载刻度图片
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bargain_scale);
        
        // 初始化画笔
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        
        // 初始化文字画笔
        discountTextPaint = new TextPaint();
        discountTextPaint.setAntiAlias(true);
        discountTextPaint.setTextSize(TEXT_SIZE);
        discountTextPaint.setTextAlign(Paint.Align.CENTER);
        
        priceTextPaint = new TextPaint();
        priceTextPaint.setAntiAlias(true);
        priceTextPaint.setTextSize(TEXT_SIZE);
        
        // 初始化震动器
        try {
            // If the lookup returns null or throws, vibrator stays null, and performHapticFeedback
            // then skips vibration.
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {
            // 忽略异常，震动功能不可用也不影响其他功能
        }
    }
    
    /**
     * 生成价格阶梯列表，只能用指定 unit 作为档位
     * 生成从起点到终点的所有阶梯值
     * @param start 起点值（最小价格）
     * @param end 终点值（最大价格）
     * @param unit 档位单位
     * @return 阶梯列表（包含起点和终点）
     */
    private List<Integer> generateSteps(int start, int end, int unit) {
        // Example: start 421, end 601, unit 5. Since 421 % 5 is 1, 421 is kept as an off-grid
        // first step and start moves to 425. The loop adds 425, 430 … 600, and because 600 is not
        // 601, 601 is appended, giving 38 steps.
        List<Integer> result = new ArrayList<>();
        int mod = start % unit;
        if (mod != 0) {
            result.add(start);
            start += unit - mod;
        }
        // The strict bound keeps end out of the loop, so it is added exactly once below even when
        // it lies on the grid; with end 600 the loop stops at 595.
        for (int i = start; i < end; i += unit) {
            result.add(i);
        }
        // When start equals end, the list ends up holding that single value, so later code can
        // read index 0.
        if (result.isEmpty() || result.get(result.size() - 1) != end) {
            result.add(end);
        }
        return result;
    }
    
    /**
     * 设置价格范围和初始数据
     * @param originalPrice 原价
     */
    public void setupPriceRange(double originalPrice) {
        // Example: originalPrice 199. Then 199 × 0.7 = 139.3, whose ceiling is 140; the max is 199
        // and the unit is 1, so the steps are 140 to 199, 60 entries, and max becomes 59.
        this.originalPrice = originalPrice;
        // 对最小和最大值向上取整
        double rawMinPrice = originalPrice * 0.7;
        this.minPrice = (int) Math.ceil(rawMinPrice);
        this.maxPrice = (int) Math.ceil(originalPrice);  // 强制向上取整，确保包含原价
        this.unit = getUnit(originalPrice);
        
        // 生成所有阶梯（包含起点和终点）
        priceSteps = generateSteps((int) minPrice, (int) maxPrice, unit);
        max = priceSteps.size() - 1;  // 进度范围是索引范围（0到 priceSteps.size()-1）
        progress = 0;  // 初始进度为0，对应minPrice
        animatedProgress = 0;
        // lastProgress matches the reset index, so the first drag step away from 0 vibrates.
        lastProgress = 0;
        // Only a redraw is needed, because onMeasure's height depends on the bitmaps and
        // constants, not on the prices.
        invalidate();
    }
    
    /**
     * 根据进度索引获取对应的价格
     * @param progressIndex 进度索引（0到 priceSteps.size()-1）
     * @return 对应的价格
     */
    public int getPriceFromProgress(int progressIndex) {
        // Empty or out-of-range requests fall back to minPrice cast to int instead of throwing.
        if (priceSteps.isEmpty() || progressIndex < 0 || progressIndex >= priceSteps.size()) {
            return (int) minPrice;
        }
        return priceSteps.get(progressIndex);
    }
    
    /**
     * 根据价格获取对应的进度索引
     * @param price 价格
     * @return 进度索引
     */
    public int getProgressFromPrice(int price) {
        if (priceSteps.isEmpty()) {
            return 0;
        }
        
        // 找到最接近的阶梯值的索引
        int closestIndex = 0;
        // Linear nearest-step scan; the strict < keeps the lower index on a tie, so with steps 421
        // and 425 a price of 423 maps to the index of 421.
        int minDiff = Math.abs(priceSteps.get(0) - price);
        
        for (int i = 1; i < priceSteps.size(); i++) {
            int diff = Math.abs(priceSteps.get(i) - price);
            if (diff < minDiff) {
                minDiff = diff;
                closestIndex = i;
            }
        }
        
        return closestIndex;
    }
    
    /**
     * 获取当前进度对应的价格
     * @return 当前价格
     */
    public int getCurrentPrice() {
        // While an animation runs this reports the rounded animated index, because the update
        // listener rewrites progress on every frame.
        return getPriceFromProgress(progress);
    }
    
    /**
     * Width comes from the spec size whatever the mode, and height is built from bitmap sizes and
     * constants, ignoring the height spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        
        // 计算高度：滑块高度 + 刻度图片高度 + 间距 + 文字高度 + 底部padding
        int thumbHeight = thumbBitmap != null ? thumbBitmap.getHeight() : ConvertUtils.dp2px(36);
        int scaleHeight = scaleBitmap != null ? scaleBitmap.getHeight() : ConvertUtils.dp2px(8);
        // 减少10dp
        int scaleOffset = Math.max(0, SCALE_IMAGE_MARGIN_TOP + scaleHeight - ConvertUtils.dp2px(10));
        int textHeight = TEXT_SIZE + TEXT_MARGIN_TOP;
        int bottomPadding = ConvertUtils.dp2px(12);
        // Example: with a 126 px thumb, a 30 px scaleOffset, a 33 px text size, a 12 px text
        // margin and 36 px of bottom padding, the view is 126 + 30 + 45 + 36 = 237 px tall.
        int height = thumbHeight + scaleOffset + textHeight + bottomPadding;
        
        setMeasuredDimension(width, height);
    }
    
    /**
     * Layout is recomputed on every draw from the current width and bitmap sizes. The track
     * bounds, thumbX, thumbY and the label hit boxes are kept for onTouchEvent until the next
     * draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // 清空点击区域列表
        labelClickAreas.clear();
        
        int width = getWidth();
        
        // 滑块图片高度
        int thumbHeight = thumbBitmap != null ? thumbBitmap.getHeight() : ConvertUtils.dp2px(36);
        
        // 刻度图片高度
        int scaleHeight = scaleBitmap != null ? scaleBitmap.getHeight() : ConvertUtils.dp2px(8);
        
        // 绘制轨道（作为滑块图片的底图）
        trackLeft = 0;
        trackRight = width;
        float trackWidth = trackRight - trackLeft;
        // Centres the 8dp track within the thumb's height, so the thumb image sits over the middle
        // of the strip.
        trackTop = (thumbHeight - TRACK_HEIGHT) / 2f;
        trackBottom = trackTop + TRACK_HEIGHT;
        
        // 绘制轨道背景图片
        if (trackBitmap != null) {
            // A null source rect stretches the whole bitmap onto the destination rect, so the
            // track and scale images scale to the view width.
            RectF trackRect = new RectF(trackLeft, trackTop, trackRight, trackBottom);
            canvas.drawBitmap(trackBitmap, null, trackRect, null);
        }
        
        // 绘制刻度图片（与轨道等宽）
        float scaleTop = trackBottom + SCALE_IMAGE_MARGIN_TOP;
        float scaleBottom = scaleTop + scaleHeight;
        if (scaleBitmap != null) {
            RectF scaleRect = new RectF(trackLeft, scaleTop, trackRight, scaleBottom);
            canvas.drawBitmap(scaleBitmap, null, scaleRect, null);
        }
        
        // 计算滑块位置：progress是索引，根据索引计算位置
        // 如果动画正在运行，使用动画中的进度值
        float currentProgress = (progressAnimator != null && progressAnimator.isRunning()) 
                ? animatedProgress 
                : (float) progress;
        // A single-step list, where max is 0, pins the thumb to the left end instead of dividing
        // by zero.
        float progressRatio = max > 0 ? currentProgress / (float) max : 0f;
        // Example: width 1080, thumbHalfWidth 63, max 59 and index 30 give 63 + 954 × 30/59 ≈
        // 548.1.
        thumbX = trackLeft + thumbHalfWidth + (trackWidth - thumbHalfWidth * 2) * progressRatio;
        thumbY = thumbHeight / 2f;
        
        // 绘制滑块
        if (thumbBitmap != null) {
            float left = thumbX - thumbHalfWidth;
            float top = thumbY - thumbBitmap.getHeight() / 2f;
            canvas.drawBitmap(thumbBitmap, left, top, thumbPaint);
        }
        
        // 绘制刻度图片下方的文字
        float textY = scaleBottom + TEXT_MARGIN_TOP;
        
        // 绘制对应左右下方刻度的价格
        drawPriceLabels(canvas, trackLeft, trackWidth, textY);
        
        // 绘制中间对应的折扣文字（8.5折、9折、9.5折）
        drawDiscountTexts(canvas, trackLeft, trackWidth, textY);
    }
    
    /**
     * 绘制对应左右下方刻度的价格
     */
    private void drawPriceLabels(Canvas canvas, float trackLeft, float trackWidth, float textY) {
        if (priceSteps.isEmpty()) {
            return;
        }
        
        // 计算baseline位置（使用Paint.FontMetrics来精确计算）
        Paint.FontMetrics metrics = priceTextPaint.getFontMetrics();
        // FontMetrics.top is negative, so subtracting it moves the baseline down until the tallest
        // glyph's top touches textY.
        float baseline = textY - metrics.top;
        
        // 计算对应滑块的位置（滑块的可用范围，考虑滑块宽度）
        float minThumbX = trackLeft + thumbHalfWidth;
        // Equals the thumb centre at ratio 1, so the max label sits under the thumb's right-most
        // position.
        float maxThumbX = trackLeft + thumbHalfWidth + (trackWidth - thumbHalfWidth * 2);
        
        // MIN值在左侧滑块正下方，MAX值在右侧滑块正下方
        // 只显示实际的最小值和最大值
        // MIN值：priceSteps的第一个值
        int minPriceValue = priceSteps.get(0);
        String minText = "¥" + minPriceValue;
        priceTextPaint.setColor(DISCOUNT_TEXT_COLOR_LEFT);
        priceTextPaint.setTextAlign(Paint.Align.CENTER);
        
        // 绘制MIN值（对应左侧滑块正下方）- 居中对齐
        float minPriceWidth = priceTextPaint.measureText(minText);
        canvas.drawText(minText, minThumbX, baseline, priceTextPaint);
        
        // 添加MIN值的点击区域
        float halfWidth = minPriceWidth / 2f;
        // The box covers the text width plus padding on both sides, and reaches from the font's
        // top to LABEL_CLICK_PADDING_BOTTOM below its bottom.
        addLabelClickArea(minThumbX - halfWidth - LABEL_CLICK_PADDING, 
                minThumbX + halfWidth + LABEL_CLICK_PADDING,
                baseline + metrics.top,
                baseline + metrics.bottom + LABEL_CLICK_PADDING_BOTTOM,
                minPriceValue, "MIN");
        
        // MAX值：priceSteps的最后一个值
        int maxPriceValue = priceSteps.get(priceSteps.size() - 1);
        String maxText = "¥" + maxPriceValue;
        priceTextPaint.setColor(DISCOUNT_TEXT_COLOR_RIGHT);
        priceTextPaint.setTextAlign(Paint.Align.CENTER);
        
        // 绘制MAX值（对应右侧滑块正下方）- 居中对齐
        float maxPriceWidth = priceTextPaint.measureText(maxText);
        canvas.drawText(maxText, maxThumbX, baseline, priceTextPaint);
        
        // 添加MAX值的点击区域
        halfWidth = maxPriceWidth / 2f;
        addLabelClickArea(maxThumbX - halfWidth - LABEL_CLICK_PADDING, 
                maxThumbX + halfWidth + LABEL_CLICK_PADDING,
                baseline + metrics.top - LABEL_CLICK_PADDING,
                baseline + metrics.bottom + LABEL_CLICK_PADDING_BOTTOM,
                maxPriceValue, "MAX");
    }
    
    /**
     * 绘制中间对应的折扣文字（8.5折、9折、9.5折）
     * 根据原价的折扣计算价格
     */
    private void drawDiscountTexts(Canvas canvas, float trackLeft, float trackWidth, float textY) {
        // Discount labels need a positive original price because their targets are fractions of
        // it; the min and max labels do not.
        if (priceSteps.isEmpty() || originalPrice <= 0) {
            return;
        }
        
        int width = getWidth();
        
        // 根据原价计算折扣对应的价格
        double price85 = Math.ceil(originalPrice * 0.85);  // 8.5折，向上取整
        double price90 = Math.ceil(originalPrice * 0.9);   // 9折，向上取整
        // Example: originalPrice 199 gives targets of 170 from 169.15, 180 from 179.1 and 190 from
        // 189.05, each rounded up.
        double price95 = Math.ceil(originalPrice * 0.95);  // 9.5折，向上取整
        
        // 绘制8.5折（对应8.5折的价格刻度）- 使用DISCOUNT_TEXT_COLOR_LEFT
        drawDiscountText(canvas, trackLeft, trackWidth, textY, width, price85, "8.5折", DISCOUNT_TEXT_COLOR_LEFT);
        
        // 绘制9折（对应9折的价格刻度）- 使用DISCOUNT_TEXT_COLOR_RIGHT
        drawDiscountText(canvas, trackLeft, trackWidth, textY, width, price90, "9折", DISCOUNT_TEXT_COLOR_RIGHT);
        
        // 绘制9.5折（对应9.5折的价格刻度）- 使用DISCOUNT_TEXT_COLOR_RIGHT
        drawDiscountText(canvas, trackLeft, trackWidth, textY, width, price95, "9.5折", DISCOUNT_TEXT_COLOR_RIGHT);
    }
    
    /**
     * 绘制单个折扣文字
     * @param canvas 画布
     * @param trackLeft 轨道左侧X坐标
     * @param trackWidth 轨道宽度
     * @param textY 文字Y坐标（顶部）
     * @param width 画布宽度
     * @param targetPrice 目标价格
     * @param discountText 折扣文字（如 "8.5折"）
     * @param textColor 文字颜色
     */
    private void drawDiscountText(Canvas canvas, float trackLeft, float trackWidth, float textY, 
                                  int width, double targetPrice, String discountText, int textColor) {
        // 找到最接近目标价格的价格刻度
        int closestPrice = findClosestPrice(targetPrice);
        // A target more than half a unit away from every step gets neither a label nor a hit box.
        if (closestPrice < 0) {
            return;  // 没有找到合适的价格刻度
        }
        
        // 找到该价格在priceSteps中的索引
        int priceIndex = priceSteps.indexOf(closestPrice);
        // closestPrice was taken from priceSteps, so this lookup succeeds whenever
        // findClosestPrice found a step.
        if (priceIndex < 0) {
            return;
        }
        
        // 计算该价格对应的位置
        float progressRatio = priceSteps.size() > 1 ? (float) priceIndex / (priceSteps.size() - 1) : 0f;
        // Places the label where the thumb centre would be at that index, using the same formula
        // as onDraw; for example, 170 is index 30 in 140 to 199, giving ratio 30/59.
        float thumbX = trackLeft + thumbHalfWidth + (trackWidth - thumbHalfWidth * 2) * progressRatio;
        
        // 设置文字颜色
        discountTextPaint.setColor(textColor);
        
        // 计算baseline位置（使用Paint.FontMetrics来精确计算）
        Paint.FontMetrics metrics = discountTextPaint.getFontMetrics();
        float baseline = textY - metrics.top;
        
        // 计算文字宽度，确保文字居中显示且不超出边界
        float textWidth = discountTextPaint.measureText(discountText);
        // The centre is clamped afterwards so the text stays between 0 and the view width; a
        // clamped label is then no longer exactly under its step.
        float textCenterX = thumbX;
        
        // 检查文字是否会超出左边界
        if (textCenterX - textWidth / 2 < 0) {
            // 如果超出左边界，调整到左边界内
            textCenterX = textWidth / 2;
        } else if (textCenterX + textWidth / 2 > width) {
            // 如果超出右边界，调整到右边界内
            textCenterX = width - textWidth / 2;
        }
        
        // 绘制文字（居中显示）
        canvas.drawText(discountText, textCenterX, baseline, discountTextPaint);
        
        // 添加折扣文字的点击区域
        float halfTextWidth = textWidth / 2f;
        // Only the three known texts map to a type; any other text would be drawn but get no hit
        // box.
        String type = getDiscountType(discountText);
        if (type != null) {
            addLabelClickArea(textCenterX - halfTextWidth - LABEL_CLICK_PADDING, 
                    textCenterX + halfTextWidth + LABEL_CLICK_PADDING,
                    baseline + metrics.top - LABEL_CLICK_PADDING,
                    baseline + metrics.bottom + LABEL_CLICK_PADDING_BOTTOM,
                    closestPrice, type);
        }
    }
    
    /**
     * 找到最接近目标价格的价格刻度值
     * @param targetPrice 目标价格
     * @return 最接近的价格刻度值，如果priceSteps为空或差距过大则返回-1
     */
    private int findClosestPrice(double targetPrice) {
        // Same nearest-step scan as getProgressFromPrice, but on a double target and returning the
        // price; on a tie it keeps the earlier, lower step.
        if (priceSteps.isEmpty()) {
            return -1;
        }
        
        int closestPrice = priceSteps.get(0);
        double minDiff = Math.abs(priceSteps.get(0) - targetPrice);
        
        for (int i = 1; i < priceSteps.size(); i++) {
            double diff = Math.abs(priceSteps.get(i) - targetPrice);
            if (diff < minDiff) {
                minDiff = diff;
                closestPrice = priceSteps.get(i);
            }
        }
        
        // 差距不超过单位的一半才算找到，否则返回-1
        if (minDiff <= unit / 2.0) {
            // Example: unit 5, steps 421, 425 … 600, 601 and target 511, the ceiling of 510.85;
            // step 510 is 1 away, which is within 2.5, so 510 is returned.
            return closestPrice;
        }
        
        return -1;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of the gesture is not delivered to this
        // view.
        if (!isEnabled()) {
            return false;
        }
        
        float x = event.getX();
        float y = event.getY();
        
        // getAction is not masked, so pointer actions from a second finger match no case and go to
        // the default handling.
        switch (event.getAction()) {
            // Label boxes are tested before the thumb, and the thumb before the track, because the
            // thumb covers part of the track.
            case MotionEvent.ACTION_DOWN:
                // 先检查是否点击了文字区域（优先级更高，因为文字区域更小）
                clickedLabelArea = findClickedLabelArea(x, y);
                if (clickedLabelArea != null) {
                    // 点击了文字区域，直接返回，不允许滑动
                    return true;
                }
                
                // 如果没有点击文字区域，再检查是否点击了滑块
                if (thumbBitmap != null && isPointInThumb(x, y)) {
                    // The first updateProgress moves the index to the touch x at once, so pressing
                    // to one side of the thumb's centre can shift it a step before any move.
                    isDragging = true;
                    updateProgress(x);
                    if (listener != null) {
                        listener.onStartTrackingTouch(this);
                    }
                    return true;
                }
                
                // 如果点击了轨道背景，使用动画移动（允许滑动）
                if (isPointOnTrack(x, y)) {
                    // Track taps animate instead of dragging; no start or stop tracking callbacks
                    // are sent, only onProgressChanged when the animation ends.
                    animateToPosition(x);
                    return true;
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    updateProgress(x);
                    return true;
                } else if (clickedLabelArea != null) {
                    // 发生移动，取消文字区域的点击
                    clickedLabelArea = null;
                    // Passing the move to View.onTouchEvent ends the label tap, and the following
                    // up finds clickedLabelArea null and falls through as well.
                    return super.onTouchEvent(event);
                }
                break;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the label here is harmless, because a label hit returns before the
                // thumb test and so a drag never sets it.
                if (isDragging) {
                    isDragging = false;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                    clickedLabelArea = null;
                    return true;
                } else if (clickedLabelArea != null) {
                    // 验证点击：检查弹起位置是否在同一个区域内
                    LabelClickArea currentArea = findClickedLabelArea(x, y);
                    // Identity comparison: the up point must fall in the very box object found on
                    // ACTION_DOWN, which stays in the list until the next onDraw rebuilds
                    // labelClickAreas.
                    if (currentArea != null && currentArea == clickedLabelArea) {
                        // 确认是点击事件，计算目标位置，先动画移动，然后再触发点击回调
                        final int targetProgress = getProgressFromPrice(clickedLabelArea.price);
                        // Stays null when no label listener is set, so the later assignment also
                        // clears any older pending callback.
                        Runnable labelClickCallback = null;
                        if (labelClickListener != null) {
                            // 保存价格和类型，避免在动画过程中被清空
                            final int savedPrice = clickedLabelArea.price;
                            // Copied into locals because clickedLabelArea is set to null right
                            // after this block, long before the animation ends.
                            final String savedType = clickedLabelArea.type;
                            
                            // 如果当前就在目标位置，立即触发回调
                            if (targetProgress == progress) {
                                // No movement is needed, so the callback fires at once and neither
                                // an animation nor onProgressChanged follows.
                                labelClickListener.onLabelClick(savedPrice, savedType);
                                pendingLabelClickCallback = null;
                                clickedLabelArea = null;
                                return true;
                            }
                            // 设置待执行的回调，动画结束后执行
                            labelClickCallback = () -> {
                                // The listener is checked again at run time because it may be
                                // replaced or removed during the 300 ms animation.
                                if (labelClickListener != null) {
                                    labelClickListener.onLabelClick(savedPrice, savedType);
                                }
                            };
                        }
                        // 使用动画移动到目标位置
                        animateToProgress(targetProgress, true);
                        // Set after the call, because cancelling a running animator there clears the
                        // pending callback.
                        pendingLabelClickCallback = labelClickCallback;
                    } else {
                        // 弹起位置不在同一个区域，取消回调
                        pendingLabelClickCallback = null;
                    }
                    // 无论是否触发回调，都清空状态
                    clickedLabelArea = null;
                    // 已正确处理文字区域的触摸事件
                    return true;
                }
                break;
        }
        // Touches that hit no target fall to View's default handling.
        return super.onTouchEvent(event);
    }
    
    /**
     * 查找点击的文字区域
     * @param x X坐标
     * @param y Y坐标
     * @return 点击的区域信息，如果没有点击任何区域则返回null
     */
    private LabelClickArea findClickedLabelArea(float x, float y) {
        // The first match wins, in labelClickAreas order: min, max, 8.5, 9, 9.5.
        for (LabelClickArea area : labelClickAreas) {
            if (x >= area.left && x <= area.right && y >= area.top && y <= area.bottom) {
                return area;
            }
        }
        return null;
    }
    
    /**
     * 检查点是否在滑块上（包含扩展的触摸区域）
     */
    private boolean isPointInThumb(float x, float y) {
        if (thumbBitmap == null) {
            return false;
        }
        float thumbHalfHeight = thumbBitmap.getHeight() / 2f;
        // 扩展触摸区域，提高触摸友好性
        float expandedWidth = thumbHalfWidth + THUMB_TOUCH_PADDING;
        float expandedHeight = thumbHalfHeight + THUMB_TOUCH_PADDING;
        // Rectangular test around the last drawn thumb centre; if 8dp is 24 px, a 126 px thumb
        // accepts points within 87 px of the centre on each axis.
        return Math.abs(x - thumbX) <= expandedWidth && Math.abs(y - thumbY) <= expandedHeight;
    }
    
    /**
     * 检查点是否在轨道上
     */
    private boolean isPointOnTrack(float x, float y) {
        boolean inHorizontalRange = x >= trackLeft && x <= trackRight;
        // 扩展垂直范围，提高触摸友好性
        float verticalPadding = ConvertUtils.dp2px(8);
        // The vertical band reaches 8dp above and below the thin track strip, and horizontally any
        // x across the view counts.
        boolean inVerticalRange = y >= trackTop - verticalPadding && 
                                  y <= trackBottom + verticalPadding;
        return inHorizontalRange && inVerticalRange;
    }
    
    /**
     * 添加标签点击区域
     * @param left 左边界
     * @param right 右边界
     * @param top 上边界
     * @param bottom 下边界
     * @param price 价格
     * @param type 类型
     */
    private void addLabelClickArea(float left, float right, float top, float bottom, int price, String type) {
        // Boxes are appended during onDraw and cleared only at the start of the next draw.
        LabelClickArea area = new LabelClickArea();
        area.left = left;
        area.right = right;
        area.top = top;
        area.bottom = bottom;
        area.price = price;
        area.type = type;
        labelClickAreas.add(area);
    }
    
    /**
     * 根据折扣文字获取折扣类型
     * @param discountText 折扣文字
     * @return 折扣类型
     */
    private String getDiscountType(String discountText) {
        // Maps each drawn discount text back to the type string passed to OnLabelClickListener.
        switch (discountText) {
            case "8.5折":
                return "DISCOUNT_85";
            case "9折":
                return "DISCOUNT_90";
            case "9.5折":
                return "DISCOUNT_95";
            default:
                return null;
        }
    }
    
    /**
     * Turns a touch x into the nearest step index by inverting onDraw's placement formula, using
     * the full view width, which is the track span onDraw sets.
     */
    private void updateProgress(float x) {
        if (max == 0) {
            return;
        }
        
        float width = getWidth();
        
        // 计算滑块可滑动的范围（考虑滑块宽度的一半）
        float minThumbX = thumbHalfWidth;
        float maxThumbX = width - thumbHalfWidth;
        float usableWidth = width - thumbHalfWidth * 2;
        
        // 限制x在可滑动范围内
        float clampedX = Math.max(minThumbX, Math.min(x, maxThumbX));
        
        // 计算进度
        float relativeX = clampedX - minThumbX;
        float ratio = relativeX / usableWidth;
        // Example: width 1080, thumbHalfWidth 63 and x 540 give (540 − 63)/954 = 0.5, and 0.5 × 59
        // = 29.5 rounds to 30.
        int newProgress = Math.round(ratio * max);
        // This extra clamp keeps the index within 0 and max whatever the ratio turns out to be.
        newProgress = Math.max(0, Math.min(newProgress, max));
        
        // Nothing happens while the finger stays within one step, so listener calls and vibration
        // happen once per index change.
        if (newProgress != progress) {
            progress = newProgress;
            // Keeps animatedProgress in step so a later animation starts from the dragged
            // position.
            animatedProgress = progress;  // 手动拖动时不使用动画
            invalidate();
            
            // 优化震动反馈：只在值真正改变时震动
            if (lastProgress != progress) {
                performHapticFeedback();
                lastProgress = progress;
            }
            
            if (listener != null) {
                listener.onProgressChanged(this, progress);
            }
        }
    }
    
    /**
     * 执行触觉反馈（优化震动频率控制）
     */
    private void performHapticFeedback() {
        // hasVibrator skips devices that have no vibration hardware.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        
        long currentTime = System.currentTimeMillis();
        // 限制震动频率，避免过于频繁
        if (currentTime - lastVibrationTime < VIBRATION_THROTTLE_MS) {
            // Example: during a fast drag, a step change 60 ms after the last buzz stays silent,
            // but the listener is still told about the step.
            return;
        }
        
        try {
            // API 26 and newer use a one-shot VibrationEffect and older versions use the
            // duration-only vibrate call; both request a 10 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(
                        10, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(vibrationEffect);
            } else {
                vibrator.vibrate(10);
            }
            // Updated only after the vibrate call returns, so a call that throws does not start a
            // throttle window.
            lastVibrationTime = currentTime;
        } catch (Exception e) {
            // 某些设备可能不支持震动，忽略异常
        }
    }
    
    /**
     * 设置进度（不会触发监听器）
     */
    public void setProgress(int newProgress) {
        // Jumps straight to the clamped index with no animation or listener call; an unchanged
        // value triggers no redraw.
        int clampedProgress = Math.max(0, Math.min(newProgress, max));
        if (progress != clampedProgress) {
            progress = clampedProgress;
            animatedProgress = clampedProgress;  // 立即更新，不使用动画
            lastProgress = clampedProgress;
            invalidate();
        }
    }
    
    /**
     * 使用动画设置进度
     * 用于点击刻度和点击轨道的场景
     */
    private void animateToProgress(int targetProgress, boolean triggerListener) {
        // Starts from animatedProgress when it is non-zero, otherwise from progress; outside an
        // animation both usually hold the same index, because most writers of progress also set
        // animatedProgress.
        float startProgress = (animatedProgress != 0) ? animatedProgress : progress;
        
        // 如果动画正在运行，使用当前的动画值作为起始值；目标相同则不需要重新启动动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            startProgress = animatedProgress;
            // A repeated tap on the same target lets the running animation finish instead of
            // restarting it.
            if (Math.abs(startProgress - targetProgress) < 0.01f) {
                return;  // 目标相同，不需要重新启动
            }
            // Cancelling runs onAnimationCancel, which clears pendingLabelClickCallback, and then
            // the old animator's onAnimationEnd, which sets progress to the old target and may
            // notify the listener; the new animation still starts from the value captured above.
            progressAnimator.cancel();
        }
        
        // 限制目标进度范围
        final int clampedTarget = Math.max(0, Math.min(targetProgress, max));
        
        // 如果目标就是当前进度，不需要动画
        if (Math.abs(startProgress - clampedTarget) < 0.01f) {
            return;
        }
        
        // 创建新的动画，从起始值开始
        progressAnimator = ValueAnimator.ofFloat(startProgress, (float) clampedTarget);
        // Lasts 300 ms and uses ValueAnimator's default interpolator.
        progressAnimator.setDuration(ANIMATION_DURATION);
        progressAnimator.addUpdateListener(animation -> {
            // Per frame, the fractional value drives onDraw and progress follows it rounded to the
            // nearest index, so getProgress and getCurrentPrice track the moving thumb; no
            // listener call or vibration happens per frame.
            animatedProgress = (Float) animation.getAnimatedValue();
            // 更新实际进度（用于监听器和震动反馈）
            int newProgress = Math.round(animatedProgress);
            if (progress != newProgress) {
                progress = newProgress;
            }
            invalidate();
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            // Snaps both index fields to the target, then notifies the listener, vibrates and runs
            // the pending label callback, in that order, so the label listener sees the new
            // progress.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束，确保进度准确
                progress = clampedTarget;
                animatedProgress = clampedTarget;
                lastProgress = clampedTarget;
                
                // 触发监听器
                if (listener != null && triggerListener) {
                    // Only animations started by a touch pass triggerListener as true; setPrice
                    // passes false.
                    listener.onProgressChanged(BargainSeekBar.this, progress);
                }
                
                // 震动反馈
                performHapticFeedback();
                
                // 执行待执行的回调
                if (pendingLabelClickCallback != null) {
                    pendingLabelClickCallback.run();
                    // Cleared after running so the callback fires at most once.
                    pendingLabelClickCallback = null;
                }
            }
            
            // Drops the fractional value back to the last rounded index; onAnimationEnd runs after
            // this.
            @Override
            public void onAnimationCancel(Animator animation) {
                // 动画被取消时，恢复动画值
                animatedProgress = progress;
                // 取消待执行的回调
                pendingLabelClickCallback = null;
            }
        });
        progressAnimator.start();
    }
    
    /**
     * 使用动画移动到指定位置（用于点击轨道）
     */
    private void animateToPosition(float x) {
        // Uses the same x-to-index mapping as updateProgress, but animates to the result instead
        // of jumping.
        if (max == 0) {
            return;
        }
        
        float width = getWidth();
        float minThumbX = thumbHalfWidth;
        float maxThumbX = width - thumbHalfWidth;
        float usableWidth = width - thumbHalfWidth * 2;
        
        float clampedX = Math.max(minThumbX, Math.min(x, maxThumbX));
        float relativeX = clampedX - minThumbX;
        float ratio = relativeX / usableWidth;
        // Example: in a 1080 px view with max 59, a tap at x 1000 gives (1000 − 63)/954 ≈ 0.982,
        // and × 59 ≈ 57.9, which rounds to index 58.
        int targetProgress = Math.round(ratio * max);
        targetProgress = Math.max(0, Math.min(targetProgress, max));
        
        // 使用动画移动到目标位置
        animateToProgress(targetProgress, true);
    }
    
    /**
     * 设置价格
     * @param price 价格值
     */
    public void setPrice(int price) {
        // 确保价格在有效范围内
        if (price < minPrice) {
            // Clamping first keeps the request within the stored bounds; outside them
            // getProgressFromPrice would pick the nearest end step anyway.
            price = (int) minPrice;
        } else if (price > maxPrice) {
            price = (int) maxPrice;
        }
        
        // 将价格转换为进度并使用动画移动
        int targetProgress = getProgressFromPrice(price);
        animateToProgress(targetProgress, false);  // 代码设置时不触发监听器
    }
    
    /**
     * 获取当前进度
     * @return 当前进度值
     */
    public int getProgress() {
        return progress;
    }
    
    /**
     * 设置最大进度值
     */
    public void setMax(int newMax) {
        // Changes only the index bound; priceSteps and the price fields keep the values set by
        // setupPriceRange.
        this.max = newMax;
        if (progress > max) {
            progress = max;
        }
        invalidate();
    }
    
    /**
     * 获取最大进度值
     */
    public int getMax() {
        return max;
    }
    
    /**
     * 获取最小价格
     */
    public double getMinPrice() {
        return minPrice;
    }
    
    /**
     * 获取最大价格
     */
    public double getMaxPrice() {
        return maxPrice;
    }
    
    /**
     * 获取阶梯单位
     */
    public int getUnit() {
        return unit;
    }
    
    /**
     * 获取价格阶梯列表
     */
    public List<Integer> getPriceSteps() {
        // Returns a copy, so callers cannot change the steps the bar draws and snaps to.
        return new ArrayList<>(priceSteps);
    }
    
    /**
     * 设置进度改变监听器
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }
    
    /**
     * 设置刻度点击监听器
     */
    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching released the bitmaps and the vibrator, so a reattached bar loads them again.
        if (trackBitmap == null) {
            // trackBitmap serves as the marker: onDetachedFromWindow nulls it after recycling, and
            // init reloads all three bitmaps, the paints and the vibrator.
            init();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        // 取消正在运行的动画
        if (progressAnimator != null) {
            // Cancelling fires onAnimationCancel and then onAnimationEnd, so the pending label
            // callback is dropped, but the progress listener may still receive the final index.
            progressAnimator.cancel();
            progressAnimator = null;
        }
        
        // 清理待执行的回调
        pendingLabelClickCallback = null;
        
        // 取消正在进行的震动，清理 Vibrator 引用
        if (vibrator != null && vibrator.hasVibrator()) {
            try {
                vibrator.cancel();
            } catch (Exception e) {
                // 忽略异常
            }
        }
        // Set to null even when cancel was skipped; init looks the vibrator up again when the view
        // is reattached.
        vibrator = null;
        
        // 回收资源
        if (trackBitmap != null && !trackBitmap.isRecycled()) {
            // Recycled bitmaps are set to null, so onMeasure uses its dp fallbacks and onDraw
            // skips them until init reloads them.
            trackBitmap.recycle();
            trackBitmap = null;
        }
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
        if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
            scaleBitmap.recycle();
            scaleBitmap = null;
        }
    }
    
    /**
     * 根据原价获取阶梯单位
     */
    private int getUnit(double originalPrice) {
        // The step size grows with the price: for example 199 gives 1, 601 gives 5, 3000 gives 20,
        // and 5000 or more gives 50.
        if (originalPrice < 300) return 1;
        if (originalPrice < 600) return 2;
        if (originalPrice < 1500) return 5;
        if (originalPrice < 3000) return 10;
        if (originalPrice < 5000) return 20;
        return 50;
    }
}
