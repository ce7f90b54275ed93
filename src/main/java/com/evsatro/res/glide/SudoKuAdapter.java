/*
 * Shows picked image paths as a grid of square tiles. getItemCount adds an add tile only while
 * remove icons are shown and the list is below maxCount. getItemViewType marks the position just
 * past the list as that tile. onCreateViewHolder builds each tile in code, as an image plus a
 * label that is either a full-size plus sign or a small remove badge. onBindViewHolder loads the
 * image with Glide and wires the clicks.
 */
package com.evsatro.res.glide;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked pictures, each with a remove button, followed by an add tile while fewer than
 * the maximum are picked. Clicking a picture or the add tile (position == the picture count)
 * reports onClickItem; the remove button reports onRemoveItem. With the remove icons hidden the
 * grid only shows the pictures.
 */
public class SudoKuAdapter extends RecyclerView.Adapter<SudoKuAdapter.PicViewHolder> {
    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final int maxCount;
    /**
     * Tile side in pixels, or 0 to size each tile from the width it is given.
     */
    private final int itemSize;
    /**
     * Holds the caller's list itself, not a copy. Replace it through setPhotoList, or notify after
     * editing it, since getItemCount reads its size directly.
     */
    private List<String> photoList;
    /**
     * Also gates the add tile: hiding the remove icons hides the add tile too.
     */
    private boolean removeIconVisible = true;
    private OnPicItemClickListener onPicItemClickListener;

    public interface OnPicItemClickListener {
        void onClickItem(int position, View view);

        void onRemoveItem(int position);
    }

    public SudoKuAdapter(List<String> photoList, Context context, int maxCount) {
        this(photoList, context, maxCount, 0);
    }

    /** itemSize: width and height of a tile in pixels, 0 for a square as wide as its column. */
    public SudoKuAdapter(List<String> photoList, Context context, int maxCount, int itemSize) {
        // null becomes an empty list, here and in setPhotoList, so the count and type methods
        // never see null.
        this.photoList = photoList == null ? new ArrayList<>() : photoList;
        this.context = context;
        this.maxCount = maxCount;
        this.itemSize = itemSize;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList == null ? new ArrayList<>() : photoList;
        // A full refresh, since the new list can differ anywhere, including in size.
        notifyDataSetChanged();
    }

    public void setRemoveIconVisibility(boolean visible) {
        this.removeIconVisible = visible;
        notifyDataSetChanged();
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9 and 3 paths this returns 4, with the add tile at position 3. With 9
        // paths it returns 9 and shows no add tile.
        boolean addTile = removeIconVisible && photoList.size() < maxCount;
        return photoList.size() + (addTile ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the add tile can sit at the list size or beyond.
        return position < photoList.size() ? TYPE_PIC : TYPE_ADD;
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout tile = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Forces a square: both sides take itemSize, or the offered width when itemSize is
                // 0, so a 120px-wide column gives a 120×120 tile.
                int size = itemSize > 0 ? itemSize : MeasureSpec.getSize(widthMeasureSpec);
                int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
                super.onMeasure(spec, spec);
            }
        };
        int gap = dp(4);
        // Width matches the parent when itemSize is 0, and the onMeasure above sets the height.
        // The 4dp margins on every side leave 8dp between neighbouring tiles.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemSize > 0 ? itemSize : ViewGroup.LayoutParams.MATCH_PARENT, itemSize > 0 ? itemSize : ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(gap, gap, gap, gap);
        tile.setLayoutParams(lp);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        // On the add tile the label fills the whole tile. On a picture tile it is an 18dp badge in
        // the top end corner. PicViewHolder keeps it as remove in both cases.
        if (viewType == TYPE_ADD) {
            label.setText("+");
            label.setTextColor(Color.parseColor("#999999"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            label.setBackgroundColor(Color.parseColor("#F7F7F7"));
            tile.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            label.setText("×");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.parseColor("#99000000"));
            tile.addView(label, new FrameLayout.LayoutParams(dp(18), dp(18), Gravity.END | Gravity.TOP));
        }
        return new PicViewHolder(tile, image, label);
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        // Set on both kinds of tile; the add tile reports its position, which equals the picture
        // count.
        holder.itemView.setOnClickListener(v -> {
            if (onPicItemClickListener != null) {
                // getBindingAdapterPosition is read at click time. After a removal shifts items,
                // the index is current even if this holder was not rebound.
                onPicItemClickListener.onClickItem(holder.getBindingAdapterPosition(), v);
            }
        });
        if (getItemViewType(position) == TYPE_ADD) {
            // Returns before the remove handling, so the add tile's plus label stays visible and
            // gets no remove listener.
            return;
        }
        Glide.with(context).load(photoList.get(position)).centerCrop().into(holder.image);
        // Set on every bind, because a recycled holder keeps whatever visibility it had last.
        holder.remove.setVisibility(removeIconVisible ? View.VISIBLE : View.GONE);
        holder.remove.setOnClickListener(v -> {
            if (onPicItemClickListener != null) {
                onPicItemClickListener.onRemoveItem(holder.getBindingAdapterPosition());
            }
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 18dp at density 2.625 is 47.25, plus 0.5 truncates to 47.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * For the add tile, image is never loaded and remove refers to the plus label.
     */
    static class PicViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView remove;

        PicViewHolder(@NonNull View itemView, ImageView image, TextView remove) {
            super(itemView);
            this.image = image;
            this.remove = remove;
        }
    }
}
