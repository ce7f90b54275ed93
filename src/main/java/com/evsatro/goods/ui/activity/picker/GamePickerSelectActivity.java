/*
 * Hosts the buy-side game picker and delivers the chosen game in one of two ways, chosen by the
 * dispatchType extra. With "flowBus" the choice, or a cancellation, is posted as a
 * GamePickerResultEvent tagged with bizSource; otherwise the game is saved as JSON through
 * MemoryManagerUtils. Results come from a direct tap in the picker view or from a screen started
 * with BuyGamePickerView.REQUEST_CODE, handled in onActivityResult.
 */
package com.evsatro.goods.ui.activity.picker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GamePickerResultEvent;
import com.evsatro.base.track.TDHelper;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.FlowBus;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityGamePickerSelectBinding;
import com.evsatro.goods.ui.view.picker.BuyGamePickerView;

import java.io.Serializable;

public class GamePickerSelectActivity extends BaseActivity<ActivityGamePickerSelectBinding, BaseViewModel> {
    @Autowired
    public int jumpType;
    @Autowired
    public boolean isBack = false;
    @Autowired
    public boolean isRecycle = false;
    @Autowired
    public boolean isFromSellNow = false;
    @Autowired
    public boolean isFromExclusiveGoods = false;
    @Autowired
    public String jumpFrom;
    @Autowired
    public String dispatchType;
    @Autowired
    public String bizSource;
    /**
     * Set by postFlowBusResult and checked by postFlowBusCancelledIfNeeded, so closing after a
     * selection does not also post a cancellation.
     */
    private boolean hasPostedFlowBusResult = false;

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_picker_select;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private boolean isFlowBusDispatch() {
        return TextUtils.equals(dispatchType, "flowBus");
    }

    @Override
    public void initUi() {
        binding.gamePickerView.setJumpFrom(jumpFrom);
        binding.gamePickerView.setDispatchType(dispatchType);
        binding.gamePickerView.setBizSource(bizSource);
        binding.gamePickerView.init(isBack, mActivity, jumpType, isRecycle, isFromSellNow, isFromExclusiveGoods,
                new BuyGamePickerView.OnGamePickerListener() {
                    @Override
                    public void clickFinish() {
                        postFlowBusCancelledIfNeeded();
                        finish();
                    }

                    @Override
                    public void onClickGame(GameEntity gameEntity) {
                        // In flowBus mode the selection is posted and the screen closes without
                        // touching the stored exclusive game info.
                        if (isFlowBusDispatch()) {
                            postFlowBusResult(false, gameEntity);
                            finish();
                            return;
                        }
                        // The keys gameId, gameName and gameIcon are what gets stored; the icon
                        // comes from getMoveIconUrl.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("gameId", gameEntity.getId());
                        jsonObject.put("gameName", gameEntity.getName());
                        jsonObject.put("gameIcon", gameEntity.getMoveIconUrl());
                        MemoryManagerUtils.getInstance().setExclusiveGameInfo(jsonObject.toJSONString());
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // Records the enter-choose-game tracking event with jumpFrom, which stays null if the
        // extra was not sent.
        TDHelper.enterChooseGameEvent(this.jumpFrom);
    }

    @Override
    public void onBackPressed() {
        // The cancellation is posted before super finishes the activity.
        postFlowBusCancelledIfNeeded();
        super.onBackPressed();
    }

    private void postFlowBusCancelledIfNeeded() {
        if (isFlowBusDispatch() && !hasPostedFlowBusResult) {
            postFlowBusResult(true, null);
        }
    }

    private void postFlowBusResult(boolean isCancelled, GameEntity gameEntity) {
        hasPostedFlowBusResult = true;
        // A missing bizSource is sent as an empty string; for a cancellation gameEntity is null.
        FlowBus.post(new GamePickerResultEvent(isCancelled, bizSource == null ? "" : bizSource, gameEntity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data Intent is ignored entirely, so no cancellation is posted from
        // here.
        if (data != null) {
            if (requestCode == BuyGamePickerView.REQUEST_CODE) {
                // RESULT_OK is -1, so this branch never overlaps the 257 and 258 codes below; in
                // flowBus mode a returned GameEntity is posted, anything else counts as a
                // cancellation, and the screen closes either way.
                if (resultCode == RESULT_OK && isFlowBusDispatch()) {
                    Serializable serializableExtra = data.getSerializableExtra("gameEntity");
                    if (serializableExtra instanceof GameEntity) {
                        postFlowBusResult(false, (GameEntity) serializableExtra);
                    } else {
                        postFlowBusCancelledIfNeeded();
                    }
                    finish();
                    return;
                }
                // 257 carries ready-made game info text that replaces the stored exclusive game
                // info when non-empty; the screen closes even if it was empty.
                if (resultCode == 257) {
                    String gameInfo = data.getStringExtra("gameInfo");
                    if (!TextUtils.isEmpty(gameInfo)) {
                        MemoryManagerUtils.getInstance().setExclusiveGameInfo(gameInfo);
                    }
                    finish();
                } else if (resultCode == 258) {
                    Serializable serializable = data.getSerializableExtra("gameEntity");
                    if (serializable instanceof GameEntity) {
                        GameEntity gameEntity = (GameEntity) serializable;
                        String source = data.getStringExtra("source");
                        binding.gamePickerView.onRecycleGoodsItemClick(gameEntity, source);
                    }
                }
            }
        }
    }
}
