/*
 * Shows either a web address or an HTML fragment in a WebView, with optional title bar text and an
 * optional article title and date taken from an entity. initUi configures the WebView, then uses a
 * tag check on the url string. Markup is wrapped in a mobile page and loaded as data; anything
 * else is loaded as an address. Links clicked in the page go to other apps through an ACTION_VIEW
 * intent, and the WebView is destroyed in onDestroy.
 */
package com.evsatro.other.ui.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityTbsWebBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TbsWebActivity extends
        BaseActivity<ActivityTbsWebBinding, BaseViewModel> {

    public String title;
    public String url;
    /**
     * Optional; the title and date views become visible only when the matching value is non-empty.
     */
    public RichTextEntity entity;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tbs_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.tbsWebBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // An empty title keeps the bar's default text.
        if (!TextUtils.isEmpty(title)) {
            binding.tbsWebBar.setTitle(title);
        }
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getTitle())) {
                binding.richTextTitle.setVisibility(View.VISIBLE);
                binding.richTextTitle.setText(entity.getTitle());
            }
            if (!TextUtils.isEmpty(entity.getCreateTime())) {
                binding.richTextDate.setVisibility(View.VISIBLE);
                binding.richTextDate.setText(entity.getCreateTime());
            }

        }
        // The settings and the client must be in place before either load below.
        initsetting();
        // An empty url loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            if (isRichText(url)) {
                String htmlDta = getHtmlData(url);
                // With a null base URL, relative links in the fragment have nothing to resolve
                // against.
                binding.tbsWeb.loadDataWithBaseURL(null, htmlDta, "text/html", "utf-8", null);
            } else {
                binding.tbsWeb.loadUrl(url);

            }
        }
    }

    private void initsetting() {

        WebSettings webSetting = binding.tbsWeb.getSettings();
        //MIXED_CONTENT_ALWAYS_ALLOW：webview允许mixed content加载，js脚本能正常加载
        //MIXED_CONTENT_COMPATIBILITY_MODE：webview以兼容模式加载http和https内容
        //MIXED_CONTENT_NEVER_ALLOW：webview禁止加载安全内容(https里面加载http内容)
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Cache and history are cleared each time the page opens, so every visit fetches fresh
        // content.
        binding.tbsWeb.clearCache(true);
        binding.tbsWeb.clearHistory();

        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);

        webSetting.setGeolocationEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSetting.setDefaultTextEncodingName("utf-8");// 设置编码格式
        webSetting.setDomStorageEnabled(true);

        binding.tbsWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接交给外部应用打开
                try {
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);

                } catch (Exception e) {
                }
                // Returning true stops the WebView from loading the link itself, even when
                // starting the external activity throws.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });

    }

    /**
     * Wraps the fragment in a page with a device-width viewport, user scaling disabled and images
     * capped at the view width. For example, "<p>Hi</p>" becomes the head, then "<p>Hi</p>", then
     * "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content="
                + "\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>";
        return head + bodyHTML + "</body></html>";
    }


    public static boolean isRichText(String content) {
        Pattern pattern = Pattern.compile("<.*?>");
        Matcher m = pattern.matcher(content);
        if (m.find()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is cleared before destroy, and the WebView must not be used after destroy.
        binding.tbsWeb.clearHistory();
        binding.tbsWeb.destroy();
    }
}
