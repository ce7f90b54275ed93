/*
 * Describes one coupon offered for selection: whether it can be used, its code, name, text,
 * status, value, id, scope strings, end time and a list of titled explanation entries. All members
 * are plain getters and setters with no validation. With no constructor, object fields start null,
 * numbers at 0 and canUse at false.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

public class SelectCouponEntity implements Serializable {


    private boolean canUse;//是否可用

    private String couponsCode;//优惠券号码
    private String couponsIntroduce;//优惠券介绍
    private String couponsName;//优惠券名称
    /**
     * couponsStatus is a bare int; the codes it may hold are not defined in this class.
     */
    private int couponsStatus;//优惠券的状态
    /**
     * couponsValue is an int, so a fractional amount cannot be represented here.
     */
    private int couponsValue;//具体的值
    private int id;//优惠券id
    private String scopeBusinessExplain;
    private String scopeClient;
    private String scopeGameNames;
    /**
     * Only the end time is kept, as a string; unlike CouponDetailEntity there is no start time
     * field.
     */
    private String useEndTime;//使用结束时间
    private List<CouponsExplainListBean> couponsExplainList;

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public String getCouponsIntroduce() {
        return couponsIntroduce;
    }

    public void setCouponsIntroduce(String couponsIntroduce) {
        this.couponsIntroduce = couponsIntroduce;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public int getCouponsStatus() {
        return couponsStatus;
    }

    public void setCouponsStatus(int couponsStatus) {
        this.couponsStatus = couponsStatus;
    }

    public int getCouponsValue() {
        return couponsValue;
    }

    public void setCouponsValue(int couponsValue) {
        this.couponsValue = couponsValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScopeBusinessExplain() {
        return scopeBusinessExplain;
    }

    public void setScopeBusinessExplain(String scopeBusinessExplain) {
        this.scopeBusinessExplain = scopeBusinessExplain;
    }

    public String getScopeClient() {
        return scopeClient;
    }

    public void setScopeClient(String scopeClient) {
        this.scopeClient = scopeClient;
    }

    public String getScopeGameNames() {
        return scopeGameNames;
    }

    public void setScopeGameNames(String scopeGameNames) {
        this.scopeGameNames = scopeGameNames;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public List<CouponsExplainListBean> getCouponsExplainList() {
        return couponsExplainList;
    }

    public void setCouponsExplainList(List<CouponsExplainListBean> couponsExplainList) {
        this.couponsExplainList = couponsExplainList;
    }

    /**
     * Being static nested, instances are created without any enclosing SelectCouponEntity.
     */
    public static class CouponsExplainListBean {

        private String title;
        /**
         * content is typed List<?>, so elements come back as Object and callers must check their
         * type before use. Through this reference nothing but null can be added.
         */
        private List<?> content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<?> getContent() {
            return content;
        }

        public void setContent(List<?> content) {
            this.content = content;
        }
    }
}
