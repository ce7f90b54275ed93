/*
 * Binds a list of browse-history goods entries to item_browse_record rows in a RecyclerView.
 * onBindViewHolder first resets the status overlay, saturation, status image and click listener,
 * so a recycled row carries nothing over from its last use. It then sets those from goodsStatus,
 * fills text, image, price and badges, and wires the copy and delete taps. The list given to the
 * constructor is held by reference and appended to by addData, so the caller and the adapter share
 * it. Removing a row is left to the listener set with setOnDeleteClickListener, which receives the
 * row's position.
 */
package com.evsatro.other.ui.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.R;
import com.evsatro.other.enity.BrowseRecordsGameDetailEntity;
import com.evsatro.res.saturationView.SaturationView;
import com.evsatro.res.textView.StartIconTextView;

import java.util.List;
import java.util.Set;

public class BrowseRecordAdapter extends RecyclerView.Adapter<BrowseRecordAdapter.ViewHolder> {
    /**
     * Used for Glide loads; the clipboard instead uses the context from Utils.
     */
    private Context context;
    private List<BrowseRecordsGameDetailEntity> gameDetailEntityList;
    private OnDeleteClickLister mDeleteClickListener;
    private OnConnetionClickLister mConnetionClickListener;

    public BrowseRecordAdapter(List<BrowseRecordsGameDetailEntity> gameDetailEntityList, Context context){
        this.gameDetailEntityList=gameDetailEntityList;
        this.context=context;
    }

    /**
     * Appends to the shared list and redraws every row, so the list must be mutable. Passing null
     * makes addAll throw.
     */
    public void addData(List<BrowseRecordsGameDetailEntity> list){
        gameDetailEntityList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show up at the next
     * notify.
     */
    public List getData() {
        return gameDetailEntityList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so a single view type lets any holder be reused for any row.
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse_record, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (gameDetailEntityList != null) {
            BrowseRecordsGameDetailEntity entity=gameDetailEntityList.get(position);

            //商品状态
            holder.itemLinear.setOnClickListener(null);
            // Defaults for a row whose status is null or not listed. These undo whatever the
            // previous row in this holder set, because each branch below sets only what its own
            // status needs.
            holder.seizeRela.setVisibility(View.GONE);
            SaturationView.getInstance().saturationView(holder.relaContent,1.0f);
            SaturationView.getInstance().saturationView(holder.relaTop,1.0f);
            holder.gameStatusImg.setBackgroundResource(0);
            // A null status keeps the defaults and the null click listener, so such a row is shown
            // undimmed but cannot be opened.
            if(entity.getGoodsStatus()!=null){
                // ON_STAND rows show at full saturation (1.0f) with no overlay and no status
                // image. TRADING, either DOWN_STAND value, BEAN_SOLD, WAIT_VERIFY and VERIFY_FAIL
                // show the seizeRela overlay with their own badge and grey out relaContent and
                // relaTop (0.0f). A null or unlisted status is shown as ON_STAND is.
                if(entity.getGoodsStatus().equals("ON_STAND")){
                    //已上架
                    holder.seizeRela.setVisibility(View.GONE);
                    SaturationView.getInstance().saturationView(holder.relaContent,1.0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,1.0f);
                    holder.gameStatusImg.setBackgroundResource(0);
                }
                else if(entity.getGoodsStatus().equals("TRADING")){
                    //交易中
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_trading);
                    SaturationView.getInstance().saturationView(holder.relaContent,0.0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0.0f);
                }
                else if(entity.getGoodsStatus().equals("FORCE_DOWN_STAND") || entity.getGoodsStatus().equals("ONESELF_DOWN_STAND")){
                    //已下架
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_delist);
                    SaturationView.getInstance().saturationView(holder.relaContent,0.0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0.0f);
                }
                else if(entity.getGoodsStatus().equals("BEAN_SOLD")){
                    //已售出
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_been_sold);
                    SaturationView.getInstance().saturationView(holder.relaContent,0.0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0.0f);
                }
                else if(entity.getGoodsStatus().equals("WAIT_VERIFY")){
                    //待审核
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_wait_verify);
                    SaturationView.getInstance().saturationView(holder.relaContent,0.0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0.0f);
                }
                else if(entity.getGoodsStatus().equals("VERIFY_FAIL")){
                    //审核失败
                    holder.seizeRela.setVisibility(View.VISIBLE);
                    holder.gameStatusImg.setBackgroundResource(R.mipmap.img_verify_fail);
                    SaturationView.getInstance().saturationView(holder.relaContent,0.0f);
                    SaturationView.getInstance().saturationView(holder.relaTop,0.0f);
                }
                // Only listed goods open the detail page. For example, a TRADING row keeps the
                // null listener set above, so tapping it does nothing.
                if(entity.getGoodsStatus().equals("ON_STAND")){
                    holder.itemLinear.setOnClickListener(view -> {
                        // gameId and goodsNo are read at tap time from the entity captured for
                        // this bind.
                        ARouter.getInstance().build("/goods/GoodsDetails")
                                .withInt("gameId", entity.getGameId())
                                .withString("goodsNo", entity.getGoodsNo())
                                .withString("click_location","浏览记录")
                                .navigation();
                    });
                }
            }
            // Stores the bound position on the delete view. The click handler below passes the
            // captured position itself, not this tag.
            holder.linearDelete.setTag(position);
            holder.goodsNumValue.setText(entity.getGoodsNo());
            // Keeps the part before the first space and turns dashes into dots, so a value shaped
            // Y-M-D h:m shows as Y.M.D.
            if(!TextUtils.isEmpty(entity.getLocalBrowseTime())){
                holder.closingTimeValue.setText(entity.getLocalBrowseTime().split(" ")[0].replace("-","."));
            }
            //置顶账号UI展示
            if (StringUtils.isNotEmpty(entity.getTitle())) {
                // Top entries show the title parsed as HTML with the top-account tag icon in
                // front. Other entries show the raw title as plain text.
                if (entity.isTop()) {
                    holder.accountNumber.setIconText(Html.fromHtml(StringUtils.isNotEmpty(entity.getTitle())?entity.getTitle():""),
                            R.mipmap.home_icon_top_account_tag);
                } else {
                    holder.accountNumber.setText(StringUtils.isNotEmpty(entity.getTitle())?entity.getTitle():"");

                }
            } else {
                holder.accountNumber.setText("");

            }
            holder.accountAddress.setText(entity.getSimpleMessage());
            // Glide binds the load to context's lifecycle, and into() replaces any load still
            // pending for this recycled ImageView.
            Glide.with(context).load(entity.getGoodsImg()).into(holder.gameImg);
            // An empty or null price clears the text, so a recycled row does not keep the previous
            // price. Otherwise AmountUtils formats the price after the ￥ sign.
            if(!com.alibaba.android.arouter.utils.TextUtils.isEmpty(entity.getPrice())){
                holder.price.setText("￥"+ AmountUtils.getAmount(entity.getPrice()));
            } else {
                holder.price.setText("");
            }

            // Does nothing until a listener is set. The listener gets the clicked view and the
            // position this row was bound at.
            holder.linearDelete.setOnClickListener(view -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view,position);
                }
            });

            // The copy icon and the goods number both put goodsNo on the clipboard as plain text
            // with no label, then show a short toast.
            holder.copyImg.setOnClickListener(view -> {
                ClipboardManager cmb = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);      //添加手机黏贴板
                cmb.setPrimaryClip(ClipData.newPlainText(null, entity.getGoodsNo()));
                Toaster.showShort("已复制");
            });
            holder.goodsNumValue.setOnClickListener(view -> {
                ClipboardManager cmb = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);      //添加手机黏贴板
                cmb.setPrimaryClip(ClipData.newPlainText(null, entity.getGoodsNo()));
                Toaster.showShort("已复制");
            });

            // Exactly one of the two compensation labels is visible: the first when isCompensation
            // is true, the second otherwise.
            if (entity.isCompensation()) {
                holder.item_goods_list_little_img_compensate_label.setVisibility(View.VISIBLE);
                holder.item_goods_list_little_img_compensate_label2.setVisibility(View.GONE);

            }else {
                holder.item_goods_list_little_img_compensate_label.setVisibility(View.GONE);
                holder.item_goods_list_little_img_compensate_label2.setVisibility(View.VISIBLE);
            }
            // The relieved label is set both ways on every bind, so a reused holder never keeps it
            // from another row.
            if (entity.isConfidenceBuy()) {
                holder.item_goods_list_little_img_relieved_label.setVisibility(View.VISIBLE);

            }else {
                holder.item_goods_list_little_img_relieved_label.setVisibility(View.GONE);

            }
            //账号商品 是否是官方验号的标志
            boolean isPzdsOfficialFlag = false;
            // The official verification mark shows only for shotType PZDS_OFFICIAL or THIRD_SHOT.
            // A null, empty or other value leaves the flag false and hides the mark.
            if(StringUtils.isNotEmpty(entity.getShotType())){
                String shotType = entity.getShotType();
                isPzdsOfficialFlag = "PZDS_OFFICIAL".equals(shotType) || "THIRD_SHOT".equals(shotType);
            }
            holder.iv_official_number_verification.setVisibility(isPzdsOfficialFlag ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which matches the null check in onBindViewHolder.
        if (gameDetailEntityList == null) {
            return 0;
        }
        return gameDetailEntityList.size();
    }

    private OnItemAdapterListener listener;

    public void setListener(OnItemAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up each child view once per inflated item, so binding does not call findViewById
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView goodsNumValue,closingTimeValue,accountAddress,price;
        private ShapeableImageView gameImg;
        private ImageView copyImg,gameStatusImg;
        private StartIconTextView accountNumber;
        private LinearLayout linearDelete;
        private LinearLayout itemRela;
        private RelativeLayout seizeRela;
        private RelativeLayout itemLinear;
        private RelativeLayout relaContent;
        private RelativeLayout relaTop;
        private ImageView item_goods_list_little_img_compensate_label;
        private ImageView item_goods_list_little_img_compensate_label2;
        private ImageView item_goods_list_little_img_relieved_label;
        private ImageView iv_official_number_verification;

        public ViewHolder(View view) {
            super(view);
            goodsNumValue = view.findViewById(R.id.goods_num_value);
            closingTimeValue = view.findViewById(R.id.closing_time_value);
            accountAddress = view.findViewById(R.id.account_address);
            accountNumber = view.findViewById(R.id.account_number);
            price = view.findViewById(R.id.price);
            gameImg=view.findViewById(R.id.game_img);
            gameStatusImg=view.findViewById(R.id.gameStatusImg);
            copyImg=view.findViewById(R.id.copy_img);
            itemRela=view.findViewById(R.id.item_rela);
            itemLinear=view.findViewById(R.id.item_linear);
            relaContent=view.findViewById(R.id.relaContent);
            seizeRela=view.findViewById(R.id.seizeRela);
            relaTop=view.findViewById(R.id.relaTop);
            linearDelete=view.findViewById(R.id.linearDelete);
            item_goods_list_little_img_compensate_label=view.findViewById(R.id.item_goods_list_little_img_compensate_label);
            item_goods_list_little_img_compensate_label2=view.findViewById(R.id.item_goods_list_little_img_compensate_label2);
            item_goods_list_little_img_relieved_label=view.findViewById(R.id.item_goods_list_little_img_relieved_label);
            iv_official_number_verification=view.findViewById(R.id.iv_official_number_verification);
        }
    }

    /**
     * Receives a set of selected items; the listener is stored through setListener.
     */
    public interface OnItemAdapterListener {
        void selectItem(Set set);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister clickListener) {
        this.mDeleteClickListener = clickListener;
    }

    /**
     * Called from the delete tap with the clicked view and the bound position. Removing the entry
     * from the list and notifying the adapter is up to the implementer.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public void setOnConnetionClickListener(OnConnetionClickLister clickListener) {
        this.mConnetionClickListener = clickListener;
    }

    public interface OnConnetionClickLister {
        void onConnetionClick(View view, int position);
    }
}
