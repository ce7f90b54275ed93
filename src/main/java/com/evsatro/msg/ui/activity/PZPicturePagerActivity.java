/*
 * Shows the tapped image message at once, then asks RongIMClient for up to 100 image messages of
 * the same conversation. On success it replaces the list with those messages sorted by send time
 * and jumps to the tapped one. The images list is shared by onCreate, the history callback and the
 * inner adapter, which loads each entry's URI with Glide into a full-size ImageView.
 */
package com.evsatro.msg.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsatro.msg.databinding.RcFrPhotoBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Full-screen pictures of a conversation (extra "message": the image message tapped). The pictures
 * sent in that conversation are paged oldest to newest, starting at the one tapped; a tap closes.
 */
public class PZPicturePagerActivity extends AppCompatActivity {

    /**
     * The message object name passed to getHistoryMessages as its filter, so only messages of this
     * type come back.
     */
    private static final String IMAGE_OBJECT_NAME = "RC:ImgMsg";

    /**
     * Backs the adapter. onCreate puts in the tapped message alone, and a successful history call
     * replaces it with the whole sorted list.
     */
    private final List<Message> images = new ArrayList<>();
    private final PictureAdapter adapter = new PictureAdapter();
    private RcFrPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RcFrPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewpager.setAdapter(adapter);

        Message current = getIntent().getParcelableExtra("message");
        // Without a message there is neither a picture to show nor a conversation to query, so the
        // activity closes.
        if (current == null) {
            finish();
            return;
        }
        // Shown alone first, so the tapped picture appears before history returns, and it stays
        // the only page if history is empty or fails.
        images.add(current);
        adapter.notifyDataSetChanged();
        // At most 100 messages are requested, so in a conversation with more images than that the
        // result holds only part of them and may not include the tapped one.
        RongIMClient.getInstance().getHistoryMessages(current.getConversationType(), current.getTargetId(), IMAGE_OBJECT_NAME,
                -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // A null or empty result leaves the single tapped picture on screen.
                        if (messages == null || messages.isEmpty()) return;
                        // The list is copied before sorting, so the list handed to the callback is
                        // not reordered.
                        List<Message> ordered = new ArrayList<>(messages);
                        // Ascending by sentTime, so the oldest picture is page 0; ties keep their
                        // incoming order because Collections.sort is stable.
                        Collections.sort(ordered, (a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
                        // Stays 0 if the tapped message is not among the results, and the pager
                        // then opens on the oldest picture. Example: sorted ids 7, 9, 12 with
                        // tapped id 9 give position 1.
                        int position = 0;
                        for (int i = 0; i < ordered.size(); i++) {
                            // Matched by message id, because the parcelled message and the fetched
                            // one are separate objects.
                            if (ordered.get(i).getMessageId() == current.getMessageId()) {
                                position = i;
                                break;
                            }
                        }
                        images.clear();
                        images.addAll(ordered);
                        adapter.notifyDataSetChanged();
                        // false turns off smooth scrolling, so the pager jumps straight to the
                        // page without animating through the earlier ones.
                        binding.viewpager.setCurrentItem(position, false);
                    }

                    // On error nothing changes, and the tapped picture stays the only page.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Returns null when the content is not an ImageMessage. Otherwise it prefers the local URI,
     * then the media URL, then the thumbnail URI, and Glide is given whatever this returns, null
     * included.
     */
    private static Uri uriOf(Message message) {
        if (!(message.getContent() instanceof ImageMessage)) return null;
        ImageMessage image = (ImageMessage) message.getContent();
        if (image.getLocalUri() != null) return image.getLocalUri();
        return image.getMediaUrl() != null ? image.getMediaUrl() : image.getThumUri();
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap anywhere on a picture closes the viewer.
            imageView.setOnClickListener(v -> finish());
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item view is always the ImageView built in onCreateViewHolder, so the cast
            // holds.
            Glide.with(holder.itemView).load(uriOf(images.get(position))).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
