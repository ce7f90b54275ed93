/*
 * Shows one rich-text article as a title, a date and content that is cut at image and source tags
 * and rebuilt as a sequence of text, image and video views. The entity comes from the "entity"
 * extra or a "jsonStr" extra converted in initParam. When neither is present and the id is above
 * zero, it is fetched through RichTextViewModel, whose loading event drives onRichTextLoaded.
 * initParam must run before initUi and initViewObservable, because both read the fields it fills.
 */
package com.evsatro.other.ui.activity.web;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityRichTextBinding;
import com.evsatro.other.enity.RecoveryCasesBean;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.xrichtext.RichTextView;

import java.util.List;

public class RichTextActivity extends BaseActivity<ActivityRichTextBinding, RichTextViewModel> {

    /**
     * JSON of a RecoveryCasesBean; when non-empty, the entity built from it replaces any injected
     * "entity" extra.
     */
    public String jsonStr;

    public RichTextEntity entity;

    /**
     * Detail id. It is only requested when it is above zero and no entity was supplied.
     */
    public int articleId;

    /**
     * When true, the in-page title and date are hidden, but the title bar still shows the title.
     */
    public boolean isHide = false;

    @Override
    public void initParam() {
        // Injection runs first so the jsonStr conversion below can override the injected entity.
        ARouter.getInstance().inject(this);
        //界面统一传参使用
        jsonStr = getIntent().getStringExtra("jsonStr");
        if (StringUtils.isNotEmpty(jsonStr)) {
            Gson gson = new Gson();
            RecoveryCasesBean casesBean = gson.fromJson(jsonStr, RecoveryCasesBean.class);
            RichTextEntity richTextEntity = new RichTextEntity();
            richTextEntity.setId(casesBean.getId());
            richTextEntity.setTitle(casesBean.getTitle());
            richTextEntity.setContent(casesBean.getContent());
            richTextEntity.setCreateTime(casesBean.getCreateTime());
            richTextEntity.setType(casesBean.getType());
            richTextEntity.setVideo(casesBean.getVideo());
            // The bean's type name is not copied, so every JSON-built entity gets this fixed
            // label.
            richTextEntity.setTypeName("普通");
            entity = richTextEntity;
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rich_text;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {

        binding.richTextBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        if (entity != null) {
            bindEntity(entity);
        }
        if (isHide) {
            binding.richTextTitle.setVisibility(View.GONE);
            binding.richTextDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        // If an entity is already bound, or articleId is zero or negative, nothing is requested
        // and the page stays as initUi left it.
        if (entity == null && articleId > 0) {
            //请求详情
            this.viewModel.uc.loading.observe(this, this::onRichTextLoaded);
            Loading.showLoading(mContext);
            this.viewModel.richTextDetails(articleId);
        }
    }

    /**
     * An empty string means success, because the view model posts "" after a result and a message
     * on failure. On failure the message is shown and the activity closes. On success with no
     * data, the page stays empty.
     */
    private void onRichTextLoaded(String error) {
        Loading.stopLoading();
        if (TextUtils.isEmpty(error)) {
            RichTextEntity allInfo = this.viewModel.textEntity.get();
            if (allInfo != null) {
                entity = allInfo;
                bindEntity(allInfo);
                if (isHide) {
                    binding.richTextTitle.setVisibility(View.GONE);
                    binding.richTextDate.setVisibility(View.GONE);
                }
            }
        } else {
            Toaster.show(error);
            finish();
        }
    }

    private void bindEntity(RichTextEntity data) {
        binding.richTextBar.setTitle(data.getTitle());
        //标题
        binding.richTextTitle.setText(data.getTitle());
        //时间
        binding.richTextDate.setText(data.getCreateTime());
        // The "HelepCenter" type replaces the title bar text set above with a fixed heading.
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("HelepCenter")) {
            binding.richTextBar.setTitle("问题详情");
        }


        if (data.getContent() != null) {
            showRichData(data.getContent(), binding.richTextContent);
        }

        //视频播放
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("VIDEO")) {
            if (data.getVideo() != null) {
                binding.richTextContent.measure(0, 0);
                binding.richTextContent.addVideoViewAtIndex(binding.richTextContent.getLastIndex(), data.getVideo(), "", "", mContext);

            }
        }
    }

    /**
     * Clears the view, then walks the pieces in order. A piece containing "<img" becomes an image
     * view, one containing "<source" becomes a video view, and any other piece becomes text parsed
     * as HTML. Each view is added at getLastIndex, so the views follow the order of the source.
     */
    protected void showRichData(String richPage, RichTextView richTextView) {
        richTextView.clearAllLayout();

        List<String> textList = com.evsatro.res.richtext.StringUtils.cutStringByImgTag(richPage);
        for (int i = 0; i < textList.size(); i++) {
            String text = textList.get(i);
            if (text.contains("<img")) {
                String imagePath = com.evsatro.res.richtext.StringUtils.getSrc(text, "i");
                richTextView.measure(0, 0);
                richTextView.addImageViewAtIndex(richTextView.getLastIndex(), imagePath);
            } else if (text.contains("<source")) {
                String imagePath = com.evsatro.res.richtext.StringUtils.getSrc(text, "V");
                richTextView.measure(0, 0);
                richTextView.addVideoViewAtIndex(richTextView.getLastIndex(), imagePath, "", "", mContext);
            } else {
                richTextView.addTextViewAtIndex(richTextView.getLastIndex(), Html.fromHtml(text));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Lets the rich-text view handle back before the default handling finishes the activity.
        binding.richTextContent.onBackPressed(mContext);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.richTextContent.onPause();
    }

}
