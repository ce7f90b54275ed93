/*
 * Binds a list of receiver users to rows showing an avatar, a name and an official-or-personal
 * tag. The constructor replaces a null list with an empty one so getItemCount can call size at
 * once. setUsers swaps in a new list and refreshes every row.
 */
package com.evsatro.msg.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.common.UserEntity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.view.MsgTagTextView;
import com.evsatro.msg.ui.view.TagType;

import java.util.ArrayList;
import java.util.List;

public class MessageReceiverAdapter extends RecyclerView.Adapter<MessageReceiverAdapter.ViewHolder> {

    private List<UserEntity> users;
    private Context context;

    public MessageReceiverAdapter(List<UserEntity> users, Context context) {
        if (users == null) {
            this.users = new ArrayList<>();
        } else {
            this.users = users;
        }
        this.context = context;
    }

    public void setUsers(List<UserEntity> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_receiver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageReceiverAdapter.ViewHolder holder, int position) {
        // The name depends on the avatar: a user with a head image shows their nickname, and one
        // without gets the default head icon and "*" as the name.
        UserEntity entity = users.get(position);
        if (!StringUtils.isEmpty(entity.getHeadImage())) {
            // Glide is given the application-wide context from Utils rather than the adapter's
            // context, and fades the image in.
            Glide.with(Utils.getContext()).load(entity.getHeadImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.item_message_receiver_img);
            holder.item_message_receiver_name.setText(entity.getNickname());
        } else {
            Glide.with(Utils.getContext()).load(R.mipmap.icon_msg_default_head)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.item_message_receiver_img);
            holder.item_message_receiver_name.setText("*");
        }
        // The tag depends on the length of the id's string form: 12345678 has 8 characters and
        // gets OFFICIAL, while 123456789 has 9 and gets PERSONAL.
        if ((entity.getId() + "").length() < 9) {
            holder.tv_tag.setTagType(TagType.OFFICIAL);
        } else {
            holder.tv_tag.setTagType(TagType.PERSONAL);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Looks up the three row views once when a row is inflated, so onBindViewHolder only sets
     * their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ShapeableImageView item_message_receiver_img;
        private TextView item_message_receiver_name;
        private MsgTagTextView tv_tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_message_receiver_img = itemView.findViewById(R.id.item_message_receiver_img);
            item_message_receiver_name = itemView.findViewById(R.id.item_message_receiver_name);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
