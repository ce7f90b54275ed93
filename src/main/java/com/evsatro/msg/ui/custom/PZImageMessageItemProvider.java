/*
 * Renders image messages in a RongCloud conversation list as rounded thumbnails and opens a
 * full-screen pager when one is tapped. The bind step shows a progress overlay for downloading or
 * resend-pending messages. It then loads the local media URI, or else a thumbnail file that exists
 * on disk, through Glide. If neither is usable it shows a fixed 100dp error placeholder. When
 * Glide delivers a drawable, measureLayoutParams resizes the content container from the drawable's
 * intrinsic size, clamped between the min and max thumbnail sizes.
 */
package com.evsatro.msg.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.FileUtils;
import com.evsatro.core.utils.StringExtKt;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.PZPicturePagerActivity;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.List;

public class PZImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {
    private static final String TAG = "ImageMessageItemProvide";
    /**
     * Static defaults shared by every instance; each constructor that finds a context may
     * overwrite them from integer resources.
     */
    private static int THUMB_COMPRESSED_MIN_SIZE = 148;
    private static int THUMB_COMPRESSED_SIZE = 328;
    private final String MSG_TAG = "RC:ImgMsg";

    /**
     * Copied lazily from the statics on the first measure, so a later constructor's resource
     * values do not reach an instance that has already measured.
     */
    private Integer minSize = null;
    private Integer maxSize = null;

    /**
     * Without a context the defaults of 148 and 328 stay. A missing resource makes getIdentifier
     * return 0, and getInteger then throws; the catch keeps whatever was read before the throw.
     */
    public PZImageMessageItemProvider() {
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showReadState = true;
        mConfig.updateContentViewWidth = false;
        Context context = IMCenter.getInstance().getContext();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        try {
            THUMB_COMPRESSED_SIZE = resources.getInteger(resources.getIdentifier("rc_thumb_compress_size",
                    "integer", context.getPackageName()));
            THUMB_COMPRESSED_MIN_SIZE = resources.getInteger(resources.getIdentifier("rc_thumb_compress_min_size",
                    "integer", context.getPackageName()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage data) {
        // The summary is the same fixed text for every image message; data is not read.
        return new SpannableString("[" + "图片" + "]");
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.rc_image_message_item, group, false);
        return new ViewHolder(v.getContext(), v);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder parentHolder, ViewHolder holder, final ImageMessage content, final UiMessage message, int position, List<UiMessage> messageList, IViewProviderListener<UiMessage> listener) {
        final ShapeableImageView view = parentHolder.getView(R.id.rc_image);

        // Records the bound position on the view; each branch below compares the tag with position
        // before touching the view.
        view.setTag(position);
        // 2: downloading; 1: sending, shown only while a resend is pending
        if (message.getState() == 2
                || (message.getState() == 1 && ResendManager.getInstance().needResend(message.getMessageId()))) {
            // The overlay shows message.getProgress() followed by a percent sign, so 42 displays
            // as "42%".
            parentHolder.setVisible(R.id.rl_progress, true);
            parentHolder.setVisible(R.id.main_bg, true);
            parentHolder.setText(R.id.tv_progress, message.getProgress() + "%");
        } else {
            parentHolder.setVisible(R.id.rl_progress, false);
            parentHolder.setVisible(R.id.main_bg, false);
        }

        Uri thumbUri = content.getThumUri();
        Uri localUri = content.getMediaUrl();
        // The media URI wins whenever it has a non-empty path, even if no file exists there. The
        // thumbnail URI is used only when its path names an existing file.
        if (localUri != null && !StringUtils.isEmpty(localUri.getPath())) {
            int newPos = (int) view.getTag();
            if (newPos == position) {
                loadImage(localUri, view, message, parentHolder);
            }
        } else if (thumbUri != null && !StringUtils.isEmpty(thumbUri.getPath()) && FileUtils.fileIsExists(thumbUri.getPath())) {
            int newPos = (int) view.getTag();
            if (newPos == position) {
                loadImage(thumbUri, view, message, parentHolder);
            }
        } else {
            int newPos = (int) view.getTag();
            if (newPos == position) {
                // With no usable source, the view is forced to a 100dp square showing the error
                // image, and Glide is not called.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = ConvertUtils.dp2px(100);
                layoutParams.width = ConvertUtils.dp2px(100);
                view.setLayoutParams(layoutParams);
                view.setImageResource(R.mipmap.img_load_error);
            }
        }
    }

    private void loadImage(Uri uri, final ImageView view, final UiMessage message, final ViewHolder holder) {

        // Corners are rounded by 1dp. Both caches are enabled, and decoding is requested at 100dp
        // by 100dp.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 1)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));

        // When PanZhiUtils.isPZOssUrl accepts the URI string, Glide loads the string produced by
        // StringExtKt.convertToWebp instead of the Uri itself.
        Glide.with(view)
                .load(PanZhiUtils.isPZOssUrl(uri.toString()) ? (Object) StringExtKt.convertToWebp(uri.toString()) : (Object) uri)
                .error(R.mipmap.img_load_error)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = ConvertUtils.dp2px(100);
                        layoutParams.width = ConvertUtils.dp2px(100);
                        view.setLayoutParams(layoutParams);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        View contentView = holder.getView(R.id.rl_content);
                        measureLayoutParams(contentView, resource);
                        return false;
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage message, int position, List<UiMessage> messageList, IViewProviderListener<UiMessage> listener) {
        // Passes the underlying Message under the key "message", and returning true marks the
        // click as handled.
        Intent intent = new Intent(holder.getContext(), PZPicturePagerActivity.class);
        intent.putExtra("message", message.getMessage());
        holder.getContext().startActivity(intent);
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct-type image messages are rejected here, so this provider never binds them.
        return messageContent instanceof ImageMessage && !messageContent.isDestruct();
    }


    /**
     * Sizes are computed in the drawable's pixel units, then halved and treated as dp. Aspect
     * ratio is kept unless a side would pass maxSize or fall below minSize.
     */
    private void measureLayoutParams(View contentView, Drawable resource) {
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();

        if (minSize == null) {
            int imageViewMinSize = THUMB_COMPRESSED_MIN_SIZE;
            minSize = imageViewMinSize;
        }
        if (maxSize == null) {
            int imageViewMaxSize = THUMB_COMPRESSED_SIZE;
            maxSize = imageViewMaxSize;
        }
        int realWidth = width, realHeight = height;
        // Example with 148 and 328: a 100x50 image gets height 148 and width min(148/50*100, 328)
        // = 296. The stretched side is capped at maxSize, so a very long thin image loses its
        // ratio.
        if (width < minSize || height < minSize) { // 图片宽或高小于最小值，需要拉伸
            if (width >= height) {
                realHeight = minSize; // 拉伸后的高
                realWidth = Math.min((int)(minSize * 1.0f / height * width), maxSize); //等比缩放后的宽
            } else {
                realWidth = minSize; //拉伸后的宽
                realHeight = Math.min((int)(minSize * 1.0f / width * height), maxSize); //等比缩放后的高
            }

        } else if (width >= maxSize || height >= maxSize) { // 图片宽高任意一方大于最大值，需要缩小
            if (width > height) {
                // The ratio limit is maxSize/minSize, about 2.22 with the defaults. A 1000x600
                // image (ratio 1.67) becomes 328x196. A 1000x200 image (ratio 5) is clamped to
                // 328x148.
                if (width * 1.0f / height <= maxSize * 1.0f / minSize) {
                    realWidth = maxSize;
                    realHeight = (int) ((maxSize * 1.0f / width) * height);
                } else {
                    realWidth = maxSize;//拉伸后的宽
                    realHeight = minSize;//拉伸后的高
                }
            } else {
                // Square images that reach maxSize land here with ratio 1 and become maxSize by
                // maxSize.
                if (height * 1.0f / width <= maxSize * 1.0f / minSize) {
                    realHeight = maxSize;
                    realWidth = (int) ((maxSize * 1.0f / height) * width);
                } else {
                    realHeight = maxSize;//拉伸后的高
                    realWidth = minSize;//拉伸后的宽
                }
            }
        }

        // 最终的图片大小，单位dp
        realWidth = realWidth/2;
        realHeight = realHeight/2;
        // Continuing the 100x50 example, 296x148 becomes 148x74dp, then converted to pixels for
        // the container's layout params.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = ScreenUtils.dip2px(contentView.getContext(), realHeight);
        layoutParams.width = ScreenUtils.dip2px(contentView.getContext(), realWidth);
        contentView.setLayoutParams(layoutParams);
    }
}
