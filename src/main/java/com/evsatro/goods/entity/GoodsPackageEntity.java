/*
 * Holds one configurable field of a goods publishing form together with what the seller entered
 * into it. The configuration part matches the sample in the block comment: biz and field types,
 * mapping field, required flag, sort order, value limits, a Rule and an Option tree. The entry
 * part is inputValue, inputPriceValue, inputUnitNum and inputImageList. The string amounts
 * priceUnit, unitPrice, servicePrice, handPrice and finalBenefits hold a price breakdown, and none
 * of them is computed in this class. Rule, Condition and Option are non-static inner classes, so
 * every instance of them is tied to an enclosing GoodsPackageEntity.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPackageEntity implements Serializable {

    /**
     * 结算单位价格
     */
    private String priceUnit;
    /**
     * 单位均价
     */
    private String unitPrice;

    /**
     * 卖家价格
     */
    private String servicePrice;
    /**
     * 平台服务费
     */
    private String handPrice;


    /**
     * 最终收益
     */
    private String finalBenefits;

    /**
     * 输入价格
     */
    private String inputPriceValue;
    /**
     * 输入单位
     */
    private String inputUnitNum;

    /**
     * Defaults to false and changes only through setError. No method here derives it from the
     * entered values or the limits.
     */
    private boolean error;

    /**
     * Stays null until set; no empty list is created by default.
     */
    private List<String> inputImageList;
    /**
     * bizType : priceAndUnitNum
     * desImage :
     * desText :
     * enableDesImage : false
     * enableDesText : false
     * exampleImage :
     * fieldConfigType : priceAndUnitNum
     * fieldType : rep
     * gameId : 4
     * id : 14
     * mappingField : priceAndUnitNum
     * options : []
     * pid : -1
     * propertyName : 饰品
     * required : true
     * rule : {"conditions":[],"matchType":"all"}
     * sort : 1
     * textRule :
     * textRuleDesc :
     * valueDefault :
     * valueMax : 0
     * valueMin : 0
     * valueSize : 0
     * valueSource : 0
     * valueTip :
     */

    private String bizType;
    private String desImage;
    private String desText;
    private boolean enableDesImage;
    private boolean enableDesText;
    private String exampleImage;
    private String fieldConfigType;
    private String fieldType;
    /**
     * Here gameId is an int, while GoodsListEntity keeps gameId as a long. Copying an id from
     * there to here needs a narrowing cast, which would wrap ids above Integer.MAX_VALUE.
     */
    private int gameId;
    /**
     * This is the general entry for the field. Price-and-unit fields such as the sample's
     * priceAndUnitNum keep their entries in inputPriceValue and inputUnitNum instead.
     */
    private String inputValue;
    private int id;
    private String mappingField;
    /**
     * Holds only the top-level options. Each Option may carry children, so the full set of choices
     * is a tree and must be walked recursively.
     */
    private List<Option> options;
    private int pid;
    private String textRule;
    private String propertyName;
    private boolean required;
    /**
     * The sample rule has an empty condition list with matchType all. A Rule built here is an
     * inner instance and carries a hidden reference back to this entity.
     */
    private Rule rule;
    private int sort;
    private String textRuleDesc;
    private String valueDefault;
    /**
     * valueMax, valueMin and valueSize are ints that default to 0, the same as the sample's
     * values. A limit of 0 therefore cannot be told apart from a limit that was never sent.
     */
    private int valueMax;
    private int valueMin;
    private int valueSize;
    /**
     * An int code whose meaning is not defined in this class; the sample sends 0.
     */
    private int valueSource;
    private String valueTip;

    public String getFinalBenefits() {
        return finalBenefits;
    }

    public void setFinalBenefits(String finalBenefits) {
        this.finalBenefits = finalBenefits;
    }

    public String getInputPriceValue() {
        return inputPriceValue;
    }

    public void setInputPriceValue(String inputPriceValue) {
        this.inputPriceValue = inputPriceValue;
    }

    public String getInputUnitNum() {
        return inputUnitNum;
    }

    public void setInputUnitNum(String inputUnitNum) {
        this.inputUnitNum = inputUnitNum;
    }

    public List<String> getInputImageList() {
        return inputImageList;
    }

    public void setInputImageList(List<String> inputImageList) {
        this.inputImageList = inputImageList;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getHandPrice() {
        return handPrice;
    }

    public void setHandPrice(String handPrice) {
        this.handPrice = handPrice;
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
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

    public String getFieldConfigType() {
        return fieldConfigType;
    }

    public void setFieldConfigType(String fieldConfigType) {
        this.fieldConfigType = fieldConfigType;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMappingField() {
        return mappingField;
    }

    public void setMappingField(String mappingField) {
        this.mappingField = mappingField;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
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

    public Rule getRule() {
        return rule;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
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

    public int getValueMax() {
        return valueMax;
    }

    public void setValueMax(int valueMax) {
        this.valueMax = valueMax;
    }

    public int getValueMin() {
        return valueMin;
    }

    public void setValueMin(int valueMin) {
        this.valueMin = valueMin;
    }

    public int getValueSize() {
        return valueSize;
    }

    public void setValueSize(int valueSize) {
        this.valueSize = valueSize;
    }

    public int getValueSource() {
        return valueSource;
    }

    public void setValueSource(int valueSource) {
        this.valueSource = valueSource;
    }

    public String getValueTip() {
        return valueTip;
    }

    public void setValueTip(String valueTip) {
        this.valueTip = valueTip;
    }

    /**
     * This is a non-static inner class, so each Rule holds an implicit reference to its enclosing
     * GoodsPackageEntity. It can only be created through such an instance. Because that outer
     * class is Serializable, serializing a Rule also writes the outer object and all its fields.
     */
    public class Rule implements Serializable {
        /**
         * conditions : []
         * matchType : all
         */

        private List<Condition> conditions;
        private String matchType;
        private String sucExecute;//其他freightDeal

        public List<Condition> getConditions() {
            return conditions;
        }

        public void setConditions(List<Condition> conditions) {
            this.conditions = conditions;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getSucExecute() {
            return sucExecute;
        }

        public void setSucExecute(String sucExecute) {
            this.sucExecute = sucExecute;
        }
    }

    /**
     * One test inside a Rule, naming a field by mappingField and propertyConfigId. Like Rule, it
     * is an inner class tied to an outer GoodsPackageEntity.
     */
    public class Condition implements Serializable {
        private String conditionType;//all any
        private String mappingField;
        /**
         * Reads 0 when absent, so a condition without this id looks the same as one pointing at id
         * 0.
         */
        private int propertyConfigId;
        /**
         * Elements are typed as Object, so a mapper may fill them with strings, numbers or nested
         * maps depending on the data. Check each element's type before casting it.
         */
        private List<Object> value;

        public String getConditionType() {
            return conditionType;
        }

        public void setConditionType(String conditionType) {
            this.conditionType = conditionType;
        }

        public String getMappingField() {
            return mappingField;
        }

        public void setMappingField(String mappingField) {
            this.mappingField = mappingField;
        }

        public int getPropertyConfigId() {
            return propertyConfigId;
        }

        public void setPropertyConfigId(int propertyConfigId) {
            this.propertyConfigId = propertyConfigId;
        }

        public List<Object> getValue() {
            return value;
        }

        public void setValue(List<Object> value) {
            this.value = value;
        }
    }

    /**
     * One selectable choice of the field, which may have child options. key and value are typed as
     * Object, so their runtime types follow whatever data filled them.
     */
    public class Option implements Serializable {
        /**
         * The field is named isDefault and is read by isDefault() and written by setDefault(),
         * following the bean convention for booleans.
         */
        private boolean isDefault;
        private Object key;
        private String nickname;
        private String propertyName;
        private Object value;
        /**
         * This list makes options recursive. A walk over the tree should treat a null or empty
         * children list as a leaf.
         */
        private List<Option> children;

        public List<Option> getChildren() {
            return children;
        }

        public void setChildren(List<Option> children) {
            this.children = children;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public Object getKey() {
            return key;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
