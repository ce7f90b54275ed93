/*
 * Drives a favourites list in a RecyclerView that can insert one recommended-goods card among the
 * saved entries. getItemCount, getItemViewType and onBindViewHolder test the same three
 * conditions: DateUtils.isMoreThan72Hours() returns true, the list holds at least two entries, and
 * goodsListEntity is non-null. When all three hold, the card sits at adapter position 2 and later
 * positions map back to list index position - 1. The selection flag (isCheck) and the edit-mode
 * flag (editorStatus) live in the adapter and are passed to each GoodsCollectionViewHolder on
 * bind. setSimilarGoodsEntity, isEditorStatus, addData, selectAll and unSelectAll each end with a
 * full notifyDataSetChanged().
 */
package com.evsatro.other.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.other.R;
import com.evsatro.other.enity.GameDetailEntity;
import com.evsatro.other.enity.GoodsListEntity;
import com.evsatro.other.ui.viewholder.GoodsCollectionViewHolder;
import com.evsatro.other.ui.viewholder.SpecialViewHolder;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.List;

/**
 * describe:收藏列表
 */
public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied: addData appends to it and getData returns it, so
     * the caller's list and the adapter change together.
     */
    private List<GameDetailEntity> gameDetailEntityList;
    private Context context;
    private RequestOptions requestOptions;
    /**
     * Holds the last value passed to selectAll or unSelectAll; addData reapplies it when it is
     * true, and every bind of a normal row receives it.
     */
    private boolean isCheck;
    /**
     * Edit-mode flag set by isEditorStatus and handed to every GoodsCollectionViewHolder bind.
     */
    private boolean editorStatus;
    private OnItemChangeListener onItemChangeListener;
    private SimilarGoodsMoreOnItemClick similarGoodsMoreOnItemClick;
    /**
     * Recommendation data; being non-null is one of the three conditions for showing the extra
     * card. It is cleared to null by the card's close dialog, which removes the row again.
     */
    public GoodsListEntity goodsListEntity;
    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates item_collection for 0
     * and item_similar_goods for 1.
     */
    private static final int TYPE_NOME = 0;
    private static final int TYPE_SPECIAL = 1;
    private OnDeleteClickLister mDeleteClickListener;

    public CollectionAdapter(List<GameDetailEntity> gameDetailEntityList, Context context) {
        this.gameDetailEntityList = gameDetailEntityList;
        this.context = context;
        // The field is always null at this point in the constructor, so the options are always
        // built; they are only passed to SpecialViewHolder.bind.
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    //占位图
                    .placeholder(R.mipmap.img_goods_list_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
    }

    /**
     * Setting a non-null entity can add the card row, and setting null removes it, so the whole
     * list is rebound.
     */
    public void setSimilarGoodsEntity(GoodsListEntity goodsListEntity) {
        this.goodsListEntity = goodsListEntity;
        notifyDataSetChanged();
    }

    /**
     * Switches edit mode on or off and rebinds every row so each holder picks up the new flag.
     */
    public void isEditorStatus(boolean editorStatus) {
        this.editorStatus = editorStatus;
        notifyDataSetChanged();
    }

    /**
     * 添加新的数据
     *
     * @param list
     */
    public void addData(List<GameDetailEntity> list) {
        gameDetailEntityList.addAll(list);
        // When select-all is on, the newly appended entries are marked selected too; when it is
        // off, they keep the select value they arrived with.
        if (isCheck) {
            for (int i = 0; i < gameDetailEntityList.size(); i++) {
                gameDetailEntityList.get(i).setSelect(isCheck);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List getData() {
        return gameDetailEntityList;
    }

    /**
     * Records the flag in isCheck and writes it to each entry; unSelectAll performs the same
     * steps, so either method can be called with true or false.
     */
    public void selectAll(boolean isCheckAll) {
        this.isCheck = isCheckAll;
        for (int i = 0; i < gameDetailEntityList.size(); i++) {
            gameDetailEntityList.get(i).setSelect(isCheck);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll(boolean isCheckAll) {
        this.isCheck = isCheckAll;
        for (int i = 0; i < gameDetailEntityList.size(); i++) {
            gameDetailEntityList.get(i).setSelect(isCheckAll);
        }
        notifyDataSetChanged();
    }


    /**
     * 最外层创建viewholder容器
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Chooses the row layout by the view type from getItemViewType.
        if (viewType == TYPE_NOME) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
            return new GoodsCollectionViewHolder(inflate);
        } else if (viewType == TYPE_SPECIAL) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_similar_goods, parent, false);
            return new SpecialViewHolder(inflate);
        }
        return null;
    }

    /**
     * 最外层绑定viewholder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsCollectionViewHolder) {
            GoodsCollectionViewHolder goodsCollectionViewHolder = (GoodsCollectionViewHolder) holder;
            // Maps the adapter position to a list index. Example with 5 entries and the card
            // shown: the count is 6, positions 0 and 1 use indexes 0 and 1, position 2 is the
            // card, and positions 3 to 5 use indexes 2 to 4.
            int realDotNum = position;
            if (gameDetailEntityList != null) {
                //判断当前是否能展示推荐商品
                if (goodsListEntity != null && DateUtils.isMoreThan72Hours() && gameDetailEntityList.size() >= 2) {
                    if (position > 2) {
                        realDotNum = position - 1;
                    }
                }
                // The holder receives the adapter position, not the list index, together with the
                // current select-all and edit-mode flags.
                goodsCollectionViewHolder.bind(gameDetailEntityList.get(realDotNum), context, position, isCheck, editorStatus, new GoodsCollectionViewHolder.OnItemChangeListener() {
                    @Override
                    public void itemOnChange() {
                        // Rebinds every row so the change the holder reported is redrawn, then
                        // forwards the event to the outside listener if one is set.
                        notifyDataSetChanged();
                        if (onItemChangeListener != null) {
                            onItemChangeListener.itemOnChange();
                        }
                    }
                }, new GoodsCollectionViewHolder.OnDeleteClickListener() {
                    @Override
                    public void onDeleteClick(View view, int position) {
                        // The list is refreshed only when a delete listener is set; the position
                        // passed on is the one the holder reports.
                        if (mDeleteClickListener != null) {
                            notifyDataSetChanged();
                            mDeleteClickListener.onDeleteClick(view, position);
                        }
                    }
                });
            }
        } else if (holder instanceof SpecialViewHolder) {
            //推荐商品
            SpecialViewHolder specialViewHolder = (SpecialViewHolder) holder;
            specialViewHolder.bind(goodsListEntity, context, requestOptions, new SpecialViewHolder.OnCloseClickListener() {
                @Override
                public void onCloseClick(Context context) {
                    if (context != null) {
                        // Asks the user to confirm closing the recommendation; only the sure
                        // button acts, and the cancel handler is empty.
                        DoubleButtonDialogBuilder doubleButtonDialogBuilder = new DoubleButtonDialogBuilder(context);
                        doubleButtonDialogBuilder.title("关闭相似商品推荐")
                                .message("关闭后,3天内将不再为您推荐")
                                .sureText("立即关闭")
                                .cancelText("我再想想")
                                .setCancelTextColor(com.evsatro.res.R.color.color333333)
                                .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                                .setSureOnClickListener((v) -> {
                                    //关闭此模块
                                    SPUtils.getInstance().put("timeMore72", System.currentTimeMillis() + "");
                                    // Stores the current time in milliseconds, as a string under
                                    // the key timeMore72, then drops the recommendation so
                                    // getItemCount and getItemViewType stop counting the card on
                                    // the refresh below.
                                    if (goodsListEntity != null) {
                                        goodsListEntity = null;
                                    }
                                    notifyDataSetChanged();
                                }).setCancelOnClickListener((v) -> {

                        }).build().show();
                    }
                }
            }, new SpecialViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(GoodsListEntity goodsEntity) {
                    // Passes the clicked recommended goods to the outside handler; the click is
                    // ignored when none is set.
                    if (similarGoodsMoreOnItemClick != null) {
                        similarGoodsMoreOnItemClick.onClick(goodsEntity);
                    }
                }
            });

        }
    }

    /**
     * 获取数据长度
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Adds one row for the card only when all three conditions hold. For example, 1 entry
        // gives 1 row even with goods set, and 4 entries with goods set give 5 rows.
        if (gameDetailEntityList == null) {
            return 0;
        }
        if (DateUtils.isMoreThan72Hours()) {
            if (gameDetailEntityList.size() >= 2 && goodsListEntity != null) {
                return gameDetailEntityList.size() + 1;
            } else {
                return gameDetailEntityList.size();
            }
        }
        return gameDetailEntityList.size();
    }

    /**
     * 获取viewType
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        //数据集合长度大于1并且时间大于72小时
        if (DateUtils.isMoreThan72Hours() && gameDetailEntityList.size() >= 2) {
            //在第三条位置展示推荐商品
            if (position == 2 && goodsListEntity != null) {
                return TYPE_SPECIAL;
            }
        }
        // Every other position, and every position while the card is hidden, is a normal saved
        // entry.
        return TYPE_NOME;
    }

    //定义接口
    public interface OnItemChangeListener {
        void itemOnChange();
    }

    //创建监听的Listener
    public void setListener(OnItemChangeListener onItemChangeListener) {
        // Replaces any earlier listener; when it is null, item changes are still redrawn but not
        // forwarded.
        this.onItemChangeListener = onItemChangeListener;
    }

    public interface OnDeleteClickLister {
        /**
         * 点击事件
         *
         * @param view     点击Item
         * @param position 点击位置
         */
        void onDeleteClick(View view, int position);
    }

    /**
     * 暴露方法 外部进行回调
     *
     * @param onDeleteClickLister
     */
    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickLister) {
        // Replaces any earlier delete listener; with none set, delete clicks neither refresh nor
        // forward.
        mDeleteClickListener = onDeleteClickLister;
    }


    //推荐商品被点击
    public interface SimilarGoodsMoreOnItemClick {
        void onClick(GoodsListEntity goodsEntity);
    }

    /**
     * Replaces any earlier handler for recommended-goods clicks; null turns the callback off.
     */
    public void setSimilarListener(SimilarGoodsMoreOnItemClick similarGoodsMoreOnItemClick) {
        this.similarGoodsMoreOnItemClick = similarGoodsMoreOnItemClick;
    }
}
