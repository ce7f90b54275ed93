/*
 * Looks up the title text, more icon and background container once per inflated row, so
 * SingleSelectAdapter can restyle them on each bind without calling findViewById again.
 */
package com.evsatro.goods.ui.activity.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;

class SingleSelectListHolder extends RecyclerView.ViewHolder {
    public TextView item_select_game_server_item_title;
    public ImageView iv_more;
    public LinearLayout ll_bg;



    public SingleSelectListHolder( View itemView) {
        super(itemView);
        item_select_game_server_item_title = itemView.findViewById(R.id.item_select_game_server_item_title);
        iv_more = itemView.findViewById(R.id.iv_more);
        ll_bg = itemView.findViewById(R.id.ll_bg);
    }

}
