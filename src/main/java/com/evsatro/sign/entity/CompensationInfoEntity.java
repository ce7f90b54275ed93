/*
 * Read-only record of a user's compensation verification: the review state and remark, the
 * personal details submitted and the order screenshots. Every field is private and exposed only by
 * a getter, so nothing here changes the record once it is filled.
 */
package com.evsatro.sign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 包赔认证信息
 */
public class CompensationInfoEntity implements Serializable {
    /**
     * 认证状态：WAIT 审核中、SUCC 成功、FAIL 失败、UPDATE 待更新、UPDATE_FAIL 更新失败
     */
    private String status;
    /**
     * A readable label kept separately from the status code, so the code values listed above stay
     * usable for checks.
     */
    private String statusName;
    /**
     * 审核备注
     */
    private String verifyRemark;
    private String name;
    private String sex;
    /**
     * A primitive int, so an age that is never filled reads as 0 rather than null.
     */
    private int age;
    private String idCardNumber;
    private String phone;
    /**
     * 紧急联系人电话
     */
    private String contactPhone;
    /**
     * 订单截图
     */
    private List<String> orderImgsList;
    private String remark;

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public List<String> getOrderImgsList() {
        return orderImgsList;
    }

    public String getRemark() {
        return remark;
    }
}
