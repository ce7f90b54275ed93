/*
 * Shows a vertical list of similar goods handed in through the Intent and reports which of them
 * the user has seen and clicked. Scrolling and pausing keep showRecommendedSize as the highest
 * count of items seen. buriedPoint turns each newly completed group of six into one exposure
 * report and tracks the reported count in itHasBeenBuried. On pause, uploadTheRedundant reports
 * the leftover items beyond the last full group. A click sends a click report and opens the goods
 * details route with the same global and module ids the screen received.
 */
package com.evsatro.other.ui.activity.similarGoods;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MLog;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivitySimilarGoodsBinding;
import com.evsatro.other.enity.GoodsListEntity;
import com.evsatro.other.ui.adapter.SimilarGoodsAdapter;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimilarGoodsActivity extends BaseActivity<ActivitySimilarGoodsBinding, SimilarGoodsViewModel> implements SimilarGoodsAdapter.OnItemClickListener {
    private SimilarGoodsAdapter similarGoodsAdapter;
    /**
     * Number of items already reported in full groups; it starts at 0 and only grows by 6, so it
     * stays a multiple of six.
     */
    private int itHasBeenBuried = 0;
    /**
     * Highest number of list items seen so far, taken as the last visible position plus one; it
     * never decreases.
     */
    private int showRecommendedSize = 0;

    public String globalId;

    public String moduleId;
    private LinearLayoutManager layoutManager;
    public ArrayList<GoodsListEntity> similarGoodsListData;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Runs the generated injector, which fills similarGoodsListData, globalId and moduleId
        // from the Intent extras.
        ARouter.getInstance().inject(this);
    }

    @Override

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_similar_goods;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycle.setLayoutManager(layoutManager);

        // With a null or empty list no adapter is set, so the list stays blank; the scroll
        // listener below is still attached.
        if (CollectionUtil.isNotEmpty(similarGoodsListData)) {

            similarGoodsAdapter = new SimilarGoodsAdapter(mActivity);
            similarGoodsAdapter.setOnItemClickListener(this);

            similarGoodsAdapter.addData(similarGoodsListData);

            binding.recycle.setAdapter(similarGoodsAdapter);

        }

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

        });
        binding.recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                Log.d("RecyclerViewScroll", "Last visible item position: " + lastVisibleItemPosition);

                // Raises the high-water mark only; when nothing is visible the position is -1,
                // giving 0, which never raises it.
                if (showRecommendedSize < lastVisibleItemPosition + 1) {
                    showRecommendedSize = lastVisibleItemPosition + 1;
                }
                // Called on every scroll event; it sends nothing unless a new group of six has
                // been passed.
                buriedPoint();
            }
        });
    }

    /**
     * 开启线程同步
     */
    synchronized private void buriedPoint() {

        try {
            // Integer division already drops the remainder, so 14 seen items give 2 full pages and
            // 6 reported items give 1.
            int toTheNumberOfPages = (int) Math.floor(showRecommendedSize / 6);
            int buriedNumberOfPages = (int) Math.floor(itHasBeenBuried / 6);
            if (toTheNumberOfPages >= buriedNumberOfPages) {
                // Reports each page not yet sent; with 14 seen and 6 reported, one more page goes
                // out covering indices 6 to 11 with show_rank 7 to 12, after which itHasBeenBuried
                // is 12.
                int mNeedNumberOfPages = toTheNumberOfPages - buriedNumberOfPages;
                for (int i = 0; i < mNeedNumberOfPages; i++) {
                    // Advanced before the items are read, so the inner loop covers the six indices
                    // just below the new value.
                    itHasBeenBuried += 6;
                    List<GoodsListEntity> goodsListRes = similarGoodsListData;
                    List<JSONObject> exposureGoodsList = new ArrayList<>();
                    for (int j = itHasBeenBuried - 6; j < itHasBeenBuried; j++) {
                        JSONObject exposureGoodsObj = new JSONObject();
                        exposureGoodsObj.put("goods_no", goodsListRes.get(j).getGoodsNo());
                        exposureGoodsObj.put("show_rank", j + 1);
                        exposureGoodsObj.put("show_type", "goods");
                        exposureGoodsObj.put("page", 1);
                        exposureGoodsList.add(exposureGoodsObj);
                    }
                    CommonRequest<Map> commonRequest = new CommonRequest<>();
                    Map<String, Object> fieldsMap = new HashMap<>();
                    fieldsMap.put("eventId", "recommend_module_show");
                    fieldsMap.put("global_id", globalId);
                    fieldsMap.put("module_id", moduleId);
                    fieldsMap.put("exposure_goods", exposureGoodsList);
                    fieldsMap.put("timestamp", System.currentTimeMillis());
                    commonRequest.setAction(fieldsMap);
                    MonitorHitUtils.monitorHit(commonRequest);
                }
            }
        } catch (Exception e) {
            // A failure such as a null list or an index past its end lands here and the remaining
            // pages of this call are not sent, while itHasBeenBuried keeps the step already made.
            MLog.d("Exception", "xx");
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // layoutManager is null only if initUi has not run, in which case nothing is reported.
        if (layoutManager != null) {

            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Skips the -1 returned when no item is visible.
            if (lastVisibleItemPosition >= 0) {
                if (showRecommendedSize < lastVisibleItemPosition + 1) {
                    showRecommendedSize = lastVisibleItemPosition + 1;
                }
            }
            uploadTheRedundant();
        }
    }

    /**
     * 上传页面中多余的曝光埋点
     */
    private void uploadTheRedundant() {
        try {
            // Only the items past the last full group of six are sent; with 14 seen the remainder
            // is 2, and nothing is sent when it is 0.
            if (showRecommendedSize % 6 > 0) {

                List<GoodsListEntity> goodsListRes = similarGoodsListData;
                List<JSONObject> exposureGoodsList = new ArrayList<>();

                for (int i = 0; i < showRecommendedSize % 6; i++) {
                    // Starts at the first index after the last full group: for 14 seen, idx is 12
                    // then 13, giving show_rank 13 and 14.
                    int idx = showRecommendedSize - (showRecommendedSize % 6) + i;
                    JSONObject exposureGoodsObj = new JSONObject();
                    exposureGoodsObj.put("goods_no", goodsListRes.get(idx).getGoodsNo());
                    exposureGoodsObj.put("show_rank", idx + 1);
                    exposureGoodsObj.put("show_type", "goods");
                    exposureGoodsObj.put("page", 1);
                    exposureGoodsList.add(exposureGoodsObj);
                }
                CommonRequest<Map> commonRequest = new CommonRequest<>();
                Map<String, Object> fieldsMap = new HashMap<>();
                fieldsMap.put("eventId", "recommend_module_show");
                fieldsMap.put("global_id", globalId);
                fieldsMap.put("module_id", moduleId);
                fieldsMap.put("exposure_goods", exposureGoodsList);
                fieldsMap.put("timestamp", System.currentTimeMillis());
                commonRequest.setAction(fieldsMap);
                MonitorHitUtils.monitorHit(commonRequest);
            }

        } catch (Exception e) {
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onItemClick(GoodsListEntity goodsListBean, int position) {
        // A null item is ignored, so neither the click report nor the navigation happens.
        if (goodsListBean == null) {
            return;
        }

        /**
         * 埋点
         */
        CommonRequest<Map> commonRequest = new CommonRequest<>();
        Map<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("eventId", "recommend_item_click");
        fieldsMap.put("global_id", globalId);
        fieldsMap.put("goods_no", goodsListBean.getGoodsNo());
        // Rank is one-based, matching show_rank in the exposure reports.
        fieldsMap.put("click_rank", position + 1);
        fieldsMap.put("module_id", moduleId);
        fieldsMap.put("timestamp", System.currentTimeMillis());
        commonRequest.setAction(fieldsMap);
        MonitorHitUtils.monitorHit(commonRequest);
        // Opens the details route with the item's game and goods numbers and passes the screen's
        // ids along.
        ARouter.getInstance().build("/goods/GoodsDetails")
                .withLong("gameId", goodsListBean.getGameId())
                .withString("goodsNo", goodsListBean.getGoodsNo())
                .withString("globalId", globalId)
                .withString("moduleId", moduleId)
                .navigation();
    }
}
