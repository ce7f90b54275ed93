/*
 * Models an evaluation as a hasSolve flag, an Answer and an EvaluationConfig, with four nested
 * static classes for the parts. EvaluationConfig holds a list of OptionGroup, each with an id,
 * description, text tip and its own Options list. Answer points to one group through optionGroupId
 * and carries a name, free text and its own Options list. The link is by value only, so nothing
 * here checks that optionGroupId matches any OptionGroup id or that the answer's Options come from
 * that group.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.List;

public class EvaluationEntity implements Serializable {
    private boolean hasSolve;
    private Answer answer;
    private EvaluationConfig evaluationConfig;

    public boolean isHasSolve() {
        return hasSolve;
    }

    public void setHasSolve(boolean hasSolve) {
        this.hasSolve = hasSolve;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public EvaluationConfig getEvaluationConfig() {
        return evaluationConfig;
    }

    public void setEvaluationConfig(EvaluationConfig evaluationConfig) {
        this.evaluationConfig = evaluationConfig;
    }

    /**
     * One option: an int id, a name and a select flag. The same class is used in both Answer and
     * OptionGroup lists, so if one instance sits in both, flipping select on it shows in both
     * places.
     */
    public static class Options implements Serializable {
        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class Answer implements Serializable {
        private String name;
        private String text;
        /**
         * Holds a group id as an int. It is 0 when unset, which looks the same as a group whose id
         * is 0.
         */
        private int optionGroupId;
        private List<Options> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getOptionGroupId() {
            return optionGroupId;
        }

        public void setOptionGroupId(int optionGroupId) {
            this.optionGroupId = optionGroupId;
        }

        public List<Options> getOptions() {
            return options;
        }

        public void setOptions(List<Options> options) {
            this.options = options;
        }
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing EvaluationEntity.
     * Every nested class here also implements Serializable, which an enclosing Serializable object
     * needs for fields of those types to serialize.
     */
    public static class EvaluationConfig implements Serializable {
        private List<OptionGroup> optionGroups;

        public List<OptionGroup> getOptionGroups() {
            return optionGroups;
        }

        public void setOptionGroups(List<OptionGroup> optionGroups) {
            this.optionGroups = optionGroups;
        }
    }

    public static class OptionGroup implements Serializable {
        private int id;
        private String description;
        private String textTip;
        private List<Options> options;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTextTip() {
            return textTip;
        }

        public void setTextTip(String textTip) {
            this.textTip = textTip;
        }

        public List<Options> getOptions() {
            return options;
        }

        public void setOptions(List<Options> options) {
            this.options = options;
        }
    }
}
