/*
 * Holds app-wide, in-memory session state in one lazily created object. It keeps flags for dialogs
 * and tabs, cached strings from links, the clipboard and H5 pages, id-keyed group and user caches,
 * and hex session ids generated on demand. Besides plain getters and setters, it answers two
 * questions from cached server data. It reports whether a restriction code is currently banned by
 * scanning the ban status list. It finds which search-rule card matches clipboard text after
 * full-width hash signs are normalized. Nothing is persisted, so every value resets when the
 * process ends.
 */
package com.evsatro.core.utils;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.core.entity.CheckTheBanStatusBean;
import com.evsatro.core.entity.GroupEntity;
import com.evsatro.core.entity.SearchRulesBean;
import com.evsatro.core.entity.UserBaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MemoryManagerUtils {

    /**
     * The single shared object, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static MemoryManagerUtils instance = null;

    // 登录弹窗
    private boolean isTip = false;
    // 登录弹窗内容是否已经被清空
    private boolean itHasBeenCleared = false;
    // 全局搜索ID
    private String globalId;
    // 首页搜索ID
    private String homeGlobalId;
    // 是否展示心愿单
    private boolean isShowWish = false;
    // 是否展示签到活动
    private MutableLiveData<Boolean> checkInActivities = new MutableLiveData<>();
    // 是否展示充值
    private MutableLiveData<Boolean> topUpsAreDisplayed = new MutableLiveData<>();
    // 优惠券展示数据
    private String showCoupons;
    // 群数据
    private Map<String, GroupEntity> groupMap = new HashMap<>();
    // 发布会话ID
    private String publishSessionId;
    // 用户信息
    private Map<String, UserBaseEntity> userMap = new HashMap<>();
    // 是否已处理 OpenInstall 携带的 JSON
    private boolean ignoreOpenInstallResponse = false;
    // 新人专享
    private String exclusiveGameInfo;
    // 是否装修
    private boolean fitment = false;
    // 深度链接数据
    private DeepLinkBean deepLink;
    // 是否切换砍价
    private boolean isNeedJumpToBargainTab = false;
    // 被禁用状态集合
    private List<CheckTheBanStatusBean> checkTheBanStatusBeanList;
    // 是否保持取消订单弹窗
    private boolean isKeepOrderCancelNote = false;
    // 剪切板搜索商品详情
    private String goodsDetail;
    // 搜索商品曝光
    private boolean isOpenExposureEntry = false;
    // H5 活动缓存
    private String showH5Activity;
    // 推荐搜索类型
    private String recommendedSearchType;
    // 短链发布数据
    private String shortLink;
    // 是否已处理指定短链
    private boolean isShortLink;
    // pz_wx短链
    private String pzWxUrl;
    // 公众号发布商品数据
    private String ghReleaseParams;
    // 搜索规则
    private List<SearchRulesBean> searchRulesBeans;
    // 剪切板黑名单
    private String channelBlacklist;
    // 全角“＃”符号，匹配前替换为半角“#”
    private static final String SHIBBOLETH_HASH_FULLWIDTH = "\uFF03";
    // 登录页面携带的参数
    private Bundle loginPageParamsBundle;

    /**
     * Private so that getInstance is the only way to obtain an object; the H5 activity cache and
     * short link start as empty strings rather than null.
     */
    private MemoryManagerUtils() {
        this.showH5Activity = "";
        this.shortLink = "";
    }

    public DeepLinkBean getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(DeepLinkBean deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Synchronized so two threads calling at once cannot each create an object; after the first
     * call the same object is returned every time.
     */
    public synchronized static MemoryManagerUtils getInstance() {
        if (instance == null) {
            instance = new MemoryManagerUtils();
        }
        return instance;
    }

    public boolean isTip() {
        return isTip;
    }

    public void setTip(boolean tip) {
        isTip = tip;
    }


    public boolean isItHasBeenCleared() {
        return itHasBeenCleared;
    }

    public void setItHasBeenCleared(boolean itHasBeenCleared) {
        this.itHasBeenCleared = itHasBeenCleared;
    }

    public MutableLiveData<Boolean> getCheckInActivities() {
        return checkInActivities;
    }

    /**
     * postValue may be called from any thread; observers receive the value on the main thread, and
     * if several values are posted before delivery only the last one is seen.
     */
    public void setCheckInActivities(Boolean value) {
        this.checkInActivities.postValue(value);
    }

    public boolean isShowWish() {
        return isShowWish;
    }

    public void setShowWish(boolean showWish) {
        isShowWish = showWish;
    }

    public MutableLiveData<Boolean> getTopUpsAreDisplayed() {
        return topUpsAreDisplayed;
    }

    /**
     * Same posting behaviour as setCheckInActivities: callable off the main thread, and only the
     * latest pending value reaches observers.
     */
    public void setTopUpsAreDisplayed(Boolean value) {
        this.topUpsAreDisplayed.postValue(value);
    }

    public String getShowCoupons() {
        return showCoupons;
    }

    public void setShowCoupons(String showCoupons) {
        this.showCoupons = showCoupons;
    }

    public String getGlobalId() {
        // Lazily creates the search id from a random UUID with its hyphens removed, giving 32 hex
        // characters. The id is then reused until setGlobalId or getRefreshGlobalId replaces it.
        if (StringUtils.isEmpty(globalId)) {
            globalId = UUID.randomUUID().toString().replace("-", "");
        }
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    /**
     * Unlike getGlobalId, this always generates a new id, stores it as the current global id and
     * returns it, so later getGlobalId calls return that same new value.
     */
    public String getRefreshGlobalId() {
        return this.globalId = UUID.randomUUID().toString().replace("-", "");
    }

    public String getHomeGlobalId() {
        // Independent of the global id: the home id is generated once the same way and is only
        // replaced through setHomeGlobalId, never refreshed here.
        if (StringUtils.isEmpty(homeGlobalId)) {
            homeGlobalId = UUID.randomUUID().toString().replace("-", "");
        }
        return homeGlobalId;
    }

    public void setHomeGlobalId(String homeGlobalId) {
        this.homeGlobalId = homeGlobalId;
    }

    public Map<String, GroupEntity> getGroupMap() {
        return this.groupMap;
    }

    public void setGroupMap(Map<String, GroupEntity> groupMap) {
        // Stores the caller's map itself, so later addGroupMap calls write into that same map; a
        // null map is tolerated because addGroupMap recreates it.
        this.groupMap = groupMap;
    }

    public void addGroupMap(GroupEntity entity) {
        try {
            if (this.groupMap == null){
                this.groupMap = new HashMap<>();
            }
            // Entries without an id are skipped, and an entity whose id is already present
            // replaces the earlier one. Any exception thrown while adding is caught, so the call
            // never fails.
            if (entity != null && StringUtils.isNotEmpty(entity.getId())) {
                this.groupMap.put(entity.getId(), entity);
            }
        } catch (Exception ignored) {}

    }

    public String getPublishSessionId() {
        // Generated lazily like the global id; it stays fixed across calls until
        // setNewPublishSessionId replaces it.
        if (StringUtils.isEmpty(publishSessionId)) {
            publishSessionId = UUID.randomUUID().toString().replace("-", "");
        }
        return publishSessionId;
    }

    /**
     * Generates a fresh id, stores it as the publish session id and returns it, rather than taking
     * a value.
     */
    public String setNewPublishSessionId() {
        return publishSessionId = UUID.randomUUID().toString().replace("-", "");
    }

    public Map<String, UserBaseEntity> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<String, UserBaseEntity> userMap) {
        this.userMap = userMap;
    }

    public void addUserMap(UserBaseEntity entity) {
        if (this.userMap == null) {
            this.userMap = new HashMap<>();
        }
        if (entity != null) {
            // Keys are the text form of the id, so an id of 42 is stored under "42"; a later
            // entity with the same id overwrites the earlier one.
            this.userMap.put(String.valueOf(entity.getId()), entity);
        }
    }

    public boolean isIgnoreOpenInstallResponse() {
        return ignoreOpenInstallResponse;
    }

    public void setIgnoreOpenInstallResponse(boolean ignoreOpenInstallResponse) {
        this.ignoreOpenInstallResponse = ignoreOpenInstallResponse;
    }

    public String getExclusiveGameInfo() {
        return exclusiveGameInfo;
    }

    public void setExclusiveGameInfo(String exclusiveGameInfo) {
        this.exclusiveGameInfo = exclusiveGameInfo;
    }

    public boolean isFitment() {
        return fitment;
    }

    public void setFitment(boolean fitment) {
        this.fitment = fitment;
    }

    public boolean isNeedJumpToBargainTab() {
        return isNeedJumpToBargainTab;
    }

    public void setNeedJumpToBargainTab(boolean needJumpToBargainTab) {
        isNeedJumpToBargainTab = needJumpToBargainTab;
    }

    public List<CheckTheBanStatusBean> getCheckTheBanStatusBeanList() {
        // An empty or missing list is replaced with a new list stored in the field, so callers
        // always get a non-null list. Items they add to it are seen by the isLimit checks.
        if (CollectionUtil.isEmpty(checkTheBanStatusBeanList)) {
            checkTheBanStatusBeanList = new ArrayList<>();
        }
        return checkTheBanStatusBeanList;
    }

    public void setCheckTheBanStatusBeanList(List<CheckTheBanStatusBean> checkTheBanStatusBeanList) {
        this.checkTheBanStatusBeanList = checkTheBanStatusBeanList;
    }
    // 禁拍
    public boolean isLimitPurchases() {
        // The isLimit checks read the field directly, so a null list reports no ban without
        // allocating one.
        return limitingLogic(checkTheBanStatusBeanList, "ALL_BUY");
    }
    // 禁求购
    public boolean isLimitAgencyBuy() {
        return limitingLogic(checkTheBanStatusBeanList, "AGENCY_BUY");
    }
    // 禁砍价
    public boolean isLimitBargain() {
        return limitingLogic(checkTheBanStatusBeanList, "BARGAIN_CREATE");
    }
    // 禁寄售
    public boolean isLimitSell() {
        return limitingLogic(checkTheBanStatusBeanList, "GOODS_SELL");
    }
    // 判断传入的禁用状态集合是否禁寄售
    public boolean isLimitSellerSell(List<CheckTheBanStatusBean> list) {
        // Evaluates a caller-supplied list with the same rules instead of the cached one.
        return limitingLogic(list, "GOODS_SELL");
    }

    // 处理禁用逻辑
    private boolean limitingLogic(List<CheckTheBanStatusBean> checkTheBanStatusBeanList, String restrictionsCode) {
        // Beans are checked in list order, and the first one carrying the requested code decides
        // the answer. PERPETUAL bans, DURATION bans only while its end time has not passed, and
        // any other type also bans. A DURATION bean with an empty end time is skipped, so a later
        // bean with the same code can still decide.
        if (CollectionUtil.isEmpty(checkTheBanStatusBeanList)) {
            return false;
        }
        for (CheckTheBanStatusBean bean : checkTheBanStatusBeanList) {
            if (bean != null && restrictionsCode.equals(bean.getRestrictionsCode())) {
                if ("PERPETUAL".equals(bean.getType())) {
                    return true;
                }
                if ("DURATION".equals(bean.getType())) {
                    if (!StringUtils.isNotEmpty(bean.getEndTime())) {
                        continue;
                    }
                    // Example: an end time that converts to one hour from now is at least the
                    // current millisecond count, so the ban holds. One that converts to yesterday
                    // returns false at once, even if later beans carry the same code.
                    return DateUtils.dateTostampNew(bean.getEndTime()) >= System.currentTimeMillis();
                }
                return true;
            }
        }
        return false;
    }

    public boolean isKeepOrderCancelNote() {
        return isKeepOrderCancelNote;
    }

    public void setKeepOrderCancelNote(boolean keepOrderCancelNote) {
        isKeepOrderCancelNote = keepOrderCancelNote;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public boolean isOpenExposureEntry() {
        return isOpenExposureEntry;
    }

    public void setOpenExposureEntry(boolean openExposureEntry) {
        isOpenExposureEntry = openExposureEntry;
    }

    /**
     * Whenever StringUtils.isEmpty reports the cache empty, an empty string is returned instead of
     * the stored value.
     */
    public String getActivityCacheWeb() {
        if (StringUtils.isEmpty(showH5Activity)) {
            return "";
        }
        return showH5Activity;
    }

    public void setActivityCacheWeb(String showH5Activity) {
        this.showH5Activity = showH5Activity;
    }

    public String getRecommendedSearchType() {
        return recommendedSearchType;
    }

    public void setRecommendedSearchType(String recommendedSearchType) {
        this.recommendedSearchType = recommendedSearchType;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public boolean isShortLink() {
        return isShortLink;
    }

    /**
     * Overloads setShortLink: this boolean form sets the handled flag read by isShortLink, while
     * the String form stores the short link data.
     */
    public void setShortLink(boolean shortLink) {
        isShortLink = shortLink;
    }

    public String getPzWxUrl() {
        return pzWxUrl;
    }

    public void setPzWxUrl(String pzWxUrl) {
        this.pzWxUrl = pzWxUrl;
    }

    public String getGhReleaseParams() {
        return ghReleaseParams;
    }

    public void setGhReleaseParams(String ghReleaseParams) {
        this.ghReleaseParams = ghReleaseParams;
    }

    public List<SearchRulesBean> getSearchRulesBeans() {
        // Uses the same empty-to-new-list replacement as the ban list getter;
        // matchClipboardWithRules reads its rules through this method.
        if (CollectionUtil.isEmpty(searchRulesBeans)) {
            searchRulesBeans = new ArrayList<>();
        }
        return searchRulesBeans;
    }

    public void setSearchRulesBeans(List<SearchRulesBean> searchRulesBeans) {
        this.searchRulesBeans = searchRulesBeans;
    }

    public String getChannelBlacklist() {
        return channelBlacklist;
    }

    public void setChannelBlacklist(String channelBlacklist) {
        this.channelBlacklist = channelBlacklist;
    }

    /**
     * 将接头暗语中的全角“＃”转换成半角“#”。
     */
    public static String normalizeShibboleth(String clipboard) {
        // Only U+FF03 is replaced; every other character, including other full-width forms, passes
        // through unchanged, and empty input is returned as is.
        if (StringUtils.isEmpty(clipboard)) {
            return clipboard;
        }
        return clipboard.replace(SHIBBOLETH_HASH_FULLWIDTH, "#");
    }

    /**
     * 用搜索规则匹配剪切板内容，返回第一个命中的规则（前缀、后缀或包含），无命中时返回 null。
     */
    public SearchRulesBean matchClipboardWithRules(String clipboardShibboleth) {
        // Cards are tried in list order and each card's rules in order; the first matching value
        // returns the whole card, not the individual rule.
        if (StringUtils.isEmpty(clipboardShibboleth)) {
            return null;
        }
        // Normalizing first lets a rule written with a half-width # match text copied with a
        // full-width one. For example, "＃abc" becomes "#abc", which a prefix value "#" matches.
        String matchedClipboard = normalizeShibboleth(clipboardShibboleth);
        List<SearchRulesBean> localBeans = getSearchRulesBeans();
        if (CollectionUtil.isEmpty(localBeans)) {
            return null;
        }
        for (SearchRulesBean card : localBeans) {
            if (card == null || CollectionUtil.isEmpty(card.getRules())) {
                continue;
            }
            for (SearchRulesBean.RulesBean rule : card.getRules()) {
                // Rules with no name or no values are ignored, so the switch never sees an empty
                // name.
                if (rule == null || StringUtils.isEmpty(rule.getRule()) || CollectionUtil.isEmpty(rule.getValue())) {
                    continue;
                }
                List<String> values = rule.getValue();
                // Rule names are compared exactly and case-sensitively, and a name other than
                // prefix, suffix or include matches nothing. Matching is plain string comparison,
                // not a pattern.
                switch (rule.getRule()) {
                    case "prefix":
                        // 前缀规则：当前剪切板以该前缀开头
                        for (String val : values) {
                            if (!StringUtils.isEmpty(val) && matchedClipboard.startsWith(val)) {
                                return card;
                            }
                        }
                        break;
                    case "suffix":
                        // 后缀规则：当前剪切板以该后缀结尾
                        for (String val : values) {
                            if (!StringUtils.isEmpty(val) && matchedClipboard.endsWith(val)) {
                                return card;
                            }
                        }
                        break;
                    case "include":
                        // 包含规则：当前剪切板包含这个关键词
                        for (String val : values) {
                            if (!StringUtils.isEmpty(val) && matchedClipboard.contains(val)) {
                                return card;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return null;
    }

    public Bundle getLoginPageParamsBundle() {
        return this.loginPageParamsBundle;
    }

    /**
     * Stores the Bundle reference as given, including null, and keeps it until replaced.
     */
    public void setLoginPageParamsBundle(Bundle loginPageParamsBundle) {
        this.loginPageParamsBundle = loginPageParamsBundle;
    }
}
