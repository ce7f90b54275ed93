/*
 * Bottom-sheet dialog with two non-cyclic wheels, each listing the 24 whole hours from "00:00" to
 * "23:00". The wheels are preselected to the easy-trade start and end times stored in PanZhiUtils.
 * The confirm button sends both picks to tradeTimeEdit. On success it stores them locally,
 * notifies the listener and dismisses. In onCreate, initItems must run before initView and
 * setCurrentItem, because the adapters are built from items and the initial indexes are set while
 * items are built.
 */
package com.evsatro.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.base.R;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.res.wheelview.WheelView;
import com.evsatro.res.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradingTimeDialog extends Dialog {
    private Context context;
    private WheelView start, end;
    /**
     * Indexes into items for the wheels' initial positions. Either stays 0 ("00:00") when the
     * stored time matches no hour string.
     */
    private int startIndex = 0, endIndex = 0;
    private List<String> items;
    private OnTradingTimeListener onTradingTimeListener;

    public TradingTimeDialog(Context context, OnTradingTimeListener onTradingTimeListener) {
        super(context, R.style.DialogStyle);
        this.context = context;
        setOnTradingTimeListener(onTradingTimeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_trading_time);

        Window window = getWindow();
        //还可以设置背景、大小、显示和隐藏时的动画效果
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog spans the full screen width at the bottom, with the picker animation.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        start = findViewById(R.id.dialog_trading_time_start);
        end = findViewById(R.id.dialog_trading_time_end);

        // Builds the hour list and resolves startIndex and endIndex before any wheel reads them.
        initItems();

        initView(start);
        initView(end);

        start.setCurrentItem(startIndex);
        end.setCurrentItem(endIndex);

        findViewById(R.id.dialog_trading_time_sure).setOnClickListener(view -> submitTime());
    }

    /**
     * Both wheels get adapters over the same items list, so a wheel index maps directly to items
     * in submitTime.
     */
    private void initView(WheelView wheelView) {
        wheelView.setDividerType(WheelView.DividerType.ROUND);
        wheelView.setLineSpacingMultiplier(2.2f);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
    }

    private void initItems() {
        items = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Single-digit hours are zero-padded: i = 7 gives "07:00" and i = 15 gives "15:00".
            // The stored time must match this exact format to be preselected.
            String item = (i < 10 ? "0" : "") + i + ":00";
            items.add(item);
            // Stored values are compared on every iteration. A value that is not on the hour or is
            // formatted differently leaves its index at 0.
            if (item.equals(PanZhiUtils.getEasyTradeStartTime())) {
                startIndex = i;
            }
            if (item.equals(PanZhiUtils.getEasyTradeEndTime())) {
                endIndex = i;
            }
        }
    }

    private void submitTime() {
        // The loading indicator is stopped only in onResult.
        Loading.showLoading(context);
        int start_int = start.getCurrentItem();
        int end_int = end.getCurrentItem();
        // getCurrentItem is an index into items, e.g. position 9 gives "09:00".
        String startTime = items.get(start_int);
        String endTime = items.get(end_int);
        Map<String, String> param = new HashMap<>();
        param.put("easyTradeStartTime", startTime);
        param.put("easyTradeEndTime", endTime);
        CommonRequest request = new CommonRequest();
        request.setAction(param);
        // The request is bound to the context's lifecycle, switched through the shared scheduler
        // transformer, and passed through the exception transformer before the observer sees it.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .tradeTimeEdit(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        Loading.stopLoading();
                        // The local copy is updated only after the server accepts the change, so
                        // the next dialog preselects the new hours.
                        PanZhiUtils.setTradeTime(startTime, endTime);
                        if (onTradingTimeListener != null) {
                            onTradingTimeListener.onUpdate();
                        }
                        // The qualified this is needed because plain this here refers to the
                        // anonymous observer.
                        TradingTimeDialog.this.dismiss();
                    }
                });
    }

    public void setOnTradingTimeListener(OnTradingTimeListener onTradingTimeListener) {
        this.onTradingTimeListener = onTradingTimeListener;
    }

    /**
     * Called after a successful save, so the caller can refresh whatever shows the trading time.
     */
    public interface OnTradingTimeListener {
        void onUpdate();
    }

}
