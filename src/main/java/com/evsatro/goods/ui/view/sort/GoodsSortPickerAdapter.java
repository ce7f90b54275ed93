/*
 * RecyclerView adapter that draws each sort entry as a row with its name and a check icon, styled
 * from the bean's select flag. Taps go to an OnSortPickerAdapterListener with the row position and
 * isClick true. The listener decides what is selected and calls setSortItems to redraw, so the
 * adapter itself never changes the flags.
 */
package com.evsatro.goods.ui.view.sort;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.core.utils.Utils;
import com.evsatro.goods.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsSortPickerAdapter extends RecyclerView.Adapter<GoodsSortPickerAdapter.ViewHolder> {
    private List<ListGoodsPropertyConfigBean> sortItems;
    private Context context;
    private OnSortPickerAdapterListener onSortPickerAdapterListener;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing. A non-null
     * list is kept by reference, not copied.
     */
    public GoodsSortPickerAdapter(List<ListGoodsPropertyConfigBean> sortItems, Context context) {
        if (sortItems == null) {
            this.sortItems = new ArrayList<>();
        } else {
            this.sortItems = sortItems;
        }
        this.context = context;
    }
    /**
     * Unlike the constructor, this keeps whatever is passed, null included.
     */
    public void setSortItems(List<ListGoodsPropertyConfigBean> sortItems) {
        this.sortItems = sortItems;
        // A full refresh is used because one tap changes at least two rows: the old selection and
        // the new one.
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_sort_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListGoodsPropertyConfigBean listGoodsPropertyConfigBean = sortItems.get(position);
        holder.item_goods_sort_picker_name.setText(listGoodsPropertyConfigBean.getPropertyName());
        holder.item_goods_sort_picker_name.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Holders are recycled, so both branches must set the color and the icon visibility;
        // otherwise a row could keep a previous row's look.
        if (listGoodsPropertyConfigBean.isSelect()) {//选中状态
            holder.item_goods_sort_picker_name.setTextColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
            holder.item_goods_sort_picker_img.setVisibility(View.VISIBLE);

        } else {//未选中
            holder.item_goods_sort_picker_name.setTextColor(Utils.getContext().getResources().getColor(R.color.color333333));
            holder.item_goods_sort_picker_img.setVisibility(View.GONE);
        }

        // The listener is read when the tap happens, so one set after binding still receives
        // clicks. The position is the one captured at bind time.
        holder.item_goods_sort_picker_layout.setOnClickListener(v -> {
            if (onSortPickerAdapterListener!=null){
                onSortPickerAdapterListener.clickSortPickerItem(position,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortItems.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_goods_sort_picker_layout;
        private TextView item_goods_sort_picker_name;
        private ImageView item_goods_sort_picker_img;
        public ViewHolder(View itemView) {
            super(itemView);
            item_goods_sort_picker_layout = itemView.findViewById(R.id.item_goods_sort_picker_layout);
            item_goods_sort_picker_name = itemView.findViewById(R.id.item_goods_sort_picker_name);
            item_goods_sort_picker_img = itemView.findViewById(R.id.item_goods_sort_picker_img);
        }
    }

    public void setOnSortPickerAdapterListener(OnSortPickerAdapterListener onSortPickerAdapterListener) {
        this.onSortPickerAdapterListener = onSortPickerAdapterListener;
    }

    /**
     * Implemented by GoodsMenuSortPickerView, which owns the selection state.
     */
    public interface OnSortPickerAdapterListener {
        void clickSortPickerItem(int position, boolean isClick);
    }
}
