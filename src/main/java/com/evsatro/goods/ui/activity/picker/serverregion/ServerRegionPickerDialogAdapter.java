/*
 * Binds the option strings of one group into the dialog's grid and highlights the single option
 * equal to `selectStr`. Matching by text rather than position keeps the highlight right when
 * `setDatas` swaps in a filtered subset. A tap stores the new text, rebinds every cell, reports
 * the group position and option to the listener, and cancels the dialog after 100 ms.
 */
package com.evsatro.goods.ui.activity.picker.serverregion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.R;

public class ServerRegionPickerDialogAdapter extends RecyclerView.Adapter<ServerRegionPickerDialogAdapter.ViewHolder> {

    private Context context;

    private JSONArray datas;

    private int selectIndex ;

    /**
     * Text of the highlighted option; null until a valid index is given or a cell is tapped.
     */
    private String selectStr ;

    private int fIndex ;

    private ServerRegionPickerDialog dialog ;

    /**
     * Receives the group position given at construction plus the tapped option text.
     */
    public interface OnDialogSelectGameServerItemAdapterListener{
       void onDialogSelectGameServerItemAdapterItem(int fIndex , String option) ;
    }

    private OnDialogSelectGameServerItemAdapterListener onDialogSelectGameServerItemAdapterListener;

    public ServerRegionPickerDialogAdapter(JSONArray datas, Context context , int selectIndex,  int fIndex) {
        if (datas == null){
            this.datas = new JSONArray();
        }else {
            this.datas = datas;
        }
        this.context = context;
        this.selectIndex = selectIndex ;
        this.fIndex = fIndex ;
        // The index is resolved once against the full, unfiltered list passed in, so it must be a
        // valid position there when not -1.
        if (selectIndex != -1){
            selectStr = datas.getString(selectIndex) ;
        }
    }

    public void setDatas(JSONArray datas){
        this.datas = datas ;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_server_region_son_picker,viewGroup,false);
        return new ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        viewHolder.item_select_game_server_item_title.setText(datas.getString(i));
        // With no selection every cell gets the grey, unselected style.
        if (StringUtils.isEmpty(selectStr)){
            viewHolder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fafafa_circle);
            viewHolder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.color999999));
        }else{
            if (selectStr.equals(datas.getString(i))){
                viewHolder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fef4f3_circle);
                viewHolder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
            }else{
                viewHolder.item_select_game_server_item_title.setBackgroundResource(R.drawable.style_fafafa_circle);
                viewHolder.item_select_game_server_item_title.setTextColor(context.getResources().getColor(R.color.color999999));
            }
        }

        // On tap the option text is read from the current list. `notifyDataSetChanged` rebinds all
        // cells so the old highlight clears. The dialog is cancelled only when a listener is set,
        // which needs `setDialog` to have been called first.
        viewHolder.item_select_game_server_item_title.setOnClickListener(v->{
            selectStr = datas.getString(i) ;
            notifyDataSetChanged();
            if(onDialogSelectGameServerItemAdapterListener!=null){
                onDialogSelectGameServerItemAdapterListener.onDialogSelectGameServerItemAdapterItem(fIndex,datas.getString(i));
                new Handler().postDelayed(()->dialog.cancel(),100);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

       private TextView item_select_game_server_item_title  ;

       public ViewHolder(@NonNull View itemView) {
            super(itemView);
           item_select_game_server_item_title = itemView.findViewById(R.id.item_select_game_server_item_title);
       }
   }


    public void setOnDialogSelectGameServerItemAdapterListener(OnDialogSelectGameServerItemAdapterListener onDialogSelectGameServerItemAdapterListener) {
        this.onDialogSelectGameServerItemAdapterListener = onDialogSelectGameServerItemAdapterListener;
    }

    /**
     * Needed before any tap, since the tap handler cancels this dialog.
     */
    public void setDialog(ServerRegionPickerDialog dialog) {
        this.dialog = dialog;
    }
}
