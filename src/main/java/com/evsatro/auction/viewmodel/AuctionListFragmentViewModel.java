/*
 * Backs the auction goods list screen. It fetches the filter data into LiveData: the server tree,
 * the sort options, the single-choice options, the multi-choice properties and the SECTION range
 * fields. It also pages through goods using a request built from the picks the screen hands back.
 * Call setGameEntity first, because every request reads its id and falls back to an empty string
 * while it is null. The screen observes the filter LiveData and passes the user's picks back
 * through the setters. It then calls one of the three load methods, and each of them runs
 * loadGoodsList, which reads page, sort, order and auctionStatus and asks requestBody for the
 * filter map. Results are delivered with postValue, which hands them to observers on the main
 * thread.
 */
package com.evsatro.auction.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.auction.base.AuctionApiService;
import com.evsatro.auction.bean.AuctionGoodsListEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.view.saixuan.bean.PopConfigScriptPropertyAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopOptionAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigAuctionEntity;
import com.evsatro.res.view.saixuan.bean.PopPropertyConfigOptionsEntity;
import com.evsatro.res.view.saixuan.bean.ServiceTreeAuctionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionListFragmentViewModel extends BaseViewModel {


    /**
     * Source of the gameId sent in every request; stays null until setGameEntity is called.
     */
    private GameEntity gameEntity;

    /**
     * 战区/服务器
     */
    public MutableLiveData<List<ServiceTreeAuctionEntity>> serviceTreeEntities = new MutableLiveData<>();

    /**
     * 排序数据
     */
    public MutableLiveData<List<PopPropertyConfigAuctionEntity>> goodSortedMutable = new MutableLiveData<>();

    /**
     * 单选数据
     */
    public MutableLiveData<List<PopPropertyConfigOptionsEntity>> propertyConfigOptionsEntitiesMutable = new MutableLiveData<>();

    /**
     * Multi-choice property groups, posted as received from getConfigScriptProperty with no
     * filtering.
     */
    public MutableLiveData<List<PopConfigScriptPropertyAuctionEntity>> popConfigScriptPropertyEntitiesMutable = new MutableLiveData<>();

    /**
     * Holds only the entries whose field type is SECTION, which getPropertyConfig filters out of
     * the sort endpoint's reply.
     */
    public MutableLiveData<List<PopPropertyConfigAuctionEntity>> popPropertyConfigEntitiesMutable = new MutableLiveData<>();

    /**
     * 1-based page index for the goods list; loadGoodsNewList resets it and loadGoodsMoreList
     * raises it.
     */
    private int page = 1;
    /**
     * Used only while sort is non-empty; setSort changes it only when given a non-empty value, so
     * an earlier direction carries over.
     */
    private String order = "ASC";
    /**
     * While this is empty, loadGoodsList ignores order and derives the sort field from
     * auctionStatus instead.
     */
    private String sort = null;
    //商品列表
    public MutableLiveData<List<AuctionGoodsListEntity>> goodsListMutable = new MutableLiveData<>();
    //网络异常时显示网络异常界面
    public MutableLiveData<Integer> showErrorView = new MutableLiveData<>();

    /**
     * Range picks from the screen; each entry's min and max become min/max fields in requestBody.
     */
    private List<PopPropertyConfigAuctionEntity> sortItems;
    private List<PopPropertyConfigOptionsEntity> singleItems;

    /**
     * Multi-choice groups; the names of the selected options are added to the keywords list.
     */
    private List<PopConfigScriptPropertyAuctionEntity> multipleItems;

    /**
     * Extra request fields, one map per field holding a key and a value, copied straight into the
     * request body.
     */
    private List<Map<String, Object>> gameServiceValue;

    /**
     * Free text, sent as the only entry of searchWords when it is not empty.
     */
    private String searchText;

    /**
     * Empty means no status filter; when set, it is sent as is and also picks the default sort
     * field.
     */
    private String auctionStatus = "";

    public AuctionListFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setGameEntity(GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    /**
     * 获取战区区服树
     */
    public void ObtainRegionalServers() {

        // A held tree is re-posted so observers get it again without another request; only a null
        // value lets a request go out.
        if (serviceTreeEntities.getValue() != null) {
            serviceTreeEntities.postValue(serviceTreeEntities.getValue());
            return;
        }

        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameEntity != null ? gameEntity.getId() : "");
        map.put("goodsCatalogueId", "6");
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(AuctionApiService.class)
                .ObtainRegionalServers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ServiceTreeAuctionEntity>>() {
                    @Override
                    public void onResult(List<ServiceTreeAuctionEntity> serviceTrees) {
                        serviceTreeEntities.postValue(serviceTrees);
                    }
                });
    }

    /**
     * 获取排序数据
     */
    public void getSorted() {

        // Same caching as ObtainRegionalServers: once a list is held, the call only re-posts it.
        if (goodSortedMutable.getValue() != null) {
            goodSortedMutable.postValue(goodSortedMutable.getValue());
            return;
        }

        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameEntity != null ? gameEntity.getId() : "");
        map.put("goodsCatalogueId", "6");
        map.put("inSell", true);
        map.put("search", true);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(AuctionApiService.class)
                .getSorted(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PopPropertyConfigAuctionEntity>>() {
                    @Override
                    public void onResult(List<PopPropertyConfigAuctionEntity> popPropertyConfigEntities) {
                        goodSortedMutable.postValue(popPropertyConfigEntities);
                    }
                });
    }

    /**
     * 获取单选数据
     */
    public void getPropertyConfigOptions() {
        // Not cached: each call sends a new request and replaces the posted list.
        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameEntity != null ? gameEntity.getId() : "");
        map.put("goodsCatalogueId", "6");
        map.put("inSell", true);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(AuctionApiService.class)
                .getPropertyConfigOptions(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PopPropertyConfigOptionsEntity>>() {
                    @Override
                    public void onResult(List<PopPropertyConfigOptionsEntity> propertyConfigOptionsEntities) {
                        // A null reply is treated as an empty list, so observers get an empty list
                        // rather than null.
                        List<PopPropertyConfigOptionsEntity> popList = (propertyConfigOptionsEntities == null ? new ArrayList<PopPropertyConfigOptionsEntity>() : propertyConfigOptionsEntities);
                        List<PopPropertyConfigOptionsEntity> createPopList = new ArrayList<>();
                        for (PopPropertyConfigOptionsEntity popPropertyConfigOptionsEntity : popList) {
                            // Entries whose mapping field isAdd rejects are dropped; for example,
                            // a reply with fields top and price posts only price.
                            if (isAdd(popPropertyConfigOptionsEntity.getMappingField())) {
                                createPopList.add(popPropertyConfigOptionsEntity);
                            }
                        }
                        propertyConfigOptionsEntitiesMutable.postValue(createPopList);
                    }
                });
    }

    /**
     * Keeps an option unless its mapping field is one of five fixed names; the name must not be
     * null, because equals is called on it.
     */
    private boolean isAdd(String name) {

        if (name.equals("compensation")) {
            return false;
        }
        if (name.equals("top")) {
            return false;
        }
        if (name.equals("viewsNum")) {
            return false;
        }

        if (name.equals("bargain")) {
            return false;
        }
        if (name.equals("isConfidenceBuy")) {
            return false;
        }

        return true;

    }

    /**
     * 获取多选数据
     */
    public void getConfigScriptProperty() {

        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameEntity != null ? gameEntity.getId() : "");
        map.put("goodsCatalogueId", "6");
        map.put("inSell", true);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(AuctionApiService.class)
                .getConfigScriptProperty(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PopConfigScriptPropertyAuctionEntity>>() {
                    @Override
                    public void onResult(List<PopConfigScriptPropertyAuctionEntity> popConfigScriptPropertyEntities) {
                        popConfigScriptPropertyEntitiesMutable.postValue(popConfigScriptPropertyEntities);
                    }
                });
    }

    /**
     * 获取 SECTION 类型的属性配置
     */
    public void getPropertyConfig() {
        // Sends the same request to the same endpoint as getSorted, but skips its cache, keeps
        // only SECTION entries and posts them to a different LiveData.
        CommonRequest<Object> commonRequest = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", gameEntity != null ? gameEntity.getId() : "");
        map.put("goodsCatalogueId", "6");
        map.put("inSell", true);
        map.put("search", true);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(AuctionApiService.class)
                .getSorted(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PopPropertyConfigAuctionEntity>>() {
                    @Override
                    public void onResult(List<PopPropertyConfigAuctionEntity> popPropertyConfigEntities) {
                        List<PopPropertyConfigAuctionEntity> popList = (popPropertyConfigEntities == null ? new ArrayList<PopPropertyConfigAuctionEntity>() : popPropertyConfigEntities);
                        List<PopPropertyConfigAuctionEntity> createPopList = new ArrayList<>();
                        for (PopPropertyConfigAuctionEntity popPropertyConfigAuctionEntity : popList) {
                            // Each entry needs a non-null field type; the match is exact and
                            // case-sensitive.
                            if (popPropertyConfigAuctionEntity.getFieldType().equals("SECTION")) {
                                createPopList.add(popPropertyConfigAuctionEntity);
                            }
                        }
                        popPropertyConfigEntitiesMutable.postValue(createPopList);
                    }
                });
    }

    /**
     * 获取商品当前页码
     */
    public int getPage() {
        return page;
    }

    /**
     * 获取商品列表 - 新数据
     */
    public void loadGoodsNewList() {
        // Starts over from the first page.
        page = 1;
        loadGoodsList();
    }

    /**
     * 获取商品列表 - 当前数据
     */
    public void loadCurrentGoodsList() {
        // Reloads the page currently held, using the current filters.
        loadGoodsList();
    }

    /**
     * 获取商品列表 - 加载更多
     */
    public void loadGoodsMoreList() {
        // The page is raised before the request and is not lowered if the request fails, so a
        // later loadCurrentGoodsList asks for that same page again.
        page++;
        loadGoodsList();
    }

    private void loadGoodsList() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        // Without an explicit sort field, the direction is always ASC and the field comes from
        // auctionStatus: UNDER_WAY sorts by endTime, WAITING by startTime, and any other value or
        // none sends a null sort.
        if (StringUtils.isEmpty(sort)) {
            pageRequest.setOrder("ASC");
            if (StringUtils.isNotEmpty(auctionStatus)) {
                switch (auctionStatus) {
                    case "UNDER_WAY":
                        pageRequest.setSort("endTime");
                        break;
                    case "WAITING":
                        pageRequest.setSort("startTime");
                        break;
                    default:
                        pageRequest.setSort(null);
                        break;
                }
            } else {
                pageRequest.setSort(null);
            }
        } else {
            // An explicit sort from setSort takes over with the order it last set; for example,
            // setSort("price", "DESC") sends price DESC whatever auctionStatus is.
            pageRequest.setOrder(order);
            pageRequest.setSort(sort);
        }
        // The filter map is rebuilt from the stored picks on every load, so picks set after the
        // last load take effect here.
        pageRequest.setAction(requestBody());
        RetrofitClient.getInstance().create(AuctionApiService.class)
                .goodsList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<AuctionGoodsListEntity>>() {
                    @Override
                    public void onResult(PageResponse<AuctionGoodsListEntity> goodsListPageResponse) {
                        // Only the page's records are posted, with no paging totals; getPage tells
                        // observers which page they belong to.
                        goodsListMutable.postValue(goodsListPageResponse.getRecords());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A null list marks the failed load for observers, alongside the 3 posted
                        // to showErrorView.
                        goodsListMutable.postValue(null);
                        showErrorView.postValue(3);
                    }
                });
    }

    /**
     * 排序规则
     */
    public void setSort(String sort, String asc) {
        // A null or empty sort returns loadGoodsList to the status-based default.
        this.sort = sort;
        if (!StringUtils.isEmpty(asc)) {
            this.order = asc;
        }
    }

    /**
     * 区间
     */
    public void setSortItems(List<PopPropertyConfigAuctionEntity> sortItems) {
        // The lists passed to these setters are stored by reference and read only when requestBody
        // runs, so select flags changed on them later still count on the next load.
        this.sortItems = sortItems;
    }


    /**
     * 单选
     */
    public void setSingleItems(List<PopPropertyConfigOptionsEntity> singleItems) {
        this.singleItems = singleItems;
    }

    /**
     * 多选
     */
    public void setMultipleItems(List<PopConfigScriptPropertyAuctionEntity> popList) {
        this.multipleItems = popList;
    }

    /**
     * Each map must hold a non-null "key" entry, since requestBody calls toString on it.
     */
    public void setGameServiceValue(List<Map<String, Object>> item) {
        this.gameServiceValue = item;
    }

    public void setSearchText(String text) {
        this.searchText = text;
    }

    /**
     * Read both by requestBody, as the auctionStatus field, and by loadGoodsList, to pick the
     * default sort field.
     */
    public void setAuctionStatus(String status) {
        this.auctionStatus = status;
    }

    /**
     * Builds the goods-list action map from gameId, the stored picks, the search text and the
     * status. Fields are put in order, so a later put with the same key replaces an earlier one.
     */
    private Map<String, Object> requestBody() {
        Map<String, Object> map = new HashMap<>();

        // Sent as a number here, while the filter requests send the string "6".
        map.put("goodsCatalogueId", 6);
        map.put("gameId", gameEntity != null ? gameEntity.getId() : "");

        //游戏服务
        if (gameServiceValue != null && gameServiceValue.size() > 0) {
            for (int i = 0; i < gameServiceValue.size(); i++) {
                // The map's "key" entry becomes the request field name, and its "value" entry is
                // sent unchanged.
                map.put(gameServiceValue.get(i).get("key").toString(), gameServiceValue.get(i).get("value"));
            }
        }

        //区间选择
        if (sortItems != null && sortItems.size() > 0) {
            for (int i = 0; i < sortItems.size(); i++) {

                PopPropertyConfigAuctionEntity entity = sortItems.get(i);
                String minValue = entity.getMinValue();
                String maxValue = entity.getMaxValue();
                String mappingField = entity.getMappingField();
                // Upper-cases the first letter to form the field names; for example, mapping field
                // price with min 10 and max 50 sends minPrice=10 and maxPrice=50.
                mappingField = mappingField.substring(0, 1).toUpperCase() + mappingField.substring(1);

                // Each bound is sent on its own, so an open-ended range sends only the side that
                // was filled in.
                if (!StringUtils.isEmpty(minValue)) {
                    map.put("min" + mappingField, minValue);
                }
                if (!StringUtils.isEmpty(maxValue)) {
                    map.put("max" + mappingField, maxValue);
                }
            }
        }

        // Inside the single-choice loop this holds each item's goods field type, not its mapping
        // field.
        String mappingField;
        //单选
        List<String> keywords = new ArrayList<>();
        // keywords gathers the selected values of non-SINGLE single items and of the multi-choice
        // groups; searchWords holds at most the search text.
        List<String> searchField = new ArrayList<>();
        //获取单选选中的值
        if (singleItems != null && singleItems.size() > 0) {
            for (int i = 0; i < singleItems.size(); i++) {
                //字段类型
                mappingField = singleItems.get(i).getGoodsFieldType();
                List<PopOptionAuctionEntity> optionAuctionEntities = singleItems.get(i).getOptions();

                for (int j = 0; j < optionAuctionEntities.size(); j++) {
                    if (optionAuctionEntities.get(j).isSelect()) {
                        // For SINGLE items, the selected option's key goes under the item's
                        // mapping field; if more than one option is selected, the last one wins.
                        if (mappingField.equals("SINGLE")) {
                            map.put(singleItems.get(i).getMappingField(), optionAuctionEntities.get(j).getKey());
                        } else {
                            // Any other field type adds the option's value, as text, to keywords.
                            keywords.add(optionAuctionEntities.get(j).getValue().toString());
                        }
                    }
                }
            }
        }

        if (!StringUtils.isEmpty(searchText)) {
            searchField.add(searchText);
        }

        //获取多选选中的值
        if (multipleItems != null && multipleItems.size() > 0) {
            for (int i = 0; i < multipleItems.size(); i++) {
                // Each group's options come from getOption, which returns the same entity type as
                // the group itself.
                List<PopConfigScriptPropertyAuctionEntity> entities = multipleItems.get(i).getOption();
                for (int j = 0; j < entities.size(); j++) {
                    if (entities.get(j).isSelect()) {
                        // Multi-choice picks are sent by option name, not by key.
                        keywords.add(entities.get(j).getName());
                    }
                }
            }
        }

        if (StringUtils.isNotEmpty(auctionStatus)) {
            map.put("auctionStatus", auctionStatus);
        }

        // Both lists are always sent, and are empty when nothing was picked.
        map.put("keywords", keywords);
        map.put("searchWords", searchField);

        return map;
    }

}
