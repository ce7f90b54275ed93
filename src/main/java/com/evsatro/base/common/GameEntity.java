/*
 * Carries one game or search-result entry as a flat set of fields: display data such as names,
 * icon URLs, tags and price; search data such as keys, types and catalogue ids; and flags for
 * callers to read. Each field has a matching getter and setter with no checks, so unset numbers
 * read as zero, unset booleans as false and unset references as null. GameGroupEntity collects
 * instances into lists, and toString prints only a subset of the fields.
 */
package com.evsatro.base.common;

import java.io.Serializable;
import java.util.List;

public class GameEntity implements Serializable {
    private String nickname;
    private String effectScope;//效应周期
    /**
     * Like every int and long field here, positionNum defaults to 0, so an unset value and a real
     * zero look the same to callers.
     */
    private int positionNum;
    private int frontResultNum;//跟搜字段时，置顶数量
    private String contentType;//搜索类型
    private int busCatalogueId;
    /**
     * searchKeyId is an int while searchId below is a long, so a value copied from searchId must
     * fit in 32 bits or it is truncated by a cast.
     */
    private int searchKeyId;//搜索指定游戏id
    private int searchValueId;
    private String displayText;
    private String jumpUrl;
    /**
     * The field keeps its is prefix, but its accessors at isShowTag and setShowTag drop it, so
     * field-based and accessor-based tools see different names for the same value.
     */
    private boolean isShowTag;
    private String tagType;
    private String customTag;
    /**
     * Both compensation flags default to false, so an object that never had them set reports that
     * neither is needed.
     */
    private boolean compensationBasicNeed; //是否需要保价基础金
    private boolean compensationAddNeed; //是否需要保价基础补偿
    private String bindPageId;//跳转详情页面玩法ID
    private int gameSafeConfig;

    private long searchId;
    private String catalogueName;
    private long catalogueBizId;
    private String searchKey;
    private String searchType;
    private String hotKey;
    private boolean isSelect;

    /**
     * The list is held by reference and may be null; nothing here creates an empty list.
     */
    private List<String> compositeIconUrls;
    private long goodsCatalogueId;
    /**
     * The price is kept as a string, so no rounding or number formatting happens here, and callers
     * must parse it before doing arithmetic.
     */
    private String price;  //价格

    /**
     * id is a long and is separate from gameId below, which is an int; the two are set
     * independently and are never kept in step here.
     */
    private long id;
    private String name;
    private String gameName;
    private String pcIconUrl;
    private String moveIconUrl;
    private String recoveryType;
    private String recoveryTypeName;
    /**
     * gameId is an int here, while GameSearchEntity stores its gameId as a long, so copying from
     * there needs a narrowing cast.
     */
    private int gameId;//游戏id
    private String firstChar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEffectScope() {
        return effectScope;
    }

    public void setEffectScope(String effectScope) {
        this.effectScope = effectScope;
    }

    public int getPositionNum() {
        return positionNum;
    }

    public void setPositionNum(int positionNum) {
        this.positionNum = positionNum;
    }

    public int getFrontResultNum() {
        return frontResultNum;
    }

    public void setFrontResultNum(int frontResultNum) {
        this.frontResultNum = frontResultNum;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getBusCatalogueId() {
        return busCatalogueId;
    }

    public void setBusCatalogueId(int busCatalogueId) {
        this.busCatalogueId = busCatalogueId;
    }

    public int getSearchKeyId() {
        return searchKeyId;
    }

    public void setSearchKeyId(int searchKeyId) {
        this.searchKeyId = searchKeyId;
    }

    public int getSearchValueId() {
        return searchValueId;
    }

    public void setSearchValueId(int searchValueId) {
        this.searchValueId = searchValueId;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Under JavaBeans naming, isShowTag() and setShowTag() form a property named showTag, not
     * isShowTag.
     */
    public boolean isShowTag() {
        return isShowTag;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getCustomTag() {
        return customTag;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public long getSearchId() {
        return searchId;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public String getCatalogueName() {
        return catalogueName;
    }

    public void setCatalogueName(String catalogueName) {
        this.catalogueName = catalogueName;
    }

    public long getCatalogueBizId() {
        return catalogueBizId;
    }

    public void setCatalogueBizId(long catalogueBizId) {
        this.catalogueBizId = catalogueBizId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getHotKey() {
        return hotKey;
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    /**
     * Likewise, this pair forms a bean property named select, which differs from the field name
     * isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<String> getCompositeIconUrls() {
        return compositeIconUrls;
    }

    /**
     * Stores the given reference as is, with no copy and no null check.
     */
    public void setCompositeIconUrls(List<String> compositeIconUrls) {
        this.compositeIconUrls = compositeIconUrls;
    }

    public long getGoodsCatalogueId() {
        return goodsCatalogueId;
    }

    public void setGoodsCatalogueId(long goodsCatalogueId) {
        this.goodsCatalogueId = goodsCatalogueId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCompensationBasicNeed() {
        return compensationBasicNeed;
    }

    public void setCompensationBasicNeed(boolean compensationBasicNeed) {
        this.compensationBasicNeed = compensationBasicNeed;
    }

    public boolean isCompensationAddNeed() {
        return compensationAddNeed;
    }

    public void setCompensationAddNeed(boolean compensationAddNeed) {
        this.compensationAddNeed = compensationAddNeed;
    }

    public String getBindPageId() {
        return bindPageId;
    }

    public void setBindPageId(String bindPageId) {
        this.bindPageId = bindPageId;
    }

    public int getGameSafeConfig() {
        return gameSafeConfig;
    }

    public void setGameSafeConfig(int gameSafeConfig) {
        this.gameSafeConfig = gameSafeConfig;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }


    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getPcIconUrl() {
        return pcIconUrl;
    }
    public void setPcIconUrl(String pcIconUrl) {
        this.pcIconUrl = pcIconUrl;
    }
    public String getMoveIconUrl() {
        return moveIconUrl;
    }
    public void setMoveIconUrl(String moveIconUrl) {
        this.moveIconUrl = moveIconUrl;
    }
    public String getRecoveryType() {
        return recoveryType;
    }
    public void setRecoveryType(String recoveryType) {
        this.recoveryType = recoveryType;
    }
    public String getRecoveryTypeName() {
        return recoveryTypeName;
    }
    public void setRecoveryTypeName(String recoveryTypeName) {
        this.recoveryTypeName = recoveryTypeName;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    /**
     * Prints only id, name, the two icon URLs and the two recovery fields; search, price, tag and
     * gameId values do not appear, so log output will not show them.
     */
    @Override
    public String toString() {
        return "GameEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", pcIconUrl='" + pcIconUrl + '\'' +
                ", moveIconUrl='" + moveIconUrl + '\'' +
                ", recoveryType='" + recoveryType + '\'' +
                ", recoveryTypeName='" + recoveryTypeName + '\'' +
                '}';
    }
}
