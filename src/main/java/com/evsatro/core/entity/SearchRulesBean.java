package com.evsatro.core.entity;

import java.util.List;

/**
 * A search card (type "customPassword", "springFestivalActivity", ...) with the page it opens and
 * the rules that match typed or copied text to it.
 */
public class SearchRulesBean {

    private String type;
    private String path;
    private List<RulesBean> rules;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    /**
     * How to match (rule) and against what (value).
     */
    public static class RulesBean {
        private String rule;
        private List<String> value;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
