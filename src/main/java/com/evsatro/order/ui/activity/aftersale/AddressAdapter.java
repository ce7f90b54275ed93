/*
 * Shows one level of address entries as a single-choice list. Each row shows whichever name its
 * entry has and is drawn red with a checked icon when it is the selected row. A tap records that
 * row as selected, redraws every row, and reports the position and the entry's level to the
 * registered OnAddressListener.
 */
package com.evsatro.order.ui.activity.aftersale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{
    private Context context;
    private List<AddressEntity> datas;
    /**
     * -1 means no row is selected; setDatas does not reset it, so a new list still highlights the
     * old index.
     */
    private int selectPos = -1;
    private OnAddressListener onAddressListener;

    public AddressAdapter(List<AddressEntity> datas, Context context) {
        // A null list becomes an empty one here, but setDatas can still store null, which
        // getItemCount counts as zero rows.
        if(datas==null){
            this.datas = new ArrayList<>();
        }else{
            this.datas=datas;
        }
        this.context =context;
    }
    public void setDatas(List<AddressEntity> datas){
        this.datas=datas;
        // Rebinds every row; it does not animate individual changes.
        notifyDataSetChanged();
    }
    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_picker, parent, false);
        return new AddressAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressAdapter.ViewHolder holder, int position) {
        final AddressEntity entity = datas.get(position);
        // The checks run in order and later ones override earlier ones, so an entry with both a
        // city name and a district name shows the district name.
        if(!TextUtils.isEmpty(entity.getProName())){
            holder.item_picker_tv.setText(entity.getProName());
        }
        if(!TextUtils.isEmpty(entity.getCityName())){
            holder.item_picker_tv.setText(entity.getCityName());
        }
        if(!TextUtils.isEmpty(entity.getDisName())){
            holder.item_picker_tv.setText(entity.getDisName());
        }

        holder.item_picker_layout.setOnClickListener(view -> {
            // position is the value captured when the row was bound; redrawing all rows removes
            // the highlight from the previous selection.
            selectPos = position;
            notifyDataSetChanged();
            if(onAddressListener !=null){
                // level of the clicked entry (1 province, 2 city, 3 district)
                int level = 0;
                // The deepest non-empty id wins: an entry with both proId and cityId reports 2,
                // and an entry with no id reports 0.
                if (!TextUtils.isEmpty(entity.getProId())) {
                    level = 1;
                }
                if (!TextUtils.isEmpty(entity.getCityId())) {
                    level = 2;
                }
                if (!TextUtils.isEmpty(entity.getDisId())) {
                    level = 3;
                }
                onAddressListener.onClickItem(position,level);
            }
        });

        // Both branches set every style, so a recycled row never keeps the look of the row it
        // showed before.
        if(selectPos==position) {
            holder.item_picker_layout.setBackgroundColor(context.getResources().getColor(R.color.colorF4F4F4));
            holder.item_picker_tv.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            holder.item_picker_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_checked));
        }else{
            holder.item_picker_layout.setBackgroundColor(context.getResources().getColor(R.color.colorFFFFFF));
            holder.item_picker_tv.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.item_picker_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_checked_normal));
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout item_picker_layout;
        private TextView item_picker_tv;
        private ImageView item_picker_img;
        public ViewHolder(View itemView) {
            super(itemView);
            item_picker_tv =itemView.findViewById(R.id.item_picker_tv);
            item_picker_img =itemView.findViewById(R.id.item_picker_img);
            item_picker_layout =itemView.findViewById(R.id.item_picker_layout);
        }

    }
    public interface OnAddressListener{
        void onClickItem(int position,int type);
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }
}
