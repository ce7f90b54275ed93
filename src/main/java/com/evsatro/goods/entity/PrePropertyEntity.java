package com.evsatro.goods.entity;

import java.util.List;

/**
 * A preset property of a game's goods, such as the screenshot methods, with its options.
 */
public class PrePropertyEntity {
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String key;
        private String value;
        private String remark;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getRemark() {
            return remark;
        }
    }
}
