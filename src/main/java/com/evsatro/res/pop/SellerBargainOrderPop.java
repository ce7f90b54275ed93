/*
 * Shows a full-width sort menu with three rows and reports which one the user picks. The
 * constructor inflates the layout, highlights the row whose label equals the passed-in string, and
 * wires a click handler to each row. A click highlights that row, which also sets the numeric
 * type, then hands the row's label and type to PopContentSelect and dismisses. Every dismiss goes
 * through the override, which notifies PopClose. showDialog opens the menu under a given view and
 * stretches it to the bottom of the screen, while showOnAnchor adds a circular reveal centred on
 * the anchor.
 */
package com.evsatro.res.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.res.R;

public class SellerBargainOrderPop extends BasePopupWindow {

    Context context;
    String mSelectStr;
    PopContentSelect popContentSelect;
    PopClose popClose;
    TextView synthetic_sort;
    TextView time_sort;
    TextView price_sort;
    ImageView synthetic_sort_img;
    ImageView time_sort_img;
    ImageView price_sort_img;
    RelativeLayout rela_1;
    RelativeLayout rela_2;
    RelativeLayout rela_3;
    /**
     * Numeric sort code passed with each selection: 1, 2 or 3 for the first, second or third row.
     * Only changViewUI changes it, so it stays 1 when the initial string matches no row.
     */
    int type = 1;
    private Activity activity;

    public SellerBargainOrderPop(Activity mActivity, Context context, String mSelectStr, PopContentSelect popContentSelect, PopClose mPopClose) {
        this.context = context;
        this.popContentSelect = popContentSelect;
        this.popClose = mPopClose;
        this.mSelectStr = mSelectStr;
        this.activity = mActivity;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_seller_bargain_layout, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        setAnimationStyle(0);
        setFocusable(true);
        setOutsideTouchable(true);

        // Tapping the ll_bg view closes the menu, so the dismiss override also fires PopClose.
        view.findViewById(R.id.ll_bg).setOnClickListener(v -> {
                    if (isShowing()) {
                        dismiss();
                    }
                }

        );

        synthetic_sort = view.findViewById(R.id.synthetic_sort);
        time_sort = view.findViewById(R.id.time_sort);
        price_sort = view.findViewById(R.id.price_sort);

        synthetic_sort_img = view.findViewById(R.id.synthetic_sort_img);
        time_sort_img = view.findViewById(R.id.time_sort_img);
        price_sort_img = view.findViewById(R.id.price_sort_img);

        rela_1 = view.findViewById(R.id.rela_1);
        rela_2 = view.findViewById(R.id.rela_2);
        rela_3 = view.findViewById(R.id.rela_3);

        // The emptiness check also keeps a null string out of the switch, where it would throw a
        // NullPointerException. A string that matches none of the three cases leaves every row
        // unhighlighted, and type stays 1.
        if (!TextUtils.isEmpty(mSelectStr)) {
            switch (mSelectStr) {
                case "综合排序":
                    changViewUI(0);
                    break;
                case "报价时间最近":
                    changViewUI(1);
                    break;
                case "报价金额最高":
                    changViewUI(2);
                    break;
            }
        }

        // changViewUI runs first so that type already holds the new code when select reads it. The
        // label is taken from the TextView, so the callback receives whatever text the layout
        // shows.
        rela_1.setOnClickListener(v -> {
            changViewUI(0);
            this.mSelectStr = synthetic_sort.getText().toString();
            if (this.popContentSelect != null) {
                this.popContentSelect.select(this.mSelectStr, type);
            }
            dismiss();
        });
        rela_2.setOnClickListener(v -> {
            changViewUI(1);
            this.mSelectStr = time_sort.getText().toString();

            if (this.popContentSelect != null) {
                this.popContentSelect.select(this.mSelectStr, type);
            }
            dismiss();
        });
        rela_3.setOnClickListener(v -> {
            changViewUI(2);
            this.mSelectStr = price_sort.getText().toString();
            if (this.popContentSelect != null) {
                this.popContentSelect.select(this.mSelectStr, type);
            }
            dismiss();
        });
    }

    /**
     * Gives the chosen row the check image and the red colour, gives the other two no background
     * and the dark colour, and stores that row's type (pos 0 to 1, 1 to 2, 2 to 3). Any other pos
     * changes nothing.
     */
    private void changViewUI(int pos) {
        if (pos == 0) {
            synthetic_sort_img.setBackgroundResource(R.mipmap.single_check);
            time_sort_img.setBackground(null);
            price_sort_img.setBackground(null);

            synthetic_sort.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            time_sort.setTextColor(context.getResources().getColor(R.color.color333333));
            price_sort.setTextColor(context.getResources().getColor(R.color.color333333));
            type = 1;
        } else if (pos == 1) {
            synthetic_sort_img.setBackground(null);
            time_sort_img.setBackgroundResource(R.mipmap.single_check);
            price_sort_img.setBackground(null);

            synthetic_sort.setTextColor(context.getResources().getColor(R.color.color333333));
            time_sort.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            price_sort.setTextColor(context.getResources().getColor(R.color.color333333));
            type = 2;
        } else if (pos == 2) {
            synthetic_sort_img.setBackground(null);
            time_sort_img.setBackground(null);
            price_sort_img.setBackgroundResource(R.mipmap.single_check);

            synthetic_sort.setTextColor(context.getResources().getColor(R.color.color333333));
            time_sort.setTextColor(context.getResources().getColor(R.color.color333333));
            price_sort.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            type = 3;
        }

    }

    @Override
    public void showOnAnchor(View anchor, int xoff, int yoff, int gravity, int animStyle, boolean center) {
        super.showOnAnchor(anchor, xoff, yoff, gravity, animStyle, center);
        circularReveal(anchor);
    }

    /**
     * The work is posted to the content view so it runs after the popup is laid out; otherwise
     * both on-screen locations could still be unset.
     */
    private void circularReveal(View anchor) {
        View contentView = getContentView();
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] contentLocation = new int[2];
                int[] anchorLocation = new int[2];
                contentView.getLocationOnScreen(contentLocation);
                anchor.getLocationOnScreen(anchorLocation);

                Rect location = new Rect();

                // Turns the anchor's screen position into the content view's coordinates, because
                // the reveal centre must be relative to the view being revealed.
                location.left = anchorLocation[0] - contentLocation[0];
                location.top = anchorLocation[1] - contentLocation[1];
                location.right = location.left + anchor.getWidth();
                location.bottom = location.top + anchor.getHeight();

                int centerX = location.left + (location.right - location.left) / 2;
                int centerY = location.top + (location.bottom - location.top) / 2;

                // Measuring with spec 0 (UNSPECIFIED) gives the content's natural size, which is
                // used to find how far the reveal has to reach.
                contentView.measure(0, 0);

                // The radius reaches the farthest corner. Example: centre (100, -50) in a 1080x600
                // view gives max(100, 980) = 980 and max(-50, 650) = 650, so the radius is about
                // 1176.
                float maxRadiusX = Math.max(centerX, contentView.getMeasuredWidth() - centerX);
                float maxRadiusY = Math.max(centerY, contentView.getMeasuredHeight() - centerY);
                float finalRadius = (float) Math.hypot(maxRadiusX, maxRadiusY);

                Animator anim = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, finalRadius);

                anim.setDuration(300);
                anim.start();

            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();

        if (popClose != null) {
            popClose.close();
        }
    }

    /**
     * 展示view
     *
     * @param view
     */
    public void showDialog(View view) {
        // Acts as a toggle: calling it while the menu is showing closes it instead of opening it
        // again.
        if (isShowing()) {
            dismiss();
        } else {
            //获取控件的位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            //获取手机当前高度
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            if (manager != null) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(outMetrics);
                //设置pop的高度（剩下的高度占满）控件的位置
                int height = outMetrics.heightPixels;
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
                // The height fills the space from the bottom of the view to the bottom of the
                // screen, plus the status bar height. Example: a 2000 px screen, view top 300,
                // view height 100 and a 60 px status bar give 1660, and the menu is placed at y =
                // 400.
                int h = height - location[1] - view.getHeight() + statusBarHeight;
                setHeight(h);
                showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
            }
        }
    }


    /**
     * Called from dismiss each time the menu closes.
     */
    public interface PopClose {
        void close();
    }

    /**
     * pos carries the selected row's label text, not an index; type carries the code 1 to 3.
     */
    public interface PopContentSelect {
        void select(String pos, int type);
    }

}
