// Stand-in for CombineBitmap: loads the pictures at the given URLs with Glide and combines them into one bitmap.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.util.concurrent.TimeUnit;

public class CombineBitmap {

    private static final long LOAD_TIMEOUT_SECONDS = 15;

    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int sizeDp;
        private int gapDp;
        private String[] urls = new String[0];
        private OnProgressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** Side of the square result, in dp. */
        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        /** Space between the pictures and around them, in dp. */
        public Builder setGap(int gapDp) {
            this.gapDp = gapDp;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Loads the pictures off the main thread and hands the result to the listener on the
         * main thread. A picture that cannot be loaded leaves its cell grey.
         */
        public void build() {
            Handler main = new Handler(Looper.getMainLooper());
            OnProgressListener target = listener;
            if (target != null) {
                main.post(target::onStart);
            }
            float density = context.getResources().getDisplayMetrics().density;
            int size = Math.max(1, Math.round(sizeDp * density));
            int gap = Math.round(gapDp * density);
            Context app = context.getApplicationContext();
            String[] sources = urls.clone();
            WechatLayoutManager layout = layoutManager;
            Thread worker = new Thread(() -> {
                Bitmap[] bitmaps = new Bitmap[sources.length];
                for (int i = 0; i < sources.length; i++) {
                    bitmaps[i] = load(app, sources[i], size);
                }
                Bitmap combined = layout.combine(size, gap, bitmaps);
                if (target != null) {
                    main.post(() -> target.onComplete(combined));
                }
            }, "combine-bitmap");
            worker.setDaemon(true);
            worker.start();
        }

        private static Bitmap load(Context context, String url, int size) {
            if (url == null || url.isEmpty()) {
                return null;
            }
            try {
                return Glide.with(context).asBitmap().load(url).submit(size, size)
                        .get(LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
