/*
 * Runs a per-game search screen that reads keyWord, recommendedSearchWords and gameId from the
 * launching intent and shows history labels, hot labels and suggestion results. Typing starts a
 * debounced suggestion search whose results fill SearchGameAdapter. The search button, label taps
 * and result taps call viewModel.jump, and most of them also cache the query under a per-game
 * history key and send a click event. The isSearch flag is shared between the label handlers and
 * the text watcher. It stops filling the input from a label from also starting a suggestion
 * search.
 */
package com.evsatro.main.ui.activity.search;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GameHotPropertyEntity;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.core.utils.ClickUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.GsonUtils;
import com.evsatro.core.utils.KeyboardUtils;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.databinding.ActivitySearchGameListBinding;
import com.evsatro.main.ui.adapter.SearchGameAdapter;
import com.evsatro.res.consecutivescroller.Util;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.labels.CenteredImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class SearchGameListActivity extends BaseActivity<ActivitySearchGameListBinding, SearchGameListViewModel> implements SearchGameAdapter.OnItemClickListener {
    @Autowired
    public String keyWord;

    @Autowired
    public String recommendedSearchWords;

    private static final int SEARCH_DELAY = 300; // 搜索延迟时间
    private Handler searchHandler = new Handler();
    /**
     * Holds the pending delayed search so that the next keystroke or a cleared input can cancel it
     * before it runs.
     */
    private Runnable searchRunnable;
    private SearchGameAdapter searchGameAdapter;
    private List<GameEntity> gameEntityList;
    @Autowired
    public long gameId;
    /**
     * Cycles from 1 to viewModel.totalHot through the iconChange button and is passed to
     * loadHotGame.
     */
    private int page = 1; //查询列表

    private boolean isSearch = true;// 点击标签填入搜索框时跳过一次联想搜索

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the rotating hint texts while the screen is not visible; initRecommendedSearchData
        // starts them again with create.
        binding.textSwitcher.stop();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_game_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initParam() {
        // ARouter fills keyWord, recommendedSearchWords and gameId from the intent, so later code
        // that reads these fields depends on this injection having run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        binding.searchGameRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        searchGameAdapter = new SearchGameAdapter(mContext);
        searchGameAdapter.setOnItemClickListener(this);
        binding.searchGameRecycler.setAdapter(searchGameAdapter);
        // A keyword passed in at launch is written to searchText before the text watcher is
        // attached further down in this method.
        if (StringUtils.isNotEmpty(keyWord)) {
            viewModel.searchText.set(keyWord);
        }
        binding.searchInput.requestFocus();
        binding.searchBtnTv.setOnClickListener(view -> {
            // 获取输入的主搜索
            String string = binding.searchInput.getText().toString();
            if (StringUtils.isNotEmpty(string)) {
                // Both the ASCII and the full-width hash sign mark the input as a code, which is
                // normalised and sent to getPasswordInformation instead of a normal search.
                if (string.startsWith("#") || string.startsWith("＃")) {
                    string = MemoryManagerUtils.normalizeShibboleth(string);
                    viewModel.getPasswordInformation(string);
                } else {
                    viewModel.jump(gameId, string);
                    // Saves the query as history under a key ending in gameId, the same key that
                    // initHistoryLabel reads and the clear dialog empties.
                    CacheUtils.cacheSearchLabel(string, gameId, "GAME_ATTRIBUTE", 0, 6, "APPv3_HISTORY_SEARCH_LABEL_LIST" + gameId);
                    MemoryManagerUtils.getInstance().setRecommendedSearchType("GAME_ATTRIBUTE");
                }
            } else {
                // With an empty input, the query is the hint text the switcher is currently
                // showing.
                String placeholder = binding.textSwitcher.getCurrentText();

                // If the switcher is hidden or has no text, the placeholder falls back to the
                // empty input, and jump is then called with an empty string.
                if (TextUtils.isEmpty(placeholder) || binding.textSwitcher.getVisibility() == View.GONE) {
                    placeholder = string;
                }
                viewModel.jump(gameId, placeholder);

                // Only a non-empty placeholder is written to history, so a blank query adds no
                // history entry.
                if (StringUtils.isNotEmpty(placeholder)) {
                    CacheUtils.cacheSearchLabel(placeholder, gameId, "", 0, 6, "APPv3_HISTORY_SEARCH_LABEL_LIST" + gameId);
                }

            }
        });
        binding.searchBack.setOnClickListener(view -> {
            finish();
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A label click that changes the text sets isSearch to false just before filling it.
                // This swallows exactly that one change and re-arms the flag for normal typing.
                if (!isSearch) {
                    isSearch = true;
                    return;
                }

                // 输入框内容改变时，延迟执行搜索操作
                if (s.toString().length() > 0) {
                    String searchContent = s.toString();

                    // 判断是否合法
                    if (TextUtils.isEmpty(searchContent) || (searchContent.startsWith("#") || searchContent.startsWith("＃"))) {

                    } else {
                        binding.searchSearchLayout.setVisibility(View.VISIBLE);
                        binding.searchLabelLayout.setVisibility(View.GONE);
                        binding.iconDelete.setVisibility(View.VISIBLE);
                        // Debounce step: the earlier runnable is removed before a new one is
                        // posted. Typing "a", "ab", "abc" within 300 ms therefore sends only one
                        // mainSearchGame call, for "abc".
                        searchHandler.removeCallbacks(searchRunnable);
                        searchRunnable = () -> {
                            if (!TextUtils.isEmpty(searchContent)) {
                                // 执行搜索操作
                                performSearch(searchContent);
                            }
                        };
                        searchHandler.postDelayed(searchRunnable, SEARCH_DELAY);
                    }
                } else {
                    searchHandler.removeCallbacks(searchRunnable);
                    binding.searchLabelLayout.setVisibility(View.VISIBLE);
                    binding.searchSearchLayout.setVisibility(View.GONE);
                    binding.iconDelete.setVisibility(View.GONE);
                    searchGameAdapter.clearData();
                }
                // 设置输入框光标位置在末尾
                binding.searchInput.setSelection(binding.searchInput.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text hides the rotating hint, and nothing shows it again when the
                // text is later cleared.
                if (!TextUtils.isEmpty(s.toString())) {

                    binding.textSwitcher.setVisibility(View.GONE);

                }


            }
        });
        binding.iconDelete.setOnClickListener(view -> {
            binding.searchInput.setText("");
        });
        binding.cleanHis.setOnClickListener(view -> {
            new DoubleButtonDialogBuilder(mContext)
                    .title("温馨提示")
                    .message("确定要删除全部历史搜索吗")
                    .sureText("确认")
                    .cancelText("取消")
                    .setCancelTextColor(com.evsatro.res.R.color.color333333)
                    .setcancelTextDrawable(com.evsatro.res.R.drawable.style_ffffff_ebebeb_round8)
                    .setSureOnClickListener(view1 -> {
                        // Writing an empty string under the history key makes initHistoryLabel
                        // find no labels, so the history section stays hidden.
                        SPUtils.getInstance().put("APPv3_HISTORY_SEARCH_LABEL_LIST" + gameId, "");
                        binding.relaHis.setVisibility(View.GONE);
                        binding.searchHistoryLabel.setLabels(null);
                    })
                    .build()
                    .show();
        });
        binding.iconChange.setOnClickListener(view -> {
            // Wraps back to the first page after the last one: with totalHot 3, a tap on page 3
            // gives 4, which is reset to 1.
            page++;
            if (page > viewModel.totalHot) {
                page = 1;
            }
            viewModel.loadHotGame(gameId, page);
        });


        binding.searchGameRecycler.setOnTouchListener((v, event) -> {

            KeyboardUtils.hideKeyboard(binding.searchInput);

            // Returning false lets the RecyclerView still handle the touch and scroll, while the
            // keyboard is hidden on the first touch.
            return false;
        });

    }

    private void performSearch(String keyword) {
        viewModel.mainSearchGame(keyword, gameId);
    }

    @Override
    public void initData() {
        // 在这里添加游戏数据
        viewModel.loadAllGames(gameId);
        viewModel.loadHotGame(gameId, page);

        initRecommendedSearchData();
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.loadingHotGame.observe(this, gameEntities -> {
            initHotGameView((List<GameEntity>) gameEntities);
        });

        viewModel.uc.matchingResult.observe(this, s -> {
            searchGameAdapter.setKeyWord((String) s);
            searchGameAdapter.setData(viewModel.matchingGames);
        });
        viewModel.uc.search.observe(this, o -> {
            if (CollectionUtil.isNotEmpty(viewModel.matchingGames)) {
                binding.searchSearchLayout.showContent();
            }
        });
    }

    /**
     * Rotating hint texts are only set up when a recommendation list was passed in and no keyWord
     * was, because a passed keyWord already fills the input.
     */
    private void initRecommendedSearchData() {// 热搜配置词


        if (!TextUtils.isEmpty(recommendedSearchWords)) {

            if (TextUtils.isEmpty(keyWord)) {
                List<GameHotPropertyEntity> tempTags =
                        GsonUtils.fromJsonList(recommendedSearchWords, GameHotPropertyEntity.class);

                if (!tempTags.isEmpty()) {

                    binding.searchInput.setHint("");

                    binding.textSwitcher.setVisibility(View.VISIBLE);


                    // Each rotating text joins the entry's game id and keyword with a comma: game
                    // id 12 with keyword "abc" gives "12,abc".
                    List<String> texts = CollectionsKt.map(tempTags, new Function1<GameHotPropertyEntity, String>() {
                        @Override
                        public String invoke(GameHotPropertyEntity goodsHotSearchWordEntity) {
                            return goodsHotSearchWordEntity.getGameId() + "," + goodsHotSearchWordEntity.getKeyword();

                        }
                    });
                    binding.textSwitcher.setTexts(texts);
                    binding.textSwitcher.create();
                } else {
                    // An empty recommendation list brings back a fixed hint and hides and stops
                    // the switcher.
                    binding.searchInput.setHint("请输入商品信息");

                    binding.textSwitcher.setVisibility(View.GONE);

                    binding.textSwitcher.stop();
                }
            }


        }

    }

    // 热搜
    private void initHotGameView(List<GameEntity> gameEntities) {
        List<String> hotArr = new ArrayList<>();

        // Only the first ten hot games become labels; later entries are skipped.
        for (int i = 0; i < gameEntities.size(); i++) {
            if (i < 10) {
                hotArr.add(gameEntities.get(i).getHotKey());
            }
        }

       binding.searchHotLabel.setLabels(hotArr);
       binding.searchHotLabel.setLabels(hotArr, (label, position, data) -> {
            // Only the first three labels get the hot icon; the rest show their plain text.
            if (position == 0 || position == 1 || position == 2) {
                label.setIncludeFontPadding(false);
                Paint.FontMetricsInt fontMetricsInt = label.getPaint().getFontMetricsInt();

                // The icon is at most 16 dp and never taller than the line's ascent-to-descent
                // height. The offset shifts it down to line up with the text: with ascent -30,
                // descent 8 and dp2px(16) returning 48, the size is 38 and the offset is -30.
                int iconSize = Math.min(Util.dp2px(16), fontMetricsInt.descent - fontMetricsInt.ascent);// 图标宽高
                int extraOffset = fontMetricsInt.descent - iconSize;// 需要往下的偏移
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.tab_hot);
                drawable.setBounds(0, 0, iconSize, iconSize);

                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, extraOffset);
                // Three spaces are appended, and the icon replaces the middle one: for "abc" the
                // string "abc   " has length 6 and the span covers index 4, leaving one space on
                // each side.
                SpannableString sb = new SpannableString(data + "   ");
                sb.setSpan(centeredImageSpan, data.length() + 1, data.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return sb;
            } else {
                return data;
            }
        });

       binding.searchHotLabel.setOnLabelClickListener((label, data, position) -> {
            if (ClickUtils.isFastClick()) return;
            MemoryManagerUtils.getInstance().setRecommendedSearchType("GAME_ATTRIBUTE");
            // The jump uses the hot key at the clicked position in the list this handler captured,
            // which lines up with the label at that index because labels were built from the same
            // list in order.
            viewModel.jump(gameId, gameEntities.get(position).getHotKey());
            // The flag stays true when the label equals the current input. A differing label sets
            // it false, so the single onTextChanged that follows filling the input is ignored.
            isSearch = TextUtils.equals(data.toString(), binding.searchInput.getText());
            viewModel.searchText.set(data.toString());
            ScreenUtils.hiddenKeyBoard(SearchGameListActivity.this);
            Map<String, Object> params = new HashMap<>();
            params.put("game_id", gameId);
            params.put("eventName", "点击推荐项");
            params.put("show_type", "goods");
            params.put("module_id", "sieve_list");
            // Positions are sent 1-based to the tracker, so the first label reports 1.
            params.put("position", position + 1);

            ClickEventTracker.trackClickEvent(data.toString(), "LabelsView", SearchGameListActivity.class.getSimpleName(),
                    System.currentTimeMillis(), params);
        });



    }

    /**
     * Runs from onResume, so labels that a search just cached appear when the user returns to this
     * screen.
     */
    public void initHistoryLabel() {// 历史搜索
        String cacheKey = "APPv3_HISTORY_SEARCH_LABEL_LIST" + gameId;
        List<String> labelList = CacheUtils.getSearchLabelText(cacheKey);

        // The history section is only shown here and never hidden here; the clear dialog is what
        // hides it.
        if (CollectionUtil.isNotEmpty(labelList)) {
            binding.relaHis.setVisibility(View.VISIBLE);
        }
       binding.searchHistoryLabel.setLabels(labelList);
       binding.searchHistoryLabel.setOnLabelClickListener((label, data, position) -> {
            if (ClickUtils.isFastClick()) return;
            // Reads the search type stored with the history entry at this index, so it depends on
            // the label order matching the cached order.
            String type = CacheUtils.getSearchLabelType(position, cacheKey);
            MemoryManagerUtils.getInstance().setRecommendedSearchType(type);

            String searchPlaceholder = data.toString();
            viewModel.jump(gameId, searchPlaceholder);
            // Uses the same isSearch rule as the hot labels, so filling the input from history
            // does not start a suggestion search.
            isSearch = TextUtils.equals(searchPlaceholder, binding.searchInput.getText());
            viewModel.searchText.set(searchPlaceholder);
            ScreenUtils.hiddenKeyBoard(SearchGameListActivity.this);
            Map params = new HashMap<>();
            params.put("game_id", gameId);
            params.put("eventName", "搜索历史");
            params.put("show_type", "goods");
            params.put("position", position + 1);
            params.put("module_id", "sieve_list");
            ClickEventTracker.trackClickEvent((String) data, "LabelsView", SearchGameListActivity.class.getSimpleName(),
                    System.currentTimeMillis(), params);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHistoryLabel();
    }


    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void onItemClick(GameEntity item, int position) {
        MemoryManagerUtils.getInstance().setRecommendedSearchType(item.getSearchType());

        // This local gameId is the tapped item's id, and it hides the field, so the history key
        // and tracking params use the item's id rather than the screen's game.
        long gameId = item.getId();
        CacheUtils.cacheSearchLabel(item.getName(), gameId, item.getSearchType(), item.getSearchId(), item.getCatalogueBizId(), "APPv3_HISTORY_SEARCH_LABEL_LIST" + gameId);

        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("eventName", "搜索详情页点击");
        params.put("position", position + 1);
        params.put("show_type", "goods");
        params.put("module_id", "sieve_list");

        ClickEventTracker.trackClickEvent(item.getName(), "LabelsView", SearchGameListActivity.class.getSimpleName(),
                System.currentTimeMillis(), params);

        // Before leaving, an exposure event is sent for every row currently in the adapter, each
        // with the adapter's keyword and a 1-based position.
        if (CollectionUtil.isNotEmpty(searchGameAdapter.getmData())) {
            for (int i = 0; i < searchGameAdapter.getmData().size(); i++) {
                Map<String, Object> exposureParams = new HashMap<>();
                exposureParams.put("module_id", "home_list");
                exposureParams.put("eventName", "搜索详情页曝光");
                exposureParams.put("search_words", searchGameAdapter.getKeyWord());
                exposureParams.put("content", searchGameAdapter.getmData().get(i).getName());
                exposureParams.put("game_id", searchGameAdapter.getmData().get(i).getId());
                exposureParams.put("position", i + 1);

                ExposureEventTracker.ExposureClickEvent(SearchGameListActivity.class.getSimpleName(), ConstantsTagUtils.BROWSE_DURATION, exposureParams);
            }
        }
        // Navigates using the item's own id, search key, search id and catalogue id instead of the
        // typed text.
        viewModel.jump(item.getId(), item.getSearchKey(), item.getSearchId(), item.getCatalogueBizId());
    }


}
