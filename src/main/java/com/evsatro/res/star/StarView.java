/*
 * Shows a row of five tappable icons and keeps at most one of them marked as checked. Each icon's
 * checked state lives in its view tag as a Boolean. initTag clears all five tags, one tag is then
 * set to true, and setSelect repaints every icon from its tag. Taps are ignored while
 * itemViewClickable is false; otherwise they report the zero-based position to the registered
 * listener. initTags is a separate path that gives all five icons the same tag and paints them
 * with the two colors swapped.
 */
package com.evsatro.res.star;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.res.R;

public class StarView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView star_1, star_2, star_3, star_4, star_5;
    private Context context;
    private OnStarListener onStarListener;
    /**
     * A value of -1 means nothing is selected. This matches the state after init, where every tag
     * is false and all icons show their normal image.
     */
    private int index = -1;
    private boolean itemViewClickable = true;//item 是否可以点击

    public StarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Runs from every constructor. Inflating attaches the star_view layout to this view. The tags
     * must be set before setSelect, because setIconAndColor unboxes each tag as a Boolean and a
     * null tag would throw.
     */
    private void init() {
        rootView = inflate(context, R.layout.star_view, this);
        star_1 = rootView.findViewById(R.id.star_1);
        star_2 = rootView.findViewById(R.id.star_2);
        star_3 = rootView.findViewById(R.id.star_3);
        star_4 = rootView.findViewById(R.id.star_4);
        star_5 = rootView.findViewById(R.id.star_5);
        star_1.setOnClickListener(this);
        star_2.setOnClickListener(this);
        star_3.setOnClickListener(this);
        star_4.setOnClickListener(this);
        star_5.setOnClickListener(this);
        initTag();
        setSelect();
    }

    /**
     * Values 0 to 4 check one icon. Any other value, such as -1, still clears all tags and is
     * stored, so no icon shows as checked. Unlike a tap, this does not notify the listener.
     */
    public void setIndex(int i) {
        index = i;
        initTag();
        if (i == 0) {
            star_1.setTag(true);
        } else if (i == 1) {
            star_2.setTag(true);
        } else if (i == 2) {
            star_3.setTag(true);
        } else if (i == 3) {
            star_4.setTag(true);
        } else if (i == 4) {
            star_5.setTag(true);
        }
        setSelect();
    }

    @Override
    public void onClick(View v) {
        if (itemViewClickable) {
            // Clearing all tags first makes the tapped icon the only checked one. For example,
            // tapping star_3 sets index to 2, and star_1, star_2, star_4 and star_5 show their
            // normal images.
            initTag();
            int i = v.getId();
            if (i == R.id.star_1) {
                star_1.setTag(true);
                index = 0;
            } else if (i == R.id.star_2) {
                star_2.setTag(true);
                index = 1;
            } else if (i == R.id.star_3) {
                star_3.setTag(true);
                index = 2;
            } else if (i == R.id.star_4) {
                star_4.setTag(true);
                index = 3;
            } else if (i == R.id.star_5) {
                star_5.setTag(true);
                index = 4;

            }
            setSelect();
            // The listener is optional. It is called after the repaint, and also when the icon
            // that is already checked is tapped again.
            if (onStarListener != null) {
                onStarListener.onStar(index);
            }
        }

    }


    private void initTag() {
        star_1.setTag(false);
        star_2.setTag(false);
        star_3.setTag(false);
        star_4.setTag(false);
        star_5.setTag(false);
    }

    /**
     * Repaints all five icons, pairing each one with its own checked and normal images.
     */
    private void setSelect() {

        setIconAndColor(star_1, R.mipmap.icon_evaluate_1_checked, R.mipmap
                .icon_evaluate_1_normal);
        setIconAndColor(star_2, R.mipmap.icon_evaluate_2_checked, R.mipmap
                .icon_evaluate_2_normal);
        setIconAndColor(star_3, R.mipmap.icon_evaluate_3_checked, R.mipmap
                .icon_evaluate_3_normal);
        setIconAndColor(star_4, R.mipmap.icon_evaluate_4_checked, R.mipmap
                .icon_evaluate_4_normal);
        setIconAndColor(star_5, R.mipmap.icon_evaluate_5_checked, R.mipmap
                .icon_evaluate_5_normal);
    }

    /**
     * Checked icons get colorE60F0F text and unchecked icons get color999999 text. The bounds are
     * set to the drawable's minimum size because setCompoundDrawables uses the bounds the drawable
     * already has. The image is placed in the top slot, above the text.
     */
    private void setIconAndColor(TextView mView, int checkedId, int normalId) {
        Drawable drawable;
        if (((Boolean) mView.getTag())) {
            drawable = context.getResources().getDrawable(checkedId);//选中的图片
            mView.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        } else {
            drawable = context.getResources().getDrawable(normalId);//未选中的图片
            mView.setTextColor(context.getResources().getColor(R.color.color999999));
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Same as setIconAndColor except that the text colors are swapped: a checked image gets
     * color999999 text and a normal image gets colorE60F0F text.
     */
    private void setIconAndColorForTaskOrder(TextView mView, int checkedId, int normalId) {
        Drawable drawable;
        if (((Boolean) mView.getTag())) {
            drawable = context.getResources().getDrawable(checkedId);//选中的图片
            mView.setTextColor(context.getResources().getColor(R.color.color999999));
        } else {
            drawable = context.getResources().getDrawable(normalId);//未选中的图片
            mView.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Only gates taps; setIndex and initTags still change the icons while this flag is false.
     */
    public void setItemViewClickable(boolean flag) {
        this.itemViewClickable = flag;
    }

    //外部重设颜色，适用订单列表数据展示，可以根据情况选择调用
    public void initTags(boolean select) {
        // Gives all five tags the same value, so the icons show all checked or all normal. It
        // leaves index unchanged, and a later tap or setIndex repaints the icons with setSelect's
        // colors.
        star_1.setTag(select);
        star_2.setTag(select);
        star_3.setTag(select);
        star_4.setTag(select);
        star_5.setTag(select);
        setIconAndColorForTaskOrder(star_1, R.mipmap.icon_evaluate_1_checked, com.evsatro.res.R.mipmap.icon_evaluate_1_normal);
        setIconAndColorForTaskOrder(star_2, R.mipmap.icon_evaluate_2_checked, com.evsatro.res.R.mipmap.icon_evaluate_2_normal);
        setIconAndColorForTaskOrder(star_3, R.mipmap.icon_evaluate_3_checked, com.evsatro.res.R.mipmap.icon_evaluate_3_normal);
        setIconAndColorForTaskOrder(star_4, R.mipmap.icon_evaluate_4_checked, com.evsatro.res.R.mipmap.icon_evaluate_4_normal);
        setIconAndColorForTaskOrder(star_5, R.mipmap.icon_evaluate_5_checked, com.evsatro.res.R.mipmap.icon_evaluate_5_normal);
    }

    public void setOnStarListener(OnStarListener onStarListener) {
        this.onStarListener = onStarListener;
    }

    /**
     * onStar receives the tapped icon's position, from 0 for star_1 to 4 for star_5.
     */
    public interface OnStarListener {
        void onStar(int index);
    }
}
