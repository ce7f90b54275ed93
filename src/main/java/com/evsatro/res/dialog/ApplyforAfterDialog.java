/*
 * Bottom dialog for picking an after-sale question. It shows a goods summary (image, title, price,
 * quantity, SKU text and an optional script line) above a single-choice option list, and hands the
 * confirmed option to a listener. bindGoodsInfo and setTitle must be called before the first
 * show(), because onCreate reads those fields only once. The inner adapter and the confirm button
 * share mPosition and optionsList: tapping a row stores its index and redraws the list, and
 * confirm passes optionsList.get(mPosition) to the listener. setupDialogHeight shortens the list
 * when the content would exceed 85% of the screen height.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.manager.ResModuleHelper;

import java.util.ArrayList;
import java.util.List;

/*申请售后-筛选问题选项*/
public class ApplyforAfterDialog extends Dialog {

    private TextView dialog_picker_title;
    private RecyclerView dialog_picker_rv;
    private TypePickerAdapter typePickerAdapter;
    /**
     * Index into optionsList of the chosen option, where -1 means nothing has been chosen. The
     * adapter reads it to draw the selected icon, and the confirm button rejects -1.
     */
    private int mPosition = -1;
    private OnPickerListener onPickerListener;
    private Context mContext;
    private String title;
    //商品信息
    private TextView goods_title,goods_district_server,goods_price,goods_num,tv_robotScript;
    private ShapeableImageView goods_portrait;
    private TextView goods_skuTitle;
    private String goodsPrice,goodsImage,goodsTitle,skuTitle;
    private CharSequence goodsSimpleMessage;
    /**
     * goodsCatalogueId decides in onCreate whether the quantity text is shown.
     */
    private long  goodsCatalogueId,goodsNum;
    private ApplyForAfterQuestionEntity applyForAfterQuestionEntity;
    /**
     * Filled only by the two-argument constructor, and null with the one-argument one. Both the
     * adapter and the confirm handler index into it.
     */
    private List<ApplyForAfterQuestionEntity.Options> optionsList;

    public long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public CharSequence getGoodsSimpleMessage() {
        return goodsSimpleMessage;
    }

    public void setGoodsSimpleMessage(CharSequence goodsSimpleMessage) {
        this.goodsSimpleMessage = goodsSimpleMessage;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    /**
     * Leaves the entity and optionsList null. The list then has no rows, so confirm can only show
     * the choose-a-question prompt.
     */
    public ApplyforAfterDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
    }

    public ApplyforAfterDialog(@NonNull Context context, ApplyForAfterQuestionEntity applyForAfterQuestionEntity) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.applyForAfterQuestionEntity = applyForAfterQuestionEntity;
        if(optionsList == null){
            optionsList = new ArrayList<>();
        }
        optionsList.clear();
        // The dialog shows only the options present at construction, copied into its own list. A
        // null entity or an empty option list leaves the list empty.
        if(this.applyForAfterQuestionEntity != null && CollectionUtil.isNotEmpty(applyForAfterQuestionEntity.getOptions())){
            optionsList.addAll(applyForAfterQuestionEntity.getOptions());
        }
    }

    /**
     * Null or empty strings are stored as an empty string, so the text views and Glide always
     * receive a non-null value. Catalogue id and count are stored as given.
     */
    public void bindGoodsInfo(String picUrl, String price, String title, CharSequence goodsSimpleMessage,long goodsCatalogueId, long goodsNum, String skuTitle){
        setGoodsImage(!StringUtils.isNotEmpty(picUrl) ? "" : picUrl);
        setGoodsPrice(!StringUtils.isNotEmpty(price) ? "" : price);
        setGoodsTitle(!StringUtils.isNotEmpty(title) ? "" : title);
        setGoodsSimpleMessage(TextUtils.isEmpty(goodsSimpleMessage) ? "" : goodsSimpleMessage);
        setGoodsCatalogueId(goodsCatalogueId);
        setGoodsNum(goodsNum);
        setSkuTitle(!StringUtils.isNotEmpty(skuTitle) ? "" : skuTitle);
    }

    /**
     * Read once in onCreate. If StringUtils.isEmpty reports the title empty, the layout's own
     * title text stays.
     */
    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_for_after);
        Window w = getWindow();
        // Anchors the window to the bottom of the screen and stretches it to full width, with the
        // picker animation style.
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        w.setWindowAnimations(R.style.PickerAnim);
        dialog_picker_title = findViewById(R.id.dialog_picker_title);
        dialog_picker_rv = findViewById(R.id.dialog_picker_rv);
        //商品信息
        goods_title = findViewById(R.id.goods_title);
        goods_district_server = findViewById(R.id.goods_district_server);
        goods_price = findViewById(R.id.goods_price);
        goods_num = findViewById(R.id.goods_num);
        goods_portrait = findViewById(R.id.goods_portrait);
        tv_robotScript = findViewById(R.id.tv_robotScript);
        goods_skuTitle = findViewById(R.id.goods_skuTitle);

        // This layout manager allows vertical scrolling only while nested scrolling is enabled on
        // the list. Nested scrolling stays off unless setupDialogHeight shrinks the list, so by
        // default every row is laid out at full height and the list never scrolls on its own.
        dialog_picker_rv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return dialog_picker_rv.isNestedScrollingEnabled() && super.canScrollVertically();
            }
        });
        dialog_picker_rv.setNestedScrollingEnabled(false);
        dialog_picker_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        typePickerAdapter = new TypePickerAdapter();
        dialog_picker_rv.setAdapter(typePickerAdapter);
        goods_title.setText(getGoodsTitle());
        goods_district_server.setText(getGoodsSimpleMessage());
        goods_price.setText("¥"+ AmountUtils.getAmount(getGoodsPrice()));
        goods_num.setText("x"+getGoodsNum());
        // Hidden when goodsCatalogueId equals 6. For any other id it shows the count, for example
        // x2 when goodsNum is 2.
        goods_num.setVisibility(goodsCatalogueId == 6 ? View.GONE : View.VISIBLE);
        // Without a robot script, the text view keeps whatever text the layout gives it.
        if(applyForAfterQuestionEntity != null && StringUtils.isNotEmpty(applyForAfterQuestionEntity.getRobotScript())){
            tv_robotScript.setText(applyForAfterQuestionEntity.getRobotScript());
        }
        goods_skuTitle.setText(getSkuTitle());
        goods_skuTitle.setVisibility(TextUtils.isEmpty(getSkuTitle()) ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(getGoodsImage()).error(com.evsatro.core.R.drawable.img_load_error).into(goods_portrait);
        if(!StringUtils.isEmpty(title)){
            dialog_picker_title.setText(title);
        }
        // Runs after every text and visibility above has been set, so the measurement includes the
        // goods block, the SKU line and the title.
        setupDialogHeight();
        findViewById(R.id.dialog_feedback_picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No row has been tapped yet, so the dialog stays open and shows a toast asking
                // for a choice.
                if(mPosition == -1){
                    Toaster.showShort("请选择售后问题");
                }else {
                    // After a valid choice the dialog closes even when no listener is set. The
                    // listener receives the option stored at mPosition.
                    if (onPickerListener != null) {
                        ApplyForAfterQuestionEntity.Options bean = optionsList.get(mPosition);
                        onPickerListener.onPickerClickItem(bean);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Shrinks the option list so the whole dialog fits within 85% of the screen height.
     */
    private void setupDialogHeight() {
        // Measures the content at exact screen width and unlimited height, giving its natural
        // height before the window has laid it out.
        ConstraintLayout rootLayout = findViewById(R.id.dialog_apply_for_after_root);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int maxDialogHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.85);

        rootLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int totalHeight = rootLayout.getMeasuredHeight();
        int rvHeight = dialog_picker_rv.getMeasuredHeight();

        // Content that already fits keeps the list at its layout height, with scrolling still
        // disabled.
        if (totalHeight <= maxDialogHeight) {
            return;
        }

        // Example: a screen height of 2000 px gives a cap of 1700. If the content measures 1900
        // and the list 800, the list is cut by 200 to 600. When the overflow is larger than the
        // list height, the result is clamped to 0.
        int targetRvHeight = Math.max(rvHeight - (totalHeight - maxDialogHeight), 0);
        ViewGroup.LayoutParams lp = dialog_picker_rv.getLayoutParams();
        lp.height = targetRvHeight;
        dialog_picker_rv.setLayoutParams(lp);
        // Turning nested scrolling on makes the custom layout manager report that it can scroll,
        // so the shortened list can scroll to reach its hidden rows.
        dialog_picker_rv.setNestedScrollingEnabled(true);
    }

    /**
     * 类型选择器
     */
    public class TypePickerAdapter extends RecyclerView.Adapter<TypePickerAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type_picker, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            ApplyForAfterQuestionEntity.Options bean = optionsList.get(i);
            viewHolder.item_picker_tv.setText(bean.getName());
            // The row at mPosition shows the red radio icon, and every other row shows the normal
            // icon.
            if (mPosition == i) {
                viewHolder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                viewHolder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.radio_red_circle));
            } else {
                viewHolder.item_picker_layout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                viewHolder.item_picker_img.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_checked_normal));
            }
            viewHolder.item_picker_layout.setContentDescription(bean.getName());
            // The handler keeps the position i from bind time and first passes the view to
            // ResModuleHelper. notifyDataSetChanged then rebinds every row, so the previously
            // selected row switches back to the normal icon.
            viewHolder.item_picker_layout.setOnClickListener(view -> {
                ResModuleHelper.getInstance().triggerButtonClick(view);
                mPosition = i;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // A null list, as left by the one-argument constructor, gives zero rows.
            return optionsList == null ? 0 : optionsList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout item_picker_layout;
            private TextView item_picker_tv;
            private ImageView item_picker_img;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_picker_layout = itemView.findViewById(R.id.item_picker_layout);
                item_picker_tv = itemView.findViewById(R.id.item_picker_tv);
                item_picker_img = itemView.findViewById(R.id.item_picker_img);
            }
        }
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    /**
     * Called once per successful confirm. It is not called on close or when nothing is chosen.
     */
    public interface OnPickerListener {
        void onPickerClickItem(ApplyForAfterQuestionEntity.Options bean);
    }
}
