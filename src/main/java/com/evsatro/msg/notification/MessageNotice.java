/*
 * In-app banner view that inflates a notice layout, pads its top by the status-bar height, shows a
 * title and text, and opens the matching conversation when tapped. setContent fills the text and
 * attaches the slide-in animation. When that animation ends, the view waits duration ms, plays the
 * slide-out animation and then removes itself from its parent. Because the slide-in is set with
 * setAnimation rather than started, it runs when the view is first drawn after being attached, as
 * NoticeBuilder does.
 */
package com.evsatro.msg.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.msg.R;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Message;

public class MessageNotice extends LinearLayout {
    private RelativeLayout statusBar;
    private LinearLayout layoutNotice;
    private ShapeableImageView icon;
    private TextView title;
    private TextView message;
    /**
     * Milliseconds the banner stays fully shown after the slide-in ends before dismiss runs. With
     * 2000 the whole life is the slide-in time, plus two seconds, plus the slide-out time, plus
     * the 200 ms delay in destroy.
     */
    private long duration = 2000;
    /**
     * Message whose conversation a tap opens; it is null until setContent is called, and a tap
     * while it is null does nothing.
     */
    private Message rMessage;

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    public MessageNotice(Context context) {
        this(context, null);
    }

    public MessageNotice(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化布局
     *
     * @param context
     */
    private void initViews(Context context) {
        inflate(getContext(), R.layout.custom_notice, this);
        layoutNotice = this.findViewById(R.id.custom_notice_layout);

        // The bar's height is set to the status-bar height so the notice content starts below the
        // system status bar when the view sits at the top of a full-window container.
        statusBar = findViewById(R.id.custom_notice_layout_bar);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(context);
        statusBar.setLayoutParams(layoutParams);

        icon = this.findViewById(R.id.custom_notice_icon);
        title = this.findViewById(R.id.custom_notice_title);
        message = this.findViewById(R.id.custom_notice_message);

        // 点击事件
        layoutNotice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rMessage == null) {
                    return;
                }
                // Routes by the message's conversation type and target id, using the context
                // passed to the constructor, which is an Activity when built through
                // NoticeBuilder.
                RouteUtils.routeToConversationActivity(context, rMessage.getConversationType(), rMessage.getTargetId(), null);
            }
        });
    }

    /**
     * Must run before the view is shown, because it creates both animations and dismiss needs
     * slideOutAnimation to be non-null.
     */
    public void setContent(String title, String message, Message rMessage) {
        this.rMessage = rMessage;
        this.title.setText(title);
        this.message.setText(message);

        // start animation
        createInAnim();
        createOutAnim();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays children out from top 0 down to the notice layout's measured height whatever bounds
        // are offered, so the banner sits at the top of its parent at its content height.
        super.onLayout(changed, left, 0, right, layoutNotice.getMeasuredHeight());
    }

    /**
     * 入场动画
     */
    private void createInAnim() {
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The auto-dismiss timer starts only after the slide-in finishes. With duration
                // 2000, the slide-out begins two seconds after the banner has fully appeared.
                MessageNotice.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.setAnimation(slideInAnimation);

    }

    /**
     * 出场动画
     */
    private void createOutAnim() {
        // The listener set below is replaced in dismiss before this animation starts, so its empty
        // callbacks never run.
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 退出动画结束后，移除整个组件
     */
    private void dismiss() {
        // Swapping the listener here ties removal to the end of the slide-out.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                destroy();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.startAnimation(slideOutAnimation);
    }

    /**
     * 移除整个组件
     */
    private void destroy() {
        // Removal waits a further 200 ms, then checks for a parent and window attachment. A view
        // already removed, or one whose window has gone, is left alone.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = getParent();
                //判断父容器是否存在并且该组件是否被添加到父容器
                if (parent != null && isAttachedToWindow()) {
                    MessageNotice.this.clearAnimation();
                    ((ViewGroup) parent).removeView(MessageNotice.this);
                }
            }
        }, 200L);
    }
}
