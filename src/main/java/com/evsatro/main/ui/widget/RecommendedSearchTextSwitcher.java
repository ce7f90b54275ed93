/*
 * Shows one entry of a string list at a time and moves to the next every delayTime milliseconds,
 * wrapping around, with a 1-second fade-and-slide transition. setTexts stores the list, but
 * nothing changes on screen until create() runs. create() returns to the first entry and shows it;
 * for two or more entries it also builds the animations from the view's height and starts the
 * timer. A Handler runnable reposts itself after each switch, so the cycle runs until stop()
 * removes it. Entries of the form "id,text" are split, and callers read the shown entry's parts
 * through getCurrentId and getCurrentText.
 */
package com.evsatro.main.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import androidx.core.content.ContextCompat;

import com.evsatro.main.R;
import com.evsatro.res.textView.MediumFontTextView;

import java.util.List;

public class RecommendedSearchTextSwitcher extends TextSwitcher {

    /**
     * Each transition runs for 1000 ms, so with the default 3000 ms delay a new entry animates for
     * 1 s and then rests for about 2 s.
     */
    private static final int DURATION = 1000;
    private AnimationSet InAnimationSet, OutAnimationSet;
    private List<String> texts;
    private long delayTime = 3000L;
    private long currentId;
    private String currentText;
    /**
     * Index into texts of the entry on screen.
     */
    private int marker;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    private final Handler handler = new Handler();
    private final Runnable task = new Runnable() {
        public void run() {
            nextView();
            handler.postDelayed(task, delayTime);
        }
    };

    public RecommendedSearchTextSwitcher(Context context) {
        this(context, null);
    }

    public RecommendedSearchTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory makes both child views the switcher alternates between, each in the same
        // gray color at 14dip.
        setFactory(() -> {
            MediumFontTextView textView = new MediumFontTextView(context, null);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            return textView;
        });
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public List<String> getTexts() {
        return texts;
    }

    public void start() {
        stop();
        // Removing any pending task first keeps repeated start calls from running two loops at
        // once.
        handler.postDelayed(task, delayTime);
    }

    /**
     * Only cancels the pending task. The shown text stays, so start() keeps the current entry
     * for a full delayTime.
     */
    public void stop() {
        handler.removeCallbacks(task);
    }

    public int getMarker() {
        return marker;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public long getCurrentId() {
        return currentId;
    }

    public String getCurrentText() {
        return currentText;
    }

    public void create() {
        // Reset before the empty check, so even an empty list leaves the index at 0.
        marker = 0;
        if (texts == null || texts.isEmpty()) {
            Log.w("TextSwitcherAnimation", "texts is null");
            return;
        }
        fillText();
        if (texts.size() == 1) {
            return;
        }
        createAnimation();
        // Attached after fillText, so the first entry appears without animating and only
        // timer-driven switches animate.
        this.setInAnimation(InAnimationSet);
        this.setOutAnimation(OutAnimationSet);
        start();
    }


    private void createAnimation() {
        try {
            int height = this.getHeight();
            if (height <= 0) {
                // Before layout the height is 0, so the view measures itself unconstrained; with a
                // measured height of 40px, new text slides up from 40 to 0 while old text moves
                // from 0 to -40.
                this.measure(0, 0);
                height = this.getMeasuredHeight();
            }
            InAnimationSet = new AnimationSet(true);
            OutAnimationSet = new AnimationSet(true);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            TranslateAnimation slideIn = new TranslateAnimation(
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, 0,
                    TranslateAnimation.ABSOLUTE, height,
                    TranslateAnimation.ABSOLUTE, 0
            );
            InAnimationSet.addAnimation(fadeIn);
            InAnimationSet.addAnimation(slideIn);
            InAnimationSet.setDuration(DURATION);
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            TranslateAnimation slideOut = new TranslateAnimation(
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, 0,
                    TranslateAnimation.ABSOLUTE, 0,
                    TranslateAnimation.ABSOLUTE, -height
            );
            OutAnimationSet.addAnimation(fadeOut);
            OutAnimationSet.addAnimation(slideOut);
            OutAnimationSet.setDuration(DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void nextView() {
        if (texts == null || texts.isEmpty()) {
            return;
        }
        // With three entries the index goes 0, 1, 2, 0.
        marker = (1 + marker) % texts.size();
        fillText();
    }

    private void fillText() {
        try {
            String text = texts.get(marker);
            // For "id,text", the part before the first comma must parse as a long and everything
            // after it is the text. If it doesn't parse, nothing changes. Plain entries have no
            // id, so currentId goes back to its initial 0.
            if (text.contains(",")) {
                // Limit 2 keeps later commas in the text: "12,a,b" gives id 12 and text "a,b".
                String[] split = text.split(",", 2);
                currentId = Long.parseLong(split[0]);
                currentText = split[1];
                setText(currentText);
            } else {
                currentText = text;
                currentId = 0L;
                setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
