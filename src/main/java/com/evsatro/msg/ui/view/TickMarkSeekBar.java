/*
 * Draws a price scale under a seek bar whose progress runs from 0 to the gap between a floor of
 * 70% of a maximum price and that maximum. setupPriceTickMarks works out the bounds and the step
 * unit, builds the list of prices with generateSteps, and stores one TickMark per price. The end
 * marks are labelled with their prices, and the marks nearest 85%, 90% and 95% get discount text.
 * onDraw paints the marks before the normal seek bar, and a progress value maps back to a price by
 * adding it to the floor.
 */
package com.evsatro.msg.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.evsatro.core.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持字符串标签的自定义刻度SeekBar组件
 */
public class TickMarkSeekBar extends AppCompatSeekBar {

    /**
     * One mark on the scale: value is its price, visualProgress is its evenly spaced drawing
     * position, and actualProgress is the price's fraction of the progress range.
     */
    public static class TickMark {
        
        public TickMark(float visualProgress, float actualProgress, int value, String label, boolean hasLabel) {
            this.visualProgress = visualProgress;
            this.actualProgress = actualProgress;
            this.value = value;
            this.label = label;
            this.hasLabel = hasLabel;
        }

        /**
         * Index divided by size - 1, running from 0 at the first mark to 1 at the last.
         */
        public float visualProgress;
        /**
         * Equals (price - min) / range; drawing reads only visualProgress, so marks stay evenly
         * spaced even where the first gap is a partial unit.
         */
        public float actualProgress;
        public int value;
        public String label;
        public boolean hasLabel;
        
    }
    
    // 刻度相关
    private List<TickMark> tickMarks = new ArrayList<>();
    /**
     * Labelled marks are drawn twice as long as plain ones.
     */
    private int normalTickHeight = ConvertUtils.dp2px(4);
    private int labelTickHeight = ConvertUtils.dp2px(8);
    private int tickWidth = ConvertUtils.dp2px(1);
    /**
     * The 0x80 alpha makes both mark colors about half opaque.
     */
    private int tickColorLeft = Color.parseColor("#80CCCCCC"); // 左侧刻度颜色
    private int tickColorRight = Color.parseColor("#80FF6D72"); // 右侧刻度颜色
    // 标签相关
    private int labelTextSize = ConvertUtils.sp2px(12);
    private int labelColor = Color.parseColor("#999999");
    private int labelMarginTop = ConvertUtils.dp2px(4);
    // 画笔
    private Paint tickPaint;
    private Paint labelTickPaint;
    private TextPaint labelPaint;
    // 价格相关
    private double minPrice;
    private double maxPrice;
    /**
     * Stays -1 when no mark lands near 90%, which leaves only the first mark grey.
     */
    private int discount90Index = -1; // 9折刻度的索引，用于区分刻度颜色
    // 刻度区域边距（用于对齐滑块）
    private int tickAreaPaddingLeft;
    /**
     * Horizontal span of the marks; it defaults to the view padding read at construction and
     * changes afterwards only through setTickAreaPadding.
     */
    private int tickAreaPaddingRight;

    public TickMarkSeekBar(Context context) {
        super(context);
        init();
    }

    public TickMarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TickMarkSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 初始化边距（与滑块边距一致）
        tickAreaPaddingLeft = getPaddingLeft();
        tickAreaPaddingRight = getPaddingRight();
        
        // 刻度画笔
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(tickWidth);

        // 标签刻度画笔
        labelTickPaint = new Paint();
        labelTickPaint.setAntiAlias(true);
        labelTickPaint.setStrokeWidth(tickWidth);
        
        // 标签画笔
        labelPaint = new TextPaint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 生成刻度值列表
     * @param minPrice 最小值
     * @param maxPrice 最大值
     * @param unit 刻度单位
     * @return 刻度值列表，包含最小值、最大值和所有单位的倍数
     */
    private List<Integer> generateSteps(int minPrice, int maxPrice, int unit) {
        List<Integer> steps = new ArrayList<>();
        
        // 1. 添加最小值（如果不是单位的倍数）
        if (minPrice % unit != 0) {
            steps.add(minPrice);
            // 从下一个单位的倍数开始
            minPrice = minPrice + (unit - minPrice % unit);
        }
        
        // 2. 添加从minPrice到maxPrice的所有单位倍数
        for (int i = minPrice; i < maxPrice; i += unit) {
            steps.add(i);
        }
        
        // 3. 添加最大值（如果列表末尾还不是最大值）
        if (steps.isEmpty() || steps.get(steps.size() - 1) != maxPrice) {
            steps.add(maxPrice);
        }
        
        return steps;
    }

    /**
     * 设置竞价相关的刻度
     */
    public void setupPriceTickMarks(double maxPrice) {
        // The floor is 70% of the maximum, rounded up to a whole price: 1000 gives 700, and 999.5
        // gives 700 and 1000.
        this.minPrice = (int) Math.ceil(maxPrice * 0.7);
        this.maxPrice = (int) Math.ceil(maxPrice);
        int range = (int) (this.maxPrice - this.minPrice);
        // 设置进度范围：0 到 range
        setMax(range);
        // The unit is chosen from the raw argument before rounding; 1000 gives 5.
        int unit = getUnit(maxPrice);
        
        // 生成特殊刻度
        List<Integer> mList = generateSteps((int) this.minPrice, (int) this.maxPrice, unit);
        
        tickMarks.clear();
        // Reset so that an index from an earlier call cannot color the new scale.
        discount90Index = -1;
        // 计算刻度点
        double discount85Price = this.maxPrice * 0.85;  // 8.5折
        double discount90Price = this.maxPrice * 0.9;   // 9折
        double discount95Price = this.maxPrice * 0.95;  // 9.5折
        int size = mList.size();
        // For 700 to 1000 in steps of 5 there are 61 marks, with 850 at index 30, 900 at 40 and
        // 950 at 50.
        for (int i = 0; i < size; i++) {
            int price = mList.get(i);
            // 视觉位置（均匀分布）
            float visualProgress = (float) i / (size - 1);
            // 实际进度位置（基于价格值）
            float actualProgress = (float) (price - this.minPrice) / range;
            
            String label = null;
            boolean hasLabel = false;
            // 第一个和最后一个刻度：显示实际值
            if (i == 0 || i == size - 1) {
                label = "¥" + price;
                hasLabel = true;
            } else {
                // 判断是否是特殊位置
                if (Math.abs(price - discount85Price) <= unit / 2.0) {
                    label = "8.5折";
                    hasLabel = true;
                } else if (Math.abs(price - discount90Price) <= unit / 2.0) {
                    // If several marks fall within the tolerance, the last one is kept.
                    discount90Index = i;
                    label = "9折";
                    hasLabel = true;
                } else if (Math.abs(price - discount95Price) <= unit / 2.0) {
                    label = "9.5折";
                    hasLabel = true;
                }
            }
            
            tickMarks.add(new TickMark(visualProgress, actualProgress, price, label, hasLabel));
        }
        
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // 先绘制刻度，再绘制seekbar
        drawTickMarks_2(canvas);
        // Drawn after the marks, so the track and thumb paint over any overlap.
        super.onDraw(canvas);
    }

    /**
     * 绘制刻度及标签
     */
    private void drawTickMarks_2(Canvas canvas) {
        if (tickMarks.isEmpty()) {
            return;
        }
        
        int width = getWidth();
        int tickAreaWidth = width - tickAreaPaddingLeft - tickAreaPaddingRight;
        float tickMaxHeight = ConvertUtils.dp2px(8);
        // 刻度绘制的基准线位置
        float seekBarCenterY = (getHeight() - getPaddingBottom() - tickMaxHeight) / 2f + tickMaxHeight;
        
        for (int i = 0; i < tickMarks.size(); i++) {
            TickMark tick = tickMarks.get(i);
            // 使用视觉位置来均匀分布刻度
            float x = tickAreaPaddingLeft + tickAreaWidth * tick.visualProgress;
            int tickHeight = tick.hasLabel ? labelTickHeight : normalTickHeight;
            // 刻度从基准线下方2dp处开始向下延伸tickHeight
            float tickTop = seekBarCenterY + ConvertUtils.dp2px(2);
            float tickBottom = tickTop + tickHeight;
            // 根据刻度索引判断颜色（9折刻度前两格及之前使用灰色，之后使用红色）
            int leftColorEndIndex = discount90Index >= 2 ? discount90Index - 2 : 0;
            if (i <= leftColorEndIndex) {
                tickPaint.setColor(tickColorLeft);
            } else {
                tickPaint.setColor(tickColorRight);
            }
            
            // 绘制刻度
            canvas.drawLine(x, tickTop, x, tickBottom, tickPaint);
            
            // 如果有标签，绘制标签
            if (tick.hasLabel && tick.label != null) {
                // 使用TextPaint的FontMetrics计算文字的实际边界
                Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();

                // fontMetrics.top is negative, so subtracting it moves the baseline down until the
                // top of the text sits labelMarginTop below the mark.
                float labelY = tickBottom + labelMarginTop - fontMetrics.top;

                // 绘制数字，确保不超出边界
                float textWidth = labelPaint.measureText(tick.label);
                float halfWidth = textWidth / 2f;
                // 计算文字的左右边界（以x为中心）
                float textLeft = x - halfWidth;
                float textRight = x + halfWidth;
                
                // 如果文字会超出左边界，则让文字左对齐到边界
                if (textLeft < 0) {
                    x = halfWidth;
                } else if (textRight > width) {
                    // 如果文字会超出右边界，则让文字右对齐到边界
                    x = width - halfWidth;
                }
                
                canvas.drawText(tick.label, x, labelY, labelPaint);
            }
        }
    }

    /**
     * 设置刻度区域边距（用于对齐滑块）
     * @param left 左边距（px）
     * @param right 右边距（px）
     */
    public void setTickAreaPadding(int left, int right) {
        // Lets callers line the marks up with the thumb's travel when that differs from the view
        // padding.
        this.tickAreaPaddingLeft = left;
        this.tickAreaPaddingRight = right;
        invalidate();
    }

    /**
     * 获取最小值
     */
    public double getMinPrice() {
        return minPrice;
    }

    /**
     * 获取最大值
     */
    public double getMaxPrice() {
        return maxPrice;
    }

    /**
     * 根据进度获取对应的价格
     * @param progress 进度值（0 到 max）
     * @return 价格
     */
    public int getPriceFromProgress(int progress) {
        // Reverses the progress offset: with a floor of 700, progress 150 gives 850. Before setup
        // the floor is 0, so the progress itself is returned.
        return (int) (minPrice + progress);
    }

    // 获取刻度单位
    private int getUnit(double maxPrice) {
        // The step size grows with each price band: 250 gets 1, 1000 falls in the 600 to 1500 band
        // and gets 5, and anything from 5000 up gets 50.
        if (maxPrice < 300) {
            return 1;
        } else  if (maxPrice < 600) {
            return 2;
        } else if (maxPrice < 1500) {
            return 5;
        } else if (maxPrice < 3000) {
            return 10;
        } else if (maxPrice < 5000) {
            return 20;
        } else {
            return 50;
        }
    }

}
