/*
 * Shows a RecyclerView list of chat users, each row with an avatar loaded by Glide, the user's
 * name and a check icon. Only the row whose user id equals selectUserId shows the checked icon.
 * The adapter never changes the selection itself: a row tap is passed by position to the optional
 * listener, and the caller decides what to do.
 */
package com.evsatro.msg.ui.activity.complaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class SelectCsAdapter extends RecyclerView.Adapter<SelectCsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<UserInfo> users;
    private String selectUserId;
    private OnSelectCsAdapterListener listener;

    /**
     * Keeps the given list by reference and redraws every row; unlike the constructor, it does not
     * replace null with an empty list.
     */
    public void setUsers(ArrayList<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one so getItemCount returns 0; a null or empty selectUserId
     * means no row is checked.
     */
    public SelectCsAdapter(ArrayList<UserInfo> users, String selectUserId, Context context) {
        if (users == null) {
            this.users = new ArrayList<>();
        } else {
            this.users = users;
        }
        this.selectUserId = selectUserId;
        this.context = context;
    }

    @Override
    public SelectCsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_cs, parent, false);
        return new SelectCsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectCsAdapter.ViewHolder holder, int position) {
        UserInfo userInfo = users.get(position);
        Glide.with(context).load(userInfo.getPortraitUri()).into(holder.item_select_cs_head);
        holder.item_select_cs_name.setText(userInfo.getName());
        // Every branch sets an image, so a recycled holder never keeps the previous row's check
        // state; the match is exact string equality on the user id.
        if (!StringUtils.isEmpty(selectUserId)) {
            if (selectUserId.equals(userInfo.getUserId())) {
                holder.item_select_cs_img.setImageResource(R.mipmap.icon_checked);
            } else {
                holder.item_select_cs_img.setImageResource(R.mipmap.icon_checked_normal);
            }
        } else {
            holder.item_select_cs_img.setImageResource(R.mipmap.icon_checked_normal);
        }
        // The listener is read when the tap happens, so one set after binding still receives taps;
        // with no listener taps are ignored.
        holder.item_select_cs_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Looks up the four row views once at creation so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_select_cs_layout;
        private ShapeableImageView item_select_cs_head;
        private TextView item_select_cs_name;
        private ImageView item_select_cs_img;

        public ViewHolder(View view) {
            super(view);
            item_select_cs_layout = view.findViewById(R.id.item_select_cs_layout);
            item_select_cs_head = view.findViewById(R.id.item_select_cs_head);
            item_select_cs_name = view.findViewById(R.id.item_select_cs_name);
            item_select_cs_img = view.findViewById(R.id.item_select_cs_img);
        }
    }

    public void setListener(OnSelectCsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped adapter position; the owner maps it back to its own list of users.
     */
    public interface OnSelectCsAdapterListener {
        void clickItem(int position);
    }

}
