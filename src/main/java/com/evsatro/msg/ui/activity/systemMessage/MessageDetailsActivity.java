/*
 * Shows one system message. initParam injects id from the intent, initData asks the view model for
 * the details, and the observer set in initViewObservable fills in the title, body and time. A
 * body containing anything shaped like a tag is loaded into the web view inside a wrapper page,
 * and any other body goes to the plain text view. Links tapped in the web view are passed to other
 * apps with ACTION_VIEW rather than opened in place.
 */
package com.evsatro.msg.ui.activity.systemMessage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityMessageDetailsBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 系统消息详情
 */
public class MessageDetailsActivity extends BaseActivity<ActivityMessageDetailsBinding, MessageDetailsViewModel> {
    /**
     * Defaults to 0, and stays 0 when the intent has no "id" extra or injection has not run before
     * initData.
     */
    public int id;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Must come before getMessageDetails, which binds its request to the lifecycle through
        // getContext().
        viewModel.setContext(mContext);
        viewModel.getMessageDetails(id);
    }

    @Override
    public void initParam() {
        super.initParam();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.messageDetails.observe(this, messageDetails -> {
            if (messageDetails != null) {
                // Empty fields leave the view's previous text in place rather than clearing it.
                if (!StringUtils.isEmpty(messageDetails.getTitle())) {
                    binding.tvTitle.setText(messageDetails.getTitle());
                }
                if (!StringUtils.isEmpty(messageDetails.getDetail())) {
                    if (isRichText(messageDetails.getDetail())) {
                        binding.tbsWeb.setVisibility(View.VISIBLE);
                        binding.tvContent.setVisibility(View.GONE);
                        // The body is inserted as is between the wrapper's head and closing tags.
                        String newContent = getHtmlData(messageDetails.getDetail());
                        // With a null base URL, relative links and images in the body have no page
                        // to resolve against.
                        binding.tbsWeb.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                        // The client is set after loading starts and replaced each time new
                        // details arrive.
                        binding.tbsWeb.setWebViewClient(new com.just.agentweb.WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                                Uri uri = webResourceRequest.getUrl();
                                // 链接交给系统中能处理它的应用打开
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(mContext, "无法打开链接", Toast.LENGTH_SHORT).show();
                                }
                                // Returning true stops the web view from navigating itself, even
                                // when no app could open the link.
                                return true;
                            }
                        });
                    } else {
                        binding.tbsWeb.setVisibility(View.GONE);
                        binding.tvContent.setVisibility(View.VISIBLE);
                        binding.tvContent.setText(messageDetails.getDetail());
                    }
                }
                if (!StringUtils.isEmpty(messageDetails.getCreateTime())) {
                    binding.tvTime.setText(messageDetails.getCreateTime());
                }
            }
        });
    }

    /**
     * The viewport fixes the page to the device width with zooming turned off, and the style
     * shrinks images wider than the screen to fit.
     */
    private String getHtmlData(String bodyHTML) {
        String head =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                        "initial-scale=1.0, user-scalable=no\"> " +
                        "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";

        String html = head + bodyHTML + end;

        return html;
    }

    /**
     * Null or empty content returns false without running the pattern.
     */
    public static boolean isRichText(String content) {
        if (StringUtils.isNotEmpty(content)) {
            // The whole string must match, and '.' also crosses line breaks. "1<2>3" matches, "a
            // < b" does not, and content containing a newline is checked the same way.
            String pattern = "(?s).*<[^>]+>.*"; // 正则表达式模式
            return content.matches(pattern);
        }
        return false;
    }

}
