/*
 * Shows an article's title, date and HTML content, rendering the content with the RichText library
 * into a single view. The entity must arrive through the "entity" extra, which initParam injects
 * before initUi reads it. RichText's cache directory is set up in initUi, and the library is
 * recycled in onDestroy.
 */
package com.evsatro.other.ui.activity.web;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityRichTextAndImgBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.RichText;

public class RichTextAndImgActivity extends BaseActivity<ActivityRichTextAndImgBinding, BaseViewModel> {

    public RichTextEntity entity;

    public boolean isHide = false;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rich_text_and_img;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        RichText.initCacheDir(this);
        binding.richTextBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.richTextBar.setTitle(entity.getTitle());
        binding.richTextTitle.setText(entity.getTitle());
        binding.richTextDate.setText(entity.getCreateTime());


        // Empty content leaves the content view untouched.
        if (!StringUtils.isEmpty(entity.getContent())) {
            // Renders the HTML bound to this context, without image borders, and uses one rounded
            // drawable as the placeholder for every image.
            RichText.from(entity.getContent())
                    .bind(mContext)
                    .showBorder(false)
                    .placeHolder((holder, config, target) -> getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .resetSize(true)
                    .into(binding.richTextImgContent);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and pairs with initCacheDir in initUi.
        RichText.recycle();
    }

}
