/*
 * Shows a list of image sources as thumbnails loaded by Glide, with an error drawable for any that
 * fail. Tapping one opens PreviewImageUtils with the whole list and the tapped index. The
 * constructor copies the entries into its own list, so later changes to the caller's list do not
 * alter what is shown. A null list gives no items.
 */
package com.evsatro.msg.ui.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.msg.R;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderV3ImgAdapter extends RecyclerView.Adapter<WorkOrderV3ImgAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> photos;

    public WorkOrderV3ImgAdapter(List<String> photos, Context context) {
        if (photos == null) {
            this.photos = new ArrayList<>();
        } else {
            // The list is copied element by element into a new ArrayList, which is also the type
            // the preview call receives.
            this.photos = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                this.photos.add(photos.get(i));
            }
        }
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_work_order_v3_img_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Each source string goes straight to Glide. A failure shows img_load_error.
        Glide.with(context).load(photos.get(position)).error(R.drawable.img_load_error).into(viewHolder.image);
        // The position is captured at bind time and passed along with the full list, so the
        // preview opens on the tapped image.
        viewHolder.image.setOnClickListener(v -> PreviewImageUtils.previewImage(context, position, photos));
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_work_order_v3_img_view);
        }
    }

}
