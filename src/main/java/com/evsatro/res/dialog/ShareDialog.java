/*
 * A bottom sheet that shares one web link, with a title and description, to a chosen social
 * platform, or copies the link to the clipboard. onCreate routes every button to onClick, which
 * maps the button id to a SHARE_MEDIA target for onShare or handles copy and cancel itself.
 */
package com.evsatro.res.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Used as the ShareAction host in onShare, while mContext supplies the image context and the
     * clipboard service.
     */
    private Activity mActivity;

    private String title;
    private String desc;
    private String url;

    public ShareDialog(Context context,Activity activity, String title, String desc, String url) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.mActivity = activity;
        this.title = title;
        this.desc = desc;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams m = window.getAttributes();
        m.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(m);
        window.setWindowAnimations(R.style.PickerAnim);
        // Unlike the payment sheet, this one closes on back and outside taps.
        setCancelable(true);

        findViewById(R.id.share_wechat).setOnClickListener(this::onClick);
        findViewById(R.id.share_circle).setOnClickListener(this::onClick);
        findViewById(R.id.share_qq).setOnClickListener(this::onClick);
        findViewById(R.id.share_qzone).setOnClickListener(this::onClick);

        findViewById(R.id.share_copy_link).setOnClickListener(this::onClick);
        findViewById(R.id.share_cancel).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Platform buttons leave the sheet open after starting a share; only copy-link and cancel
        // dismiss it.
        int i = v.getId();
        if (i == R.id.share_cancel) {
            dismiss();

        } else if (i == R.id.share_wechat) {
            onShare(SHARE_MEDIA.WEIXIN);

        } else if (i == R.id.share_circle) {
            onShare(SHARE_MEDIA.WEIXIN_CIRCLE);

        } else if (i == R.id.share_qq) {
            onShare(SHARE_MEDIA.QQ);

        } else if (i == R.id.share_qzone) {
            onShare(SHARE_MEDIA.QZONE);

        } else if (i == R.id.share_copy_link) {
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has a null label and the raw url as its text.
            ClipData clipData = ClipData.newPlainText(null, url);
            clipboardManager.setPrimaryClip(clipData);
            Toaster.showShort("已复制");
            dismiss();
        }
    }

    private void onShare(SHARE_MEDIA shareMedia) {
        // Each share builds a new web card, with the url as the link, title and desc as its text,
        // and a fixed remote thumbnail image.
        UMImage umImage = new UMImage(mContext, "https://assets.example/share/thumb.jpg");
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(umImage);
        umWeb.setDescription(desc);

        // Only failures reach the user, as a toast of the throwable's message. The start, result
        // and cancel callbacks do nothing.
        new ShareAction(mActivity).setPlatform(shareMedia).withMedia(umWeb).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toaster.showShort(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }
}
