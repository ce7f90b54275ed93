/*
 * Describes one input item of a secondary verification form: the kind of verification it belongs
 * to, whether it takes text or image uploads, its title and text rule, its default value, limits
 * and tip, and optional description and example images. Items point to a parent through pid and
 * carry their own sort value. The class only stores these values through getters and setters;
 * nothing here renders, validates or orders the items.
 */
package com.evsatro.res.bean;

public class SecondaryRealNameBean {

    /**
     * bizType : 验证类型 0-普通登录账号密码 1-手机短信验证 2-邮箱验证 3-密保问题验证 4-谷歌验证 5-二级密码验证 6-实名认证
     * desImage : 描述图url
     * desText : 输入框说明
     * dynamic : 是否可增加
     * enableDesImage : 是否开启描述图
     * enableDesText : 是否开启输入框说明
     * exampleImage : 辅助图url
     * fieldType : 录入字段类型 0-文本输入框 1-图片上传,单张 2-图片上传,多张
     * id : 次级信息ID
     * mappingField : 映射字段名
     * pid : 上级信息ID
     * propertyName : 次级信息标题
     * required : 是否必填
     * sort : 排序
     * textRule : 文字输入框规则 0-数字 1-英文 2-中文 3-字符串
     * textRuleDesc : 文字输入框规则描述
     * valueDefault : 默认值
     * valueMax : 最大值
     * valueMin : 最小值
     * valueSize : 内容长度
     * valueTip : 输入框提示
     */

    private String bizType;
    /**
     * The description image url and the enableDesImage flag are separate fields, so either can be
     * set without the other, and the flag is false by default.
     */
    private String desImage;
    private String desText;
    /**
     * Boolean flags default to false, so an item that is never set reads as not dynamic, not
     * required and with both descriptions disabled.
     */
    private boolean dynamic;
    private boolean enableDesImage;
    private boolean enableDesText;
    private String exampleImage;
    /**
     * bizType, fieldType and textRule hold numeric codes as Strings, so checks must compare text,
     * for example fieldType "1" for a single image upload rather than the number 1.
     */
    private String fieldType;
    /**
     * Both id and pid are Strings, so linking a child to its parent by comparing pid with id must
     * use equals, not ==.
     */
    private String id;
    private String mappingField;
    private String pid;
    private String propertyName;
    private boolean required;
    /**
     * The sort value is a String, so ordering items by it directly puts "10" before "2"; numeric
     * order needs the value parsed first.
     */
    private String sort;
    private String textRule;
    private String textRuleDesc;
    private String valueDefault;
    /**
     * valueMin is a String while valueMax and valueSize are ints, so a range check such as a
     * minimum of 1 and a maximum of 20 must parse valueMin first; the unset ints read as 0.
     */
    private String valueMin;
    private int valueSize;
    private String valueTip;
    private int valueMax;

    public int getValueMax() {
        return valueMax;
    }

    public void setValueMax(int valueMax) {
        this.valueMax = valueMax;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getDesImage() {
        return desImage;
    }

    public void setDesImage(String desImage) {
        this.desImage = desImage;
    }

    public String getDesText() {
        return desText;
    }

    public void setDesText(String desText) {
        this.desText = desText;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isEnableDesImage() {
        return enableDesImage;
    }

    public void setEnableDesImage(boolean enableDesImage) {
        this.enableDesImage = enableDesImage;
    }

    public boolean isEnableDesText() {
        return enableDesText;
    }

    public void setEnableDesText(boolean enableDesText) {
        this.enableDesText = enableDesText;
    }

    public String getExampleImage() {
        return exampleImage;
    }

    public void setExampleImage(String exampleImage) {
        this.exampleImage = exampleImage;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMappingField() {
        return mappingField;
    }

    public void setMappingField(String mappingField) {
        this.mappingField = mappingField;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTextRule() {
        return textRule;
    }

    public void setTextRule(String textRule) {
        this.textRule = textRule;
    }

    public String getTextRuleDesc() {
        return textRuleDesc;
    }

    public void setTextRuleDesc(String textRuleDesc) {
        this.textRuleDesc = textRuleDesc;
    }

    public String getValueDefault() {
        return valueDefault;
    }

    public void setValueDefault(String valueDefault) {
        this.valueDefault = valueDefault;
    }

    public String getValueMin() {
        return valueMin;
    }

    public void setValueMin(String valueMin) {
        this.valueMin = valueMin;
    }

    public int getValueSize() {
        return valueSize;
    }

    public void setValueSize(int valueSize) {
        this.valueSize = valueSize;
    }

    public String getValueTip() {
        return valueTip;
    }

    public void setValueTip(String valueTip) {
        this.valueTip = valueTip;
    }
}
