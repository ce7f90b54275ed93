/*
 * Wraps one tile in the home game grid, holding its GameEntity and icon URL and deciding where a
 * tap goes. A tile whose name is exactly 更多游戏 is the placeholder that HomeFragmentViewModel
 * appends after the real games; it gets no icon URL, and a tap on it sends the tab-switch message
 * when no game is bound or opens game selection otherwise. A tap on a real game caches it as
 * recently browsed, stores it as bindingGame in SPUtils, and then opens its goods list or its game
 * center page.
 */
package com.evsatro.main.ui.fragment.home;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.utils.CacheUtils;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.command.BindingConsumer;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;

public class HomeGameItemViewModel extends ItemViewModel<HomeFragmentViewModel> {
    public ObservableField<GameEntity> entity = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();
    public ObservableField<Integer> res = new ObservableField<>();

    public HomeGameItemViewModel(HomeFragmentViewModel viewModel, GameEntity entity) {
        super(viewModel);
        this.entity.set(entity);

        // Placeholder tiles skip the icon, so url stays null for them.
        if(!entity.getName().equals("更多游戏"))
        url.set(entity.getMoveIconUrl());
    }

    public BindingCommand<View> itemClick = new BindingCommand(new BindingConsumer() {
        @Override
        public void call(Object v) {
            if (v instanceof View) {
                MLog.d("itemClick", v.getClass().getSimpleName());
            }
            if (entity.get().getName().equals("更多游戏")) {
                if (PanZhiUtils.getBindingGame() == null) {
                    Messenger.getDefault().send(1, "main_home_fragment_switch_messenger");
                } else {
                    ClickEventTracker.trackClickEvent("更多游戏", "LinearLayout", "/main/Home", null);
                    ARouter.getInstance().build("/goods/gamePickerSelect")
                            .withInt("jumpType", 0)
                            .withBoolean("isBack", true)
                            .withString("jumpFrom", "首页")
                            .navigation();
                }

            } else {
                // The game is converted to JSON once and used both for the recent-browse cache and
                // for the stored bindingGame string.
                JSONObject jsonObject = (JSONObject) JSON.toJSON(entity.get());
                CacheUtils.cacheLatelyBrowse(jsonObject, "6");

                SPUtils.getInstance().put("bindingGame", jsonObject.toJSONString());
                long gameId = entity.get().getId();
                // With no bind page id, the tap opens the goods list. With one, it closes any open
                // GameCenterActivity, saves the page id when the parent has a context, and opens
                // GameCenter with that id.
                if (StringUtils.isEmpty(entity.get().getBindPageId())) {
                    ARouter.getInstance().build("/goods/GoodsList")
                            .withLong("gameId", gameId)//游戏ID
                            .withBoolean("isMain", true)
                            .navigation();
                } else {
                    AppManager.getAppManager().finishActivity("GameCenterActivity");
                    if (HomeGameItemViewModel.this.viewModel.getContext() != null) {
                        SPUtils.getInstance().put("pageId", entity.get().getBindPageId());
                    }
                    ARouter.getInstance().build("/goods/GameCenter")
                            .withLong("gameId", gameId)//游戏ID
                            .withString("bindPageId", entity.get().getBindPageId())
                            .navigation();
                }

                ClickEventTracker.trackClickEvent(entity.get().getName(), "LinearLayout", "/main/Home", null);
            }
        }
    });

}
