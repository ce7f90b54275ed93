/*
 * Shows a list of strings one at a time, sliding each new entry up while fading it in and pushing
 * the old one up and out. create() resets to the first entry, builds both animations from the view
 * height and starts a Handler loop. The loop's task calls nextView() every delayTime and reposts
 * itself until stop() removes it. The marker index is shared by nextView() and fillText(), and
 * entries of the form "id,text" update getCurrentId() and getCurrentText(). setTexts() must come
 * before create(), which reads the list.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evsatro.msg.R;

import java.util.List;

public class RebindLoopTextSwitcher extends TextSwitcher {
    private int marker;

    /**
     * Milliseconds between switches. With DURATION at 1000 ms, the default leaves each entry still
     * for about one second after its animation ends.
     */
    private long delayTime = 2000;
    private static final int DURATION = 1000;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * view, and task runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            nextView();
            // Reading delayTime on each repost lets setDelayTime() take effect from the next
            // switch without a restart.
            handler.postDelayed(this, RebindLoopTextSwitcher.this.delayTime);
        }
    };

    private AnimationSet InAnimationSet, OutAnimationSet;
    private List<String> texts;
    private long currentId;
    private String currentText;


    public RebindLoopTextSwitcher(Context context) {
        this(context, null);
    }

    public RebindLoopTextSwitcher(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RebindLoopTextSwitcher);
        // Read before the TypedArray is recycled and captured for the factory below. Text is
        // centred when the attribute is absent.
        final int gravity = typedArray.getInt(R.styleable.RebindLoopTextSwitcher_textGravity, Gravity.CENTER);
        typedArray.recycle();
        // The switcher asks this factory for each of its two child views, so both views that take
        // turns share this colour, the 12dip size and the gravity.
        setFactory(() -> {
            TextView textView = new TextView(context, null);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setGravity(gravity);
            return textView;
        });
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public List<String> getTexts() {
        return texts;
    }

    /**
     * 动画开始
     */
    public void start() {
        // stop() cancels any pending task before posting, so calling start() twice does not
        // double the switch rate. The current entry stays shown; the first timed switch
        // follows after delayTime.
        stop();
        handler.postDelayed(task, delayTime);
    }

    @Override
    public void reset() {
        // Replaces the switcher's own reset: it cancels the loop and advances one entry, leaving
        // the loop stopped until start() or create() runs.
        stop();
        nextView();
    }

    /**
     * 动画停止
     */
    public void stop() {
        handler.removeCallbacks(task);
    }

    /**
     * 当前View的数据标记
     */
    public int getMarker() {
        return marker;
    }

    /**
     * 设置切换时间
     */
    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 播放ID
     */
    public long getCurrentId() {
        return currentId;
    }

    /**
     * 播放文案
     */
    public String getCurrentText() {
        return currentText;
    }

    /**
     * 创建动画
     */
    public void create() {
        marker = 0;
        // An empty or null list leaves the shown text unchanged and posts nothing.
        if (texts == null || texts.isEmpty()) {
            Log.w("TextSwitcherAnimation", "texts is null");
            return;
        }
        //填入数据
        fillText();
        //不需要创建
        if (texts.size() == 1)
            return;

        // Animations are attached only after fillText() above, so on the first call the first
        // entry appears without sliding in.
        createAnimation();

        //入场动画
        setInAnimation(InAnimationSet);
        //出场动画
        setOutAnimation(OutAnimationSet);

        start();
    }

    private void createAnimation() {
        try {

            int height = getHeight();
            // Before layout getHeight() is 0. measure(0, 0) passes unspecified specs, so the
            // measured height comes from the text line's own size.
            if (height <= 0) {
                //临时计算宽高
                measure(0, 0);
                height = getMeasuredHeight();
            }

            InAnimationSet = new AnimationSet(true);
            OutAnimationSet = new AnimationSet(true);

            //动画：一次性创建，重复使用

            //入场动画:从下渐现，进入父视图
            AlphaAnimation inAlpha = new AlphaAnimation(0, 1);
            // With a height of 40 px, the new view moves from 40 px below into place while the old
            // one moves from 0 to -40, so each travels one full height in DURATION.
            TranslateAnimation inTranslate = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, height,
                    Animation.ABSOLUTE, 0
            );

            InAnimationSet.addAnimation(inAlpha);
            InAnimationSet.addAnimation(inTranslate);
            InAnimationSet.setDuration(DURATION);

            //出场动画：逐渐消失，离开父视图
            AlphaAnimation outAlpha = new AlphaAnimation(1, 0);
            TranslateAnimation outTranslate = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -height
            );

            OutAnimationSet.addAnimation(outAlpha);
            OutAnimationSet.addAnimation(outTranslate);
            OutAnimationSet.setDuration(DURATION);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void nextView() {
        if (texts == null || texts.isEmpty())
            return;
        // Pre-increment then modulo wraps the index: with 3 entries it goes 0, 1, 2, 0. If the
        // list shrank, for example marker 4 with size 3, it lands on (4+1)%3 = 2.
        marker = ++marker % texts.size();
        //填入数据
        fillText();
    }

    private void fillText() {
        try {
            String data = texts.get(marker);
            // "12,Hello" sets currentId to 12 and shows "Hello", while "12,a,b" shows "a". An
            // entry with no comma is shown as-is and leaves currentId and currentText unchanged.
            if (data.contains(",")) {
                String[] split = data.split(",");
                currentText = split[1];
                // currentText is assigned before parsing. A non-numeric id such as "x,Hello"
                // updates getCurrentText() but throws before setText(), leaving the view and
                // currentId unchanged; "12," splits into one part and throws at the index.
                currentId = Long.parseLong(split[0]);
                setText(currentText);
            } else {
                setText(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
