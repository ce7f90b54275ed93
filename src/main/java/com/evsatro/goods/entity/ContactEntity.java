/*
 * Holds one person's contact details: three contact strings, a real name and a flag for whether
 * that real name may be shown. It is Serializable, so the whole object can pass through Java
 * serialization. No method checks or changes the values.
 */
package com.evsatro.goods.entity;

import java.io.Serializable;

public class ContactEntity implements Serializable {
    private String linkPhone;
    private String linkQq;
    private String linkWx;
    private String realName;// 真实姓名
    private boolean isRealName;// 是否显示真实姓名

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkQq() {
        return linkQq;
    }

    public void setLinkQq(String linkQq) {
        this.linkQq = linkQq;
    }

    public String getLinkWx() {
        return linkWx;
    }

    public void setLinkWx(String linkWx) {
        this.linkWx = linkWx;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isRealName() {
        return isRealName;
    }

    /**
     * This overload is picked by argument type. A boolean sets the show-name flag that
     * isRealName() reads, while the String overload above sets the name itself.
     */
    public void setRealName(boolean realName) {
        isRealName = realName;
    }
}
