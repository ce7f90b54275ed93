/*
 * Item view model for one search result row. The constructor builds showText from the game name,
 * colouring each character that also appears anywhere in searchText. itemClick caches the entity
 * as recently browsed and sends a click event with a 1-based position. It then sends one exposure
 * event for every entry of the shared list and finishes the parent SearchViewModel.
 */
package com.evsatro.main.ui.activity.search;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.ExposureEventTracker;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.Utils;
import com.evsatro.main.R;

import java.util.HashMap;
import java.util.List;

public class SearchItemViewModel extends ItemViewModel<SearchViewModel> {

    public String searchText;
    public SpannableStringBuilder showText;
    public ObservableField<GameEntity> entity = new ObservableField<>();
    public List<GameEntity> list;
    /**
     * Zero-based index of this row; the events report it plus one.
     */
    private int position;
    //条目点击
    public BindingCommand itemClick = new BindingCommand(() -> {
        // The entity is converted to a fastjson JSONObject and cached with the tag "6"; entity
        // must be set before a click.
        CacheUtils.cacheLatelyBrowse((JSONObject) JSON.toJSON(entity.get()), "6");
        long id = entity.get().getId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", id);
        params.put("eventName", "搜索详情页点击");
        params.put("position", position + 1);
        ClickEventTracker.trackClickEvent(entity.get().getName(), "LabelsView", "SearchActivity", System.currentTimeMillis(), params);

        // Exposure is sent for every row of the list at click time, e.g. a 3-item list yields
        // positions 1, 2 and 3, each with the same search words.
        if(CollectionUtil.isNotEmpty(list)) {
            for(int i = 0; i < list.size(); i++) {
                HashMap<String, Object> exposureParams = new HashMap<>();
                exposureParams.put("module_id","home_list");
                exposureParams.put("eventName","搜索详情页曝光");
                exposureParams.put("search_words",searchText);
                exposureParams.put("content",list.get(i).getName());
                exposureParams.put("game_id",list.get(i).getId());
                exposureParams.put("position",i + 1);
                ExposureEventTracker.ExposureClickEvent("SearchActivity", ConstantsTagUtils.BROWSE_DURATION, exposureParams);
            }
        }
        // The parent may be null, in which case the click is recorded but the screen stays open.
        if (viewModel != null) {
            viewModel.finish();
        }
    });

    public SearchItemViewModel(@NonNull SearchViewModel viewModel, GameEntity entity, String searchText, List<GameEntity> list, int position) {
        super(viewModel);
        this.entity.set(entity);
        this.list = list;
        this.searchText = searchText;
        this.position = position;
        // Both the entity name and searchText must be non-null, since their lengths are read
        // directly.
        String show = entity.getName();
        showText = new SpannableStringBuilder();
        showText.append(show);
        // Compares one UTF-16 unit at a time, so the order of search characters does not matter:
        // name "ABCA" with search "A" colours indices 0 and 3, while a surrogate pair is compared
        // as two separate halves.
        for (int i = 0; i < show.length(); i++) {
            String str_1 = show.substring(i, i + 1);
            for (int j = 0; j < searchText.length(); j++) {
                String str_2 = searchText.substring(j, j + 1);
                if (str_1.equals(str_2)) {
                    // The ClickableSpan is used only for its draw state: it applies the
                    // colorE60F0F resource without underline, and its onClick does nothing.
                    showText.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Utils.getContext().getResources().getColor(R.color.colorE60F0F));
                            ds.setUnderlineText(false);// 是否要设置下划线
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    }, i, i + 1, 0);
                    // Stops at the first matching search character, so each name character gets at
                    // most one span.
                    break;
                }
            }
        }
    }
}
