/*
 * Describes one coupon as mutable fields with plain getters and setters: display text, validity
 * times, scope, value, reduction settings, status codes, and selection or compensation flags.
 * Amounts and rates such as couponsValue, discountRate and reductionLimitAmount are Strings, while
 * status and type fields are bare ints with no constants or checks here, so their meaning and any
 * arithmetic live in the callers. needCompensation, needCompensationFee and newData are Boolean
 * wrappers that stay null until set, unlike the primitive flags, which default to false. There is
 * no equals or hashCode, so instances compare by identity even when ids match.
 */
package com.evsatro.base.common;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID. The explain list and each bean's content list are written
 * along with the coupon, so they and every element in them must also be Serializable, or writing
 * throws NotSerializableException.
 */
public class CouponEntity implements Serializable {
    private int id;//(备注：作为唯一标识)
    private String scopeClient;
    private String scopeGameNames;
    private String useEndTime;
    private String scopeBusinessExplain;
    private List<CouponsExplainListBean> couponsExplainList;
    /**
     * valueType and reductionType are raw ints, and this class defines no allowed values, so any
     * int is stored as given. Nothing here reads valueType to choose between couponsValue and
     * discountRate.
     */
    private int valueType;//面额类型：固定面额或折扣
    private String discountRate;//折扣率
    private String couponsValue;//优惠券面额
    private String reductionLimitAmount;//满减金额
    private String couponsCode;//券码
    /**
     * leftHours and countdownEndTime are longs that default to 0. Nothing here derives one from
     * the other or from useEndTime, so they can disagree if set separately.
     */
    private long leftHours;
    private long countdownEndTime;
    private String couponsName;
    private int couponsStatus;
    private int scopeType;
    private String scopeBusinessNo;
    private boolean canUse;
    private String unUsedReason;//不可用原因
    /**
     * The explicit false matches the default a boolean field gets anyway. The accessors are
     * isSelect and setSelect, so bean introspection sees a property named select.
     */
    private boolean isSelect = false;//用来标识记录的实体
    private int reductionType;//减免类型：满减或直减
    /**
     * Unboxing this getter, as in if (coupon.getNeedCompensation()), throws NullPointerException
     * when the field was never set; Boolean.TRUE.equals(coupon.getNeedCompensation()) reads null
     * as false. The same holds for needCompensationFee and newData.
     */
    private Boolean needCompensation;//买方用，为true字段是补偿赔付，为false是正常的优惠券
    private Boolean needCompensationFee;//区别是赔付展示，还是获取优惠的地方，获取优惠的地方去掉：补偿赔付的。（false不是补偿赔付，true是赔付的优惠券。
    private String scopeClientExplain; //是否使用于通用
    private String couponsRuleExplain; //规则说明
    private String couponsPicUrl; //优惠券图片地址
    private int timeLineStatus;//时效状态：进行中、失效、未开始
    private String useStartTime;//生效开始时间
    private String couponsIntroduce;//简介

    private Boolean newData;//卖方 true 就是代表新内容
    /**
     * A primitive, so unlike newData it is never null and reads false when unset.
     */
    private boolean cancelStatus;//标识退款退的是不是当前的内容。在卖方领福利来用。true就是当前不参与打折扣了。

    /**
     * canUse and unUsedReason are independent fields; nothing here clears the reason when canUse
     * is set to true.
     */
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getScopeBusinessExplain() {
        return scopeBusinessExplain;
    }

    public void setScopeBusinessExplain(String scopeBusinessExplain) {
        this.scopeBusinessExplain = scopeBusinessExplain;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this coupon; it
     * is null until set.
     */
    public List<CouponsExplainListBean> getCouponsExplainList() {
        return couponsExplainList;
    }

    public void setCouponsExplainList(List<CouponsExplainListBean> couponsExplainList) {
        this.couponsExplainList = couponsExplainList;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public long getLeftHours() {
        return leftHours;
    }

    public void setLeftHours(long leftHours) {
        this.leftHours = leftHours;
    }

    public long getCountdownEndTime() {
        return countdownEndTime;
    }

    public void setCountdownEndTime(long countdownEndTime) {
        this.countdownEndTime = countdownEndTime;
    }

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public String getScopeBusinessNo() {
        return scopeBusinessNo;
    }

    public void setScopeBusinessNo(String scopeBusinessNo) {
        this.scopeBusinessNo = scopeBusinessNo;
    }

    /**
     * Declared among the accessors rather than with the other fields, but it is an ordinary
     * instance field: it defaults to 0 and is serialized with the rest.
     */
    private int usableValue;

    public int getUsableValue() {
        return usableValue;
    }

    public void setUsableValue(int usableValue) {
        this.usableValue = usableValue;
    }

    public String getUnUsedReason() {
        return unUsedReason;
    }

    public void setUnUsedReason(String unUsedReason) {
        this.unUsedReason = unUsedReason;
    }

    public String getReductionLimitAmount() {
        return reductionLimitAmount;
    }

    public void setReductionLimitAmount(String reductionLimitAmount) {
        this.reductionLimitAmount = reductionLimitAmount;
    }

    /**
     * An int kept apart from the String fields scopeBusinessNo and scopeBusinessExplain; nothing
     * here keeps the three in step.
     */
    private int scopeBusiness;

    public int getScopeBusiness() {
        return scopeBusiness;
    }

    public void setScopeBusiness(int scopeBusiness) {
        this.scopeBusiness = scopeBusiness;
    }

    public Boolean getNeedCompensation() {
        return needCompensation;
    }

    public void setNeedCompensation(Boolean needCompensation) {
        this.needCompensation = needCompensation;
    }

    public Boolean getNeedCompensationFee() {
        return needCompensationFee;
    }

    public void setNeedCompensationFee(Boolean needCompensationFee) {
        this.needCompensationFee = needCompensationFee;
    }

    public int getReductionType() {
        return reductionType;
    }

    public void setReductionType(int reductionType) {
        this.reductionType = reductionType;
    }

    public String getCouponsRuleExplain() {
        return couponsRuleExplain;
    }

    public void setCouponsRuleExplain(String couponsRuleExplain) {
        this.couponsRuleExplain = couponsRuleExplain;
    }

    public Boolean getNewData() {
        return newData;
    }

    public void setNewData(Boolean newData) {
        this.newData = newData;
    }

    public String getScopeClientExplain() {
        return scopeClientExplain;
    }

    public void setScopeClientExplain(String scopeClientExplain) {
        this.scopeClientExplain = scopeClientExplain;
    }

    public int getTimeLineStatus() {
        return timeLineStatus;
    }

    public void setTimeLineStatus(int timeLineStatus) {
        this.timeLineStatus = timeLineStatus;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public boolean isCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(boolean cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public String getCouponsPicUrl() {
        return couponsPicUrl;
    }

    public void setCouponsPicUrl(String couponsPicUrl) {
        this.couponsPicUrl = couponsPicUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Static nested, so an entry carries no reference to a coupon and can be built on its own;
     * each entry pairs a title with a content list.
     */
    public static class CouponsExplainListBean  implements Serializable{
        private String title;
        /**
         * The wildcard means callers can read elements only as Object and can add nothing but null
         * through this type; the real element type is whatever list the setter was given.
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

    /**
     * Declared after the nested class but behaves like the other accessors, returning the stored
     * String unchanged or null when unset.
     */
    public String getCouponsValue() {
        return couponsValue;
    }

    public void setCouponsValue(String couponsValue) {
        this.couponsValue = couponsValue;
    }
}
