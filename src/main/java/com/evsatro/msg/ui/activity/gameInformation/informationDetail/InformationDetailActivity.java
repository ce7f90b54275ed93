/*
 * Shows one game-information article. The screen receives an id through ARouter injection and
 * passes it to the view model's pcArticleDetail, pcPopularAccounts and pcRecommend calls. It then
 * renders results as observed events arrive. The article HTML is rebuilt inside a RichTextView as
 * a sequence of text, image and video views. Popular accounts go to a vertical list adapter
 * created in initData. Back on the title bar closes the screen.
 */
package com.evsatro.msg.ui.activity.gameInformation.informationDetail;

import android.os.Bundle;
import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.databinding.ActivityGameInformationDetailBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.StringUtils;
import com.evsatro.res.richtext.xrichtext.RichTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class InformationDetailActivity extends BaseActivity<ActivityGameInformationDetailBinding, GameInformationDetailViewModel> implements OnRefreshListener {

    /**
     * Article id taken from the "id" intent extra; it stays null if the launching intent did not
     * carry it, and it is passed as-is to all three requests.
     */
    public String id;

    private GameInformationHotAccountsAdapter gameInformationHotAccountsAdapter;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_information_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        // Detail and popular-account results are picked up by the observers registered in
        // initViewObservable, not returned from these calls.
        viewModel.pcArticleDetail(id);
        viewModel.pcPopularAccounts(id);
        viewModel.pcRecommend(id);
        binding.informationBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        gameInformationHotAccountsAdapter = new GameInformationHotAccountsAdapter(InformationDetailActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.hotRecyclerView.setLayoutManager(linearLayoutManager);
        binding.hotRecyclerView.setAdapter(gameInformationHotAccountsAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.detailLoadingCompleted.observe(this, o -> {
            // Rebuilds the whole article body from the entity the view model stored, each time the
            // completion event fires.
            showRichData(viewModel.gameInformationDetailEntities.get().getContent(), binding.detalContent);
        });
        viewModel.popularAccounts.observe(this, o -> {
            // The adapter only exists after initData has run; an event arriving earlier is skipped
            // rather than causing a crash.
            if (gameInformationHotAccountsAdapter != null) {
                gameInformationHotAccountsAdapter.addData(viewModel.goodsDetailsEntityObservableList);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    protected void showRichData(String htmlContent,RichTextView richTextView) {
        // Clearing first means a repeated call replaces the content instead of appending a second
        // copy.
        richTextView.clearAllLayout();
        // 将带有html标签的文本拆分成文字和标签，用于区分显示文本、图片还是视频
        List<String> textViewParts = StringUtils.cutStringByImgTag(htmlContent);
        for (int i = 0; i < textViewParts.size(); i++) {
            String text = textViewParts.get(i);
            // Parts are classified by substring. A part containing "<img" becomes an image even if
            // it also contains "<source". A part with neither becomes text through Html.fromHtml.
            if (text.contains("<img")) {// 表示此行是img图片标签
                String imageUrl = StringUtils.getSrc(text, "i");// 取得图片地址
                richTextView.measure(0, 0);
                // Each view is inserted at getLastIndex, so views appear in the same order as
                // their parts.
                richTextView.addImageViewAtIndex(richTextView.getLastIndex(), imageUrl);// 添加图片
            } else if (text.contains("<source")) {// 表示此行是视频标签
                String imageUrl = StringUtils.getSrc(text, "V");// 取得视频地址
                richTextView.measure(0, 0);
                richTextView.addVideoViewAtIndex(richTextView.getLastIndex(), imageUrl, "", "", this);
            } else {// 表示此行是文字
                richTextView.addTextViewAtIndex(richTextView.getLastIndex(), Html.fromHtml(text));// 添加文字
            }
        }
    }
}
