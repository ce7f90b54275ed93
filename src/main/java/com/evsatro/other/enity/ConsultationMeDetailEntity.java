/*
 * Serializable model of one item a seller answers. It carries the prompt, the input kind, the
 * consult count and the reply-window flag, and for choice inputs a list of nested options. Only
 * the reply value and each option's check flag have setters, so those two are the state a screen
 * can change before sending an answer. Every other field is read-only here.
 */
package com.evsatro.other.enity;

import java.io.Serializable;
import java.util.List;

/**
 * 卖家回复咨询的一项配置。fieldType: SECTION 数字区间, TEXT 文本, SINGLE 单选, CHECKBOX 多选；
 * labelType 为 PRICE 时是心理底价；选项的 value 是所选 SelectContent 的 JSON 数组。
 */
public class ConsultationMeDetailEntity implements Serializable {
    // 配置id
    private int id;
    // 输入类型
    private String fieldType;
    // 配置类型
    private String labelType;
    // 问题提示
    private String questionPrompt;
    // 回复内容
    private String value;
    // 咨询人次
    private int consultNum;
    // 是否还能回复
    private boolean timeout;
    // 可选项
    private List<SelectContent> selectList;

    public int getId() {
        return id;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getLabelType() {
        return labelType;
    }

    public String getQuestionPrompt() {
        return questionPrompt;
    }

    public String getValue() {
        return value;
    }

    /**
     * The only setter on the outer type; it replaces the whole reply string, so for choice inputs
     * the caller writes the complete array each time.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public int getConsultNum() {
        return consultNum;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public List<SelectContent> getSelectList() {
        return selectList;
    }

    /**
     * 一个可选项。
     */
    public static class SelectContent implements Serializable {
        // 选项id
        private int id;
        // 选项名
        private String name;
        // 是否选中
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Marks one option picked or unpicked; nothing here clears the other options, so keeping a
         * single choice exclusive is left to the caller.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }

}
