/*
 * Serializable form description: a name, a warning text, an id token and a list of SubmitListBean
 * entries, each holding a field name, a data type, a value and a list of option strings. The outer
 * list and each options list are stored and returned as the same references.
 */
package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.List;

public class TicketTextBean implements Serializable {
    private String name;
    private String warning;
    private String idToken;
    /**
     * Null if never set; the getter does not replace it with an empty list.
     */
    private List<SubmitListBean> submitList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public List<SubmitListBean> getSubmitList() {
        return submitList;
    }

    public void setSubmitList(List<SubmitListBean> submitList) {
        this.submitList = submitList;
    }

    /**
     * Static nested and Serializable, so list entries can be serialized along with the outer bean.
     */
    public static class SubmitListBean implements Serializable {
        private String name;
        private String dataType;
        private String value;
        /**
         * Options are plain strings, and nothing here checks that value is one of them.
         */
        private List<String> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }
    }
}
