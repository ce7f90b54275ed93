/*
 * Models one compensation option as mutable String and long fields plus a selection flag, with
 * value-based equals and hashCode and a copy method. All three cover every one of the thirteen
 * fields, including isSelect, so a copy equals its source, and toggling selection changes both
 * equality and hash. An instance held as a HashMap key or HashSet element must therefore not be
 * modified while stored, or lookups will miss it.
 */
package com.evsatro.base.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * 赔付数据的实体
 */
public class CompensationEntity implements Serializable {
    /**
     * Amounts, ratios and odds are Strings, so equals compares their text: "0.5" and "0.50" count
     * as different.
     */
    private String feeRatio; // 补偿金额比例或者补偿单号比例
    private String attentionItems;// 补偿金额配置项手机号或者身份证号
    private String compensationAmount; //补偿金额
    private long id;
    private String odds;
    private long sysUserId;
    private String name;
    private String title;
    private String description;
    private String introduction;
    private String detail;
    private String compensationFee; //这里是补偿赔付比例费。

    //惟一区分字段，这个对象有没有被选中.
    private boolean isSelect;

    public String getFeeRatio() {
        return feeRatio;
    }

    public void setFeeRatio(String feeRatio) {
        this.feeRatio = feeRatio;
    }

    public String getAttentionItems() {
        return attentionItems;
    }

    public void setAttentionItems(String attentionItems) {
        this.attentionItems = attentionItems;
    }

    public String getCompensationAmount() {
        return compensationAmount;
    }

    public void setCompensationAmount(String compensationAmount) {
        this.compensationAmount = compensationAmount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public long getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(long sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCompensationFee() {
        return compensationFee;
    }

    public void setCompensationFee(String compensationFee) {
        this.compensationFee = compensationFee;
    }

    /**
     * The field is named isSelect but the accessors are isSelect and setSelect, so JavaBeans
     * introspection sees a property called select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true. Null or a different runtime class, including
        // a subclass, returns false because getClass is compared rather than using instanceof.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompensationEntity that = (CompensationEntity) o;
        // Primitives are compared with ==, and Strings with Objects.equals, which treats two nulls
        // as equal and null against a value as unequal.
        return id == that.id &&
                sysUserId == that.sysUserId &&
                isSelect == that.isSelect &&
                Objects.equals(odds, that.odds) &&
                Objects.equals(name, that.name) &&
                Objects.equals(title, that.title) &&
                Objects.equals(description, that.description) &&
                Objects.equals(introduction, that.introduction) &&
                Objects.equals(detail, that.detail) &&
                Objects.equals(compensationFee, that.compensationFee) &&
                Objects.equals(compensationAmount, that.compensationAmount) &&
                Objects.equals(attentionItems, that.attentionItems) &&
                Objects.equals(feeRatio, that.feeRatio);
    }

    @Override
    public int hashCode() {
        // Folds each field that equals uses into a chain that multiplies by 31, with null Strings
        // adding 0, so equal objects always hash alike. The last step adds
        // Boolean.hashCode(isSelect), which is 1231 for true and 1237 for false, so two otherwise
        // identical entities differ in hash by exactly 6.
        int result = Long.hashCode(id);
        result = 31 * result + Objects.hashCode(odds);
        result = 31 * result + Long.hashCode(sysUserId);
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + Objects.hashCode(title);
        result = 31 * result + Objects.hashCode(description);
        result = 31 * result + Objects.hashCode(introduction);
        result = 31 * result + Objects.hashCode(detail);
        result = 31 * result + Objects.hashCode(compensationFee);
        result = 31 * result + Objects.hashCode(compensationAmount);
        result = 31 * result + Objects.hashCode(attentionItems);
        result = 31 * result + Objects.hashCode(feeRatio);
        result = 31 * result + Boolean.hashCode(isSelect);
        return result;
    }

    /**
     * Builds a new instance field by field, sharing the immutable Strings. Any field added to the
     * class must also be added here and to equals and hashCode, or the copy silently drops it and
     * may no longer equal its source.
     */
    public CompensationEntity copy() {
        CompensationEntity entity = new CompensationEntity();
        entity.id=this.id;
        entity.odds=this.odds;
        entity.sysUserId=this.sysUserId;
        entity.name=this.name;
        entity.title=this.title;
        entity.description=this.description;
        entity.introduction=this.introduction;
        entity.detail=this.detail;
        entity.compensationFee=this.compensationFee;
        entity.compensationAmount=this.compensationAmount;
        entity.attentionItems=this.attentionItems;
        entity.feeRatio=this.feeRatio;
        entity.isSelect=this.isSelect;
        return entity;
    }
}
