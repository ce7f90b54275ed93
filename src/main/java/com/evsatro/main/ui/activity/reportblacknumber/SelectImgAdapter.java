/*
 * Feeds the image grid, showing up to max pictures plus a trailing add cell while fewer than max
 * are present. Each bound cell shows either a Glide-loaded picture with a visible remove button,
 * or the add placeholder with the remove button hidden. Taps on a picture and on a remove button
 * go to the listener with the bound position. Both kinds of tap share one lastClickTime throttle
 * of 800 ms.
 */
package com.evsatro.main.ui.activity.reportblacknumber;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.main.R;

import java.util.ArrayList;
import java.util.List;

public class SelectImgAdapter extends RecyclerView.Adapter<SelectImgAdapter.ViewHolder> {
    private List<String> photos;
    private OnPicItemClickListener listener;
    private Context context;
    /**
     * Largest number of pictures. getItemCount and onBindViewHolder use it to decide whether the
     * add cell exists.
     */
    private int max;
    private static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Shared by every cell and by both kinds of tap, so a remove right after an image tap is
     * ignored too.
     */
    private long lastClickTime;


    /**
     * A null list becomes an empty one; otherwise the given list is used as is, without copying.
     */
    public SelectImgAdapter(List<String> photos, Context context, int max) {
        if (photos == null) {
            this.photos = new ArrayList<>();
        } else {
            this.photos = photos;
        }
        this.context = context;
        this.max = max;
    }

    /**
     * Replaces the list reference and rebinds every cell, which also refreshes the positions
     * captured by the click lambdas.
     */
    public void setPhotoList(List<String> photoList) {
        photos = photoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_select_img, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // In every branch a position below photos.size() shows a picture and a position equal to
        // it shows the add cell. With max 8 and 8 photos, position 7 is a picture; with 3 photos,
        // position 3 is the add cell.
        if (position == 0) {
            if (photos.size() == 0) {
                holder.item_photo_remove.setVisibility(View.GONE);
                holder.item_photo_image.setImageResource(R.mipmap.add_img);
            } else {
                holder.item_photo_remove.setVisibility(View.VISIBLE);
                String url = photos.get(position);
                Glide.with(context).load(url).into(holder.item_photo_image);
            }
        } else if (position == max - 1) {
            if (photos.size() == max) {
                holder.item_photo_remove.setVisibility(View.VISIBLE);
                String url = photos.get(position);
                Glide.with(context).load(url).into(holder.item_photo_image);
            } else if (photos.size() == position) {
                holder.item_photo_remove.setVisibility(View.GONE);
                holder.item_photo_image.setImageResource(R.mipmap.add_img);
            } else {
                holder.item_photo_remove.setVisibility(View.VISIBLE);
                String url = photos.get(position);
                Glide.with(context).load(url).into(holder.item_photo_image);
            }
        } else {
            if (position == photos.size()) {
                holder.item_photo_remove.setVisibility(View.GONE);
                holder.item_photo_image.setImageResource(R.mipmap.add_img);
            } else {
                holder.item_photo_remove.setVisibility(View.VISIBLE);
                String url = photos.get(position);
                Glide.with(context).load(url).into(holder.item_photo_image);
            }
        }

        // The position captured here stays valid only until the next rebind, which setPhotoList
        // triggers after each change.
        holder.item_photo_image.setOnClickListener(view -> {
            if ((listener != null)) {
                long currentTime = System.currentTimeMillis();
                // A tap at 1000 ms followed by one at 1500 ms drops the second (500 < 800); a tap
                // at 1900 ms would pass.
                if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    listener.onClickItem(position, holder.item_photo_image);
                }
            }

        });

        holder.item_photo_remove.setOnClickListener(view -> {
            if ((listener != null)) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    listener.onRemoveItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while below max: with max 8, 3 photos give 4 items and 8
        // photos give 8.
        return photos.size() < max ? photos.size() + 1 : photos.size();
    }

    public void setOnPicItemClickListener(OnPicItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_photo_image;
        ImageView item_photo_remove;

        public ViewHolder(View itemView) {
            super(itemView);
            item_photo_image = itemView.findViewById(R.id.item_photo_image);
            item_photo_remove = itemView.findViewById(R.id.item_photo_remove);
        }
    }

    /**
     * Implemented by the activity. onClickItem covers both pictures and the add cell, and
     * onRemoveItem receives the index of the picture to drop.
     */
    public interface OnPicItemClickListener {
        void onClickItem(int position, View view);

        void onRemoveItem(int position);
    }
}
