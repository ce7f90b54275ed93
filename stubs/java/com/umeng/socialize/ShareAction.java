// Stand-in for Umeng Share: no share platform can be reached here, so every share starts and then fails through onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(Object media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The listener hears onStart and then onError on the main thread. */
    public void share() {
        UMShareListener target = listener;
        SHARE_MEDIA to = platform;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            target.onStart(to);
            target.onError(to, new IllegalStateException("分享失败：该分享平台不可用"));
        });
    }
}
