/*
 * Holds the icon and text views of an empty-state list row, so a RecyclerView adapter can fill
 * them when there is nothing to show.
 */
package com.evsatro.res.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.res.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public ImageView item_null_view_img;
    public TextView item_null_view_text;

    public EmptyViewHolder(@NonNull View view) {
        super(view);
        // Both lookups return null if the inflated layout lacks these ids, and callers then get
        // null fields.
        item_null_view_img = view.findViewById(R.id.item_null_view_img);
        item_null_view_text = view.findViewById(R.id.item_null_view_text);
    }
}
