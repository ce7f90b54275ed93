/*
 * One row of the merchant list. The row holds a seat returned by the list request. A click shows a
 * loading dialog and sends that seat's id to the consult endpoint. On success the returned string
 * is used as a session and group id: the row records click and monitor events, caches parameters
 * for the chat screen, reports a consult event and opens a group conversation. The loading dialog
 * is stopped in both the success and the error callback.
 */
package com.evsatro.msg.ui.activity.cs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.track.ConsultServiceEventUtils;
import com.evsatro.base.track.TDEventParamsCache;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.MerchantGameRecycleSeatEntity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GameItemMerchantItemViewModel extends ItemViewModel<GameItemMerchantViewModel> {

    /**
     * The seat for this row. Its id is sent as seatId and is reused as slotId in the tracking
     * data.
     */
    public ObservableField<MerchantGameRecycleSeatEntity> entity = new ObservableField<>();
    /**
     * 号信息
     */
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();

    /**
     * Used to show the loading dialog, to bind the request to a lifecycle and for the monitor hit.
     * Opening the conversation uses the parent view model's context instead.
     */
    private Context context;
    private long gameId;
    private final GameEntity gameEntity;

    /**
     * 埋点流量来源
     */
    private int pageAccessSource;
    /**
     * 埋点相关需要-埋点来源正式名称
     */
    private String pageSourceName;

    /**
     * @param res                游戏模拟顾客收号商家信息
     * @param pageAccessSource 埋点需要 流量来源
     * @param pageSourceName 埋点相关需要-埋点来源正式名称
     */
    public GameItemMerchantItemViewModel(GameItemMerchantViewModel viewModel,
                                         MerchantGameRecycleSeatEntity res,
                                         GoodsDetailsEntity goodsDetailsEntity,
                                         Context context,
                                         GameEntity gameEntity,
                                         int pageAccessSource,
                                         String pageSourceName) {
        super(viewModel);
        this.entity.set(res);
        this.goodsDetailsEntity.set(goodsDetailsEntity);
        this.context = context;
        this.gameEntity = gameEntity;
        // Without a game the id is 0, and that 0 is what goes into the chat Bundle and the
        // tracking maps.
        this.gameId = gameEntity != null ? gameEntity.getId() : 0;
        this.pageAccessSource = pageAccessSource;
        this.pageSourceName = pageSourceName;

    }

    /**
     * Bound from the row layout. Every tap sends a new consult request.
     */
    public BindingCommand itemClick = new BindingCommand<>(() -> {
        consultMerchant();
    });

    private void consultMerchant() {
        Loading.showLoading(context);
        Map<String, Object> params = new HashMap<>();
        // The row's seat must be set, because its id is read here with no null check.
        params.put("seatId", entity.get().getId());

        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(params);
        // The request goes through the project's lifecycle, scheduler and exception transformers
        // before the observer receives the result or error.
        RetrofitClient.getInstance().create(MsgApiService.class)
                .merchantRecycleConsult(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        // The dialog is stopped before any other step, so a later exception in
                        // this callback cannot leave it showing.
                        Loading.stopLoading();
                        // Extras for the conversation screen. The game id is sent as a string, so
                        // 0 becomes "0" when there is no game.
                        Bundle bundle = new Bundle();
                        bundle.putString("gameId", String.valueOf(gameId));
                        bundle.putBoolean("isBuriedPoint", true);
                        bundle.putBoolean("isFromConsultRecycleEntry", true);

                        String slotId = String.valueOf(entity.get().getId());

                        // 账号回收-发起聊天埋点
                        Map<String, Object> mConsultRecyle = new HashMap<>();
                        mConsultRecyle.put("gameId", gameId);
                        mConsultRecyle.put("pageAccessSource", pageAccessSource);
                        mConsultRecyle.put("slotId", slotId);
                        // A null or empty session id is recorded as an empty string rather than
                        // null.
                        mConsultRecyle.put("sessionId", StringUtils.isNotEmpty(s) ? s : "");
                        ClickEventTracker.trackClickEventNew("回收-去咨询（非成品号）", "Button", "MerchantListActivity", mConsultRecyle);

                        // 埋点-非成品号号商点击
                        MonitorHitUtils.clickBurialPoint(context, ConstantsTagUtils.PROXY_LIST_CONSULT_RECOVERY, slotId + "_" + gameId);

                        // Without a source name, a fixed default label is used. The same location
                        // value goes into both the cached parameters and the consult report.
                        String location = TextUtils.isEmpty(pageSourceName) ? "账号回收（非成品号）" : pageSourceName;
                        // 缓存进入聊天页的埋点参数
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("click_location", location);
                            jsonObject.put("game_id", gameId);
                            jsonObject.put("game_name", gameEntity!=null?gameEntity.getName():"");
                            jsonObject.put("group_id", s);
                            // If the seat id does not fit in an int, Integer.valueOf throws, and
                            // the empty catch means nothing is cached under "consult_recycle".
                            jsonObject.put("location_id",Integer.valueOf(slotId));
                            TDEventParamsCache.getParamsCacheMap().put("consult_recycle", jsonObject);
                        } catch (Exception e) {
                        }

                        // The goods details may be null when the fragment was given none; they are
                        // passed on as they are.
                        ConsultServiceEventUtils.reportConsultServiceGameEvent(goodsDetailsEntity.get(), gameEntity, location);

                        try {
                            // The returned string is used as the target id of a group
                            // conversation. Any exception is caught, so a failed navigation leaves
                            // the user on the list with no message.
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, s, bundle);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Loading.stopLoading();
                        String value = "";
                        // A ResponseThrowable shows its own message; any other error shows a fixed
                        // network-error text.
                        if (t instanceof ResponseThrowable) {
                            value = ((ResponseThrowable) t).message;
                        } else {
                            value = "网络异常，请检查网络连接后重试！";
                        }
                        Toaster.show(value);
                    }
                });
    }

}
