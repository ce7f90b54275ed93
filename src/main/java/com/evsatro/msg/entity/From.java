/*
 * Holds a form's warning text and its list of field entries; copy() builds a new form with a fresh
 * list whose entries each come from their own copy().
 */
package com.evsatro.msg.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class From implements Serializable {
    /**
     * 提示
     */
    private String warning;

    private List<FromEntity> formDataFiledVOList;

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public List<FromEntity> getFormDataFiledVOList() {
        return formDataFiledVOList;
    }

    public void setFormDataFiledVOList(List<FromEntity> formDataFiledVOList) {
        this.formDataFiledVOList = formDataFiledVOList;
    }

    /**
     * 返回一个新的当前对象副本
     */
    public From copy() {
        From from = new From();
        // Sharing the warning reference is enough because Strings are immutable.
        from.warning = warning;
        // A null list stays null in the copy rather than becoming empty; a non-null list must hold
        // no null entries, since copy() is called on each one.
        if (formDataFiledVOList != null) {
            from.formDataFiledVOList = new ArrayList<>();
            for (FromEntity f : formDataFiledVOList) {
                from.formDataFiledVOList.add(f.copy());
            }
        }
        return from;
    }

}
