/*
 * Shows an app-update prompt that the back key and outside touches cannot close. It switches
 * between a content state (release notes plus buttons) and a download state (progress bar). Views
 * are bound in the constructor, so every setter may be called before show(). The force and
 * background flags are read only by showContent(), so they must be set before calling it.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.evsatro.res.R;
import com.evsatro.res.progress.ProgressBar;

/**
 * 升级弹窗
 */
public class UpdateDialog extends Dialog {

    // APP升级内容
    private TextView contentView;
    // 下载进度布局
    private View progressLayoutView;

    // 取消按钮/确定按钮
    private TextView cancelView, confirmView;
    //下载进度
    private ProgressBar progressView;
    //强制更新标志
    private boolean forceUpdate;
    //是否后台下载
    private boolean downloadInBackground;
    private NestedScrollView scrollView;
    private LinearLayoutCompat llBt;
    private TextView tvBackgroundDownloadTips;

    public UpdateDialog(Context context) {
        // Theme 0 makes Dialog use the default dialog theme from the context.
        this(context, 0);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Binding the views here, rather than in onCreate, keeps the setters from meeting null
        // views before the dialog is shown.
        initView();
        setCancelable(false);//设置返回键无法关闭dialog
        setCanceledOnTouchOutside(false);//设置点击dialog之外的区域将不会关闭dialog
        // Replaces the default window background with a transparent one.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 初始化View
     */
    private void initView() {
        setContentView(R.layout.view_dialog_update);

        scrollView = findViewById(R.id.update_scroll);
        // APP升级内容
        contentView = findViewById(R.id.update_content);
        // 取消按钮/确定按钮
        cancelView = findViewById(R.id.update_cancel);
        confirmView = findViewById(R.id.update_confirm);
        // 下载进度布局
        progressLayoutView = findViewById(R.id.update_progress_layout);
        // 下载进度
        progressView = findViewById(R.id.update_progress);
        // 后台下载
        tvBackgroundDownloadTips = findViewById(R.id.tv_background_download_tips);
        // 按钮布局
        llBt = findViewById(R.id.ll_bt);
    }


    /**
     * 展示更新内容
     */
    public void showContent() {
        scrollView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the progress area's space in the layout, whereas GONE would not.
        progressLayoutView.setVisibility(View.INVISIBLE);
        llBt.setVisibility(View.VISIBLE);
        // Cancel is shown only when both flags are false. For example, with forceUpdate true and
        // downloadInBackground false, cancel is hidden and the background tip is hidden too.
        cancelView.setVisibility(downloadInBackground || forceUpdate ? View.GONE : View.VISIBLE);
        tvBackgroundDownloadTips.setVisibility(!downloadInBackground ? View.GONE : View.VISIBLE);
    }

    /**
     * 展示下载中
     */
    public void showDownload() {
        scrollView.setVisibility(View.GONE);
        // Starting only when not already downloading lets repeated calls keep the progress bar's
        // current download state.
        if(!progressView.isDownloading()){
            progressView.startDownload();
        }
        progressLayoutView.setVisibility(View.VISIBLE);
        llBt.setVisibility(View.GONE);
    }

    /**
     * 设置是否后台下载
     */
    public void setDownloadInBackground(boolean downloadInBackground) {
        this.downloadInBackground = downloadInBackground;
    }

    /**
     * 设置是否强制更新
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * 设置升级内容
     */
    public void setUpdateContent(CharSequence text) {
        contentView.setText(text);
    }

    /**
     * 设置确定按钮文案
     */
    public void setConfirmBtnText(CharSequence text) {
        // Null or empty text is ignored, so the layout's default label remains.
        if(confirmView != null && !TextUtils.isEmpty(text)){
            confirmView.setText(text);
        }
    }

    /**
     * 取消点击事件
     */
    public void setCancelOnClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    /**
     * 确定点击事件
     */
    public void setConfirmOnClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    /**
     * 设置进度
     */
    public void setDownloadProgress(int progress) {
        // The value goes straight to ProgressBar, which defines its valid range.
        progressView.setProgress(progress);
    }

}
