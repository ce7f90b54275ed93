/*
 * Shows the description tab of one goods item: initData stores the entity, derives a listing date,
 * then asks the server for the property configuration of the item's game and catalogue. When that
 * list arrives it is copied into configEntities, and handleConfigLabel turns the entity into JSON
 * and adds one label row per configuration entry whose mapped field should be shown and has a
 * value. A row's text comes from a companion "<field>Name" key when present, otherwise from the
 * raw value passed through AmountUtils. The rows read goodsDetailsEntity, so they depend on
 * initData having set it before the response is handled.
 */
package com.evsatro.goods.ui.fragment.details;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.common.ListGoodsPropertyConfigBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DetailsDescribeViewModel extends BaseViewModel {


    /**
     * 商品数据封装对象
     */
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();

    /**
     * 上架日期
     */
    public ObservableField<String> sendTime = new ObservableField<>();

    /**
     * Holds the latest configuration response and is replaced whole on each response;
     * handleConfigLabel iterates it in this order.
     */
    public List<ListGoodsPropertyConfigBean> configEntities = new ArrayList<>();

    /**
     * Label rows shown in the list; rebuilt from scratch by handleConfigLabel.
     */
    public ObservableList<DetailsDescribeItemViewModel> itemViewModels = new ObservableArrayList<>();
    /**
     * Each row binds to the layout variable viewModel in item_details_describe_config.
     */
    public ItemBinding<DetailsDescribeItemViewModel> itemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_details_describe_config);

    /**
     * 固定字段，不作为配置标签显示
     */
    String[] fixedEnName = {"goodsNo", "sellRange", "sellType", "accountSource", "gameId", "goodsCatalogueId",
            "accountSource", "title", "goodsImg", "description", "simpleMessage", "price", "transactionPrice",
            "transactionTime", "outGoodsNo", "heat", "tempHeat", "sortTime", "shotType", "shotRemark",
            "linkPhone", "linkQq", "compensation", "isTop", "merchantMark", "isDel", "status",
            "onStandTime", "oneselfDownStandTime", "forceDownStandTime", "sellerId", "searchField",
            "updateTime", "createTime", "remark", "verifyTime", "forceDownStandRemark", "detailsImages",
            "gameAccount", "gameSecret"};

    public DetailsDescribeViewModel(Application application) {
        super(application);
    }

    /**
     * 复制商品编号到剪贴板
     */
    public BindingCommand copyClick = new BindingCommand<>(() -> {
        ClipboardManager cmb = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the entity set by initData, so the copy command only works once initData has run.
        cmb.setPrimaryClip(ClipData.newPlainText(null, goodsDetailsEntity.get().getGoodsNo()));
        Toaster.showShort("已复制");
    });

    public void initData(GoodsDetailsEntity entity) {
        goodsDetailsEntity.set(entity);
        //处理时间
        String time = entity.getOnStandTime();
        if (StringUtils.isEmpty(time)) {
            sendTime.set("-");
        } else {
            // Keeps only the text before the first space, the date part of a "date time" value; a
            // value with no space is kept whole.
            sendTime.set(time.split(" ")[0]);
        }
        // The request uses the entity's game and catalogue ids, so labels always match the item
        // just set.
        listGoodsPropertyConfig(entity.getGameId(), entity.getGoodsCatalogueId());
    }

    /**
     * 查询配置信息
     */
    public void listGoodsPropertyConfig(long gameId, long goodsCatalogueId) {
        CommonRequest request = new CommonRequest<>();
        Map<String, Object> m = new HashMap<>();
        m.put("gameId", gameId);
        m.put("goodsCatalogueId", goodsCatalogueId);
        // Passes inSell as true so the server returns configuration for items on sale.
        m.put("inSell", true);
        request.setAction(m);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .listGoodsPropertyConfig(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListGoodsPropertyConfigBean>>() {
                    @Override
                    public void onResult(List<ListGoodsPropertyConfigBean> result) {
                        // Clearing first means a repeated request replaces the configuration
                        // instead of appending duplicates.
                        configEntities.clear();
                        for (ListGoodsPropertyConfigBean bean : result) {
                            configEntities.add(bean);
                        }
                        handleConfigLabel();
                    }
                });
    }

    /**
     * 展示标签
     */
    private void handleConfigLabel() {
        // Cleared first so every call rebuilds the rows and never stacks them on earlier ones.
        itemViewModels.clear();
        //将获取的GoodsDetailsEntity实体类转成JSONObject对象，其中key为实体类的各个字段名称，value为相对字段名称的值
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(goodsDetailsEntity.get()));
        // Rows are added in the order the server returned the configuration entries.
        for (int i = 0; i < configEntities.size(); i++) {
            //获取标签数据信息
            ListGoodsPropertyConfigBean bean = configEntities.get(i);
            //获取字段英文名
            String enName = bean.getMappingField();
            //判断属性是否需要显示出详情
            Boolean isShowDetails = bean.isShowDetails();
            //判断属性是否需要显示出推荐
            Boolean isShowRecommend = bean.isRecommend();
            //如果属性不显示详情并且不显示推荐则跳过
            if (!isShowDetails && !isShowRecommend) {
                // An entry is kept when either the details flag or the recommend flag is true.
                continue;
            }
            /*
            如果通过英文字段名获取实体类对象中的字段值字段值为空，则跳过
             */
            if (StringUtils.isEmpty(jsonObject.getString(enName))) {
                // Skips entries whose mapped field has no value in the entity, so no row shows a
                // blank value.
                continue;
            }
            // Fixed fields are dropped even when enabled in the configuration, e.g. a mapping
            // field of "price" never becomes a row.
            if (!isShow(enName)) {
                continue;
            }
            //临时map对象
            Map<String, String> map = new HashMap<>();
            //key为属性中文名称
            map.put("key", bean.getPropertyName());
            // For a mapping field "x" the code first looks up "xName"; if that holds text it is
            // shown as is, otherwise the raw "x" value is formatted by AmountUtils.getAmount.
            String amountKey = enName + "Name";
            if (StringUtils.isEmpty(jsonObject.getString(amountKey))) {
                String amount = AmountUtils.getAmount(jsonObject.getString(enName));
                map.put("value", amount);
            } else {
                map.put("value", jsonObject.getString(amountKey));
            }
            // The row receives this view model and a map with keys "key" (property name) and
            // "value" (display text).
            DetailsDescribeItemViewModel itemViewModel = new DetailsDescribeItemViewModel(this, map);
            itemViewModels.add(itemViewModel);
        }
    }

    /**
     * 字段不属于固定字段时才显示
     */
    private boolean isShow(String enName) {
        // Linear scan over the fixed names; returns false on the first exact, case-sensitive match
        // and true when none match.
        for (int i = 0; i < fixedEnName.length; i++) {
            if (fixedEnName[i].equals(enName)) {
                return false;
            }
        }
        return true;
    }
}
