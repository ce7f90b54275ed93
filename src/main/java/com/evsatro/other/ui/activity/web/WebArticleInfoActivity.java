/*
 * Shows one rich-text article fetched by id. initParam injects articleId, initUi shows the loading
 * state and initData asks the view model to load. The view model's loading event then switches the
 * screen to content, empty or error through contentUIChange. The article HTML is split at image
 * tags and rebuilt in a RichTextView as text, image and video views in document order. The error
 * state's retry button repeats the same request.
 */
package com.evsatro.other.ui.activity.web;

import android.os.Bundle;
import android.text.Html;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityWebArticleInfoBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.xrichtext.RichTextView;

import java.util.List;

/**
 * 页面说明：文章详情
 */
public class WebArticleInfoActivity extends BaseActivity<ActivityWebArticleInfoBinding, WebArticleInfoViewModel> {
    /**
     * Filled from the "id" extra and sent unchanged to the request, 0 when absent.
     */
    public long articleId;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_article_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.webArticleInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.webArticleInfoProgress.showLoading();
    }

    @Override
    public void initData() {
        viewModel.richTextDetails(articleId);
    }

    @Override
    public void initViewObservable() {
        // Each value decides the screen: an empty message means the load finished, and any other
        // text is the error to show.
        viewModel.uc.loading.observe(this, msg -> contentUIChange(msg));
    }

    private void contentUIChange(String msg) {
        // A finished load with no stored entity shows the empty state instead of content.
        if (StringUtils.isEmpty(msg)) {
            //加载成功
            if (viewModel.textEntity.get() != null) {
                binding.webArticleInfoProgress.showContent();
                binding.webArticleInfoBar.setTitle(viewModel.textEntity.get().getTitle());
                showRichData(viewModel.textEntity.get().getContent(), binding.webArticleInfoContent);
            } else {
                //数据为空
                binding.webArticleInfoProgress.showEmpty(R.mipmap.img_def_empty, "");
            }
        } else {
            //服务器异常
            binding.webArticleInfoProgress.showError(msg, "刷新", view -> {
                // Retry shows loading again and re-requests the same id; the answer comes back
                // through the same observer.
                binding.webArticleInfoProgress.showLoading();
                viewModel.richTextDetails(articleId);
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webArticleInfoContent.onPause();
    }

    @Override
    public void onBackPressed() {
        binding.webArticleInfoContent.onBackPressed(mContext);
        super.onBackPressed();
    }

    protected void showRichData(String data, RichTextView richContent) {
        // Earlier views are cleared first, so calling this again does not append to the old
        // content.
        richContent.clearAllLayout();
        List<String> separatedContentList = com.evsatro.res.richtext.StringUtils.cutStringByImgTag(data);
        for (int i = 0; i < separatedContentList.size(); i++) {
            String current = separatedContentList.get(i);
            // The "<img" test comes before "<source", so a segment holding both becomes an image.
            // Each view is inserted at getLastIndex, which keeps segment order.
            if (current.contains("<img")) {
                String url = com.evsatro.res.richtext.StringUtils.getSrc(current, "i");
                richContent.measure(0, 0);
                richContent.addImageViewAtIndex(richContent.getLastIndex(), url);
            } else if (current.contains("<source")) {
                String url = com.evsatro.res.richtext.StringUtils.getSrc(current, "V");
                richContent.measure(0, 0);
                richContent.addVideoViewAtIndex(richContent.getLastIndex(), url, "", "", mContext);
            } else {
                // Any segment with neither tag is rendered as HTML text.
                richContent.addTextViewAtIndex(richContent.getLastIndex(), Html.fromHtml(current));
            }
        }
    }
}
