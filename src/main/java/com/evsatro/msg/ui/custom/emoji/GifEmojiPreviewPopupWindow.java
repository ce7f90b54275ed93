/*
 * Shows a popup previewing a long-pressed custom emoji, with its main image and its name,
 * positioned against the item. The arrow background and horizontal offset are chosen by the item's
 * column in a four-column grid. Tapping the preview reports the item to the same listener as a
 * grid tap and then closes the popup. Each show through the six-argument overload is followed by a
 * circular reveal that grows from the anchor's centre.
 */
package com.evsatro.msg.ui.custom.emoji;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsatro.base.common.CustomEmojiItem;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.msg.R;
import com.evsatro.res.pop.BasePopupWindow;

/**
 * GIF表情长按预览弹窗
 */
public class GifEmojiPreviewPopupWindow extends BasePopupWindow {

    private FrameLayout sharpView; // 尖角视图容器
    private View llGifEmoji; // 预览主视图容器
    private ImageView ivGifEmoji; // 表情图片视图
    private TextView tvGifEmojiName; // 表情名称文字视图

    /**
     * 构造函数
     * @param context 上下文
     * @param width 弹窗宽度
     */
    public GifEmojiPreviewPopupWindow(Context context, int width) {
        // 加载预览视图布局
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_gif_emoji_preview, null);
        setContentView(contentView);

        // 设置弹窗尺寸和属性
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent background, so a touch outside the
        // popup closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // 初始化视图组件
        sharpView = contentView.findViewById(R.id.sharp_view);
        llGifEmoji = contentView.findViewById(R.id.ll_gif_emoji);
        ivGifEmoji = contentView.findViewById(R.id.iv_gif_emoji);
        tvGifEmojiName = contentView.findViewById(R.id.tv_gif_emoji_name);
    }

    /**
     * 显示弹窗
     * @param anchor 锚点视图
     * @param position 列表项位置
     * @param emojiItem 表情数据
     * @param listener 点击回调
     */
    public void showPop(
            View anchor,
            int position,
            CustomEmojiItem emojiItem,
            CustomEmojiAdapter.OnItemClickListener listener
    ) {
        // 加载表情数据
        Glide.with(ivGifEmoji).load(emojiItem.getUrl()).into(ivGifEmoji);
        tvGifEmojiName.setText(emojiItem.getName());

        // 设置点击事件
        llGifEmoji.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(emojiItem, position);
            }
            // Closes after reporting, whether or not a listener was given.
            dismiss();
        });

        // 根据列位置设置不同位置的弹窗
        int columnCount = 4; // 固定4列
        int backgroundcolor = R.mipmap.msg_bg_pop_center_gif_emoji_preview;
        // 水平对齐方式：0 居中，3 左列，4 右列
        int landingPoint = 0;
        int offsetX = 0;

        // Position 4 gives 4 % 4 = 0, the left column, which moves the popup 14 dp left. Position
        // 7 gives (7 + 1) % 4 = 0, the right column, which moves it 18 dp right. Position 5
        // matches neither and keeps the centred arrow with no offset.
        if (position % columnCount == 0){
            backgroundcolor = R.mipmap.msg_bg_pop_left_gif_emoji_preview;
            landingPoint = 3;
            offsetX = -ConvertUtils.dp2px(14f);
        }else if ((position+1) % columnCount == 0){
            backgroundcolor = R.mipmap.msg_bg_pop_right_gif_emoji_preview;
            landingPoint = 4;
            offsetX = ConvertUtils.dp2px(18f);
        }

        sharpView.setBackgroundResource(backgroundcolor);


        // 显示弹窗
        showOnAnchor(anchor, 1, landingPoint,offsetX , ConvertUtils.dp2px(8f));
    }

    @Override
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        //添加圆拉伸效果
        circularReveal(anchor);
    }

    /**
     *添加圆拉伸效果
     */
    private void circularReveal(View either) {
        View anchor = either;
        View contentView = getContentView();
        // Posted so it runs after the popup has been laid out and both views can report their
        // screen positions.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] cPos = new int[2];
                int[] anchorPos = new int[2];
                contentView.getLocationOnScreen(cPos);
                anchor.getLocationOnScreen(anchorPos);

                // Centre of the anchor in the content view's own coordinates; it can lie outside
                // the content's bounds.
                int cX = (anchorPos[0] - cPos[0]) + anchor.getWidth() / 2; // 动画中心点 X坐标
                int cY = (anchorPos[1] - cPos[1]) + anchor.getHeight() / 2;// 动画中心点 Y坐标

                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Radius to the farthest corner. Content of 420 x 300 px with centre (100, 350)
                // gives hypot(max(100, 320), max(350, -50)) = hypot(320, 350) ≈ 474 px, so the
                // circle ends up covering the whole view.
                float finalRadius = (float)Math.hypot(Math.max(cX, contentView.getMeasuredWidth() - cX),
                        Math.max(cY, contentView.getMeasuredHeight() - cY));

                Animator mAnimator = ViewAnimationUtils.createCircularReveal(contentView, cX, cY, 0, finalRadius);
                // The reveal grows from radius 0 over 300 ms.
                mAnimator.setDuration(300);
                mAnimator.start();
            }
        });
    }


}
